package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.model.ModelPeiXun.ModelJobs;

import java.util.List;

/**
 * 培训列表：每行显示标题
 */
public class AdaListPeiXun extends BaseAdapter {

	private Context context;
	private List<ModelJobs> datas;

	public AdaListPeiXun(Context context, List<ModelJobs> datas) {
		this.context = context;
		this.datas = datas;
	}

	public void setData(List<ModelJobs> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}
	public String getId(int position) {
		return datas.get(position).getId();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public ModelJobs getItem(int position) {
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
