/* Part of the backend stand-in (see Backend.java): the parameters of one request, from the query
 * string and from a urlencoded or multipart form body. */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {
	final Map<String, String> params = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();

	/** The value, "" when absent. */
	public String get(String name) {
		String v = params.get(name);
		return v == null ? "" : v;
	}

	/** A multipart file part's bytes, or null. */
	public byte[] file(String name) {
		return files.get(name);
	}

	/** The items of a comma list, empties dropped. */
	public List<String> ids(String name) {
		List<String> ids = new ArrayList<>();
		for (String s : get(name).split("[,，]"))
			if (!s.trim().isEmpty())
				ids.add(s.trim());
		return ids;
	}

	static Req parse(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.form(ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data"))
			r.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
		else
			r.form(new String(body, StandardCharsets.UTF_8));
		return r;
	}

	void form(String text) {
		if (text == null || text.isEmpty())
			return;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	void multipart(byte[] body, String boundary) {
		byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, sep, 0);
		while (at >= 0) {
			int start = at + sep.length + 2;
			int next = indexOf(body, sep, start);
			if (next < 0 || start >= body.length)
				break;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			data.write(body, headEnd + 4, next - 2 - (headEnd + 4));
			String name = attr(head, "name");
			if (name != null) {
				if (attr(head, "filename") != null)
					files.put(name, data.toByteArray());
				else
					params.put(name, new String(data.toByteArray(), StandardCharsets.UTF_8));
			}
			at = next;
		}
	}

	static String attr(String head, String key) {
		int i = head.indexOf(" " + key + "=\"");
		if (i < 0)
			i = head.indexOf(";" + key + "=\"");
		if (i < 0)
			return null;
		int s = i + key.length() + 3;
		return head.substring(s, head.indexOf('"', s));
	}

	static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++)
				if (a[i + j] != b[j])
					continue outer;
			return i;
		}
		return -1;
	}
}
