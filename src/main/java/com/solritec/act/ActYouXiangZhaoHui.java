/*
 * Lets a user request a password reset by email. The retrieve button checks that the trimmed email
 * is not blank, then dataLoad(0) posts it with act get_password. On flag 1 the first panel is
 * hidden and the second is shown; the other known flags each map to their own toast. The second
 * panel's button returns to the login screen.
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
 * 邮箱找回密码
 **/
public class ActYouXiangZhaoHui extends ActBase {

	@AbIocView(id = R.id.mEditText_email)
	private EditText mEditText_email;

	private Headlayout mHeadlayout;

	@AbIocView(id = R.id.mButton_quhui)
	private Button mButton_quhui;

	@AbIocView(id = R.id.mLinearLayout_1)
	private LinearLayout mLinearLayout_1;

	@AbIocView(id = R.id.mLinearLayout_2)
	private LinearLayout mLinearLayout_2;

	@AbIocView(id = R.id.mButton_liji)
	private Button mButton_liji;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_youxiangzhaohuimima);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("邮箱找回密码");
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
			// Only a blank or whitespace-only entry is rejected here; the address format is not
			// checked.
			if (mEditText_email.getText().toString().trim().equals("")) {
				showToast("邮箱不能为空");
			} else {
				dataLoad(0);
			}
			// The soft keyboard is closed whether or not the request was sent.
			F.closeSoftKey(this);
			break;
		case R.id.mButton_liji:
			// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing login activity in
			// the task, this one included, so going back does not return here.
			startActivity(new Intent(ActYouXiangZhaoHui.this, ActLogin.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			break;
		}
	}

	@Override
	public void dataLoad(int what) {
		super.dataLoad(what);
		switch (what) {
		case 0:
			// The email is read again and trimmed when the request is built, after onClick has
			// checked it.
			loadData(F.TYPE, F.HOU_USER,
					new String[] { "act", "email" }, new String[] {
							"get_password",
							mEditText_email.getText().toString().trim() },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									// A flag outside 1, 0, -1, -2 and -3, or a missing flag,
									// produces no feedback.
									switch (mJSONObject.getInt("flag")) {
									case 1:
										showToast("修改成功");
										// On success the email form is hidden and the second
										// panel, which holds the login button, is shown.
										mLinearLayout_1.setVisibility(View.GONE);
										mLinearLayout_2
												.setVisibility(View.VISIBLE);
										break;
									case 0:
										showToast("邮箱为空");
										break;
									case -1:
										showToast("此邮箱不存在");
										break;
									case -2:
										showToast("密码修改失败");
										break;
									case -3:
										showToast("邮件发送失败");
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
	}

}
