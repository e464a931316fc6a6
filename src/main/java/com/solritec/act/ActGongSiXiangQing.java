/*
 * Shows one company's profile, fetched with the "id" extra through dataLoad type 0 against
 * F.HOU_INDEX. The reply fills the text views, and the introduction is rendered from HTML. Tapping
 * the address opens BaseMapDemo with the company's coordinates. Tapping the all-jobs row opens
 * ActGongSiZhiWei with the same company id.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.map.BaseMapDemo;
import com.solritec.model.ModelGongSiDetail;
import com.solritec.view.Headlayout;

public class ActGongSiXiangQing extends ActBase{
	private Headlayout mHeadlayout;

	@AbIocView(id=R.id.mTextView_coname)
	private TextView mTextView_coname;
	@AbIocView(id=R.id.mTextView_xingzhi)
	private TextView mTextView_xingzhi;
	@AbIocView(id=R.id.mTextView_guimo)
	private TextView mTextView_guimo;
	@AbIocView(id=R.id.mTextView_hangye)
	private TextView mTextView_hangye;
	@AbIocView(id=R.id.mTextView_dizhi)
	private TextView mTextView_dizhi;
	@AbIocView(id=R.id.mTextView_jianjie)
	private TextView mTextView_jianjie;
	@AbIocView(id=R.id.mTextView_lianxiren)
	private TextView mTextView_lianxiren;
	@AbIocView(id=R.id.mTextView_youxiang)
	private TextView mTextView_youxiang;
	@AbIocView(id=R.id.mTextView_phone)
	private TextView mTextView_phone;
	@AbIocView(id=R.id.mTextView_lianxidizhi)
	private TextView mTextView_lianxidizhi;
	
	@AbIocView(id=R.id.mRelativeLayout_suoyou)
	private RelativeLayout mRelativeLayout_suoyou;
	
	private String company_uid="";
	private String id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_gongsixiangqing);
		// Both fields take the same extra. id is sent in the request, and company_uid is passed on
		// to the jobs list. The "" initializer is replaced by whatever the extra holds.
		company_uid=id=getIntent().getStringExtra("id");
		initView();
		setOnclick();
		setData();
	}
	@Override
	public void initView() {
		mHeadlayout=(Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("公司详情");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}
	@Override
	public void setOnclick() {
		// The activity handles this row's tap itself, in onClick below.
		mRelativeLayout_suoyou.setOnClickListener(this);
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
			loadData(F.TYPE,F.HOU_INDEX,new String[]{"act","company_uid"}, new String[]{"company_profile",id}, new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					// This is final so the address click listener created below can still read it.
					final ModelGongSiDetail mModelGongSiDetail=new Gson().fromJson(content, ModelGongSiDetail.class);
					mTextView_coname.setText(mModelGongSiDetail.getCompanyname());
					mTextView_xingzhi.setText(mModelGongSiDetail.getNature_cn());
					mTextView_guimo.setText(mModelGongSiDetail.getScale_cn());
					mTextView_hangye.setText(mModelGongSiDetail.getTrade_cn());
					mTextView_dizhi.setText(mModelGongSiDetail.getStreet_cn());
					// The contents field holds HTML markup, so it goes through Html.fromHtml
					// rather than being shown as raw text.
					mTextView_jianjie.setText(Html.fromHtml(mModelGongSiDetail.getContents()));
					mTextView_lianxiren.setText("联系人："+mModelGongSiDetail.getContact());
					mTextView_youxiang.setText("联系邮箱："+mModelGongSiDetail.getEmail());
					mTextView_phone.setText("联系手机："+mModelGongSiDetail.getMobile());
					mTextView_lianxidizhi.setText("联系地址："+mModelGongSiDetail.getAddress());
					// The listener is attached only after a successful load, so before that a tap
					// on the address does nothing.
					mTextView_dizhi.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// open the map only when coordinates are present
							if(!mModelGongSiDetail.getPosition().getLng().equals("")){
							// Longitude is passed as "x" and latitude as "y".
							startActivity(new Intent(ActGongSiXiangQing.this,BaseMapDemo.class).
									putExtra("x", mModelGongSiDetail.getPosition().getLng()).
									putExtra("y", mModelGongSiDetail.getPosition().getLat()));
							}else{
								showToast("经纬度值为空");
							}
						}
					});
				}
			});
			break;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mRelativeLayout_suoyou:
			// FLAG_ACTIVITY_CLEAR_TOP means that if ActGongSiZhiWei is already in the task, the
			// activities above it are cleared instead of another copy being stacked.
			startActivity(new Intent(this, ActGongSiZhiWei.class).putExtra("company_uid", company_uid).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			break;
		}
	}

}
