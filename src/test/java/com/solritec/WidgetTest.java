package com.solritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.view.sliding.AbSlidingTabView3;
import com.solritec.util.MMImageView;
import com.solritec.view.PopShare;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The views that no screen uses yet: the share popup, the sliding tabs and the cached image view. */
public class WidgetTest extends TestBase {

	@Test
	public void sharePopupShowsItsLayoutBelowTheAnchor() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout page = new LinearLayout(a);
		page.setOrientation(LinearLayout.VERTICAL);
		page.addView(new View(a), new LinearLayout.LayoutParams(100, 300));
		TextView anchor = new TextView(a);
		page.addView(anchor, new LinearLayout.LayoutParams(100, 50));
		a.setContentView(page);
		shadowOf(Looper.getMainLooper()).idle();
		PopShare p = new PopShare(a, anchor);
		assertTrue(p.isShow());
		assertSame(page, anchor.getParent());
		PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(w.getContentView().findViewById(R.id.mRelativeLayout_jibenxinxi));
		// it drops down 2 pixels below the anchor
		int[] at = new int[2];
		anchor.getLocationInWindow(at);
		assertEquals(at[1] + 50 + 2, ((WindowManager.LayoutParams) w.getContentView().getRootView().getLayoutParams()).y);
		p.hide();
		assertFalse(p.isShow());
	}

	@Test
	public void tabsAfterARemovalOpenTheirOwnPage() {
		FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		AbSlidingTabView3 t = new AbSlidingTabView3(a, null);
		for (String s : new String[] { "A", "B", "C" })
			t.addItemView(s, new View(a));
		t.removeItemView(0);
		int width = a.getWindowManager().getDefaultDisplay().getWidth() / 2;
		assertEquals(width, t.getChildAt(1).getLayoutParams().width); // the sliding bar under the tabs
		t.getTabLayout().getChildAt(0).performClick();
		assertEquals(0, t.getViewPager().getCurrentItem());
		t.getTabLayout().getChildAt(1).performClick();
		assertEquals(1, t.getViewPager().getCurrentItem());
	}

	@Test
	public void imageSetTwiceKeepsItsBitmap() {
		MMImageView v = new MMImageView(RuntimeEnvironment.getApplication());
		BitmapDrawable d = new BitmapDrawable(v.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		v.setDraB(d);
		v.setDraB(d);
		assertFalse(d.getBitmap().isRecycled());
		assertSame(d, v.getDrawable());
	}
}
