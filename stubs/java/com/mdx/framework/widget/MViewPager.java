// Stand-in for the mdx framework's MViewPager (com.mdx.framework.widget): support-v4's ViewPager.
package com.mdx.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MViewPager extends ViewPager {

	public MViewPager(Context context) {
		super(context);
	}

	public MViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
