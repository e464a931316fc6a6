package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.model.ModelHangYeList.ModelXueLiListSon;

import java.util.List;

/**
 * 行业列表：每行显示行业名
 */
public class AdaHangYe extends BaseAdapter {

	private Context context;
	private List<ModelXueLiListSon> datas;

	public AdaHangYe(Context context, List<ModelXueLiListSon> datas) {
		this.context = context;
		this.datas = datas;
	}

	public ModelXueLiListSon getData(int position) {
		return datas.get(position);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public ModelXueLiListSon getItem(int position) {
		return datas.get(position);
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
		((TextView) convertView.findViewById(R.id.mTextView)).setText(datas.get(position).getC_name());
		return convertView;
	}

}
