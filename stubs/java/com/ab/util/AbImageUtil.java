// Stand-in for andbase's AbImageUtil (com.ab.util): the member AbSlidingTabView3 calls.
package com.ab.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class AbImageUtil {

	public static Drawable bitmapToDrawable(Bitmap bitmap) {
		return bitmap == null ? null : new BitmapDrawable(bitmap);
	}
}
