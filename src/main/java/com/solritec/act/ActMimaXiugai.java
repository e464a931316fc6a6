/*
 * Password-change form with three fields: old password, new password and the new password
 * repeated. onClick checks that all three are non-empty after trimming and that the two new
 * entries match, then calls dataLoad(0). dataLoad posts the change with the stored UID and
 * USERNAME and reads a "flag" from the JSON reply. On success it saves the new password and sends
 * what 0 to the handler stored under "ActMain".
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

public class ActMimaXiugai extends ActBase {
	
	@AbIocView(id=R.id.mEditText_1)
	private EditText mEditText_1;
	@AbIocView(id=R.id.mEditText_2)
	private EditText mEditText_2;
	@AbIocView(id=R.id.mEditText_3)
	private EditText mEditText_3;	
	@AbIocView(id=R.id.mButton)
	private Button mButton;
		
	/**
	 * Found in initView by findViewById rather than injected like the fields above.
	 */
	private Headlayout mHeadlayout;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_mimaxiugai);
		initView();
		setOnclick();
		setData();
	}
	
	@Override
	public void initView() {
        mHeadlayout=(Headlayout)findViewById(R.id.mHeadlayout);
        mHeadlayout.setTitle("密码修改");
        mHeadlayout.setGoBack(this);
        mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mButton.setOnClickListener(this);
	}

	@Override
	public void setData() {

	}

	@Override
	public void onClick(View v) {
		// Checks run in order and stop at the first failure, so an empty old password is the only
		// message shown even if other fields are empty too.
		if (AbStrUtil.isEmpty(mEditText_1.getText().toString().trim())) {
			showToast("请输入旧密码");
			return;
		}
		if (AbStrUtil.isEmpty(mEditText_2.getText().toString().trim())) {
			showToast("请输入新密码");
			return;
		}
		if (AbStrUtil.isEmpty(mEditText_3.getText().toString().trim())) {
			showToast("请再次输入新密码");
			return;
		}
		// Compares trimmed text, so "abc " and "abc" count as matching.
		if (!mEditText_3.getText().toString().trim().equals(mEditText_2.getText().toString().trim())) {
			showToast("两个新密码不同");
			return;
		}
		dataLoad(0);
	}
	
	@Override
	public void dataLoad(int type)
	{
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Names and values pair by index (act to "edit_password", uid to the stored UID and so
			// on); both arrays must keep the same length and order.
			loadData(F.TYPE,
					F.HOU_PERSONAL,
					new String[] { "act", "uid", "username", "oldpassword", "password" },
					new String[] { "edit_password", F.getUserInfo(getApplicationContext())
							.getString("UID", ""), F.getUserInfo(getApplicationContext())
							.getString("USERNAME", ""), mEditText_1.getText().toString().trim(), mEditText_2.getText().toString().trim() },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								// A reply without a flag key shows no toast and changes nothing.
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 1:
										showToast("修改成功");
										finish();
										// The field is still readable here because finish() only
										// schedules the activity to close.
										F.savePas(getApplicationContext(), mEditText_2.getText().toString().trim());
										// The lookup by key "ActMain" gets the home screen's
										// handler, and what 0 makes its disMsg set mTextView_cao.
										F.mHandlers.get("ActMain").sent(null, 0);;
										break;
									case -2:
										showToast("旧密码输入错误");
										break;
									default:
										showToast("修改失败");
										break;
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
								// An unparseable reply is shown as a failure, like any flag other
								// than 1 or -2.
								showToast("修改失败");
							}
						}
					});
			break;

		default:
			break;
		}
	}
	

}
