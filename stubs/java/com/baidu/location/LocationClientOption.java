// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location): the settings
// DemoApplication gives the LocationClient; the stand-in client has no use for them.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setIsNeedAddress(boolean needAddress) {
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
	}
}
