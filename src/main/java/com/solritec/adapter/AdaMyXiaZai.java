/*
 * Feeds a list view one row per ModelResumeDown record, showing its company name, resume name and
 * download time. Tapping the row's inner layout opens ActGongSiXiangQing for that record's
 * company. The list is held by reference, and setData swaps it and asks for a redraw, so getCount
 * and getView read whichever list was set last. A row is inflated only when the list view passes
 * in no convertView to reuse.
 */
package com.solritec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.act.ActGongSiXiangQing;
import com.solritec.model.ModelWhoXiaZai.ModelResumeDown;

import java.util.List;

//已经下载
public class AdaMyXiaZai extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, not copied; it must be non-null before the list view first asks for a
	 * count.
	 */
	private List<ModelResumeDown> resume_down;
	/**
	 * Reassigned on every getView call, so these fields only point at the row being bound at that
	 * moment.
	 */
	private TextView mTextView_company, mTextView_name, mTextView_addtime;
	private LinearLayout mLinearLayout_1;

	@Override
	public int getCount() {

		return resume_down.size();
	}

	public AdaMyXiaZai(Context context, List<ModelResumeDown> resume_down) {
		super();
		this.context = context;
		this.resume_down = resume_down;
	}

	public void setData(List<ModelResumeDown> resume_down) {
		this.resume_down = resume_down;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_whoxiazai, null);
		}

		mTextView_company = (TextView) convertView
				.findViewById(R.id.mTextView_company);
		mLinearLayout_1 = (LinearLayout) convertView
				.findViewById(R.id.mLinearLayout_1);
		mTextView_name = (TextView) convertView
				.findViewById(R.id.mTextView_name);
		mTextView_addtime = (TextView) convertView
				.findViewById(R.id.mTextView_addtime);

		mTextView_company.setText(resume_down.get(position).getCompany_name());
		mTextView_name.setText(resume_down.get(position).getResume_name());
		mTextView_addtime.setText(resume_down.get(position).getDown_addtime());

		mLinearLayout_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click reads the record at the captured position when it is tapped, from
				// whichever list is current then. The new-task flag lets startActivity run from a
				// Context that need not be an Activity.
				context.startActivity(new Intent(context,
						ActGongSiXiangQing.class)
						.putExtra("id", resume_down.get(position).getCompany_uid())
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});

		return convertView;
	}

}
