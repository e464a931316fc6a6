/*
 * Binds downloaded-resume records into rows showing name, sex, intended jobs, experience,
 * education and download time, each with a checkbox. Checkbox state lives in the static map
 * ActWoXiaZaiDeJianLi.datas_cao, keyed by row position. The constructor and setData seed that map
 * with false so getView finds a value for every row. toogle reveals the checkboxes, and tapping a
 * row's layout opens ActJianLiXiangQing with the record's resume id as "pid".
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
import com.solritec.act.ActJianLiXiangQing;
import com.solritec.act.ActWoXiaZaiDeJianLi;
import com.solritec.model.ModelChaKanXiaZaiJianLi.ModelResumeList;

import java.util.List;

public class AdaMyXiaZaiDeJianLi extends BaseAdapter {

	private Context context;
	private List<ModelResumeList> resume_list;
	private TextView mTextView_sex, mTextView_name, mTextView_intention_jobs,
			mTextView_experience_cn, mTextView_education_cn,
			mTextView_down_addtime;
	private LinearLayout mLinearLayout_gun;

	/**
	 * Becomes true only through toogle; it makes checkboxes visible, and nothing in this class
	 * sets it back.
	 */
	private boolean isFirst = false;
	private CheckBox mCheckBox;

	public AdaMyXiaZaiDeJianLi(Context context,
			List<ModelResumeList> resume_list) {
		super();
		this.context = context;
		this.resume_list = resume_list;
		// Seeds one false entry per record, keys 0 to size-1; three records give keys 0, 1 and 2,
		// so setChecked in getView never unboxes a missing value.
		for (int i = 0; i < resume_list.size(); i++) {
			ActWoXiaZaiDeJianLi.datas_cao.put(i, false);
		}
	}

	@Override
	public int getCount() {
		return resume_list.size();
	}

	public List<ModelResumeList> getData() {
		return resume_list;
	}

	/**
	 * start is the first position not yet seeded, so earlier selections survive when the list
	 * grows. With 10 rows kept and a new list of 15, start 10 adds keys 10 to 14 as false. A start
	 * past the old size leaves positions with no entry.
	 */
	public void setData(List<ModelResumeList> resume_list, int start) {
		this.resume_list = resume_list;
		for (int i = start; i < resume_list.size(); i++) {
			ActWoXiaZaiDeJianLi.datas_cao.put(i, false);
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Redrawing after setting the flag makes every row bound from now on show its checkbox.
	 */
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
					R.layout.item_woxiazaidejianli, null);
		}
		mCheckBox = (CheckBox) convertView.findViewById(R.id.mCheckBox);
		mLinearLayout_gun = (LinearLayout) convertView
				.findViewById(R.id.mLinearLayout_gun);
		mTextView_sex = (TextView) convertView.findViewById(R.id.mTextView_sex);
		mTextView_name = (TextView) convertView.findViewById(R.id.mTextView_name);
		mTextView_intention_jobs = (TextView) convertView
				.findViewById(R.id.mTextView_intention_jobs);
		mTextView_experience_cn = (TextView) convertView
				.findViewById(R.id.mTextView_experience_cn);
		mTextView_education_cn = (TextView) convertView
				.findViewById(R.id.mTextView_education_cn);
		mTextView_down_addtime = (TextView) convertView
				.findViewById(R.id.mTextView_down_addtime);

		// The name is shown with a fixed suffix appended.
		mTextView_name.setText(resume_list.get(position).getFullname() + "的简历");
		mTextView_sex.setText(resume_list.get(position).getSex_cn());
		mTextView_intention_jobs.setText(resume_list.get(position)
				.getIntention_jobs());
		mTextView_experience_cn.setText(resume_list.get(position)
				.getExperience_cn());
		mTextView_education_cn.setText(resume_list.get(position)
				.getEducation_cn());
		mTextView_down_addtime.setText(resume_list.get(position)
				.getDown_addtime());
		
		if (isFirst) {
			mCheckBox.setVisibility(View.VISIBLE);
		}
		
		// The listener is attached before setChecked below, so a recycled row's old listener is
		// replaced first. The setChecked call then only writes this position's stored value back
		// unchanged, not into the previous row's entry.
		mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					ActWoXiaZaiDeJianLi.datas_cao.put(position, true);
				} else {
					ActWoXiaZaiDeJianLi.datas_cao.put(position, false);
				}
			}
		});
		
		// Unboxes the Boolean stored for this position; it relies on the entry seeded by the
		// constructor or setData.
		mCheckBox.setChecked(ActWoXiaZaiDeJianLi.datas_cao.get(position));

		mLinearLayout_gun.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The resume id of the tapped record goes to the detail screen under the key
				// "pid".
				context.startActivity(new Intent(context,
						ActJianLiXiangQing.class)
						.putExtra("pid",
								resume_list.get(position).getResume_id())
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});

		return convertView;
	}

}
