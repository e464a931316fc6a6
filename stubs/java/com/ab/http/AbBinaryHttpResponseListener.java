// Stand-in for andbase's AbBinaryHttpResponseListener (com.ab.http): gets the body as bytes.
package com.ab.http;

public class AbBinaryHttpResponseListener extends AbHttpResponseListener {

	public void onSuccess(int statusCode, byte[] content) {
	}
}
