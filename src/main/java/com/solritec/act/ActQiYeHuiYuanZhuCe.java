/*
 * Registers a company member account, either directly or linked to a QQ or WeChat login. onCreate
 * reads the "from" extra, maps "qq" to login type "1" and "weixin" to "2", then sets up the head
 * bar and the submit button. A click checks the four fields in order and then sends request 0
 * (plain register) or request 1 (third-party register, adding the login type and openid). Both
 * responses are read by their "flag" code: flag 1 passes the trimmed username and password in a
 * ModelUser to ActLogin, and other known codes show a message.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelUser;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业会员注册
 */
public class ActQiYeHuiYuanZhuCe extends ActBase {

	@AbIocView(id = R.id.mButton)
	private Button mButton;
	@AbIocView(id = R.id.mEditText_shouji)
	private EditText mEditText_shouji;
	@AbIocView(id = R.id.mEditText_youxiang)
	private EditText mEditText_youxiang;
	@AbIocView(id = R.id.mEditText_mima)
	private EditText mEditText_mima;
	@AbIocView(id = R.id.mEditText_querenmima)
	private EditText mEditText_querenmima;

	/**
	 * login_type stays "" unless from is "qq" or "weixin"; only the third-party request sends it,
	 * and onClick chooses that request only for those two values, so it is never empty when sent.
	 */
	private String login_type = "", from = "";

	private Headlayout mHeadlayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_qiyehuiyuanzhuce);

		// The from extra decides both login_type here and, in onClick, which of the two requests a
		// valid submit sends.
		from = getIntent().getStringExtra("from");

		if (from.equals("qq")) {
			login_type = "1";
		} else if (from.equals("weixin")) {
			login_type = "2";
		}

		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("企业会员注册");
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
		switch (v.getId()) {
		case R.id.mButton:
			// Checks run in order and only the first failure is shown; every value is trimmed, so
			// a field of spaces counts as empty and "abc " matches "abc" in the password
			// comparison.
			if (mEditText_shouji.getText().toString().trim().equals("")) {
				showToast("用户名不能为空！");
			} else if (mEditText_youxiang.getText().toString().trim().equals("")) {
				showToast("邮箱不能为空！");
			} else if (mEditText_mima.getText().toString().trim().equals("")) {
				showToast("密码不能为空！");
			} else if (mEditText_querenmima.getText().toString().trim().equals("")) {
				showToast("确认密码不能为空！");
			} else if (!mEditText_mima.getText().toString().trim().equals(mEditText_querenmima.getText().toString().trim())) {
				showToast("两次密码不一致！");
			} else if (from.equals("qq") || from.equals("weixin")) {
				// third-party account registration
				dataLoad(1);
			} else {
				dataLoad(0);
			}
			break;
		}
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Keys and values pair by index, so "username" gets the trimmed text of
			// mEditText_shouji; member_type is fixed to "1" in both requests.
			loadData(F.TYPE, F.HOU_USER, new String[] { "act", "member_type", "username", "password", "email" }, new String[] { "register", "1", mEditText_shouji.getText().toString().trim(), mEditText_mima.getText().toString().trim(), mEditText_youxiang.getText().toString().trim() }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);
						// A response without "flag", or with a flag not listed below, shows
						// nothing, and JSON that fails to parse is only printed.
						if (mJSONObject.has("flag")) {
							switch (mJSONObject.getInt("flag")) {
							case 1:
								showToast("注册成功");

								ModelUser mModelUser = new ModelUser();
								mModelUser.setUsername(mEditText_shouji.getText().toString().trim());
								mModelUser.setPassword(mEditText_mima.getText().toString().trim());
								// FLAG_ACTIVITY_CLEAR_TOP makes Android clear any activities above
								// an existing ActLogin in the task, so this screen does not stay
								// behind the login screen.
								startActivity(new Intent(ActQiYeHuiYuanZhuCe.this, ActLogin.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("mModelUser", mModelUser));
								break;
							case 0:
								showToast("用户名不合法");
								break;
							case -1:
								showToast("用户类型错误");
								break;
							case -2:
								showToast("用户名重复");
								break;
							case -3:
								showToast("email重复");
								break;
							case -4:
								showToast("密码邮箱不能为空");
								break;
							case -5:
								showToast("邮箱格式不正确");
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
		case 1:
			// Same fields as request 0 plus login_type and the openid; flags -7 and -8 are handled
			// only in this branch.
			loadData(F.TYPE, F.HOU_USER, new String[] { "act", "login_type", "openid", "member_type", "username", "password", "email" }, new String[] { "third_register", login_type, F.oppenid, "1", mEditText_shouji.getText().toString().trim(), mEditText_mima.getText().toString().trim(), mEditText_youxiang.getText().toString().trim() }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);

						if (mJSONObject.has("flag")) {
							switch (mJSONObject.getInt("flag")) {
							case 1:
								showToast("注册成功");

								ModelUser mModelUser = new ModelUser();
								mModelUser.setUsername(mEditText_shouji.getText().toString().trim());
								mModelUser.setPassword(mEditText_mima.getText().toString().trim());
								startActivity(new Intent(ActQiYeHuiYuanZhuCe.this, ActLogin.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("mModelUser", mModelUser));
								break;
							case 0:
								showToast("用户名不合法");
								break;
							case -1:
								showToast("用户类型错误");
								break;
							case -2:
								showToast("用户名重复");
								break;
							case -3:
								showToast("email重复");
								break;
							case -4:
								showToast("密码邮箱不能为空");
								break;
							case -5:
								showToast("邮箱格式不正确");
								break;
							case -7:
								showToast("\topenid不合法");
								break;
							case -8:
								showToast("已存在对应用户");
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

		default:
			break;
		}
	}

}
