/* Part of the backend stand-in (see Backend.java): accounts. Register and log in (password or a
 * third-party openid), reset a forgotten password (the mail or SMS that would carry the new one is
 * written to the server's log, as no mail or SMS service exists here), change the password, the
 * account status and the contact details, all on the `users` table. */
package backend;

import static backend.Db.text;

import java.security.SecureRandom;
import java.util.Map;

public class AccountActions {
	static final SecureRandom RANDOM = new SecureRandom();

	static void register() {
		Backend.on("user.php", "register", r -> register(r, false));
		Backend.on("user.php", "third_register", r -> register(r, true));
		Backend.on("user.php", "login", r -> {
			Map<String, Object> u = Db.find("users", "username", r.get("username"));
			if (u == null || r.get("password").isEmpty() || !r.get("password").equals(u.get("password")))
				return Backend.flag(0);
			return Backend.map("flag", 1, "uid", u.get("uid"), "member_type", u.get("member_type"));
		});
		Backend.on("user.php", "third_login", r -> {
			if (!isLoginType(r.get("login_type")))
				return Backend.flag(-2);
			Map<String, Object> u = bound(r.get("login_type"), r.get("openid"));
			if (u == null)
				return Backend.flag(0);
			return Backend.map("flag", 1, "uid", u.get("uid"), "member_type", u.get("member_type"));
		});
		Backend.on("user.php", "get_password", r -> {
			if (r.get("email").trim().isEmpty())
				return Backend.flag(0);
			Map<String, Object> u = Db.find("users", "email", r.get("email").trim());
			if (u == null)
				return Backend.flag(-1);
			String pwd = resetPassword(u);
			System.out.println("[mail to " + u.get("email") + "] 您的用户名 " + u.get("username") + " 的新密码是 " + pwd);
			return Backend.flag(1);
		});
		Backend.on("user.php", "get_password_sms", r -> {
			String phone = r.get("phone").trim();
			Map<String, Object> u = phone.isEmpty() ? null : Db.find("users", "phone", phone);
			if (u == null && !phone.isEmpty())
				u = Db.find("users", "mobile", phone);
			if (u == null && !phone.isEmpty())
				u = Db.find("users", "username", phone);
			if (u == null)
				return Backend.flag(-1);
			String pwd = resetPassword(u);
			System.out.println("[sms to " + phone + "] 您的用户名 " + u.get("username") + " 的新密码是 " + pwd);
			return Backend.flag(1);
		});

		Backend.on("personal.php", "edit_password", r -> {
			Map<String, Object> u = user(r);
			if (u == null)
				return Backend.flag(0);
			if (!r.get("oldpassword").equals(u.get("password")))
				return Backend.flag(-2);
			if (r.get("password").trim().isEmpty())
				return Backend.flag(0);
			u.put("password", r.get("password"));
			return Backend.flag(1);
		});
		Backend.on("personal.php", "user_status", r -> {
			Map<String, Object> u = user(r);
			return Backend.map("status", u == null ? "" : u.get("status"));
		});
		Backend.on("personal.php", "edit_status", r -> {
			Map<String, Object> u = user(r);
			String status = r.get("status");
			if (u == null || !(status.equals("1") || status.equals("2")))
				return Backend.flag(0);
			u.put("status", status);
			return Backend.flag(1);
		});
		Backend.on("personal.php", "user_data", r -> contact(user(r), "phone"));
		Backend.on("personal.php", "user_save", r -> saveContact(r, "phone"));
		Backend.on("company.php", "user_data", r -> contact(user(r), "mobile"));
		Backend.on("company.php", "user_save", r -> saveContact(r, "mobile"));
	}

	/** register and third_register: the flags ActGeRenHuiYuanZhuCe / ActQiYeHuiYuanZhuCe show. */
	static Object register(Req r, boolean third) {
		String username = r.get("username").trim();
		String email = r.get("email").trim();
		String type = r.get("member_type");
		if (third) {
			if (!isLoginType(r.get("login_type")) || r.get("openid").trim().isEmpty())
				return Backend.flag(-7);
			if (bound(r.get("login_type"), r.get("openid")) != null)
				return Backend.flag(-8);
		}
		if (username.isEmpty())
			return Backend.flag(0);
		if (!(type.equals("1") || type.equals("2")))
			return Backend.flag(-1);
		if (r.get("password").isEmpty() || email.isEmpty())
			return Backend.flag(-4);
		if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"))
			return Backend.flag(-5);
		if (Db.find("users", "username", username) != null)
			return Backend.flag(-2);
		if (Db.find("users", "email", email) != null)
			return Backend.flag(-3);
		Db.insert("users", Backend.map("uid", Db.newId(), "username", username, "password", r.get("password"),
				"email", email, "member_type", type, "status", "1", "phone", "", "micro_mes", "", "qq", "",
				"addresses", "", "mobile", "", "avatars", "", "login_type", third ? r.get("login_type") : "",
				"openid", third ? r.get("openid") : "", "addtime", Db.now()));
		return Backend.flag(1);
	}

	/** login_type "1" QQ, "2" WeChat. */
	static boolean isLoginType(String t) {
		return t.equals("1") || t.equals("2");
	}

	/** The user an openid of a login type is bound to, or null. */
	static Map<String, Object> bound(String loginType, String openid) {
		if (openid.trim().isEmpty())
			return null;
		for (Map<String, Object> u : Db.where("users", "openid", openid))
			if (loginType.equals(u.get("login_type")))
				return u;
		return null;
	}

	static Map<String, Object> user(Req r) {
		return r.get("uid").isEmpty() ? null : Db.find("users", "uid", r.get("uid"));
	}

	static String resetPassword(Map<String, Object> u) {
		String pwd = String.valueOf(100000 + RANDOM.nextInt(900000));
		u.put("password", pwd);
		return pwd;
	}

	/** user_data: the contact fields; the phone is named "phone" (personal) or "mobile" (company). */
	static Object contact(Map<String, Object> u, String phoneKey) {
		return Backend.map(phoneKey, text(u, phoneKey), "email", text(u, "email"), "micro_mes", text(u, "micro_mes"),
				"qq", text(u, "qq"), "addresses", text(u, "addresses"));
	}

	/** user_save: the app sends the phone as "phone" to both; a company's is kept as "mobile". */
	static Object saveContact(Req r, String phoneKey) {
		Map<String, Object> u = user(r);
		if (u == null)
			return Backend.flag(0);
		u.put(phoneKey, r.get("phone"));
		u.put("email", r.get("email"));
		u.put("micro_mes", r.get("micro_mes"));
		u.put("qq", r.get("qq"));
		u.put("addresses", r.get("addresses"));
		return Backend.flag(1);
	}
}
