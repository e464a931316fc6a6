// Stand-in for the mdx framework's Frame (com.mdx.framework): init sets up nothing here, as the
// stand-in widgets need no shared state.
package com.mdx.framework;

import android.app.Activity;

public class Frame {

	public static void init(Activity activity) {
	}
}
