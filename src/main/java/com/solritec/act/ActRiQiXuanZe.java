/*
 * Picker list for a publish-date choice. Tapping a row closes the screen and sends that row's
 * label, together with the code at the same position in datas_code, to the handler registered as
 * "ActZhiWeiSouSuo" with what 4.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaRiQiXuanZe;
import com.solritec.model.ModelData;
import com.solritec.view.Headlayout;

public class ActRiQiXuanZe extends ActBase {

	@AbIocView(id = R.id.mListView)
	private ListView mListView;

	private AdaRiQiXuanZe mAdaRiQiXuanZe;
	private Headlayout mHeadlayout;
	
	/**
	 * Paired with adapter rows by position, so row i is sent with entry i.
	 */
	String[] datas_code = {"0","7","15","30","90"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_riqixuanze);

		
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {

		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("选择发布日期");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void setData() {

		mAdaRiQiXuanZe = new AdaRiQiXuanZe(this);

		mListView.setAdapter(mAdaRiQiXuanZe);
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
		// finish() only schedules the close, so the rest of this method still runs and delivers
		// the choice.
		finish();

		ModelData mModelData = new ModelData();
		mModelData.setData(mAdaRiQiXuanZe.getData(position));
		mModelData.setCode(datas_code[position]);

		
		F.mHandlers.get("ActZhiWeiSouSuo").sent(mModelData, 4);
	}

}
