/*
 * Lists interview-invitation entries with five text fields each and a checkbox for
 * multi-selection, and opens the resume detail screen on tap. The check state lives outside the
 * adapter in the static map ActWoFaQiDeMianShiYaoQing.datas_cao, keyed by row position. The
 * constructor and setData seed that map with false, and the checkbox listener updates it. getView
 * reads the map back, so a recycled row shows the checked state of its new position, not its old
 * one.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.act.ActJianLiXiangQing;
import com.solritec.act.ActWoFaQiDeMianShiYaoQing;
import com.solritec.model.ModelMianShiYaoQingList;

import java.util.List;

public class AdaMyMianShiYaoQing extends BaseAdapter {

	private Context context;

	private List<ModelMianShiYaoQingList.ModelXueLiListSon> interview;

	private CheckBox mCheckBox;
	
	private boolean isFirst = false;
	private LinearLayout mLinearLayout_content;
	
	private TextView mTextView_1;
	private TextView mTextView_2;
	private TextView mTextView_3;
	private TextView mTextView_4;
	private TextView mTextView_5;
	
	@Override
	public int getCount() {
		return interview.size();
	}

	public AdaMyMianShiYaoQing(Context context,
			List<ModelMianShiYaoQingList.ModelXueLiListSon> interview) {
		this.context = context;
		this.interview = interview;
		// Seeds one false entry for each index from 0 to size minus one, so getView's lookup finds
		// a value for every position.
		for (int i = 0; i < interview.size(); i++) {
			ActWoFaQiDeMianShiYaoQing.datas_cao.put(i, false);
		}
	}
	
	/**
	 * start marks where the newly added entries begin: with start 10 and 20 entries, only keys 10
	 * to 19 are reset, and the selections on rows 0 to 9 survive.
	 */
	public void setData(List<ModelMianShiYaoQingList.ModelXueLiListSon> interview, int start) {
		this.interview = interview;
		for (int i = start; i < interview.size(); i++) {
			ActWoFaQiDeMianShiYaoQing.datas_cao.put(i, false);
		}
		notifyDataSetChanged();
	}

	/**
	 * Sets isFirst to true and redraws, so every row bound from then on shows its checkbox.
	 */
	public void toogle() {
		this.isFirst = true;
		notifyDataSetChanged();
	}
	
	public List<ModelMianShiYaoQingList.ModelXueLiListSon> getData() {
		return interview;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mianshiyaoqing, null);
		}
		
		mCheckBox = (CheckBox) convertView.findViewById(R.id.mCheckBox);
		mLinearLayout_content = (LinearLayout) convertView.findViewById(R.id.mLinearLayout_content);
		
		mTextView_1 = (TextView) convertView.findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) convertView.findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) convertView.findViewById(R.id.mTextView_3);
		mTextView_4 = (TextView) convertView.findViewById(R.id.mTextView_4);
		mTextView_5 = (TextView) convertView.findViewById(R.id.mTextView_5);
		
		
		mTextView_1.setText(interview.get(position).getResume_name());
		mTextView_2.setText(interview.get(position).getIntention_jobs());
		mTextView_3.setText(interview.get(position).getJobs_name());
		mTextView_4.setText(interview.get(position).getPersonal_look());
		mTextView_5.setText(interview.get(position).getNotes());
		
		if (isFirst) {
			mCheckBox.setVisibility(View.VISIBLE);
		}
		
		// The listener is attached before setChecked below and is bound to this position. The
		// setChecked call therefore writes the stored value back to the same key instead of
		// changing another row's entry.
		mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					ActWoFaQiDeMianShiYaoQing.datas_cao.put(position, true); 
				}else {
					ActWoFaQiDeMianShiYaoQing.datas_cao.put(position, false); 
				}
			}
		});
		
		mCheckBox.setChecked(ActWoFaQiDeMianShiYaoQing.datas_cao.get(position));
		
		mLinearLayout_content.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the resume detail with the row's resume id as "pid".
				context.startActivity(new Intent(context,ActJianLiXiangQing.class).putExtra("pid", interview.get(position).getResume_id()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});
	

		return convertView;
	}

}
