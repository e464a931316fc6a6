/*
 * Pages through a fixed list of ModelYingDao views: each page adds its view to the pager and uses
 * that same view as the page's key.
 */
package com.solritec.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.solritec.model.ModelYingDao;

import java.util.List;

/**
 * 引导页 ViewPager 适配器：每页一个 ModelYingDao
 */
public class MyViewPagerAdapter2 extends PagerAdapter {

	private List<ModelYingDao> mListViews;

	public MyViewPagerAdapter2(List<ModelYingDao> mListViews, Context context) {
		this.mListViews = mListViews;
	}

	@Override
	public int getCount() {
		return mListViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity check, matching instantiateItem returning the view itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each ModelYingDao is itself the page view, so it must not already have a parent when it
		// is added.
		container.addView(mListViews.get(position));
		return mListViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page's view by position, the reverse of instantiateItem.
		container.removeView(mListViews.get(position));
	}

}
