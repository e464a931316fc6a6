/*
 * Shows a web page inside the app: the header title comes from the Intent extra "title", and the
 * WebView loads whatever string the extra "news_id" holds as its address.
 */
package com.solritec.act;

import android.os.Bundle;
import android.webkit.WebView;

import com.ab.view.ioc.AbIocView;
import com.solritec.R;
import com.solritec.view.Headlayout;

/**
 * 信息详情：在 WebView 中显示 news_id 给出的页面地址，标题取 title
 */
public class ActXinXiXiangQing extends ActBase {

	/**
	 * 微信 APP_ID，ActLogin 与 WXEntryActivity 使用
	 */
	public static String Wx_APP_ID = "YOUR_WEIXIN_APP_ID";

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mWebView)
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_xinxixiangqing);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle(getIntent().getStringExtra("title"));
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
	}

	@Override
	public void setData() {
		// The extra goes straight to loadUrl, so it has to hold a loadable URL, whatever its name
		// suggests.
		mWebView.loadUrl(getIntent().getStringExtra("news_id"));
	}

}
