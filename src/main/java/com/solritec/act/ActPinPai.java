/*
 * Shows the brand-company list from a single act=brand_company request, with no paging and no
 * refresh. When the reply arrives, a new adapter is built from the returned company list. Tapping
 * an entry opens the company detail screen with that entry's id.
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
import com.solritec.adapter.AdaPinPai;
import com.solritec.model.ModelGongSiZhiWei;
import com.solritec.model.ModelPinPai;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * 〈品牌企业〉
 * 
 */
public class ActPinPai extends ActBase {
	/**
	 * Title处理
	 */
	private Headlayout mHeadlayout;
	private AdaPinPai mAdaList;

	@AbIocView(id = R.id.mAbPullListView)
	private AbPullListView mListView;
	private List<ModelGongSiZhiWei.ModelZhiWeiListSon> datas = new ArrayList<ModelGongSiZhiWei.ModelZhiWeiListSon>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_pinpai);
		initView();
		setOnclick();
		setData();
		// Both pull gestures are off, because the list is loaded once in setData.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("品牌企业");
		mHeadlayout.setGoBack(ActPinPai.this);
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
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act" },
					new String[] { "brand_company" },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelPinPai mModelPinPai = new Gson()
									.fromJson(content, ModelPinPai.class);
							// Each reply builds a new adapter from its own company list, replacing
							// any earlier one.
							mAdaList = new AdaPinPai(
									getApplicationContext(),
									mModelPinPai.getCompany());
							mListView.setAdapter(mAdaList);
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
		// position-1 maps the list position to the adapter index, and the id at that index is
		// passed as "id".
		startActivity(new Intent(ActPinPai.this, ActGongSiXiangQing.class).putExtra(
				"id", mAdaList.getId(position-1)));
	}
}
