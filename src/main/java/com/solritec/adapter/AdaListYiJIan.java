/*
 * Binds a list of feedback entries to a ListView, one text row per entry, reusing recycled row
 * views and giving each entry's id by position. The list is held by reference, so setData is the
 * way to swap in a new list and trigger a redraw.
 */
package com.solritec.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.model.ModelYiJianList;

import java.util.List;

public class AdaListYiJIan extends BaseAdapter {

	private Context context;
	
	private List<ModelYiJianList.ModelXueLiListSon> feedback;
	/**
	 * Overwritten on every getView call, so it only ever points at the text view of the last row
	 * bound.
	 */
	private TextView mTextView;

	@Override
	public int getCount() {
		return feedback.size();
	}

	public AdaListYiJIan(Context context,
			List<ModelYiJianList.ModelXueLiListSon> feedback) {
		this.context = context;
		this.feedback = feedback;
	}
	
	public void setData(List<ModelYiJianList.ModelXueLiListSon> feedback) {
		this.feedback = feedback;
		notifyDataSetChanged();
	}

	public String getId(int position) {
		return feedback.get(position).getId();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_yijian, null);
		}

		mTextView = (TextView) convertView.findViewById(R.id.mTextView);
		mTextView.setText(feedback.get(position).getFeedback());


		return convertView;
	}

}
