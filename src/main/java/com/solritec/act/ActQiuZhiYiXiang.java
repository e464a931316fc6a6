/*
 * Edits the resume named by the pid extra. On start it loads the labels and codes for
 * mTextView_zhiwei, mTextView_dizhi and mTextView_hangye. disMsg replaces each label and code pair
 * after a pick. On save the three codes are posted with that pid. A flag of 1 passes message 1 to
 * the entry stored under "ActCreateJianLi" and then closes the screen.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelData;
import com.solritec.model.ModelQiuZhiyiXiang;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

public class ActQiuZhiYiXiang extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mTextView_zhiwei)
	private TextView mTextView_zhiwei;
	@AbIocView(id = R.id.mTextView_dizhi)
	private TextView mTextView_dizhi;
	@AbIocView(id = R.id.mTextView_hangye)
	private TextView mTextView_hangye;
	private String pid = "";

	/**
	 * Codes sent on save. They start as "0"; the load sets them to the saved codes and disMsg to
	 * the picked ones.
	 */
	private String code_zhiwei = "0";
	private String code_dizhi = "0";
	private String code_hangye = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_qiuzhiyixiang);
		// Read before setData starts the load; if the extra is absent getStringExtra returns null,
		// and that null goes into both requests' value arrays.
		pid = getIntent().getStringExtra("pid");
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void disMsg(Object obj, int what) {
		ModelData mModelData = (ModelData) obj;
		switch (what) {
		case 20:
			mTextView_dizhi.setText(mModelData.getData());
			code_dizhi = mModelData.getCode();
			break;
		case 2:
			mTextView_hangye.setText(mModelData.getData());
			code_hangye = mModelData.getCode();
			break;
		case 0:
			mTextView_zhiwei.setText(mModelData.getData());
			code_zhiwei = mModelData.getCode();
			break;
		case F.ZHIWEI_ALL:
			// Both all-cases clear the code but set label text, so the save checks pass and an
			// empty code is sent for that field.
			code_zhiwei = "";
			mTextView_zhiwei.setText("所有职位");
			break;
		case F.HANGYE_ALL:
			code_hangye = "";
			mTextView_hangye.setText("所有行业");
			break;
		}
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("求职意向");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("保存");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The save checks the labels; a label from the load comes with its saved code.
				if (mTextView_hangye.getText().toString().trim()
						.equals("")) {
					// Only the first empty label is reported, and nothing is sent until all three
					// have text.
					showToast("请选择行业");
				} else if (mTextView_zhiwei.getText().toString().trim().equals("")) {
					showToast("请选择职位");
				} else if (mTextView_dizhi.getText().toString().trim().equals("")) {
					showToast("请选择地址");
				} else {
					dataLoad(1);
				}
			}
		});
	}

	@Override
	public void setOnclick() {
		mTextView_dizhi.setOnClickListener(this);
		mTextView_hangye.setOnClickListener(this);
		mTextView_zhiwei.setOnClickListener(this);
	}

	@Override
	public void setData() {
		dataLoad(0);
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid", "pid" }, new String[] { "resume_make2", F.getUserInfo(getApplicationContext()).getString("UID", ""), pid }, new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							// The load replaces all three labels and all three codes at once; a
							// later pick in disMsg overwrites only its own pair.
							ModelQiuZhiyiXiang mModelQiuZhiyiXiang = new Gson().fromJson(content, ModelQiuZhiyiXiang.class);
							mTextView_dizhi.setText(mModelQiuZhiyiXiang.getDistrict());
							mTextView_hangye.setText(mModelQiuZhiyiXiang.getTrade());
							mTextView_zhiwei.setText(mModelQiuZhiyiXiang.getIntention_jobs());
							code_dizhi = mModelQiuZhiyiXiang.getDistrict_id();
							code_hangye = mModelQiuZhiyiXiang.getTrade_id();
							code_zhiwei = mModelQiuZhiyiXiang.getIntention_jobs_id();
						}
					});
			break;
		case 1:
			// Keys pair with values by index: district takes code_dizhi, trade takes code_hangye
			// and intension_jobs_id takes code_zhiwei.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid","pid", "district","trade","intension_jobs_id" },
					new String[] { "make2_save", F.getUserInfo(getApplicationContext()).getString("UID", ""),pid,code_dizhi,code_hangye,code_zhiwei},
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									// Flags -3, -1 and 0 each show their own message and keep the
									// screen open for another try.
									case -3:
										showToast("字段不能为空");
										break;
									case -1:
										showToast("用户未登陆");
										break;
									case 0:
										showToast("不存在对应简历");
										break;
									case 1:
										showToast("保存成功");
										// Runs before finish, so the entry stored under
										// "ActCreateJianLi" receives null and 1 while this screen
										// is still open.
										F.mHandlers.get("ActCreateJianLi").sent(null, 1);
										finish();
										break;
									// Any other flag or a missing flag leaves the screen open with
									// no message.
									default:
										break;
									}
								}
							} catch (JSONException e) {
								// Unlike the flag cases, a body that is not JSON does show the
								// failure message.
								e.printStackTrace();
								showToast("保存失败");
							}
						}
					});
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTextView_dizhi:
			// Pickers are started without a result; the labels and codes change only through
			// disMsg and the load.
			startActivity(new Intent(this, ActAddressListFa.class).putExtra("from", "ActQiuZhiYiXiang"));
			break;
		case R.id.mTextView_hangye:
			startActivity(new Intent(this, ActHangYeXuanZe.class).putExtra("from", "ActQiuZhiYiXiang"));
			break;
		case R.id.mTextView_zhiwei:
			startActivity(new Intent(this, ActZhiNengXuanZe.class).putExtra("from", "ActQiuZhiYiXiang"));
			break;
		}
	}

}
