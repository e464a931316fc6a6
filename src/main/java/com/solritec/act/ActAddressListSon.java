/*
 * Shows the second step of the region picker by listing the districts whose parent_id is the id
 * passed in. A tap hands the choice back through F.mHandlers rather than an activity result. A
 * ModelData goes with what=20 to the handler registered under the from extra. Then an empty
 * message with what=0 goes to ActAddressListFa, whose disMsg finishes it.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaAddressList;
import com.solritec.model.ModelData;
import com.solritec.model.ModelDiQu;
import com.solritec.view.Headlayout;

/**
 * 选择地区：下级地区列表
 */
public class ActAddressListSon extends ActBase {
	private Headlayout mHeadlayout;
	private AdaAddressList mAdaAddressList;

	/**
	 * Parent district id from the intent. It serves both as the request's parent_id and as
	 * code_big of the returned choice.
	 */
	private String id = "";
	private String from = "";

	@AbIocView(id = R.id.mListView)
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the parent list's layout, which provides mListView.
		super.setContentView(R.layout.act_addresslistfa);
		id = getIntent().getStringExtra("id");
		from = getIntent().getStringExtra("from");
		initView();
		setOnclick();
		setData();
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
			loadData(F.TYPE, F.HOU_INDEX,
					new String[] { "act", "parent_id" }, new String[] {
							"get_district_list", id },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelDiQu mModelDiQu = new Gson().fromJson(content,
									ModelDiQu.class);
							mAdaAddressList = new AdaAddressList(
									ActAddressListSon.this,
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
			long rowId) {
		finish();
		// data holds the tapped name, code its id, and code_big the parent id. Tapping child 12
		// under parent 5 yields code 12 and code_big 5.
		ModelData mModelData = new ModelData();
		mModelData.setData(mAdaAddressList.getData(position).getCategoryname());
		mModelData.setCode(mAdaAddressList.getData(position).getId());
		mModelData.setCode_big(id);
		F.mHandlers.get(from).sent(mModelData, 20);
		F.mHandlers.get("ActAddressListFa").sent(null, 0);
	}

}
