/*
 * Lists the work-experience entries of one resume, identified by the pid extra, and opens the
 * editor to add or change one. setData fetches the list with act resume_make4 and installs an
 * adapter built from the parsed reply. The add row opens the editor with only pid, while an item
 * tap also passes that entry's model and id.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaGongZuoJingYan;
import com.solritec.model.ModelAddGongZuoJingLi;
import com.solritec.view.Headlayout;

/**
 * 工作经历的发布选择
 * 
 */
public class ActGongZuoJingLiFa extends ActBase {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mListView)
	private ListView mListView;
	@AbIocView(id = R.id.mLinearLayout_add)
	private LinearLayout mLinearLayout_add;
	private AdaGongZuoJingYan mAdaGongZuoJingYan;

	private String pid = "";
	private String gongzuoid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_gongzuojingli_fa);
		pid = getIntent().getStringExtra("pid");
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("工作经历列表");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mListView.setOnItemClickListener(this);
		mLinearLayout_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ActGongZuoJingLiFa.this,
						ActGongZuoJingLi.class).putExtra("pid", pid));
			}
		});
	}

	@Override
	public void disMsg(Object obj, int what) {
		dataLoad(0);
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0: // 刷新
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid", "pid" },
					new String[] { "resume_make4",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), pid }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							// Each reply builds a new adapter instead of updating the old one, so
							// positions used by onItemClick refer to the latest list.
							ModelAddGongZuoJingLi mModelAddGongZuoJingLi = new Gson()
									.fromJson(content,
											ModelAddGongZuoJingLi.class);
							mAdaGongZuoJingYan = new AdaGongZuoJingYan(ActGongZuoJingLiFa.this,
									mModelAddGongZuoJingLi.getWork());
							mListView.setAdapter(mAdaGongZuoJingYan);
						}
					});
			break;
		}
	}

	@Override
	public void setData() {
		dataLoad(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The same position selects both the serialized model the editor prefills from and the id
		// of the entry it will save over.
		startActivity(new Intent(this, ActGongZuoJingLi.class).putExtra("model",
				mAdaGongZuoJingYan.getModel(position)).putExtra("pid", pid).putExtra("id", mAdaGongZuoJingYan.getItem(position).getId()));
	}
}
