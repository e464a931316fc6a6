/*
 * Starts Baidu location tracking when the application is created and keeps the latest address,
 * latitude and longitude in fields read through getters. onCreate registers the listener,
 * configures GPS, high accuracy, bd09ll coordinates, a 2000 ms scan interval, address lookup and
 * device direction, then starts the client. The listener keeps the first fix that carries an
 * address string and stops the client.
 */
package com.solritec.util;

import android.util.Log;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class DemoApplication extends FrontiaApplication {

	/**
	 * Stays "" until a fix with an address arrives.
	 */
	private String ADDRESS="";
	/**
	 * Lat and Lng are public strings built from the doubles, so a latitude of 39.9 is stored as
	 * "39.9".
	 */
	public String Lat="";

	public  String Lng="";
    private LocationClient mLocClient;
    /**
     * Only its getter and setter touch it; the listener never reads or changes it.
     */
    boolean isFirstLoc = true;
    public MyLocationListenner myListener = new MyLocationListenner();
    @Override
    public void onCreate() {
        super.onCreate();
       
        mLocClient=new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式  高精度
        option.setCoorType("bd09ll");     //设置坐标类型
        option.setScanSpan(2000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
	 * 监听函数，收到位置时截取到“区”为止的地址并记录经纬度，输出到日志后停止定位
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null || location.getAddrStr() == null)
				return;
			// Keeps the address up to and including the first 区: "A市B区C路" becomes "A市B区", since
			// the end index is the position of 区 plus 1. An address without 区 is kept whole.
			if (location.getAddrStr().indexOf("区")!=-1) {
				ADDRESS=location.getAddrStr().substring(0,location.getAddrStr().indexOf("区")+1);
			} else {
				ADDRESS = location.getAddrStr();
			}
			
            Lat=location.getLatitude()+"";
            Lng=location.getLongitude()+"";

            
            
             // The shortened address is used as the log tag as well as in the message.
             Log.d(ADDRESS, ADDRESS+Lat+Lng);
             // Stopping here ends updates after the first usable fix; a null location or address
             // returned earlier and leaves the client running.
             mLocClient.stop();

		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
    public boolean isFirstLoc() {
		return isFirstLoc;
	}

	public void setFirstLoc(boolean isFirstLoc) {
		this.isFirstLoc = isFirstLoc;
	}

	public LocationClient getmLocClient() {
		return mLocClient;
	}

	public void setmLocClient(LocationClient mLocClient) {
		this.mLocClient = mLocClient;
	}

	public MyLocationListenner getMyListener() {
		return myListener;
	}

	public void setMyListener(MyLocationListenner myListener) {
		this.myListener = myListener;
	}

	public String getLat() {
		return Lat;
	}

	public void setLat(String lat) {
		Lat = lat;
	}

	public String getLng() {
		return Lng;
	}

	public void setLng(String lng) {
		Lng = lng;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String address) {
		ADDRESS = address;
	}
	 
}
