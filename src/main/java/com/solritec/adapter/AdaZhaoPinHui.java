/*
 * Lists job fair entries by title in item_pinpai rows, through the shared single-text row logic.
 */
package com.solritec.adapter;

import android.content.Context;

import com.solritec.R;
import com.solritec.model.ModelZhaoPinHuiList.ModelXueLiListSon;

import java.util.List;

/**
 * 招聘会列表：每行显示标题
 */
public class AdaZhaoPinHui extends AdaText<ModelXueLiListSon> {

	public AdaZhaoPinHui(Context context, List<ModelXueLiListSon> datas) {
		super(context, datas, R.layout.item_pinpai);
	}

	@Override
	protected String text(ModelXueLiListSon item) {
		return item.getTitle();
	}

}
