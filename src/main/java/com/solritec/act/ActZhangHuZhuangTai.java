/*
 * Shows and saves the signed-in user's account status as a choice between two radio buttons.
 * onCreate registers the group's check-change listener before it requests the current status (type
 * 0), so checking a button from the reply also sets status. Pressing the header's right button
 * sends that value back (type 1), and the screen closes only when the reply's flag is 1.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelChaKanYongHuZhuangTai;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @说明: 账户状态
 */
public class ActZhangHuZhuangTai extends ActBase {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mRadioButton_1)
	private RadioButton mRadioButton_1;
	@AbIocView(id = R.id.mRadioButton_2)
	private RadioButton mRadioButton_2;
	@AbIocView(id = R.id.mRadioGroup)
	private RadioGroup mRadioGroup;

	/**
	 * Holds "1" or "2" once a button is checked; until then it stays "", and that is the value the
	 * save request sends.
	 */
	private String status = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_zhanghuzhuangtai);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("账户状态");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		// The right header button becomes the save action; its listener calls dataLoad(1).
		mHeadlayout.getBtn_right().setText("保存");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 保存接口
				dataLoad(1);
			}
		});
	}

	@Override
	public void setOnclick() {
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps the checked button to the status code sent on save; ids other than the two
				// buttons leave status unchanged.
				switch (checkedId) {
				case R.id.mRadioButton_1:
					status = "1";
					break;
				case R.id.mRadioButton_2:
					status = "2";
					break;
				}
			}
		});
	}

	@Override
	public void setData() {
		dataLoad(0);
	}
	
	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Looks up the current status with act=user_status and the UID read from the stored
			// user info, which falls back to "" when absent.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[]{"act","uid"}, new String[]{"user_status",F.getUserInfo(getApplicationContext()).getString("UID", "")}, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelChaKanYongHuZhuangTai mModelChaKanYongHuZhuangTai = new Gson().fromJson(content, ModelChaKanYongHuZhuangTai.class);
					// Only "1" checks the first button; any other value, such as "2" or "0",
					// checks the second.
					if(mModelChaKanYongHuZhuangTai.getStatus().equals("1")){
						mRadioButton_1.setChecked(true);
					}else{
						mRadioButton_2.setChecked(true);
					}
				}
			});
			break;
		case 1:
			// Sends act=edit_status with the same UID and whatever status the radio listener last
			// stored.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[]{"act","uid","status"}, new String[]{"edit_status",F.getUserInfo(getApplicationContext()).getString("UID", ""),status}, new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);
						// A reply without a flag, or with a flag other than 0 or 1, shows nothing
						// and keeps the screen open.
						if(mJSONObject.has("flag")){
							switch (mJSONObject.getInt("flag")) {
							case 0:
								showToast("保存失败");
								break;
							case 1:
								showToast("保存成功");
								// Closes the screen only after a successful save, so on failure
								// the user can change the choice and press save again.
								finish();
								break;
							}
						}
					} catch (JSONException e) {
						// A reply that is not valid JSON is only printed, and the user gets no
						// toast.
						e.printStackTrace();
					}
				}
			});
			break;
		}
	}
}
