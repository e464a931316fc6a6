package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.model.ModelDiQu.ModelXueLiListSon;

import java.util.List;

/**
 * 地区列表：每行显示地区名
 */
public class AdaAddressList extends BaseAdapter {

	private Context context;
	private List<ModelXueLiListSon> datas;

	public AdaAddressList(Context context, List<ModelXueLiListSon> datas) {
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
		((TextView) convertView.findViewById(R.id.mTextView)).setText(datas.get(position).getCategoryname());
		return convertView;
	}

}
