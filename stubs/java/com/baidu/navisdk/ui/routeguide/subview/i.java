// Stand-in for the Baidu navigation SDK's obfuscated view class
// com.baidu.navisdk.ui.routeguide.subview.i with the members LocateClickListener calls; they do
// nothing here.
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;

class i {

	static void access$2700(i owner, Context context) {
	}

	static void access$3200(i owner, Context context) {
	}

	void j() {
	}
}
