/*
 * Checks the personal centre of a job seeker and the lists it opens. Each test makes a fresh
 * person through JobSearchTest.person and seeds applications, favorites, downloads or interviews.
 * It then starts the screen and compares row texts joined with "|". started reads the intents
 * these list rows launch from the application context, and deleteRow drives edit mode, the row
 * checkbox and the confirm dialog.
 */
package com.solritec;

import static com.solritec.JobSearchTest.person;
import static com.solritec.JobSearchTest.resume;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solritec.act.ActBase;
import com.solritec.act.ActCreateJianLi;
import com.solritec.act.ActGeRenZhongXin;
import com.solritec.act.ActGeRenZiLiao;
import com.solritec.act.ActGetYaoqing;
import com.solritec.act.ActGongSiXiangQing;
import com.solritec.act.ActGuanLiJianLi;
import com.solritec.act.ActMain;
import com.solritec.act.ActMimaXiugai;
import com.solritec.act.ActWhoXiaZai;
import com.solritec.act.ActYiTouDi;
import com.solritec.act.ActZhangHuZhuangTai;
import com.solritec.act.ActZhiWeiQing;
import com.solritec.act.ActZhiWeiShouCang;
import com.solritec.util.MMImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.Db;

/** The personal centre and its lists, through the real screens against the stand-in. */
public class PersonalCentreTest extends TestBase {

	/** The started screen's class and extra "id" (screens started from the application context). */
	static String started(String cls) {
		// The next activity started on the application is taken, not on the screen. The class must
		// match, and the id extra is returned for the caller to compare.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls, i.getComponent().getClassName());
		return i.getStringExtra("id");
	}

	/** Header icon once for edit mode, check row i, header icon again and confirm. */
	static void deleteRow(Activity a, int i, String toast) {
		// The first header tap enters edit mode. The second, made after the row is checked, opens
		// the dialog whose sure button runs the delete.
		headRight(a).performClick();
		row(a, R.id.mListView, i).findViewById(R.id.mCheckBox).performClick();
		headRight(a).performClick();
		tapFor(ShadowDialog.getLatestDialog().findViewById(R.id.mButton_sure), toast);
	}

	@Test
	public void centreShowsNameAvatarCountersAndOpensEachRow() {
		String uid = person();
		String pid = resume(uid, "我的简历", true);
		// The value returned by storeFile is written into avatars, and the centre's image view
		// must hold that exact value.
		String avatar = Backend.storeFile(new byte[] { 1, 2, 3 }, "jpg");
		Db.find("users", "uid", uid).put("avatars", avatar);
		Db.insert("applications", Backend.map("uid", uid, "resume_id", pid, "jobs_id", "21", "company_uid", "11"));
		Db.insert("favorites", Backend.map("uid", uid, "jobs_id", "22"));
		Db.insert("favorites", Backend.map("uid", uid, "jobs_id", "23"));
		Db.insert("downloads", Backend.map("uid", "11", "resume_id", pid));
		Db.insert("interviews", Backend.map("uid", "12", "resume_id", pid, "jobs_id", "23"));
		// This interview names another resume and the download names pid, so each counter reads 1
		// except favourites, which reads 2.
		Db.insert("interviews", Backend.map("uid", "11", "resume_id", "other", "jobs_id", "21"));

		ActGeRenZhongXin c = start(ActGeRenZhongXin.class);
		assertEquals("user" + uid, text(c, R.id.mTextView_name));
		waitUntil(() -> "共2条".equals(text(c, R.id.mTextView_zhiweishoucang)));
		assertEquals("共1条", text(c, R.id.mTextView_jianli));
		assertEquals("共1条", text(c, R.id.mTextView_xiazaijianli));
		assertEquals("共1条", text(c, R.id.mTextView_mianshiyaoqing));
		assertEquals("共1条", text(c, R.id.mTextView_toudijianli));
		assertEquals(avatar, ((MMImageView) c.findViewById(R.id.mImageView_touxiang)).getObj());

		// Each pair is a row id and the screen it must start; the loop clicks them in order on the
		// same centre.
		Object[][] rows = { { R.id.mRelativeLayout_createjianli, ActCreateJianLi.class },
				{ R.id.mRelativeLayout_guanlijianli, ActGuanLiJianLi.class }, { R.id.mRelativeLayout_whoxiazai, ActWhoXiaZai.class },
				{ R.id.mRelativeLayout_getyaoqing, ActGetYaoqing.class }, { R.id.mRelativeLayout_yitoudi, ActYiTouDi.class },
				{ R.id.mRelativeLayout_zhiweishoucang, ActZhiWeiShouCang.class },
				{ R.id.mRelativeLayout_gerenziliao, ActGeRenZiLiao.class },
				{ R.id.mRelativeLayout_zhanghuzhuangtai, ActZhangHuZhuangTai.class },
				{ R.id.mRelativeLayout_mimaxiugai, ActMimaXiugai.class } };
		for (Object[] r : rows) {
			c.findViewById((Integer) r[0]).performClick();
			assertEquals(((Class<?>) r[1]).getName(), next(c).getComponent().getClassName());
		}
	}

	@Test
	public void changeAvatarUploadsThePhotoAndACancelUploadsNothing() throws Exception {
		mediaStore();
		String uid = person();
		File f = new File(ActBase.IMAGE_FILE_LOCATION);
		f.getParentFile().mkdirs();
		// A 40x40 JPEG at IMAGE_FILE_LOCATION stands for the camera's photo. After RESULT_OK, the
		// bytes at the stored avatar URL must equal this file.
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", f);
		ActGeRenZhongXin c = start(ActGeRenZhongXin.class);
		waitUntil(() -> "共0条".equals(text(c, R.id.mTextView_jianli)));
		c.findViewById(R.id.mImageView_touxiang).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(c).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());

		ShadowToast.reset();
		// After a cancelled result the main looper is idled for a full second and no toast may
		// appear, which shows nothing was uploaded.
		shadowOf(c).receiveResult(camera, Activity.RESULT_CANCELED, null);
		for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end;)
			shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());

		shadowOf(c).receiveResult(camera, Activity.RESULT_OK, null);
		waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		String url = (String) Db.find("users", "uid", uid).get("avatars");
		try (InputStream in = new URL(url).openStream()) {
			assertArrayEquals(Files.readAllBytes(f.toPath()), in.readAllBytes());
		}
	}

	@Test
	public void logOutFromTheCentreTurnsHomeLabelBack() {
		person();
		ActMain main = start(ActMain.class);
		// Logging out from the centre's header must turn the home label back. It must also leave
		// UID as an empty string in the user prefs: had the key been removed, getString would
		// return "x" and the assert would fail.
		assertEquals("注销", text(main, R.id.mTextView_cao));
		ActGeRenZhongXin c = start(ActGeRenZhongXin.class);
		tapFor(headRight(c), "您已经注销登录");
		waitUntil(() -> "登录".equals(text(main, R.id.mTextView_cao)));
		assertEquals("", F.getUserInfo(c).getString("UID", "x"));
	}

	@Test
	public void myApplicationsListOpenCompanyAndDelete() {
		String uid = person();
		String pid = resume(uid, "我的简历", true);
		// The two rows differ in job, company, personal_look and addtime. The later one, job 23 of
		// company 12 with personal_look 2, is listed first, so deleting row 0 leaves job 21.
		Db.insert("applications", Backend.map("uid", uid, "resume_id", pid, "jobs_id", "21", "company_uid", "11",
				"notes", "", "personal_look", "1", "addtime", "2026-12-01 10:00:00"));
		Db.insert("applications", Backend.map("uid", uid, "resume_id", pid, "jobs_id", "23", "company_uid", "12",
				"notes", "", "personal_look", "2", "addtime", "2026-12-02 10:00:00"));
		ActYiTouDi a = start(ActYiTouDi.class);
		waitUntil(() -> count(a, R.id.mListView) == 2);
		View first = row(a, R.id.mListView, 0);
		assertEquals("南山制造集团|销售代表|我的简历|已查看", text(first, R.id.mTextView_1) + "|" + text(first, R.id.mTextView_2)
				+ "|" + text(first, R.id.mTextView_3) + "|" + text(first, R.id.mTextView_4));
		first.findViewById(R.id.mLinearLayout_1).performClick();
		assertEquals("12", started(ActGongSiXiangQing.class.getName()));

		deleteRow(a, 0, "删除成功");
		waitUntil(() -> count(a, R.id.mListView) == 1);
		assertEquals("Java开发工程师", text(row(a, R.id.mListView, 0), R.id.mTextView_2));
		assertEquals("21", Db.find("applications", "uid", uid).get("jobs_id"));
		assertEquals(1, Db.where("applications", "uid", uid).size());
	}

	@Test
	public void favouriteJobsListOpenJobAndDelete() {
		String uid = person();
		// The later favourite, job 24 of company 13, is listed first. Its row opens job 24, and
		// deleting it leaves job 22.
		Db.insert("favorites", Backend.map("uid", uid, "jobs_id", "22", "addtime", "2026-12-01 10:00:00"));
		Db.insert("favorites", Backend.map("uid", uid, "jobs_id", "24", "addtime", "2026-12-02 10:00:00"));
		ActZhiWeiShouCang a = start(ActZhiWeiShouCang.class);
		waitUntil(() -> count(a, R.id.mListView) == 2);
		View first = row(a, R.id.mListView, 0);
		assertEquals("行政文员|西城教育咨询有限公司|2026-12-02 10:00:00", text(first, R.id.mTextView_1) + "|"
				+ text(first, R.id.mTextView_2) + "|" + text(first, R.id.mTextView_3));
		first.findViewById(R.id.mLinearLayout_1).performClick();
		assertEquals("24", started(ActZhiWeiQing.class.getName()));

		deleteRow(a, 0, "删除成功");
		waitUntil(() -> count(a, R.id.mListView) == 1);
		assertEquals("软件测试员", text(row(a, R.id.mListView, 0), R.id.mTextView_1));
		assertEquals("22", Db.find("favorites", "uid", uid).get("jobs_id"));
	}

	@Test
	public void interviewInvitationsOpenTheCompany() {
		String uid = person();
		String pid = resume(uid, "我的简历", true);
		// The invitation comes from company 13 for pid, and its notes show in the row; the row
		// opens company 13.
		Db.insert("interviews", Backend.map("uid", "13", "resume_id", pid, "jobs_id", "24", "notes", "周一上午面试",
				"personal_look", "1", "addtime", Db.now()));
		ActGetYaoqing a = start(ActGetYaoqing.class);
		waitUntil(() -> count(a, R.id.mListView) == 1);
		View first = row(a, R.id.mListView, 0);
		assertEquals("西城教育咨询有限公司|我的简历|周一上午面试", text(first, R.id.mTextView_company) + "|"
				+ text(first, R.id.mTextView_name) + "|" + text(first, R.id.mTextView_note));
		first.findViewById(R.id.mLinearLayout_1).performClick();
		assertEquals("13", started(ActGongSiXiangQing.class.getName()));
	}

	@Test
	public void whoDownloadedMyResumeOpensTheCompany() {
		String uid = person();
		String pid = resume(uid, "我的简历", true);
		// Only the download naming pid is listed. Its uid 12 is the company the row opens, and its
		// fixed addtime shows unchanged.
		Db.insert("downloads", Backend.map("uid", "12", "resume_id", pid, "addtime", "2026-12-03 08:00:00"));
		Db.insert("downloads", Backend.map("uid", "11", "resume_id", "other", "addtime", Db.now()));
		ActWhoXiaZai a = start(ActWhoXiaZai.class);
		waitUntil(() -> count(a, R.id.mListView) == 1);
		View first = row(a, R.id.mListView, 0);
		assertEquals("南山制造集团|我的简历|2026-12-03 08:00:00", text(first, R.id.mTextView_company) + "|"
				+ text(first, R.id.mTextView_name) + "|" + text(first, R.id.mTextView_addtime));
		first.findViewById(R.id.mLinearLayout_1).performClick();
		assertEquals("12", started(ActGongSiXiangQing.class.getName()));
	}
}
