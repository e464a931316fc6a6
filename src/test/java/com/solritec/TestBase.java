package com.solritec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ab.http.AbHttpUtil;
import com.solritec.util.HttpUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Db;

/** Shared base of the tests: the backend stand-in runs in-process and F.BASICURL points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {

	@Before
	public void startFromKnownState() throws Exception {
		F.BASICURL = Backend.start(0);
		Db.reset();
		F.mHandlers.clear();
		HttpUtil.client = null;
		Field single = AbHttpUtil.class.getDeclaredField("mAbHttpUtil");
		single.setAccessible(true);
		single.set(null, null);
	}

	/** Runs the main looper until the condition holds, failing after 10 seconds. */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Saves the session as a successful login does. */
	protected static void login(String uid, String memberType) {
		F.saveUserInfo(RuntimeEnvironment.getApplication(), "user" + uid, "secret", "1", uid, memberType);
	}

	/** The next activity that the activity started, or null. */
	protected static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
