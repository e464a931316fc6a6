/*
 * Signs a user in either with a typed username and password or through a QQ or WeChat login, then
 * posts to the user endpoint through dataLoad. Type 0 sends the typed credentials. Type 1 sends
 * the third-party openid kept in F.oppenid, with login_type "1" for QQ or "2" for WeChat. QQ
 * results arrive in the authorization callback and the WeChat openid arrives through disMsg with
 * what 0. On success the typed credentials, the remember flag, uid and member_type are saved, the
 * screen closes and the "ActMain" handler is signalled. If the server finds no matching user, the
 * app opens registration and passes the login source along.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.baidu.frontia.Frontia;
import com.baidu.frontia.FrontiaUser;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaAuthorizationListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelUser;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

public class ActLogin extends ActBase {

	private Headlayout mHeadlayout;

	@AbIocView(id = R.id.mTextView_wangji)
	private TextView mTextView_wangji;

	@AbIocView(id = R.id.mButton_register)
	private Button mButton_register;

	@AbIocView(id = R.id.mButton_login)
	private Button mButton_login;

	@AbIocView(id = R.id.mEditText_phone)
	private EditText mEditText_phone;

	@AbIocView(id = R.id.mEditText_mima)
	private EditText mEditText_mima;

	@AbIocView(id = R.id.mTextView_wb)
	private TextView mTextView_wb;

	@AbIocView(id = R.id.mTextView_qq)
	private TextView mTextView_qq;

	@AbIocView(id = R.id.mCheckBox)
	private CheckBox mCheckBox;

	/**
	 * "1" while the checkbox is ticked, "0" otherwise; only read when a login succeeds and the
	 * user info is saved.
	 */
	private String isChecked_c = "0";

	private FrontiaAuthorization mAuthorization;

	/**
	 * "qq" or "weixin"; forwarded to ActRegister as "from" when the server reports no user for the
	 * openid.
	 */
	private String from = "";
	
	private String login_type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login);
		
		// Must run before getAuthorization, and startQQZone relies on the mAuthorization it
		// produces.
		Frontia.init(this, "YOUR_FRONTIA_API_KEY");
		mAuthorization = Frontia.getAuthorization();
		
		ModelUser mModelUser = (ModelUser) this.getIntent().getSerializableExtra("mModelUser");
		
		// When the caller passes a user, its username and password prefill the fields, so a plain
		// login needs only a tap.
		if (mModelUser != null) {
			mEditText_phone.setText(mModelUser.getUsername());
			mEditText_mima.setText(mModelUser.getPassword());
		}
		
		
		initView();
		setOnclick();
		setData();

	}
	
	@Override
	public void disMsg(Object obj, int what) {
		switch (what) {
		case 0:
			// The object is taken as the WeChat openid; from and login_type are set first because
			// dataLoad(1) reads them when building the request.
			F.oppenid = obj.toString();
			from = "weixin";
			login_type = "2";
			dataLoad(1);
			break;

		default:
			break;
		}
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("登录");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mTextView_wangji.setOnClickListener(this);
		mButton_register.setOnClickListener(this);
		mTextView_wb.setOnClickListener(this);
		mButton_login.setOnClickListener(this);
		mTextView_qq.setOnClickListener(this);

		// Keeps isChecked_c in step with the checkbox.
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					isChecked_c = "1";
				} else {
					isChecked_c = "0";
				}
			}
		});
	}

	@Override
	public void setData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTextView_wangji:
			startActivity(new Intent(ActLogin.this, ActWangJiMiMa.class));
			break;
		case R.id.mButton_login:
			// Empty trimmed fields stop the request with a toast; the keyboard is closed only when
			// a request is actually sent.
			if (mEditText_phone.getText().toString().trim().equals("")) {
				showToast("用户名不能空！");
			} else if (mEditText_mima.getText().toString().trim().equals("")) {
				showToast("密码不能空！");
			} else {
				dataLoad(0);
				F.closeSoftKey(ActLogin.this);
			}
			break;
		case R.id.mButton_register:
			// 注册
			startActivity(new Intent(ActLogin.this, ActRegister.class).putExtra("from", "putong"));
			break;
		case R.id.mTextView_qq:
			startQQZone();
			break;
		case R.id.mTextView_wb:
			startWeiXin();
			break;
		default:
			break;
		}
	}

	/**
	 * qq 登录
	 */
	private void startQQZone() {
		// Runs the QQ Zone authorization; on success the account becomes Frontia's current
		// account.
		mAuthorization.authorize(this, FrontiaAuthorization.MediaType.QZONE
				.toString(), new FrontiaAuthorizationListener.AuthorizationListener() {
			@Override
			public void onSuccess(FrontiaUser result) {
				Frontia.setCurrentAccount(result);
				String accessToken = result.getAccessToken();
				long expiresIn = result.getExpiresIn();
				String id = result.getId();
				String text = "social id: " + id + "\ntoken: " + accessToken
						+ "\nexpired: " + expiresIn;
				// The social id serves as the openid; F.oppenid and login_type must be set before
				// dataLoad(1), which reads both.
				String oppenid = result.getId();
				from = "qq";
				F.oppenid = oppenid;
				login_type = "1";
				dataLoad(1);
				
			}

			@Override
			public void onFailure(int errorCode, String errorMessage) {
				showToast("失败");
			}

			@Override
			public void onCancel() {
				showToast("取消");
			}
		});
	}

	/**
	 * 微信
	 */
	private void startWeiXin() {
		IWXAPI api = WXAPIFactory.createWXAPI(this, null);

		// Asks for authorization only if WeChat is installed and supports the API, registering
		// with the app id kept in ActXinXiXiangQing and requesting the "snsapi_userinfo" scope.
		// Nothing here waits for the reply; this screen continues only when disMsg receives what
		// 0.
		if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
			api.registerApp(ActXinXiXiangQing.Wx_APP_ID);
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			api.sendReq(req);
		} else {
			showToast("没有安装微信");
		}
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Sends act "login" with the trimmed username and password paired by position.
			this.loadData(F.TYPE,F.HOU_USER, new String[] { "act", "username",
					"password" }, new String[] { "login",
					mEditText_phone.getText().toString().trim(),
					mEditText_mima.getText().toString().trim() },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							JSONObject mJSONObject;
							try {
								mJSONObject = new JSONObject(content);
								// Flag 0 shows the failure toast and flag 1 completes the login.
								// Other flags, a missing flag or unparsable JSON show nothing, and
								// a JSON error is only logged.
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 0:
										showToast("登录失败");
										break;
									case 1:
										showToast("登录成功");
										finish();
										// Stores the trimmed typed credentials, the remember flag
										// and the server's uid and member_type; getString throws
										// JSONException if either key is missing.
										F.saveUserInfo(ActLogin.this,
												mEditText_phone.getText()
														.toString()
														.trim(), mEditText_mima
														.getText().toString()
														.trim(), isChecked_c,
												mJSONObject.getString("uid"),
												mJSONObject
														.getString("member_type"));
										
										F.mHandlers.get("ActMain").sent(null, 0);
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
			// Sends act "third_login" with the login_type and openid chosen by startQQZone or
			// disMsg.
			this.loadData(F.TYPE,F.HOU_USER, new String[] { "act",
					"login_type", "openid" }, new String[] { "third_login",
					 login_type, F.oppenid},
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							JSONObject mJSONObject;
							try {
								mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									// Flag -2 rejects the login method, flag 0 opens registration
									// with the source, and flag 1 completes the login.
									case -2:
										showToast("登陆方式不合法");
										break;
									case 0:
										showToast("不存在对应用户,需要进行第三方用户注册");
										startActivity(new Intent(ActLogin.this,
												ActRegister.class).putExtra(
												"from", from));
										break;
									case 1:
										showToast("登录成功");
										finish();
										// Saves whatever the username and password boxes hold,
										// which may be empty or prefilled text, together with the
										// server's uid and member_type.
										F.saveUserInfo(ActLogin.this,
												mEditText_phone.getText()
														.toString()
														.trim(), mEditText_mima
														.getText().toString()
														.trim(), isChecked_c,
												mJSONObject.getString("uid"),
												mJSONObject
														.getString("member_type"));
										// Signals the "ActMain" handler with what 0 and no
										// payload, as the password login does.
										F.mHandlers.get("ActMain").sent(null, 0);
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
