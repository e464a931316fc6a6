// Stand-in for Baidu Frontia's FrontiaSocialShare (com.baidu.frontia.api): with no share service
// here, show() hands the content to Android's share chooser (ACTION_SEND, plain text) and then
// reports onSuccess.
package com.baidu.frontia.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class FrontiaSocialShare {

	public enum FrontiaTheme {
		DARK
	}

	private Context mContext;

	public void setContext(Context context) {
		mContext = context;
	}

	public void setClientId(String mediaType, String clientId) {
	}

	public void show(View parent, FrontiaSocialShareContent content, FrontiaTheme theme,
			FrontiaSocialShareListener listener) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
		send.putExtra(Intent.EXTRA_TEXT, content.getContent());
		mContext.startActivity(Intent.createChooser(send, content.getTitle()));
		listener.onSuccess();
	}
}
