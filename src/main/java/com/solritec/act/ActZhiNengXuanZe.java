/*
 * First step of choosing a job function: it loads the top-level categories (parent_id "0") into a
 * plain list. Tapping a category opens ActZhiNengSon with that category's id and passes along the
 * same "from" handler key. The "all" row instead sends F.ZHIWEI_ALL with no data to the "from"
 * handler and closes. Any message delivered to disMsg also closes this screen, and the
 * second-level screen uses this after a pick.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaZhiNeng;
import com.solritec.model.ModelZhiWeiList;
import com.solritec.view.Headlayout;

/**
 * 
 * @说明: 期望职能选择
 */
public class ActZhiNengXuanZe extends ActBase{

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mAbPullListView)
	private ListView mAbPullListView;
	private AdaZhiNeng mAdaZhiNeng;
	@AbIocView(id = R.id.mImageView_right)
	private ImageView mImageView_right;
	@AbIocView(id = R.id.mLinearLayout_content)
	private LinearLayout mLinearLayout_content;
	@AbIocView(id = R.id.mRelativeLayout_all)
	private RelativeLayout mRelativeLayout_all;
	/**
	 * Key in F.mHandlers of the screen that asked for the choice; it is handed on unchanged to the
	 * second level.
	 */
	private String from = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_zhinengxuanze);
		from  = getIntent().getStringExtra("from");
		initView();
		setOnclick();
		setData();
	}
	
	@Override
	public void disMsg(Object obj, int what) {
		finish();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("选择职位");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mRelativeLayout_all:
			finish();
			// A null payload with F.ZHIWEI_ALL tells the requesting screen that no specific
			// function was chosen.
			F.mHandlers.get(from).sent(null, F.ZHIWEI_ALL);
			break;
		}
	}

	@Override
	public void setOnclick() {
		mAbPullListView.setOnItemClickListener(this);
		mRelativeLayout_all.setOnClickListener(this);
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
			// The fixed parent_id "0" asks for the top level; the second level uses the same act
			// with the tapped category's id.
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act", "parent_id" }, new String[] { "get_intention_jobs_list", "0" }, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelZhiWeiList mModelZhiWeiList = new Gson().fromJson(content, ModelZhiWeiList.class);
					mAdaZhiNeng = new AdaZhiNeng(ActZhiNengXuanZe.this, mModelZhiWeiList.getIntension_list());
					mAbPullListView.setAdapter(mAdaZhiNeng);
				}
			});
			break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Unlike the pull lists, a plain ListView is used here, so the position is passed to the
		// adapter without shifting.
		startActivity(new Intent(this, ActZhiNengSon.class).putExtra("id", mAdaZhiNeng.getId(position)).putExtra("from", from));
	}

	
}
