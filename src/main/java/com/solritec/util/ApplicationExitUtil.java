package com.solritec.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the opened screens so that exit() can finish them all. It only finishes them: the process
 * stays alive.
 */
public class ApplicationExitUtil {

	private static ApplicationExitUtil instance;
	private List<WeakReference<Activity>> activityList = new LinkedList<WeakReference<Activity>>();

	public static ApplicationExitUtil getIntance() {
		if (instance == null) {
			instance = new ApplicationExitUtil();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(new WeakReference<Activity>(activity));
	}

	// 关闭所有页面
	public void exit() {
		for (WeakReference<Activity> ref : activityList) {
			Activity activity = ref.get();
			if (activity != null) {
				activity.finish();
			}
		}
		activityList.clear();
	}
}
