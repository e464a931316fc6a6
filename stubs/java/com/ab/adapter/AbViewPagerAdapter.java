// Stand-in for andbase's AbViewPagerAdapter (com.ab.adapter): a support-v4 PagerAdapter over a
// list of views, as AbSlidingTabView3 uses it.
package com.ab.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AbViewPagerAdapter extends PagerAdapter {

	private ArrayList<View> mListViews;

	public AbViewPagerAdapter(Context context, ArrayList<View> listViews) {
		this.mListViews = listViews;
	}

	@Override
	public int getCount() {
		return mListViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = mListViews.get(position);
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
