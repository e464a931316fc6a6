/*
 * Exercises job search, result lists, filtering, applying and favouriting through screens built
 * with Robolectric. Where a picker or the resume list would answer, the test sends the value
 * straight to the handler that F.mHandlers holds under the screen's name. The results helper
 * starts ActSouSuoZhiWeiJieGuo either in the zuixin mode or with a search entity, then waits for
 * an exact row count. names and check read or tap rows of that list, and PersonalCentreTest
 * imports person and resume. Expected names and ids, such as job 21 and company 11, rely on rows
 * already present in Db before each test.
 */
package com.solritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.baidu.mapapi.map.MapView;
import com.solritec.act.ActGongSiXiangQing;
import com.solritec.act.ActGongSiZhiWei;
import com.solritec.act.ActGuanLiJianLi;
import com.solritec.act.ActMain;
import com.solritec.act.ActQiYeZhongXin;
import com.solritec.act.ActShaiXuan;
import com.solritec.act.ActShouDaoJianLi;
import com.solritec.act.ActSouSuoZhiWeiJieGuo;
import com.solritec.act.ActZhiWeiQing;
import com.solritec.act.ActZhiWeiSouSuo;
import com.solritec.entity.EntityZhiWeiSouSuo;
import com.solritec.map.BaseMapDemo;
import com.solritec.model.ModelData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Db;

/** Job search for job seekers, through the real screens against the stand-in. */
public class JobSearchTest extends TestBase {

	// ---- helpers shared with PersonalCentreTest ----

	/** A logged-in person with a normal account. */
	static String person() {
		// Db.newId gives each call its own uid. status "1" is the active state;
		// applyAndFavouriteFlagRules later sets "2" to pause the account. The login type 2 matches
		// member_type.
		String uid = Db.newId();
		Db.insert("users", Backend.map("uid", uid, "username", "user" + uid, "password", "secret", "member_type", "2",
				"status", "1", "avatars", ""));
		login(uid, "2");
		return uid;
	}

	/** A resume of uid; complete when it has basic, intention, specialty and a work. */
	static String resume(String uid, String title, boolean complete) {
		// An incomplete resume has an empty intention and specialty and no works row. Applying
		// with one gives the incomplete-resume toast in applyAndFavouriteFlagRules.
		String id = Db.newId();
		Db.insert("resumes", Backend.map("id", id, "uid", uid, "title", title, "fullname", "张三", "basic", "1",
				"intention", complete ? "1" : "", "specialty", complete ? "认真" : "", "addtime", Db.now()));
		if (complete)
			Db.insert("works", Backend.map("pid", id, "companyname", "旧公司", "jobs", "程序员"));
		return id;
	}

	/**
	 * Every job gets the same district 1/101, category 1/101, education 5, wage 3 and nature 1, so
	 * the keyword search sees them alike. emergency is passed through as given, and the id
	 * Db.insert assigned is returned.
	 */
	static String job(String name, String uid, String emergency) {
		return (String) Db.insert("jobs", Backend.map("uid", uid, "jobs_name", name, "district", "1", "sdistrict", "101",
				"district_cn", "东华街道", "category", "1", "subclass", "101", "education", "5", "education_cn", "本科",
				"experience_cn", "1-3年", "wage", "3", "nature", "1", "emergency", emergency, "amount", "3",
				"addtime", Db.now(), "refreshtime", Db.now(), "basic", "1")).get("id");
	}

	// ---- helpers of this test ----

	static ActSouSuoZhiWeiJieGuo results(EntityZhiWeiSouSuo e, int rows) {
		// A null entity starts the screen with from=zuixin. Otherwise the entity travels as the
		// mEntityZhiWeiSouSuo extra. The wait ends only when the count equals rows exactly, so an
		// early partial load does not pass.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ActSouSuoZhiWeiJieGuo.class);
		ActSouSuoZhiWeiJieGuo a = Robolectric.buildActivity(ActSouSuoZhiWeiJieGuo.class,
				e == null ? i.putExtra("from", "zuixin") : i.putExtra("mEntityZhiWeiSouSuo", e)).setup().get();
		waitUntil(() -> count(a, R.id.mAbPullListView) == rows);
		return a;
	}

	/**
	 * Names are read in row order, so comparing the toString of the list checks order as well as
	 * content.
	 */
	static List<String> names(Activity a) {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < count(a, R.id.mAbPullListView); i++)
			list.add(text(row(a, R.id.mAbPullListView, i), R.id.mTextView_jobs_name));
		return list;
	}

	static void check(Activity a, int i) {
		row(a, R.id.mAbPullListView, i).findViewById(R.id.mCheckBox).performClick();
	}

	static ModelData pick(String data, String code, String codeBig) {
		// Builds the value a picker sends. codeBig is null for the picks that have only one level.
		ModelData m = new ModelData();
		m.setData(data);
		m.setCode(code);
		m.setCode_big(codeBig);
		return m;
	}

	/** Picks the first resume in the resume list that the screen opened, as the user does. */
	static void pickResume(Activity from) throws Exception {
		// The list must be told who opened it: its from extra equals the opener's simple class
		// name. The first resume's deliver button is clicked on a row view built directly from the
		// adapter.
		Activity list = open(next(from), ActGuanLiJianLi.class);
		assertEquals(from.getClass().getSimpleName(), list.getIntent().getStringExtra("from"));
		waitUntil(() -> ((ListView) list.findViewById(R.id.mListView)).getAdapter() != null);
		ListView lv = (ListView) list.findViewById(R.id.mListView);
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.mButton_toudi).performClick();
	}

	// ---- jobs ----

	@Test
	public void searchByKeywordWithPicksThenLoadMore() throws Exception {
		// This gives twelve matching jobs at company 11 and one at company 13. The final count of
		// 12 shows that the picks leave out the company 13 job.
		for (int n = 1; n <= 12; n++)
			job("Android开发" + n, "11", "0");
		job("Android讲师", "13", "0");
		ActZhiWeiSouSuo form = Robolectric.buildActivity(ActZhiWeiSouSuo.class).setup().get();
		// the pickers answer as they do when the user picks
		F.mHandlers.get("ActZhiWeiSouSuo").sent(pick("东华街道", "101", "1"), 20);
		// Each pick goes in with its own second argument. The wait on the date label and the check
		// of the district label confirm the form took them.
		F.mHandlers.get("ActZhiWeiSouSuo").sent(pick("软件工程师", "101", "1"), 0);
		F.mHandlers.get("ActZhiWeiSouSuo").sent(pick("计算机/互联网", "1", null), 2);
		F.mHandlers.get("ActZhiWeiSouSuo").sent(pick("一周内", "7", null), 4);
		waitUntil(() -> "一周内".equals(((TextView) form.findViewById(R.id.mTextView_riqi)).getText().toString()));
		assertEquals("东华街道", ((TextView) form.findViewById(R.id.mTextView_diqu)).getText().toString());
		((EditText) form.findViewById(R.id.mEditText_sousuo)).setText(" Android ");
		// The keyword has spaces around it and the results still match.
		form.findViewById(R.id.mButton_sousuo).performClick();

		Activity res = open(next(form), ActSouSuoZhiWeiJieGuo.class);
		waitUntil(() -> count(res, R.id.mAbPullListView) == 10);
		View first = row(res, R.id.mAbPullListView, 0);
		assertTrue(text(first, R.id.mTextView_jobs_name).startsWith("Android开发"));
		assertEquals("东华科技有限公司", text(first, R.id.mTextView_com_name));
		// The summary joins education, experience and the company's type with "|".
		assertEquals("本科|1-3年|民营企业", text(first, R.id.mTextView_zonghe));
		AbPullListView list = (AbPullListView) res.findViewById(R.id.mAbPullListView);
		list.getFooterView().performClick();
		waitUntil(() -> count(res, R.id.mAbPullListView) == 12);
		assertEquals(View.GONE, list.getFooterView().getVisibility());
	}

	@Test
	public void newestJobsFromHome() throws Exception {
		job("今日新职位", "12", "0");
		// This draft has an empty basic and must not be listed. The newest list is the new job
		// first, then the four existing jobs, 5 rows in all.
		Db.insert("jobs", Backend.map("uid", "12", "jobs_name", "草稿职位", "refreshtime", Db.now(), "basic", ""));
		ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.mGridView);
		grid.performItemClick(null, 0, 0);
		Activity res = open(next(main), ActSouSuoZhiWeiJieGuo.class);
		waitUntil(() -> count(res, R.id.mAbPullListView) == 5);
		assertEquals("[今日新职位, 销售代表, Java开发工程师, 软件测试员, 行政文员]", names(res).toString());
	}

	@Test
	public void urgentJobsFromHomeAndFromSearchForm() throws Exception {
		ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
		((GridView) main.findViewById(R.id.mGridView)).performItemClick(null, 1, 1);
		// Grid cell 1 lists the 2 urgent jobs. On the search form, the urgent button with the
		// keyword narrows this to 1.
		Activity res = open(next(main), ActSouSuoZhiWeiJieGuo.class);
		waitUntil(() -> count(res, R.id.mAbPullListView) == 2);
		assertEquals("[销售代表, Java开发工程师]", names(res).toString());

		ActZhiWeiSouSuo form = Robolectric.buildActivity(ActZhiWeiSouSuo.class).setup().get();
		((EditText) form.findViewById(R.id.mEditText_sousuo)).setText("销售");
		form.findViewById(R.id.mLinearLayout_jinji).performClick();
		Activity res2 = open(next(form), ActSouSuoZhiWeiJieGuo.class);
		waitUntil(() -> count(res2, R.id.mAbPullListView) == 1);
		assertEquals("[销售代表]", names(res2).toString());
	}

	@Test
	public void refineWithFilterScreenReplacesTheRows() throws Exception {
		// An empty entity matches all 4 existing jobs. Picking education 5 and closing the filter
		// through its header must finish it and re-query the existing results screen in place.
		ActSouSuoZhiWeiJieGuo res = results(new EntityZhiWeiSouSuo(), 4);
		headRight(res).performClick();
		ActShaiXuan filter = open(next(res), ActShaiXuan.class);
		// the education list answers as it does when the user picks 本科
		F.mHandlers.get("ActShaiXuan").sent(pick("本科", "5", null), 1);
		waitUntil(() -> "本科".equals(((TextView) filter.findViewById(R.id.mTextView_education)).getText().toString()));
		headRight(filter).performClick();
		assertTrue(filter.isFinishing());
		waitUntil(() -> count(res, R.id.mAbPullListView) == 1);
		assertEquals("[Java开发工程师]", names(res).toString());
	}

	@Test
	public void switchBetweenListAndDetailRows() {
		ActSouSuoZhiWeiJieGuo res = results(null, 4);
		Button toggle = (Button) res.findViewById(R.id.mButton_qiehuan);
		// Rows start without the detail block. The toggle shows the company intro and changes its
		// label, and a second click restores both.
		assertEquals(View.GONE, row(res, R.id.mAbPullListView, 0).findViewById(R.id.mLinearLayout_xiangxi).getVisibility());
		toggle.performClick();
		assertEquals("列表", toggle.getText().toString());
		View r = row(res, R.id.mAbPullListView, 0);
		assertEquals(View.VISIBLE, r.findViewById(R.id.mLinearLayout_xiangxi).getVisibility());
		assertEquals("公司简介:南山制造集团成立于2010年，专注本行业，欢迎加入。", text(r, R.id.mTextView_ziwojieshao));
		toggle.performClick();
		assertEquals("明细", toggle.getText().toString());
		assertEquals(View.GONE, row(res, R.id.mAbPullListView, 0).findViewById(R.id.mLinearLayout_xiangxi).getVisibility());
	}

	@Test
	public void applyToCheckedJobsWithPickedResume() throws Exception {
		String uid = person();
		String pid = resume(uid, "我的简历", true);
		ActSouSuoZhiWeiJieGuo res = results(null, 4);
		// With nothing checked, the apply is refused. Two checked rows with the picked resume
		// create two applications, one of them for job 23 of company 12, both carrying pid; the
		// list then reloads to 4.
		tapFor(res.findViewById(R.id.mButton_shenqing), "请选择职位");
		check(res, 0);
		check(res, 1);
		ShadowToast.reset();
		res.findViewById(R.id.mButton_shenqing).performClick();
		pickResume(res);
		waitUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, Db.where("applications", "uid", uid).size());
		assertEquals(pid, Db.find("applications", "jobs_id", "23").get("resume_id"));
		assertEquals("12", Db.find("applications", "jobs_id", "23").get("company_uid"));
		waitUntil(() -> count(res, R.id.mAbPullListView) == 4);

		// in the pick list the seeker deletes that resume instead (the personal centre never opened)
		String other = TalentTest.cv("程序员乙", "2026-01-01 00:00:00");
		// This second seeker's application to job 22 of company 11 exists before the company's
		// counters are read below.
		Db.insert("applications", Backend.map("uid", TalentTest.owner(other), "resume_id", other, "jobs_id", "22",
				"company_uid", "11", "addtime", Db.now()));
		check(res, 3);
		res.findViewById(R.id.mButton_shenqing).performClick();
		Activity list = open(next(res), ActGuanLiJianLi.class);
		headRight(list).performClick();
		tapFor(row(list, R.id.mListView, 0).findViewById(R.id.mButton_shanchu), "删除成功");
		waitUntil(() -> count(list, R.id.mListView) == 0);
		// the company of job 21 counts the applications its list shows
		login("11", "1");
		// The counter on the company centre and its received list must agree at one application.
		Activity centre = start(ActQiYeZhongXin.class);
		waitUntil(() -> "共1条".equals(text(centre, R.id.mTextView_count_jobs_apply)));
		centre.findViewById(R.id.mRelativeLayout_woshoudaodejianli).performClick();
		Activity got = open(next(centre), ActShouDaoJianLi.class);
		waitUntil(() -> count(got, R.id.mListView) == 1);

		// Still logged in as company 11, a resume id sent straight to the results handler is
		// refused with the not-a-person toast.
		check(res, 2);
		ShadowToast.reset();
		res.findViewById(R.id.mButton_shenqing).performClick();
		// the resume list sends the picked resume back as it does for a person
		F.mHandlers.get("ActSouSuoZhiWeiJieGuo").sent(pid, 30);
		waitUntil(() -> "您不是个人用户".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void favouriteCheckedJobs() {
		String uid = person();
		ActSouSuoZhiWeiJieGuo res = results(null, 4);
		// Favouriting rows 1 and 3 stores 2 rows. Checking row 1 again after the reload gives the
		// duplicate toast, and a company login is refused outright.
		tapFor(res.findViewById(R.id.mButton_shoucang), "请选择职位");
		check(res, 1);
		check(res, 3);
		tapFor(res.findViewById(R.id.mButton_shoucang), "收藏成功");
		assertEquals(2, Db.where("favorites", "uid", uid).size());
		waitUntil(() -> count(res, R.id.mAbPullListView) == 4);
		check(res, 1);
		tapFor(res.findViewById(R.id.mButton_shoucang), "已存在对应职位");

		login("11", "1");
		tapFor(res.findViewById(R.id.mButton_shoucang), "该用户不是个人会员");
	}

	@Test
	public void jobDetailShowsTheJobAndAppliesAndFavourites() throws Exception {
		String uid = person();
		resume(uid, "我的简历", true);
		ActSouSuoZhiWeiJieGuo res = results(null, 4);
		row(res, R.id.mAbPullListView, 1).findViewById(R.id.mLinearLayout_content).performClick();
		// The content area starts the detail from the application context, so the application's
		// shadow is read here rather than the screen's.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("21", i.getStringExtra("id"));
		ActZhiWeiQing detail = open(i, ActZhiWeiQing.class);
		waitUntil(() -> "Java开发工程师".equals(((TextView) detail.findViewById(R.id.mTextView_jobs_name)).getText().toString()));
		assertEquals("东华科技有限公司", ((TextView) detail.findViewById(R.id.mTextView_com_name)).getText().toString());
		assertEquals("6000-8000", ((TextView) detail.findViewById(R.id.mTextView_wage)).getText().toString());

		tapFor(detail.findViewById(R.id.mButton_shoucang), "收藏成功");
		assertEquals("21", Db.find("favorites", "uid", uid).get("jobs_id"));
		ShadowToast.reset();
		detail.findViewById(R.id.mButton_shenqing).performClick();
		pickResume(detail);
		waitUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("21", Db.find("applications", "uid", uid).get("jobs_id"));

		detail.findViewById(R.id.mTextView_com_name).performClick();
		// Tapping the company name on the detail starts the page of company 11, which owns job 21.
		assertEquals("11", next(detail).getStringExtra("id"));
	}

	@Test
	public void companyPageItsJobsAndItsMap() throws Exception {
		// Company 11 has coordinates, so its map must centre at 39.928, 116.417. Company 13 is
		// opened later with the same intent and its id changed.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ActGongSiXiangQing.class).putExtra("id", "11");
		ActGongSiXiangQing page = open(i, ActGongSiXiangQing.class);
		waitUntil(() -> "东华科技有限公司".equals(((TextView) page.findViewById(R.id.mTextView_coname)).getText().toString()));
		assertEquals("联系人：王经理", ((TextView) page.findViewById(R.id.mTextView_lianxiren)).getText().toString());
		page.findViewById(R.id.mRelativeLayout_suoyou).performClick();
		Activity jobs = open(next(page), ActGongSiZhiWei.class);
		waitUntil(() -> count(jobs, R.id.mAbPullListView) == 2);
		assertEquals("人数：2", text(row(jobs, R.id.mAbPullListView, 0), R.id.mTextView_num));
		tapRow(jobs, R.id.mAbPullListView, 1);
		Intent toJob = next(jobs);
		assertEquals(ActZhiWeiQing.class.getName(), toJob.getComponent().getClassName());
		assertEquals("21", toJob.getStringExtra("id"));
		assertEquals("11", toJob.getStringExtra("company_id"));

		page.findViewById(R.id.mTextView_dizhi).performClick();
		Activity map = open(next(page), BaseMapDemo.class);
		MapView mv = (MapView) map.findViewById(R.id.bmapView);
		assertEquals(39.928, mv.getMap().getMapStatus().target.latitude, 1e-9);
		assertEquals(116.417, mv.getMap().getMapStatus().target.longitude, 1e-9);

		ActGongSiXiangQing other = open(i.putExtra("id", "13"), ActGongSiXiangQing.class);
		waitUntil(() -> "西城教育咨询有限公司".equals(((TextView) other.findViewById(R.id.mTextView_coname)).getText().toString()));
		// Company 13 has no coordinates, so the address tap only shows a toast and starts nothing.
		tapFor(other.findViewById(R.id.mTextView_dizhi), "经纬度值为空");
		assertNull(next(other));
	}

	// ---- rules the jobs rest on ----

	@Test
	public void searchFiltersByEveryCriterionSent() {
		job("旧职位", "12", "0");
		// The old job's refreshtime is moved to 2020. Trade 2 alone lists it after the recent
		// sales job, and settr 30 drops it while the sales job stays.
		Db.find("jobs", "jobs_name", "旧职位").put("refreshtime", "2020-01-01 09:00:00");
		EntityZhiWeiSouSuo e = new EntityZhiWeiSouSuo();
		e.setTrade("2");
		assertEquals("[销售代表, 旧职位]", names(results(e, 2)).toString());
		e.setSettr("30");
		assertEquals("[销售代表]", names(results(e, 1)).toString());
		e = new EntityZhiWeiSouSuo();
		e.setCompay_type("2");
		e.setWage("2");
		// Company type 2 with wage 2 leaves one job. Adding nature 1 and scale 2 leaves none, and
		// an empty result shows the no-more-data toast.
		assertEquals("[行政文员]", names(results(e, 1)).toString());
		e.setNature("1");
		e.setScale("2");
		ShadowToast.reset();
		results(e, 0);
		waitUntil(() -> "没有数据了！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void applyAndFavouriteFlagRules() {
		String uid = person();
		String full = resume(uid, "完整", true);
		String part = resume(uid, "不完整", false);
		String others = resume("999", "别人的", true);
		ActSouSuoZhiWeiJieGuo res = results(null, 4);
		check(res, 0);
		res.findViewById(R.id.mButton_shenqing).performClick();
		// The incomplete resume and the complete one owned by uid 999 give the same refusal. Only
		// full succeeds.
		sendFor(part, "用户简历不完整（或未通过审核）");
		sendFor(others, "用户简历不完整（或未通过审核）");
		sendFor(full, "申请成功");
		waitUntil(() -> count(res, R.id.mAbPullListView) == 4);
		check(res, 0);
		check(res, 1);
		res.findViewById(R.id.mButton_shenqing).performClick();
		// Applying again to row 0 together with row 1 is refused as a duplicate, and the count
		// stays at 1, so row 1 is not applied to alone.
		sendFor(full, "重复申请同一个职位");
		assertEquals(1, Db.where("applications", "uid", uid).size());

		// With status 2 the account counts as paused, and both apply and favourite are refused.
		Db.find("users", "uid", uid).put("status", "2");
		sendFor(full, "账号状态为暂停，不能申请");
		tapFor(res.findViewById(R.id.mButton_shoucang), "账号状态为暂停，不能添加");
		assertTrue(Db.where("favorites", "uid", uid).isEmpty());
	}

	static void sendFor(String resumeId, String toast) {
		// Toasts are cleared first so the wait cannot match an earlier toast, then the id is sent
		// with the same 30 argument used for the resume list's answer.
		ShadowToast.reset();
		F.mHandlers.get("ActSouSuoZhiWeiJieGuo").sent(resumeId, 30);
		waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}
}
