/*
 * Lets the user view and edit five contact fields (phone, email, micro_mes, QQ and address) and
 * send them back. onCreate sets the layout, then runs initView, setOnclick and setData in that
 * order. setData fills the fields with dataLoad type 0 against F.HOU_PERSONAL, or type 2 against
 * F.HOU_COMPANY when the "from" extra is non-empty. The header's right button checks the fields
 * and saves with type 1 or 3, using the same "from" test, so loading and saving always go to the
 * same endpoint. A reply whose flag is 1 closes the screen.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelGeRenZiLiao;
import com.solritec.view.Headlayout;
import com.solritec.view.MEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class ActGeRenZiLiao extends ActBase{
	private Headlayout mHeadlayout;
	@AbIocView(id=R.id.mEditText_phone)
	private MEditText mEditText_phone;
	@AbIocView(id=R.id.mEditText_mail)
	private MEditText mEditText_mail;
	@AbIocView(id=R.id.mEditText_weixin)
	private MEditText mEditText_weixin;
	@AbIocView(id=R.id.mEditText_qq)
	private MEditText mEditText_qq;
	@AbIocView(id=R.id.mEditText_address)
	private MEditText mEditText_address;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initView so that findViewById in initView can find the header.
		super.setContentView(R.layout.act_gerenziliao);
		initView();
		setOnclick();
		setData();
	}
	@Override
	public void initView() {
		mHeadlayout=(Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("个人中心");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("保存");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order and the first one that fails shows its toast and stops,
				// so nothing is sent. trim only strips the ends, so the phone must be exactly 11
				// characters long: a 10-digit entry passes the empty check but fails the length
				// check, and so does a 12-digit one.
				if(mEditText_phone.getText().toString().trim().equals("")){
					showToast("请输入电话号码");
				}else if(mEditText_phone.getText().toString().trim().length()!=11){
					showToast("手机号位数错误");
				}else if(mEditText_mail.getText().toString().trim().equals("")){
					showToast("请输入邮箱");
				}else if(mEditText_weixin.getText().toString().trim().equals("")){
					showToast("请输入微信");
				}else if(mEditText_qq.getText().toString().trim().equals("")){
					showToast("请输入qq");
				}else if(mEditText_address.getText().toString().trim().equals("")){
					showToast("请输入地址");
				}else{
					// company profile when opened with "from", personal profile otherwise
					if(!AbStrUtil.isEmpty(getIntent().getStringExtra("from"))){
						dataLoad(3);
					}else
					dataLoad(1);					
				}
			}
		});
	}
	
	@Override
	public void setOnclick() {		
	}
	@Override
	public void setData() {
		if(!AbStrUtil.isEmpty(getIntent().getStringExtra("from"))){
			dataLoad(2);
		}else
		dataLoad(0);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		// The type codes are 0 to load personal data, 1 to save personal data, 2 to load company
		// data and 3 to save company data. Any other value only runs super.dataLoad.
		switch (type) {
		case 0:
			// The key and value arrays are matched by index, so "act" gets "user_data" and "uid"
			// gets the UID read with an empty default.
			loadData(F.TYPE,F.HOU_PERSONAL, new String[]{"act","uid"}, new String[]{"user_data",F.getUserInfo(getApplicationContext()).getString("UID", "")}, new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					// The response is parsed into ModelGeRenZiLiao. In this personal case the
					// phone field comes from getPhone, while the company case uses getMobile.
					ModelGeRenZiLiao mModelGeRenZiLiao=new Gson().fromJson(content, ModelGeRenZiLiao.class);
					mEditText_phone.setText(mModelGeRenZiLiao.getPhone());
					mEditText_mail.setText(mModelGeRenZiLiao.getEmail());
					mEditText_weixin.setText(mModelGeRenZiLiao.getMicro_mes());
					mEditText_qq.setText(mModelGeRenZiLiao.getQq());
					mEditText_address.setText(mModelGeRenZiLiao.getAddresses());
				}
			});
			break;
		case 1:
			// The seven keys pair with the seven values by position: "micro_mes" takes the weixin
			// field, "phone" takes the phone field, and so on. Reordering one array without the
			// other sends the values under the wrong keys.
			loadData(F.TYPE,F.HOU_PERSONAL, new String[]{"act","uid","micro_mes","phone","qq","addresses","email"}
			, new String[]{"user_save",F.getUserInfo(getApplicationContext()).getString("UID", ""),
					mEditText_weixin.getText().toString().trim(),mEditText_phone.getText().toString().trim(),
					mEditText_qq.getText().toString().trim(),mEditText_address.getText().toString().trim(),
					mEditText_mail.getText().toString().trim()}, new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					JSONObject mJSONObject;
					try {
						mJSONObject = new JSONObject(content);
						// Only a flag of 0 or 1 shows a message. A missing flag or any other value
						// leaves the screen open with no feedback, and content that is not a JSON
						// object ends in the catch below.
						if(mJSONObject.has("flag")){
							switch (mJSONObject.getInt("flag")) {
							case 0:
								showToast("保存失败");
								break;
							case 1:
								showToast("保存成功");
								// The screen closes only when the save succeeds. After a failure
								// the user's entries stay on screen to be corrected.
								finish();
								break;

							default:
								break;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						showToast("保存失败");
					}
					
				}
			});
			break;
		case 2:
			loadData(F.TYPE,F.HOU_COMPANY, new String[]{"act","uid"}, new String[]{"user_data",F.getUserInfo(getApplicationContext()).getString("UID", "")}, new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelGeRenZiLiao mModelGeRenZiLiao=new Gson().fromJson(content, ModelGeRenZiLiao.class);
					// The company reply fills the phone field from getMobile rather than getPhone.
					mEditText_phone.setText(mModelGeRenZiLiao.getMobile());
					mEditText_mail.setText(mModelGeRenZiLiao.getEmail());
					mEditText_weixin.setText(mModelGeRenZiLiao.getMicro_mes());
					mEditText_qq.setText(mModelGeRenZiLiao.getQq());
					mEditText_address.setText(mModelGeRenZiLiao.getAddresses());
				}
			});
			break;
		case 3:
			// This save matches case 1 field for field and in the same key order, but it goes to
			// F.HOU_COMPANY.
			loadData(F.TYPE,F.HOU_COMPANY, new String[]{"act","uid","micro_mes","phone","qq","addresses","email"}
			, new String[]{"user_save",F.getUserInfo(getApplicationContext()).getString("UID", ""),
					mEditText_weixin.getText().toString().trim(),mEditText_phone.getText().toString().trim(),
					mEditText_qq.getText().toString().trim(),mEditText_address.getText().toString().trim(),
					mEditText_mail.getText().toString().trim()}, new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					JSONObject mJSONObject;
					try {
						mJSONObject = new JSONObject(content);
						if(mJSONObject.has("flag")){
							switch (mJSONObject.getInt("flag")) {
							case 0:
								showToast("保存失败");
								break;
							case 1:
								showToast("保存成功");
								finish();
								break;

							default:
								break;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						showToast("保存失败");
					}
					
				}
			});
			break;
		}
	}

}
