/*
 * Shows how complete each of a resume's four sections is, and opens the screens that edit, rename
 * or preview that resume. When the Intent carries a pid, start-up loads its status with
 * dataLoad(1); otherwise dataLoad(0) first creates a new resume on the server and keeps the
 * returned pid and title. Those two fields are passed with every later request and every screen
 * this one starts. disMsg lets other code replace the title (id 0) or ask for a status reload (id
 * 1).
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelCreatJianLi;
import com.solritec.model.ModelZhenCreatJianLi;
import com.solritec.view.Headlayout;

public class ActCreateJianLi extends ActBase {
	
	
	@AbIocView(id = R.id.mRelativeLayout_jibenxinxi)
	private RelativeLayout mRelativeLayout_jibenxinxi;
	@AbIocView(id = R.id.mRelativeLayout_qiuzhiyixiang)
	private RelativeLayout mRelativeLayout_qiuzhiyixiang;
	@AbIocView(id = R.id.mRelativeLayout_gongzuojingli)
	private RelativeLayout mRelativeLayout_gongzuojingli;
	@AbIocView(id = R.id.mRelativeLayout_ziwojieshao)
	private RelativeLayout mRelativeLayout_ziwojieshao;
	@AbIocView(id = R.id.mTextView_jibenxinxi)
	private TextView mTextView_jibenxinxi;
	@AbIocView(id = R.id.mTextView_qiuzhiyixiang)
	private TextView mTextView_qiuzhiyixiang;
	@AbIocView(id = R.id.mTextView_jinli)
	private TextView mTextView_jingli;
	@AbIocView(id = R.id.mTextView_ziwojieshao)
	private TextView mTextView_ziwojieshao;
	@AbIocView(id = R.id.mButton_xiugai)
	private Button mButton_xiugai;
	@AbIocView(id = R.id.mButton_yulan)
	private Button mButton_yulan;
	
	
	@AbIocView(id = R.id.mTextView_myj)
	private TextView mTextView_myj;
	
	private Headlayout mHeadlayout;
	
	/**
	 * Server id of the resume. It starts empty, is replaced by the Intent extra (null when the
	 * extra is missing) and later by the pid from a successful create. The three section clicks
	 * that test it do nothing while it is empty.
	 */
	private String pid="";
	
	
	/**
	 * Resume name. It is shown in mTextView_myj and passed to the rename and preview screens, and
	 * is updated by the Intent, a create reply or a disMsg id 0 message.
	 */
	String title;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_createjianli);
		
		// Read before dataLoad runs, because the choice between creating and loading depends on
		// it.
		pid=getIntent().getStringExtra("pid");
		title=getIntent().getStringExtra("title");
		form=getIntent().getStringExtra("form");
		

		if(!AbStrUtil.isEmpty(pid))
			dataLoad(1);
		else
			dataLoad(0);
		
		initView();
		setOnclick();  
		setData();
	}
	/**
	 * Only whether it is null matters: a non-null value makes a successful create notify the
	 * handler stored under ActGeRenZhongXin.
	 */
	private String form;
	@Override
	public void disMsg(Object object, int id) {

		switch (id) {
		case 0:
			title=object.toString();
			mTextView_myj.setText(title);
			break;
		case 1:
			dataLoad(1);
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void initView() {

		mHeadlayout = (Headlayout)findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("创建简历");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();

	}

	@Override
	public void setOnclick() {

		mRelativeLayout_gongzuojingli.setOnClickListener(this);
		mRelativeLayout_jibenxinxi.setOnClickListener(this);
		mButton_xiugai.setOnClickListener(this);
		mButton_yulan.setOnClickListener(this);
		mRelativeLayout_qiuzhiyixiang.setOnClickListener(this);
		mRelativeLayout_ziwojieshao.setOnClickListener(this);
	}

	@Override
	public void setData() {
		

	}
	@Override
	public void dataLoad(int position) {
		super.dataLoad(position);
		switch (position) {
		case 0:// 创建
			loadData( F.TYPE, F.HOU_PERSONAL,
					new String[] { "act", "uid" },
					new String[] { "resume_create",
							F.getUserInfo(getApplicationContext()).getString("UID","") },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelZhenCreatJianLi mModelZhenCreatJianLi=new Gson().fromJson(content, ModelZhenCreatJianLi.class);
							// Only flag 1 keeps the screen open. The returned pid and title are
							// stored so later clicks and reloads use them. Flag -2 (limit reached)
							// and every other flag show a message and close the screen.
							if(mModelZhenCreatJianLi.getFlag()==1){
								showToast("创建简历成功");	
								pid=mModelZhenCreatJianLi.getPid();
								title=mModelZhenCreatJianLi.getTitle();
							mTextView_myj.setText(mModelZhenCreatJianLi.getTitle());
							// Sends message id 0 with no payload, but only when the registry holds
							// that key and form was set.
							if(F.mHandlers.containsKey("ActGeRenZhongXin") && form!=null)
							F.mHandlers.get("ActGeRenZhongXin").sent(null,0);
							}else if(mModelZhenCreatJianLi.getFlag()==-2){
								showToast("简历数目已超出限制");	
								finish();
							}else{
								showToast("创建简历失败");	
								finish();
							}
						}
					});
			break;

		case 1:// 加载
			loadData( F.TYPE, F.HOU_PERSONAL,
					new String[] { "act", "uid","pid" },
					new String[] { "resume_show",
							F.getUserInfo(getApplicationContext()).getString("UID","") ,pid},
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelCreatJianLi mModelCreatJianLi=new Gson().fromJson(content, ModelCreatJianLi.class);
							// The title comes from the Intent, the create reply or the last id 0
							// message, not from this response.
							mTextView_myj.setText(title);
							
							// A section flag of exactly 1 shows 完整 (complete) in green; any other
							// value, 0 included, shows 不完整 (incomplete) in the ju color. For
							// example, resume_basic 1 and resume_work 0 turn basic info green and
							// work experience ju.
							if(mModelCreatJianLi.getResume_basic()==1){
								mTextView_jibenxinxi.setText("完整");
								mTextView_jibenxinxi.setTextColor(getResources().getColor(R.color.green));
							}else{
								mTextView_jibenxinxi.setText("不完整");
								mTextView_jibenxinxi.setTextColor(getResources().getColor(R.color.ju));
							}
							
							if(mModelCreatJianLi.getIntension_jobs()==1){
								mTextView_qiuzhiyixiang.setText("完整");
								mTextView_qiuzhiyixiang.setTextColor(getResources().getColor(R.color.green));
							}else{
								mTextView_qiuzhiyixiang.setText("不完整");
								mTextView_qiuzhiyixiang.setTextColor(getResources().getColor(R.color.ju));
							}
							
							if(mModelCreatJianLi.getResume_work()==1){
								mTextView_jingli.setText("完整");
								mTextView_jingli.setTextColor(getResources().getColor(R.color.green));
							}else{
								mTextView_jingli.setText("不完整");
								mTextView_jingli.setTextColor(getResources().getColor(R.color.ju));
							}
							
							if(mModelCreatJianLi.getResume_specialty()==1){
								mTextView_ziwojieshao.setText("完整");
								mTextView_ziwojieshao.setTextColor(getResources().getColor(R.color.green));
							}else{
								mTextView_ziwojieshao.setText("不完整");
								mTextView_ziwojieshao.setTextColor(getResources().getColor(R.color.ju));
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

		// The rename and preview screens receive both pid and title, while the section screens
		// receive only pid.
		switch (v.getId()) {
		case R.id.mButton_xiugai:
			startActivity(new Intent(ActCreateJianLi.this,
					ActXiuGaiJianLiMingCheng.class).putExtra("pid", pid).putExtra("title", title));
			break;
		case R.id.mButton_yulan:
			startActivity(new Intent(ActCreateJianLi.this,
					ActYuLanJianLi.class).putExtra("pid", pid).putExtra("title", title));
			break;
		case R.id.mRelativeLayout_jibenxinxi:
			if(!AbStrUtil.isEmpty(pid))
			startActivity(new Intent(ActCreateJianLi.this,
					ActJiBenXinXi.class).putExtra("pid", pid));
			break;
			
		case R.id.mRelativeLayout_qiuzhiyixiang:
			if(!AbStrUtil.isEmpty(pid))
			startActivity(new Intent(ActCreateJianLi.this,
					ActQiuZhiYiXiang.class).putExtra("pid", pid));
			break;
		case R.id.mRelativeLayout_gongzuojingli:
			startActivity(new Intent(ActCreateJianLi.this,
					ActGongZuoJingLiFa.class).putExtra("pid", pid));
			break;
		case R.id.mRelativeLayout_ziwojieshao:
			if(!AbStrUtil.isEmpty(pid))
			startActivity(new Intent(ActCreateJianLi.this,
					ActZiWoJieShao.class).putExtra("pid", pid));	
			break;

		default:
			break;
		}

	}

	

}
