/*
 * Lists job category entries in item_riqi rows, each showing its categoryname; getData returns the
 * typed entry and getId its id at a position.
 */
package com.solritec.adapter;

import android.content.Context;

import com.solritec.R;
import com.solritec.model.ModelZhiWeiList.ModelXueLiListSon;

import java.util.List;

/**
 * 职位类别列表：每行显示类别名
 */
public class AdaZhiNeng extends AdaText<ModelXueLiListSon> {

	public AdaZhiNeng(Context context, List<ModelXueLiListSon> datas) {
		super(context, datas, R.layout.item_riqi);
	}

	public ModelXueLiListSon getData(int position) {
		return datas.get(position);
	}

	public String getId(int position) {
		return datas.get(position).getId();
	}

	@Override
	protected String text(ModelXueLiListSon item) {
		return item.getCategoryname();
	}

}
