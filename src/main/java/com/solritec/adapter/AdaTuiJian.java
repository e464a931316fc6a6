/*
 * Shows company names from ModelTuiJian records, one per row, using the same item_pinpai layout as
 * the brand list. getId maps a position to the record's company id, since getItem returns null and
 * getItemId returns 0. setData swaps the list and redraws.
 */
package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.model.ModelTuiJian.ModelXueLiListSon;

import java.util.List;

public class AdaTuiJian extends BaseAdapter {

	private Context context;
	private List<ModelXueLiListSon> company;
	private TextView mTextView;

	@Override
	public int getCount() {

		return company.size();
	}

	public AdaTuiJian(Context context, List<ModelXueLiListSon> company) {
		super();
		this.context = context;
		this.company = company;
	}

	public void setData(List<ModelXueLiListSon> company) {
		this.company = company;
		this.notifyDataSetChanged();
	}

	/**
	 * Returns the company_id field, and throws IndexOutOfBoundsException for a position outside
	 * the current list.
	 */
	public String getId(int position) {

		return company.get(position).getCompany_id();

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
			// The brand-list row layout is reused, so its single mTextView holds the company name.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_pinpai, null);
		}
		mTextView = (TextView) convertView.findViewById(R.id.mTextView);
		mTextView.setText(company.get(position).getCompanyname());
		return convertView;
	}

}
