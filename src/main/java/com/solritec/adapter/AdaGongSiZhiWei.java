/*
 * Adapts a list of company job entries to rows of item_gongsisuoyouzhiwei that show name,
 * district, head count and refresh time. setData swaps the backing list and redraws it. Callers
 * read an entry's id by position through getId, since getItem returns null and getItemId returns
 * 0.
 */
package com.solritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.model.ModelGongSiZhiWei;

import java.util.List;

public class AdaGongSiZhiWei extends BaseAdapter {
	private Context context;

	@Override
	public int getCount() {
		// The list passed in must be non-null, otherwise this call throws a NullPointerException.
		return company_jobs.size();
	}

	private List<ModelGongSiZhiWei.ModelZhiWeiListSon> company_jobs;

	public void setData(
			List<ModelGongSiZhiWei.ModelZhiWeiListSon> company_jobs) {
		// Stores the caller's list by reference, so later changes to it appear on the next redraw.
		this.company_jobs = company_jobs;
		notifyDataSetChanged();
	}
	public AdaGongSiZhiWei(Context context,
			List<ModelGongSiZhiWei.ModelZhiWeiListSon> company_jobs) {
		this.context = context;
		this.company_jobs = company_jobs;
	}

	public String getId(int position) {
		return company_jobs.get(position).getId();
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
		// Rows are recycled; the child views are looked up again on every call and kept in shared
		// fields that hold only the most recently bound row.
		if (convertView == null)
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_gongsisuoyouzhiwei, null);
		mTextView_name=(TextView) convertView.findViewById (R.id.mTextView_name);
		mTextView_address=(TextView) convertView.findViewById (R.id.mTextView_address);
		mTextView_num=(TextView) convertView.findViewById (R.id.mTextView_num);
		mTextView_time=(TextView) convertView.findViewById (R.id.mTextView_time);

		mTextView_name.setText(company_jobs.get(position).getJobs_name());
		mTextView_address.setText(company_jobs.get(position).getDistrict());
		// Head count is shown after a fixed label.
		mTextView_num.setText("人数："+company_jobs.get(position).getAmount());
		mTextView_time.setText(company_jobs.get(position).getRefreshtime());
		return convertView;
	}
	private TextView mTextView_name,mTextView_address,mTextView_num,mTextView_time;
}
