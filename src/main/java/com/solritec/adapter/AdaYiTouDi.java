/*
 * Binds applied-job records into rows showing company, job name, resume name, the personal-look
 * value and notes, each with a checkbox. Checkbox state is kept by position in the static map
 * ActYiTouDi.datas_cao, seeded false by the constructor and by setData. toogle reveals the
 * checkboxes, and clear empties the list. Tapping a row's layout opens ActGongSiXiangQing with the
 * record's company uid as "id".
 */
package com.solritec.adapter;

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
import com.solritec.act.ActGongSiXiangQing;
import com.solritec.act.ActYiTouDi;
import com.solritec.model.ModelChaKanYiTouDiJianLi.ModelApply;

import java.util.List;

//已经投递的职位
public class AdaYiTouDi extends BaseAdapter {

	private Context context;
	private List<ModelApply> apply_jobs;

	/**
	 * Set to true only by toogle; once true it makes checkboxes visible on rows bound after that.
	 */
	private boolean isFirst = false;
	private CheckBox mCheckBox;
	private TextView mTextView_1, mTextView_2, mTextView_3, mTextView_4,
			mTextView_5;
	private LinearLayout mLinearLayout_1;

	public AdaYiTouDi(Context context, List<ModelApply> apply_jobs) {
		super();
		this.context = context;
		this.apply_jobs = apply_jobs;
		// One false entry per record, keys 0 to size-1, so getView can always unbox a value.
		for (int i = 0; i < apply_jobs.size(); i++) {
			ActYiTouDi.datas_cao.put(i, false);
		}
	}

	@Override
	public int getCount() {

		return apply_jobs.size();
	}

	/**
	 * Keys from start upward are reset to false while lower keys keep their selection; start 0
	 * resets the whole list.
	 */
	public void setData(List<ModelApply> apply_jobs, int start) {
		this.apply_jobs = apply_jobs;
		for (int i = start; i < apply_jobs.size(); i++) {
			ActYiTouDi.datas_cao.put(i, false);
		}
		this.notifyDataSetChanged();
	}

	public List<ModelApply> getData() {

		return apply_jobs;

	}

	/**
	 * Empties the list object that was passed in, since it is held by reference. Keys in datas_cao
	 * are not removed, so stale selections stay until they are seeded again.
	 */
	public void clear() {
		apply_jobs.clear();
		this.notifyDataSetChanged();
	}

	public void toogle() {
		isFirst = true;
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
					R.layout.item_yitoudi, null);
		}

		mTextView_1 = (TextView) convertView.findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) convertView.findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) convertView.findViewById(R.id.mTextView_3);
		mTextView_4 = (TextView) convertView.findViewById(R.id.mTextView_4);
		mTextView_5 = (TextView) convertView.findViewById(R.id.mTextView_5);

		mLinearLayout_1 = (LinearLayout) convertView
				.findViewById(R.id.mLinearLayout_1);

		mTextView_1.setText(apply_jobs.get(position).getCompany_name());
		mTextView_2.setText(apply_jobs.get(position).getJobs_name());
		mTextView_3.setText(apply_jobs.get(position).getResume_name());
		mTextView_4.setText(apply_jobs.get(position).getPersonal_look());

		mTextView_5.setText(apply_jobs.get(position).getNotes());

		mCheckBox = (CheckBox) convertView.findViewById(R.id.mCheckBox);

		// There is no else branch, so the checkbox keeps whatever visibility the layout or an
		// earlier binding gave it.
		if (isFirst) {
			mCheckBox.setVisibility(View.VISIBLE);
		}

		// Set before setChecked, so the listener bound to this position writes the stored value
		// back unchanged.
		mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					ActYiTouDi.datas_cao.put(position, true);
				} else {
					ActYiTouDi.datas_cao.put(position, false);
				}
			}
		});
		
		// Requires a seeded entry for this position; an unseeded key would unbox null.
		mCheckBox.setChecked(ActYiTouDi.datas_cao.get(position));

		mLinearLayout_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tapped record's company uid goes to the company detail screen under "id".
				context.startActivity(new Intent(context,
						ActGongSiXiangQing.class)
						.putExtra("id",
								apply_jobs.get(position).getCompany_uid())
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});
		return convertView;
	}

}
