/*
 * Drives the launch screens through Robolectric: the ActStartYingDao intro pager on first run, the
 * StartActivity version check, and the ActMain home grid. The version-check tests cover several
 * cases: an up-to-date version, a newer version that is declined or installed, and failures where
 * no update can be had. Each test starts an activity with start and advances the main looper,
 * either by idling or through waitClock. It then checks the Intent the screen launched, reduced to
 * a class name by target. Version data and login are set before the screen starts, because the
 * assertions depend on what the screen sees as it comes up.
 */
package com.solritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solritec.act.ActAddressListFa;
import com.solritec.act.ActAddressListSon;
import com.solritec.act.ActCreateJianLi;
import com.solritec.act.ActGeRenZhongXin;
import com.solritec.act.ActLogin;
import com.solritec.act.ActMain;
import com.solritec.act.ActMore;
import com.solritec.act.ActQiYeZhongXin;
import com.solritec.act.ActSouSuoZhiWeiJieGuo;
import com.solritec.act.ActStartYingDao;
import com.solritec.act.ActZhiWeiSouSuo;
import com.solritec.act.StartActivity;
import com.solritec.entity.EntityZhiWeiSouSuo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.Db;

/** The start path: intro pages, version check, home. */
public class StartTest extends TestBase {

	/** Like waitUntil, but lets the clock run so that delayed posts (the 1 s splash) come due. */
	static void waitClock(java.util.function.BooleanSupplier c) {
		// Each poll moves the main looper's clock on by 200 ms before testing the condition, so a
		// one-second delayed post comes due after about five polls.
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return c.getAsBoolean();
		});
	}

	static String target(Intent i) {
		// Gives null for a null Intent or for one with no component, such as the installer's
		// ACTION_VIEW, so callers can compare the result with null instead of failing on a
		// dereference.
		return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
	}

	@Test
	public void firstLaunchShowsThreeIntroPagesAndTheLastOpensHome() {
		ActStartYingDao intro = start(ActStartYingDao.class);
		android.support.v4.view.ViewPager pager = intro.findViewById(R.id.mMViewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// Jumping straight to page 2 with no smooth scroll, then idling, makes the pager lay out
		// the last page before its children are searched for the button.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		View go = null;
		int buttons = 0;
		// Only the pager's attached children are searched; the assertion below needs exactly one
		// visible go button among them.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View b = pager.getChildAt(i).findViewById(R.id.mButton_go);
			if (b.getVisibility() == View.VISIBLE) {
				go = b;
				buttons++;
			}
		}
		assertEquals("only the last page has the button", 1, buttons);
		go.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ActMain.class.getName(), target(next(intro)));
		assertTrue(intro.isFinishing());
		// The stored value 1 under key data in hasFisrt is what the second start below depends on:
		// that start is expected to skip the pages and open StartActivity.
		assertEquals("1", intro.getSharedPreferences("hasFisrt", Context.MODE_PRIVATE).getString("data", ""));

		ActStartYingDao again = start(ActStartYingDao.class);
		assertEquals(StartActivity.class.getName(), target(next(again)));
	}

	@Test
	public void sameVersionGoesHome() {
		StartActivity s = start(StartActivity.class);
		// The splash hands over only after a timed post, so the clock has to run; the toast text
		// is read once the activity is finishing.
		waitClock(() -> s.isFinishing());
		assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
		assertEquals(ActMain.class.getName(), target(next(s)));
	}

	static AlertDialog newerVersionDialog(StartActivity s) {
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		return d;
	}

	@Test
	public void newerVersionOffersUpdateAndLaterGoesHome() {
		// Setting app_vesion to 999 makes the checked version newer than the app's, which is the
		// case that must bring up the update dialog.
		Db.dataMap("app_version").put("app_vesion", "999");
		StartActivity s = start(StartActivity.class);
		AlertDialog d = newerVersionDialog(s);
		// The negative button declines the update; the splash must still finish and go on to
		// ActMain.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitClock(() -> s.isFinishing());
		assertEquals(ActMain.class.getName(), target(next(s)));
	}

	@Test
	public void updateDownloadsTheFileAndOpensTheInstaller() throws Exception {
		Db.dataMap("app_version").put("app_vesion", "999");
		StartActivity s = start(StartActivity.class);
		newerVersionDialog(s).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> s.isFinishing());
		Intent install = next(s);
		// The installer Intent must be an implicit ACTION_VIEW with the package-archive MIME type,
		// pointing at ApkUpdateAndroid.apk in external storage.
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(Environment.getExternalStorageDirectory(), "ApkUpdateAndroid.apk");
		assertEquals(apk.getAbsolutePath(), install.getData().getPath());
		// Reading the saved file back and comparing its whole text shows that the downloaded body
		// was written to disk in full.
		assertEquals("stand-in update package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
	}

	@Test
	public void splashGoesHomeWhenNoUpdateCanBeHad() {
		// a newer version with no download address
		Db.dataMap("app_version").put("app_vesion", "999");
		// With url null, no dialog is waited for; the only requirement is that the splash finishes
		// toward ActMain.
		Db.dataMap("app_version").put("url", null);
		StartActivity s = start(StartActivity.class);
		waitClock(() -> s.isFinishing());
		assertEquals(ActMain.class.getName(), target(next(s)));

		// the download cannot connect
		Db.dataMap("app_version").put("url", "http://127.0.0.1:1/app.apk");
		// Here the dialog does appear, and the positive button starts a download that fails; the
		// screen must still end on ActMain instead of staying open.
		StartActivity d = start(StartActivity.class);
		newerVersionDialog(d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitClock(() -> d.isFinishing());
		assertEquals(ActMain.class.getName(), target(next(d)));

		// the version check cannot reach the server
		F.BASICURL = "http://127.0.0.1:1";
		// This case comes last in the method because the BASICURL assignment stays in effect for
		// every later start in the same method.
		StartActivity f = start(StartActivity.class);
		waitClock(() -> f.isFinishing());
		assertEquals(ActMain.class.getName(), target(next(f)));
	}

	static Intent tapCell(ActMain m, int position) {
		GridView grid = (GridView) m.findViewById(R.id.mGridView);
		// The view is null and the id equals the position, so this fires the grid's item listener
		// as a tap on that cell; a cell that launches nothing yields null, as the company case
		// checks.
		grid.performItemClick(null, position, position);
		return next(m);
	}

	@Test
	public void homeShowsSlogansGridAndLabels() throws Exception {
		ActMain m = start(ActMain.class);
		ViewFlipper flipper = (ViewFlipper) m.findViewById(R.id.mViewFlipper);
		assertEquals(3, flipper.getChildCount());
		assertEquals("微招聘·开启手机招聘时代！", ((TextView) flipper.getChildAt(0)).getText().toString());
		flipper.getChildAt(2).performClick();
		// The third slogan's target is compared by name, so that class needs no import here.
		assertEquals("com.solritec.act.ActAdd", target(next(m)));
		TextView cao = (TextView) m.findViewById(R.id.mTextView_cao);
		assertEquals("登录", cao.getText().toString());
		assertEquals(6, ((GridView) m.findViewById(R.id.mGridView)).getAdapter().getCount());

		// logged out
		assertEquals("zuixin", tapCell(m, 0).getStringExtra("from"));
		assertEquals(ActZhiWeiSouSuo.class.getName(), target(tapCell(m, 2)));
		assertEquals(ActLogin.class.getName(), target(tapCell(m, 3)));
		assertEquals(ActLogin.class.getName(), target(tapCell(m, 4)));
		assertEquals(ActMore.class.getName(), target(tapCell(m, 5)));

		// the district picker (district, then street) hands its choice back as what 20
		m.findViewById(R.id.mTextView_dizhi).performClick();
		Intent pick = next(m);
		// The picker Intent carries from=ActMain, and the district and street screens are then
		// opened from the Intents each one launches.
		assertEquals("ActMain", pick.getStringExtra("from"));
		Activity fa = open(pick, ActAddressListFa.class);
		ListView districts = (ListView) fa.findViewById(R.id.mListView);
		waitUntil(() -> districts.getAdapter() != null);
		// Position 1 picks the second district and position 0 the first street; the entity checked
		// below must carry district 2 and street 201.
		districts.performItemClick(null, 1, 1);
		Activity son = open(next(fa), ActAddressListSon.class);
		ListView streets = (ListView) son.findViewById(R.id.mListView);
		waitUntil(() -> streets.getAdapter() != null);
		streets.performItemClick(null, 0, 0);
		// Idling delivers the street choice back to ActMain before its label and the urgent cell
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("月坛街道", ((TextView) m.findViewById(R.id.mTextView_dizhi)).getText().toString());
		Intent urgent = tapCell(m, 1);
		assertEquals(ActSouSuoZhiWeiJieGuo.class.getName(), target(urgent));
		EntityZhiWeiSouSuo e = (EntityZhiWeiSouSuo) urgent.getSerializableExtra("mEntityZhiWeiSouSuo");
		// The urgent cell's entity combines emergency 1 with the district and street picked above,
		// so this order of steps matters.
		assertEquals("1", e.getEmergency());
		assertEquals("2", e.getDistrict());
		assertEquals("201", e.getSdistrict());

		// a person
		login("7001", "2");
		// A fresh ActMain is started after login because the label and the cell targets depend on
		// who is logged in when the screen comes up.
		ActMain p = start(ActMain.class);
		assertEquals("注销", ((TextView) p.findViewById(R.id.mTextView_cao)).getText().toString());
		assertEquals(ActCreateJianLi.class.getName(), target(tapCell(p, 3)));
		assertEquals(ActGeRenZhongXin.class.getName(), target(tapCell(p, 4)));

		// a company
		login("7002", "1");
		ActMain c = start(ActMain.class);
		// For a member_type 1 account, cell 3 launches nothing and only shows a toast, so the
		// Intent is null.
		assertEquals(null, tapCell(c, 3));
		assertEquals("您不是个人用户", ShadowToast.getTextOfLatestToast());
		assertEquals(ActQiYeZhongXin.class.getName(), target(tapCell(c, 4)));
	}
}
