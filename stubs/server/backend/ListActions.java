/* Part of the backend stand-in (see Backend.java): index.php's read-only lists from the data file
 * (districts, industries, job categories, the code lists, news, trainings, job fairs and their
 * detail pages), brand/recommended companies, and the feedback table. */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListActions {
	static void register() {
		Backend.on("index.php", "get_district_list", r -> Backend.map("district_list", level("district", r.get("parent_id"))));
		Backend.on("index.php", "get_intention_jobs_list", r -> Backend.map("intension_list", level("jobs_category", r.get("parent_id"))));
		codes("get_trade_list", "trade", "trade");
		codes("get_education_list", "education", "education");
		codes("get_experience_list", "experience", "experience");
		codes("get_nature_list", "nature", "nature");
		codes("get_company_type_list", "company_type_list", "company_type");
		codes("get_wage_list", "wage_list", "wage");
		codes("get_scale_list", "scale_list", "scale");

		Backend.on("index.php", "get_train_list", r -> Backend.map("train_list", Backend.page(titles("train"), r)));
		Backend.on("index.php", "get_news_list", r -> Backend.map("news_list", Backend.page(titles("news"), r)));
		Backend.on("index.php", "get_jobfair_list", r -> Backend.map("jobfair_list", titles("jobfair")));
		Backend.on("index.php", "train_show", r -> show("train", r.get("train_id")));
		Backend.on("index.php", "news_show", r -> show("news", r.get("news_id")));
		Backend.on("index.php", "jobfair_show", r -> show("jobfair", r.get("jobfair_id")));

		Backend.on("index.php", "brand_company", r -> Backend.map("company", companies("brand", "id")));
		Backend.on("index.php", "recommend_company", r -> Backend.map("company", companies("recommend", "company_id")));

		Backend.on("index.php", "feedback_add", r -> {
			String uid = r.get("uid");
			if (uid.isEmpty() || Db.find("users", "uid", uid) == null)
				return Backend.flag(-1);
			if (Db.where("feedback", "uid", uid).size() >= 5)
				return Backend.flag(-2);
			Db.insert("feedback", Backend.map("uid", uid, "feedback", r.get("feedback")));
			return Backend.flag(1);
		});
		Backend.on("index.php", "get_feedback_list", r -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> row : Db.where("feedback", "uid", r.get("uid")))
				list.add(Backend.map("id", row.get("id"), "feedback", row.get("feedback")));
			return Backend.map("feedback", list);
		});
		Backend.on("index.php", "feedback_del", r -> {
			Map<String, Object> row = Db.find("feedback", "id", r.get("id"));
			if (row == null || r.get("uid").isEmpty() || !r.get("uid").equals(row.get("uid")))
				return Backend.flag(0);
			Db.table("feedback").remove(row);
			return Backend.flag(1);
		});
	}

	/** A list of {c_id, c_name} from the data file under the reply key. */
	static void codes(String act, final String replyKey, final String dataKey) {
		Backend.on("index.php", act, r -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> item : Db.data(dataKey))
				list.add(Backend.map("c_id", item.get("c_id"), "c_name", item.get("c_name")));
			return Backend.map(replyKey, list);
		});
	}

	/** The top level ("" or "0") or the children of one entry, as {id, categoryname}. */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> level(String dataKey, String parent) {
		List<Map<String, Object>> items = Db.data(dataKey);
		if (!parent.isEmpty() && !parent.equals("0")) {
			Map<String, Object> p = null;
			for (Map<String, Object> item : items)
				if (parent.equals(item.get("id")))
					p = item;
			items = p != null && p.get("children") instanceof List ? (List<Map<String, Object>>) p.get("children")
					: new ArrayList<Map<String, Object>>();
		}
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> item : items)
			list.add(Backend.map("id", item.get("id"), "categoryname", item.get("categoryname")));
		return list;
	}

	static List<Map<String, Object>> titles(String dataKey) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> item : Db.data(dataKey))
			list.add(Backend.map("id", item.get("id"), "title", item.get("title")));
		return list;
	}

	static Backend.Html show(String dataKey, String id) {
		for (Map<String, Object> item : Db.data(dataKey))
			if (id.equals(item.get("id")))
				return new Backend.Html("<html><head><meta charset=\"utf-8\"><title>" + item.get("title")
						+ "</title></head><body><h3>" + item.get("title") + "</h3><p>" + item.get("addtime") + "</p><div>"
						+ item.get("content") + "</div></body></html>");
		return new Backend.Html("<html><head><meta charset=\"utf-8\"></head><body>信息不存在</body></html>");
	}

	/** Companies whose flag field is "1", with their uid under idKey. */
	static List<Map<String, Object>> companies(String flagField, String idKey) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> c : Db.where("companies", flagField, "1"))
			list.add(Backend.map(idKey, c.get("uid"), "companyname", c.get("companyname")));
		return list;
	}
}
