/*
 * Collects a username, an email, a password and its confirmation, checks them on the device, then
 * posts a registration request to the user endpoint through the inherited loadData and shows a
 * message for the numeric flag in the JSON reply. The "from" intent extra decides both the
 * login_type value and which request runs: "qq" or "weixin" use the third-party action carrying
 * F.oppenid, and any other value uses the plain one. On flag 1 the typed username and password are
 * wrapped in a ModelUser and passed to ActLogin. onCreate sets from before any click, because
 * onClick and dataLoad both read it.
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

public class ActGeRenHuiYuanZhuCe extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mEditText_shouji)
	private EditText mEditText_shouji;
	@AbIocView(id = R.id.mEditText_youxiang)
	private EditText mEditText_youxiang;
	@AbIocView(id = R.id.mEditText_mima)
	private EditText mEditText_mima;
	@AbIocView(id = R.id.mEditText_querenmima)
	private EditText mEditText_querenmima;
	@AbIocView(id = R.id.mButton)
	private Button mButton;
	private String from = "";
	private String login_type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_gerenhuiyuanzhuce);

		// login_type stays "" for any other source; only the third-party request sends it.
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
		mHeadlayout.setTitle("个人会员注册");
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
			
			// The checks run in order and only the first failure is shown. Each field is trimmed
			// first, so input of only spaces counts as empty, and "abc " matches "abc" in the
			// confirmation check.
			if (mEditText_shouji.getText().toString().trim().equals("")) {
				showToast("用户名不能为空！");
			} else if (mEditText_youxiang.getText().toString().trim()
					.equals("")) {
				showToast("邮箱不能为空！");
			} else if (mEditText_mima.getText().toString().trim().equals("")) {
				showToast("密码不能为空！");
			} else if (mEditText_querenmima.getText().toString().trim()
					.equals("")) {
				showToast("确认密码不能为空！");
			} else if (!mEditText_mima.getText().toString().trim()
					.equals(mEditText_querenmima.getText().toString().trim())) {
				showToast("两次密码不一致！");
			} else {
				// Third-party logins register through a separate action
				if (from.equals("qq")||from.equals("weixin")) {
					// Action 1 adds login_type and openid to the same fields that action 0 sends.
					dataLoad(1);
				}else {
					dataLoad(0);
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Keys and values are paired by index, so a new parameter must go at the same position
			// in both arrays; member_type is always sent as "2".
			loadData(F.TYPE, F.HOU_USER, new String[] { "act", "member_type",
					"username", "password", "email" }, new String[] {
					"register", "2",
					mEditText_shouji.getText().toString().trim(),
					mEditText_mima.getText().toString().trim(),
					mEditText_youxiang.getText().toString().trim() },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								// A reply with no flag, or with a flag not listed below, shows
								// nothing; a body that is not JSON is only logged.
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case -5:
										showToast("邮箱格式不正确");
										break;
									case -4:
										showToast("密码邮箱不能为空");
										break;
									case -3:
										showToast("email重复");
										break;
									case -2:
										showToast("用户名重复");
										break;
									case -1:
										showToast("用户类型错误");
										break;
									case 0:
										showToast("用户名不合法");
										break;
									case 1:
										showToast("注册成功");
										ModelUser mModelUser=new ModelUser();
										mModelUser.setUsername(mEditText_shouji.getText().toString().trim());
										mModelUser.setPassword(mEditText_mima.getText().toString().trim());
										// FLAG_ACTIVITY_CLEAR_TOP reuses an ActLogin already in
										// the task and finishes the activities above it. The typed
										// credentials go under the key "mModelUser", which needs
										// ModelUser to be Serializable or Parcelable.
										startActivity(new Intent(ActGeRenHuiYuanZhuCe.this, ActLogin.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("mModelUser", mModelUser));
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
			// The same fields as action 0 under the action "third_register", with the source's
			// login_type and F.oppenid placed before member_type.
			loadData(F.TYPE, F.HOU_USER, new String[] { "act", "login_type",
					"openid", "member_type", "username", "password", "email" },
					new String[] { "third_register", login_type, F.oppenid,
							"2", mEditText_shouji.getText().toString().trim(),
							mEditText_mima.getText().toString().trim(),
							mEditText_youxiang.getText().toString().trim() },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									// Codes -8 and -7 appear only in this handler; the remaining
									// codes show the same messages as the plain registration.
									case -8:
										showToast("已存在对应用户");
										break;
									case -7:
										showToast("\topenid不合法");
										break;
									case -5:
										showToast("邮箱格式不正确");
										break;
									case -4:
										showToast("密码邮箱不能为空");
										break;
									case -3:
										showToast("email重复");
										break;
									case -2:
										showToast("用户名重复");
										break;
									case -1:
										showToast("用户类型错误");
										break;
									case 0:
										showToast("用户名不合法");
										break;
									case 1:
										showToast("注册成功");
										ModelUser mModelUser=new ModelUser();
										mModelUser.setUsername(mEditText_shouji.getText().toString().trim());
										mModelUser.setPassword(mEditText_mima.getText().toString().trim());
										startActivity(new Intent(ActGeRenHuiYuanZhuCe.this, ActLogin.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("mModelUser", mModelUser));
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
