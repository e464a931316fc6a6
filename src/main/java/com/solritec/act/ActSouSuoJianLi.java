/*
 * Collects a résumé search from a typed keyword plus a job, area and experience chosen in picker
 * screens. Picker results arrive in disMsg and are kept in code fields. Only when the search
 * button is tapped are those codes copied into a ModelSouEntity, which is passed to
 * ActSouSuoJianLiJieGuo as an intent extra. A separate row opens the same results screen with a
 * "zuixin" tag instead of an entity.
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
import com.solritec.model.ModelData;
import com.solritec.model.ModelSouEntity;
import com.solritec.view.Headlayout;

public class ActSouSuoJianLi extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mEditText)
	private EditText mEditText;
	@AbIocView(id = R.id.mLinearLayout_diqu)
	private LinearLayout mLinearLayout_diqu;
	@AbIocView(id = R.id.mTextView_diqu)
	private TextView mTextView_diqu;
	@AbIocView(id = R.id.mLinearLayout_zhiwei)
	private LinearLayout mLinearLayout_zhiwei;
	@AbIocView(id = R.id.mTextView_zhiwei)
	private TextView mTextView_zhiwei;
	@AbIocView(id = R.id.mLinearLayout_jinyan)
	private LinearLayout mLinearLayout_jinyan;
	@AbIocView(id = R.id.mTextView_jinyan)
	private TextView mTextView_jinyan;
	@AbIocView(id = R.id.mButton_sousuo)
	private Button mButton_sousuo;
	@AbIocView(id = R.id.mLinearLayout_zuixin)
	private LinearLayout mLinearLayout_zuixin;

	/**
	 * Filled only at search time. Because putExtra stores it in the intent, ModelSouEntity must be
	 * Serializable or Parcelable.
	 */
	private ModelSouEntity mModelSouEntity = new ModelSouEntity();

	/**
	 * Codes from the pickers. Each stays null until its picker returns, and null is what goes into
	 * the entity for any criterion never chosen.
	 */
	private String code_zhiwei,code_diqu,code_jinyan,code_zhiweibig,code_diqu_diqubig;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_soousuojianli);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void disMsg(Object object, int what) {
		ModelData mModelData = (ModelData) object;
		// Code 0 is a job (child code plus its big category), 2 is experience, and 20 is district
		// (code plus big code). F.ZHIWEI_ALL clears the job choice.
		switch (what) {
		case 0:
			 mTextView_zhiwei.setText(mModelData.getData());
			 code_zhiwei = mModelData.getCode();
			 code_zhiweibig = mModelData.getCode_big();
			break;
		case 2:
			mTextView_jinyan.setText(mModelData.getData());
			code_jinyan = mModelData.getCode();
			break;
		case 20:
			mTextView_diqu.setText(mModelData.getData());
			code_diqu = mModelData.getCode();
			code_diqu_diqubig = mModelData.getCode_big();
			break;
		case F.ZHIWEI_ALL:
			// Sets an explicit empty job and category, unlike the null left when no job was ever
			// picked, and puts the label back to all jobs.
			code_zhiwei = "";
			code_zhiweibig = "";
			mTextView_zhiwei.setText("所有职位");
		default:
			break;
		}
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("搜索简历");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		// All five views share this activity as their listener, so onClick tells them apart by id.
		mButton_sousuo.setOnClickListener(this);
		mLinearLayout_diqu.setOnClickListener(this);
		mLinearLayout_zhiwei.setOnClickListener(this);
		mLinearLayout_jinyan.setOnClickListener(this);
		mLinearLayout_zuixin.setOnClickListener(this);
	}

	@Override
	public void setData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mLinearLayout_diqu:
			// Area and job pickers get only a "from" tag naming this screen, while the experience
			// list also gets "fromclass".
			startActivity(new Intent(ActSouSuoJianLi.this,
					ActAddressListFa.class).putExtra("from", "ActSouSuoJianLi"));
			break;
		case R.id.mLinearLayout_jinyan:
			startActivity(new Intent(ActSouSuoJianLi.this, ActPublicList.class)
					.putExtra("fromclass", "ActSouSuoJianLi").putExtra("from",
							"gongzuojinyan"));
			break;
		case R.id.mLinearLayout_zhiwei:
			startActivity(new Intent(ActSouSuoJianLi.this, ActZhiNengXuanZe.class)
					.putExtra("from", "ActSouSuoJianLi"));
			break;

		case R.id.mButton_sousuo:
			// The keyword is sent untrimmed. District gets the big code and sdistrict the child
			// code, and category and subclass are filled the same way for the job.
			mModelSouEntity.setKey(mEditText.getText().toString());
			mModelSouEntity.setDistrict(code_diqu_diqubig);
			mModelSouEntity.setSdistrict(code_diqu);
			mModelSouEntity.setCategory(code_zhiweibig);
			mModelSouEntity.setSubclass(code_zhiwei);
			mModelSouEntity.setExperience(code_jinyan);
			// The same entity instance is reused, so each search overwrites the values set by the
			// previous one.
			startActivity(new Intent(ActSouSuoJianLi.this, ActSouSuoJianLiJieGuo.class).
					putExtra("mModelSouEntity", mModelSouEntity));
			break;
		case R.id.mLinearLayout_zuixin:
			// Passes no entity, only the "zuixin" tag.
			startActivity(new Intent(ActSouSuoJianLi.this, ActSouSuoJianLiJieGuo.class).
					putExtra("from", "zuixin"));
		default:
			break;
		}
	}
}
