/*
 * Shows work-experience entries, one row per entry, with the company name and a start-to-end date
 * range, using item_list_gongzuojinyan. getItem and getModel both return the entry at the given
 * position; getItemId is always 0.
 */
package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.model.ModelAddGongZuoJingLi;

import java.util.List;

public class AdaGongZuoJingYan extends BaseAdapter {
	private Context context;

	@Override
	public int getCount() {
		// Needs a non-null list; the constructor and setData store whatever reference they
		// receive.
		return work.size();
	}

	private List<ModelAddGongZuoJingLi.ModelWork> work;

	public void setData(List<ModelAddGongZuoJingLi.ModelWork> work) {
		// No copy is made, so edits the caller makes to this list later show up after the next
		// notify.
		this.work = work;
		notifyDataSetChanged();
	}
	public AdaGongZuoJingYan(Context context,
			List<ModelAddGongZuoJingLi.ModelWork> work) {
		this.context = context;
		this.work = work;
	}
	public ModelAddGongZuoJingLi.ModelWork getModel(int position) {
		return work.get(position);
	}
	@Override
	public ModelAddGongZuoJingLi.ModelWork getItem(int position) {
		return work.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a new row is inflated; a recycled view is rebound with the entry at this position.
		if (convertView == null)
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_list_gongzuojinyan, null);
		mTextView_1 = (TextView) convertView.findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) convertView.findViewById(R.id.mTextView_2);
		mTextView_1.setText(work.get(position).getCompanyname());
		// Start "2010-01" and end "2012-06" show as "2010-01 至 2012-06"; a null value is
		// concatenated as the text "null".
		mTextView_2.setText(work.get(position).getStart()+" 至 "+work.get(position).getEndtime());
		return convertView;
	}

	private TextView mTextView_1,mTextView_2;

}
