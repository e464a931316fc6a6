/*
 * Binds resume search results into rows showing name with intended jobs, experience, a
 * sex/age/education line, district and a specialty text. Each row's checkbox state is stored by
 * position in the static map ActSouSuoJianLiJieGuo.datas_cao, seeded false by the constructor and
 * by setData for new positions. toogle(boolean) shows or hides the specialty text on every row.
 * Tapping the content layout opens ActSouSuoJianLiXiangQing with the record's pid.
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
import com.solritec.act.ActSouSuoJianLiJieGuo;
import com.solritec.act.ActSouSuoJianLiXiangQing;
import com.solritec.model.ModelSouJianLi.ModelXueLiListSon;

import java.util.List;

//搜索结果
public class AdaSouSuoJieGuo extends BaseAdapter {

	private Context context;
	private List<ModelXueLiListSon> resume_list;

	/**
	 * Controls only the specialty text, and can switch both ways; false hides that text with GONE,
	 * so it takes no space in the row.
	 */
	private boolean isFirst = false;

	private TextView mTextView_ziwojieshao, mTextView_1, mTextView_2,
			mTextView_3, mTextView_4;
	private LinearLayout mLinearLayout_content;

	private CheckBox mCheckBox;

	public AdaSouSuoJieGuo(Context context, List<ModelXueLiListSon> resume_list) {
		super();
		this.context = context;
		this.resume_list = resume_list;
		// Seeds keys 0 to size-1 with false so the setChecked call in getView has a value for
		// every row.
		for (int i = 0; i < resume_list.size(); i++) {
			ActSouSuoJianLiJieGuo.datas_cao.put(i, false);
		}
	}

	@Override
	public int getCount() {
		return resume_list.size();
	}

	/**
	 * Positions from start upward get false; earlier keys keep their selection. With 20 rows and
	 * start 20 on a list of 30, keys 20 to 29 are added.
	 */
	public void setData(List<ModelXueLiListSon> resume_list, int start) {
		this.resume_list = resume_list;
		for (int i = start; i < resume_list.size(); i++) {
			ActSouSuoJianLiJieGuo.datas_cao.put(i, false);
		}
		this.notifyDataSetChanged();
	}

	public List<ModelXueLiListSon> getData() {
		return resume_list;
	}

	/**
	 * Each getView sets visibility in both branches, so after this redraw every row follows the
	 * new flag, recycled rows included.
	 */
	public void toogle(boolean isFirst) {
		this.isFirst = isFirst;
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
					R.layout.item_sousuojieguo, null);
		}

		mCheckBox = (CheckBox) convertView.findViewById(R.id.mCheckBox);
		mTextView_ziwojieshao = (TextView) convertView
				.findViewById(R.id.mTextView_ziwojieshao);
		mTextView_1 = (TextView) convertView.findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) convertView.findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) convertView.findViewById(R.id.mTextView_3);
		mTextView_4 = (TextView) convertView.findViewById(R.id.mTextView_4);

		// Name and intended jobs share one line, separated by four spaces.
		mTextView_1.setText(resume_list.get(position).getFullname() + "    "
				+ resume_list.get(position).getIntention_jobs());
		mTextView_2.setText(resume_list.get(position).getExperience());
		// Three fields joined with slashes; values "a", "30" and "b" would show as a/30/b.
		mTextView_3.setText(resume_list.get(position).getSex() + "/"
				+ resume_list.get(position).getAge() + "/"
				+ resume_list.get(position).getEducation());
		mTextView_4.setText(resume_list.get(position).getDistrict());
		mTextView_ziwojieshao.setText(resume_list.get(position).getSpecialty());

		// Only needed for the click listener attached further down.
		mLinearLayout_content = (LinearLayout) convertView
				.findViewById(R.id.mLinearLayout_content);

		// The explicit else resets a recycled row that was bound while the flag had its other
		// value.
		if (isFirst) {
			mTextView_ziwojieshao.setVisibility(View.VISIBLE);
		} else {
			mTextView_ziwojieshao.setVisibility(View.GONE);
		}

		// Attached before setChecked, so the stored state for this position is written back
		// unchanged and a recycled row's old listener cannot touch its previous position.
		mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					ActSouSuoJianLiJieGuo.datas_cao.put(position, true);
				} else {
					ActSouSuoJianLiJieGuo.datas_cao.put(position, false);
				}
			}
		});
		
		// Unboxes the seeded Boolean for this position.
		mCheckBox.setChecked(ActSouSuoJianLiJieGuo.datas_cao.get(position));

		mLinearLayout_content.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tapped record's pid is passed to the detail screen under "pid".
				context.startActivity(new Intent(context,
						ActSouSuoJianLiXiangQing.class)
						.putExtra("pid", resume_list.get(position).getPid())
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});

		return convertView;
	}

}
