/* Part of the backend stand-in (see Backend.java): the company centre. Its counters, the company
 * profile (`companies`), posting a job in three sections (basic, requirements, contact) on the
 * `jobs` table, listing and deleting the company's jobs, its service package (kept on its
 * `companies` row) and the points-rules page. A job whose basic section was never saved is a
 * draft: it is left out of the lists and counts. */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompanyActions {
	static final String[] PROFILE = { "companyname", "nature", "nature_cn", "trade", "trade_cn", "scale", "scale_cn",
			"district", "sdistrict", "district_cn", "street_cn", "website", "contents", "contact", "email", "qq",
			"telephone", "mobile", "address", "lng", "lat", "brand", "recommend" };
	static final String[] JOB = { "jobs_name", "nature", "nature_cn", "sex", "sex_cn", "district", "sdistrict",
			"district_cn", "category", "subclass", "category_cn", "experience", "experience_cn", "wage", "wage_cn",
			"education", "education_cn", "tag", "contents", "contact", "email", "qq", "telephone", "mobile",
			"address", "days", "amount" };
	static final String[] CONTACT = { "contact", "email", "qq", "telephone", "mobile", "address" };
	static final String[] SETMEAL = { "starttime", "endtime", "jobs_ordinary", "download_resume_ordinary",
			"download_resume_senior", "interview_ordinary", "talent_pool" };

	static void register() {
		Backend.on("company.php", "user_profile", r -> {
			String uid = r.get("uid");
			Map<String, Object> u = Db.find("users", "uid", uid);
			return Backend.map("avatars", u == null || u.get("avatars") == null ? "" : u.get("avatars"),
					"points", company(uid).get("points"),
					"jobs", String.valueOf(posted(uid).size()),
					"count_down_resume", String.valueOf(TalentActions.ofCompany("downloads", uid).size()),
					"count_jobs_apply", String.valueOf(TalentActions.ofCompany("applications", uid).size()),
					"count_interview", String.valueOf(TalentActions.ofCompany("interviews", uid).size()),
					"count_favorites", String.valueOf(TalentActions.ofCompany("talents", uid).size()));
		});
		Backend.on("company.php", "company_profile", r -> pick(company(r.get("uid")), "companyname", "nature_cn",
				"trade_cn", "scale_cn", "district_cn", "street_cn", "website", "contents", "contact", "email", "qq",
				"telephone", "mobile", "address", "nature", "trade", "scale", "sdistrict"));
		Backend.on("company.php", "company_profile_save", r -> {
			if (r.get("uid").isEmpty())
				return Backend.flag(0);
			Map<String, Object> c = company(r.get("uid"));
			code(c, "nature", r.get("nature"), "company_type");
			code(c, "trade", r.get("trade"), "trade");
			code(c, "scale", r.get("scale"), "scale");
			area(c, r.get("district"));
			c.put("street_cn", r.get("street"));
			for (String k : new String[] { "companyname", "website", "contents", "contact", "email", "qq",
					"telephone", "mobile", "address" })
				c.put(k, r.get(k));
			return Backend.flag(1);
		});

		Backend.on("company.php", "jobs_create", r -> {
			if (r.get("pid").isEmpty()) {
				if (r.get("uid").isEmpty())
					return Backend.flag(0);
				Map<String, Object> j = new LinkedHashMap<>();
				j.put("uid", r.get("uid"));
				for (String k : JOB)
					j.put(k, "");
				j.put("emergency", "0");
				j.put("addtime", Db.now());
				j.put("refreshtime", Db.now());
				j.put("basic", "0");
				j.put("intention", "0");
				j.put("contactok", "0");
				return Backend.map("flag", 1, "id", Db.insert("jobs", j).get("id"));
			}
			Map<String, Object> j = own(r, "pid");
			if (j == null)
				return Backend.flag(0);
			return Backend.map("flag", 1, "basic", done(j, "basic"), "intention", done(j, "intention"), "contact",
					done(j, "contactok"));
		});
		Backend.on("company.php", "addjobs_basic", r -> pick(own(r, "id"), "sex_cn", "district_cn", "nature_cn",
				"jobs_name", "amount", "sex", "sdistrict", "nature"));
		Backend.on("company.php", "basic_save", r -> {
			Map<String, Object> j = own(r, "id");
			if (j == null)
				return Backend.flag(0);
			j.put("jobs_name", r.get("jobs_name"));
			code(j, "nature", r.get("nature"), "nature");
			j.put("sex", r.get("sex"));
			j.put("sex_cn", r.get("sex").equals("1") ? "男" : r.get("sex").equals("2") ? "女" : "不限");
			area(j, r.get("district"));
			j.put("days", r.get("days"));
			j.put("amount", r.get("amount"));
			j.put("basic", "1");
			j.put("refreshtime", Db.now());
			return Backend.flag(1);
		});
		Backend.on("company.php", "intention_request", r -> {
			Map<String, Object> job = own(r, "id");
			Map<String, Object> reply = pick(job, "category_cn", "experience_cn", "wage_cn", "education_cn", "contents",
				"subclass", "education", "experience", "wage");
			List<Map<String, Object>> tags = new ArrayList<>();
			for (String t : String.valueOf(job == null ? "" : job.get("tag")).split("[,，]"))
				if (!t.trim().isEmpty())
					tags.add(Backend.map("tag_value", t.trim()));
			reply.put("tag", tags);
			return reply;
		});
		Backend.on("company.php", "intention_save", r -> {
			Map<String, Object> j = own(r, "id");
			if (j == null)
				return Backend.flag(0);
			j.put("subclass", r.get("category"));
			j.put("category", Db.parent("jobs_category", r.get("category"), r.get("category")));
			j.put("category_cn", Db.label("jobs_category", r.get("category")));
			code(j, "education", r.get("education"), "education");
			code(j, "experience", r.get("experience"), "experience");
			code(j, "wage", r.get("wage"), "wage");
			j.put("tag", String.join(",", r.ids("tag")));
			j.put("contents", r.get("contents"));
			j.put("intention", "1");
			j.put("refreshtime", Db.now());
			return Backend.flag(1);
		});
		Backend.on("company.php", "contact_way", r -> {
			Map<String, Object> j = own(r, "id");
			// A job whose contact section was never saved offers the company's own contact details.
			if (j != null && !"1".equals(j.get("contactok")))
				j = company(r.get("uid"));
			return pick(j, CONTACT);
		});
		Backend.on("company.php", "contact_save", r -> {
			Map<String, Object> j = own(r, "id");
			if (j == null)
				return Backend.flag(0);
			for (String k : CONTACT)
				j.put(k, r.get(k));
			j.put("contactok", "1");
			return Backend.flag(1);
		});

		Backend.on("company.php", "manage_jobs", r -> {
			List<Map<String, Object>> jobs = new ArrayList<>();
			for (Map<String, Object> j : posted(r.get("uid")))
				jobs.add(pick(j, "id", "jobs_name"));
			return Backend.map("jobs", Backend.page(jobs, r));
		});
		Backend.on("company.php", "del_jobs", r -> {
			Map<String, Object> j = own(r, "id");
			if (j == null)
				return Backend.flag(0);
			Db.table("jobs").remove(j);
			return Backend.flag(1);
		});
		Backend.on("company.php", "setmeal", r -> {
			Map<String, Object> m = pick(company(r.get("uid")), SETMEAL);
			m.put("flag", 1);
			return m;
		});

		Backend.onPath("/mobile/integral.html", r -> {
			StringBuilder s = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>积分规则</title></head><body>"
					+ "<h3>积分规则</h3><p>企业积分用于发布职位、下载简历和邀请面试。</p><p>新开通的服务套餐包含：</p><ul>");
			Map<String, Object> d = defaults();
			s.append("<li>发布普通职位 ").append(d.get("jobs_ordinary")).append(" 个</li>");
			s.append("<li>下载普通简历 ").append(d.get("download_resume_ordinary")).append(" 份</li>");
			s.append("<li>下载高级简历 ").append(d.get("download_resume_senior")).append(" 份</li>");
			s.append("<li>邀请面试 ").append(d.get("interview_ordinary")).append(" 次</li>");
			s.append("<li>人才库 ").append(d.get("talent_pool")).append(" 份</li>");
			return new Backend.Html(s.append("</ul></body></html>").toString());
		});
	}

	/** The company's row (key uid), made on first use; missing fields are "" and the package its default. */
	static Map<String, Object> company(String uid) {
		Map<String, Object> c = Db.find("companies", "uid", uid);
		if (c == null) {
			c = new LinkedHashMap<>();
			c.put("uid", uid);
			if (!uid.isEmpty())
				Db.table("companies").add(c);
		}
		for (String k : PROFILE)
			c.putIfAbsent(k, "");
		c.putIfAbsent("points", "0");
		for (Map.Entry<String, Object> e : defaults().entrySet())
			c.putIfAbsent(e.getKey(), e.getValue());
		return c;
	}

	/** The package a new company gets: one year from today. */
	static Map<String, Object> defaults() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		String start = f.format(cal.getTime());
		cal.add(Calendar.YEAR, 1);
		return Backend.map("starttime", start, "endtime", f.format(cal.getTime()), "jobs_ordinary", "10",
				"download_resume_ordinary", "20", "download_resume_senior", "5", "interview_ordinary", "20",
				"talent_pool", "50");
	}

	/** The job named by parameter key, when the requesting company owns it. */
	static Map<String, Object> own(Req r, String key) {
		Map<String, Object> j = Db.find("jobs", "id", r.get(key));
		return j != null && !r.get("uid").isEmpty() && r.get("uid").equals(j.get("uid")) ? j : null;
	}

	/** The company's jobs that are not drafts, newest first. */
	static List<Map<String, Object>> posted(String uid) {
		List<Map<String, Object>> jobs = new ArrayList<>();
		for (Map<String, Object> j : Db.where("jobs", "uid", uid))
			if ("1".equals(j.get("basic")))
				jobs.add(0, j);
		return jobs;
	}

	static int done(Map<String, Object> j, String key) {
		return "1".equals(j.get(key)) ? 1 : 0;
	}

	/** Stores the code sent with its name, as sent: a code of "" or "0" clears the stored one. */
	static void code(Map<String, Object> row, String key, String code, String list) {
		row.put(key, code);
		row.put(key + "_cn", Db.label(list, code));
	}

	/** Stores a child district id with its parent and its name. */
	static void area(Map<String, Object> row, String child) {
		row.put("sdistrict", child);
		row.put("district", Db.parent("district", child, child));
		row.put("district_cn", Db.label("district", child));
	}

	/** The named fields of a row ("" for each when the row is null or lacks it). */
	static Map<String, Object> pick(Map<String, Object> row, String... keys) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : keys)
			m.put(k, row == null || row.get(k) == null ? "" : row.get(k));
		return m;
	}
}
