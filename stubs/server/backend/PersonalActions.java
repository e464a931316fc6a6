/* Part of the backend stand-in (see Backend.java): the personal centre. The profile counters, the
 * avatar upload, and the person's applications, favourite jobs, interview invitations received and
 * downloads of their resumes. */
package backend;

import static backend.Db.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalActions {
	static void register() {
		Backend.on("personal.php", "user_profile", r -> {
			String uid = r.get("uid");
			Map<String, Object> u = Db.find("users", "uid", uid);
			return Backend.map("avatars", u == null ? "" : text(u, "avatars"),
					"count_resume", String.valueOf(Db.where("resumes", "uid", uid).size()),
					"jobs_down", String.valueOf(ofMyResumes("downloads", uid).size()),
					"count_interview", String.valueOf(ofMyResumes("interviews", uid).size()),
					"jobs_apply", String.valueOf(Db.where("applications", "uid", uid).size()),
					"jobs_interest", String.valueOf(Db.where("favorites", "uid", uid).size()));
		});
		Backend.on("personal.php", "avatars_save", r -> {
			Map<String, Object> u = Db.find("users", "uid", r.get("uid"));
			byte[] data = r.file("avatars");
			if (u == null || data == null || data.length == 0)
				return Backend.flag(0);
			u.put("avatars", Backend.storeFile(data, "jpg"));
			return Backend.flag(1);
		});

		Backend.on("personal.php", "apply_jobs", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> a : Backend.page(Db.newest(Db.where("applications", "uid", r.get("uid"))), r)) {
				Map<String, Object> j = row("jobs", "id", a.get("jobs_id"));
				list.add(Backend.map("did", text(a, "id"), "company_name", text(row("companies", "uid", a.get("company_uid")), "companyname"),
						"jobs_name", text(j, "jobs_name"), "resume_name", text(row("resumes", "id", a.get("resume_id")), "title"),
						"personal_look", "2".equals(a.get("personal_look")) ? "已查看" : "未查看", "notes", text(a, "notes"),
						"company_uid", text(a, "company_uid")));
			}
			return Backend.map("apply_jobs", list);
		});
		Backend.on("personal.php", "del_apply", r -> delete("applications", r));

		Backend.on("personal.php", "favorites", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> f : Backend.page(Db.newest(Db.where("favorites", "uid", r.get("uid"))), r)) {
				Map<String, Object> j = row("jobs", "id", f.get("jobs_id"));
				list.add(Backend.map("did", text(f, "id"), "jobs_id", text(f, "jobs_id"), "jobs_name", text(j, "jobs_name"),
						"companyname", text(row("companies", "uid", j.get("uid")), "companyname"), "company_uid", text(j, "uid"),
						"addtime", text(f, "addtime")));
			}
			return Backend.map("favorites", list);
		});
		Backend.on("personal.php", "del_favorites", r -> delete("favorites", r));

		Backend.on("personal.php", "interview", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> i : Backend.page(Db.newest(ofMyResumes("interviews", r.get("uid"))), r)) {
				i.put("personal_look", "2");
				list.add(Backend.map("company_name", text(row("companies", "uid", i.get("uid")), "companyname"),
						"resume_name", text(row("resumes", "id", i.get("resume_id")), "title"), "notes", text(i, "notes"),
						"company_uid", text(i, "uid")));
			}
			return Backend.map("interview", list);
		});
		Backend.on("personal.php", "resume_down", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> d : Backend.page(Db.newest(ofMyResumes("downloads", r.get("uid"))), r))
				list.add(Backend.map("company_name", text(row("companies", "uid", d.get("uid")), "companyname"),
						"resume_name", text(row("resumes", "id", d.get("resume_id")), "title"),
						"down_addtime", text(d, "addtime"), "company_uid", text(d, "uid")));
			return Backend.map("resume_down", list);
		});
	}

	/** The rows of a company table (downloads, interviews) that name one of this person's resumes. */
	static List<Map<String, Object>> ofMyResumes(String table, String uid) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> p : Db.where("resumes", "uid", uid))
			list.addAll(Db.where(table, "resume_id", p.get("id")));
		return list;
	}

	/** Deletes the person's rows whose id is in did: flag 0 when none given, else 1. */
	static Map<String, Object> delete(String table, Req r) {
		List<String> ids = r.ids("did");
		if (ids.isEmpty())
			return Backend.flag(0);
		Db.table(table).removeIf(row -> r.get("uid").equals(row.get("uid")) && ids.contains(text(row, "id")));
		return Backend.flag(1);
	}

	/** The first row of a table whose field has the value, or an empty row. */
	static Map<String, Object> row(String table, String field, Object value) {
		Map<String, Object> m = Db.find(table, field, value);
		return m == null ? Backend.map() : m;
	}
}
