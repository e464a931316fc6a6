/*
 * Shows a paged list of interview invitations for the stored UID. The datas list is shared between
 * the adapter and the loader. Each successful reply appends its items to it and advances page by
 * one. A pull to refresh clears the list and starts again from page 1, while load more asks for
 * the current page. Load more is turned off once a reply brings fewer than size items.
 */
package com.solritec.act;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ab.view.ioc.AbIocView;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaMyGetYao;
import com.solritec.model.ModelMianShiYaoQing;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.List;

public class ActGetYaoqing extends ActBase{
	private Headlayout mHeadlayout;
	private AdaMyGetYao mAdaMyGetYao;
	@AbIocView(id=R.id.mListView)
	private AbPullListView mListView;
	boolean isFirst=true;
	/**
	 * This holds the next page to request. It starts at 1 and moves on only after a successful
	 * reply.
	 */
	int page=1;
	int size=10;
	private List<ModelMianShiYaoQing.ModelXueLiListSon> datas=new ArrayList<ModelMianShiYaoQing.ModelXueLiListSon>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_getyaoqing);
		initView();
		setOnclick();
		setData();
	}
	@Override
	public void initView() {
		mHeadlayout=(Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("收到的面试邀请");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}
	/**
	 * Besides emptying the list, this turns load more back on, so a list that had reached its end
	 * can page again after a refresh.
	 */
	private void clearData(){
		datas.clear();
		page=1;
		mListView.setPullLoadEnable(true);
	}
	@Override
	public void setOnclick() {
		mListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				clearData();
				dataLoad(0);
			}
			@Override
			public void onLoadMore() {
				dataLoad(0);
			}
		});
	}
	private void showSureDialog(){
	        View textEntryView;
	        Dialog unsub_builder;
	        textEntryView = LayoutInflater.from(ActGetYaoqing.this).inflate(R.layout.item_delete, null);
	         
	        unsub_builder = new Dialog(ActGetYaoqing.this, R.style.dialog);



			unsub_builder.setContentView(textEntryView);

			unsub_builder.show();


	}
	@Override
	public void setData() {
			dataLoad(0);
		// The adapter wraps the same datas list that dataLoad appends to, and is handed that list
		// again after each reply.
		mAdaMyGetYao=new AdaMyGetYao(getApplicationContext(), datas);
		mListView.setAdapter(mAdaMyGetYao);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		}
	}
	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE,F.HOU_PERSONAL, new String[]{"act","uid","page","size"}, new String[]{"interview",F.getUserInfo(getApplicationContext()).getString("UID", ""),String.valueOf(page),String.valueOf(size)}, new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelMianShiYaoQing mModelMianShiYaoQing=new Gson().fromJson(content, ModelMianShiYaoQing.class);
					// Items are appended, not replaced. With size 10, a first reply of 10 items
					// sets page to 2, and a later reply of 4 items turns load more off.
					datas.addAll(mModelMianShiYaoQing.getInterview());
					mAdaMyGetYao.setData(datas);
					
					page++;
					// Both indicators are stopped because the same request serves both the refresh
					// and the load more path.
					mListView.stopLoadMore();
					mListView.stopRefresh();
					// a short page means there is nothing more to load
					if(mModelMianShiYaoQing.getInterview().size()<size)
						mListView.setPullLoadEnable(false);
				}
			});
			break;
		}
	}

}
