package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.model.ModelZhaoPinHuiList.ModelXueLiListSon;

import java.util.List;

/**
 * 招聘会列表：每行显示标题
 */
public class AdaZhaoPinHui extends BaseAdapter {

	private Context context;
	private List<ModelXueLiListSon> datas;

	public AdaZhaoPinHui(Context context, List<ModelXueLiListSon> datas) {
		this.context = context;
		this.datas = datas;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_pinpai, null);
		}
		((TextView) convertView.findViewById(R.id.mTextView)).setText(datas.get(position).getTitle());
		return convertView;
	}

}
