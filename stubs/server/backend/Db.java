/* Part of the backend stand-in (see Backend.java): its in-memory tables, each a list of rows
 * (maps of String values), and the data file stubs/server/data.json that holds what the app only
 * reads (lists, news, trainings, job fairs, the latest version) and the seeded rows. */
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Db {
	static final Map<String, List<Map<String, Object>>> TABLES = new LinkedHashMap<>();
	static Map<String, Object> data = new LinkedHashMap<>();
	static int seq = 1000;

	public static synchronized List<Map<String, Object>> table(String name) {
		return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
	}

	public static synchronized Map<String, Object> find(String table, String field, Object value) {
		for (Map<String, Object> row : table(table))
			if (String.valueOf(value).equals(String.valueOf(row.get(field))))
				return row;
		return null;
	}

	public static synchronized List<Map<String, Object>> where(String table, String field, Object value) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> row : table(table))
			if (String.valueOf(value).equals(String.valueOf(row.get(field))))
				rows.add(row);
		return rows;
	}

	/** Adds the row, giving it a fresh id when it has none. */
	public static synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
		if (row.get("id") == null || "".equals(row.get("id")))
			row.put("id", newId());
		table(table).add(row);
		return row;
	}

	public static synchronized String newId() {
		return String.valueOf(++seq);
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The data file's list under key (an empty list when there is none). */
	@SuppressWarnings("unchecked")
	public static synchronized List<Map<String, Object>> data(String key) {
		Object v = data.get(key);
		return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
	}

	@SuppressWarnings("unchecked")
	public static synchronized Map<String, Object> dataMap(String key) {
		return (Map<String, Object>) data.get(key);
	}

	/** The name that a list of the data file gives a code (searching children too), "" if none. */
	public static synchronized String label(String listKey, String code) {
		String s = label(data(listKey), code);
		return s == null ? "" : s;
	}

	@SuppressWarnings("unchecked")
	static String label(List<Map<String, Object>> items, String code) {
		for (Map<String, Object> item : items) {
			Object id = item.containsKey("c_id") ? item.get("c_id") : item.get("id");
			if (String.valueOf(id).equals(code))
				return String.valueOf(item.containsKey("c_name") ? item.get("c_name") : item.get("categoryname"));
			Object children = item.get("children");
			if (children instanceof List) {
				String s = label((List<Map<String, Object>>) children, code);
				if (s != null)
					return s;
			}
		}
		return null;
	}

	/** The id of the item of a data list whose children hold code, or none when no item does. */
	@SuppressWarnings("unchecked")
	public static synchronized String parent(String listKey, String code, String none) {
		for (Map<String, Object> item : data(listKey))
			if (item.get("children") instanceof List)
				for (Map<String, Object> c : (List<Map<String, Object>>) item.get("children"))
					if (code.equals(String.valueOf(c.get("id"))))
						return String.valueOf(item.get("id"));
		return none;
	}

	/** A row's field as text, "" when the row or the field is missing. */
	public static String text(Map<String, Object> row, String field) {
		return row == null || row.get(field) == null ? "" : String.valueOf(row.get(field));
	}

	/** The rows, newest addtime first. */
	public static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
		rows.sort((a, b) -> text(b, "addtime").compareTo(text(a, "addtime")));
		return rows;
	}

	/** Empties every table, reads the data file anew and adds its seeded rows (keys seed_TABLE). */
	public static synchronized void reset() {
		TABLES.clear();
		seq = 1000;
		try {
			String file = System.getProperty("backend.data", "stubs/server/data.json");
			String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
			data = Backend.GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {
			}.getType());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		for (String key : data.keySet())
			if (key.startsWith("seed_"))
				for (Map<String, Object> row : data(key))
					table(key.substring(5)).add(new LinkedHashMap<>(row));
	}
}
