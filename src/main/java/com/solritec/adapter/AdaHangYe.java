/*
 * Lists trade entries in item_riqi rows, each showing its c_name; getData gives the typed entry at
 * a position, so a caller can read its fields after a tap.
 */
package com.solritec.adapter;

import android.content.Context;

import com.solritec.R;
import com.solritec.model.ModelHangYeList.ModelXueLiListSon;

import java.util.List;

/**
 * 行业列表：每行显示行业名
 */
public class AdaHangYe extends AdaText<ModelXueLiListSon> {

	public AdaHangYe(Context context, List<ModelXueLiListSon> datas) {
		super(context, datas, R.layout.item_riqi);
	}

	public ModelXueLiListSon getData(int position) {
		return datas.get(position);
	}

	@Override
	protected String text(ModelXueLiListSon item) {
		return item.getC_name();
	}

}
