/*
 * Edits the basic information of a company's job posting, identified by the "id" extra. setData
 * limits the amount field to digits and sends request 0, which fills the name, amount, and the
 * sex, district and nature texts together with their codes. Tapping one of those three fields
 * opens a picker; disMsg, called with what 0, 20 or 5, replaces both the shown text and its code.
 * Save checks the fields in order and sends request 1 with the codes. On flag 1 the screen
 * finishes and message 0 goes to the handler registered as "ActFaBuZhiWei".
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelData;
import com.solritec.model.ModelFaBuZhiWei;
import com.solritec.view.Headlayout;
import com.solritec.view.MEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业－发布职位－基本信息
 */
public class ActQiYeJiBenXinXi extends ActBase {

	@AbIocView(id = R.id.mEditText_2)
	private MEditText mEditText_2;

	/**
	 * Its text is sent as "days" on save and must not be empty, but request 0 never fills it.
	 */
	@AbIocView(id = R.id.mEditText_3)
	private TextView mEditText_3;

	@AbIocView(id = R.id.mTextView_1)
	private TextView mTextView_1;

	@AbIocView(id = R.id.mTextView_2)
	private TextView mTextView_2;
	
	@AbIocView(id = R.id.mEditText_1)
	private MEditText mEditText_1;

	@AbIocView(id = R.id.mTextView_zhaopinxingzhi)
	private TextView mTextView_zhaopinxingzhi;

	@AbIocView(id = R.id.mTextView_guize)
	private TextView mTextView_guize;

	private Headlayout mHeadlayout;

	/**
	 * The job id from the intent goes with both requests, so the load and the save address the
	 * same posting.
	 */
	private String id = "";

	/**
	 * Picker codes start at "0", are filled by the load and sent as sex, district and nature on
	 * save.
	 */
	private String code_xingbie = "0", code_diqu = "0", code_xingzhi = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_qiyejibenxinxi);

		id = getIntent().getStringExtra("id");

		initView();
		setOnclick();
		setData();
	}

	@Override
	public void disMsg(Object obj, int what) {
		// The cast comes before the switch, so any call whose obj is not a ModelData throws, even
		// when what matches no case.
		ModelData mModelData = (ModelData) obj;
		switch (what) {
		// what selects the field: 0 for sex, 20 for district, 5 for nature; other values change
		// nothing.
		case 0:
			mTextView_1.setText(mModelData.getData());
			code_xingbie = mModelData.getCode();
			break;
		case 20:
			mTextView_2.setText(mModelData.getData());
			code_diqu = mModelData.getCode();
			break;
		case 5:
			mTextView_zhaopinxingzhi.setText(mModelData.getData());
			code_xingzhi = mModelData.getCode();
			break;
		default:
			break;
		}
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("基本信息");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("保存");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the shown texts are checked, not the codes, and only the first empty field
				// is reported.
				if (AbStrUtil.isEmpty(mEditText_1.getText().toString().trim())) {
					showToast("职位名称不能为空");
				} else if (AbStrUtil.isEmpty(mEditText_2.getText().toString().trim())) {
					showToast("招聘人数不能为空");
				} else if (AbStrUtil.isEmpty(mEditText_3.getText().toString().trim())) {
					showToast("有效天数不能为空");
				} else if (AbStrUtil.isEmpty(mTextView_1.getText().toString().trim())) {
					showToast("性别要求不能为空");
				} else 
					if (AbStrUtil.isEmpty(mTextView_2.getText().toString().trim())) {
					showToast("工作地点不能为空");
				}
				else if (AbStrUtil.isEmpty(mTextView_zhaopinxingzhi.getText().toString().trim())) {
					showToast("职位性质不能为空");
				} else {
					dataLoad(1);
				}

				// Runs after every save tap, whether or not validation passed.
				F.closeSoftKey(ActQiYeJiBenXinXi.this);
			}
		});
	}

	@Override
	public void setOnclick() {
		mTextView_zhaopinxingzhi.setOnClickListener(this);
		mTextView_2.setOnClickListener(this);

		mTextView_1.setOnClickListener(this);

		mTextView_guize.setOnClickListener(this);
	}

	@Override
	public void setData() {
		// Applied to the inner edit text of the custom MEditText before the load fills it.
		mEditText_2.getmEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		dataLoad(0);
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// uid is the stored "UID" value, with "" as the default passed to getString.
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid", "id" }, new String[] { "addjobs_basic", F.getUserInfo(getApplicationContext()).getString("UID", ""), id }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					// The code_ fields are filled with their texts, so a save without re-picking
					// sends the stored codes.
					ModelFaBuZhiWei mModelFaBuZhiWei = new Gson().fromJson(content, ModelFaBuZhiWei.class);
					mTextView_1.setText(mModelFaBuZhiWei.getSex_cn());
					mTextView_2.setText(mModelFaBuZhiWei.getDistrict_cn());
					mTextView_zhaopinxingzhi.setText(mModelFaBuZhiWei.getNature_cn());
					code_xingbie = mModelFaBuZhiWei.getSex();
					code_diqu = mModelFaBuZhiWei.getSdistrict();
					code_xingzhi = mModelFaBuZhiWei.getNature();
					
					mEditText_1.setText(mModelFaBuZhiWei.getJobs_name());
					mEditText_2.setText(mModelFaBuZhiWei.getAmount());
				}
			});
			break;
		case 1:
			// Codes, not shown texts, are sent: after a district pick through disMsg with what 20,
			// code_diqu is what goes as "district". "days" comes from mEditText_3 and "amount"
			// from mEditText_2.
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid", "id", "jobs_name", "nature", "sex", "district", "days", "amount" }, new String[] { "basic_save", F.getUserInfo(getApplicationContext()).getString("UID", ""), id, mEditText_1.getText().toString().trim(), code_xingzhi, code_xingbie, code_diqu, mEditText_3.getText().toString().trim(), mEditText_2.getText().toString().trim() }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);

						if (mJSONObject.has("flag")) {
							switch (mJSONObject.getInt("flag")) {
							case 1:
								showToast("请完善下一步操作");
								// The screen finishes before the "ActFaBuZhiWei" handler is sent
								// message 0.
								finish();
								F.mHandlers.get("ActFaBuZhiWei").sent(null, 0);
								break;

							default:
								// Any flag other than 1 is reported as a failed save; a response
								// without "flag" shows nothing.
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

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTextView_1:
			// Sex and nature both open ActPublicList and differ only in the from extra; district
			// opens ActAddressListFa with this class name as from.
			startActivity(new Intent(this, ActPublicList.class).putExtra("fromclass", "ActQiYeJiBenXinXi").putExtra("from", "xingbie_fabu"));
			break;
		case R.id.mTextView_zhaopinxingzhi:
			startActivity(new Intent(this, ActPublicList.class).putExtra("fromclass", "ActQiYeJiBenXinXi").putExtra("from", "zhiweixingzhi"));
			break;
		case R.id.mTextView_2:
			startActivity(new Intent(this, ActAddressListFa.class).putExtra("from", "ActQiYeJiBenXinXi"));
			break;

		case R.id.mTextView_guize:
			startActivity(new Intent(this, ActGuiZe.class));
			break;
		default:
			break;
		}
	}
}
