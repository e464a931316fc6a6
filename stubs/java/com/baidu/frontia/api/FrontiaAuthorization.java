// Stand-in for Baidu Frontia's FrontiaAuthorization (com.baidu.frontia.api): third-party sign-in.
// With no sign-in service here, authorize answers onSuccess (on the main thread) with the
// device's own account id (Settings.Secure.ANDROID_ID, or "device" if it has none), so that
// third-party registration and login can be tried.
package com.baidu.frontia.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.frontia.FrontiaUser;

public class FrontiaAuthorization {

	public enum MediaType {
		QZONE, WEIXIN
	}

	public void authorize(Activity activity, String mediaType,
			final FrontiaAuthorizationListener.AuthorizationListener listener) {
		String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		final FrontiaUser user = new FrontiaUser(id == null ? "device" : id, "", 0);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSuccess(user);
			}
		});
	}
}
