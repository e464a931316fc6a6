/*
 * Tests of the company side of the app, run through its real screens. Each test sets up a
 * logged-in company with company() and, where needed, job rows with job(). It then starts screens,
 * taps views and pickers, and answers dialogs. It checks screen texts, toasts, the next started
 * intent and the stored rows. Screens load their data after they start, so every check first waits
 * for a text or a list count through waitText or waitUntil. The list, picker and dialog helpers
 * share the sequence each screen follows: tap, find the started screen, open it, act.
 */
package com.solritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.solritec.act.ActBase;
import com.solritec.act.ActFaBuZhiWei;
import com.solritec.act.ActGeRenZiLiao;
import com.solritec.act.ActGuanLiZhiWei;
import com.solritec.act.ActGuiZe;
import com.solritec.act.ActLianXiFangShi;
import com.solritec.act.ActMain;
import com.solritec.act.ActMimaXiugai;
import com.solritec.act.ActQiYeJiBenXinXi;
import com.solritec.act.ActQiYeZhongXin;
import com.solritec.act.ActQiYeZiLiao;
import com.solritec.act.ActRenCaiKu;
import com.solritec.act.ActShouDaoJianLi;
import com.solritec.act.ActSouSuoJianLi;
import com.solritec.act.ActSouSuoZhiWeiJieGuo;
import com.solritec.act.ActWoDeFuWu;
import com.solritec.act.ActWoFaQiDeMianShiYaoQing;
import com.solritec.act.ActWoXiaZaiDeJianLi;
import com.solritec.act.ActZhangHuZhuangTai;
import com.solritec.act.ActZhiWeiYaoQiu;
import com.solritec.entity.EntityZhiWeiSouSuo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import backend.Backend;
import backend.Db;

/** The company centre, its profile, posting and managing jobs, through the real screens. */
public class CompanyTest extends TestBase {

	/** A logged-in company; with a complete profile when asked. */
	static String company(String name, boolean complete) {
		// With complete false no companies row is written, so the account has no profile and the
		// centre refuses to publish a job.
		String uid = Db.newId();
		Db.insert("users", Backend.map("uid", uid, "username", "c" + uid, "password", "pw", "email", "", "member_type",
				"1", "status", "1", "avatars", ""));
		if (complete)
			Db.insert("companies", Backend.map("uid", uid, "companyname", name, "nature", "2", "nature_cn", "民营企业",
					"trade", "1", "trade_cn", "计算机/互联网", "scale", "3", "scale_cn", "100-499人", "district", "1",
					"sdistrict", "101", "district_cn", "东华街道", "street_cn", "东华路", "website", "w", "contents", "简介",
					"contact", "李四", "email", "hr@example.com", "qq", "123", "telephone", "010-1",
					"mobile", "13800000000", "address", "东华路9号"));
		// Logs in with the uid just written, so the screens started next act for this company.
		login(uid, "1");
		return uid;
	}

	/**
	 * The basic argument is the published flag: the tests use "1" for a listed job and "0" for a
	 * draft, which the centre counter, the list and the search all leave out. With intention and
	 * contactok at "0", the publish hub shows those two sections as incomplete.
	 */
	static Map<String, Object> job(String uid, String name, String basic) {
		return Db.insert("jobs", Backend.map("uid", uid, "jobs_name", name, "nature", "1", "nature_cn", "全职", "sex", "3",
				"sex_cn", "不限", "district", "1", "sdistrict", "102", "district_cn", "安定街道", "amount", "2", "days", "30",
				"basic", basic, "intention", "0", "contactok", "0", "refreshtime", Db.now()));
	}

	static void waitText(Activity a, int id, String s) {
		waitUntil(() -> s.equals(text(a, id)));
	}

	/** Taps a picker field, then in each picker screen it leads to the row at the given position. */
	static void pick(Activity a, int id, int... rows) {
		// Only the field is tapped here. Each later level is reached through the screen that the
		// previous tap started, so a two-level pick such as district then street passes two rows.
		a.findViewById(id).performClick();
		Activity at = a;
		for (int row : rows) {
			// Each picker screen is opened from the intent that the previous screen started. It is
			// not started fresh.
			at = open(next(at), null);
			// The picker's list is found by its type, so each picker screen has to show exactly
			// the one list this finds.
			tapRow(at, find(at.getWindow().getDecorView(), ListView.class).getId(), row);
		}
	}

	/** How many jobs a job seeker's search for key finds (fewer than a page). */
	static int searchCount(String key) {
		EntityZhiWeiSouSuo e = new EntityZhiWeiSouSuo();
		e.setKey(key);
		Activity s = start(ActSouSuoZhiWeiJieGuo.class, new Intent().putExtra("mEntityZhiWeiSouSuo", e));
		AbPullListView lv = (AbPullListView) s.findViewById(R.id.mAbPullListView);
		// Waits until the load-more footer is hidden, which means loading has ended. Only then
		// does the adapter count cover every result.
		waitUntil(() -> lv.getFooterView().getVisibility() == View.GONE);
		return adapter(s, R.id.mAbPullListView).getCount();
	}

	static String rowText(Activity list, int k) {
		ListView lv = (ListView) list.findViewById(R.id.mListView);
		// getView with a null convertView builds a new row from the adapter. It does not read the
		// on-screen child, so it also works for rows that are not laid out.
		return ((TextView) adapter(list, R.id.mListView).getView(k, null, lv).findViewById(R.id.mTextView)).getText()
				.toString();
	}

	static Activity openRow(Activity from, int row, Class<? extends Activity> expected) {
		from.findViewById(row).performClick();
		// The start can come later than the click, as with the publish row, which first checks the
		// profile. So the helper waits until a start is pending.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return open(next(from), expected);
	}

	static void confirm(String toast) {
		// Runs the main looper so that the dialog from the previous action is actually shown
		// before its button is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		// Clearing old toasts stops an earlier identical message, such as a prior 删除成功, from
		// ending the wait too early.
		ShadowToast.reset();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void centreShowsCountersAndOpensEachRow() {
		// The company has no profile, so the publish row at the end must refuse.
		String uid = company("", false);
		job(uid, "A", "1");
		job(uid, "B", "1");
		// A draft job. The jobs counter below counts only the two published jobs, showing 共2条, not
		// 3.
		job(uid, "", "0");
		String pid = JobSearchTest.resume("9", "简历", true);
		Db.insert("downloads", Backend.map("uid", uid, "resume_id", pid));
		Db.insert("applications", Backend.map("company_uid", uid, "uid", "9", "jobs_id", "1", "resume_id", pid));
		// Two applications for the company give the applied counter 共2条. No interview rows are
		// written, so that counter shows 共0条.
		Db.insert("applications", Backend.map("company_uid", uid, "uid", "8", "jobs_id", "1", "resume_id", pid));
		Db.insert("talents", Backend.map("uid", uid, "resume_id", pid));
		ActQiYeZhongXin c = start(ActQiYeZhongXin.class, null);
		waitText(c, R.id.mTextView_jobs, "共2条");
		assertEquals("0", text(c, R.id.mTextView_points));
		assertEquals("共1条", text(c, R.id.mTextView_count_down_resume));
		assertEquals("共2条", text(c, R.id.mTextView_count_jobs_apply));
		assertEquals("共0条", text(c, R.id.mTextView_count_interview));
		assertEquals("共1条", text(c, R.id.mTextView_count_favorites));
		assertEquals("user" + uid, text(c, R.id.mTextView_name));

		// Each row view id is paired with the screen its tap must start. Only the started intent's
		// class is checked, and those screens are never opened.
		Object[][] rows = { { R.id.mRelativeLayout_gerenziliao, ActGeRenZiLiao.class },
				{ R.id.mRelativeLayout_zhanghuzhuangtai, ActZhangHuZhuangTai.class },
				{ R.id.mRelativeLayout_mimaxiugai, ActMimaXiugai.class },
				{ R.id.mRelativeLayout_wodefuwu, ActWoDeFuWu.class },
				{ R.id.mRelativeLayout_qiyeziliao, ActQiYeZiLiao.class },
				{ R.id.mRelativeLayout_guanlizhiwei, ActGuanLiZhiWei.class },
				{ R.id.mRelativeLayout_sousuo, ActSouSuoJianLi.class },
				{ R.id.mRelativeLayout_woxiazaidejianli, ActWoXiaZaiDeJianLi.class },
				{ R.id.mRelativeLayout_woshoudaodejianli, ActShouDaoJianLi.class },
				{ R.id.mRelativeLayout_mianshiyaoqing, ActWoFaQiDeMianShiYaoQing.class },
				{ R.id.mRelativeLayout_rencaiku, ActRenCaiKu.class } };
		for (Object[] row : rows) {
			c.findViewById((Integer) row[0]).performClick();
			assertEquals(((Class<?>) row[1]).getName(), next(c).getComponent().getClassName());
		}

		ShadowToast.reset();
		// Without a companies row the publish tap shows 资料未填写完整 and starts nothing.
		c.findViewById(R.id.mRelativeLayout_fabuzhiwei).performClick();
		waitUntil(() -> "资料未填写完整".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(next(c));
	}

	@Test
	public void logOutFromTheCentre() {
		company("", false);
		// The main screen is started first so that the test can check that its login label goes
		// back to 登录 after logging out.
		ActMain main = start(ActMain.class, null);
		ActQiYeZhongXin c = start(ActQiYeZhongXin.class, null);
		View out = headRight(c);
		assertEquals(View.VISIBLE, out.getVisibility());
		assertEquals("退出", ((TextView) out).getText().toString());
		out.performClick();
		// The toast and the finish happen after the click, so the looper has to run before they
		// are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("您已经注销登录", ShadowToast.getTextOfLatestToast());
		assertTrue(c.isFinishing());
		// The default "x" makes the check stronger: the assertion passes only if UID is stored as
		// an empty string, not if the key is simply absent.
		assertEquals("", F.getUserInfo(c).getString("UID", "x"));
		assertEquals("登录", text(main, R.id.mTextView_cao));
	}

	@Test
	public void changeTheAvatarAndACancelledPhotoUploadsNothing() throws Exception {
		String uid = company("", false);
		mediaStore();
		ActQiYeZhongXin c = start(ActQiYeZhongXin.class, null);
		File f = new File(ActBase.IMAGE_FILE_LOCATION);
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			// An 80x80 JPEG is written where the camera result is read from, so that an OK result
			// has a file to upload.
			Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		c.findViewById(R.id.mImageView_touxiang).performClick();
		// Item 0 of the avatar dialog is the camera choice. The next start for a result must be an
		// image-capture intent.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(c).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());

		ShadowToast.reset();
		shadowOf(c).receiveResult(camera, Activity.RESULT_CANCELED, null);
		// A cancelled photo leads to no event to wait for. So the looper is run for a whole
		// second, to give a wrong upload time to show up.
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end)
			shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("", Db.find("users", "uid", uid).get("avatars"));

		// The same capture intent, now with RESULT_OK, uploads the file written above and stores a
		// URL under the uploads path.
		shadowOf(c).receiveResult(camera, Activity.RESULT_OK, null);
		waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(String.valueOf(Db.find("users", "uid", uid).get("avatars")).startsWith(F.BASICURL + "/uploads/"));
	}

	@Test
	public void editTheCompanyProfileWithItsPickers() {
		String uid = company("", false);
		Activity p = start(ActQiYeZiLiao.class, null);
		// The errors show the order of the checks: name first, then an 11-digit mobile (the
		// 7-digit "1380000" fails), then the nature picker.
		saveFor(p, "公司名不能为空");
		type(p, R.id.mEditText_1, "南山软件公司");
		// Pairs of field suffix and text, resolved with id() into mEditText_2 through
		// mEditText_10.
		String[][] fields = { { "2", "科技园路" }, { "3", "www.ns.example" }, { "4", "做软件" }, { "5", "赵六" },
				{ "6", "z@ns.example" }, { "7", "5555" }, { "8", "0755-1" }, { "9", "1380000" }, { "10", "科技园1号" } };
		for (String[] f : fields)
			type(p, id("mEditText_" + f[0]), f[1]);
		saveFor(p, "联系手机位数应为11位");
		type(p, R.id.mEditText_9, "13800000001");
		saveFor(p, "公司性质不能为空");
		// In these pickers row k is stored as code k+1. Nature row 1 becomes "2", trade row 0
		// becomes "1", scale row 2 becomes "3", and district rows 2 then 0 become district "3"
		// with street "301".
		pick(p, R.id.mTextView_1, 1);
		waitText(p, R.id.mTextView_1, "民营企业");
		pick(p, R.id.mLinearLayout_hangye, 0);
		waitText(p, R.id.mTextView_2, "计算机/互联网");
		pick(p, R.id.mTextView_3, 2);
		waitText(p, R.id.mTextView_3, "100-499人");
		pick(p, R.id.mLinearLayout_diqu, 2, 0);
		waitText(p, R.id.mTextView_4, "科技园街道");
		saveFor(p, "保存成功");
		assertTrue(p.isFinishing());

		Map<String, Object> c = Db.find("companies", "uid", uid);
		assertEquals("南山软件公司", c.get("companyname"));
		assertEquals("2", c.get("nature"));
		assertEquals("1", c.get("trade"));
		assertEquals("3", c.get("scale"));
		assertEquals("3", c.get("district"));
		assertEquals("301", c.get("sdistrict"));
		assertEquals("科技园路", c.get("street_cn"));
		Activity again = start(ActQiYeZiLiao.class, null);
		waitText(again, R.id.mTextView_4, "科技园街道");
		assertEquals("做软件", text(again, R.id.mEditText_4));
		// After "做软件", 3 characters, the counter shows 147, so the introduction is limited to 150
		// characters.
		assertEquals("还可输入147字", text(again, R.id.mTextView));
		type(again, R.id.mEditText_1, "北山软件公司");
		saveFor(again, "保存成功");
		// Checks the map that was read before the second save, so the new name has to show in that
		// same row.
		assertEquals("北山软件公司|2|1|3|301|科技园街道", vals(c, "companyname", "nature", "trade", "scale", "sdistrict",
				"district_cn"));
	}

	/**
	 * Joins values with "|" and no leading separator. For example, keys with values "a" and "b"
	 * give "a|b". A missing key appends "null".
	 */
	static String vals(Map<String, Object> row, String... keys) {
		StringBuilder b = new StringBuilder();
		for (String k : keys)
			b.append(b.length() == 0 ? "" : "|").append(row.get(k));
		return b.toString();
	}

	static int id(String name) {
		// getIdentifier returns 0 for an unknown name. A misspelt suffix would then look up no
		// view, not fail here.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.solritec");
	}

	@Test
	public void postAJobInThreeSectionsThenItIsListedAndFound() {
		String uid = company("东华测试公司", true);
		ActQiYeZhongXin c = start(ActQiYeZhongXin.class, null);
		// Opening the publish hub for a complete company writes a draft job row at once. Its id is
		// the one every section below edits.
		Activity hub = openRow(c, R.id.mRelativeLayout_fabuzhiwei, ActFaBuZhiWei.class);
		waitUntil(() -> Db.where("jobs", "uid", uid).size() == 1);
		String id = (String) Db.where("jobs", "uid", uid).get(0).get("id");

		hub.findViewById(R.id.mRelativeLayout_jibenxinxi).performClick();
		Activity basic = open(next(hub), ActQiYeJiBenXinXi.class);
		type(basic, R.id.mEditText_1, "安卓开发");
		type(basic, R.id.mEditText_2, "3");
		type(basic, R.id.mEditText_3, "20");
		// Sex row 2 is stored as "3" 不限, nature row 0 as "1" 全职, and district rows 0 then 1 as
		// district "1", street "102", 安定街道.
		pick(basic, R.id.mTextView_1, 2);
		pick(basic, R.id.mTextView_zhaopinxingzhi, 0);
		pick(basic, R.id.mTextView_2, 0, 1);
		waitText(basic, R.id.mTextView_2, "安定街道");
		// Each non-final section saves with 请完善下一步操作 and marks only itself 完整 in the hub.
		saveFor(basic, "请完善下一步操作");
		waitText(hub, R.id.mTextView_jiben, "完整");
		assertEquals("不完整", text(hub, R.id.mTextView_zhiwei));

		hub.findViewById(R.id.mRelativeLayout_zhiweiyaoqiu).performClick();
		Activity req = open(next(hub), ActZhiWeiYaoQiu.class);
		// Category rows 0, 0 become "1" and "101" 软件工程师. Education row 4 becomes "5" 本科,
		// experience row 2 becomes "3", and wage row 3 becomes "4".
		pick(req, R.id.mTextView_1, 0, 0);
		pick(req, R.id.mTextView_zhaopinxingzhi, 4);
		pick(req, R.id.mTextView_2, 2);
		pick(req, R.id.mTextView_3, 3);
		waitText(req, R.id.mTextView_3, "6000-8000");
		// The full-width comma typed here is stored, and shown again on reopening, as an ASCII
		// comma.
		type(req, R.id.mEditText_1, "五险一金，双休");
		type(req, R.id.mEditText_2, "写安卓应用");
		saveFor(req, "请完善下一步操作");
		waitText(hub, R.id.mTextView_zhiwei, "完整");

		hub.findViewById(R.id.mRelativeLayout_lianxifangshi).performClick();
		Activity contact = open(next(hub), ActLianXiFangShi.class);
		// The contact section starts filled from the company profile's contact, 李四, so saving it
		// unchanged is enough.
		waitText(contact, R.id.mditText_1, "李四");
		// The last section saves with 发布成功 and sets basic, intention and contactok all to "1".
		saveFor(contact, "发布成功");
		waitText(hub, R.id.mTextView_lianxi, "完整");

		assertEquals("安卓开发|3|20|3|不限|1|全职|1|102|安定街道|1|101|软件工程师|5|本科|3|4|五险一金,双休|写安卓应用|李四|1|1|1",
				vals(Db.find("jobs", "id", id), "jobs_name", "amount", "days", "sex", "sex_cn", "nature", "nature_cn",
						"district", "sdistrict", "district_cn", "category", "subclass", "category_cn", "education",
						"education_cn", "experience", "wage", "tag", "contents", "contact", "basic", "intention",
						"contactok"));
		Activity req2 = start(ActZhiWeiYaoQiu.class, new Intent().putExtra("id", id));
		waitText(req2, R.id.mEditText_1, "五险一金,双休");
		Activity list = openRow(c, R.id.mRelativeLayout_guanlizhiwei, ActGuanLiZhiWei.class);
		waitUntil(() -> adapter(list, R.id.mListView).getCount() == 1);
		assertEquals(1, searchCount("安卓开发"));
	}

	@Test
	public void editAJobFromTheListKeepsWhatWasNotPickedAgain() {
		String uid = company("x", true);
		Map<String, Object> j = job(uid, "旧职位", "1");
		ActQiYeZhongXin c = start(ActQiYeZhongXin.class, null);
		Activity list = openRow(c, R.id.mRelativeLayout_guanlizhiwei, ActGuanLiZhiWei.class);
		waitUntil(() -> adapter(list, R.id.mListView).getCount() == 1);
		// Tapping the job's row starts the hub with that job's id as an extra, which is checked
		// before the hub is opened.
		tapRow(list, R.id.mListView, 1);
		Intent i = next(list);
		assertEquals(j.get("id"), i.getStringExtra("id"));
		Activity hub = open(i, ActFaBuZhiWei.class);
		// The job has basic "1" but intention and contactok "0", so only the basic section shows
		// as complete.
		waitText(hub, R.id.mTextView_jiben, "完整");
		assertEquals("不完整", text(hub, R.id.mTextView_zhiwei));
		assertEquals("不完整", text(hub, R.id.mTextView_lianxi));

		hub.findViewById(R.id.mRelativeLayout_jibenxinxi).performClick();
		Activity basic = open(next(hub), ActQiYeJiBenXinXi.class);
		waitText(basic, R.id.mEditText_1, "旧职位");
		assertEquals("安定街道", text(basic, R.id.mTextView_2));
		type(basic, R.id.mEditText_1, "新职位");
		type(basic, R.id.mEditText_3, "15");
		saveFor(basic, "请完善下一步操作");
		// Only the name and days were changed, yet district, nature and sex keep their stored
		// codes and labels, because their pickers were not used again.
		assertEquals("新职位|15|1|102|安定街道|1|全职|3|不限",
				vals(j, "jobs_name", "days", "district", "sdistrict", "district_cn", "nature", "nature_cn", "sex", "sex_cn"));

		// Requirement fields are written straight into the job's map so that the requirements
		// screen opens filled with them.
		j.putAll(Backend.map("category", "1", "subclass", "101", "category_cn", "软件工程师", "education", "5",
				"education_cn", "本科", "experience", "3", "experience_cn", "1-3年", "wage", "4", "wage_cn", "6000-8000",
				"tag", "双休", "contents", "旧描述", "intention", "1"));
		hub.findViewById(R.id.mRelativeLayout_zhiweiyaoqiu).performClick();
		Activity req = open(next(hub), ActZhiWeiYaoQiu.class);
		waitText(req, R.id.mEditText_2, "旧描述");
		type(req, R.id.mEditText_2, "新描述");
		saveFor(req, "请完善下一步操作");
		// Only the description was typed. Category, education, experience and wage come back with
		// the values put in above.
		assertEquals("1|101|5|3|4|新描述", vals(j, "category", "subclass", "education", "experience", "wage", "contents"));
	}

	@Test
	public void listPagesOwnJobsAndDeletesOnlyOwnOnes() {
		String uid = company("x", true);
		for (int k = 1; k <= 12; k++)
			job(uid, "职位" + k, "1");
		ActQiYeZhongXin c = start(ActQiYeZhongXin.class, null);
		waitText(c, R.id.mTextView_jobs, "共12条");
		Activity list = openRow(c, R.id.mRelativeLayout_guanlizhiwei, ActGuanLiZhiWei.class);
		// The first page holds 10 of the 12 jobs, with the last inserted one first.
		waitUntil(() -> adapter(list, R.id.mListView).getCount() == 10);
		assertEquals("职位12", rowText(list, 0));
		AbPullListView lv = (AbPullListView) list.findViewById(R.id.mListView);
		// Tapping the footer loads the remaining 2 jobs. The footer then hides because no more
		// jobs are left.
		lv.getFooterView().performClick();
		waitUntil(() -> adapter(list, R.id.mListView).getCount() == 12);
		assertEquals(View.GONE, lv.getFooterView().getVisibility());

		adapter(list, R.id.mListView).getView(0, null, lv).findViewById(R.id.mTextView_del).performClick();
		confirm("删除成功");
		// After a delete the list reloads to a first page of 10, starting with 职位11, and the
		// centre counter follows.
		waitUntil(() -> adapter(list, R.id.mListView).getCount() == 10 && "职位11".equals(rowText(list, 0)));
		assertEquals(11, Db.where("jobs", "uid", uid).size());
		waitText(c, R.id.mTextView_jobs, "共11条");

		View r = lv.getChildAt(1); // long-press the first row: the delete dialog, not the job's screen
		float x = r.getLeft() + 5, y = r.getTop() + 5;
		long t = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Holding the press for one second of looper time is long enough for a long click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		confirm("删除成功");
		// The long press opened only the dialog, so no job screen was started.
		assertNull(next(list));
		assertEquals(10, Db.where("jobs", "uid", uid).size());

		// Sends the delete for id "21" into the list screen's path directly, with no row tap. The
		// expected result is failure, and the row stays in place.
		F.mHandlers.get("ActGuanLiZhiWei").sent("21", 0);
		confirm("删除失败");
		assertNotNull(Db.find("jobs", "id", "21"));
	}

	@Test
	public void serviceShowsTheCompanysOwnPackage() {
		String uid = company("", false);
		ActQiYeZhongXin c = start(ActQiYeZhongXin.class, null);
		Activity s = openRow(c, R.id.mRelativeLayout_wodefuwu, ActWoDeFuWu.class);
		// A new company's package shows 10 job posts, 20 and 5 resume downloads, 20 interviews and
		// a talent pool of 50.
		waitText(s, R.id.mTextView_jobs_ordinary, "10");
		assertEquals("20|5|20|50", text(s, R.id.mTextView_download_resume_ordinary) + "|"
				+ text(s, R.id.mTextView_download_resume_senior) + "|" + text(s, R.id.mTextView_interview_ordinary)
				+ "|" + text(s, R.id.mTextView_talent_pool));
		Map<String, Object> row = Db.find("companies", "uid", uid);
		// The period text joins the row's starttime and endtime with fixed labels.
		assertEquals("开通时间：" + row.get("starttime") + "结束时间：" + row.get("endtime"), text(s, R.id.mTextView_time));
		// Changing the stored package value shows on a fresh screen, so the screen reads the row
		// each time it starts.
		row.put("jobs_ordinary", "7");
		Activity again = start(ActWoDeFuWu.class, null);
		waitText(again, R.id.mTextView_jobs_ordinary, "7");
	}

	@Test
	public void pointsRulesOpenFromTheJobsBasicSection() throws Exception {
		String uid = company("", false);
		// The basic section is opened straight on a draft job's id, not through the hub.
		Activity basic = start(ActQiYeJiBenXinXi.class, new Intent().putExtra("id", (String) job(uid, "", "0").get("id")));
		basic.findViewById(R.id.mTextView_guize).performClick();
		Activity rules = open(next(basic), ActGuiZe.class);
		String url = shadowOf((WebView) rules.findViewById(R.id.mWebView)).getLastLoadedUrl();
		assertEquals(F.BASICURL + "/mobile/integral.html", url);
		try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
			// The delimiter \A matches only at the start of input, so next() returns the whole
			// page.
			assertTrue(in.useDelimiter("\\A").next().contains("积分规则"));
		}
	}

	@Test
	public void draftsStayOutOfListsAndSearches() {
		String uid = company("草稿测试公司", true);
		job(uid, "正式职位", "1");
		ActQiYeZhongXin c = start(ActQiYeZhongXin.class, null);
		Activity hub = openRow(c, R.id.mRelativeLayout_fabuzhiwei, ActFaBuZhiWei.class);
		// Opening the hub adds a draft next to the published job. Finishing the hub leaves that
		// draft unfinished.
		waitUntil(() -> Db.where("jobs", "uid", uid).size() == 2);
		hub.finish();
		Activity list = openRow(c, R.id.mRelativeLayout_guanlizhiwei, ActGuanLiZhiWei.class);
		waitUntil(() -> adapter(list, R.id.mListView).getCount() > 0);
		assertEquals(1, adapter(list, R.id.mListView).getCount());
		assertEquals("正式职位", rowText(list, 0));
		assertEquals("共1条", text(c, R.id.mTextView_jobs));
		// Searching by the company's name finds only the published job and not the draft.
		assertEquals(1, searchCount("草稿测试公司"));
	}
}
