/*
 * Exercises a company's work with resumes through the real screens. This covers keyword and filter
 * search with load-more, list and detail rows, downloads, previews, the talent pool, interview
 * invitations, and the four company-centre lists with their delete flow. Before each test, company
 * CO is inserted and logged in; cv seeds complete resumes that differ in single fields, so each
 * search matches only the intended rows. Picker results reach a screen through send, which passes
 * a ModelData and a what code to that screen's handler and idles the looper. The last three tests
 * check the data rules: contact details are hidden until a download or application, repeats are
 * refused, and only a company, and only for its own jobs, can act.
 */
package com.solritec;

import static com.solritec.JobSearchTest.check;
import static com.solritec.JobSearchTest.pick;
import static com.solritec.JobSearchTest.resume;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.solritec.act.ActAddressListFa;
import com.solritec.act.ActGetYaoqing;
import com.solritec.act.ActJianLiXiangQing;
import com.solritec.act.ActPublicList;
import com.solritec.act.ActQiYeZhongXin;
import com.solritec.act.ActRenCaiKu;
import com.solritec.act.ActShaiXuanJianLi;
import com.solritec.act.ActShouDaoJianLi;
import com.solritec.act.ActSouSuoJianLi;
import com.solritec.act.ActSouSuoJianLiJieGuo;
import com.solritec.act.ActSouSuoJianLiXiangQing;
import com.solritec.act.ActWhoXiaZai;
import com.solritec.act.ActWoFaQiDeMianShiYaoQing;
import com.solritec.act.ActWoXiaZaiDeJianLi;
import com.solritec.model.ModelData;
import com.solritec.model.ModelSouEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Db;

/** A company's work with resumes, through the real screens against the stand-in. */
public class TalentTest extends TestBase {
	static final String CO = "11"; // a seeded company, owner of the seeded jobs 21 and 22
	/**
	 * RES is the result list of the resume search; LIST is the list id shared by the resume
	 * screens and the company-centre lists, which are also cast to AbPullListView for load-more.
	 */
	static final int RES = R.id.mAbPullListView, LIST = R.id.mListView;

	@Before
	public void company() {
		// Runs before every test, so CO exists with member_type 1 and status 1 and is the
		// logged-in account unless a test logs in as someone else.
		Db.insert("users", Backend.map("uid", CO, "username", "co", "password", "secret", "member_type", "1",
				"status", "1", "avatars", ""));
		login(CO, "1");
	}

	/** A complete resume of a new person (Java programmer, 东华街道, 1-3年, 本科, male), with changes. */
	static String cv(String name, String refreshtime, Object... changes) {
		// Every call creates a new owner as well as a new resume, so tests can log in as a
		// resume's owner through owner().
		String uid = Db.newId();
		Db.insert("users", Backend.map("uid", uid, "username", "u" + uid, "password", "secret", "member_type", "2",
				"status", "1", "avatars", ""));
		Map<String, Object> p = Backend.map("id", Db.newId(), "uid", uid, "title", name + "简历", "fullname", name,
				"sex", "1", "birthdate", "1990", "marriage", "1", "identity", "", "education", "5", "experience", "3",
				"telephone", "13800000000", "email", "a@b.cn", "address", "", "district", "1", "sdistrict", "101",
				"district_cn", "东华街道", "trade", "1", "trade_cn", "", "category", "1", "subclass", "101",
				"intention_jobs", "软件工程师", "specialty", "熟悉Java", "basic", "1", "intention", "1",
				"addtime", refreshtime, "refreshtime", refreshtime, "click", "0");
		// Later pairs overwrite the defaults. For example, passing experience 2 yields a resume
		// that the 1-3年 pick (code 3) no longer matches.
		p.putAll(Backend.map(changes));
		Db.insert("resumes", p);
		// The single work row is linked by pid to the resume id, which the resume screens show as
		// row 1 between the header and the footer.
		Db.insert("works", Backend.map("pid", p.get("id"), "start", "2015年1月", "endtime", "2018年1月",
				"companyname", "旧公司", "jobs", "程序员", "achievements", "按时交付"));
		// Returns the resume id, not the user id; owner maps it back to the user.
		return (String) p.get("id");
	}

	static String owner(String pid) {
		return (String) Db.find("resumes", "id", pid).get("uid");
	}

	static void send(String screen, int what, ModelData m) {
		// The screen name selects the registered handler; idling afterwards runs the posted
		// update, so the next assertion sees the pick.
		F.mHandlers.get(screen).sent(m, what);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Activity results(String key, int rows) {
		ModelSouEntity e = new ModelSouEntity();
		e.setKey(key);
		Activity r = Robolectric.buildActivity(ActSouSuoJianLiJieGuo.class,
				new Intent().putExtra("mModelSouEntity", e)).setup().get();
		// The wait ends only once the list holds exactly rows entries, so a search returning more
		// or fewer entries keeps it polling.
		waitUntil(() -> count(r, RES) == rows);
		return r;
	}

	static List<String> names(Activity r) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < count(r, RES); i++)
			l.add(text(row(r, RES, i), R.id.mTextView_1));
		return l;
	}

	/** Header (0), work rows, footer (-1) of a resume screen, once the resume has arrived. */
	static View part(Activity a, int i) {
		ListView lv = (ListView) a.findViewById(LIST);
		waitUntil(() -> lv.getAdapter() != null);
		// A negative index counts from the end. With a header, one work row and a footer the count
		// is 3, so -1 gives index 2, the footer.
		return lv.getAdapter().getView(i < 0 ? lv.getAdapter().getCount() + i : i, null, lv);
	}

	static Activity full(String pid) {
		return Robolectric.buildActivity(ActJianLiXiangQing.class, new Intent().putExtra("pid", pid)).setup().get();
	}

	/** The company centre, through whose rows the lists open (and which they tell of changes). */
	static Activity fromCentre(int rowId, Class<?> screen, int rows) throws Exception {
		// The list is opened from the Intent that the centre row launched, and then polled until
		// it shows exactly rows entries.
		Activity c = Robolectric.setupActivity(ActQiYeZhongXin.class);
		c.findViewById(rowId).performClick();
		Activity l = open(next(c), screen);
		waitUntil(() -> count(l, LIST) == rows);
		return l;
	}

	/** In edit mode: checks row i, taps delete and confirms. */
	static void delete(Activity l, int i) {
		// The row's check box is tapped first; the head-right button then opens the confirm
		// dialog, and tapping its sure button must show 删除成功.
		row(l, LIST, i).findViewById(R.id.mCheckBox).performClick();
		headRight(l).performClick();
		tapFor(ShadowDialog.getLatestDialog().findViewById(R.id.mButton_sure), "删除成功");
	}

	/** Deletes the second row, then the first (a stale check of the second must not come back). */
	static void deleteBoth(Activity l, String table) {
		// The first head-right tap switches to edit mode. Deleting row 1 and then row 0 takes the
		// table from 2 to 1 to 0, so each confirmation removes only the currently checked row.
		headRight(l).performClick();
		delete(l, 1);
		waitUntil(() -> count(l, LIST) == 1);
		assertEquals(1, Db.table(table).size());
		delete(l, 0);
		waitUntil(() -> count(l, LIST) == 0);
		assertEquals(0, Db.table(table).size());
	}

	@Test
	public void searchByKeywordAreaCategoryAndExperienceWithLoadMore() throws Exception {
		// The eleven resumes 程序员10 to 程序员20 match all four criteria. The four resumes dated 01-02
		// each miss one: keyword, experience, street or subclass. The search therefore finds 11: a
		// page of 10, then one more.
		for (int i = 10; i < 21; i++)
			cv("程序员" + i, "2026-01-01 10:00:" + i);
		cv("会计", "2026-01-02 10:00:00", "intention_jobs", "会计", "specialty", "细心");
		cv("程序员X", "2026-01-02 10:00:00", "experience", "2");
		cv("程序员Y", "2026-01-02 10:00:00", "sdistrict", "102");
		cv("程序员Z", "2026-01-02 10:00:00", "subclass", "102");
		Activity a = Robolectric.setupActivity(ActSouSuoJianLi.class);
		((EditText) a.findViewById(R.id.mEditText)).setText("程序员");
		a.findViewById(R.id.mLinearLayout_diqu).performClick();
		assertEquals(ActAddressListFa.class.getName(), next(a).getComponent().getClassName());
		// What codes 20, 0 and 2 carry street, job category and experience; their values match the
		// cv defaults sdistrict 101, subclass 101 and experience 3.
		send("ActSouSuoJianLi", 20, pick("东华街道", "101", "1"));
		send("ActSouSuoJianLi", 0, pick("软件工程师", "101", "1"));
		send("ActSouSuoJianLi", 2, pick("1-3年", "3", null));
		assertEquals("1-3年", text(a.findViewById(android.R.id.content), R.id.mTextView_jinyan));
		a.findViewById(R.id.mButton_sousuo).performClick();
		Activity r = open(next(a), ActSouSuoJianLiJieGuo.class);
		waitUntil(() -> count(r, RES) == 10);
		AbPullListView lv = (AbPullListView) r.findViewById(RES);
		lv.getFooterView().performClick();
		waitUntil(() -> count(r, RES) == 11);
		// After the eleventh row arrives there is no further page, so the footer must be hidden.
		assertEquals(View.GONE, lv.getFooterView().getVisibility());
		View first = row(r, RES, 0);
		// 程序员20 leads because its refreshtime, 10:00:20, is the latest among the matches; the name
		// and intention_jobs are joined by four spaces.
		assertEquals("程序员20    软件工程师", text(first, R.id.mTextView_1));
		assertEquals("1-3年", text(first, R.id.mTextView_2));
		assertTrue(text(first, R.id.mTextView_3).matches("男/\\d+/本科"));
		assertEquals("东华街道", text(first, R.id.mTextView_4));
	}

	@Test
	public void newestResumesComeFirst() throws Exception {
		cv("老简历", "2025-01-01 00:00:00");
		cv("新简历", "2026-03-01 00:00:00");
		// The resume seeded through resume with false must not be listed, which is why exactly two
		// rows are awaited.
		resume(Db.newId(), "草稿", false);
		Activity a = Robolectric.setupActivity(ActSouSuoJianLi.class);
		a.findViewById(R.id.mLinearLayout_zuixin).performClick();
		Activity r = open(next(a), ActSouSuoJianLiJieGuo.class);
		waitUntil(() -> count(r, RES) == 2);
		assertEquals(Arrays.asList("新简历    软件工程师", "老简历    软件工程师"), names(r));
	}

	@Test
	public void filterScreenRefinesTheSearch() throws Exception {
		cv("程序员甲", "2026-01-01 00:00:01", "sex", "2", "education", "4");
		cv("程序员乙", "2026-01-01 00:00:02", "sex", "2");
		cv("程序员丙", "2026-01-01 00:00:03");
		Activity r = results("程序员", 3);
		headRight(r).performClick();
		Intent i = next(r);
		assertEquals("程序员", i.getStringExtra("key"));
		Activity f = open(i, ActShaiXuanJianLi.class);
		// Filtering on sex 2 and education 5 leaves only 乙, because 甲 has education 4 and 丙 has
		// sex 1.
		send("ActShaiXuanJianLi", 0, pick("女", "2", null));
		send("ActShaiXuanJianLi", 1, pick("本科", "5", null));
		headRight(f).performClick();
		// Confirming finishes the filter screen, and the still-open results screen r must reload
		// with only the narrower match.
		assertTrue(f.isFinishing());
		waitUntil(() -> names(r).equals(Arrays.asList("程序员乙    软件工程师")));
	}

	@Test
	public void switchResultsBetweenListAndDetailRows() {
		cv("程序员甲", "2026-01-01 00:00:01");
		// An empty key lists every resume, here the single seeded one.
		Activity r = results("", 1);
		Button b = (Button) r.findViewById(R.id.mButton_qiehuan);
		assertEquals(View.GONE, row(r, RES, 0).findViewById(R.id.mTextView_ziwojieshao).getVisibility());
		b.performClick();
		// The button label toggles with the row style, and the self-introduction line shows only
		// in the detailed style.
		assertEquals("列表", b.getText().toString());
		TextView intro = (TextView) row(r, RES, 0).findViewById(R.id.mTextView_ziwojieshao);
		assertEquals(View.VISIBLE, intro.getVisibility());
		assertEquals("熟悉Java", intro.getText().toString());
		b.performClick();
		assertEquals("明细", b.getText().toString());
		assertEquals(View.GONE, row(r, RES, 0).findViewById(R.id.mTextView_ziwojieshao).getVisibility());
	}

	@Test
	public void downloadCheckedResultsAndRefuseARepeat() {
		String a1 = cv("甲", "2026-01-01 00:00:01");
		cv("乙", "2026-01-01 00:00:02");
		String a3 = cv("丙", "2026-01-01 00:00:03");
		Activity r = results("", 3);
		View download = r.findViewById(R.id.mButton_xiazai);
		// Tapping with nothing checked only prompts. Rows are newest first, so rows 0 and 2 are 丙
		// and 甲, and the downloads are expected in the order a3, a1.
		tapFor(download, "请选择");
		check(r, 0);
		check(r, 2);
		tapFor(download, "添加成功");
		List<String> got = new ArrayList<>();
		for (Map<String, Object> d : Db.where("downloads", "uid", CO))
			got.add((String) d.get("resume_id"));
		assertEquals(Arrays.asList(a3, a1), got);
		// Tapping again with the same checks is refused, because those resumes are already
		// downloaded.
		tapFor(download, "已经下载过该简历");
		Activity again = results("乙", 1); // a new search: no checks left over from the last one
		check(again, 0);
		tapFor(again.findViewById(R.id.mButton_xiazai), "添加成功");
		// The new search's single check adds 乙, bringing the table to three rows.
		assertEquals(3, Db.table("downloads").size());
	}

	@Test
	public void previewAFoundResumeAndDownloadIt() throws Exception {
		String id = cv("程序员甲", "2026-01-01 00:00:01");
		Activity r = results("", 1);
		row(r, RES, 0).findViewById(R.id.mLinearLayout_content).performClick();
		Activity p = open(next(r), ActSouSuoJianLiXiangQing.class);
		View top = part(p, 0);
		assertEquals("程序员甲", text(top, R.id.mTextView_name));
		assertEquals("男", text(top, R.id.mTextView_sex));
		assertEquals("旧公司", text(part(p, 1), R.id.mTextView_companyname));
		assertEquals("熟悉Java", text(part(p, -1), R.id.mTextView_ziwojieshao));
		// The footer button in this preview records a download for CO, which is what the assertion
		// below reads back.
		tapFor(part(p, -1).findViewById(R.id.mButton_yaoqingmianshi), "添加成功");
		assertEquals(id, Db.where("downloads", "uid", CO).get(0).get("resume_id"));
	}

	@Test
	public void viewADownloadedResumeInFull() {
		String id = cv("程序员甲", "2026-01-01 00:00:01");
		// The download row is inserted before the view opens; without it the phone and mail would
		// stay blank, as contactDetailsShowOnlyOnceDownloadedOrApplied shows.
		Db.insert("downloads", Backend.map("uid", CO, "resume_id", id, "addtime", Db.now()));
		Activity v = full(id);
		View top = part(v, 0), bottom = part(v, -1);
		assertEquals("程序员甲", text(top, R.id.mTextView_name));
		assertEquals("男", text(top, R.id.mTextView_sex));
		assertEquals("本科", text(top, R.id.mTextView_education_cn));
		assertEquals("东华街道", text(top, R.id.mTextView_district_cn));
		assertEquals("按时交付", text(part(v, 1), R.id.mTextView_achievements));
		assertEquals("13800000000", text(bottom, R.id.mTextView_phone));
		assertEquals("a@b.cn", text(bottom, R.id.mTextView_mail));
	}

	@Test
	public void addAResumeToTheTalentPool() {
		String id = cv("程序员甲", "2026-01-01 00:00:01");
		// The company centre is set up and left running while the resume view adds to the talent
		// pool and finishes.
		Robolectric.setupActivity(ActQiYeZhongXin.class);
		Activity v = full(id);
		tapFor(part(v, -1).findViewById(R.id.mTextView_add), "添加成功");
		assertTrue(v.isFinishing());
		assertEquals(id, Db.where("talents", "uid", CO).get(0).get("resume_id"));
	}

	@Test
	public void inviteTheOwnerToAnInterviewForAJob() throws Exception {
		String id = cv("程序员甲", "2026-01-01 00:00:01");
		Robolectric.setupActivity(ActQiYeZhongXin.class);
		Activity v = full(id);
		part(v, -1).findViewById(R.id.mButton_yaoqingmianshi).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// The dialog's mLinearLayout opens ActPublicList. CO owns jobs 21 and 22, so two rows are
		// awaited, and the name of row 1 is kept for the checks.
		d.findViewById(R.id.mLinearLayout).performClick();
		Activity jobs = open(next(v), ActPublicList.class);
		ListView lv = (ListView) jobs.findViewById(R.id.mListView);
		waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
		String job = text(lv.getAdapter().getView(1, null, lv), R.id.mTextView);
		tapRow(jobs, R.id.mListView, 1);
		// Tapping row 1 in the job list writes that job's name into the dialog, which is still
		// open.
		assertEquals(job, text(d.findViewById(android.R.id.content), R.id.mTextView_zhiwei));
		// Submitting before a note is typed is refused, so the interview row is written only by
		// the second submit.
		tapFor(d.findViewById(R.id.mButton_sub), "请输入描述");
		((EditText) d.findViewById(R.id.mEditText)).setText("周一上午面试");
		tapFor(d.findViewById(R.id.mButton_sub), "邀请成功");
		Map<String, Object> i = Db.where("interviews", "uid", CO).get(0);
		assertEquals(id, i.get("resume_id"));
		assertEquals(job, Db.find("jobs", "id", i.get("jobs_id")).get("jobs_name"));
		assertEquals("周一上午面试", i.get("notes"));

		// The resume's owner must then see this invitation with its note among their received
		// invitations.
		login(owner(id), "2");
		Activity seen = Robolectric.setupActivity(ActGetYaoqing.class);
		waitUntil(() -> count(seen, LIST) == 1);
		assertEquals("周一上午面试", text(row(seen, LIST, 0), R.id.mTextView_note));
	}

	@Test
	public void applicationsReceivedListOpenDelete() throws Exception {
		String a1 = cv("程序员甲", "2026-01-01 00:00:01"), a2 = cv("程序员乙", "2026-01-01 00:00:02");
		Db.insert("applications", Backend.map("uid", owner(a1), "resume_id", a1, "jobs_id", "21", "company_uid", CO,
				"notes", "", "personal_look", "1", "addtime", "2026-02-01 00:00:01"));
		Db.insert("applications", Backend.map("uid", owner(a2), "resume_id", a2, "jobs_id", "22", "company_uid", CO,
				"notes", "", "personal_look", "1", "addtime", "2026-02-01 00:00:02"));
		Activity l = fromCentre(R.id.mRelativeLayout_woshoudaodejianli, ActShouDaoJianLi.class, 2);
		View r0 = row(l, LIST, 0);
		assertEquals("程序员乙的简历", text(r0, R.id.mTextView_name));
		assertEquals(Db.find("jobs", "id", "22").get("jobs_name"), text(r0, R.id.mTextView_intention_jobs));
		assertEquals("本科", text(r0, R.id.mTextView_education_cn));
		r0.findViewById(R.id.mLinearLayout_gun).performClick();
		// Tapping a received application opens the full resume view with that resume's pid.
		assertEquals(a2, open(next(l), ActJianLiXiangQing.class).getIntent().getStringExtra("pid"));
		deleteBoth(l, "applications");
	}

	@Test
	public void talentPoolListOpenDelete() throws Exception {
		String a1 = cv("程序员甲", "2026-01-01 00:00:01"), a2 = cv("程序员乙", "2026-01-01 00:00:02");
		Db.insert("talents", Backend.map("uid", CO, "resume_id", a1, "addtime", "2026-02-01 00:00:01"));
		Db.insert("talents", Backend.map("uid", CO, "resume_id", a2, "addtime", "2026-02-01 00:00:02"));
		Activity l = fromCentre(R.id.mRelativeLayout_rencaiku, ActRenCaiKu.class, 2);
		View r0 = row(l, LIST, 0);
		assertEquals("程序员乙", text(r0, R.id.mTextView_1));
		assertEquals("软件工程师", text(r0, R.id.mTextView_2));
		// The talent pool rows show the addtime of the talents row, not the resume's refreshtime.
		assertEquals("2026-02-01 00:00:02", text(r0, R.id.mTextView_3));
		r0.findViewById(R.id.mLinearLayout_content).performClick();
		assertEquals(a2, next(l).getStringExtra("pid"));
		deleteBoth(l, "talents");
	}

	@Test
	public void downloadedResumesListOpenDeleteAndTheSeekerSeesTheDownload() throws Exception {
		String a1 = cv("程序员甲", "2026-01-01 00:00:01"), a2 = cv("程序员乙", "2026-01-01 00:00:02");
		Db.insert("downloads", Backend.map("uid", CO, "resume_id", a1, "addtime", "2026-02-01 00:00:01"));
		Db.insert("downloads", Backend.map("uid", CO, "resume_id", a2, "addtime", "2026-02-01 00:00:02"));
		// The seeker a2's own list shows only the download of their resume, with CO's company
		// name.
		login(owner(a2), "2");
		Activity seen = Robolectric.setupActivity(ActWhoXiaZai.class);
		waitUntil(() -> count(seen, LIST) == 1);
		assertEquals(Db.find("companies", "uid", CO).get("companyname"),
				text(row(seen, LIST, 0), R.id.mTextView_company));

		login(CO, "1");
		Activity l = fromCentre(R.id.mRelativeLayout_woxiazaidejianli, ActWoXiaZaiDeJianLi.class, 2);
		View r0 = row(l, LIST, 0);
		assertEquals("程序员乙的简历", text(r0, R.id.mTextView_name));
		assertEquals("男", text(r0, R.id.mTextView_sex));
		assertEquals("1-3年", text(r0, R.id.mTextView_experience_cn));
		assertEquals("2026-02-01 00:00:02", text(r0, R.id.mTextView_down_addtime));
		r0.findViewById(R.id.mLinearLayout_gun).performClick();
		assertEquals(a2, next(l).getStringExtra("pid"));
		deleteBoth(l, "downloads");
	}

	@Test
	public void sentInvitationsListDelete() throws Exception {
		String a1 = cv("程序员甲", "2026-01-01 00:00:01"), a2 = cv("程序员乙", "2026-01-01 00:00:02");
		Db.insert("interviews", Backend.map("uid", CO, "resume_id", a1, "jobs_id", "21", "notes", "请带简历",
				"personal_look", "1", "addtime", "2026-02-01 00:00:01"));
		Db.insert("interviews", Backend.map("uid", CO, "resume_id", a2, "jobs_id", "22", "notes", "周五下午",
				"personal_look", "1", "addtime", "2026-02-01 00:00:02"));
		// The owner of a2 opens their invitations first; that viewing is what row 0 must then show
		// as 已查看, while a1's stays 未查看.
		login(owner(a2), "2");
		Activity seen = Robolectric.setupActivity(ActGetYaoqing.class);
		waitUntil(() -> count(seen, LIST) == 1);
		login(CO, "1");
		Activity l = fromCentre(R.id.mRelativeLayout_mianshiyaoqing, ActWoFaQiDeMianShiYaoQing.class, 2);
		View r0 = row(l, LIST, 0);
		assertEquals("程序员乙", text(r0, R.id.mTextView_1));
		assertEquals(Db.find("jobs", "id", "22").get("jobs_name"), text(r0, R.id.mTextView_3));
		assertEquals("已查看", text(r0, R.id.mTextView_4));
		assertEquals("周五下午", text(r0, R.id.mTextView_5));
		assertEquals("未查看", text(row(l, LIST, 1), R.id.mTextView_4));
		deleteBoth(l, "interviews");
	}

	@Test
	public void aCheckLeftOnALongerListIsGoneWhenTheListIsOpenedAgainAndPagesStayAfterADelete() throws Exception {
		// Sixteen resumes (10 to 25) each get a row in all four tables, with addtime seconds equal
		// to the index. Each list therefore shows 10 rows, then 16 after load-more.
		for (int i = 10; i < 26; i++) {
			String id = cv("程序员" + i, "2026-01-01 00:00:00"), t = "2026-02-01 00:00:" + i;
			Db.insert("downloads", Backend.map("uid", CO, "resume_id", id, "addtime", t));
			Db.insert("applications", Backend.map("uid", owner(id), "resume_id", id, "jobs_id", "21",
					"company_uid", CO, "notes", "", "personal_look", "1", "addtime", t));
			Db.insert("talents", Backend.map("uid", CO, "resume_id", id, "addtime", t));
			Db.insert("interviews", Backend.map("uid", CO, "resume_id", id, "jobs_id", "21", "notes", "",
					"personal_look", "1", "addtime", t));
		}
		Object[][] lists = { { R.id.mRelativeLayout_woxiazaidejianli, ActWoXiaZaiDeJianLi.class, "downloads" },
				{ R.id.mRelativeLayout_woshoudaodejianli, ActShouDaoJianLi.class, "applications" },
				{ R.id.mRelativeLayout_rencaiku, ActRenCaiKu.class, "talents" },
				{ R.id.mRelativeLayout_mianshiyaoqing, ActWoFaQiDeMianShiYaoQing.class, "interviews" } };
		for (Object[] list : lists) {
			Activity first = fromCentre((Integer) list[0], (Class<?>) list[1], 10);
			View more = ((AbPullListView) first.findViewById(LIST)).getFooterView();
			// Edit mode is entered and row 0 checked on the first page; after load-more that check
			// must still be visible and set.
			headRight(first).performClick();
			row(first, LIST, 0).findViewById(R.id.mCheckBox).performClick();
			more.performClick();
			waitUntil(() -> count(first, LIST) == 16);
			CheckBox kept = (CheckBox) row(first, LIST, 0).findViewById(R.id.mCheckBox);
			assertTrue(kept.getVisibility() == View.VISIBLE && kept.isChecked());
			headRight(first).performClick();
			// Deleting the one checked row leaves 15; the list then reloads to its first page of
			// 10, and load-more brings it to 15.
			tapFor(ShadowDialog.getLatestDialog().findViewById(R.id.mButton_sure), "删除成功");
			waitUntil(() -> count(first, LIST) == 10);
			more.performClick();
			waitUntil(() -> count(first, LIST) == 15);
			// Row 14 is checked and the screen finished. The reopened list must not carry that
			// check, so deleting only the freshly checked row 0 leaves 14 rows in the table.
			row(first, LIST, 14).findViewById(R.id.mCheckBox).performClick();
			first.finish();
			Activity again = fromCentre((Integer) list[0], (Class<?>) list[1], 10);
			headRight(again).performClick();
			delete(again, 0);
			waitUntil(() -> count(again, LIST) == 10);
			assertEquals(14, Db.table((String) list[2]).size());
		}
	}

	// ---- the stand-in's rules ----

	@Test
	public void contactDetailsShowOnlyOnceDownloadedOrApplied() {
		String id = cv("程序员甲", "2026-01-01 00:00:01"), applied = cv("程序员乙", "2026-01-01 00:00:02");
		Db.insert("applications", Backend.map("uid", owner(applied), "resume_id", applied, "jobs_id", "21",
				"company_uid", CO, "notes", "", "personal_look", "1", "addtime", Db.now()));
		// Resume id has neither an application nor a download from CO, so its phone is blank.
		// applied has an application to CO's job 21, so its phone shows.
		assertEquals("", text(part(full(id), -1), R.id.mTextView_phone));
		assertEquals("13800000000", text(part(full(applied), -1), R.id.mTextView_phone));
		// Once a download by CO exists, the same resume's mail is shown.
		Db.insert("downloads", Backend.map("uid", CO, "resume_id", id, "addtime", Db.now()));
		assertEquals("a@b.cn", text(part(full(id), -1), R.id.mTextView_mail));
	}

	@Test
	public void repeatsAreRefused() {
		String id = cv("程序员甲", "2026-01-01 00:00:01");
		// Existing talent and job-21 interview rows for this resume make both actions repeats;
		// each table must stay at one row.
		Db.insert("talents", Backend.map("uid", CO, "resume_id", id, "addtime", Db.now()));
		Db.insert("interviews", Backend.map("uid", CO, "resume_id", id, "jobs_id", "21", "notes", "x",
				"personal_look", "1", "addtime", Db.now()));
		Activity v = full(id);
		tapFor(part(v, -1).findViewById(R.id.mTextView_add), "人才库已存在此记录");
		part(v, -1).findViewById(R.id.mButton_yaoqingmianshi).performClick();
		// What 60 hands the picked job straight to the resume view, taking the place of the job
		// list screen.
		send("ActJianLiXiangQing", 60, pick("Java开发工程师", "21", null));
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.mEditText)).setText("再来一次");
		tapFor(d.findViewById(R.id.mButton_sub), "邀请的面试重复");
		assertEquals(1, Db.table("talents").size());
		assertEquals(1, Db.table("interviews").size());
	}

	@Test
	public void onlyACompanyDownloadsAndOnlyForItsOwnJobsInvites() {
		String id = cv("程序员甲", "2026-01-01 00:00:01");
		Activity v = full(id);
		View invite = part(v, -1).findViewById(R.id.mButton_yaoqingmianshi);
		invite.performClick();
		send("ActJianLiXiangQing", 60, pick("Java开发工程师", "21", null));
		ShadowDialog.getLatestDialog().findViewById(R.id.mButton_close).performClick();
		// Closing and reopening the dialog clears the earlier pick, so the first submit has no job
		// id.
		invite.performClick(); // opened again: no job picked
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.mEditText)).setText("面试");
		tapFor(d.findViewById(R.id.mButton_sub), "简历id为空，或者职位id为空");
		// Job 23 is not one of CO's jobs 21 and 22, so the submit is refused with the same
		// message.
		send("ActJianLiXiangQing", 60, pick("别家的职位", "23", null));
		tapFor(d.findViewById(R.id.mButton_sub), "简历id为空，或者职位id为空");

		// As a member_type 2 account, the download is refused; none of the attempts in this test
		// writes an interview or download row.
		login(owner(id), "2");
		Activity r = results("", 1);
		check(r, 0);
		tapFor(r.findViewById(R.id.mButton_xiazai), "该用户不是企业会员");
		assertEquals(0, Db.table("interviews").size() + Db.table("downloads").size());
	}
}
