/*
 * Job search form whose choices build one EntityZhiWeiSouSuo. The district, category and industry
 * rows open picker screens with "from" set to "ActZhiWeiSouSuo", and the date row opens its picker
 * with no extra. Choices arrive through disMsg, which stores the codes in the entity and shows the
 * label in the matching row. The search button and the jinji row send the entity to
 * ActSouSuoZhiWeiJieGuo with emergency "" or "1" and the trimmed keyword; the zuixin row sends
 * only a "from" extra.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.entity.EntityZhiWeiSouSuo;
import com.solritec.model.ModelData;
import com.solritec.view.Headlayout;

public class ActZhiWeiSouSuo extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mEditText_sousuo) private EditText mEditText_sousuo;
	@AbIocView(id = R.id.mButton_sousuo) private Button mButton_sousuo;

	@AbIocView(id = R.id.mTextView_zhiwei) private TextView mTextView_zhiwei;
	@AbIocView(id = R.id.mTextView_hangye) private TextView mTextView_hangye;
	@AbIocView(id = R.id.mTextView_riqi) private TextView mTextView_riqi;
	@AbIocView(id = R.id.mTextView_diqu) private TextView mTextView_diqu;
	@AbIocView(id = R.id.mLinearLayout_jinji) private LinearLayout mLinearLayout_jinji;
	@AbIocView(id = R.id.mLinearLayout_zuixin) private LinearLayout mLinearLayout_zuixin;
	@AbIocView(id = R.id.mLinearLayout_diqu) private LinearLayout mLinearLayout_diqu;
	@AbIocView(id = R.id.mLinearLayout_hangye) private LinearLayout mLinearLayout_hangye;
	@AbIocView(id = R.id.mLinearLayout_zhiwei) private LinearLayout mLinearLayout_zhiwei;
	@AbIocView(id = R.id.mLinearLayout_faburiqi) private LinearLayout mLinearLayout_faburiqi;

	/**
	 * The one entity collects choices across several picker returns and is never reset, so earlier
	 * choices stay in every later search; putExtra here needs it to be Serializable or Parcelable.
	 */
	private EntityZhiWeiSouSuo mEntityZhiWeiSouSuo = new EntityZhiWeiSouSuo();
	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_zhiweisousuo);
		initView();
		setOnclick();
		setData();
	}
	
	@Override
	public void disMsg(Object obj, int what) {//处理返回的数据
		ModelData mModelData = (ModelData)obj;
		switch (what) {
		// District is two-level: code_big goes to district and code goes to sdistrict, mirroring
		// category and subclass below.
		case 20://地区
			mEntityZhiWeiSouSuo.setDistrict(mModelData.getCode_big());
			mEntityZhiWeiSouSuo.setSdistrict(mModelData.getCode());
			mTextView_diqu.setText(mModelData.getData());
			break;
		case 0://职位类别
			mEntityZhiWeiSouSuo.setCategory(mModelData.getCode_big());
			mEntityZhiWeiSouSuo.setSubclass(mModelData.getCode());
			mTextView_zhiwei.setText(mModelData.getData());
			break;
		// Industry is one-level: only getCode is stored, in trade.
		case 2://行业
			mEntityZhiWeiSouSuo.setTrade(mModelData.getCode());
			mTextView_hangye.setText(mModelData.getData());
			break;
		case 4://发布日期
			mEntityZhiWeiSouSuo.setSettr(mModelData.getCode());
			mTextView_riqi.setText(mModelData.getData());
			break;
		// The "all" cases store empty strings instead of codes and put fixed text in the row.
		case F.HANGYE_ALL://行业不限
			mEntityZhiWeiSouSuo.setTrade("");
			mTextView_hangye.setText("所有行业");
			break;
		case F.ZHIWEI_ALL://职位不限
			mEntityZhiWeiSouSuo.setCategory("");
			mEntityZhiWeiSouSuo.setSubclass("");
			mTextView_zhiwei.setText("所有职位");
			break;
		}
	}

	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("职位搜索");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	public void setOnclick() {
		mButton_sousuo.setOnClickListener(this);
		mLinearLayout_jinji.setOnClickListener(this);
		mLinearLayout_zuixin.setOnClickListener(this);
		mLinearLayout_diqu.setOnClickListener(this);
		mLinearLayout_hangye.setOnClickListener(this);
		mLinearLayout_zhiwei.setOnClickListener(this);
		mLinearLayout_faburiqi.setOnClickListener(this);
	}

	/**
	 * Empty: nothing is loaded ahead, and the form starts from a new entity.
	 */
	public void setData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mLinearLayout_zhiwei://职位
			startActivity(new Intent(ActZhiWeiSouSuo.this, ActZhiNengXuanZe.class).putExtra("from", "ActZhiWeiSouSuo"));
			break;
		case R.id.mLinearLayout_hangye://行业
			startActivity(new Intent(ActZhiWeiSouSuo.this, ActHangYeXuanZe.class).putExtra("from", "ActZhiWeiSouSuo"));
			break;
		case R.id.mLinearLayout_diqu://地区
			startActivity(new Intent(ActZhiWeiSouSuo.this, ActAddressListFa.class).putExtra("from", "ActZhiWeiSouSuo"));
			break;
		case R.id.mButton_sousuo://搜索
			// Emergency is reset to "" so that an earlier jinji search cannot carry "1" into a
			// plain search.
			mEntityZhiWeiSouSuo.setEmergency("");
			mEntityZhiWeiSouSuo.setKey(mEditText_sousuo.getText().toString().trim());
			startActivity(new Intent(ActZhiWeiSouSuo.this, ActSouSuoZhiWeiJieGuo.class)
			.putExtra("mEntityZhiWeiSouSuo", mEntityZhiWeiSouSuo));
			break;
		case R.id.mLinearLayout_faburiqi://发布日期
			startActivity(new Intent(ActZhiWeiSouSuo.this, ActRiQiXuanZe.class));
			break;
		case R.id.mLinearLayout_zuixin://最新职位
			// Only "from" = "zuixin" is sent; keyword and picker choices are not passed on this
			// path.
			startActivity(new Intent(ActZhiWeiSouSuo.this, ActSouSuoZhiWeiJieGuo.class).putExtra("from", "zuixin"));
			break;
		case R.id.mLinearLayout_jinji://紧急职位
			// Same path as the search button except that emergency is set to "1"; the keyword is
			// read again here, so the current text is used.
			mEntityZhiWeiSouSuo.setEmergency("1");
			mEntityZhiWeiSouSuo.setKey(mEditText_sousuo.getText().toString().trim());
			startActivity(new Intent(ActZhiWeiSouSuo.this, ActSouSuoZhiWeiJieGuo.class)
					.putExtra("mEntityZhiWeiSouSuo", mEntityZhiWeiSouSuo));
			break;
		default:
			break;
		}
	}

}
