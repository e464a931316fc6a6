/*
 * Fills a grid with images: each int in the array is a drawable resource id shown in a plain
 * ImageView, and the array length is the cell count.
 */
package com.solritec.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * 首页九宫格：每格一张图片
 */
public class AdaMyGrid extends BaseAdapter {

	private Context context;
	private int[] datas;

	public AdaMyGrid(Context context, int[] datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the resource id, boxed as an Integer.
		return datas[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused and only its image is replaced.
		if (convertView == null) {
			convertView = new ImageView(context);
		}
		((ImageView) convertView).setImageResource(datas[position]);
		return convertView;
	}

}
