/* Part of the backend stand-in (see Backend.java): a person's resumes (table resumes) and their
 * work entries (table works), on personal.php. */
package backend;

import static backend.Backend.flag;
import static backend.Backend.map;
import static backend.Backend.on;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ResumeActions {
	/** How many resumes one person may have. */
	static final int LIMIT = 3;

	static void register() {
		on("personal.php", "resume_create", r -> {
			Map<String, Object> user = Db.find("users", "uid", r.get("uid"));
			if (user == null || !"2".equals(user.get("member_type")))
				return flag(0);
			int n = Db.where("resumes", "uid", r.get("uid")).size();
			if (n >= LIMIT)
				return flag(-2);
			Map<String, Object> row = map("uid", r.get("uid"), "title", "我的简历" + (n + 1), "email", text(user.get("email")),
					"addtime", Db.now(), "refreshtime", Db.now(), "click", "0");
			for (String f : new String[] { "fullname", "sex", "birthdate", "marriage", "identity", "education",
					"experience", "telephone", "address", "district", "sdistrict", "district_cn", "trade", "trade_cn",
					"category", "subclass", "intention_jobs", "specialty", "basic", "intention" })
				row.put(f, "");
			Db.insert("resumes", row);
			return map("flag", 1, "pid", row.get("id"), "title", row.get("title"));
		});
		on("personal.php", "resume_show", r -> {
			Map<String, Object> res = own(r);
			return map("flag", res == null ? 0 : 1, "resume_basic", has(res, "basic"), "intension_jobs",
					has(res, "intention"), "resume_work", res != null && !works(res).isEmpty() ? 1 : 0,
					"resume_specialty", res != null && !text(res.get("specialty")).isEmpty() ? 1 : 0);
		});
		on("personal.php", "resume_make1", r -> {
			Map<String, Object> res = own(r);
			Map<String, Object> out = map("fullname", "", "identity", "", "telephone", "", "email", "", "address", "",
					"sex", "", "birthdate", "", "marriage", "");
			for (String f : out.keySet())
				out.put(f, res == null ? "" : text(res.get(f)));
			out.put("education", res == null ? "" : Db.label("education", text(res.get("education"))));
			out.put("experience", res == null ? "" : Db.label("experience", text(res.get("experience"))));
			out.put("education_id", res == null ? "" : text(res.get("education")));
			out.put("experience_id", res == null ? "" : text(res.get("experience")));
			return out;
		});
		on("personal.php", "make1_save", r -> {
			if (Db.find("users", "uid", r.get("uid")) == null)
				return flag(-1);
			Map<String, Object> res = own(r);
			if (res == null)
				return flag(0);
			String education = r.get("education").trim();
			String experience = r.get("experience").trim();
			String[] fields = { "fullname", "sex", "birthdate", "marriage", "identity", "telephone", "address" };
			for (String f : fields)
				if (r.get(f).trim().isEmpty())
					return flag(-3);
			if (education.isEmpty() || experience.isEmpty())
				return flag(-3);
			if (!r.get("telephone").trim().matches("1\\d{10}"))
				return flag(-4);
			if (!r.get("identity").trim().matches("\\d{15}|\\d{17}[\\dXx]"))
				return flag(-5);
			for (String f : fields)
				res.put(f, r.get(f).trim());
			res.put("education", education);
			res.put("experience", experience);
			res.put("basic", "1");
			return flag(1);
		});
		on("personal.php", "resume_make2", r -> {
			Map<String, Object> res = own(r);
			if (res == null)
				return map("district", "", "trade", "", "intention_jobs", "", "district_id", "", "trade_id", "",
						"intention_jobs_id", "");
			return map("district", text(res.get("district_cn")), "trade", text(res.get("trade_cn")), "intention_jobs",
					text(res.get("intention_jobs")), "district_id", text(res.get("sdistrict")), "trade_id",
					text(res.get("trade")), "intention_jobs_id", text(res.get("subclass")));
		});
		on("personal.php", "make2_save", r -> {
			if (Db.find("users", "uid", r.get("uid")) == null)
				return flag(-1);
			Map<String, Object> res = own(r);
			if (res == null)
				return flag(0);
			// "" for trade or job means all of them.
			String district = r.get("district").trim();
			String trade = r.get("trade").trim();
			String job = r.get("intension_jobs_id").trim();
			if (district.isEmpty() || "".equals(Db.label("district", district))
					|| !trade.isEmpty() && "".equals(Db.label("trade", trade))
					|| !job.isEmpty() && "".equals(Db.label("jobs_category", job)))
				return flag(-3);
			res.put("district", Db.parent("district", district, ""));
			res.put("sdistrict", district);
			res.put("district_cn", Db.label("district", district));
			res.put("trade", trade);
			res.put("trade_cn", trade.isEmpty() ? "所有行业" : Db.label("trade", trade));
			res.put("category", job.isEmpty() ? "" : Db.parent("jobs_category", job, ""));
			res.put("subclass", job);
			res.put("intention_jobs", job.isEmpty() ? "所有职位" : Db.label("jobs_category", job));
			res.put("intention", "1");
			return flag(1);
		});
		on("personal.php", "resume_make3", r -> {
			Map<String, Object> res = own(r);
			return map("specialty", res == null ? "" : text(res.get("specialty")));
		});
		on("personal.php", "make3_save", r -> {
			Map<String, Object> res = own(r);
			if (res == null)
				return flag(0);
			if (r.get("specialty").trim().isEmpty())
				return flag(-3);
			res.put("specialty", r.get("specialty").trim());
			return flag(1);
		});
		on("personal.php", "resume_make4", r -> {
			Map<String, Object> res = own(r);
			List<Map<String, Object>> work = new ArrayList<>();
			if (res != null)
				for (Map<String, Object> w : works(res))
					work.add(map("id", w.get("id"), "start", w.get("start"), "endtime", w.get("endtime"), "companyname",
							w.get("companyname"), "jobs", w.get("jobs"), "achievements", w.get("achievements")));
			return map("work", work);
		});
		on("personal.php", "make4_save", r -> {
			Map<String, Object> res = own(r);
			if (res == null)
				return flag(0);
			String[] fields = { "start", "endtime", "companyname", "jobs", "achievements" };
			for (String f : fields)
				if (r.get(f).trim().isEmpty())
					return flag(-3);
			// A work entry may not start after it ends.
			if (month(r.get("start")) < 0 || month(r.get("start")) > month(r.get("endtime")))
				return flag(-4);
			Map<String, Object> w;
			if (r.get("id").isEmpty()) {
				w = Db.insert("works", map("pid", res.get("id")));
			} else {
				w = Db.find("works", "id", r.get("id"));
				if (w == null || !res.get("id").equals(w.get("pid")))
					return flag(0);
			}
			for (String f : fields)
				w.put(f, r.get(f).trim());
			return flag(1);
		});
		on("personal.php", "resume_preview", r -> preview(own(r)));
		on("personal.php", "resume_list", r -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> res : Db.where("resumes", "uid", r.get("uid")))
				list.add(map("id", res.get("id"), "title", res.get("title"), "fullname", res.get("fullname"), "addtime",
						res.get("addtime"), "refreshtime", res.get("refreshtime"), "complete_percent",
						percent(res) + "%"));
			return map("resume_list", list);
		});
		on("personal.php", "del_resume", r -> {
			Map<String, Object> res = own(r);
			if (res == null)
				return flag(0);
			Db.table("works").removeAll(works(res));
			Db.table("resumes").remove(res);
			return flag(1);
		});
		on("personal.php", "refresh_resume", r -> {
			List<Map<String, Object>> mine = Db.where("resumes", "uid", r.get("uid"));
			for (Map<String, Object> res : mine)
				res.put("refreshtime", Db.now());
			return flag(mine.isEmpty() ? 0 : 1);
		});
		on("personal.php", "edit_title", r -> {
			if (r.get("title").trim().isEmpty())
				return flag(-3);
			Map<String, Object> res = own(r);
			if (res == null)
				return flag(0);
			res.put("title", r.get("title").trim());
			return flag(1);
		});
	}

	/** The full preview reply of a resume (flag 0 and blanks when null); company.php uses it too. */
	public static Map<String, Object> preview(Map<String, Object> res) {
		Map<String, Object> out = map("flag", res == null ? 0 : 1);
		String[][] fields = { { "fullname", "fullname" }, { "sex", "sex" }, { "identity", "identity" },
				{ "hostholdaddress", "address" }, { "refreshtime", "refreshtime" }, { "click", "click" },
				{ "trade_cn", "trade_cn" }, { "intention_jobs", "intention_jobs" }, { "district_cn", "district_cn" },
				{ "telephone", "telephone" }, { "email", "email" }, { "specialty", "specialty" } };
		for (String[] f : fields)
			out.put(f[0], res == null ? "" : text(res.get(f[1])));
		String sex = text(out.get("sex"));
		out.put("sex_cn", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
		String marriage = res == null ? "" : text(res.get("marriage"));
		out.put("marriage_cn", "1".equals(marriage) ? "未婚" : "2".equals(marriage) ? "已婚" : "3".equals(marriage) ? "保密" : "");
		out.put("education_cn", res == null ? "" : Db.label("education", text(res.get("education"))));
		out.put("experience", res == null ? "" : Db.label("experience", text(res.get("experience"))));
		String age = "";
		if (res != null && text(res.get("birthdate")).matches("\\d{4}"))
			age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(text(res.get("birthdate"))));
		out.put("age", age);
		Map<String, Object> user = res == null ? null : Db.find("users", "uid", res.get("uid"));
		out.put("photo_img", user == null ? "" : text(user.get("avatars")));
		List<Map<String, Object>> work = new ArrayList<>();
		if (res != null)
			for (Map<String, Object> w : works(res))
				work.add(map("start", w.get("start"), "endtime", w.get("endtime"), "companyname", w.get("companyname"),
						"jobs", w.get("jobs"), "fullname", w.get("jobs"), "achievements", w.get("achievements")));
		out.put("work", work);
		return out;
	}

	/** True when basic info, intention, at least one work entry and the self-introduction are saved. */
	public static boolean complete(Map<String, Object> res) {
		return percent(res) == 100;
	}

	/** 25 for each of the four sections that is there. */
	static int percent(Map<String, Object> res) {
		return 25 * (has(res, "basic") + has(res, "intention") + (works(res).isEmpty() ? 0 : 1)
				+ (text(res.get("specialty")).isEmpty() ? 0 : 1));
	}

	/** The resume r's pid names, when it is r's uid's; else null. */
	static Map<String, Object> own(Req r) {
		Map<String, Object> res = Db.find("resumes", "id", r.get("pid"));
		return res != null && r.get("uid").equals(res.get("uid")) ? res : null;
	}

	static List<Map<String, Object>> works(Map<String, Object> res) {
		return Db.where("works", "pid", res.get("id"));
	}

	static int has(Map<String, Object> res, String section) {
		return res != null && "1".equals(res.get(section)) ? 1 : 0;
	}

	static String text(Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	/** Months since year 0 of "yyyy年M月", or -1 when it does not read so. */
	static int month(String text) {
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(new SimpleDateFormat("yyyy年M月").parse(text.trim()));
			return c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
		} catch (ParseException e) {
			return -1;
		}
	}
}
