// Stand-in for andbase's AbFileHttpResponseListener (com.ab.http): the body is written to a file.
package com.ab.http;

import java.io.File;

public class AbFileHttpResponseListener extends AbHttpResponseListener {

	private File mFile;

	public AbFileHttpResponseListener(File file) {
		this.mFile = file;
	}

	public File getFile() {
		return mFile;
	}

	public void onSuccess(int statusCode, File file) {
	}
}
