/*
 * Edits one work-experience entry of a resume and saves it to the server. onCreate reads the
 * intent extras, builds the header, wires the two date pickers and only then fills the form, so
 * setData runs after every view exists. The header's save button checks the form from top to
 * bottom and stops at the first failing field with a toast. Only when every check passes does it
 * call dataLoad(0), which posts the fields and, on flag 1, closes the screen and messages other
 * screens through F.mHandlers. A TextWatcher keeps a remaining-characters counter under the
 * description.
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
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelAddGongZuoJingLi;
import com.solritec.view.Headlayout;
import com.solritec.view.MEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作经历
 * 
 */
public class ActGongZuoJingLi extends ActBase {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mEditText_gongzuodanwei)
	private MEditText mEditText_gongzuodanwei;
	@AbIocView(id = R.id.mEditText_zhiweimingcheng)
	private MEditText mEditText_zhiweimingcheng;
	@AbIocView(id = R.id.mEditText_zhiweimiaoshu)
	private EditText mEditText_zhiweimiaoshu;
	@AbIocView(id = R.id.mTextView_start)
	private TextView mTextView_start;
	@AbIocView(id = R.id.mTextView_cao)
	private TextView mTextView_cao;
	@AbIocView(id = R.id.mTextView_end)
	private TextView mTextView_end;

	/**
	 * Set only when an existing entry was tapped in the list; null for a new entry, in which case
	 * setData leaves the form empty.
	 */
	private ModelAddGongZuoJingLi.ModelWork mModelWork;
	private String pid = "";
	private String id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_gongzuojingli);
		// The list's add button passes only pid, so for a new entry model is null and
		// getStringExtra yields null for id; an item tap passes all three extras.
		mModelWork = (ModelAddGongZuoJingLi.ModelWork) getIntent().getSerializableExtra("model");
		pid = getIntent().getStringExtra("pid");
		id = getIntent().getStringExtra("id");
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("工作经历");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("保存");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only the first failure is reported. The date-order check can assume both
						// dates are non-empty because the two checks before it ensure that.
						if (mTextView_start.getText().toString().trim()
								.equals("")) {
							showToast("请选择起始时间");
						} else if (mTextView_end.getText().toString().trim()
								.equals("")) {
							showToast("请选择结束时间");
						} else if (!isDate1Before(mTextView_start.getText()
								.toString().trim(), mTextView_end.getText()
								.toString().trim())) {
							showToast("起始时间应该小于结束时间");
						} else if (mEditText_gongzuodanwei.getText().toString()
								.trim().equals("")) {
							showToast("请输入工作单位");
						} else if (mEditText_zhiweimingcheng.getText()
								.toString().trim().equals("")) {
							showToast("请输入职位名称");
						} else if (mEditText_zhiweimiaoshu.getText().toString()
								.trim().equals("")) {
							showToast("请输入职位描述");
						} else {
							dataLoad(0);
						}
						// Runs after every branch, so the keyboard hides whether or not the save
						// request was sent.
						F.closeSoftKey(ActGongZuoJingLi.this);
					}
				});
	}

	@Override
	public void setOnclick() {
		mTextView_start.setOnClickListener(this);
		mTextView_end.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTextView_start: // 起始时间
			showDialogTime(mTextView_start);
			break;
		case R.id.mTextView_end: // 结束时间
			showDialogTime(mTextView_end);
			break;
		}
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Keys and values are paired by index, so both arrays must keep the same order and the
			// same length of nine; act make4_save picks the save action and id names the entry
			// being edited.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid",
					"pid", "start", "endtime", "companyname", "jobs",
					"achievements", "id" }, new String[] {
					"make4_save",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					pid, mTextView_start.getText().toString().trim(),
					mTextView_end.getText().toString().trim(),
					mEditText_gongzuodanwei.getText().toString(),
					mEditText_zhiweimingcheng.getText().toString().trim(),
					mEditText_zhiweimiaoshu.getText().toString().trim(), id },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									// Flag 1 means saved and any other flag shows the failure
									// toast. A reply without flag shows nothing, and a reply that
									// is not JSON is only logged.
									switch (mJSONObject.getInt("flag")) {
									case 1:
										showToast("保存成功");
										finish();
										// The list screen reloads on any message, the resume
										// screen its section status with what 1. The manage
										// screen, if open, takes pid as obj and reloads with what 0.
										F.mHandlers
												.get("ActGongZuoJingLiFa")
												.sent(null, 0);
										F.mHandlers.get("ActCreateJianLi").sent(null, 1);
										if (F.mHandlers.containsKey("ActGuanLiJianLi"))
										F.mHandlers
												.get("ActGuanLiJianLi")
												.sent(pid, 0);
										break;
									default:
										showToast("保存失败");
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
	public void setData() {
		if (mModelWork != null) {
			mTextView_start.setText(mModelWork.getStart());
			mTextView_end.setText(mModelWork.getEndtime());
			mEditText_gongzuodanwei.setText(mModelWork.getCompanyname());
			mEditText_zhiweimingcheng.setText(mModelWork.getJobs());
			mEditText_zhiweimiaoshu.setText(mModelWork.getAchievements());
		}
		// The watcher is attached after the prefill above, so setting the fields from the model
		// does not pass through it.
		mEditText_zhiweimiaoshu.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Shows 150 minus the current length in red, for example 20 typed characters
				// display 130 remaining.
				mTextView_cao.setText(Html
						.fromHtml("还可输入<font color=\"#FF0000\">"
								+ (150 - mEditText_zhiweimiaoshu.getText()
										.length()) + "</font>字"));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Repeats the onTextChanged text, so the counter is rewritten in both callbacks of
				// each edit.
				mTextView_cao.setText(Html
						.fromHtml("还可输入<font color=\"#FF0000\">"
								+ (150 - mEditText_zhiweimiaoshu.getText()
										.length()) + "</font>字"));
			}
		});
	}
}
