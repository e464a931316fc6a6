package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;

/**
 * 公共列表：每行显示一个字符串
 */
public class AdaPublicList extends BaseAdapter {

	private Context context;
	private String[] datas;

	public AdaPublicList(Context context, String[] datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.length;
	}

	@Override
	public Object getItem(int position) {
		return datas[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_riqi, null);
		}
		((TextView) convertView.findViewById(R.id.mTextView)).setText(datas[position]);
		return convertView;
	}

}
