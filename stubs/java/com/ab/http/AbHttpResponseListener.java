// Stand-in for andbase's AbHttpResponseListener (com.ab.http): the callbacks AbHttpClient calls on
// the main thread, in the order onStart, onSuccess (in a subclass) or onFailure, onFinish. They are
// concrete so that subclasses can call super.
package com.ab.http;

public class AbHttpResponseListener {

	public void onStart() {
	}

	public void onFailure(int statusCode, String content, Throwable error) {
	}

	public void onFinish() {
	}
}
