/*
 * Lists job fairs in a single request (act=get_jobfair_list), with pull-to-refresh and load-more
 * both turned off. The adapter is created only when the reply arrives. Tapping a row opens the
 * detail screen with a page URL built from the base URL and that fair's id, plus its title.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ab.view.ioc.AbIocView;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaZhaoPinHui;
import com.solritec.model.ModelZhaoPinHuiList;
import com.solritec.view.Headlayout;

/**
 * 
 * @说明: 招聘会
 */
public class ActZhaoPinHui extends ActBase {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mAbPullListView)
	private AbPullListView mListView;
	private AdaZhaoPinHui mAdaList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_pinpai);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("招聘会");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mListView.setOnItemClickListener(this);
		// With both pull actions off, the single dataLoad(0) from setData is the only load this
		// screen makes.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
	}

	@Override
	public void setData() {
		dataLoad(0);
	}

	@Override
	public void onClick(View v) {
		// No view ids are handled here, so clicks routed to this listener do nothing.
		switch (v.getId()) {

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position is shifted down by one before reading the adapter, so position 1
		// reads item 0; the detail URL is passed under the "news_id" key.
		startActivity(new Intent(this, ActXinXiXiangQing.class).putExtra("news_id", F.BASICURL + "/mobile/index.php?act=jobfair_show&jobfair_id="+mAdaList.getItem(position-1).getId()).putExtra("title", mAdaList.getItem(position-1).getTitle()));
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act" }, new String[] { "get_jobfair_list" }, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelZhaoPinHuiList mModelZhaoPinHuiList = new Gson().fromJson(content, ModelZhaoPinHuiList.class);
					// A new adapter is built from each reply and replaces whatever the list showed
					// before.
					mAdaList = new AdaZhaoPinHui(getApplicationContext(), mModelZhaoPinHuiList.getJobfair_list());
					mListView.setAdapter(mAdaList);
				}
			});
			break;
		}
	}

	
}
