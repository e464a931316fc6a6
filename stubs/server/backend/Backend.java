/*
 * Stand-in for the app's backend server, which cannot be had here: a small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver) that answers /mobile/index.php, user.php, personal.php
 * and company.php by the form field `act`, from in-memory tables (Db) and the data file.
 * Run on its own: java -Dbackend.port=8080 backend.Backend (see README).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

	public interface Action {
		Object run(Req r) throws Exception;
	}

	/** A reply that is a page, served as text/html. */
	public static class Html {
		final String text;

		public Html(String text) {
			this.text = text;
		}
	}

	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	static final Map<String, Action> ACTIONS = new HashMap<>();
	static final Map<String, Action> PATHS = new HashMap<>();
	static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
	static HttpServer server;
	static String base = "http://127.0.0.1:8080";

	static {
		on("index.php", "get_app_version", r -> {
			Map<String, Object> v = new LinkedHashMap<>(Db.dataMap("app_version"));
			String url = (String) v.get("url");
			if (url != null && url.startsWith("/"))
				v.put("url", url(url));
			return v;
		});
		onPath("/mobile/app.apk", r -> "stand-in update package".getBytes(StandardCharsets.UTF_8));
		AccountActions.register();
		ListActions.register();
		JobActions.register();
		ResumeActions.register();
		PersonalActions.register();
		CompanyActions.register();
		TalentActions.register();
	}

	/** Registers an action: php is index.php, user.php, personal.php or company.php. */
	public static void on(String php, String act, Action a) {
		ACTIONS.put("/mobile/" + php + "?" + act, a);
	}

	/** Registers a whole path, whatever its act (a page or a file). */
	public static void onPath(String path, Action a) {
		PATHS.put(path, a);
	}

	public static Map<String, Object> flag(int n) {
		return map("flag", n);
	}

	public static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** The page of all that r's page (1-based) and size name; all of it when size is absent. */
	public static <T> List<T> page(List<T> all, Req r) {
		int size = toInt(r.get("size"), all.size());
		int page = Math.max(1, toInt(r.get("page"), 1));
		int from = Math.min(all.size(), (page - 1) * size);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	static int toInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The absolute URL of a path on this server. */
	public static String url(String path) {
		return base + path;
	}

	/** Keeps bytes and returns the absolute URL that serves them. */
	public static String storeFile(byte[] data, String ext) {
		String path = "/uploads/" + Db.newId() + "." + ext;
		FILES.put(path, data);
		return url(path);
	}

	/** Starts the server once; returns its base URL. */
	public static synchronized String start(int port) throws IOException {
		if (server != null)
			return base;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", Backend::handle);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		Db.reset();
		return base;
	}

	public static void main(String[] args) throws IOException {
		String url = start(Integer.getInteger("backend.port", 8080));
		System.out.println("backend stand-in listening on " + url);
	}

	static void handle(HttpExchange ex) throws IOException {
		int code = HttpURLConnection.HTTP_OK;
		String type = "application/json; charset=utf-8";
		byte[] out;
		try {
			String path = ex.getRequestURI().getPath();
			Req r = Req.parse(ex);
			Action a = PATHS.get(path);
			if (a == null)
				a = ACTIONS.get(path + "?" + r.get("act"));
			Object res = null;
			if (FILES.containsKey(path))
				res = FILES.get(path);
			else if (a != null)
				synchronized (Db.class) {
					res = a.run(r);
				}
			if (res == null) {
				code = HttpURLConnection.HTTP_NOT_FOUND;
				res = "no such action: " + path + " act=" + r.get("act");
				type = "text/plain; charset=utf-8";
			} else if (res instanceof byte[]) {
				type = "application/octet-stream";
			} else if (res instanceof Html) {
				type = "text/html; charset=utf-8";
				res = ((Html) res).text;
			} else if (res instanceof String) {
				type = "text/plain; charset=utf-8";
			}
			out = res instanceof byte[] ? (byte[]) res
					: (res instanceof String ? (String) res : GSON.toJson(res)).getBytes(StandardCharsets.UTF_8);
			System.out.println(path + " " + r.get("act") + " -> " + code);
		} catch (Exception e) {
			e.printStackTrace();
			code = HttpURLConnection.HTTP_INTERNAL_ERROR;
			type = "text/plain; charset=utf-8";
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
