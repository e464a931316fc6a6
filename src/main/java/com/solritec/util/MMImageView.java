package com.solritec.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.mdx.framework.widget.MImageView;

public class MMImageView extends MImageView {
	BitmapDrawable cacheBitmap;
	
	public MMImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MMImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MMImageView(Context context) {
		super(context);
	}

	public void setDraB(BitmapDrawable bm) {
		// Recycles the previous bitmap before replacing it, so it must not be displayed elsewhere;
		// a drawable of the same bitmap keeps it.
		if (cacheBitmap != null && (bm == null || cacheBitmap.getBitmap() != bm.getBitmap())) {
			cacheBitmap.getBitmap().recycle();
		}
		cacheBitmap = bm;
		this.setDrawable(cacheBitmap);
	}
}
