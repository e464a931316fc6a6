/*
 * Lists article entries by title in item_pinpai rows; setData swaps in a new list and redraws, and
 * getId gives the id of the entry at a position.
 */
package com.solritec.adapter;

import android.content.Context;

import com.solritec.R;
import com.solritec.model.ModelZhiChangZiXunList.ModelXueLiListSon;

import java.util.List;

/**
 * 职场资讯列表：每行显示标题
 */
public class AdaList extends AdaText<ModelXueLiListSon> {

	public AdaList(Context context, List<ModelXueLiListSon> datas) {
		super(context, datas, R.layout.item_pinpai);
	}

	/**
	 * The adapter keeps the given list object itself, so later changes to that list show on the
	 * next redraw.
	 */
	public void setData(List<ModelXueLiListSon> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	public String getId(int position) {
		return datas.get(position).getId();
	}

	@Override
	protected String text(ModelXueLiListSon item) {
		return item.getTitle();
	}

}
