// Stand-in for andbase's AbStringHttpResponseListener (com.ab.http): gets the body as UTF-8 text.
package com.ab.http;

public class AbStringHttpResponseListener extends AbHttpResponseListener {

	public void onSuccess(int statusCode, String content) {
	}
}
