// Stand-in for andbase's AbActivity (com.ab.activity): an Activity whose setContentView(int) fills
// every @AbIocView field with findViewById, plus a toast and a progress indicator (a spinner laid
// over the content rather than a dialog, so it never hides the screen's own dialogs).
package com.ab.activity;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ab.view.ioc.AbIocView;

import java.lang.reflect.Field;

public class AbActivity extends Activity {

	private ProgressBar mProgressBar;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initIocView();
	}

	/**
	 * Sets each @AbIocView field of the running class and its superclasses; a view of the wrong
	 * type is logged and the field stays as it was, as andbase does.
	 */
	private void initIocView() {
		for (Class<?> c = getClass(); c != AbActivity.class && c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				AbIocView inject = field.getAnnotation(AbIocView.class);
				if (inject == null) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(this, findViewById(inject.id()));
				} catch (Exception e) {
					Log.e("AbActivity", "cannot bind " + c.getSimpleName() + "." + field.getName(), e);
				}
			}
		}
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showProgressDialog() {
		if (mProgressBar == null) {
			mProgressBar = new ProgressBar(this);
		}
		if (mProgressBar.getParent() == null) {
			addContentView(mProgressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		}
	}

	public void removeProgressDialog() {
		if (mProgressBar != null && mProgressBar.getParent() != null) {
			((ViewGroup) mProgressBar.getParent()).removeView(mProgressBar);
		}
	}
}
