/*
 * Password-recovery chooser: the header offers back navigation, and two buttons open either the
 * e-mail or the phone recovery screen. onCreate sets the layout and titles the header, then
 * registers this activity as both buttons' click listener, so onClick routes by view id.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ab.view.ioc.AbIocView;
import com.solritec.R;
import com.solritec.view.Headlayout;

public class ActWangJiMiMa extends ActBase {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mButton_mail)
	private Button mButton_mail;
	@AbIocView(id = R.id.mButton_phone)
	private Button mButton_phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_wangjimima);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("忘记密码");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mButton_mail.setOnClickListener(this);
		mButton_phone.setOnClickListener(this);
	}

	@Override
	public void setData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mButton_mail:// 通过邮箱找回
			startActivity(new Intent(this,ActYouXiangZhaoHui.class));
			break;
		case R.id.mButton_phone:// 手机找回
			startActivity(new Intent(this,ActShouJiZhaoHui.class));
			break;
		default:
			break;
		}
	}
}
