/*
 * Lets the user pick an industry from a server list and hands the choice back to the screen that
 * opened it. The caller names itself in the from extra, and that name is the key used to find its
 * handler in F.mHandlers. A row pick sends a ModelData with the industry name and id under code 2.
 * The all row sends null under F.HANGYE_ALL. In both cases the screen finishes first and then
 * posts the result.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaHangYe;
import com.solritec.model.ModelData;
import com.solritec.model.ModelHangYeList;
import com.solritec.view.Headlayout;

/**
 * 行业选择
 */
public class ActHangYeXuanZe extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mLinearLayout_content)
	private LinearLayout mLinearLayout_content;

	@AbIocView(id = R.id.mAbPullListView)
	private ListView mAbPullListView;
	private AdaHangYe mAdaHangYe;
	@AbIocView(id = R.id.mImageView_right)
	private ImageView mImageView_right;
	@AbIocView(id = R.id.mRelativeLayout_all)
	private RelativeLayout mRelativeLayout_all;
	/**
	 * Handler key of the calling screen, taken from the from extra.
	 */
	private String from = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_hangyexuanze);

		from = getIntent().getStringExtra("from");
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("选择行业");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mAbPullListView.setOnItemClickListener(this);
		mRelativeLayout_all.setOnClickListener(this);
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
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act" },
					new String[] { "get_trade_list" },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelHangYeList mModelHangYeList = new Gson()
									.fromJson(content, ModelHangYeList.class);
							// The adapter is built anew from the reply, since the list is loaded
							// once and never paged.
							mAdaHangYe = new AdaHangYe(ActHangYeXuanZe.this,
									mModelHangYeList.getTrade());
							mAbPullListView.setAdapter(mAdaHangYe);
							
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
		finish();
		ModelData mModelData = new ModelData();
		// The name goes in data and the industry id goes in code.
		mModelData.setData(mAdaHangYe.getData(position).getC_name());
		mModelData.setCode(mAdaHangYe.getData(position).getC_id());
		F.mHandlers.get(from).sent(mModelData, 2);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.mRelativeLayout_all:
			finish();
			// No industry object is sent; the F.HANGYE_ALL code alone tells the caller that the
			// all row was chosen.
			F.mHandlers.get(from).sent(null, F.HANGYE_ALL);
			break;

		default:
			break;
		}
	}

}
