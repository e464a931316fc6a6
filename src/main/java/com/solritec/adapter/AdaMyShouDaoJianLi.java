/*
 * Lists received job applications with name, sex, job, experience, education and apply time. Each
 * row also has a checkbox for multi-selection and a tap target that opens the resume detail. Check
 * state for each position is stored in the static map ActShouDaoJianLi.datas_cao, seeded with
 * false by the constructor and setData and updated by the checkbox listener. getView rebinds every
 * field and the checkbox from the list and the map on each call, because the passed convertView
 * may hold another position's data.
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
import com.solritec.act.ActShouDaoJianLi;
import com.solritec.model.ModelShouDaoJianLi;

import java.util.List;

public class AdaMyShouDaoJianLi extends BaseAdapter {

	private Context context;

	private List<ModelShouDaoJianLi.ModelXueLiListSon> jobs_apply;
	
	private CheckBox mCheckBox;
	
	private boolean isFirst = false;


	private LinearLayout mLinearLayout_gun;

	private TextView mTextView_sex;

	private TextView mTextView_name;

	private TextView mTextView_intention_jobs;

	private TextView mTextView_experience_cn;

	private TextView mTextView_education_cn;

	private TextView mTextView_down_addtime;

	@Override
	public int getCount() {
		return jobs_apply.size();
	}
	
	/**
	 * Returns the held list itself, whose indexes line up with the keys of
	 * ActShouDaoJianLi.datas_cao.
	 */
	public List<ModelShouDaoJianLi.ModelXueLiListSon> getData() {
		return jobs_apply;
	}

	public AdaMyShouDaoJianLi(Context context,
			List<ModelShouDaoJianLi.ModelXueLiListSon> jobs_apply) {
		this.context = context;
		this.jobs_apply = jobs_apply;
		for (int i = 0; i < jobs_apply.size(); i++) {
			ActShouDaoJianLi.datas_cao.put(i, false);
		}
	}
	
	/**
	 * Only indexes from start to the end are seeded. With start 0 every key is reset to false,
	 * while a higher start keeps the selections already made on earlier rows.
	 */
	public void setData(List<ModelShouDaoJianLi.ModelXueLiListSon> jobs_apply, int start) {
		this.jobs_apply = jobs_apply;
		for (int i = start; i < jobs_apply.size(); i++) {
			ActShouDaoJianLi.datas_cao.put(i, false);
		}
		notifyDataSetChanged();
	}

	public void toogle() {
		this.isFirst = true;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_woxiazaidejianli, null);
		}

		mLinearLayout_gun = (LinearLayout) convertView.findViewById(R.id.mLinearLayout_gun);
		mTextView_sex = (TextView) convertView.findViewById(R.id.mTextView_sex);
		mTextView_name = (TextView) convertView.findViewById(R.id.mTextView_name);
		mTextView_intention_jobs = (TextView) convertView.findViewById(R.id.mTextView_intention_jobs);
		mTextView_experience_cn = (TextView) convertView.findViewById(R.id.mTextView_experience_cn);
		mTextView_education_cn = (TextView) convertView.findViewById(R.id.mTextView_education_cn);
		mTextView_down_addtime = (TextView) convertView.findViewById(R.id.mTextView_down_addtime);
	
		// Appends a fixed suffix to the resume name before display.
		mTextView_name.setText(jobs_apply.get(position).getResume_name()+"的简历");
		mTextView_sex.setText(jobs_apply.get(position).getSex());
		mTextView_intention_jobs.setText(jobs_apply.get(position).getJobs_name());
		mTextView_experience_cn.setText(jobs_apply.get(position).getExperience());
		mTextView_education_cn.setText(jobs_apply.get(position).getEducation());
		mTextView_down_addtime.setText(jobs_apply.get(position).getApply_addtime());
		mLinearLayout_gun.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The resume id goes as the "pid" extra to ActJianLiXiangQing; NEW_TASK allows the
				// start from a non-Activity context.
				context.startActivity(new Intent(context,ActJianLiXiangQing.class).putExtra("pid", jobs_apply.get(position).getResume_id()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});
		
		mCheckBox = (CheckBox) convertView.findViewById(R.id.mCheckBox);
		// Only shows the checkbox; there is no else case, so otherwise the view keeps whatever
		// visibility it already has.
		if (isFirst) {
			mCheckBox.setVisibility(View.VISIBLE);
		}
		
		mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					ActShouDaoJianLi.datas_cao.put(position, true); 
				}else {
					ActShouDaoJianLi.datas_cao.put(position, false); 
				}
			}
		});
		
		// Applied after the listener is set, so the resulting callback rewrites this same
		// position's stored value rather than a recycled row's old position.
		mCheckBox.setChecked(ActShouDaoJianLi.datas_cao.get(position));

		return convertView;
	}

}
