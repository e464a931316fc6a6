package com.solritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.solritec.util.HttpUtil;
import com.solritec.view.Headlayout;
import com.solritec.view.MEditText;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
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

	/** Starts the screen and lets its first load arrive, as a user waits for it before typing. */
	protected static <T extends Activity> T start(Class<T> cls) {
		return start(cls, null);
	}

	protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		waitUntil(() -> find(a.getWindow().getDecorView(), ProgressBar.class) == null);
		return a;
	}

	/** Starts the screen that an intent names (checked against expected unless null), with its extras. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(Intent i, Class<?> expected) {
		assertNotNull("no screen started", i);
		if (expected != null)
			assertEquals(expected.getName(), i.getComponent().getClassName());
		try {
			return start((Class<T>) Class.forName(i.getComponent().getClassName()), i);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		if (v instanceof ViewGroup)
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
				T t = find(((ViewGroup) v).getChildAt(k), type);
				if (t != null)
					return t;
			}
		return null;
	}

	protected static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** The text that view id below root shows. */
	protected static String text(View root, int id) {
		View v = root.findViewById(id);
		return (v instanceof MEditText ? ((MEditText) v).getText() : ((TextView) v).getText()).toString();
	}

	protected static void type(Activity a, int id, String s) {
		View v = a.findViewById(id);
		if (v instanceof MEditText)
			((MEditText) v).setText(s);
		else
			((EditText) v).setText(s);
	}

	/** Clicks and waits until the toast says what is expected. */
	protected static void tapFor(View v, String toast) {
		ShadowToast.reset();
		v.performClick();
		waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The head bar's right button (save, edit, delete, filter). */
	protected static Button headRight(Activity a) {
		return ((Headlayout) a.findViewById(R.id.mHeadlayout)).getBtn_right();
	}

	/** Taps the head bar's right button and waits until the toast says what is expected. */
	protected static void saveFor(Activity a, String toast) {
		tapFor(headRight(a), toast);
	}

	/** The rows of a list, without a pull list's header and footer; null while it has no adapter. */
	protected static ListAdapter adapter(Activity a, int listId) {
		ListAdapter ad = ((ListView) a.findViewById(listId)).getAdapter();
		return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
	}

	/** How many rows the list holds, -1 while it has no adapter. */
	protected static int count(Activity a, int listId) {
		ListAdapter ad = adapter(a, listId);
		return ad == null ? -1 : ad.getCount();
	}

	/** Row i as the list's adapter draws it. */
	protected static View row(Activity a, int listId, int i) {
		return adapter(a, listId).getView(i, null, (ListView) a.findViewById(listId));
	}

	/** Taps the list's item at pos (header included) once the reply has filled it; returns the screen. */
	protected static <T extends Activity> T tapRow(T a, int listId, int pos) {
		ListView lv = (ListView) a.findViewById(listId);
		waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > pos);
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/** Saves the session as a successful login does. */
	protected static void login(String uid, String memberType) {
		F.saveUserInfo(RuntimeEnvironment.getApplication(), "user" + uid, "secret", "1", uid, memberType);
	}

	/** Puts up the device's media store, which Robolectric lacks: this targetSdk hands the camera a file:// target, which gets scanned. */
	protected static void mediaStore() {
		Robolectric.setupContentProvider(MediaStore.class, "media");
	}

	public static class MediaStore extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return null;
		}

		@Override
		public String getType(Uri u) {
			return null;
		}

		@Override
		public Uri insert(Uri u, ContentValues v) {
			return null;
		}

		@Override
		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** The next activity that the activity started, or null. */
	protected static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
