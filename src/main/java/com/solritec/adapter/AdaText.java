/*
 * Base for the single-line lists: subclasses give a row layout and text(item), and getView puts
 * that text into the row's mTextView. Every layout passed in therefore needs a TextView with that
 * id.
 */
package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;

import java.util.List;

/**
 * 单行文字列表的公共部分：每行一个 mTextView，显示 text(item)
 */
public abstract class AdaText<T> extends BaseAdapter {

	protected Context context;
	protected List<T> datas;
	private int layout;

	public AdaText(Context context, List<T> datas, int layout) {
		this.context = context;
		this.datas = datas;
		this.layout = layout;
	}

	protected abstract String text(T item);

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public T getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// With a null parent the root's layout size attributes are ignored; recycled rows skip
			// inflation and only get new text.
			convertView = LayoutInflater.from(context).inflate(layout, null);
		}
		((TextView) convertView.findViewById(R.id.mTextView)).setText(text(datas.get(position)));
		return convertView;
	}

}
