/*
 * Shows the first step of a two-step region picker. It requests the district list with an empty
 * parent_id and fills the list with the reply. A tap opens ActAddressListSon with the chosen
 * district's id and this page's from value, which this page only passes along. Any message that
 * reaches this page's handler finishes the page, and the child page uses that to close it after a
 * pick.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaAddressList;
import com.solritec.model.ModelDiQu;
import com.solritec.view.Headlayout;

/**
 * 选择地区：上级地区列表
 */
public class ActAddressListFa extends ActBase {
	private Headlayout mHeadlayout;
	private AdaAddressList mAdaAddressList;

	/**
	 * Replaced in onCreate by the from extra, which is null when the starting intent has none.
	 */
	private String from = "";

	@AbIocView(id = R.id.mListView)
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_addresslistfa);
		from = getIntent().getStringExtra("from");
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
		mHeadlayout.setTitle("选择地区");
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
			// An empty parent_id asks for the top-level list. The child page sends the tapped
			// district's id here instead.
			loadData(F.TYPE, F.HOU_INDEX,
					new String[] { "act", "parent_id" }, new String[] {
							"get_district_list", "" }, new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelDiQu mModelDiQu = new Gson().fromJson(content,
									ModelDiQu.class);
							mAdaAddressList = new AdaAddressList(
									ActAddressListFa.this,
									mModelDiQu.getDistrict_list());
							mListView.setAdapter(mAdaAddressList);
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		startActivity(new Intent(this, ActAddressListSon.class).putExtra("id",
				mAdaAddressList.getData(position).getId()).putExtra("from",
				from));
	}

}
