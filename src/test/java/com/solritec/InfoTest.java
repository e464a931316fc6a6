/*
 * Drives the More screen, the feedback screens, the information lists and the company lists
 * through activities built with Robolectric. Each test first seeds rows into Db tables and then
 * checks toasts, started intents and stored rows. Screens are tapped and followed through the
 * TestBase helpers, and waits cover results that arrive after the tap. user makes a member_type 2
 * account and logs it in. detail is shared by the list test: it follows one row to its WebView
 * page and checks that page against the body fetched from its URL.
 */
package com.solritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.ab.view.pullview.AbPullListView;
import com.solritec.act.ActAdd;
import com.solritec.act.ActAddressListFa;
import com.solritec.act.ActAddressListSon;
import com.solritec.act.ActFaBuZhiWei;
import com.solritec.act.ActGongSiXiangQing;
import com.solritec.act.ActLogin;
import com.solritec.act.ActMain;
import com.solritec.act.ActMore;
import com.solritec.act.ActPeiXunChongDian;
import com.solritec.act.ActPinPai;
import com.solritec.act.ActTuiJian;
import com.solritec.act.ActXinXiXiangQing;
import com.solritec.act.ActYiJianFanKui;
import com.solritec.act.ActZhaoPinHui;
import com.solritec.act.ActZhiChangZiXun;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.Backend;
import backend.Db;

/** The More screen, feedback, information lists and their pages, brand/recommended companies. */
public class InfoTest extends TestBase {

	/**
	 * The users row and the login both use type 2, so screens that read the login see an ordinary
	 * member whose username is "info" followed by the uid.
	 */
	static void user(String uid) {
		Db.insert("users", Backend.map("uid", uid, "username", "info" + uid, "member_type", "2"));
		login(uid, "2");
	}

	@Test
	public void moreShowsVersionChecksUpdatePicksDistrictOpensRowsAndShares() {
		ActMore m = Robolectric.buildActivity(ActMore.class).setup().get();
		// The version label must read 1.0. In the first update check the app counts as current, so
		// the main looper is idled in 200 ms steps inside the wait until that toast appears.
		assertEquals("1.0", text(m, R.id.mTextView_banben));
		ShadowToast.reset();
		m.findViewById(R.id.mRelativeLayout_update).performClick();
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast());
		});
		// a download that cannot connect says so
		Db.dataMap("app_version").putAll(Backend.map("app_vesion", "999", "url", "http://127.0.0.1:1/app.apk"));
		m.findViewById(R.id.mRelativeLayout_update).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		tapFor(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE), "连接地址不完整");

		// Picking row 0 of the parent district list and then row 0 of the child list must write
		// the chosen district into the More screen's label. The label is waited on because it
		// changes after the child screen picks.
		m.findViewById(R.id.mRelativeLayout_diqu).performClick();
		ActAddressListFa fa = open(next(m), ActAddressListFa.class);
		tapRow(fa, R.id.mListView, 0);
		tapRow(open(next(fa), ActAddressListSon.class), R.id.mListView, 0);
		waitUntil(() -> "东华街道".equals(text(m, R.id.mTextView_diqu)));

		// ids and screens are parallel arrays: a click on ids[i] must start screens[i], so a new
		// row needs an entry in both at the same index.
		int[] ids = { R.id.mRelativeLayout_pinpai, R.id.mRelativeLayout_tuijian, R.id.mRelativeLayout_peixunchongdian,
				R.id.mRelativeLayout_zhaopinhui, R.id.mRelativeLayout_zhichangzixun, R.id.mRelativeLayout_yijian };
		Class<?>[] screens = { ActPinPai.class, ActTuiJian.class, ActPeiXunChongDian.class, ActZhaoPinHui.class,
				ActZhiChangZiXun.class, ActYiJianFanKui.class };
		for (int i = 0; i < ids.length; i++) {
			m.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), next(m).getComponent().getClassName());
		}

		// Sharing starts a chooser. The intent it wraps is read from EXTRA_INTENT, and that
		// intent's text must contain the download link.
		m.findViewById(R.id.mRelativeLayout_share).performClick();
		Intent share = next(m);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://download.example/wap/app.apk"));
	}

	@Test
	public void publishRowByMemberType() {
		ActMore m = Robolectric.buildActivity(ActMore.class).setup().get();
		// The publish row branches on login state and member type. With no login it starts the
		// login screen, and a type 2 user gets a refusal toast. Company uid 11 of type 1 is
		// refused until its profile is filled in.
		m.findViewById(R.id.mRelativeLayout_dabuzhaopin).performClick();
		assertEquals(ActLogin.class.getName(), next(m).getComponent().getClassName());

		login("60", "2");
		tapFor(m.findViewById(R.id.mRelativeLayout_dabuzhaopin), "您不是企业用户");

		login("11", "1");
		tapFor(m.findViewById(R.id.mRelativeLayout_dabuzhaopin), "资料未填写完整");
		// Setting qq on the companies row completes the profile. The next start is awaited because
		// this check finishes after the click returns.
		Db.find("companies", "uid", "11").put("qq", "10001");
		m.findViewById(R.id.mRelativeLayout_dabuzhaopin).performClick();
		waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
		assertEquals(ActFaBuZhiWei.class.getName(), next(m).getComponent().getClassName());
	}

	@Test
	public void submitFeedbackFromHomeAndFromMyList() {
		user("61");
		ActMain home = Robolectric.buildActivity(ActMain.class).setup().get();
		home.findViewById(R.id.mTextView_fankui).performClick();
		ActAdd add = open(next(home), ActAdd.class);
		tapFor(add.findViewById(R.id.feedback_btn_exit), "请输入意见");
		((EditText) add.findViewById(R.id.feedback_edit_yijian)).setText("  希望增加夜班岗位  ");
		// The text was entered with spaces around it, and the stored feedback must have them
		// trimmed; success must also finish the add screen.
		tapFor(add.findViewById(R.id.feedback_btn_exit), "感谢您对“微招聘”的支持，您的宝贵意见已经录入！");
		assertTrue(add.isFinishing());
		assertEquals("希望增加夜班岗位", Db.where("feedback", "uid", "61").get(0).get("feedback"));

		ActYiJianFanKui list = Robolectric.buildActivity(ActYiJianFanKui.class).setup().get();
		// The list shows the one stored row. Adding another through its header button must refresh
		// this same list to two rows without reopening it.
		waitUntil(() -> count(list, R.id.mListView) == 1);
		headRight(list).performClick();
		ActAdd add2 = open(next(list), ActAdd.class);
		((EditText) add2.findViewById(R.id.feedback_edit_yijian)).setText("搜索很好用");
		add2.findViewById(R.id.feedback_btn_exit).performClick();
		waitUntil(() -> count(list, R.id.mListView) == 2);
	}

	@Test
	public void feedbackNeedsLoginAndAtMostFive() {
		ActAdd add = Robolectric.buildActivity(ActAdd.class).setup().get();
		((EditText) add.findViewById(R.id.feedback_edit_yijian)).setText("意见");
		// Without a login the add is refused. Once uid 62 has five rows, a sixth is refused too
		// and the table still holds exactly 5 for that uid.
		tapFor(add.findViewById(R.id.feedback_btn_exit), "添加失败 用户未登陆");
		user("62");
		for (int i = 0; i < 5; i++)
			Db.insert("feedback", Backend.map("uid", "62", "feedback", "第" + i + "条"));
		tapFor(add.findViewById(R.id.feedback_btn_exit), "反馈内容不能超过5条");
		assertEquals(5, Db.where("feedback", "uid", "62").size());
	}

	@Test
	public void listAndDeleteMyFeedback() {
		user("63");
		// Rows 7001 and 7002 belong to uid 63 and row 7003 to uid 64, so the list shows only 2.
		// The long click at position 2 selects 7002, as the assertions below show.
		Db.insert("feedback", Backend.map("id", "7001", "uid", "63", "feedback", "第一条"));
		Db.insert("feedback", Backend.map("id", "7002", "uid", "63", "feedback", "第二条"));
		Db.insert("feedback", Backend.map("id", "7003", "uid", "64", "feedback", "别人的"));
		ActYiJianFanKui list = Robolectric.buildActivity(ActYiJianFanKui.class).setup().get();
		waitUntil(() -> count(list, R.id.mListView) == 2);
		AbPullListView lv = (AbPullListView) list.findViewById(R.id.mListView);
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 0);
		ShadowToast.reset();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && count(list, R.id.mListView) == 1);
		assertNull(Db.find("feedback", "id", "7002"));
		// The other user's row and the remaining row of uid 63 survive, so 2 of the 3 rows are
		// left.
		assertEquals(2, Db.table("feedback").size());
	}

	/** Opens row pos of a pull list and checks the detail page it starts. */
	static void detail(android.app.Activity a, int pos, String act, String title) throws Exception {
		// The tapped row's news_id extra carries the full page URL built from F.BASICURL and the
		// act. The page must show the title and load exactly that URL, and the body fetched from
		// the URL must contain the title. Callers pass a row position one above the data index,
		// for example row 11 for train entry 10.
		tapRow(a, R.id.mAbPullListView, pos);
		Intent i = next(a);
		String url = i.getStringExtra("news_id");
		assertTrue(url, url.startsWith(F.BASICURL + "/mobile/index.php?act=" + act));
		ActXinXiXiangQing page = open(i, ActXinXiXiangQing.class);
		assertEquals(title, text(page, R.id.mTextView_headtitle));
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
		}
	}

	@Test
	public void browseTrainingNewsAndJobFairsAndOpenTheirPages() throws Exception {
		ActPeiXunChongDian train = Robolectric.buildActivity(ActPeiXunChongDian.class).setup().get();
		// The first page holds 10 training rows. The footer click loads 2 more, and at 12 rows the
		// footer must be hidden.
		waitUntil(() -> count(train, R.id.mAbPullListView) == 10);
		((AbPullListView) train.findViewById(R.id.mAbPullListView)).getFooterView().performClick();
		waitUntil(() -> count(train, R.id.mAbPullListView) == 12);
		assertEquals(android.view.View.GONE,
				((AbPullListView) train.findViewById(R.id.mAbPullListView)).getFooterView().getVisibility());
		// Row 11 maps to train data index 10, news row 1 to news index 0, and fair row 3 to the
		// third fair.
		detail(train, 11, "train_show&train_id=", String.valueOf(Db.data("train").get(10).get("title")));

		ActZhiChangZiXun news = Robolectric.buildActivity(ActZhiChangZiXun.class).setup().get();
		waitUntil(() -> count(news, R.id.mAbPullListView) == 12);
		detail(news, 1, "news_show&news_id=", String.valueOf(Db.data("news").get(0).get("title")));

		ActZhaoPinHui fairs = Robolectric.buildActivity(ActZhaoPinHui.class).setup().get();
		waitUntil(() -> count(fairs, R.id.mAbPullListView) == 3);
		detail(fairs, 3, "jobfair_show&jobfair_id=", "高校毕业生人才招聘会");
	}

	@Test
	public void brandAndRecommendedCompaniesOpenTheCompanyPage() {
		ActPinPai brand = Robolectric.buildActivity(ActPinPai.class).setup().get();
		// Each list holds two companies. Row 2 opens the second company, which is the named one in
		// the brand list and id 13 in the recommended list.
		waitUntil(() -> count(brand, R.id.mAbPullListView) == 2);
		tapRow(brand, R.id.mAbPullListView, 2);
		ActGongSiXiangQing page = open(next(brand), ActGongSiXiangQing.class);
		waitUntil(() -> "南山制造集团".equals(text(page, R.id.mTextView_coname)));

		ActTuiJian rec = Robolectric.buildActivity(ActTuiJian.class).setup().get();
		waitUntil(() -> count(rec, R.id.mAbPullListView) == 2);
		tapRow(rec, R.id.mAbPullListView, 2);
		assertEquals("13", next(rec).getStringExtra("id"));
	}
}
