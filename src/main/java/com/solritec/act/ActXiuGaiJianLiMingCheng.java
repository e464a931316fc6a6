/*
 * Lets the user rename one resume. The screen opens with the current name from the "title" extra,
 * and the header's 保存 button sends the trimmed new name with the resume's "pid" to the personal
 * endpoint. On success it passes the change on through F.mHandlers and closes.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改简历名称
 */
public class ActXiuGaiJianLiMingCheng extends ActBase {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mEditText)
	private EditText mEditText;
	private String pid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_xiugaijianlimingcheng);
		// pid and the starting text are read before initView; mEditText is declared with its
		// @AbIocView id and is not looked up with findViewById here.
		pid = getIntent().getStringExtra("pid");
		mEditText.setText(getIntent().getStringExtra("title"));
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("修改简历名称");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("保存");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only whitespace counts as empty: "  " trims to "" and is refused locally,
				// without a request.
				if (mEditText.getText().toString().trim().equals("")) {
					showToast("简历名称不能为空");
				} else {
					dataLoad(0);
				}
				// The keyboard is closed whether or not the request was sent.
				F.closeSoftKey(ActXiuGaiJianLiMingCheng.this);
			}
		});
	}

	@Override
	public void setOnclick() {
	}

	@Override
	public void setData() {
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		// The name is read once into a final local, so the same trimmed value goes to the server
		// and, on success, to the handlers.
		final String title = mEditText.getText().toString().trim();
		// Sends act=edit_title with the saved UID (an empty string if none is saved), the pid from
		// the Intent and the new title.
		loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid", "pid", "title" },
				new String[] { "edit_title",
						F.getUserInfo(getApplicationContext()).getString("UID", ""),
						pid, title }, new HttpResponseListener() {

					@Override
					public void onSuccess(int statusCode, String content) {
						try {
							JSONObject mJSONObject = new JSONObject(content);
							// A reply without a flag key shows nothing and leaves the screen open.
							if (mJSONObject.has("flag")) {
								switch (mJSONObject.getInt("flag")) {
								case 1:
									showToast("修改成功");
									// The resume screen shows the new name (what 0); the list of
									// resumes reloads if it is open.
									F.mHandlers.get("ActCreateJianLi").sent(title, 0);
									if (F.mHandlers.containsKey("ActGuanLiJianLi"))
										F.mHandlers.get("ActGuanLiJianLi").sent(pid, 0);
									finish();
									break;
								// -3 is the server refusing an empty name, so it shows the same
								// message as the local check.
								case -3:
									showToast("简历名称不能为空");
									break;
								default:
									showToast("修改失败");
									break;
								}
							}
						} catch (JSONException e) {
							// An unparsable reply is only logged; the user sees no message.
							e.printStackTrace();
						}
					}
				});
	}
}
