/*
 * Shows a paged list of training items that supports pull to refresh and load more. Each request
 * sends page and size; the reply is appended to datas, and the adapter is given the grown list. A
 * refresh clears datas and resets page to 1 before loading again. A reply shorter than size turns
 * load-more off. Tapping an item opens a detail screen with a URL built from the item's id.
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
import com.solritec.adapter.AdaListPeiXun;
import com.solritec.model.ModelPeiXun;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * 〈培训充电〉
 * 
 */
public class ActPeiXunChongDian extends ActBase {
	/**
	 * Title处理
	 */
	private Headlayout mHeadlayout;
	private AdaListPeiXun mAdaList;
	@AbIocView(id = R.id.mAbPullListView)
	private AbPullListView mListView;
	private List<ModelPeiXun.ModelJobs> datas = new ArrayList<ModelPeiXun.ModelJobs>();
	/**
	 * page is the next page to request; it advances only after a successful reply.
	 */
	protected int page = 1;
	protected int size = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_peixunchongdian);
		initView();
		setOnclick();
		setData();
		// Pulling is enabled after setData, which has already started loading page 1.
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("培训充电");
		mHeadlayout.setGoBack(ActPeiXunChongDian.this);
		mHeadlayout.setLeftShow();
	}

	// 清除数据初始化
	private void clearData() {
		datas.clear();
		page = 1;
		// Turns load-more back on, because an earlier short page may have switched it off.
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
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void setData() {
		mAdaList = new AdaListPeiXun(getApplicationContext(), datas);
		mListView.setAdapter(mAdaList);
		// The adapter wraps datas before the first load, so the replies only need to fill the
		// list.
		dataLoad(0);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act", "page", "size" },
					new String[] { "get_train_list", page+"",size+""},
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelPeiXun mModelPeiXun = new Gson()
									.fromJson(content, ModelPeiXun.class);
							// Replies are appended, so a refresh depends on clearData to avoid
							// repeated items.
							datas.addAll(mModelPeiXun.getTrain_list());
							mAdaList.setData(datas);
							page++;
							mListView.stopLoadMore();
					        mListView.stopRefresh();
					        // For example, with size 10, a reply of 7 items disables load-more; a
					        // full reply of 10 keeps it on, and the next reply of 0 items turns it
					        // off.
					        if(mModelPeiXun.getTrain_list().size()<size){
					        	mListView.setPullLoadEnable(false);
					        }
						}
					});

			break;

		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position - 1 indexes both the adapter and datas; the item's id goes into a train_show
		// URL passed as news_id, and its title goes along as well.
		startActivity(new Intent(ActPeiXunChongDian.this, ActXinXiXiangQing.class).putExtra("news_id",F.BASICURL + "/mobile/index.php?act=train_show&train_id="+mAdaList.getId(position - 1)).putExtra("title",datas.get(position - 1).getTitle()));
	}
}
