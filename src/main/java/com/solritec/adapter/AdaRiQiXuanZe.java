/*
 * Lists a fixed array of five date-range labels, one per item_riqi row. getData returns the label
 * at a position from the same array, so the shown text and the returned value always match. The
 * count is the array length, 5.
 */
package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;

public class AdaRiQiXuanZe extends BaseAdapter {

	/**
	 * Row order follows array order: tapping row n corresponds to datas[n], so reordering changes
	 * what getData returns for a tap.
	 */
	String[] datas = { "所有日期", "一周内", "两周内", "一月内", "三月内" };

	private Context context;
	private TextView mTextView;

	@Override
	public int getCount() {

		return datas.length;
	}

	public AdaRiQiXuanZe(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for a position outside 0 to 4.
	 */
	public String getData(int position) {

		return datas[position];

	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_riqi, null);
		}
		mTextView = (TextView) convertView.findViewById(R.id.mTextView);
		mTextView.setText(datas[position]);
		return convertView;
	}

}
