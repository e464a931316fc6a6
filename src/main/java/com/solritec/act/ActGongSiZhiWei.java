/*
 * Lists every job of one company, page by page, for the "company_uid" extra, through dataLoad type
 * 0 against F.HOU_INDEX. Paging works as in the interview list: replies append to datas and
 * advance page. A refresh clears the list and resets to page 1, and a short page turns load more
 * off. Tapping a row opens ActZhiWeiQing with that job's id and the company id.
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
import com.solritec.adapter.AdaGongSiZhiWei;
import com.solritec.model.ModelGongSiZhiWei;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司所有职位
 *
 */
public class ActGongSiZhiWei  extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mAbPullListView)
	private AbPullListView mListView;
	private AdaGongSiZhiWei mAdaList;
	/**
	 * The "" initializer is replaced in onCreate by the "company_uid" extra.
	 */
	private String company_uid = "";

	int page = 1;
	int size = 10;
	private List<ModelGongSiZhiWei.ModelZhiWeiListSon> datas = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This reuses the act_peixunchongdian layout, which must hold both mHeadlayout and
		// mAbPullListView.
		super.setContentView(R.layout.act_peixunchongdian);
		company_uid = getIntent().getStringExtra("company_uid");
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("公司所有职位");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	/**
	 * This also turns load more back on, so a list that reached its end can page again after a
	 * refresh.
	 */
	private void clearData() {
		datas.clear();
		page = 1;
		mListView.setPullLoadEnable(true);
	}

	@Override
	public void setOnclick() {
		// Row taps are handled by onItemClick below.
		mListView.setOnItemClickListener(this);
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

	@Override
	public void setData() {
		dataLoad(0);
		// The adapter shares the datas list that each reply appends to.
		mAdaList = new AdaGongSiZhiWei(getApplicationContext(), datas);
		mListView.setAdapter(mAdaList);
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.HOU_INDEX,
					new String[] { "act", "company_uid", "page", "size" },
					new String[] { "get_company_jobs", company_uid,
							String.valueOf(page),
							String.valueOf(size) },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelGongSiZhiWei mModelGongSiZhiWei = new Gson()
									.fromJson(content,
											ModelGongSiZhiWei.class);
							// Jobs are appended and page advances. With size 10, replies of 10 and
							// then 7 items leave page at 3 and turn load more off.
							datas.addAll(mModelGongSiZhiWei.getCompany_jobs());
							mAdaList.setData(datas);

							page++;
							mListView.stopLoadMore();
							mListView.stopRefresh();
							// a short page means there is nothing more to load
							if (mModelGongSiZhiWei.getCompany_jobs().size() < size)
								mListView.setPullLoadEnable(false);
						}
					});
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	/**
	 * The job id comes from the adapter at the shifted position. CLEAR_TOP clears the activities
	 * above an existing ActZhiWeiQing instead of stacking another copy.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the pull list view's header takes position 0
		startActivity(new Intent(this, ActZhiWeiQing.class).putExtra("id", mAdaList.getId(position-1)).putExtra("company_id", company_uid).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

}
