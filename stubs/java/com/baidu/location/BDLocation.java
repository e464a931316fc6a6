// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): one fix (address and
// bd09ll coordinates).
package com.baidu.location;

public class BDLocation {

	private String addrStr;
	private double latitude;
	private double longitude;

	public String getAddrStr() {
		return addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
