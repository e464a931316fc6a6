/*
 * Shows the points rules screen: a header with a back button above a WebView that loads a page
 * under F.BASICURL.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.view.Headlayout;

/**
 * 规则
 */
public class ActGuiZe extends ActBase implements View.OnClickListener {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mWebView)
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_jifenguize);
		initView();
		setOnclick();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("积分规则");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		// Loading starts here because this screen has no other data step; setData and the click
		// hooks stay empty.
		mWebView.loadUrl(F.BASICURL + "/mobile/integral.html");
	}

	@Override
	public void setOnclick() {

	}

	@Override
	public void setData() {

	}

	@Override
	public void onClick(View v) {

	}

}
