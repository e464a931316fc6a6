// Stand-in for Baidu Frontia's entry point (com.baidu.frontia): sign-in and social share, served
// by the stand-ins in com.baidu.frontia.api (the Frontia service itself is gone).
package com.baidu.frontia;

import android.content.Context;

import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;

public class Frontia {

	private static FrontiaUser sCurrentAccount;

	public static boolean init(Context context, String apiKey) {
		return true;
	}

	public static FrontiaAuthorization getAuthorization() {
		return new FrontiaAuthorization();
	}

	public static void setCurrentAccount(FrontiaUser user) {
		sCurrentAccount = user;
	}

	public static FrontiaSocialShare getSocialShare() {
		return new FrontiaSocialShare();
	}
}
