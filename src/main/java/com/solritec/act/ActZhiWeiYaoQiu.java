/*
 * Form for one job posting's requirements: a tags text, a description and four picked values. When
 * the "id" extra is present, dataLoad(0) requests "intention_request" and fills the labels, the
 * four codes, the tags and the description. Later picker results arrive through disMsg and replace
 * one label and one code each. The header's save button checks six visible texts in order, then
 * dataLoad(1) posts "intention_save" with the codes and texts. A flag of 1 closes the screen and
 * sends what 0 to the handler registered under "ActFaBuZhiWei".
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelData;
import com.solritec.model.ModelXianShiZhiWei;
import com.solritec.view.Headlayout;
import com.solritec.view.MEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class ActZhiWeiYaoQiu extends ActBase {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mEditText_1)
	private MEditText mEditText_1;
	@AbIocView(id = R.id.mEditText_2)
	private EditText mEditText_2;
	@AbIocView(id = R.id.mTextView)
	private TextView mTextView;

	@AbIocView(id = R.id.mTextView_1)
	private TextView mTextView_1;
	@AbIocView(id = R.id.mTextView_2)
	private TextView mTextView_2;
	@AbIocView(id = R.id.mTextView_3)
	private TextView mTextView_3;
	@AbIocView(id = R.id.mTextView_zhaopinxingzhi)
	private TextView mTextView_zhaopinxingzhi;

	/**
	 * Taken from the intent in onCreate; only a non-empty value starts the load, and it is sent as
	 * it stands in the "id" field on save.
	 */
	private String id = "";//编辑时传入的id

	/**
	 * Codes start as "0", are filled by the load of an existing posting and are sent as they are on
	 * save unless a picker replaces them. The save check looks only at the visible texts, not these
	 * codes.
	 */
	private String code_xueli = "0";// 学历 0 
	private String code_jingyan = "0";// 经验
	private String code_zhiwei = "0";// 职位
	private String code_gongzi = "0";// 工资
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_zhiweiyaoqiu);
		id = getIntent().getStringExtra("id");
		initView();
		setOnclick();
		setData();
	}

	/**
	 * Each case sets one label and its code: 0 category, 1 education (shown in
	 * mTextView_zhaopinxingzhi), 2 experience, 57 wage; F.ZHIWEI_ALL stores "" as the category
	 * code, so the save then sends an empty category.
	 */
	public void disMsg(Object obj, int what) {// 处理返回的数据
		ModelData mModelData = (ModelData) obj;
		switch (what) {
		case 0://职位类别
			mTextView_1.setText(mModelData.getData());
			code_zhiwei = mModelData.getCode();
			break;
		case F.ZHIWEI_ALL:
			code_zhiwei = "";
			mTextView_1.setText("所有职位");
			break;
		case 1://学历
			mTextView_zhaopinxingzhi.setText(mModelData.getData());
			code_xueli = mModelData.getCode();
			break;
		case 2://经验
			mTextView_2.setText(mModelData.getData());
			code_jingyan = mModelData.getCode();
			break;
		case 57:// 工资
			code_gongzi = mModelData.getCode();
			mTextView_3.setText(mModelData.getData());
			break;
		}
	}

	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("职位要求");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("保存");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in a fixed order and only the first empty field is reported; the soft
				// keyboard is closed after every press, whether or not the save starts.
				if (AbStrUtil.isEmpty(mEditText_1.getText().toString().trim())) {
					showToast("公司福利不能为空");
				} else if (AbStrUtil.isEmpty(mEditText_2.getText().toString()
						.trim())) {
					showToast("职位描述不能为空");
				} else if (AbStrUtil.isEmpty(mTextView_1.getText().toString()
						.trim())) {
					showToast("职位类别不能为空");
				} else if (AbStrUtil.isEmpty(mTextView_2.getText().toString()
						.trim())) {
					showToast("工作经验不能为空");
				} else if (AbStrUtil.isEmpty(mTextView_3.getText().toString()
						.trim())) {
					showToast("工资标准不能为空");
				} else if (AbStrUtil.isEmpty(mTextView_zhaopinxingzhi.getText().toString()
						.trim())) {
					showToast("学历要求不能为空");
				} else {
					dataLoad(1);
				}
				F.closeSoftKey(ActZhiWeiYaoQiu.this);
			}
		});
	}

	public void setOnclick() {
		// The counter shows 150 minus the current length, e.g. 20 characters give 130; nothing
		// clamps it, so 160 characters would show -10.
		mEditText_2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 显示剩余可输入字数(上限150)
				mTextView.setText(Html.fromHtml("还可输入"
						+ "<font color=\"#FF0000\">"
						+ (150 - mEditText_2.getText().length())
						+ "</font>" + "字"));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable edt) {
				// Both callbacks write the same counter, and setText at the end of the load also
				// fires this watcher, so the counter matches a loaded description.
				mTextView.setText(Html.fromHtml("还可输入"
						+ "<font color=\"#FF0000\">"
						+ (150 - mEditText_2.getText().length())
						+ "</font>" + "字"));
			}
		});
		mTextView_1.setOnClickListener(this);
		mTextView_2.setOnClickListener(this);
		mTextView_3.setOnClickListener(this);
		mTextView_zhaopinxingzhi.setOnClickListener(this);
	}

	/**
	 * With no id this is a new posting: nothing is loaded and the codes keep their "0" start
	 * values.
	 */
	public void setData() {
		if (!AbStrUtil.isEmpty(id)) {
			dataLoad(0);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTextView_1:// 职位类别
			startActivity(new Intent(ActZhiWeiYaoQiu.this,
					ActZhiNengXuanZe.class).putExtra("from", "ActZhiWeiYaoQiu"));
			break;
		// Education, experience and wage share ActPublicList, told apart by "from"; "fromclass"
		// names this screen, while the category picker gets only "from".
		case R.id.mTextView_zhaopinxingzhi:// 学历要求
			startActivity(new Intent(ActZhiWeiYaoQiu.this,
					ActPublicList.class).putExtra("fromclass", "ActZhiWeiYaoQiu").putExtra(
					"from", "xueli"));
			break;
		case R.id.mTextView_2:// 工作经验
			startActivity(new Intent(ActZhiWeiYaoQiu.this,
					ActPublicList.class).putExtra("fromclass", "ActZhiWeiYaoQiu").putExtra(
					"from", "gongzuojinyan"));
			break;
		case R.id.mTextView_3:// 工资范围
			startActivity(new Intent(ActZhiWeiYaoQiu.this,
					ActPublicList.class).putExtra("fromclass", "ActZhiWeiYaoQiu").putExtra(
					"from", "gongzifanwei"));
			break;
		default:
			break;
		}
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:// 获取原数据
			loadData(
					F.TYPE,
					F.HOU_COMPANY,
					new String[] { "act", "uid", "id" },
					new String[] {
							"intention_request",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), id },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							// The display texts and their codes are filled here. A picker replaces
							// a code later.
							ModelXianShiZhiWei mModelXianShiZhiWei = new Gson()
									.fromJson(content,
											ModelXianShiZhiWei.class);
							mTextView_1.setText(mModelXianShiZhiWei
									.getCategory_cn());
							mTextView_2.setText(mModelXianShiZhiWei
									.getExperience_cn());
							mTextView_3.setText(mModelXianShiZhiWei
									.getWage_cn());
							mTextView_zhaopinxingzhi.setText(mModelXianShiZhiWei
									.getEducation_cn());
							code_zhiwei = mModelXianShiZhiWei.getSubclass();
							code_xueli = mModelXianShiZhiWei.getEducation();
							code_jingyan = mModelXianShiZhiWei.getExperience();
							code_gongzi = mModelXianShiZhiWei.getWage();
							// Tag values are joined with trailing commas, e.g. tags "A" and "B"
							// give "A,B," and then "A,B" after the trim.
							String data = "";
							for (int i = 0; i < mModelXianShiZhiWei
									.getTag().size(); i++) {
								data += mModelXianShiZhiWei.getTag()
										.get(i).getTag_value()
										+ ",";
							}
							if(!AbStrUtil.isEmpty(data))data = data.substring(0, data.length()-1);
							// With no tags, data stays empty and the field keeps what it held
							// before.
							if(!AbStrUtil.isEmpty(data))mEditText_1.setText(data);
							mEditText_2.setText(mModelXianShiZhiWei
									.getContents());
						}
					});
			break;
		case 1:// 保存
			// Keys and values pair by position, so category takes code_zhiwei, education
			// code_xueli, experience code_jingyan and wage code_gongzi; the tags field is sent as
			// the raw trimmed comma text.
			loadData(
					F.TYPE,
					F.HOU_COMPANY,
					new String[] { "act", "uid", "id", "category", "education",
							"experience", "wage", "tag", "contents" },
					new String[] {
							"intention_save",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), id, code_zhiwei, code_xueli,
							code_jingyan, code_gongzi,
							mEditText_1.getText().toString().trim(),
							mEditText_2.getText().toString().trim() },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							JSONObject mJSONObject;
							try {
								mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									// On success the screen finishes first, then the handler under
									// "ActFaBuZhiWei" is sent what 0 with a null object.
									case 1:
										showToast("请完善下一步操作");
										finish();
										F.mHandlers.get("ActFaBuZhiWei").sent(null, 0);
										break;
									default:
										showToast("保存失败");
										break;
									}
								}
							} catch (JSONException e) {
								// A reply that is not valid JSON also shows the save-failed toast,
								// while valid JSON without "flag" shows nothing.
								e.printStackTrace();
								showToast("保存失败");
							}
						}
					});
			break;
		}
	}

}
