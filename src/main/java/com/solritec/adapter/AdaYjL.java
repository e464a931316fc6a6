/*
 * Lists work-experience entries in item_yj rows, each showing a numbered heading, start and end
 * values, company name, jobs and achievements. Rows have no click handling. setData swaps the list
 * and redraws, and getCount and getView read whichever list was set last.
 */
package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.model.ModelYuLanJianLi.ModelWork;

import java.util.List;

public class AdaYjL extends BaseAdapter {

	private Context context;
	private List<ModelWork> work;
	/**
	 * Reassigned on each getView call, so they only refer to the row currently being bound.
	 */
	private TextView mTextView_companyname, mTextView_start, mTextView_end,
			mTextView_title, mTextView_jobs, mTextView_achievements;

	@Override
	public int getCount() {

		return work.size();
	}

	public AdaYjL(Context context, List<ModelWork> work) {
		super();
		this.context = context;
		this.work = work;
	}

	public void setData(List<ModelWork> work) {
		this.work = work;
		this.notifyDataSetChanged();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_yj,
					null);
		}

		mTextView_title = (TextView) convertView.findViewById(R.id.mTextView_title);
		mTextView_start = (TextView) convertView.findViewById(R.id.mTextView_start);
		mTextView_end = (TextView) convertView.findViewById(R.id.mTextView_end);
		mTextView_companyname = (TextView) convertView.findViewById(R.id.mTextView_companyname);
		mTextView_jobs = (TextView) convertView.findViewById(R.id.mTextView_jobs);
		mTextView_achievements = (TextView) convertView.findViewById(R.id.mTextView_achievements);
		
		// The heading is numbered from 1, not 0: position 0 shows 1 and position 2 shows 3.
		mTextView_title.setText("我的工作经历" + (position+1));
		mTextView_start.setText(work.get(position).getStart());
		// The end value comes from getEndtime, while the start value above comes from getStart.
		mTextView_end.setText(work.get(position).getEndtime());
		mTextView_companyname.setText(work
				.get(position).getCompanyname());
		mTextView_jobs.setText(work.get(position).getJobs());
		mTextView_achievements.setText(work
				.get(position).getAchievements());

		return convertView;
	}

}
