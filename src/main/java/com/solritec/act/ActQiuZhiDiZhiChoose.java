/*
 * Builds five rows from item_choose under a header with a confirm button. Tapping a row plays
 * push_top_in on mImageView_right and removes that row. The container hides once no rows are left.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.view.ioc.AbIocView;
import com.solritec.R;
import com.solritec.view.Headlayout;

public class ActQiuZhiDiZhiChoose extends ActBase{
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mLinearLayout_content)
	private LinearLayout mLinearLayout_content;
	@AbIocView(id = R.id.mImageView_right)
	private ImageView mImageView_right;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_qiuzhidizhichoose);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("求职意向");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("确定");
		// Each row is inflated with no parent and added afterwards; the final view is captured so
		// each listener removes its own row.
		for(int i = 0; i < 5; i++){
			final View view = LayoutInflater.from(this).inflate(R.layout.item_choose, null);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mImageView_right.startAnimation(AnimationUtils.loadAnimation(ActQiuZhiDiZhiChoose.this, R.anim.push_top_in));
					mLinearLayout_content.removeView(view);
					// Checked after the removal: the fifth tap leaves zero children and hides the
					// container, while earlier taps keep it visible.
					if(mLinearLayout_content.getChildCount() <= 0){
						mLinearLayout_content.setVisibility(View.GONE);
					}else{
						mLinearLayout_content.setVisibility(View.VISIBLE);
					}
				}
			});
			mLinearLayout_content.addView(view);
		}
	}
	@Override
	public void setOnclick() {}
	@Override
	public void setData() {}
}
