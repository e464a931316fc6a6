/*
 * Shows a fixed array of strings, one per item_riqi row, exactly as given.
 */
package com.solritec.adapter;

import android.content.Context;

import com.solritec.R;

import java.util.Arrays;

/**
 * 公共列表：每行显示一个字符串
 */
public class AdaPublicList extends AdaText<String> {

	public AdaPublicList(Context context, String[] datas) {
		// Arrays.asList wraps the array without copying, so the list cannot grow or shrink.
		super(context, Arrays.asList(datas), R.layout.item_riqi);
	}

	@Override
	protected String text(String item) {
		return item;
	}

}
