/*
 * Shows a region-selection screen with only a titled header and a back control. It loads no data,
 * registers no listeners, and its onClick switch handles no ids.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;

import com.solritec.R;
import com.solritec.view.Headlayout;

/**
 * 选择地区页面
 */
public class ActAddress extends ActBase {
	private Headlayout mHeadlayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_address);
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

	}

	@Override
	public void setData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

}
