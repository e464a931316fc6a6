// Stand-in for the mdx framework's MImageView (com.mdx.framework.widget): an ImageView that loads
// the image of its url (http, https or file) on a background thread and shows it on the main
// thread; setCircle(true) shows it cut to a circle.
package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class MImageView extends ImageView {

	private Object mObj;
	private boolean mCircle = false;
	private Bitmap mBitmap;
	/** Counts loads, so that only the latest one is shown. */
	private int mLoads = 0;

	public MImageView(Context context) {
		super(context);
	}

	public MImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Sets the url (a String) and starts loading it. */
	public void setObj(Object obj) {
		mObj = obj;
		reload();
	}

	public Object getObj() {
		return mObj;
	}

	/** Loads the url again, even when it has not changed (e.g. a file that was rewritten). */
	public void reload() {
		final int load = ++mLoads;
		final String url = mObj == null ? "" : mObj.toString();
		if (url.length() == 0) {
			return;
		}
		final Handler main = new Handler(Looper.getMainLooper());
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = url.startsWith("file://") ? new FileInputStream(url.substring(7))
							: new URL(url).openStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				} catch (Exception e) {
					android.util.Log.w("MImageView", "cannot load " + url + ": " + e);
				}
				final Bitmap result = bitmap;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (result != null && load == mLoads) {
							mBitmap = result;
							show();
						}
					}
				});
			}
		});
		t.setDaemon(true);
		t.start();
	}

	public void setCircle(boolean circle) {
		mCircle = circle;
		if (mBitmap != null) {
			show();
		}
	}

	public void setDrawable(Drawable drawable) {
		setImageDrawable(drawable);
	}

	private void show() {
		if (!mCircle) {
			setImageBitmap(mBitmap);
			return;
		}
		int size = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
		Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		setImageBitmap(out);
	}
}
