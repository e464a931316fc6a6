/*
 * Runs the resume screens under Robolectric for one user, who is inserted and logged in before
 * every case. A case either has ActCreateJianLi create a resume or inserts one with resume(), then
 * walks a section screen and checks three things: the toasts saveFor expects, the stored rows in
 * Db afterwards, and the status text on the screens that opened it. Validation is exercised by
 * filling fields one at a time, so each toast shows that the fields before it passed. recorder
 * puts a handler into F.mHandlers under a screen name and keeps copies of what arrives there.
 * stored() reads the first resume of UID, so most cases keep to a single resume.
 */
package com.solritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solritec.act.ActAddressListFa;
import com.solritec.act.ActCreateJianLi;
import com.solritec.act.ActGongZuoJingLi;
import com.solritec.act.ActGongZuoJingLiFa;
import com.solritec.act.ActGuanLiJianLi;
import com.solritec.act.ActHangYeXuanZe;
import com.solritec.act.ActJiBenXinXi;
import com.solritec.act.ActPublicList;
import com.solritec.act.ActQiuZhiYiXiang;
import com.solritec.act.ActXiuGaiJianLiMingCheng;
import com.solritec.act.ActYuLanJianLi;
import com.solritec.act.ActZhiNengXuanZe;
import com.solritec.act.ActZiWoJieShao;
import com.solritec.util.MyHandlerMessage;
import com.solritec.view.MEditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Db;

/** Resumes, through the real screens against the stand-in. */
public class ResumeTest extends TestBase {
	/**
	 * Every inserted user, resume and query uses this id, and stored() relies on it matching the
	 * logged-in user.
	 */
	static final String UID = "601";

	@Before
	public void person() {
		// The email inserted here is what createResume expects to be copied into the new resume
		// and what basicInfo waits for in the mail field.
		Db.insert("users", Backend.map("uid", UID, "username", "zhang601", "password", "secret", "email",
				"zhang@example.com", "member_type", "2", "status", "1", "avatars", ""));
		login(UID, "2");
	}

	static ListAdapter listed(Activity a, int id, int atLeast) {
		ListView l = (ListView) a.findViewById(id);
		// The wait ends only once an adapter is set and holds atLeast rows; with 0 it waits for
		// the adapter alone.
		waitUntil(() -> l.getAdapter() != null && l.getAdapter().getCount() >= atLeast);
		return l.getAdapter();
	}

	/** Opens the picker the view starts and taps the row at pos; returns the picker. */
	static Activity pick(Activity from, int viewId, Class<?> picker, int listId, int pos) throws Exception {
		from.findViewById(viewId).performClick();
		// The picker is returned so a caller can follow it into a second level, as jobIntention
		// does with the address list.
		return tapRow(open(next(from), picker), listId, pos);
	}

	/** A new resume made the way the home screen does it. */
	static ActCreateJianLi created() {
		ActCreateJianLi a = Robolectric.buildActivity(ActCreateJianLi.class).setup().get();
		// The screen creates the resume during setup, so callers may read stored() once this toast
		// has appeared.
		waitUntil(() -> "创建简历成功".equals(ShadowToast.getTextOfLatestToast()));
		return a;
	}

	static Map<String, Object> resume(String title, boolean complete) {
		// Basic info is always filled. complete adds specialty, intention and one works row tied
		// to the new resume's id, which the list later shows as 100% instead of 25%.
		Map<String, Object> r = Db.insert("resumes", Backend.map("uid", UID, "title", title, "fullname", "张三",
				"sex", "1", "birthdate", "1990", "marriage", "1", "identity", "110101199001011234", "education", "4",
				"experience", "3", "telephone", "13800138000", "email", "zhang@example.com", "address", "东华路1号",
				"district", "1", "sdistrict", "101", "district_cn", "东华街道", "trade", "1", "trade_cn", "计算机/互联网",
				"category", "1", "subclass", "101", "intention_jobs", "软件工程师", "specialty", complete ? "认真负责" : "",
				"basic", "1", "intention", complete ? "1" : "", "addtime", "2020-01-01 00:00:00", "refreshtime",
				"2020-01-01 00:00:00", "click", "7"));
		if (complete)
			Db.insert("works", Backend.map("pid", r.get("id"), "start", "2012年7月", "endtime", "2016年3月",
					"companyname", "东华科技", "jobs", "程序员", "achievements", "写代码"));
		return r;
	}

	static Map<String, Object> stored() {
		return Db.where("resumes", "uid", UID).get(0);
	}

	/** Records the messages sent to a screen name. */
	static List<Message> recorder(String name) {
		List<Message> got = new ArrayList<>();
		// The handler replaces any earlier one under the same name. Message.obtain(msg) keeps a
		// copy, so what and obj stay readable after delivery.
		F.mHandlers.put(name, new MyHandlerMessage() {
			public void handleMessage(Message msg) {
				got.add(Message.obtain(msg));
			}
		});
		return got;
	}

	@Test
	public void createResume() {
		ActCreateJianLi a = created();
		// A first resume gets the default title, shown on the screen and stored.
		assertEquals("我的简历1", text(a, R.id.mTextView_myj));
		Map<String, Object> r = stored();
		assertEquals("我的简历1", r.get("title"));
		assertEquals("zhang@example.com", r.get("email"));
	}

	@Test
	public void createPastTheLimitIsRefused() {
		// Three existing resumes reach the limit, so opening the creation screen is refused, the
		// screen finishes and the count stays at 3.
		for (int i = 0; i < 3; i++)
			resume("简历" + i, false);
		ActCreateJianLi a = Robolectric.buildActivity(ActCreateJianLi.class).setup().get();
		waitUntil(() -> "简历数目已超出限制".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(a.isFinishing());
		assertEquals(3, Db.where("resumes", "uid", UID).size());
	}

	@Test
	public void basicInfo() throws Exception {
		ActCreateJianLi c = created();
		c.findViewById(R.id.mRelativeLayout_jibenxinxi).performClick();
		Activity a = open(next(c), ActJiBenXinXi.class);
		waitUntil(() -> ((MEditText) a.findViewById(R.id.mEditText_mail)).getText().toString().equals("zhang@example.com"));
		// each missing field gets its toast, in the screen's order
		saveFor(a, "姓名不能为空");
		type(a, R.id.mEditText_name, "张三");
		// Gender is picked, then cleared in the text view, and the save asks for it again. The
		// check therefore goes by the shown text, not only by the earlier pick.
		pick(a, R.id.mTextView_xingbie, ActPublicList.class, R.id.mListView, 0);
		assertEquals("男", text(a, R.id.mTextView_xingbie));
		((TextView) a.findViewById(R.id.mTextView_xingbie)).setText("");
		saveFor(a, "请选择性别");
		pick(a, R.id.mTextView_xingbie, ActPublicList.class, R.id.mListView, 0);
		saveFor(a, "请选择出身");
		// Row 45 of the birth list is 1990, the value later stored as birthdate.
		pick(a, R.id.mTextView_nianling, ActPublicList.class, R.id.mListView, 45);
		assertEquals("1990", text(a, R.id.mTextView_nianling));
		((TextView) a.findViewById(R.id.mTextView_hunyan)).setText("");
		saveFor(a, "请选择婚姻");
		pick(a, R.id.mTextView_hunyan, ActPublicList.class, R.id.mListView, 1);
		saveFor(a, "身份证不能为空");
		// Five digits pass the empty check here and are refused only once every other field is
		// filled, when the backend answers 身份证不正确.
		type(a, R.id.mEditText_shengfenzheng, "12345");
		saveFor(a, "请选择学历");
		pick(a, R.id.mTextView_xueli, ActPublicList.class, R.id.mListView, 3);
		saveFor(a, "请选择工作经验");
		pick(a, R.id.mTextView_gongzuojingyan, ActPublicList.class, R.id.mListView, 2);
		saveFor(a, "手机号不能为空");
		// Ten digits give the length error, and the eleven that follow pass it.
		type(a, R.id.mEditText_phone, "1380013800");
		saveFor(a, "手机号位数错误");
		type(a, R.id.mEditText_phone, "13800138000");
		saveFor(a, "地址不能为空");
		type(a, R.id.mEditText_address, "东华路1号");
		// the stand-in checks the ID number
		saveFor(a, "身份证不正确");
		// The refused save leaves basic empty, so nothing was written.
		assertEquals("", stored().get("basic"));
		type(a, R.id.mEditText_shengfenzheng, "11010119900101123X");
		saveFor(a, "保存成功");
		assertTrue(a.isFinishing());
		Map<String, Object> r = stored();
		assertEquals("张三", r.get("fullname"));
		assertEquals("1", r.get("sex"));
		assertEquals("1990", r.get("birthdate"));
		assertEquals("2", r.get("marriage"));
		assertEquals("1", r.get("basic"));
		// Row 3 was tapped on the education list, so its c_id is the expected code.
		String education = (String) Db.data("education").get(3).get("c_id");
		assertEquals(education, r.get("education"));
		// Kept to compare after the second save, which involves no new pick.
		Object experience = r.get("experience");
		waitUntil(() -> "完整".equals(text(c, R.id.mTextView_jibenxinxi)));
		assertEquals("我的简历1", text(c, R.id.mTextView_myj));

		// opened again, it shows what was saved; saving without picking again keeps the codes
		c.findViewById(R.id.mRelativeLayout_jibenxinxi).performClick();
		Activity b = open(next(c), ActJiBenXinXi.class);
		waitUntil(() -> "张三".equals(((MEditText) b.findViewById(R.id.mEditText_name)).getText().toString()));
		assertEquals("男", text(b, R.id.mTextView_xingbie));
		assertEquals("已婚", text(b, R.id.mTextView_hunyan));
		// The education label is looked up from its stored code, showing that the screen maps
		// codes back to names when it reopens.
		assertEquals(Db.label("education", education), text(b, R.id.mTextView_xueli));
		saveFor(b, "保存成功");
		assertEquals(education, stored().get("education"));
		assertEquals(experience, stored().get("experience"));
	}

	@Test
	public void jobIntention() throws Exception {
		ActCreateJianLi c = created();
		c.findViewById(R.id.mRelativeLayout_qiuzhiyixiang).performClick();
		Activity a = open(next(c), ActQiuZhiYiXiang.class);
		saveFor(a, "请选择行业");
		// The toasts follow the screen's order: industry first, then position, then address.
		pick(a, R.id.mTextView_hangye, ActHangYeXuanZe.class, R.id.mAbPullListView, 0);
		saveFor(a, "请选择职位");
		// Top category row 0, then child row 1, which gives 测试工程师 with category "1" and subclass
		// "102".
		tapRow(open(next(pick(a, R.id.mTextView_zhiwei, ActZhiNengXuanZe.class, R.id.mAbPullListView, 0)), null),
				R.id.mListView, 1);
		saveFor(a, "请选择地址");
		// Top row 0 and child row 1 give 安定街道, stored as district "1" and sub-district "102".
		Activity fa = pick(a, R.id.mTextView_dizhi, ActAddressListFa.class, R.id.mListView, 0);
		tapRow(open(next(fa), null), R.id.mListView, 1);
		assertEquals("安定街道", text(a, R.id.mTextView_dizhi));
		assertEquals("测试工程师", text(a, R.id.mTextView_zhiwei));
		saveFor(a, "保存成功");
		Map<String, Object> r = stored();
		assertEquals("1", r.get("district"));
		assertEquals("102", r.get("sdistrict"));
		assertEquals("1", r.get("trade"));
		assertEquals("1", r.get("category"));
		assertEquals("102", r.get("subclass"));
		assertEquals("测试工程师", r.get("intention_jobs"));
		waitUntil(() -> "完整".equals(text(c, R.id.mTextView_qiuzhiyixiang)));

		c.findViewById(R.id.mRelativeLayout_qiuzhiyixiang).performClick();
		Activity b = open(next(c), ActQiuZhiYiXiang.class);
		waitUntil(() -> "安定街道".equals(text(b, R.id.mTextView_dizhi)));
		assertEquals(r.get("trade_cn"), text(b, R.id.mTextView_hangye));
		// saving it again without picking keeps the codes
		saveFor(b, "保存成功");
		assertEquals("102", stored().get("sdistrict"));
		assertEquals("1", stored().get("trade"));
		assertEquals("102", stored().get("subclass"));
	}

	@Test
	public void workEntryAddAndEdit() throws Exception {
		ActCreateJianLi c = created();
		c.findViewById(R.id.mRelativeLayout_gongzuojingli).performClick();
		Activity fa = open(next(c), ActGongZuoJingLiFa.class);
		// The list is empty before the first entry, so this waits only for the adapter.
		listed(fa, R.id.mListView, 0);
		fa.findViewById(R.id.mLinearLayout_add).performClick();
		Activity a = open(next(fa), ActGongZuoJingLi.class);
		// DatePicker months count from 0, so month 6 is shown as 2012年7月 and month 2 as 2016年3月.
		date(a, R.id.mTextView_start, 2012, 6);
		date(a, R.id.mTextView_end, 2016, 2);
		assertEquals("2012年7月", text(a, R.id.mTextView_start));
		saveFor(a, "请输入工作单位");
		type(a, R.id.mEditText_gongzuodanwei, "东华科技");
		type(a, R.id.mEditText_zhiweimingcheng, "程序员");
		type(a, R.id.mEditText_zhiweimiaoshu, "写代码");
		// The counter is expected to contain 147 after the description has been typed.
		assertTrue(text(a, R.id.mTextView_cao).contains("147"));
		saveFor(a, "保存成功");
		// Saving adds a row to the still-open list screen, showing the company and the period
		// joined by 至.
		ListAdapter rows = listed(fa, R.id.mListView, 1);
		View row = rows.getView(0, null, (ListView) fa.findViewById(R.id.mListView));
		assertEquals("东华科技", ((TextView) row.findViewById(R.id.mTextView_1)).getText().toString());
		assertEquals("2012年7月 至 2016年3月", ((TextView) row.findViewById(R.id.mTextView_2)).getText().toString());
		waitUntil(() -> "完整".equals(text(c, R.id.mTextView_jinli)));

		// edit it
		((ListView) fa.findViewById(R.id.mListView)).performItemClick(row, 0, 0);
		Activity e = open(next(fa), ActGongZuoJingLi.class);
		assertEquals("东华科技", ((MEditText) e.findViewById(R.id.mEditText_gongzuodanwei)).getText().toString());
		type(e, R.id.mEditText_gongzuodanwei, "东华软件");
		saveFor(e, "保存成功");
		List<Map<String, Object>> works = Db.table("works");
		assertEquals(1, works.size());
		assertEquals("东华软件", works.get(0).get("companyname"));
		assertEquals(stored().get("id"), works.get(0).get("pid"));
	}

	static void date(Activity a, int id, int year, int month) {
		a.findViewById(id).performClick();
		// The dialog is the latest one shown after the click. The day is fixed at 1, and mButton
		// confirms the choice.
		Dialog d = ShadowDialog.getLatestDialog();
		((DatePicker) d.findViewById(R.id.mDatePicker)).updateDate(year, month, 1);
		d.findViewById(R.id.mButton).performClick();
	}

	@Test
	public void selfIntroduction() throws Exception {
		ActCreateJianLi c = created();
		c.findViewById(R.id.mRelativeLayout_ziwojieshao).performClick();
		Activity a = open(next(c), ActZiWoJieShao.class);
		saveFor(a, "自我介绍不能为空");
		type(a, R.id.mEditText, "认真负责");
		assertTrue(text(a, R.id.mTextView).contains("76"));
		saveFor(a, "保存成功");
		assertEquals("认真负责", stored().get("specialty"));
		waitUntil(() -> "完整".equals(text(c, R.id.mTextView_ziwojieshao)));
	}

	@Test
	public void sectionStatusOfAnExistingResume() {
		Map<String, Object> r = resume("前端简历", false);
		// An existing resume is opened through its pid and title extras, and only its basic
		// section is complete. That section shows 完整 in green and the rest 不完整 in ju, and no
		// second resume is created.
		ActCreateJianLi a = Robolectric.buildActivity(ActCreateJianLi.class,
				new Intent().putExtra("pid", (String) r.get("id")).putExtra("title", "前端简历")).setup().get();
		waitUntil(() -> "完整".equals(text(a, R.id.mTextView_jibenxinxi)));
		assertEquals("前端简历", text(a, R.id.mTextView_myj));
		assertEquals("不完整", text(a, R.id.mTextView_qiuzhiyixiang));
		assertEquals("不完整", text(a, R.id.mTextView_jinli));
		assertEquals("不完整", text(a, R.id.mTextView_ziwojieshao));
		assertEquals(a.getResources().getColor(R.color.green),
				((TextView) a.findViewById(R.id.mTextView_jibenxinxi)).getCurrentTextColor());
		assertEquals(a.getResources().getColor(R.color.ju),
				((TextView) a.findViewById(R.id.mTextView_jinli)).getCurrentTextColor());
		assertEquals(1, Db.table("resumes").size());
	}

	@Test
	public void renameResume() throws Exception {
		ActCreateJianLi c = created();
		c.findViewById(R.id.mButton_xiugai).performClick();
		Activity a = open(next(c), ActXiuGaiJianLiMingCheng.class);
		assertEquals("我的简历1", text(a, R.id.mEditText));
		// An empty title is refused before the new one is saved and shown back on the creation
		// screen.
		type(a, R.id.mEditText, "");
		saveFor(a, "简历名称不能为空");
		type(a, R.id.mEditText, "Java开发简历");
		saveFor(a, "修改成功");
		assertEquals("Java开发简历", stored().get("title"));
		waitUntil(() -> "Java开发简历".equals(text(c, R.id.mTextView_myj)));
		assertTrue(a.isFinishing());
	}

	@Test
	public void previewResume() throws Exception {
		Map<String, Object> r = resume("完整简历", true);
		ActCreateJianLi c = Robolectric.buildActivity(ActCreateJianLi.class,
				new Intent().putExtra("pid", (String) r.get("id")).putExtra("title", "完整简历")).setup().get();
		c.findViewById(R.id.mButton_yulan).performClick();
		Activity a = open(next(c), ActYuLanJianLi.class);
		// At least three rows are waited for. Row 1 is the single work entry, titled 我的工作经历1.
		listed(a, R.id.mListView, 3);
		assertEquals("张三", text(a, R.id.mTextView_name));
		assertEquals("男", text(a, R.id.mTextView_sex));
		// Age is the current year minus the 1990 birthdate.
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990), text(a, R.id.mTextView_age));
		assertEquals("未婚", text(a, R.id.mTextView_marriage_cn));
		assertEquals(Db.label("education", "4"), text(a, R.id.mTextView_education_cn));
		assertEquals(Db.label("experience", "3"), text(a, R.id.mTextView_experience));
		assertEquals("东华路1号", text(a, R.id.mTextView_hostholdaddress));
		assertEquals("7", text(a, R.id.mTextView_click));
		assertEquals("软件工程师", text(a, R.id.mTextView_intention_jobs));
		assertEquals("东华街道", text(a, R.id.mTextView_district_cn));
		assertEquals("认真负责", text(a, R.id.mTextView_ziwojieshao));
		assertEquals("13800138000", text(a, R.id.mTextView_phone));
		ListView l = (ListView) a.findViewById(R.id.mListView);
		View work = l.getAdapter().getView(1, null, l);
		assertEquals("我的工作经历1", ((TextView) work.findViewById(R.id.mTextView_title)).getText().toString());
		assertEquals("东华科技", ((TextView) work.findViewById(R.id.mTextView_companyname)).getText().toString());
	}

	@Test
	public void manageListDeleteRefresh() throws Exception {
		resume("简历甲", true);
		Map<String, Object> b = resume("简历乙", false);
		List<Message> centre = recorder("ActGeRenZhongXin");
		Activity a;
		synchronized (Db.class) { // holds the stand-in: the edit button is tapped before the list arrives
			a = Robolectric.buildActivity(ActGuanLiJianLi.class).setup().get();
			headRight(a).performClick();
		}
		ListView l = (ListView) a.findViewById(R.id.mListView);
		listed(a, R.id.mListView, 2);
		View row0 = l.getAdapter().getView(0, null, l);
		assertEquals("简历甲", ((TextView) row0.findViewById(R.id.mTextView_title)).getText().toString());
		// A complete resume shows 100%, while one with only basic info shows 25%.
		assertEquals("100%", ((TextView) row0.findViewById(R.id.mTextView_zhishu)).getText().toString());
		// The tap made before loading leaves no action bar on the loaded rows; only the tap after
		// loading shows it.
		assertEquals(View.GONE, row0.findViewById(R.id.mLinearLayout_caozuo).getVisibility());
		headRight(a).performClick();
		View row1 = l.getAdapter().getView(1, null, l);
		assertEquals(View.VISIBLE, row1.findViewById(R.id.mLinearLayout_caozuo).getVisibility());
		assertEquals("25%", ((TextView) row1.findViewById(R.id.mTextView_zhishu)).getText().toString());

		// The edit button starts ActCreateJianLi with the resume's pid and title.
		row1.findViewById(R.id.mButton_xiugai).performClick();
		Intent edit = next(a);
		assertEquals(ActCreateJianLi.class.getName(), edit.getComponent().getClassName());
		assertEquals(b.get("id"), edit.getStringExtra("pid"));
		assertEquals("简历乙", edit.getStringExtra("title"));

		// The refresh is checked through b's refreshtime no longer being the inserted value.
		tapFor(row1.findViewById(R.id.mButton_shuaxin), "刷新成功");
		assertFalse("2020-01-01 00:00:00".equals(b.get("refreshtime")));

		// Deleting removes the row, the list drops to one, and ActGeRenZhongXin receives what 0.
		tapFor(row1.findViewById(R.id.mButton_shanchu), "删除成功");
		assertNull(Db.find("resumes", "id", b.get("id")));
		waitUntil(() -> l.getAdapter().getCount() == 1 && !centre.isEmpty());
		assertEquals(0, centre.get(0).what);
	}

	@Test
	public void pickResumeToApply() {
		Map<String, Object> r = resume("投递简历", true);
		List<Message> search = recorder("ActSouSuoZhiWeiJieGuo");
		// Opened with from set to the search results, each row shows the apply section. The apply
		// tap sends what 30 with the resume id to that receiver and closes the list.
		Activity a = Robolectric.buildActivity(ActGuanLiJianLi.class,
				new Intent().putExtra("from", "ActSouSuoZhiWeiJieGuo")).setup().get();
		ListView l = (ListView) a.findViewById(R.id.mListView);
		listed(a, R.id.mListView, 1);
		View row = l.getAdapter().getView(0, null, l);
		assertEquals(View.VISIBLE, row.findViewById(R.id.mRelativeLayout_toudi).getVisibility());
		row.findViewById(R.id.mButton_toudi).performClick();
		waitUntil(() -> !search.isEmpty());
		assertEquals(30, search.get(0).what);
		assertEquals(r.get("id"), search.get(0).obj);
		assertTrue(a.isFinishing());
	}

	/** A work-entry screen for the resume, opened the way the list screen opens it. */
	static Activity workEntry(Map<String, Object> r) {
		// Receivers are registered for both screens the entry screen reports to, and their lists
		// are not kept. The three text fields are filled but not the dates, which callers set.
		recorder("ActGongZuoJingLiFa");
		recorder("ActCreateJianLi");
		Activity a = Robolectric.buildActivity(ActGongZuoJingLi.class,
				new Intent().putExtra("pid", (String) r.get("id"))).setup().get();
		type(a, R.id.mEditText_gongzuodanwei, "东华科技");
		type(a, R.id.mEditText_zhiweimingcheng, "程序员");
		type(a, R.id.mEditText_zhiweimiaoshu, "写代码");
		return a;
	}

	@Test
	public void completenessNeedsAllFourSections() {
		Map<String, Object> r = resume("三项简历", false);
		// Intention and specialty make three of four sections complete, hence 75% until a work
		// entry is saved.
		r.put("intention", "1");
		r.put("specialty", "认真负责");
		Activity m = Robolectric.buildActivity(ActGuanLiJianLi.class).setup().get();
		ListView l = (ListView) m.findViewById(R.id.mListView);
		listed(m, R.id.mListView, 1);
		assertEquals("75%", ((TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.mTextView_zhishu))
				.getText().toString());
		// a first work entry completes it; the open list reloads
		Activity a = workEntry(r);
		date(a, R.id.mTextView_start, 2012, 6);
		date(a, R.id.mTextView_end, 2016, 2);
		saveFor(a, "保存成功");
		// The list already open reloads to 100% once the first work entry is saved.
		waitUntil(() -> "100%".equals(((TextView) l.getAdapter().getView(0, null, l)
				.findViewById(R.id.mTextView_zhishu)).getText().toString()));
	}

	@Test
	public void workStartMayNotBeAfterItsEnd() throws Exception {
		Map<String, Object> r = resume("日期简历", false);
		Activity a = workEntry(r);
		// The start month 2016年4月 lies after the end month 2016年3月, so the save is refused and no
		// works row is written.
		date(a, R.id.mTextView_start, 2016, 3);
		date(a, R.id.mTextView_end, 2016, 2);
		saveFor(a, "起始时间应该小于结束时间");
		assertTrue(Db.table("works").isEmpty());
		// the same month is a valid range
		date(a, R.id.mTextView_end, 2016, 3);
		saveFor(a, "保存成功");
		assertEquals("2016年4月", Db.table("works").get(0).get("endtime"));
	}
}
