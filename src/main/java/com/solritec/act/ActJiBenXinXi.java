/*
 * Edits the basic section of the résumé named by the pid extra. setData loads the saved values
 * with resume_make1 and fills the fields, keeping the codes for sex, marriage, education and
 * experience alongside the text shown. Tapping a choice field opens ActPublicList with fromclass
 * ActJiBenXinXi and a from key naming the field, and picks arrive through disMsg, which updates
 * both the text and the code. The header's save button checks the fields in order; if all pass, it
 * sends make1_save with the codes rather than the display text, then closes the screen and
 * notifies ActCreateJianLi.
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
import com.solritec.model.ModelJiBen;
import com.solritec.view.Headlayout;
import com.solritec.view.MEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本信息
 */
public class ActJiBenXinXi extends ActBase {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mEditText_name)
	private MEditText mEditText_name;
	@AbIocView(id = R.id.mTextView_xingbie)
	private TextView mTextView_xingbie;
	@AbIocView(id = R.id.mTextView_nianling)
	private TextView mTextView_nianling;
	@AbIocView(id = R.id.mTextView_hunyan)
	private TextView mTextView_hunyan;
	@AbIocView(id = R.id.mEditText_shengfenzheng)
	private MEditText mEditText_shengfenzheng;
	@AbIocView(id = R.id.mEditText_phone)
	private MEditText mEditText_phone;
	@AbIocView(id = R.id.mEditText_mail)
	private MEditText mEditText_mail;
	@AbIocView(id = R.id.mEditText_address)
	private MEditText mEditText_address;

	@AbIocView(id = R.id.mTextView_xueli)
	private TextView mTextView_xueli;
	@AbIocView(id = R.id.mTextView_gongzuojingyan)
	private TextView mTextView_gongzuojingyan;
	/**
	 * Résumé id from the intent; it is sent with both the load and the save.
	 */
	private String pid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_jibenxinxi);
		pid = getIntent().getStringExtra("pid");
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void disMsg(Object obj, int what) {
		// What tells which field is being filled: 0 sex, 1 education, 2 experience, 3 marriage, 4
		// birth date.
		ModelData mModelData = (ModelData) obj;
		switch (what) {
		case 0:
			mTextView_xingbie.setText(mModelData.getData());
			code_xingbie = mModelData.getCode();
			break;
		case 1:
			mTextView_xueli.setText(mModelData.getData());
			code_xueli = mModelData.getCode();
			break;
		case 2:
			mTextView_gongzuojingyan.setText(mModelData.getData());
			code_gongzuojingyan = mModelData.getCode();
			break;
		case 3:
			mTextView_hunyan.setText(mModelData.getData());
			code_hunyan = mModelData.getCode();
			break;

		case 4:
			// Birth date keeps no code, since the save sends this text itself.
			mTextView_nianling.setText(mModelData.getData());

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
				// Checks run top to bottom and only the first failure is shown, so an empty name
				// hides every later problem.
				if (mEditText_name.getText().toString().trim().equals("")) {
					showToast("姓名不能为空");
				} else if (mTextView_xingbie.getText().toString().trim()
						.equals("")) {
					showToast("请选择性别");
				} else if (mTextView_nianling.getText().toString().trim()
						.equals("")) {
					showToast("请选择出身");
				} else if (mTextView_hunyan.getText().toString().trim()
						.equals("")) {
					showToast("请选择婚姻");

				} else if (mEditText_shengfenzheng.getText().toString().trim()
						.equals("")) {
					showToast("身份证不能为空");

				} else if (mTextView_xueli.getText().toString().trim()
						.equals("")) {
					showToast("请选择学历");

				} else if (mTextView_gongzuojingyan.getText().toString().trim()
						.equals("")) {
					showToast("请选择工作经验");

				} else if (mEditText_phone.getText().toString().trim()
						.equals("")) {
					showToast("手机号不能为空");
				} else if (mEditText_phone.getText().toString().trim().length() != 11) {
					showToast("手机号位数错误");
				} else if (mEditText_address.getText().toString().trim()
						.equals("")) {
					showToast("地址不能为空");
				} else {

					// All checks passed; dataLoad(1) reads the fields and stored codes afresh.
					dataLoad(1);
				}
			}
		});
	}

	@Override
	public void setOnclick() {
		mTextView_xingbie.setOnClickListener(this);
		mTextView_nianling.setOnClickListener(this);
		mTextView_hunyan.setOnClickListener(this);
		mTextView_xueli.setOnClickListener(this);
		mTextView_gongzuojingyan.setOnClickListener(this);
	}

	@Override
	public void setData() {
		dataLoad(0);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTextView_xingbie:
			// The picker screens differ only in their from key, which names the list wanted.
			startActivity(new Intent(ActJiBenXinXi.this, ActPublicList.class)
					.putExtra("fromclass", "ActJiBenXinXi").putExtra("from",
							"xingbie"));
			break;
		case R.id.mTextView_nianling:
			startActivity(new Intent(ActJiBenXinXi.this, ActPublicList.class)
					.putExtra("fromclass", "ActJiBenXinXi").putExtra("from",
							"chusheng"));
			break;
		case R.id.mTextView_hunyan:
			startActivity(new Intent(ActJiBenXinXi.this, ActPublicList.class)
					.putExtra("fromclass", "ActJiBenXinXi").putExtra("from",
							"hunyin"));
			break;
		case R.id.mTextView_xueli:
			startActivity(new Intent(ActJiBenXinXi.this, ActPublicList.class)
					.putExtra("fromclass", "ActJiBenXinXi").putExtra("from",
							"xueli"));

			break;
		case R.id.mTextView_gongzuojingyan:
			startActivity(new Intent(ActJiBenXinXi.this, ActPublicList.class)
					.putExtra("fromclass", "ActJiBenXinXi").putExtra("from",
							"gongzuojinyan"));
			break;
		}

	}

	/**
	 * Codes sent on save for the choice fields; these defaults hold until the load or a pick
	 * replaces them.
	 */
	private String code_xingbie = "1";
	private String code_xueli = "0";
	private String code_gongzuojingyan = "0";
	private String code_hunyan = "0";

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);

		switch (type) {
		case 0:

			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid", "pid" },
					new String[] { "resume_make1",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), pid }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelJiBen mModelJiBen = new Gson().fromJson(
									content, ModelJiBen.class);
							mEditText_name.setText(mModelJiBen.getFullname());
							mEditText_shengfenzheng.setText(mModelJiBen
									.getIdentity());
							mEditText_phone
									.setText(mModelJiBen.getTelephone());
							mEditText_mail.setText(mModelJiBen.getEmail());
							mEditText_address.setText(mModelJiBen.getAddress());

							// Sex code 1 shows 男 and any other value shows 女; the code itself is
							// kept as received.
							code_xingbie = mModelJiBen.getSex();
							if (mModelJiBen.getSex().equals("1")) {
								mTextView_xingbie.setText("男");
							} else {
								mTextView_xingbie.setText("女");
							}
							mTextView_nianling.setText(mModelJiBen
									.getBirthdate());
							// Marriage code 1 shows 未婚, 2 shows 已婚 and any other value shows 保密;
							// the code is kept as received.
							code_hunyan = mModelJiBen.getMarriage();
							if (mModelJiBen.getMarriage().equals("1")) {
								mTextView_hunyan.setText("未婚");
							} else if (mModelJiBen.getMarriage().equals("2")) {
								mTextView_hunyan.setText("已婚");
							} else {
								mTextView_hunyan.setText("保密");

							}

							// Education and experience show the server's text; their saved codes
							// are kept for the save until the user picks again.
							mTextView_xueli.setText(mModelJiBen.getEducation());
							mTextView_gongzuojingyan.setText(mModelJiBen
									.getExperience());
							code_xueli = mModelJiBen.getEducation_id();
							code_gongzuojingyan = mModelJiBen.getExperience_id();

						}
					});

			break;
		case 1:
			// Keys and values pair by position, so both arrays must keep the same order; birthdate
			// goes as the shown text, while sex, marriage, education and experience go as codes.
			loadData(F.TYPE, F.HOU_PERSONAL,
					new String[] { "act", "uid", "pid", "fullname", "sex",
							"birthdate", "marriage", "identity", "education",
							"experience", "telephone", "address" },
					new String[] { "make1_save",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), pid,
							mEditText_name.getText().toString(), code_xingbie,
							mTextView_nianling.getText().toString(),
							code_hunyan,
							mEditText_shengfenzheng.getText().toString(),
							code_xueli, code_gongzuojingyan,
							mEditText_phone.getText().toString(),
							mEditText_address.getText().toString() },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									// Negative flags name what the server rejected; -2, 0 and any
									// other unlisted value fall through to the generic
									// system-error toast.
									switch (mJSONObject.getInt("flag")) {
									case -5:
										showToast("身份证不正确");
										break;
									case -4:
										showToast("手机号不正确");
										break;
									case -3:
										showToast("字段值不能为空");
										break;
									case -1:
										showToast("用户未登录");
										break;
									case 1: {
										showToast("保存成功");
										// On success the screen closes and the handler registered
										// as ActCreateJianLi gets code 1 with no payload.
										finish();
										F.mHandlers.get("ActCreateJianLi").sent(
												null, 1);
										break;
									}
									
									default:
										showToast("系统错误");
										break;
									}

								}
							} catch (JSONException e) {
								// A reply that fails to parse, or that has no flag, shows nothing
								// to the user.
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
