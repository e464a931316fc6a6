/*
 * Filter form for a search. Each row launches a picker screen with extras naming the list to show
 * and this screen as the caller. disMsg takes a ModelData per what code, writes its label into the
 * row's TextView and its code into mEntityZhiWeiSouSuo. The header's right button closes the form
 * and hands the accumulated entity to the handler registered as "ActSouSuoZhiWeiJieGuo" with what
 * 0, so any filter never picked keeps the entity's initial value.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.entity.EntityZhiWeiSouSuo;
import com.solritec.model.ModelData;
import com.solritec.view.Headlayout;

public class ActShaiXuan extends ActBase {

	@AbIocView(id = R.id.mLinearLayout_time)
	private LinearLayout mLinearLayout_time;
	@AbIocView(id = R.id.mLinearLayout_education)
	private LinearLayout mLinearLayout_education;
	@AbIocView(id = R.id.mLinearLayout_hangye)
	private LinearLayout mLinearLayout_hangye;
	@AbIocView(id = R.id.mLinearLayout_diqu)
	private LinearLayout mLinearLayout_diqu;
	@AbIocView(id = R.id.mLinearLayout_wage)
	private LinearLayout mLinearLayout_wage;
	@AbIocView(id = R.id.mLinearLayout_guimo)
	private LinearLayout mLinearLayout_guimo;
	@AbIocView(id = R.id.mLinearLayout_xingzhi)
	private LinearLayout mLinearLayout_xingzhi;
	@AbIocView(id = R.id.mLinearLayout_leixing)
	private LinearLayout mLinearLayout_leixing;

	@AbIocView(id = R.id.mTextView_time)
	private TextView mTextView_time;
	@AbIocView(id = R.id.mTextView_education)
	private TextView mTextView_education;
	@AbIocView(id = R.id.mTextView_hangye)
	private TextView mTextView_hangye;
	@AbIocView(id = R.id.mTextView_diqu)
	private TextView mTextView_diqu;
	@AbIocView(id = R.id.mTextView_wage)
	private TextView mTextView_wage;
	@AbIocView(id = R.id.mTextView_guimo)
	private TextView mTextView_guimo;
	@AbIocView(id = R.id.mTextView_xingzhi)
	private TextView mTextView_xingzhi;
	@AbIocView(id = R.id.mTextView_leixing)
	private TextView mTextView_leixing;

	private Headlayout mHeadlayout;
	
	/**
	 * Collects the chosen filter codes across picks; this single instance is what the done button
	 * sends.
	 */
	private EntityZhiWeiSouSuo mEntityZhiWeiSouSuo = new EntityZhiWeiSouSuo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_shaixuan);

		initView();
		setOnclick();
		setData();
	}

	@Override
	public void disMsg(Object obj, int what) {
		// The cast happens before the switch for every what, although the F.HANGYE_ALL branch
		// never reads mModelData.
		ModelData mModelData = (ModelData) obj;
		
		
		// The what value picks the target: 1 education, 2 trade, 6 compay_type, 7 settr, 20 the
		// district pair, 57 wage, 58 scale, 59 nature. Any other value leaves the form unchanged.
		switch (what) {
		case 1:
			mTextView_education.setText(mModelData.getData());
			mEntityZhiWeiSouSuo.setEducation(mModelData.getCode());
			break;
		case 2:
			mEntityZhiWeiSouSuo.setTrade(mModelData.getCode());
			mTextView_hangye.setText(mModelData.getData());
			break;
		case 6:
			mTextView_xingzhi.setText(mModelData.getData());
			mEntityZhiWeiSouSuo.setCompay_type(mModelData.getCode());
			break;
		case 7:
			mTextView_time.setText(mModelData.getData());
			
			mEntityZhiWeiSouSuo.setSettr(mModelData.getCode());
			break;
		case 20:
			mTextView_diqu.setText(mModelData.getData());
			
			// A region pick fills two fields: getCode_big goes to district and getCode goes to
			// sdistrict.
			mEntityZhiWeiSouSuo.setDistrict(mModelData.getCode_big());
			mEntityZhiWeiSouSuo.setSdistrict(mModelData.getCode());
			break;
		case 57:
			mTextView_wage.setText(mModelData.getData());
			
			mEntityZhiWeiSouSuo.setWage(mModelData.getCode());
			break;
		case 58:
			mTextView_guimo.setText(mModelData.getData());
			
			mEntityZhiWeiSouSuo.setScale(mModelData.getCode());
			break;
		case 59:
			mTextView_leixing.setText(mModelData.getData());
			
			mEntityZhiWeiSouSuo.setNature(mModelData.getCode());
			break;
		// Clears the trade filter to an empty string and shows a fixed label instead of a picked
		// one; it needs no data from obj.
		case F.HANGYE_ALL:
			mEntityZhiWeiSouSuo.setTrade("");
			mTextView_hangye.setText("所有行业");
			break;
		}
	}
	
	@Override
	public void initView() {

		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("筛选");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		// The right button is relabelled here as the done action.
		mHeadlayout.getBtn_right().setText("完成");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Closing first does not stop this listener; the entity is still sent below.
				finish();

				F.mHandlers.get("ActSouSuoZhiWeiJieGuo").sent(mEntityZhiWeiSouSuo,
						0);
			}
		});
	}

	@Override
	public void setOnclick() {
		mLinearLayout_time.setOnClickListener(this);
		mLinearLayout_education.setOnClickListener(this);
		mLinearLayout_hangye.setOnClickListener(this);
		mLinearLayout_diqu.setOnClickListener(this);
		mLinearLayout_wage.setOnClickListener(this);
		mLinearLayout_guimo.setOnClickListener(this);
		mLinearLayout_xingzhi.setOnClickListener(this);
		mLinearLayout_leixing.setOnClickListener(this);
	}

	/**
	 * Nothing is preloaded; each row keeps its layout text until a pick arrives in disMsg.
	 */
	@Override
	public void setData() {

	}

	@Override
	public void onClick(View v) {
		Intent mIntent;

		switch (v.getId()) {
		case R.id.mLinearLayout_time:
			// ActPublicList gets two extras: "fromclass" names this screen and "from" names which
			// list to show, here ShaiXuanShiJian. The other ActPublicList rows differ only in that
			// second value.
			mIntent = new Intent(this, ActPublicList.class).putExtra("fromclass", "ActShaiXuan").putExtra(
					"from", "ShaiXuanShiJian");
			startActivity(mIntent);
			break;
		case R.id.mLinearLayout_education:
			mIntent = new Intent(this, ActPublicList.class).putExtra("fromclass", "ActShaiXuan").putExtra(
					"from", "xueli");
			startActivity(mIntent);
			break;
		case R.id.mLinearLayout_diqu:
			// The region and industry pickers are separate screens and take only "from", set to
			// this screen's name.
			mIntent = new Intent(this, ActAddressListFa.class).putExtra("from",
					"ActShaiXuan");
			startActivity(mIntent);
			break;
		case R.id.mLinearLayout_hangye:
			mIntent = new Intent(this, ActHangYeXuanZe.class).putExtra("from",
					"ActShaiXuan");
			startActivity(mIntent);
			break;
		case R.id.mLinearLayout_wage:
			mIntent = new Intent(this, ActPublicList.class).putExtra("fromclass", "ActShaiXuan").putExtra(
					"from", "gongzifanwei");
			startActivity(mIntent);
			break;
		case R.id.mLinearLayout_guimo:
			mIntent = new Intent(this, ActPublicList.class).putExtra("fromclass", "ActShaiXuan").putExtra(
					"from", "gongsiguimo");
			startActivity(mIntent);
			break;
		case R.id.mLinearLayout_xingzhi:
			mIntent = new Intent(this, ActPublicList.class).putExtra("fromclass", "ActShaiXuan").putExtra(
					"from", "gongsixingzhi");
			startActivity(mIntent);
			break;
		case R.id.mLinearLayout_leixing:
			mIntent = new Intent(this, ActPublicList.class).putExtra("fromclass", "ActShaiXuan").putExtra(
					"from", "gongzuoleixing");
			startActivity(mIntent);
			break;
		}
	}

}
