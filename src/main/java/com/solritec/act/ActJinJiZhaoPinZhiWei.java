/*
 * Sets up a screen with a header whose right icon opens ActShaiXuan, and a button that flips
 * between two display modes. onCreate runs initView, setOnclick and setData in that order, and
 * setData does nothing. Each tap swaps the button's top icon and text, then passes the current
 * mode flag to the adapter when one exists.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ab.view.ioc.AbIocView;
import com.ab.view.pullview.AbPullListView;
import com.solritec.R;
import com.solritec.adapter.AdaJinJiZhiWeiZhaoPin;
import com.solritec.view.Headlayout;

/**
 * 紧急招聘职位
 */
public class ActJinJiZhaoPinZhiWei extends ActBase {

	private Headlayout mHeadlayout;
	/**
	 * When true, the next tap switches to the liebiao icon and passes true to toogle. The flag
	 * flips after every tap.
	 */
	private boolean isFirst = true;
    @AbIocView(id = R.id.mButton_qiehuan)
    private Button mButton_qiehuan;
    @AbIocView(id = R.id.mAbPullListView)
    private AbPullListView mAbPullListView;
    private AdaJinJiZhiWeiZhaoPin mAdaJinJiZhiWeiZhaoPin;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_jinjizhaopinzhiwei);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("紧急招聘职位");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.setRightBacgroud(R.drawable.shaixuan); //改变筛选字体为图片
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {  //筛选点击事件
            
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActJinJiZhaoPinZhiWei.this, ActShaiXuan.class));
            }
        });

	}

	@Override
	public void setOnclick() {
	    mButton_qiehuan.setOnClickListener(this);
	}

	@Override
	public void setData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mButton_qiehuan:
		    // First tap: isFirst is true, so the icon becomes liebiao, the text becomes "列表",
		    // toogle(true) runs and isFirst becomes false. The second tap switches back to mingxi
		    // and calls toogle(false).
		    if (isFirst) {
                mButton_qiehuan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.liebiao, 0, 0);
                mButton_qiehuan.setText("列表");
                
            } else {
                
                mButton_qiehuan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.mingxi, 0, 0);
                mButton_qiehuan.setText("明细");
            }
		    // While the adapter is null, only the button's look changes. isFirst still flips, so
		    // the button and any later adapter stay in step.
		    if (mAdaJinJiZhiWeiZhaoPin != null) {
                mAdaJinJiZhiWeiZhaoPin.toogle(isFirst);
            }
		    isFirst = !isFirst;
			break;

		default:
			break;
		}
	}
}
