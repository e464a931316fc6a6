// Stand-in for andbase's AbFileUtil (com.ab.util): the member AbSlidingTabView3 calls.
package com.ab.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class AbFileUtil {

	/** Decodes an image bundled on the class path (e.g. "image/line.png"); null when absent. */
	public static Bitmap getBitmapFormSrc(String src) {
		InputStream in = AbFileUtil.class.getResourceAsStream("/" + src);
		return in == null ? null : BitmapFactory.decodeStream(in);
	}
}
