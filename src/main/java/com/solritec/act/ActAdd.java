/*
 * Collects a feedback text and posts it as a feedback_add request with the stored UID, but only
 * when the text is not blank after trimming. The server reply is parsed as JSON, and its integer
 * flag picks the outcome. A flag of 1 closes the page and notifies the page registered as
 * ActYiJianFanKui. A flag of 0, -1 or -2 only shows an error toast.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈页面
 * 
 */
public class ActAdd extends ActBase implements View.OnClickListener {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.feedback_btn_exit)
	private Button feedback_btn_exit;
	@AbIocView(id = R.id.feedback_edit_yijian)
	private EditText feedback_edit_yijian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_feedback);
		initView();
		setOnclick();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("意见反馈");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		feedback_btn_exit.setOnClickListener(this);
	}

	@Override
	public void setData() {

	}

	@Override
	public void dataLoad(int type) {
		switch (type) {
		case 0:
			// Names and values are parallel arrays, so act, uid and feedback pair with the entries
			// at the same index. A missing UID preference sends an empty uid.
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act", "uid",
					"feedback" }, new String[] { "feedback_add",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					feedback_edit_yijian.getText().toString().trim() },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								// A reply without a flag key, or with a flag other than 0, 1, -1
								// or -2, ends with no toast. A reply that is not JSON is only
								// logged.
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 0:
										showToast("添加失败(系统错误，未遇到过)");
										break;
									case 1:
										showToast("感谢您对“微招聘”的支持，您的宝贵意见已经录入！");
										finish();
										// Tells the page whose handler is registered as
										// "ActYiJianFanKui" to act, with what=0. ActBase registers
										// each handler under its activity's simple class name.
										// Sent only once that page has registered.
										if (F.mHandlers.containsKey("ActYiJianFanKui"))
										F.mHandlers.get("ActYiJianFanKui").sent(
												null, 0);
										break;
									case -1:
										showToast("添加失败 用户未登陆");
										break;
									case -2:
										showToast("反馈内容不能超过5条");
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_btn_exit:
			// Trimming makes whitespace-only input count as empty, so "   " shows the prompt and
			// sends nothing.
			if (feedback_edit_yijian.getText().toString().trim().equals("")) {
				showToast("请输入意见");
			} else {
				dataLoad(0);
			}

			break;
		default:
			break;
		}
	}

}
