/*
 * Lists talent-pool favorites showing full name, intended job and added time, with a checkbox for
 * multi-selection and a tap that opens the resume detail. Selection is kept in the static map
 * ActRenCaiKu.datas_cao, keyed by position. The constructor and setData seed false entries, and
 * the checkbox listener writes true or false. Because getView sets each row's checkbox from that
 * map, the selection follows positions across view recycling.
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
import com.solritec.act.ActRenCaiKu;
import com.solritec.model.ModelRenCaiKu;

import java.util.List;

public class AdaMyRenCaiKu extends BaseAdapter {

	private Context context;

	private List<ModelRenCaiKu.ModelXueLiListSon> favorites;

	private CheckBox mCheckBox;
	
	private boolean isFirst = false;

	private TextView mTextView_1;

	private TextView mTextView_2;

	private TextView mTextView_3;

	private LinearLayout mLinearLayout_content;
	
	@Override
	public int getCount() {
		return favorites.size();
	}

	public AdaMyRenCaiKu(Context context,
			List<ModelRenCaiKu.ModelXueLiListSon> favorites) {
		this.context = context;
		this.favorites = favorites;
		for (int i = 0; i < favorites.size(); i++) {
			ActRenCaiKu.datas_cao.put(i, false);
		}
	}
	
	/**
	 * Seeds only indexes from start up to the new size; for example, start 15 with 25 entries
	 * resets keys 15 to 24 and keeps earlier selections.
	 */
	public void setData(List<ModelRenCaiKu.ModelXueLiListSon> favorites, int start) {
		this.favorites = favorites;
		for (int i = start; i < favorites.size(); i++) {
			ActRenCaiKu.datas_cao.put(i, false);
		}
		notifyDataSetChanged();
	}

	/**
	 * Makes checkboxes visible on rows bound from now on, and redraws so the existing rows are
	 * bound again.
	 */
	public void toogle() {
		this.isFirst = true;
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the held list itself; its indexes match the keys of ActRenCaiKu.datas_cao.
	 */
	public List<ModelRenCaiKu.ModelXueLiListSon> getData() {
		return favorites;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rencaiku, null);
		}

		mCheckBox = (CheckBox) convertView.findViewById(R.id.mCheckBox);
		mTextView_1 = (TextView) convertView.findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) convertView.findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) convertView.findViewById(R.id.mTextView_3);
		mLinearLayout_content = (LinearLayout) convertView.findViewById(R.id.mLinearLayout_content);
		
		mTextView_1.setText(favorites.get(position).getFullname());
		mTextView_2.setText(favorites.get(position).getIntention_jobs());
		mTextView_3.setText(favorites.get(position).getAddtime());
	
		if (isFirst) {
			mCheckBox.setVisibility(View.VISIBLE);
		}
		
		mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					ActRenCaiKu.datas_cao.put(position, true); 
				}else {
					ActRenCaiKu.datas_cao.put(position, false); 
				}
			}
		});
		
		mLinearLayout_content.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context,ActJianLiXiangQing.class).putExtra("pid", favorites.get(position).getResume_id()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});
		
		// Runs after the listener for this position is attached, so the callback stores the same
		// value back under this position. The map lookup is unboxed to a boolean, so an entry must
		// exist for every position.
		mCheckBox.setChecked(ActRenCaiKu.datas_cao.get(position));

		return convertView;
	}

}
