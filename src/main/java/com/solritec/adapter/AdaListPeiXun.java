/*
 * Lists ModelJobs entries by title in item_pinpai rows; setData swaps in a new list and redraws,
 * and getId returns the id of the entry at a position.
 */
package com.solritec.adapter;

import android.content.Context;

import com.solritec.R;
import com.solritec.model.ModelPeiXun.ModelJobs;

import java.util.List;

/**
 * 培训列表：每行显示标题
 */
public class AdaListPeiXun extends AdaText<ModelJobs> {

	public AdaListPeiXun(Context context, List<ModelJobs> datas) {
		super(context, datas, R.layout.item_pinpai);
	}

	public void setData(List<ModelJobs> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}
	public String getId(int position) {
		return datas.get(position).getId();
	}

	@Override
	protected String text(ModelJobs item) {
		return item.getTitle();
	}

}
