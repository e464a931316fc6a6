/*
 * Tests account flows through real activities: each test seeds or reads rows in the users table,
 * opens screens, types into fields and taps buttons, then checks the message shown, the next
 * intent, the session preferences and the stored row. Registration returns to login with the new
 * credentials filled in, and the sign-in paths decide what the session keeps. The static helpers
 * here seed, read and fill, while start, open, next, type and tapFor come from TestBase.
 */
package com.solritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ab.http.AbHttpClient;
import com.ab.http.AbHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.solritec.act.ActGeRenHuiYuanZhuCe;
import com.solritec.act.ActGeRenZiLiao;
import com.solritec.act.ActLogin;
import com.solritec.act.ActMain;
import com.solritec.act.ActMimaXiugai;
import com.solritec.act.ActQiYeHuiYuanZhuCe;
import com.solritec.act.ActRegister;
import com.solritec.act.ActShouJiZhaoHui;
import com.solritec.act.ActWangJiMiMa;
import com.solritec.act.ActYouXiangZhaoHui;
import com.solritec.act.ActZhangHuZhuangTai;
import com.solritec.model.ModelUser;
import com.solritec.view.MEditText;
import com.solritec.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import backend.Backend;
import backend.Db;

/** Accounts, through the real screens against the stand-in. */
public class AccountTest extends TestBase {

	/**
	 * Calls performClick on the view with that id; if the id is not in the activity's layout,
	 * findViewById returns null and this call throws.
	 */
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * Inserts a users row under a fresh id with the given name, password, email and member type,
	 * status "1" and every other column an empty string, then returns the uid. Member type "2" is
	 * what the person form writes and "1" is what the company form writes, as the first test
	 * asserts.
	 */
	static String user(String name, String pwd, String email, String memberType) {
		String uid = Db.newId();
		Db.insert("users", Backend.map("uid", uid, "username", name, "password", pwd, "email", email, "member_type",
				memberType, "status", "1", "phone", "", "micro_mes", "", "qq", "", "addresses", "", "mobile", "",
				"avatars", "", "login_type", "", "openid", ""));
		return uid;
	}

	/**
	 * Reads one column of the row with that uid; if no row matches, find returns null, as the
	 * duplicate-email test shows, and the get call throws.
	 */
	static Object field(String uid, String key) {
		return Db.find("users", "uid", uid).get(key);
	}

	/**
	 * The SharedPreferences in which the tests look for UID, MEMBER_TYPE, USERNAME and PASW after
	 * a login.
	 */
	static SharedPreferences session() {
		return F.getUserInfo(RuntimeEnvironment.getApplication());
	}

	/**
	 * Text of mTextView_cao on the home screen: the tests expect 登录 while signed out and 注销 while
	 * signed in.
	 */
	static String label(ActMain m) {
		return ((TextView) m.findViewById(R.id.mTextView_cao)).getText().toString();
	}

	/**
	 * Fills the username, email, password and confirmation fields in that order; the username goes
	 * into mEditText_shouji.
	 */
	static void fillRegistration(Activity a, String name, String email, String pwd, String again) {
		type(a, R.id.mEditText_shouji, name);
		type(a, R.id.mEditText_youxiang, email);
		type(a, R.id.mEditText_mima, pwd);
		type(a, R.id.mEditText_querenmima, again);
	}

	/**
	 * The person form is tapped with one more field filled each time, so each expected message is
	 * the first check that still fails; after that, the company form registers and then refuses a
	 * name that is already taken.
	 */
	@Test
	public void registerPersonalAndCompanyThenLandOnLoginFilledIn() throws Exception {
		ActLogin login = start(ActLogin.class);
		click(login, R.id.mButton_register);
		// An ordinary registration is tagged from=putong; the QQ and WeChat tests expect qq and
		// weixin in the same extra.
		Intent toRegister = next(login);
		assertEquals("putong", toRegister.getStringExtra("from"));

		Activity register = open(toRegister, ActRegister.class);
		// mButton_mail opens the person form, and further down mButton_phone opens the company
		// form.
		click(register, R.id.mButton_mail);
		Activity person = open(next(register), ActGeRenHuiYuanZhuCe.class);
		tapFor(person.findViewById(R.id.mButton), "用户名不能为空！");
		type(person, R.id.mEditText_shouji, "zhangsan");
		tapFor(person.findViewById(R.id.mButton), "邮箱不能为空！");
		type(person, R.id.mEditText_youxiang, "zs@example.com");
		tapFor(person.findViewById(R.id.mButton), "密码不能为空！");
		type(person, R.id.mEditText_mima, "pw1");
		tapFor(person.findViewById(R.id.mButton), "确认密码不能为空！");
		type(person, R.id.mEditText_querenmima, "pw2");
		// The mismatch is reported only once all four fields are non-empty.
		tapFor(person.findViewById(R.id.mButton), "两次密码不一致！");
		type(person, R.id.mEditText_querenmima, "pw1");
		tapFor(person.findViewById(R.id.mButton), "注册成功");
		Intent back = next(person);
		// FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing login screen instead of
		// stacking a new one.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		Activity filled = open(back, ActLogin.class);
		assertEquals("zhangsan", ((EditText) filled.findViewById(R.id.mEditText_phone)).getText().toString());
		assertEquals("pw1", ((EditText) filled.findViewById(R.id.mEditText_mima)).getText().toString());
		Map<String, Object> row = Db.find("users", "username", "zhangsan");
		assertEquals("2", row.get("member_type"));
		assertEquals("zs@example.com", row.get("email"));

		click(register, R.id.mButton_phone);
		Activity company = open(next(register), ActQiYeHuiYuanZhuCe.class);
		fillRegistration(company, "acme", "hr@acme.example", "pw9", "pw9");
		tapFor(company.findViewById(R.id.mButton), "注册成功");
		// The company form hands the credentials over as a ModelUser under the extra mModelUser.
		ModelUser u = (ModelUser) next(company).getSerializableExtra("mModelUser");
		assertEquals("acme", u.getUsername());
		assertEquals("1", Db.find("users", "username", "acme").get("member_type"));

		// zhangsan was taken by the person registered above, so a new email does not help, and the
		// count stays at two rows.
		fillRegistration(company, "zhangsan", "other@acme.example", "pw9", "pw9");
		tapFor(company.findViewById(R.id.mButton), "用户名重复");
		assertEquals(2, Db.table("users").size());
	}

	@Test
	public void loginSavesUserAndRememberMeDecidesWhatDoubleBackKeeps() {
		String uid = user("lisi", "pw", "ls@example.com", "2");
		ActMain main = start(ActMain.class);
		assertEquals("登录", label(main));
		ActLogin login = start(ActLogin.class);
		// An empty username is refused first; a wrong password keeps the login screen open.
		tapFor(login.findViewById(R.id.mButton_login), "用户名不能空！");
		type(login, R.id.mEditText_phone, "lisi");
		type(login, R.id.mEditText_mima, "wrong");
		tapFor(login.findViewById(R.id.mButton_login), "登录失败");
		assertFalse(login.isFinishing());
		type(login, R.id.mEditText_mima, "pw");
		tapFor(login.findViewById(R.id.mButton_login), "登录成功");
		assertTrue(login.isFinishing());
		// Runs the pending main-thread work so that the home screen's label reflects the login
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("注销", label(main));
		assertEquals(uid, session().getString("UID", ""));
		assertEquals("2", session().getString("MEMBER_TYPE", ""));
		assertEquals("lisi", session().getString("USERNAME", ""));
		// A successful login stores uid, member type and username, but not the password.
		assertFalse("the password is not kept", session().contains("PASW"));

		// not remembered: a double back exits and forgets the user
		doubleBack(main);
		assertTrue(main.isFinishing());
		assertEquals("", session().getString("UID", ""));

		// remembered: the user stays
		ActMain main2 = start(ActMain.class);
		ActLogin login2 = start(ActLogin.class);
		type(login2, R.id.mEditText_phone, "lisi");
		type(login2, R.id.mEditText_mima, "pw");
		((CheckBox) login2.findViewById(R.id.mCheckBox)).setChecked(true);
		tapFor(login2.findViewById(R.id.mButton_login), "登录成功");
		doubleBack(main2);
		assertEquals(uid, session().getString("UID", ""));
	}

	/**
	 * Sends one ACTION_DOWN back event twice; the first shows only 再按一次退出程序, and the callers check
	 * what the second one does.
	 */
	static void doubleBack(ActMain m) {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		m.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		m.dispatchKeyEvent(back);
	}

	@Test
	public void logOutFromHome() {
		login("8001", "2");
		ActMain main = start(ActMain.class);
		assertEquals("注销", label(main));
		// mTextView_cao toggles: when signed in, a tap logs out and relabels it; when signed out,
		// a tap starts ActLogin.
		click(main, R.id.mTextView_cao);
		assertEquals("登录", label(main));
		assertEquals("您已经注销登录", ShadowToast.getTextOfLatestToast());
		assertEquals("", session().getString("UID", ""));
		click(main, R.id.mTextView_cao);
		assertEquals(ActLogin.class.getName(), next(main).getComponent().getClassName());
	}

	@Test
	public void qqSignInRegistersOnceThenLogsStraightIn() throws Exception {
		ActMain main = start(ActMain.class);
		ActLogin login = start(ActLogin.class);
		// A QQ tap with no bound user shows the registration message and moves to ActRegister with
		// from=qq.
		tapFor(login.findViewById(R.id.mTextView_qq), "不存在对应用户,需要进行第三方用户注册");
		Intent toRegister = next(login);
		assertEquals("qq", toRegister.getStringExtra("from"));
		Activity register = open(toRegister, ActRegister.class);
		click(register, R.id.mButton_mail);
		Activity person = open(next(register), ActGeRenHuiYuanZhuCe.class);
		fillRegistration(person, "wangwu", "ww@example.com", "pw", "pw");
		tapFor(person.findViewById(R.id.mButton), "注册成功");
		Map<String, Object> row = Db.find("users", "username", "wangwu");
		assertEquals("1", row.get("login_type"));
		// The new row is bound to QQ: login_type is 1 and openid equals F.oppenid.
		assertEquals(F.oppenid, row.get("openid"));
		// Without this check, an empty openid on both sides would satisfy the equality above.
		assertFalse(F.oppenid.isEmpty());
		ActLogin filled = open(next(person), ActLogin.class);
		assertEquals("wangwu", text(filled, R.id.mEditText_phone));
		assertEquals("pw", text(filled, R.id.mEditText_mima));
		tapFor(filled.findViewById(R.id.mButton_login), "登录成功");

		// the same account again, now bound
		tapFor(person.findViewById(R.id.mButton), "已存在对应用户");
		ActLogin again = start(ActLogin.class);
		tapFor(again.findViewById(R.id.mTextView_qq), "登录成功");
		// The QQ tap now logs straight in as the registered row's uid.
		assertEquals(row.get("uid"), session().getString("UID", ""));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("注销", label(main));
	}

	@Test
	public void resetPasswordByMailAndByPhone() throws Exception {
		String uid = user("zhaoliu", "old", "zl@example.com", "2");
		// Gives the row a phone number for the phone branch further down.
		Db.find("users", "uid", uid).put("phone", "13800000000");
		ActLogin login = start(ActLogin.class);
		click(login, R.id.mTextView_wangji);
		Activity forgot = open(next(login), ActWangJiMiMa.class);

		click(forgot, R.id.mButton_mail);
		Activity mail = open(next(forgot), ActYouXiangZhaoHui.class);
		tapFor(mail.findViewById(R.id.mButton_quhui), "邮箱不能为空");
		type(mail, R.id.mEditText_email, "nobody@example.com");
		// An unknown address is refused before the known one is tried.
		tapFor(mail.findViewById(R.id.mButton_quhui), "此邮箱不存在");
		type(mail, R.id.mEditText_email, "zl@example.com");
		tapFor(mail.findViewById(R.id.mButton_quhui), "修改成功");
		// Success hides mLinearLayout_1 and shows mLinearLayout_2.
		assertEquals(View.GONE, mail.findViewById(R.id.mLinearLayout_1).getVisibility());
		assertEquals(View.VISIBLE, mail.findViewById(R.id.mLinearLayout_2).getVisibility());
		Object byMail = field(uid, "password");
		// Checks only that the password changed, not what it became.
		assertNotEquals("old", byMail);
		click(mail, R.id.mButton_liji);
		assertEquals(ActLogin.class.getName(), next(mail).getComponent().getClassName());

		click(forgot, R.id.mButton_phone);
		Activity sms = open(next(forgot), ActShouJiZhaoHui.class);
		tapFor(sms.findViewById(R.id.mButton_quhui), "手机号不能为空");
		// The phone screen's number field also has the id mEditText_email.
		type(sms, R.id.mEditText_email, "13900000000");
		tapFor(sms.findViewById(R.id.mButton_quhui), "此用户不存在");
		type(sms, R.id.mEditText_email, "13800000000");
		tapFor(sms.findViewById(R.id.mButton_quhui), "修改成功");
		assertEquals(View.VISIBLE, sms.findViewById(R.id.mLinearLayout_2).getVisibility());
		// This is compared with the value the mail reset left, so it proves the phone reset wrote
		// a new password again.
		assertNotEquals(byMail, field(uid, "password"));
		click(sms, R.id.mButton_liji);
		Intent back = next(sms);
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void changePassword() {
		start(ActMain.class);
		String uid = user("u2", "old", "2@example.com", "2");
		login(uid, "2");
		ActMimaXiugai a = start(ActMimaXiugai.class);
		type(a, R.id.mEditText_1, "bad");
		type(a, R.id.mEditText_2, "new");
		type(a, R.id.mEditText_3, "neu");
		// The two new passwords are compared before the old one is checked, so a wrong old
		// password still yields 两个新密码不同 while the new ones differ.
		tapFor(a.findViewById(R.id.mButton), "两个新密码不同");
		type(a, R.id.mEditText_3, "new");
		tapFor(a.findViewById(R.id.mButton), "旧密码输入错误");
		type(a, R.id.mEditText_1, "old");
		tapFor(a.findViewById(R.id.mButton), "修改成功");
		assertTrue(a.isFinishing());
		// The new password is stored as typed, and the session still holds no PASW.
		assertEquals("new", field(uid, "password"));
		assertFalse(session().contains("PASW"));
	}

	@Test
	public void accountStatusShowsAndSaves() {
		String uid = user("sunqi", "pw", "sq@example.com", "2");
		// Status 2 should show as mRadioButton_2 checked; that check arrives after the screen
		// loads, so the test waits for it.
		Db.find("users", "uid", uid).put("status", "2");
		login(uid, "2");
		ActZhangHuZhuangTai a = start(ActZhangHuZhuangTai.class);
		RadioButton paused = (RadioButton) a.findViewById(R.id.mRadioButton_2);
		waitUntil(() -> paused.isChecked());
		((RadioButton) a.findViewById(R.id.mRadioButton_1)).setChecked(true);
		saveFor(a, "保存成功");
		assertTrue(a.isFinishing());
		// Choosing mRadioButton_1 saves status 1 and closes the screen.
		assertEquals("1", field(uid, "status"));
	}

	@Test
	public void contactDetailsShowCheckAndSave() {
		String uid = user("zhouba", "pw", "zb@example.com", "2");
		Map<String, Object> row = Db.find("users", "uid", uid);
		row.put("phone", "13811112222");
		row.put("micro_mes", "zbwx");
		row.put("qq", "10001");
		row.put("addresses", "一号路");
		login(uid, "2");
		ActGeRenZiLiao a = start(ActGeRenZiLiao.class);
		MEditText phone = (MEditText) a.findViewById(R.id.mEditText_phone);
		// The phone field filling in marks the loaded values as arrived; the other fields are then
		// read directly.
		waitUntil(() -> phone.getText().toString().equals("13811112222"));
		assertEquals("zb@example.com", text(a, R.id.mEditText_mail));
		assertEquals("zbwx", text(a, R.id.mEditText_weixin));
		assertEquals("10001", text(a, R.id.mEditText_qq));
		assertEquals("一号路", text(a, R.id.mEditText_address));

		View save = headRight(a);
		// Each row holds a field id, a bad value, the expected message and the value left
		// afterwards, with null keeping the bad one. Rows run in order and each relies on earlier
		// fields being valid: phone goes empty, then 123, then 13900001111, before mail, weixin,
		// qq and address are each emptied and refilled.
		Object[][] checks = { { R.id.mEditText_phone, "", "请输入电话号码", null },
				{ R.id.mEditText_phone, "123", "手机号位数错误", "13900001111" },
				{ R.id.mEditText_mail, "", "请输入邮箱", "new@example.com" }, { R.id.mEditText_weixin, "", "请输入微信", "newwx" },
				{ R.id.mEditText_qq, "", "请输入qq", "20002" }, { R.id.mEditText_address, "", "请输入地址", "二号路" } };
		for (Object[] c : checks) {
			MEditText f = (MEditText) a.findViewById((Integer) c[0]);
			f.setText((String) c[1]);
			tapFor(save, (String) c[2]);
			if (c[3] != null)
				f.setText((String) c[3]);
		}
		// Every field now holds the value from the last column, which the row must show after
		// saving.
		tapFor(save, "保存成功");
		assertTrue(a.isFinishing());
		assertEquals("13900001111", row.get("phone"));
		assertEquals("new@example.com", row.get("email"));
		assertEquals("newwx", row.get("micro_mes"));
		assertEquals("20002", row.get("qq"));
		assertEquals("二号路", row.get("addresses"));

		// a company's, opened with "from", saves its email too
		String co = user("zhoujiu", "pw", "zj@example.com", "1");
		Map<String, Object> c = Db.find("users", "uid", co);
		c.putAll(Backend.map("mobile", "13822223333", "micro_mes", "zjwx", "qq", "30003", "addresses", "三号路"));
		login(co, "1");
		ActGeRenZiLiao b = start(ActGeRenZiLiao.class, new Intent().putExtra("from", "company"));
		waitUntil(() -> text(b, R.id.mEditText_phone).equals("13822223333"));
		type(b, R.id.mEditText_mail, "hr@zj.example");
		saveFor(b, "保存成功");
		assertEquals("hr@zj.example", c.get("email"));
	}

	@Test
	public void registrationRefusesDuplicateEmailAndBadEmail() throws Exception {
		user("first", "pw", "same@example.com", "2");
		// Opens the person form directly with from=putong instead of going through login and
		// ActRegister.
		Activity a = Robolectric.buildActivity(ActGeRenHuiYuanZhuCe.class,
				new Intent().putExtra("from", "putong")).setup().get();
		fillRegistration(a, "second", "same@example.com", "pw", "pw");
		tapFor(a.findViewById(R.id.mButton), "email重复");
		type(a, R.id.mEditText_youxiang, "not-an-email");
		tapFor(a.findViewById(R.id.mButton), "邮箱格式不正确");
		// Neither refusal creates the row.
		assertNull(Db.find("users", "username", "second"));
	}

	/**
	 * WeChat's sign-in answer reaching WXEntryActivity. The WeChat token service it then asks for
	 * the openid is outside and unreachable here, so the screen's client is given one that answers
	 * that openid (and records the url asked).
	 */
	static WXEntryActivity weChatAnswers(String code, String openid, StringBuilder asked) throws Exception {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
				.putExtra("_wxapi_sendauth_resp_token", code);
		ActivityController<WXEntryActivity> c = Robolectric.buildActivity(WXEntryActivity.class, i);
		// AbHttpUtil's Context constructor is reached by reflection and made accessible, to build
		// an instance used by this screen alone.
		Constructor<AbHttpUtil> make = AbHttpUtil.class.getDeclaredConstructor(Context.class);
		make.setAccessible(true);
		AbHttpUtil util = make.newInstance(RuntimeEnvironment.getApplication());
		Field client = AbHttpUtil.class.getDeclaredField("client");
		client.setAccessible(true);
		// This client's get never reaches the network: it records the url in asked and answers at
		// once with status 200 and an openid JSON body, casting the listener to
		// AbStringHttpResponseListener.
		client.set(util, new AbHttpClient(RuntimeEnvironment.getApplication()) {
			@Override
			public void get(String url, AbRequestParams params, AbHttpResponseListener l) {
				asked.append(url);
				((AbStringHttpResponseListener) l).onSuccess(200, "{\"openid\":\"" + openid + "\"}");
			}
		});
		// Set after the activity is constructed but before setup() runs onCreate, so the screen's
		// first request already goes through it.
		c.get().client = util;
		return c.setup().get();
	}

	@Test
	public void weChatSignInLogsInTheBoundUserOrLeadsToRegistration() throws Exception {
		String uid = user("wx", "pw", "wx@example.com", "2");
		Db.find("users", "uid", uid).put("login_type", "2");
		Db.find("users", "uid", uid).put("openid", "wx-openid");
		ActMain main = start(ActMain.class);
		ActLogin login = start(ActLogin.class);
		// This tap only reports 没有安装微信, so the sign-in answer is delivered by opening
		// WXEntryActivity directly.
		tapFor(login.findViewById(R.id.mTextView_wb), "没有安装微信");

		// Cleared so the wait below cannot match an older message.
		ShadowToast.reset();
		StringBuilder asked = new StringBuilder();
		// An unknown openid closes the entry screen, and its request carried code=code1.
		assertTrue(weChatAnswers("code1", "unknown-openid", asked).isFinishing());
		assertTrue(asked.toString().contains("code=code1"));
		waitUntil(() -> "不存在对应用户,需要进行第三方用户注册".equals(ShadowToast.getTextOfLatestToast()));
		// The registration intent is read from the login screen and is tagged from=weixin.
		Intent toRegister = next(login);
		assertEquals("weixin", toRegister.getStringExtra("from"));
		Activity register = open(toRegister, ActRegister.class);
		register.findViewById(R.id.mButton_phone).performClick();
		Activity company = open(next(register), ActQiYeHuiYuanZhuCe.class);
		fillRegistration(company, "wxco", "co@example.com", "pw5", "pw5");
		tapFor(company.findViewById(R.id.mButton), "注册成功");
		assertEquals("unknown-openid", Db.find("users", "username", "wxco").get("openid"));
		ActLogin filled = open(next(company), ActLogin.class);
		assertEquals("wxco", text(filled, R.id.mEditText_phone));
		assertEquals("pw5", text(filled, R.id.mEditText_mima));

		// a cancelled sign-in closes the entry screen
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("_wxapi_sendauth_resp_token", "")
				.putExtra("_wxapi_baseresp_errcode", -2)).setup().get().isFinishing());

		// After the cancelled sign-in above, a code answered with the bound wx-openid logs
		// straight in as that row's uid and relabels the home screen.
		ShadowToast.reset();
		weChatAnswers("code2", "wx-openid", new StringBuilder());
		waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(uid, session().getString("UID", ""));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("注销", label(main));
	}
}
