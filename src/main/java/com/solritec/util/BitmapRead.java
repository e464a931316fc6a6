/*
 * Decodes in two passes: a bounds-only pass fills outWidth and outHeight, calculateInSampleSize
 * turns those into a power of two, and a second pass decodes at that reduced size.
 */
package com.solritec.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes images scaled down by a power of two so that they are no larger than needed for the
 * requested width and height.
 */
public class BitmapRead {

	/**
	 * data must be non-null, since data.length is read before any decoding.
	 */
	public static Bitmap decodeSampledBitmapFromByte(byte[] data, float reqWidth, float reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		// Must be reset before the second decode, or that call would return null as the bounds
		// pass does.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	public static Bitmap decodeSampledBitmapFromFile(String path, float reqWidth, float reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	// 计算缩放比例：保持宽高都不小于要求的尺寸
	private static int calculateInSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {
		int inSampleSize = 1;
		// Example: a 4000x3000 image requested at 1000x700 goes from 1 to 2 (2000x1500), then to 4
		// (1000x750), and stops because 4000/8 = 500 < 1000, giving 4. If the bounds pass cannot
		// read the image, outWidth is -1 and the result stays 1.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}
}
