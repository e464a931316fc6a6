/*
 * Shows a one-shot list of recommended companies and opens a company's detail screen when a row is
 * tapped. setData sends a single request, and its reply builds a fresh adapter and sets it on the
 * list. Paging and pull-to-refresh are switched off, so the list is loaded once each time the
 * screen is created.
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
import com.solritec.adapter.AdaTuiJian;
import com.solritec.model.ModelTuiJian;
import com.solritec.view.Headlayout;

public class ActTuiJian extends ActBase {

	@AbIocView(id = R.id.mAbPullListView)
	private AbPullListView mListView;
	private Headlayout mHeadlayout;
	private AdaTuiJian mAdaList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_pinpai);
		initView();
		setOnclick();
		setData();
		// Turned off after setData has started the request, so the list never reloads or pages.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("推荐企业");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mListView.setOnItemClickListener(this);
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
			loadData(F.TYPE,F.HOU_INDEX,new String[]{"act"}, new String[]{"recommend_company"}, new ActBase.HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelTuiJian mModelTuiJian = new Gson().fromJson(content, ModelTuiJian.class);
					// mAdaList exists only after this reply arrives, and onItemClick reads ids
					// from it.
					mAdaList = new AdaTuiJian(
							getApplicationContext(), mModelTuiJian.getCompany());
					mListView.setAdapter(mAdaList);
					
				}
			});
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position is shifted down by one before the adapter lookup, so tapped list position 1
		// reads adapter item 0.
		startActivity(new Intent(this, ActGongSiXiangQing.class).putExtra("id", mAdaList.getId(position-1)));
	}
}
