/*
 * Follows a job posting through publishing. If no id arrives in the Intent, the posting is created
 * on the server; otherwise the screen loads which of its three parts are complete: basic info, job
 * requirements and contact. A successful create stores the returned id and notifies the handler
 * under ActQiYeZhongXin, and a failed create closes the screen. The id is passed to every section
 * screen, and any disMsg call reloads the completion state.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelFaBuZhiWeiZhen;
import com.solritec.view.Headlayout;

public class ActFaBuZhiWei extends ActBase {
	

	@AbIocView(id = R.id.mRelativeLayout_jibenxinxi)
	private RelativeLayout mRelativeLayout_jibenxinxi;
	@AbIocView(id = R.id.mRelativeLayout_lianxifangshi)
	private RelativeLayout mRelativeLayout_lianxifangshi;
	@AbIocView(id = R.id.mRelativeLayout_zhiweiyaoqiu)
	private RelativeLayout mRelativeLayout_zhiweiyaoqiu;


	@AbIocView(id = R.id.mTextView_jiben)
	private TextView mTextView_jiben;
	@AbIocView(id = R.id.mTextView_zhiwei)
	private TextView mTextView_zhiwei;
	@AbIocView(id = R.id.mTextView_lianxi)
	private TextView mTextView_lianxi;




	private Headlayout mHeadlayout;
	
	/**
	 * Server id of the posting, held as a string. It is null if the Intent lacks the extra, and is
	 * set from the create reply by appending "" to getId().
	 */
	private String id="";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_fabuzhiwei);
		
		id=getIntent().getStringExtra("id");
		
		if(!AbStrUtil.isEmpty(id))
			dataLoad(1);
		else
			dataLoad(0);
		
		
		initView();
		setOnclick();  
		setData();
	}
	
	@Override
	public void disMsg(Object object, int id) {
		// The message object and id are ignored, so every message triggers the status load.
		dataLoad(1);
	}
	
	@Override
	public void initView() {

		mHeadlayout = (Headlayout)findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("发布职位");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();

	}

	@Override
	public void setOnclick() {

		mRelativeLayout_jibenxinxi.setOnClickListener(this);
		mRelativeLayout_lianxifangshi.setOnClickListener(this);
		mRelativeLayout_zhiweiyaoqiu.setOnClickListener(this);
	}

	@Override
	public void setData() {



	}
	@Override
	public void dataLoad(int position) {
		super.dataLoad(position);
		switch (position) {
		case 0:// 创建
			// Posts act jobs_create with the stored UID and no pid, which creates a new posting.
			loadData( F.TYPE, F.HOU_COMPANY,
					new String[] { "act", "uid" },
					new String[] { "jobs_create",
							F.getUserInfo(getApplicationContext()).getString("UID","") },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelFaBuZhiWeiZhen mModelFaBuZhiWeiZhen=new Gson().fromJson(content, ModelFaBuZhiWeiZhen.class);
							// Any flag other than 1 closes the screen without a message. On
							// success the id is stored but the labels are not refreshed until a
							// later status load.
							if(mModelFaBuZhiWeiZhen.getFlag()==1){
								id=mModelFaBuZhiWeiZhen.getId()+"";
							
							if(F.mHandlers.containsKey("ActQiYeZhongXin"))
							F.mHandlers.get("ActQiYeZhongXin").sent(null,0);
							}else{
								finish();
							}
						}
					});
			break;

		case 1:
			// Sends the same act, jobs_create, adding the id as pid, and reads the reply with the
			// same model class as the create call.
			loadData( F.TYPE, F.HOU_COMPANY,
					new String[] { "act", "uid","pid" },
					new String[] { "jobs_create",
							F.getUserInfo(getApplicationContext()).getString("UID","") ,id},
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelFaBuZhiWeiZhen mModelFaBuZhiWeiZhen=new Gson().fromJson(content, ModelFaBuZhiWeiZhen.class);
							
							// Labels change only when the reply flag is 1; otherwise the current
							// labels stay. Each part flag of exactly 1 shows 完整 in green, and any
							// other value shows 不完整 in ju; for example, contact 0 turns the
							// contact label ju.
							if(mModelFaBuZhiWeiZhen.getFlag()==1){
								if(mModelFaBuZhiWeiZhen.getBasic()==1){
									mTextView_jiben.setText("完整");
									mTextView_jiben.setTextColor(getResources().getColor(R.color.green));
								}else{
									mTextView_jiben.setText("不完整");
									mTextView_jiben.setTextColor(getResources().getColor(R.color.ju));
								}
								
								if(mModelFaBuZhiWeiZhen.getIntention()==1){
									mTextView_zhiwei.setText("完整");
									mTextView_zhiwei.setTextColor(getResources().getColor(R.color.green));
								}else{
									mTextView_zhiwei.setText("不完整");
									mTextView_zhiwei.setTextColor(getResources().getColor(R.color.ju));
								}
								
								if(mModelFaBuZhiWeiZhen.getContact()==1){
									mTextView_lianxi.setText("完整");
									mTextView_lianxi.setTextColor(getResources().getColor(R.color.green));
								}else{
									mTextView_lianxi.setText("不完整");
									mTextView_lianxi.setTextColor(getResources().getColor(R.color.ju));
								}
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

		// Each section screen gets the posting id under the extra key "id", whether or not a
		// create has yet returned one.
		switch (v.getId()) {		
		case R.id.mRelativeLayout_jibenxinxi:
			startActivity(new Intent(ActFaBuZhiWei.this,
					ActQiYeJiBenXinXi.class).putExtra("id", id));
			break;
		case R.id.mRelativeLayout_zhiweiyaoqiu:
			startActivity(new Intent(ActFaBuZhiWei.this,
					ActZhiWeiYaoQiu.class).putExtra("id", id));
			break;
		case R.id.mRelativeLayout_lianxifangshi:
			startActivity(new Intent(ActFaBuZhiWei.this,
					ActLianXiFangShi.class).putExtra("id", id));
			break;
		default:
			break;
		}

	}

	

}
