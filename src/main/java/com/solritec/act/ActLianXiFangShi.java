/*
 * Edits the contact record named by the "id" intent extra. On creation it fetches the stored
 * contact details and fills six text boxes; the header's right button checks them and posts them
 * back. Both requests go through dataLoad, where type 0 loads and type 1 saves, using the base
 * class's loadData with parallel key and value arrays. A successful save closes the screen and
 * signals the handler registered under "ActFaBuZhiWei".
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelXianShiLianXiFangShi;
import com.solritec.view.Headlayout;
import com.solritec.view.MEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class ActLianXiFangShi extends ActBase {

	private Headlayout mHeadlayout;

	@AbIocView(id = R.id.mditText_1)
	private MEditText mditText_1;

	@AbIocView(id = R.id.mditText_2)
	private MEditText mditText_2;

	@AbIocView(id = R.id.mditText_3)
	private MEditText mditText_3;

	@AbIocView(id = R.id.mditText_4)
	private MEditText mditText_4;

	@AbIocView(id = R.id.mditText_5)
	private MEditText mditText_5;

	@AbIocView(id = R.id.mditText_6)
	private MEditText mditText_6;

	/**
	 * Replaced in onCreate by the "id" extra, which is null when the caller supplies none; both
	 * the load and the save request send it.
	 */
	private String id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_lianxifangshi);
		// Read before setData runs, because dataLoad(0) sends this id straight away.
		id = this.getIntent().getStringExtra("id");
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("联系方式");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("保存");

		// Box 3 gets no hint and the save button never checks it, so it is the only field that may
		// be left empty; the save request sends it as "qq".
		mditText_1.setHint("联系人不能为空");
		mditText_2.setHint("Email不能为空");
		mditText_4.setHint("联系电话不能为空");
		mditText_5.setHint("联系手机不能为空");
		mditText_6.setHint("联系地址不能为空");

		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks run in field order and stop at the first empty trimmed value, showing
				// that field's message and sending nothing.
				if (AbStrUtil.isEmpty(mditText_1.getText().toString().trim())) {
					showToast("联系人不能为空");
				} else if (AbStrUtil.isEmpty(mditText_2.getText().toString()
						.trim())) {
					showToast("Email不能为空");
				} else if (AbStrUtil.isEmpty(mditText_4.getText().toString()
						.trim())) {
					showToast("联系电话不能为空");
				} else if (AbStrUtil.isEmpty(mditText_5.getText().toString()
						.trim())) {
					showToast("联系手机不能为空");
				} else if (AbStrUtil.isEmpty(mditText_6.getText().toString()
						.trim())) {
					showToast("联系地址不能为空");
				} else {
					dataLoad(1);
				}
				// Runs after every tap, whether or not the save request was sent.
				F.closeSoftKey(ActLianXiFangShi.this);
			}
		});

	}

	@Override
	public void setOnclick() {

	}

	@Override
	public void setData() {
		dataLoad(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Keys and values pair by position, so "act"="contact_way", "uid" is the stored UID
			// (or "" if none is stored) and "id" is this record.
			this.loadData(F.TYPE,F.HOU_COMPANY, new String[] {"act", "uid", "id" },
					new String[] { "contact_way",
							F.getUserInfo(getApplicationContext()).getString("UID",
									""), id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							// Gson maps the response JSON onto the model, and each getter then
							// fills the matching box, with box 3 receiving the QQ value.
							ModelXianShiLianXiFangShi mModelXianShiLianXiFangShi = new Gson().fromJson(content, ModelXianShiLianXiFangShi.class);

							mditText_1.setText(mModelXianShiLianXiFangShi.getContact());
							mditText_2.setText(mModelXianShiLianXiFangShi.getEmail());
							mditText_3.setText(mModelXianShiLianXiFangShi.getQq());
							mditText_4.setText(mModelXianShiLianXiFangShi
									.getTelephone());
							mditText_5.setText(mModelXianShiLianXiFangShi.getMobile());
							mditText_6.setText(mModelXianShiLianXiFangShi.getAddress());

						}

					});
			break;
		case 1:
			// Values line up with the nine keys by position, and each is trimmed; box 3 may be an
			// empty string here.
			this.loadData(F.TYPE,F.HOU_COMPANY, new String[] { "act", "uid", "id",
					"contact", "email", "qq", "telephone", "mobile", "address" },
					new String[] { "contact_save",
							F.getUserInfo(getApplicationContext()).getString("UID",
									""), id, mditText_1.getText().toString().trim(), mditText_2.getText().toString().trim() , mditText_3.getText().toString().trim(),mditText_4.getText().toString().trim(),mditText_5.getText().toString().trim(),mditText_6.getText().toString().trim() }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {

							JSONObject mJSONObject;
							try {
								mJSONObject = new JSONObject(content);
								// A response without "flag" shows nothing, flag 1 counts as
								// success, and any other flag shows the failure toast.
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 1:
										// 保存成功
										showToast("发布成功");
										finish();
										// Tells the "ActFaBuZhiWei" screen through the shared
										// handler map, with what 0 and no payload.
										F.mHandlers.get("ActFaBuZhiWei")
										.sent(null, 0);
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
		default:
			break;
		}
	}

}
