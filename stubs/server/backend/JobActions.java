/* Part of the backend stand-in (see Backend.java): job search for job seekers. Searches and lists
 * the stored jobs (drafts left out), applies to jobs and keeps favourite jobs, and serves the
 * public company page, its jobs and one job. */
package backend;

import static backend.Db.text;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class JobActions {
	static void register() {
		Backend.on("personal.php", "jobs_search", r -> {
			List<Map<String, Object>> found = new ArrayList<>();
			for (Map<String, Object> j : published()) {
				Map<String, Object> c = company(text(j, "uid"));
				String key = r.get("key").trim();
				if (!key.isEmpty() && !text(j, "jobs_name").contains(key) && !text(c, "companyname").contains(key))
					continue;
				if (!matches(r, "district", j) || !matches(r, "sdistrict", j) || !matches(r, "category", j) || !matches(r, "subclass", j)
						|| !matches(r, "education", j) || !matches(r, "wage", j) || !matches(r, "nature", j)
						|| !matches(r, "trade", c) || !matches(r, "scale", c) || !r.get("compay_type").isEmpty()
						&& !r.get("compay_type").equals(c.get("nature")))
					continue;
				if ("1".equals(r.get("emergency")) && !"1".equals(j.get("emergency")))
					continue;
				int days = Backend.toInt(r.get("settr"), 0);
				if (days > 0 && text(j, "refreshtime").compareTo(daysAgo(days)) < 0)
					continue;
				found.add(j);
			}
			return jobsList(found, r);
		});
		Backend.on("personal.php", "jobs_recent", r -> jobsList(published(), r));

		Backend.on("personal.php", "apply_to_jobs", r -> {
			Map<String, Object> u = Db.find("users", "uid", r.get("uid"));
			if (u == null || !"2".equals(u.get("member_type")))
				return Backend.flag(-2);
			if ("2".equals(u.get("status")))
				return Backend.flag(-3);
			Map<String, Object> p = Db.find("resumes", "id", r.get("resume_id"));
			if (p == null || !r.get("uid").equals(p.get("uid")) || !ResumeActions.complete(p))
				return Backend.flag(-4);
			List<Map<String, Object>> jobs = new ArrayList<>();
			for (String id : r.ids("id")) {
				Map<String, Object> j = Db.find("jobs", "id", id);
				if (j == null)
					return Backend.flag(0);
				for (Map<String, Object> a : Db.where("applications", "uid", r.get("uid")))
					if (id.equals(a.get("jobs_id")))
						return Backend.flag(-5);
				jobs.add(j);
			}
			if (jobs.isEmpty())
				return Backend.flag(0);
			for (Map<String, Object> j : jobs)
				Db.insert("applications", Backend.map("uid", r.get("uid"), "resume_id", text(p, "id"), "jobs_id", text(j, "id"),
						"company_uid", text(j, "uid"), "notes", r.get("notes"), "personal_look", "1", "addtime", Db.now()));
			return Backend.flag(1);
		});

		Backend.Action addFavorites = r -> {
			List<String> ids = r.ids("resume_id");
			if (ids.isEmpty())
				return Backend.flag(0);
			Map<String, Object> u = Db.find("users", "uid", r.get("uid"));
			if (u == null || !"2".equals(u.get("member_type")))
				return Backend.flag(-2);
			if ("2".equals(u.get("status")))
				return Backend.flag(-3);
			for (String id : ids) {
				if (Db.find("jobs", "id", id) == null)
					return Backend.flag(0);
				for (Map<String, Object> f : Db.where("favorites", "uid", r.get("uid")))
					if (id.equals(f.get("jobs_id")))
						return Backend.flag(-4);
			}
			for (String id : ids)
				Db.insert("favorites", Backend.map("uid", r.get("uid"), "jobs_id", id, "addtime", Db.now()));
			return Backend.flag(1);
		};
		// Favourite jobs are kept for persons only: a company's user gets -2.
		Backend.on("personal.php", "add_favorites", addFavorites);
		Backend.on("company.php", "add_favorites", addFavorites);

		Backend.on("index.php", "company_profile", r -> {
			Map<String, Object> c = company(r.get("company_uid"));
			Map<String, Object> m = Backend.map("position", Backend.map("lng", text(c, "lng"), "lat", text(c, "lat")));
			for (String f : new String[] { "companyname", "nature_cn", "scale_cn", "trade_cn", "street_cn", "contents",
					"contact", "email", "mobile", "address" })
				m.put(f, text(c, f));
			return m;
		});
		Backend.on("index.php", "get_company_jobs", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> j : Backend.page(mine(published(), r.get("company_uid")), r))
				list.add(Backend.map("id", text(j, "id"), "jobs_name", text(j, "jobs_name"), "district", text(j, "district_cn"),
						"amount", text(j, "amount"), "refreshtime", day(j)));
			return Backend.map("company_jobs", list);
		});
		Backend.on("index.php", "jobs_show", r -> {
			Map<String, Object> j = Db.find("jobs", "id", r.get("id"));
			if (j == null)
				j = Backend.map();
			Map<String, Object> m = Backend.map("companyname", text(company(text(j, "uid")), "companyname"), "refreshtime", day(j));
			for (String f : new String[] { "jobs_name", "wage_cn", "district_cn", "nature_cn", "sex_cn", "amount",
					"education_cn", "experience_cn", "category_cn", "contents", "contact", "telephone", "email", "address" })
				m.put(f, text(j, f));
			return m;
		});
	}

	/** The jobs whose basic part was saved (no drafts), newest first. */
	static List<Map<String, Object>> published() {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> j : Db.table("jobs"))
			if ("1".equals(j.get("basic")))
				list.add(j);
		list.sort((a, b) -> text(b, "refreshtime").compareTo(text(a, "refreshtime")));
		return list;
	}

	static List<Map<String, Object>> mine(List<Map<String, Object>> jobs, String uid) {
		jobs.removeIf(j -> !uid.equals(j.get("uid")));
		return jobs;
	}

	/** A page of jobs as the result rows show them (display texts). */
	static Map<String, Object> jobsList(List<Map<String, Object>> jobs, Req r) {
		List<Object> list = new ArrayList<>();
		for (Map<String, Object> j : Backend.page(jobs, r)) {
			Map<String, Object> c = company(text(j, "uid"));
			list.add(Backend.map("id", text(j, "id"), "company_uid", text(j, "uid"), "jobs_name", text(j, "jobs_name"),
					"district", text(j, "district_cn"), "companyname", text(c, "companyname"), "addtime", day(j),
					"education", text(j, "education_cn"), "experience", text(j, "experience_cn"),
					"compay_type", text(c, "nature_cn"), "contents", text(c, "contents").replaceAll("<[^>]*>", "")));
		}
		return Backend.map("jobs_list", list);
	}

	/** A filter parameter left out or "" matches all; else the row's field must equal it. */
	static boolean matches(Req r, String field, Map<String, Object> row) {
		return r.get(field).isEmpty() || r.get(field).equals(row.get(field));
	}

	/** The company of a uid, or an empty row. */
	static Map<String, Object> company(String uid) {
		Map<String, Object> c = Db.find("companies", "uid", uid);
		return c == null ? Backend.map() : c;
	}

	static String daysAgo(int days) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
	}

	/** The date part of a job's refresh time. */
	static String day(Map<String, Object> j) {
		String t = text(j, "refreshtime");
		return t.length() > 10 ? t.substring(0, 10) : t;
	}
}
