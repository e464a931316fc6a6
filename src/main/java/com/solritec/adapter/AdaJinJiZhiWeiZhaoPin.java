/*
 * Binds job search results to rows with a checkbox, summary fields and a collapsible detail
 * section. Checkbox states are kept outside the rows, in the static map
 * ActSouSuoZhiWeiJieGuo.datas_cao keyed by position, so they survive view recycling and that
 * activity can read them. toogle shows or hides the detail section of every row at once. Tapping a
 * row's content opens ActZhiWeiQing with the company uid and the job id.
 */
package com.solritec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solritec.R;
import com.solritec.act.ActSouSuoZhiWeiJieGuo;
import com.solritec.act.ActZhiWeiQing;
import com.solritec.model.ModelSouSuoZhiWeiList;

import java.util.List;

public class AdaJinJiZhiWeiZhaoPin extends BaseAdapter {
	private Context context;
	/**
	 * True shows the detail section in every row, false hides it.
	 */
	private boolean isFirst = false;

	@Override
	public int getCount() {
		return jobs_list.size();
	}

	private List<ModelSouSuoZhiWeiList.ModelXueLiListSon> jobs_list;

	/**
	 * start lets an appended page reset only the new positions: with 20 old rows and a list now 40
	 * long, start 20 sets 20 to 39 to false and keeps the checks on 0 to 19.
	 */
	public void setData(
			List<ModelSouSuoZhiWeiList.ModelXueLiListSon> jobs_list, int start) {
		this.jobs_list = jobs_list;

		for (int i = start; i < jobs_list.size(); i++) {
			ActSouSuoZhiWeiJieGuo.datas_cao.put(i, false);
		}
		notifyDataSetChanged();
	}

	public String getID(int position) {
		return jobs_list.get(position).getId();
	}

	public AdaJinJiZhiWeiZhaoPin(Context context,
			List<ModelSouSuoZhiWeiList.ModelXueLiListSon> jobs_list) {
		this.context = context;
		this.jobs_list = jobs_list;
		// The constructor marks every position unchecked and overwrites whatever the shared map
		// held for those keys.
		for (int i = 0; i < jobs_list.size(); i++) {
			ActSouSuoZhiWeiJieGuo.datas_cao.put(i, false);
		}
	}

	public void toogle(boolean isFirst) {
		this.isFirst = isFirst;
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null)
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_jinjizhiweizhaoin, null);
		mCheckBox = (CheckBox) convertView.findViewById(R.id.mCheckBox);
		mTextView_jobs_name = (TextView) convertView
				.findViewById(R.id.mTextView_jobs_name);
		mTextView_diqu = (TextView) convertView
				.findViewById(R.id.mTextView_diqu);
		mTextView_com_name = (TextView) convertView
				.findViewById(R.id.mTextView_com_name);
		mTextView_addtime = (TextView) convertView
				.findViewById(R.id.mTextView_addtime);
		mTextView_zonghe = (TextView) convertView
				.findViewById(R.id.mTextView_zonghe);
		mTextView_ziwojieshao = (TextView) convertView
				.findViewById(R.id.mTextView_ziwojieshao);

		mTextView_jobs_name.setText(jobs_list.get(position).getJobs_name());
		mTextView_diqu.setText(jobs_list.get(position).getDistrict());
		mTextView_com_name.setText(jobs_list.get(position).getCompanyname());
		mTextView_addtime.setText(jobs_list.get(position).getAddtime());
		// Three values joined by "|", e.g. "Bachelor|3 years|Private".
		mTextView_zonghe.setText(jobs_list.get(position).getEducation() + "|"
				+ jobs_list.get(position).getExperience() + "|"
				+ jobs_list.get(position).getCompay_type());

		mTextView_ziwojieshao
				.setText("公司简介:" + jobs_list.get(position).getContents());

		mLinearLayout_xiangxi = (LinearLayout) convertView
				.findViewById(R.id.mLinearLayout_xiangxi);
		mLinearLayout_content = (LinearLayout) convertView
				.findViewById(R.id.mLinearLayout_content);
		// Set on every bind so recycled rows follow the current flag.
		if (isFirst) {

			mLinearLayout_xiangxi.setVisibility(View.VISIBLE);
		} else {
			mLinearLayout_xiangxi.setVisibility(View.GONE);
		}
		// The new listener is attached before setChecked, so the change that setChecked fires on a
		// recycled view writes to this position; otherwise the old listener would write it to the
		// row's previous position.
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					ActSouSuoZhiWeiJieGuo.datas_cao.put(position, true);
				} else {
					ActSouSuoZhiWeiJieGuo.datas_cao.put(position, false);
				}
			}
		});
		// The map value is unboxed, so every bound position must already have an entry from the
		// constructor or setData, or a NullPointerException is thrown.
		mCheckBox.setChecked(ActSouSuoZhiWeiJieGuo.datas_cao.get(position));
		mLinearLayout_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an Activity.
				context.startActivity(new Intent(context, ActZhiWeiQing.class)
						.putExtra("company_id",
								jobs_list.get(position).getCompany_uid())
						.putExtra("id", jobs_list.get(position).getId())
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

			}
		});

		return convertView;
	}

	private LinearLayout mLinearLayout_xiangxi, mLinearLayout_content;
	private TextView mTextView_jobs_name, mTextView_diqu, mTextView_com_name,
			mTextView_addtime, mTextView_zonghe, mTextView_ziwojieshao;
	private CheckBox mCheckBox;
}
