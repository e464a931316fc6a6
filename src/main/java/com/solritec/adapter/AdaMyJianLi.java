/*
 * Shows the user's resumes with title, name, added time, refresh time and completion, and wires
 * per-row buttons for edit, delete, delivery and refresh. Two adapter-wide flags shape every row:
 * isShow reveals the delivery area and isFirst reveals the operation bar. Both are read on each
 * getView, so they apply to all rows at once. Delete, delivery and refresh are not handled here;
 * they are passed by code number to the entry stored under "ActGuanLiJianLi" in F.mHandlers, while
 * edit opens ActCreateJianLi directly.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solritec.F;
import com.solritec.R;
import com.solritec.act.ActCreateJianLi;
import com.solritec.model.ModelGuanLiJianLi;

import java.util.List;

public class AdaMyJianLi extends BaseAdapter {

	private Context context;

	private List<ModelGuanLiJianLi.ModelResume> resume_list;
	
	private ImageView mImageView_line;
	private TextView mTextView_title;
	private LinearLayout mLinearLayout_caozuo;
	/**
	 * While false, the operation bar and divider line are hidden on every row; toogle sets it and
	 * redraws.
	 */
	private boolean isFirst = false;
	private Button mButton_toudi;
	private Button mButton_xiugai;
	private Button mButton_shanchu;
	
	private TextView mTextView_fullname;
	private TextView mTextView_tianjian;
	private TextView mTextView_shuaxin;
	private TextView mTextView_zhishu;
	
	/**
	 * Controls the delivery area; setIsShow does not redraw, so a change shows only on the next
	 * notify, such as from setData or toogle.
	 */
	private boolean isShow = false;
	
	private Button mButton_shuaxin;
	private RelativeLayout mRelativeLayout_toudi;

	@Override
	public int getCount() {
		return resume_list.size();
	}

	public AdaMyJianLi(Context context, List<ModelGuanLiJianLi.ModelResume> resume_list) {
		this.context = context;
		this.resume_list = resume_list;
	}
	
	public void setData(List<ModelGuanLiJianLi.ModelResume> resume_list) {
		this.resume_list = resume_list;
		notifyDataSetChanged();
	}

	public String getId(int position) {
		return resume_list.get(position).getId();
	}
	
	public String getTiTle(int position) {
		return resume_list.get(position).getTitle();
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

	public void setIsShow(boolean isShow) {
		this.isShow = isShow;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_guanli, null);
		}


		mImageView_line = (ImageView) convertView.findViewById(R.id.mImageView_line);
		mLinearLayout_caozuo = (LinearLayout) convertView.findViewById(R.id.mLinearLayout_caozuo);
		mTextView_title = (TextView) convertView.findViewById(R.id.mTextView_title);
		mTextView_fullname = (TextView) convertView.findViewById(R.id.mTextView_fullname);
		mTextView_tianjian = (TextView) convertView.findViewById(R.id.mTextView_tianjian);
		mTextView_shuaxin = (TextView) convertView.findViewById(R.id.mTextView_shuaxin);
		mTextView_zhishu = (TextView) convertView.findViewById(R.id.mTextView_zhishu);
	
		mButton_shuaxin = (Button) convertView.findViewById(R.id.mButton_shuaxin);
		mButton_toudi = (Button) convertView.findViewById(R.id.mButton_toudi);
		mRelativeLayout_toudi = (RelativeLayout) convertView.findViewById(R.id.mRelativeLayout_toudi);
		
		mButton_xiugai = (Button) convertView.findViewById(R.id.mButton_xiugai);
		mButton_shanchu = (Button) convertView.findViewById(R.id.mButton_shanchu);
		
		
		// Every value is set again on each bind because the row view may be recycled from another
		// position.
		mTextView_title.setText(resume_list.get(position).getTitle());
		mTextView_fullname.setText(resume_list.get(position).getFullname());
		mTextView_tianjian.setText(resume_list.get(position).getAddtime());
		mTextView_shuaxin.setText(resume_list.get(position).getRefreshtime());
		mTextView_zhishu.setText(resume_list.get(position).getComplete_percent());
	
		// The isFirst block below runs after this one, so the line's final visibility follows
		// isFirst alone: with isShow true and isFirst false, the delivery area shows but the line
		// is gone.
		if (isShow) {
			mRelativeLayout_toudi.setVisibility(View.VISIBLE);
			mImageView_line.setVisibility(View.VISIBLE);
		}else {
			mRelativeLayout_toudi.setVisibility(View.GONE);
			mImageView_line.setVisibility(View.GONE);
		}
		if (!isFirst) {
			mImageView_line.setVisibility(View.GONE);
			mLinearLayout_caozuo.setVisibility(View.GONE);
		}else {
			mImageView_line.setVisibility(View.VISIBLE);
			mLinearLayout_caozuo.setVisibility(View.VISIBLE);
		}
		
		mButton_shanchu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Code 1 carries the resume id of this row.
				F.mHandlers.get("ActGuanLiJianLi").sent(resume_list.get(position).getId(), 1);
			}
		});
		
		mButton_xiugai.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the resume id as "pid" and its title as "title", so the editor opens on
				// this resume; NEW_TASK allows starting from a non-Activity context.
				context.startActivity(new Intent(context,ActCreateJianLi.class).putExtra("pid", resume_list.get(position).getId()).putExtra("title", resume_list.get(position).getTitle()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});
		
		mButton_toudi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Code 3 carries the row position rather than an id.
				F.mHandlers.get("ActGuanLiJianLi").sent(position, 3);
			}
		});
		
		mButton_shuaxin.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Code 2 carries no payload; every row's refresh button sends the same message.
				F.mHandlers.get("ActGuanLiJianLi").sent(null, 2);
			}
		});
		return convertView;
	}

}
