/*
 * Lists the user's favourite jobs with an optional checkbox per row, keeping each row's checked
 * state in the static map ActZhiWeiShouCang.datas_cao, keyed by position. The constructor and
 * setData seed that map with false, and toogle reveals the checkboxes. Tapping a row opens the
 * job's detail screen with its job id and company id.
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
import com.solritec.act.ActZhiWeiQing;
import com.solritec.act.ActZhiWeiShouCang;
import com.solritec.model.ModelChaKanShouCangZhiWei.ModelApply;

import java.util.List;

//收藏的职位
public class AdaZhiWeiShouCang extends BaseAdapter {

	private Context context;
	private List<ModelApply> favorites;

	/**
	 * Once toogle sets it, it stays true, and getView then makes each row's checkbox visible.
	 */
	private boolean isFirst = false;
	/**
	 * These hold the views of the row being bound and are overwritten on every getView call.
	 */
	private CheckBox mCheckBox;
	private TextView mTextView_1, mTextView_2, mTextView_3;
	private LinearLayout mLinearLayout_1;

	public AdaZhiWeiShouCang(Context context, List<ModelApply> favorites) {
		super();
		this.context = context;
		this.favorites = favorites;
		// Every position starts unchecked; three favourites give keys 0, 1 and 2, each mapped to
		// false.
		for (int i = 0; i < favorites.size(); i++) {
			ActZhiWeiShouCang.datas_cao.put(i, false);
		}
	}

	@Override
	public int getCount() {
		return favorites.size();
	}

	/**
	 * Only positions from start onward are reset: with start 10 and 15 items, keys 10 to 14 become
	 * false and the checks on 0 to 9 stay.
	 */
	public void setData(List<ModelApply> favorites, int start) {
		this.favorites = favorites;
		for (int i = start; i < favorites.size(); i++) {
			ActZhiWeiShouCang.datas_cao.put(i, false);
		}
		this.notifyDataSetChanged();
	}

	public List<ModelApply> getData() {
		return favorites;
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
					R.layout.item_zhiweishoucang, null);
		}

		mTextView_1 = (TextView) convertView.findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) convertView.findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) convertView.findViewById(R.id.mTextView_3);
		mLinearLayout_1 = (LinearLayout) convertView
				.findViewById(R.id.mLinearLayout_1);

		mTextView_1.setText(favorites.get(position).getJobs_name());
		mTextView_2.setText(favorites.get(position).getCompanyname());
		mTextView_3.setText(favorites.get(position).getAddtime());

		mCheckBox = (CheckBox) convertView.findViewById(R.id.mCheckBox);
		// There is no else branch, so with isFirst false the checkbox keeps whatever visibility
		// the layout or the recycled row had.
		if (isFirst) {
			mCheckBox.setVisibility(View.VISIBLE);
		}
		// The listener is replaced before setChecked. Setting the value then fires this row's own
		// listener, which writes back the same value, instead of a recycled row's old listener
		// writing it to another position.
		mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				ActZhiWeiShouCang.datas_cao.put(position, isChecked);
			}
		});
		// datas_cao needs a key for every position; the constructor and setData put them there.
		mCheckBox.setChecked(ActZhiWeiShouCang.datas_cao.get(position));

		mLinearLayout_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// NEW_TASK is added because the adapter holds only a Context, and starting an
				// activity from a non-Activity context requires it.
				context.startActivity(new Intent(context, ActZhiWeiQing.class)
						.putExtra("id", favorites.get(position).getJobs_id())
						.putExtra("company_id",
								favorites.get(position).getCompany_uid())
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});
		return convertView;
	}

}
