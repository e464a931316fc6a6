/*
 * Requests a password reset by SMS. The first button checks that the phone field is not blank,
 * then dataLoad(0) sends act get_password_sms with the trimmed number. A flag of 1 in the reply
 * hides the first panel and shows the second. The second panel's button returns to the login
 * screen.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码
 * 
 */
public class ActShouJiZhaoHui extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mLinearLayout_1)
	private LinearLayout mLinearLayout_1;
	@AbIocView(id = R.id.mLinearLayout_2)
	private LinearLayout mLinearLayout_2;
	/**
	 * Holds the phone number: its trimmed text is both checked for blankness and sent as the
	 * "phone" parameter.
	 */
	@AbIocView(id = R.id.mEditText_email)
	private EditText mEditText_email;
	@AbIocView(id = R.id.mButton_quhui)
	private Button mButton_quhui;
	@AbIocView(id = R.id.mButton_liji)
	private Button mButton_liji;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_shoujizhaohuimima);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("手机找回密码");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mButton_quhui.setOnClickListener(this);
		mButton_liji.setOnClickListener(this);
	}

	@Override
	public void setData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mButton_quhui:
			// The text is trimmed first, so input of only spaces counts as empty and no request is
			// sent.
			if (mEditText_email.getText().toString().trim().equals("")) {
				showToast("手机号不能为空");
			} else {
				dataLoad(0);
			}
			// Runs in both branches, so the soft keyboard closes whether or not a request was
			// made.
			F.closeSoftKey(ActShouJiZhaoHui.this);
			break;
		case R.id.mButton_liji:
			// FLAG_ACTIVITY_CLEAR_TOP: if a login activity is already in the task, the activities
			// above it are finished and that one is brought forward instead of a new one being
			// stacked.
			startActivity(new Intent(ActShouJiZhaoHui.this, ActLogin.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			break;
		default:
			break;
		}
	}

	@Override
	public void dataLoad(int index) {
		super.dataLoad(index);
		switch (index) {
		case 0: {
			loadData(F.TYPE, F.HOU_USER, new String[] { "act", "phone" },
					new String[] { "get_password_sms",
							mEditText_email.getText().toString().trim() },
					new HttpResponseListener() {
						public void onSuccess(int status_code, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								// Replies without a "flag" key are ignored, and unparseable JSON
								// is only printed, so the user sees no message in either case.
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 1:
										showToast("修改成功");
										// Switching panels on success is the only way the second
										// button, which goes to login, becomes visible.
										mLinearLayout_1.setVisibility(View.GONE);
										mLinearLayout_2
												.setVisibility(View.VISIBLE);
										break;
									case -1:
										showToast("此用户不存在");
										break;
									case 0:
										showToast("短信发送失败");
										break;
									case -2:
										showToast("密码修改失败 系统错误");
										break;
									default:
										break;
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
			break;
		}
		default:
			break;
		}
	}
}
