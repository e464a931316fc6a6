/*
 * Home screen: a six-tile grid whose positions each open a screen, a ViewFlipper cycling three
 * text lines every 6 seconds, and a top label whose text depends on whether a non-empty UID is
 * stored through F.getUserInfo. onCreate calls F.init, then initView, setOnclick and setData in
 * that order. disMsg takes messages: what 0 and 1 set the label text, and 20 copies a ModelData's
 * codes into the shared search entity. onItemClick position 1 later sends that entity to the
 * results screen.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaMyGrid;
import com.solritec.entity.EntityZhiWeiSouSuo;
import com.solritec.model.ModelData;
import com.solritec.util.ApplicationExitUtil;

public class ActMain extends ActBase implements AdapterView.OnItemClickListener {

	@AbIocView(id = R.id.mViewFlipper)
	private ViewFlipper mViewFlipper;
	@AbIocView(id = R.id.mEditText_shuru)
	private EditText mEditText_shuru;
	@AbIocView(id = R.id.mTextView_dizhi)
	private TextView mTextView_dizhi;
	@AbIocView(id = R.id.mTextView_cao)
	private TextView mTextView_cao;
	@AbIocView(id = R.id.mGridView)
	private GridView mGridView;

	@AbIocView(id = R.id.mTextView_fankui)
	private TextView mTextView_fankui;

	/**
	 * Starts at 0, so the first back press always lands more than 2000 ms after it and only shows
	 * the toast.
	 */
	private long exitTime = 0;
	/**
	 * One drawable per grid tile; index i here is the position onItemClick receives, so cases 0 to
	 * 5 cover every tile.
	 */
	private int[] datas = new int[] { R.drawable.f010, R.drawable.f020,
			R.drawable.f030, R.drawable.f040, R.drawable.f050, R.drawable.f060 };
	/**
	 * Kept for the activity's lifetime: disMsg case 20 writes the district fields and onItemClick
	 * case 1 adds emergency, so both reach the results screen together.
	 */
	private EntityZhiWeiSouSuo mEntityZhiWeiSouSuo = new EntityZhiWeiSouSuo();
	private AdaMyGrid mAdaMyGrid;
	/**
	 * Each string becomes one TextView in mViewFlipper; only index 2 gets a click action.
	 */
	private String[] mStrings = new String[] {
			"微招聘·开启手机招聘时代！",
			"求职招聘.随时随地！",
			"提交公测建议赢礼品！" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_main);
		F.init(this);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {

	}

	@Override
	public void disMsg(Object obj, int what) {
		// The cast runs for every what; a null obj casts without error, and only case 20 reads
		// from mModelData, so cases 0 and 1 accept null (as ActMimaXiugai sends with what 0).
		ModelData mModelData = (ModelData) obj;
		switch (what) {
		case 0:
			mTextView_cao.setText("注销");
			break;
		case 1:
			mTextView_cao.setText("登录");
			break;
		case 20:
			mEntityZhiWeiSouSuo.setDistrict(mModelData.getCode_big());
			mEntityZhiWeiSouSuo.setSdistrict(mModelData.getCode());
			mTextView_dizhi.setText(mModelData.getData());
			break;
		default:
			break;
		}
	}

	@Override
	public void setOnclick() {
		// The anonymous listener set below replaces this one on mTextView_cao, which is why
		// onClick has no case for that view.
		mTextView_cao.setOnClickListener(this);
		mTextView_dizhi.setOnClickListener(this);
		mEditText_shuru.setOnClickListener(this);
		mTextView_fankui.setOnClickListener(this);
		mGridView.setOnItemClickListener(this);
		
		mTextView_cao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With a stored UID the click clears user info and resets the label; with an empty
				// one it opens ActLogin instead.
				if (!AbStrUtil.isEmpty(F.getUserInfo(getApplicationContext())
						.getString("UID", "")) ) {
					F.clearUserInfo(getApplicationContext());
					mTextView_cao.setText("登录");
					showToast("您已经注销登录");
				}
				else {
					startActivity(new Intent(ActMain.this, ActLogin.class));
				}
			}
		});
		
	}

	@Override
	public void setData() {
		mAdaMyGrid = new AdaMyGrid(ActMain.this, datas);
		mGridView.setAdapter(mAdaMyGrid);
		for (int i = 0; i < mStrings.length; i++) {
			TextView mTextView = new TextView(this);
			mTextView.setText(mStrings[i]);
			// The third line opens ActAdd, the same screen as mTextView_fankui.
			if (i==2) {
				mTextView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startActivity(new Intent(ActMain.this, ActAdd.class));						
					}
				});				
			}
			mTextView.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			mTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			mTextView.setTextAppearance(getApplicationContext(),
					R.style.text_style_15_black);
			mViewFlipper.addView(mTextView);
		}
		mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_up_in));
		mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_up_out));
		// With 6000 ms and three views, the full cycle repeats every 18 seconds.
		mViewFlipper.setFlipInterval(6000);
		mViewFlipper.startFlipping();
		
		// Sets the label to match the stored state at startup; later changes come from the click
		// handler or disMsg.
		if (!AbStrUtil.isEmpty(F.getUserInfo(getApplicationContext())
				.getString("UID", ""))) {
			mTextView_cao.setText("注销");
		}
		else {
			mTextView_cao.setText("登录");
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTextView_dizhi:
			startActivity(new Intent(ActMain.this, ActAddressListFa.class)
					.putExtra("from", "ActMain"));
			break;
		case R.id.mEditText_shuru:
			startActivity(new Intent(ActMain.this, ActZhiWeiSouSuo.class));
			break;
		case R.id.mTextView_fankui:
			startActivity(new Intent(ActMain.this, ActAdd.class));
			break;
		default:
			break;
		}
	}

	// Back must be pressed twice within 2 seconds to exit; on exit the saved
	// user info is cleared when ISCHECKED_C is "0".
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: exitTime 0, press at 10000 ms gives 10000 > 2000, so toast and exitTime =
			// 10000; a press at 11500 ms gives 1500, so the app exits.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				showToast("再按一次退出程序");
				exitTime = System.currentTimeMillis();
			} else {
				ApplicationExitUtil.getIntance().exit();
				if (!AbStrUtil.isEmpty(F.getUserInfo(getApplicationContext())
						.getString("ISCHECKED_C", ""))) {
					if (F.getUserInfo(getApplicationContext())
							.getString("ISCHECKED_C", "").equals("0")) {
						F.clearUserInfo(getApplicationContext());						
					}
				}								
			}
			// Consuming both presses keeps the default back handling from closing only this
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			startActivity(new Intent(ActMain.this, ActSouSuoZhiWeiJieGuo.class)
					.putExtra("from", "zuixin"));
			break;
		case 1:
			// The flag stays set on the shared entity, so it is still present on any later send of
			// mEntityZhiWeiSouSuo.
			mEntityZhiWeiSouSuo.setEmergency("1");
			startActivity(new Intent(ActMain.this, ActSouSuoZhiWeiJieGuo.class)
					.putExtra("mEntityZhiWeiSouSuo", mEntityZhiWeiSouSuo));
			break;
		case 2:
			startActivity(new Intent(ActMain.this, ActZhiWeiSouSuo.class));
			break;
		case 3:
			// MEMBER_TYPE "2" opens ActCreateJianLi, "1" only shows a toast, and any other value,
			// including empty, opens ActLogin.
			if (F.getUserInfo(getApplicationContext()).getString("MEMBER_TYPE",
					"").equals("2")) {
				startActivity(new Intent(ActMain.this, ActCreateJianLi.class));
			}
			else if (F.getUserInfo(getApplicationContext()).getString("MEMBER_TYPE",
					"").equals("1")) {
				showToast("您不是个人用户");
			}
			else {
				startActivity(new Intent(ActMain.this, ActLogin.class));
			}
			break;
		case 4:
			// With a UID stored but MEMBER_TYPE neither "1" nor "2", no screen is started.
			if (!AbStrUtil.isEmpty(F.getUserInfo(getApplicationContext())
					.getString("UID", "")) ) {
				if (F.getUserInfo(getApplicationContext()).getString(
						"MEMBER_TYPE", "").equals("1")) {
					startActivity(new Intent(ActMain.this, ActQiYeZhongXin.class));
				}
				else if (F.getUserInfo(getApplicationContext()).getString(
						"MEMBER_TYPE", "").equals("2")) {
					startActivity(new Intent(ActMain.this, ActGeRenZhongXin.class));
				}				
			}
			else {
				startActivity(new Intent(ActMain.this, ActLogin.class));
			}
			break;
		case 5:
			startActivity(new Intent(ActMain.this, ActMore.class));
			break;
		default:
			break;
		}
	}

}
