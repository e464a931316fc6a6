/*
 * Second step of choosing a job function: it lists the children of the category whose id comes in
 * the intent. The "from" extra names the handler in F.mHandlers that receives the choice. Tapping
 * a row sends a ModelData with the child's name, the child's id and the parent id to that handler.
 * It then messages the "ActZhiNengXuanZe" handler so the first-level list closes as well.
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
import com.solritec.adapter.AdaZhiNeng;
import com.solritec.model.ModelData;
import com.solritec.model.ModelZhiWeiList;
import com.solritec.view.Headlayout;

/**
 * 
 * @说明: 职能的二级列表
 */
public class ActZhiNengSon extends ActBase {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mListView)
	private ListView mListView;
	private AdaZhiNeng mAdaZhiNeng;
	/**
	 * id is the parent category sent as parent_id; from is the key of the handler that gets the
	 * result.
	 */
	private String id = "", from = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both extras are read before setData, because the request needs id and the item click
		// needs from.
		super.setContentView(R.layout.act_riqixuanze);
		id = getIntent().getStringExtra("id");
		from = getIntent().getStringExtra("from");
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("选择职能");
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
		// finish only schedules the close, so the rest of the method still runs and delivers the
		// result.
		finish();
		ModelData mModelData = new ModelData();
		mModelData.setData(mAdaZhiNeng.getData(position).getCategoryname());
		mModelData.setCode(mAdaZhiNeng.getData(position).getId());
		// code_big carries the parent category id, so the receiver gets both levels of the choice.
		mModelData.setCode_big(id);
		// Message code 0 marks a concrete choice; the first-level screen's "all" row uses
		// F.ZHIWEI_ALL instead.
		F.mHandlers.get(from).sent(mModelData, 0);
		// Any message sent to this handler makes the first-level screen's disMsg call finish, so
		// both selection screens close.
		F.mHandlers.get("ActZhiNengXuanZe").sent(null, 0);
		
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act", "parent_id" }, new String[] { "get_intention_jobs_list", id }, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelZhiWeiList mModelZhiWeiList = new Gson().fromJson(content, ModelZhiWeiList.class);
					mAdaZhiNeng = new AdaZhiNeng(ActZhiNengSon.this, mModelZhiWeiList.getIntension_list());
					mListView.setAdapter(mAdaZhiNeng);
				}
			});
			break;
		}
	}

}
