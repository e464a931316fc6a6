package com.solritec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Starts the app as a user does (README "start the app"): the backend stand-in comes up, the
 * launcher activity of the manifest is launched under Robolectric, the screens go on as they
 * would, and the screen reached and its texts are printed. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		F.BASICURL = Backend.start(0);
		System.out.println("backend stand-in at " + F.BASICURL);
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.solritec");
		Activity screen = follow(launch(launcher));
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.findViewById(R.id.mMViewPager);
		if (pager != null && pager.getAdapter() != null) {
			System.out.println("(the user swipes to the intro's last page and taps its button)");
			pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
			shadowOf(Looper.getMainLooper()).idle();
			View go = null;
			for (int i = 0; i < pager.getChildCount(); i++)
				if (pager.getChildAt(i).findViewById(R.id.mButton_go).getVisibility() == View.VISIBLE)
					go = pager.getChildAt(i).findViewById(R.id.mButton_go);
			go.performClick();
			follow(screen);
			System.out.println("(the app is started again from the launcher)");
			follow(launch(launcher));
		}
	}

	static Activity launch(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Lets the screens go on for a few seconds, starting what they start, and prints each one. */
	static Activity follow(Activity screen) throws Exception {
		long end = System.currentTimeMillis() + 4000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
			Thread.sleep(50);
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				print(screen);
				screen = launch(next);
				end = System.currentTimeMillis() + 4000;
			}
		}
		print(screen);
		return screen;
	}

	static void print(Activity screen) {
		List<String> texts = new ArrayList<>();
		collect(screen.getWindow().getDecorView(), texts);
		System.out.println("screen: " + screen.getClass().getSimpleName() + " texts: " + texts
				+ (ShadowToast.getTextOfLatestToast() == null ? "" : " toast: " + ShadowToast.getTextOfLatestToast()));
	}

	static void collect(View v, List<String> texts) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			texts.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), texts);
	}
}
