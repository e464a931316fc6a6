/*
 * Builds a title bar by inflating view_headlayout into itself and keeping its left button, title
 * text and right button for later calls. Each setter acts on one of those three views: setGoBack
 * wires the left button to finish the given Activity and shows it, and the right button can be
 * restyled, given a listener, or handed out.
 */
package com.solritec.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solritec.R;

/**
 * Title bar: a back button on the left, the title in the middle, a button on the right. The side
 * buttons stay hidden until setLeftShow()/setRightShow().
 */
public class Headlayout extends LinearLayout {

	private Button btn_left;
	private TextView tv_title;
	private Button btn_right;

	public Headlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public Headlayout(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		// Inflates with this view as parent and attaches the result, so the ids below are found
		// among this view's children; both constructors run this before any setter can be called.
		LayoutInflater.from(getContext()).inflate(R.layout.view_headlayout, this);
		btn_left = (Button) findViewById(R.id.mButton_headleft);
		tv_title = (TextView) findViewById(R.id.mTextView_headtitle);
		btn_right = (Button) findViewById(R.id.mButton_headright);
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	// 左边按钮关闭该页面
	public void setGoBack(final Activity activity) {
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		setLeftShow();
	}

	public void setLeftShow() {
		btn_left.setVisibility(VISIBLE);
	}

	public void setRightShow() {
		btn_right.setVisibility(VISIBLE);
	}

	public void setRightBacgroud(int resId) {
		btn_right.setBackgroundResource(resId);
	}

	public void setRightOnclicker(View.OnClickListener listener) {
		btn_right.setOnClickListener(listener);
	}

	public Button getBtn_right() {
		return btn_right;
	}
}
