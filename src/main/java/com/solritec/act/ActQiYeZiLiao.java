/*
 * Edits the logged-in company's profile. On start it requests the stored profile and fills the
 * edit fields, the four picker labels and their codes. The right header button checks every field
 * and posts them all back. The four pickers are opened from onClick, and disMsg writes each picked
 * label and code into the matching pair, so the save sends codes rather than label text. The save
 * reads the code fields and the trimmed edit text at the moment of the tap, and a success flag
 * closes the screen.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelData;
import com.solritec.model.ModelQiYeZiLiao;
import com.solritec.view.Headlayout;
import com.solritec.view.MEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业资料
 */
public class ActQiYeZiLiao extends ActBase{
	/**
	 * Looked up with findViewById in initView rather than annotated, so initView must run after
	 * setContentView.
	 */
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mLinearLayout_hangye)
	private LinearLayout mLinearLayout_hangye;
	@AbIocView(id = R.id.mTextView_1)
    private TextView mTextView_1;
	@AbIocView(id = R.id.mTextView_2)
    private TextView mTextView_2;
	@AbIocView(id = R.id.mTextView_3)
    private TextView mTextView_3;
	@AbIocView(id = R.id.mTextView_4)
    private TextView mTextView_4;
	/**
	 * Shows how many characters remain in mEditText_4; the watcher added in setOnclick rewrites it
	 * on every change.
	 */
	@AbIocView(id = R.id.mTextView)
    private TextView mTextView;
	
	@AbIocView(id = R.id.mLinearLayout_diqu)
	private LinearLayout mLinearLayout_diqu;
	@AbIocView(id = R.id.mEditText_1)
    private MEditText mEditText_1;
	@AbIocView(id = R.id.mEditText_2)
    private MEditText mEditText_2;
	@AbIocView(id = R.id.mEditText_3)
    private MEditText mEditText_3;
	@AbIocView(id = R.id.mEditText_4)
    private EditText mEditText_4;
	@AbIocView(id = R.id.mEditText_5)
    private MEditText mEditText_5;
	@AbIocView(id = R.id.mEditText_6)
    private MEditText mEditText_6;
	@AbIocView(id = R.id.mEditText_7)
    private MEditText mEditText_7;
	@AbIocView(id = R.id.mEditText_8)
    private MEditText mEditText_8;
	@AbIocView(id = R.id.mEditText_9)
    private MEditText mEditText_9;
	@AbIocView(id = R.id.mEditText_10)
    private MEditText mEditText_10;
	
	
	/**
	 * Codes sent on save. The profile load fills them with the stored codes, and disMsg replaces
	 * them on a pick.
	 */
	private String code_diqu = "";
	private String code_hangye = "";
	private String code_xingzhi = "";
	private String code_guimo = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_qiyeziliao);
		initView();
		// setOnclick runs before setData starts the load, so the watcher is already attached when
		// the loaded profile is written into the fields.
		setOnclick();
		setData();
	}
	/**
	 * obj is cast before the switch, so every message must carry a ModelData or null, even the
	 * F.HANGYE_ALL case that never reads it; a what with no case is ignored.
	 */
	@Override
	public void disMsg(Object obj, int what) {
		ModelData mModelData = (ModelData) obj;
		switch (what) {
		// Each case sets one label together with its code, so the shown text and the sent code
		// come from the same pick: 20 fills mTextView_4 and code_diqu, 2 fills mTextView_2 and
		// code_hangye, 6 fills mTextView_1 and code_xingzhi, and 58 fills mTextView_3 and
		// code_guimo.
		case 20:
			mTextView_4.setText(mModelData.getData());
			code_diqu = mModelData.getCode();
			break;
		case 2:
			mTextView_2.setText(mModelData.getData());
			code_hangye = mModelData.getCode();
			break;
		case 6:
			mTextView_1.setText(mModelData.getData());
			code_xingzhi = mModelData.getCode();
			break;
		case 58:
			mTextView_3.setText(mModelData.getData());
			code_guimo = mModelData.getCode();
			break;
		case F.HANGYE_ALL:
			// This case clears code_hangye but puts text in mTextView_2, so the label check on
			// save passes and an empty trade code is sent.
			code_hangye = "";
			mTextView_2.setText("所有行业");
			break;
		}
	}
	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("企业资料");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("保存");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run top to bottom and stop at the first failure, so one tap shows at
				// most one message; dataLoad(1) runs only when every check passes.
				if(AbStrUtil.isEmpty(mEditText_1.getText().toString().trim())){
					showToast("公司名不能为空");
				}else if(AbStrUtil.isEmpty(mEditText_2.getText().toString().trim())){
					showToast("详细地址不能为空");
				}else if(AbStrUtil.isEmpty(mEditText_3.getText().toString().trim())){
					showToast("公司网址不能为空");
				}else if(AbStrUtil.isEmpty(mEditText_4.getText().toString().trim())){
					showToast("公司简介不能为空");
				}else if(AbStrUtil.isEmpty(mEditText_5.getText().toString().trim())){
					showToast("联系人不能为空");
				}else if(AbStrUtil.isEmpty(mEditText_6.getText().toString().trim())){
					showToast("联系邮箱不能为空");
				}else if(AbStrUtil.isEmpty(mEditText_7.getText().toString().trim())){
					showToast("联系qq不能为空");
				}else if(AbStrUtil.isEmpty(mEditText_8.getText().toString().trim())){
					showToast("联系电话不能为空");
				}else if(AbStrUtil.isEmpty(mEditText_9.getText().toString().trim())){
					showToast("联系手机不能为空");
				}else if(mEditText_9.getText().toString().trim().length() != 11){
					showToast("联系手机位数应为11位");
				}else if(AbStrUtil.isEmpty(mEditText_10.getText().toString().trim())){
					showToast("联系地址不能为空");
				}else if(AbStrUtil.isEmpty(mTextView_1.getText().toString().trim())){
					showToast("公司性质不能为空");
				}else if(AbStrUtil.isEmpty(mTextView_2.getText().toString().trim())){
					showToast("所属行业不能为空");
				}else if(AbStrUtil.isEmpty(mTextView_3.getText().toString().trim())){
					showToast("公司规模不能为空");
				}else if(AbStrUtil.isEmpty(mTextView_4.getText().toString().trim())){
					showToast("所在地区不能为空");
				}else{
					dataLoad(1);
				}
				// Runs after the branch on every tap, whether a check failed or the save started.
				F.closeSoftKey(ActQiYeZiLiao.this);
			}
		});
	}
	@Override
	public void setOnclick() {
		mEditText_4.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The count is 150 minus the current length: with 40 characters it shows 110 in
				// red. afterTextChanged sets the same text again.
				mTextView.setText(Html.fromHtml("还可输入<font color=\"#FF0000\">" + (150 - mEditText_4.getText().length()) + "</font>字"));
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				mTextView.setText(Html.fromHtml("还可输入<font color=\"#FF0000\">" + (150 - mEditText_4.getText().length()) + "</font>字"));
			}
		});
		// The industry and area pickers open from their rows, and the nature and size pickers from
		// their labels; all four taps go to onClick.
		mLinearLayout_hangye.setOnClickListener(this);
		mLinearLayout_diqu.setOnClickListener(this);
		mTextView_1.setOnClickListener(this);
		mTextView_3.setOnClickListener(this);
	}
	@Override
	public void setData() {
		// Type 0 is the profile load; type 1, started only from the save button, is the save.
		dataLoad(0);
	}
	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Keys and values pair by position; the uid is the "UID" entry of the stored user
			// info, or "" when that entry is absent.
			loadData(F.TYPE, F.HOU_COMPANY, new String[]{"act","uid"}, new String[]{"company_profile",F.getUserInfo(getApplicationContext()).getString("UID", "")}, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelQiYeZiLiao mModelQiYeZiLiao = new Gson().fromJson(content, ModelQiYeZiLiao.class);
					// A stored name equal to "我的职位" is not copied into mEditText_1, so the
					// empty-name check on save applies to it.
					if(!mModelQiYeZiLiao.getCompanyname().equals("我的职位")){
						mEditText_1.setText(mModelQiYeZiLiao.getCompanyname());
					}
					mTextView_2.setText(mModelQiYeZiLiao.getTrade_cn());
					mTextView_3.setText(mModelQiYeZiLiao.getScale_cn());
					mTextView_4.setText(mModelQiYeZiLiao.getDistrict_cn());
					mTextView_1.setText(mModelQiYeZiLiao.getNature_cn());
					code_diqu = mModelQiYeZiLiao.getSdistrict();
					code_hangye = mModelQiYeZiLiao.getTrade();
					code_xingzhi = mModelQiYeZiLiao.getNature();
					code_guimo = mModelQiYeZiLiao.getScale();
					mEditText_2.setText(mModelQiYeZiLiao.getStreet_cn());
					mEditText_3.setText(mModelQiYeZiLiao.getWebsite());
					// Setting this field fires the watcher, so the counter matches the loaded
					// text.
					mEditText_4.setText(mModelQiYeZiLiao.getContents());
					mEditText_5.setText(mModelQiYeZiLiao.getContact());
					mEditText_6.setText(mModelQiYeZiLiao.getEmail());
					mEditText_7.setText(mModelQiYeZiLiao.getQq());
					mEditText_8.setText(mModelQiYeZiLiao.getTelephone());
					mEditText_9.setText(mModelQiYeZiLiao.getMobile());
					mEditText_10.setText(mModelQiYeZiLiao.getAddress());
				}
			});
			break;
		case 1:
			// The 16 keys and 16 values pair by index, so a key added or moved must be matched at
			// the same place in the value array. nature, trade, scale and district take the code
			// fields; the other fields take trimmed edit text.
			loadData(F.TYPE, F.HOU_COMPANY, new String[]{"act", "uid", "companyname", "nature", "trade", "scale", "district", "street", "website", "contents", "contact", "email", "qq", "telephone", "mobile", "address"},
					new String[]{"company_profile_save", F.getUserInfo(getApplicationContext()).getString("UID", ""), 
							mEditText_1.getText().toString().trim(), code_xingzhi, code_hangye, code_guimo, code_diqu, 
							mEditText_2.getText().toString().trim(), mEditText_3.getText().toString().trim(), mEditText_4.getText().toString().trim(), 
							mEditText_5.getText().toString().trim(), mEditText_6.getText().toString().trim(), mEditText_7.getText().toString().trim(), 
							mEditText_8.getText().toString().trim(),mEditText_9.getText().toString().trim(),mEditText_10.getText().toString().trim()}, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);
						// Only flag 1 shows success and closes the screen; any other number shows
						// the failure message and keeps it open. A body without flag, or one that
						// is not JSON, shows nothing and only prints the stack trace.
						if(mJSONObject.has("flag")){
							switch (mJSONObject.getInt("flag")) {
							case 1:
								showToast("保存成功");
								finish();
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mLinearLayout_hangye:
			// Pickers are started with plain startActivity and no result is read here; labels and
			// codes change only in disMsg and the load.
			startActivity(new Intent(this, ActHangYeXuanZe.class).putExtra("from", "ActQiYeZiLiao"));
			break;
		case R.id.mTextView_1:
			// The nature and size taps open the same screen and differ only in the "from" extra.
			startActivity(new Intent(this, ActPublicList.class).putExtra("fromclass", "ActQiYeZiLiao").putExtra("from", "gongsixingzhi"));
			break;
		case R.id.mTextView_3:
			startActivity(new Intent(this, ActPublicList.class).putExtra("fromclass", "ActQiYeZiLiao").putExtra("from", "gongsiguimo"));
			break;
		case R.id.mLinearLayout_diqu:
			startActivity(new Intent(this, ActAddressListFa.class).putExtra("from", "ActQiYeZiLiao"));
			break;
		}
	}
	
}
