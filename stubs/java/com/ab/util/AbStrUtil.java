// Stand-in for andbase's AbStrUtil (com.ab.util): string checks.
package com.ab.util;

public class AbStrUtil {

	/** True for null or blank text. */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
