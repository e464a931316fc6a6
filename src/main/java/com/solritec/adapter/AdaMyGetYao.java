/*
 * Fills interview-invitation rows with company name, resume name and notes, and opens the company
 * detail screen when a row's container is tapped. getView inflates item_getyaoqing only when no
 * recycled view is passed in. It then looks up and fills the views on every call, so a recycled
 * row always shows its current position's data. setData replaces the backing list and requests a
 * redraw.
 */
package com.solritec.adapter;

import android.annotation.SuppressLint;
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
import com.solritec.model.ModelMianShiYaoQing;

import java.util.List;

public class AdaMyGetYao extends BaseAdapter {

	private Context context;

	/**
	 * The click listener reads this field at tap time, not at bind time, so a tap resolves against
	 * whatever list setData last stored.
	 */
	private List<ModelMianShiYaoQing.ModelXueLiListSon> interview;
	
	private TextView mTextView_company;
	private TextView mTextView_name;
	private TextView mTextView_note;
	
	private LinearLayout mLinearLayout_1;

	@Override
	public int getCount() {
		return interview.size();
	}

	public AdaMyGetYao(Context context,
			List<ModelMianShiYaoQing.ModelXueLiListSon> interview) {
		this.context = context;
		this.interview = interview;
		
	}
	
	public void setData(List<ModelMianShiYaoQing.ModelXueLiListSon> interview) {
		this.interview = interview;
		notifyDataSetChanged();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_getyaoqing, null);
		}
		
		mTextView_company = (TextView) convertView.findViewById(R.id.mTextView_company);
		mLinearLayout_1 = (LinearLayout) convertView.findViewById(R.id.mLinearLayout_1);
		mTextView_name = (TextView) convertView.findViewById(R.id.mTextView_name);
		mTextView_note = (TextView) convertView.findViewById(R.id.mTextView_note);
		
		mTextView_company.setText(interview.get(position).getCompany_name());
		mTextView_name.setText(interview.get(position).getResume_name());
		mTextView_note.setText(interview.get(position).getNotes());
		
		
		mLinearLayout_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// FLAG_ACTIVITY_NEW_TASK lets the start succeed when the stored context is not an
				// Activity; the company uid travels as the "id" extra.
				context.startActivity(new Intent(context,ActGongSiXiangQing.class).putExtra("id", interview.get(position).getCompany_uid()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});
	

		return convertView;
	}

}
