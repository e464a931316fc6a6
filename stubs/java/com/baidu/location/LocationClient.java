// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location): this machine has no
// location device, so start() gets no fix and the listener is never called.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
	}

	public void stop() {
	}
}
