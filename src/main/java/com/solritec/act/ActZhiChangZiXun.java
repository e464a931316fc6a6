/*
 * Shows a paged list of career news, 15 items per request, in a pull list that supports refresh
 * and load-more. One adapter is bound to the shared datas list, and each successful reply appends
 * to it and advances page. Refresh empties the list and restarts at page 1. Load-more is switched
 * off once a reply holds fewer than size items.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ab.view.ioc.AbIocView;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaList;
import com.solritec.model.ModelZhiChangZiXunList;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @说明: 职场资讯
 */
public class ActZhiChangZiXun extends ActBase {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mAbPullListView)
	private AbPullListView mListView;
	private AdaList mAdaList;
	private List<ModelZhiChangZiXunList.ModelXueLiListSon> datas = new ArrayList<>();
	/**
	 * Next page number to request; it only moves forward inside a successful reply.
	 */
	int page = 1;
	int size = 15;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_peixunchongdian);
		initView();
		setOnclick();
		setData();
		// Pull actions are enabled only after setData has bound the adapter and sent the first
		// request.
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("职场资讯");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	/**
	 * Resets the list to its first-page state; load-more has to be re-enabled because a short last
	 * page may have turned it off.
	 */
	private void clearData() {
		datas.clear();
		page = 1;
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
				// Load-more reuses the same request, and the current page value decides which page
				// is fetched.
				dataLoad(0);
			}
		});
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void setData() {
		// The adapter gets the datas list itself, so later appends only need setData to redraw.
		mAdaList = new AdaList(getApplicationContext(), datas);
		mListView.setAdapter(mAdaList);
		dataLoad(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act", "page", "size" }, new String[] { "get_news_list", page + "", size + "" }, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelZhiChangZiXunList mModelZhiChangZiXunList = new Gson().fromJson(content, ModelZhiChangZiXunList.class);
					datas.addAll(mModelZhiChangZiXunList.getNews_list());
					mAdaList.setData(datas);
					// Advances only after a reply, so the next request asks for the following
					// page; for example, after page 1 loads, page becomes 2.
					page++;
					mListView.stopLoadMore();
					mListView.stopRefresh();
					// A short page marks the end: with size 15, a reply of 9 items turns load-more
					// off until the next refresh.
					if (mModelZhiChangZiXunList.getNews_list().size() < size) {
						mListView.setPullLoadEnable(false);
					}
				}
			});
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position is shifted down by one before reading the adapter, for both the id
		// in the URL and the title.
		startActivity(new Intent(this, ActXinXiXiangQing.class).putExtra("news_id", F.BASICURL + "/mobile/index.php?act=news_show&news_id=" + mAdaList.getId(position - 1)).putExtra("title", mAdaList.getItem(position - 1).getTitle()));
	}
}
