/*
 * Shows one text row per ModelXueLiListSon record from ModelPinPai, showing its company name in
 * item_pinpai. getItem returns null and getItemId returns 0, so getId is the only way here to map
 * a position back to a record. setData replaces the list and redraws.
 */
package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.model.ModelPinPai.ModelXueLiListSon;

import java.util.List;

public class AdaPinPai extends BaseAdapter {

	private Context context;
	private List<ModelXueLiListSon> company;
	private TextView mTextView;

	@Override
	public int getCount() {

		return company.size();
	}

	public AdaPinPai(Context context, List<ModelXueLiListSon> company) {
		super();
		this.context = context;
		this.company = company;
	}

	public void setData(List<ModelXueLiListSon> company) {
		this.company = company;
		this.notifyDataSetChanged();
	}

	/**
	 * Reads the current list; a position outside 0 to size-1 makes List.get throw
	 * IndexOutOfBoundsException.
	 */
	public String getId(int position) {

		return company.get(position).getId();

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
					R.layout.item_pinpai, null);
		}
		mTextView = (TextView) convertView.findViewById(R.id.mTextView);
		mTextView.setText(company.get(position).getCompanyname());
		return convertView;
	}

}
