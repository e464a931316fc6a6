/*
 * Lists district entries in item_riqi rows, each showing its categoryname; getData gives the typed
 * entry at a position, so a caller can read its id after a tap.
 */
package com.solritec.adapter;

import android.content.Context;

import com.solritec.R;
import com.solritec.model.ModelDiQu.ModelXueLiListSon;

import java.util.List;

/**
 * 地区列表：每行显示地区名
 */
public class AdaAddressList extends AdaText<ModelXueLiListSon> {

	public AdaAddressList(Context context, List<ModelXueLiListSon> datas) {
		super(context, datas, R.layout.item_riqi);
	}

	public ModelXueLiListSon getData(int position) {
		return datas.get(position);
	}

	@Override
	protected String text(ModelXueLiListSon item) {
		return item.getCategoryname();
	}

}
