// Stand-in for andbase's AbRequestParams (com.ab.http): text parameters (null values are left
// out) and file parameters (which make the request multipart).
package com.ab.http;

import java.io.File;
import java.util.LinkedHashMap;

public class AbRequestParams {

	LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();
	LinkedHashMap<String, File> fileParams = new LinkedHashMap<String, File>();

	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	public void put(String key, File file) {
		if (key != null && file != null) {
			fileParams.put(key, file);
		}
	}
}
