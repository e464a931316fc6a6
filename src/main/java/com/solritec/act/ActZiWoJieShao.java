/*
 * Lets the user edit one free-text field of the résumé named by the "pid" intent extra. On
 * creation it asks the server for the current text (act resume_make3) and fills the EditText with
 * the returned specialty value. The header's right button posts the trimmed text back (act
 * make3_save). A text watcher keeps a label showing 80 minus the current length. A save response
 * with flag 1 notifies the handler registered under "ActCreateJianLi" and closes the screen; other
 * flags leave it open.
 */
package com.solritec.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelXianShiJiNengTeChang;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

public class ActZiWoJieShao extends ActBase {
	private Headlayout mHeadlayout;
	private String pid = "";

	@AbIocView(id = R.id.mEditText)
	private EditText mEditText;
	@AbIocView(id = R.id.mTextView)
	private TextView mTextView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_ziwojieshao);
		// Replaces the empty default; getStringExtra returns null when the starting intent has no
		// pid extra, and that value is then sent in both requests.
		pid=getIntent().getStringExtra("pid");
		// initView and setOnclick run before setData, so the watcher is already attached when the
		// loaded text is set and the counter updates for it.
		this.initView();
		this.setOnclick();
		this.setData();

	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("自我介绍");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("保存");

		mHeadlayout.setRightOnclicker (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty, so nothing is sent; the soft keyboard is
				// closed in both branches.
				if(mEditText.getText().toString().trim().equals("")){
					showToast("自我介绍不能为空");
				}else{
					dataLoad(1);
				}
				F.closeSoftKey(ActZiWoJieShao.this);
			}
		});
	}

	@Override
	public void setOnclick() {
		mEditText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Remaining count is 80 minus the current length, e.g. 75 typed characters show 5
				// in red; afterTextChanged repeats the same update.
				mTextView.setText(Html
						.fromHtml("还可输入<font color=\"#FF0000\">"
								+ (80 - mEditText.getText().length())
								+ "</font>字"));
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				mTextView.setText(Html
						.fromHtml("还可输入<font color=\"#FF0000\">"
								+ (80 - mEditText.getText().length())
								+ "</font>字"));
			}
		});

	}

	@Override
	public void setData() {
		dataLoad(0);
	}

	@Override
	public void dataLoad(int type) {
		switch (type) {
		case 0:
			// Type 0 loads the saved text; the UID comes from stored user info and is an empty
			// string when none is stored.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[]{"act","uid","pid"}, new String[]{"resume_make3",F.getUserInfo(getApplicationContext()).getString("UID", ""),pid},

			new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					// Only the specialty field of the parsed model is used.
					ModelXianShiJiNengTeChang mModelXianShiJiNengTeChang=new Gson().fromJson(content, ModelXianShiJiNengTeChang.class);
					mEditText.setText(mModelXianShiJiNengTeChang.getSpecialty());
				}
			});

			break;
		case 1:

			// Sends the same trimmed text that the empty check tested.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[]{"act","uid","pid","specialty"}, new String[]{"make3_save",F.getUserInfo(getApplicationContext()).getString("UID", ""),pid,mEditText.getText().toString().trim()},

			new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);
						// A response without a flag key, or with a flag other than 1, is ignored
						// without feedback; unparseable JSON only prints a stack trace.
						if (mJSONObject.has("flag")) {
							switch (mJSONObject.getInt("flag"))
							{
								case 1:
									showToast("保存成功");
									// Sends code 1 with no payload to the résumé-creation screen
									// before finish closes this one.
									F.mHandlers.get("ActCreateJianLi").sent(null, 1);
									finish();
									break;
								case 2:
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

		default:
			break;
		}
	}
}
