/*
 * Lists managed job postings by name, each row with a delete label. Tapping delete sends the job
 * id with message code 0 to the handler registered under "ActGuanLiZhiWei". The adapter does not
 * change its own list for that tap; the list is replaced only through setData.
 */
package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelGuanLiZhiWei;

import java.util.List;

public class AdaGuanLiZhiWei extends BaseAdapter {
	private Context context;

	@Override
	public int getCount() {
		return jobs.size();
	}

	private List<ModelGuanLiZhiWei.ModelJobs> jobs;

	public void setData(
			List<ModelGuanLiZhiWei.ModelJobs> jobs) {
		this.jobs = jobs;
		notifyDataSetChanged();
	}
	public AdaGuanLiZhiWei(Context context,
			List<ModelGuanLiZhiWei.ModelJobs> jobs) {
		this.context = context;
		this.jobs = jobs;
	}

	/**
	 * Position-based id lookup, since getItem returns null.
	 */
	public String getId(int position) {
		return jobs.get(position).getId();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_guanlizhiwei, null);
		mTextView=(TextView) convertView.findViewById (R.id.mTextView);
		mTextView_del=(TextView) convertView.findViewById (R.id.mTextView_del);
		mTextView.setText(jobs.get(position).getJobs_name());
		mTextView_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The id is read from the current list at click time, so it matches whatever list
				// setData last supplied.
				F.mHandlers.get("ActGuanLiZhiWei").sent(jobs.get(position).getId(), 0);
				
			}
		});
		return convertView;
	}
	private TextView mTextView,mTextView_del;
}
