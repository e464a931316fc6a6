/*
 * Shows the first-run guide pages unless a stored flag says they were already seen, in which case
 * it opens the start screen instead. onCreate initialises F before building views, then setData
 * reads the flag from the "hasFisrt" preferences and either fills the pager with one page model
 * per guide drawable or starts StartActivity. Any message reaching disMsg closes the screen.
 */
package com.solritec.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.mdx.framework.widget.MViewPager;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.MyViewPagerAdapter2;
import com.solritec.model.ModelYingDao;

import java.util.ArrayList;
import java.util.List;

public class ActStartYingDao extends ActBase {

	private MViewPager mMViewPager;
	private MyViewPagerAdapter2 mMyViewPagerAdapter2;
	private SharedPreferences mSharedPreferences;
	private int[] data = new int[] { R.drawable.q1, R.drawable.q2,
			R.drawable.q3 };
	private List<ModelYingDao> mModelYingDaos = new ArrayList<ModelYingDao>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_start_yindao);
		F.init(this);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void disMsg(Object obj, int what) {
		finish();
	}

	@Override
	public void initView() {
		mMViewPager = (MViewPager) findViewById(R.id.mMViewPager);
	}

	@Override
	public void setOnclick() {
	}

	@Override
	public void setData() {
		mSharedPreferences = getSharedPreferences("hasFisrt",
				Context.MODE_PRIVATE);
		// Any stored value other than "1", including a missing key read as the empty default,
		// counts as a first run.
		if (!mSharedPreferences.getString("data", "").equals("1")) {
			for (int i = 0; i < data.length; i++) {
				ModelYingDao mModelYingDao = new ModelYingDao(this);
				// Each page gets its drawable and its index, 0 to 2 for the three images.
				mModelYingDao.setData(data[i], i);
				mModelYingDaos.add(mModelYingDao);
			}
			mMyViewPagerAdapter2 = new MyViewPagerAdapter2(mModelYingDaos, this);
			mMViewPager.setAdapter(mMyViewPagerAdapter2);
		} else {
			startActivity(new Intent(ActStartYingDao.this, StartActivity.class));
		}
	}

}
