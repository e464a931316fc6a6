/* Part of the backend stand-in (see Backend.java): a company's work with resumes (company.php):
 * search and newest resumes, downloads, the full view, the talent pool, interview invitations and
 * the applications its jobs received. Tables: downloads, talents, interviews (this file), read
 * with resumes, works, jobs, applications and users. */
package backend;

import static backend.Db.text;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class TalentActions {
	static void register() {
		Backend.on("company.php", "resume_search", r -> {
			List<Map<String, Object>> found = new ArrayList<>();
			String since = "";
			if (!r.get("refreshtime").isEmpty()) {
				Calendar c = Calendar.getInstance();
				c.add(Calendar.DAY_OF_MONTH, -Backend.toInt(r.get("refreshtime"), 0));
				since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
			}
			String key = r.get("key").trim();
			for (Map<String, Object> p : completeResumes()) {
				if (!key.isEmpty() && !(text(p, "fullname") + " " + text(p, "intention_jobs") + " " + text(p, "specialty")).contains(key))
					continue;
				if (!matches(r, p, "district") || !matches(r, p, "sdistrict") || !matches(r, p, "category")
						|| !matches(r, p, "subclass") || !matches(r, p, "experience") || !matches(r, p, "education")
						|| !matches(r, p, "sex") || !matches(r, p, "marriage") || text(p, "refreshtime").compareTo(since) < 0)
					continue;
				found.add(p);
			}
			return Backend.map("resume_list", rows(Backend.page(found, r)));
		});
		Backend.on("company.php", "resume_recent", r -> Backend.map("resume_list", rows(Backend.page(completeResumes(), r))));

		Backend.on("company.php", "add_down_resume", r -> {
			List<String> ids = existing(r.ids("resume_id"));
			if (ids.isEmpty())
				return Backend.flag(0);
			Map<String, Object> u = Db.find("users", "uid", r.get("uid"));
			if (u == null || !"1".equals(u.get("member_type")))
				return Backend.flag(-2);
			if ("2".equals(u.get("status")))
				return Backend.flag(-3);
			int added = 0;
			for (String id : ids)
				if (own("downloads", r.get("uid"), id) == null) {
					Db.insert("downloads", Backend.map("uid", r.get("uid"), "resume_id", id, "addtime", Db.now()));
					added++;
				}
			return Backend.flag(added == 0 ? -4 : 1);
		});
		Backend.on("company.php", "down_resume_list", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> d : Backend.page(ofCompany("downloads", r.get("uid")), r)) {
				Map<String, Object> p = Db.find("resumes", "id", d.get("resume_id"));
				list.add(Backend.map("resume_id", text(p, "id"), "fullname", text(p, "fullname"), "sex_cn", sexCn(p),
						"intention_jobs", text(p, "intention_jobs"), "experience_cn", Db.label("experience", text(p, "experience")),
						"education_cn", Db.label("education", text(p, "education")), "down_addtime", text(d, "addtime")));
			}
			return Backend.map("resume_list", list);
		});
		Backend.on("company.php", "del_down", r -> delete("downloads", r.get("uid"), "resume_id", r.ids("did")));

		Backend.on("company.php", "resume_preview", r -> {
			Map<String, Object> p = Db.find("resumes", "id", r.get("pid"));
			if (p == null)
				return ResumeActions.preview(null);
			p.put("click", String.valueOf(Backend.toInt(text(p, "click"), 0) + 1));
			boolean applied = false;
			for (Map<String, Object> a : Db.where("applications", "resume_id", p.get("id")))
				if (r.get("uid").equals(a.get("company_uid"))) {
					applied = true;
					a.put("personal_look", "2");
				}
			Map<String, Object> m = ResumeActions.preview(p);
			if (!applied && own("downloads", r.get("uid"), text(p, "id")) == null) {
				m.put("telephone", "");
				m.put("email", "");
			}
			return m;
		});

		Backend.on("company.php", "down_to_favorites", r -> {
			List<String> ids = existing(r.ids("did"));
			if (ids.isEmpty())
				return Backend.flag(0);
			if (Db.find("users", "uid", r.get("uid")) == null)
				return Backend.flag(-1);
			if (own("talents", r.get("uid"), ids.get(0)) != null)
				return Backend.flag(-3);
			Db.insert("talents", Backend.map("uid", r.get("uid"), "resume_id", ids.get(0), "addtime", Db.now()));
			return Backend.flag(1);
		});
		Backend.on("company.php", "favorites_list", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> f : Backend.page(ofCompany("talents", r.get("uid")), r)) {
				Map<String, Object> p = Db.find("resumes", "id", f.get("resume_id"));
				list.add(Backend.map("did", text(f, "id"), "resume_id", text(p, "id"), "fullname", text(p, "fullname"),
						"intention_jobs", text(p, "intention_jobs"), "addtime", text(f, "addtime")));
			}
			return Backend.map("favorites", list);
		});
		Backend.on("company.php", "favorites_del", r -> delete("talents", r.get("uid"), "id", r.ids("did")));

		Backend.on("company.php", "invite_interview", r -> {
			Map<String, Object> p = Db.find("resumes", "id", r.get("resume_id"));
			Map<String, Object> j = Db.find("jobs", "id", r.get("jobs_id"));
			if (p == null || j == null || !r.get("uid").equals(j.get("uid")))
				return Backend.flag(0);
			Map<String, Object> u = Db.find("users", "uid", r.get("uid"));
			if (u == null)
				return Backend.flag(-1);
			if (!"1".equals(u.get("member_type")))
				return Backend.flag(-2);
			if ("2".equals(u.get("status")))
				return Backend.flag(-3);
			for (Map<String, Object> i : Db.where("interviews", "uid", r.get("uid")))
				if (text(p, "id").equals(i.get("resume_id")) && text(j, "id").equals(i.get("jobs_id")))
					return Backend.flag(-4);
			Db.insert("interviews", Backend.map("uid", r.get("uid"), "resume_id", text(p, "id"), "jobs_id", text(j, "id"),
					"notes", r.get("notes"), "personal_look", "1", "addtime", Db.now()));
			return Backend.flag(1);
		});
		Backend.on("company.php", "interview_list", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> i : Backend.page(ofCompany("interviews", r.get("uid")), r)) {
				Map<String, Object> p = Db.find("resumes", "id", i.get("resume_id"));
				Map<String, Object> j = Db.find("jobs", "id", i.get("jobs_id"));
				list.add(Backend.map("resume_id", text(p, "id"), "resume_name", text(p, "fullname"),
						"intention_jobs", text(p, "intention_jobs"), "jobs_name", j == null ? "" : text(j, "jobs_name"),
						"personal_look", "2".equals(i.get("personal_look")) ? "已查看" : "未查看", "notes", text(i, "notes")));
			}
			return Backend.map("interview", list);
		});
		Backend.on("company.php", "interview_del", r -> delete("interviews", r.get("uid"), "resume_id", r.ids("resume_id")));

		Backend.on("company.php", "apply_jobs", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> a : Backend.page(ofCompany("applications", r.get("uid")), r)) {
				Map<String, Object> p = Db.find("resumes", "id", a.get("resume_id"));
				Map<String, Object> j = Db.find("jobs", "id", a.get("jobs_id"));
				list.add(Backend.map("resume_id", text(p, "id"), "resume_name", text(p, "fullname"), "sex", sexCn(p),
						"jobs_name", j == null ? "" : text(j, "jobs_name"),
						"experience", Db.label("experience", text(p, "experience")),
						"education", Db.label("education", text(p, "education")), "apply_addtime", text(a, "addtime")));
			}
			return Backend.map("jobs_apply", list);
		});
		Backend.on("company.php", "del_apply", r -> delete("applications", r.get("uid"), "resume_id", r.ids("did")));
	}

	static String sexCn(Map<String, Object> p) {
		return "1".equals(p.get("sex")) ? "男" : "2".equals(p.get("sex")) ? "女" : "";
	}

	/** A filter parameter left out or "" matches all; else the resume's value (or one of its comma list) must be it. */
	static boolean matches(Req r, Map<String, Object> p, String field) {
		if (r.get(field).isEmpty())
			return true;
		for (String v : text(p, field).split(","))
			if (v.trim().equals(r.get(field)))
				return true;
		return false;
	}

	/** Resumes with basic info, intention, a work record and a self-introduction, newest first. */
	static List<Map<String, Object>> completeResumes() {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> p : Db.table("resumes"))
			if (ResumeActions.complete(p))
				list.add(p);
		list.sort((a, b) -> text(b, "refreshtime").compareTo(text(a, "refreshtime")));
		return list;
	}

	/** The rows for resume lists: display texts. */
	static List<Object> rows(List<Map<String, Object>> resumes) {
		List<Object> list = new ArrayList<>();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		for (Map<String, Object> p : resumes) {
			int born = Backend.toInt(text(p, "birthdate").length() >= 4 ? text(p, "birthdate").substring(0, 4) : "", 0);
			list.add(Backend.map("pid", text(p, "id"), "fullname", text(p, "fullname"), "intention_jobs", text(p, "intention_jobs"),
					"experience", Db.label("experience", text(p, "experience")), "sex", sexCn(p),
					"age", born == 0 ? "" : String.valueOf(year - born), "education", Db.label("education", text(p, "education")),
					"district", text(p, "district_cn"), "specialty", text(p, "specialty")));
		}
		return list;
	}

	/** The ids of those that name a stored resume. */
	static List<String> existing(List<String> ids) {
		List<String> list = new ArrayList<>();
		for (String id : ids)
			if (Db.find("resumes", "id", id) != null && !list.contains(id))
				list.add(id);
		return list;
	}

	/** This company's row of a table for a resume, or null. */
	static Map<String, Object> own(String table, String uid, String resumeId) {
		for (Map<String, Object> row : Db.where(table, "uid", uid))
			if (resumeId.equals(row.get("resume_id")))
				return row;
		return null;
	}

	/** The field that names the company in a table: applications name it as company_uid. */
	static String owner(String table) {
		return "applications".equals(table) ? "company_uid" : "uid";
	}

	/** This company's rows of a table whose resume is still stored, newest first: what its lists show and its centre counts. */
	static List<Map<String, Object>> ofCompany(String table, String uid) {
		List<Map<String, Object>> rows = Db.where(table, owner(table), uid);
		rows.removeIf(row -> Db.find("resumes", "id", row.get("resume_id")) == null);
		return Db.newest(rows);
	}

	/** Deletes this company's rows whose field is one of ids: flag 0 when none given, else 1. */
	static Map<String, Object> delete(String table, String uid, String field, List<String> ids) {
		if (ids.isEmpty())
			return Backend.flag(0);
		Db.table(table).removeIf(row -> uid.equals(row.get(owner(table))) && ids.contains(text(row, field)));
		return Backend.flag(1);
	}
}
