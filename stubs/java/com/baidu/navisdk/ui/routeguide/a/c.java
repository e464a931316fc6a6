// Stand-in for the Baidu navigation SDK's obfuscated class com.baidu.navisdk.ui.routeguide.a.c
// (a controller singleton) with the members LocateClickListener calls; they do nothing here.
package com.baidu.navisdk.ui.routeguide.a;

public class c {

	private static c sInstance = new c();

	public static c a() {
		return sInstance;
	}

	public void k() {
	}

	public void a(int millis) {
	}
}
