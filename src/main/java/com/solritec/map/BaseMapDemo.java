/*
 * Opens a map centred on one point read from the Intent and marks it with a star icon; the header
 * offers only going back.
 */
package com.solritec.map;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solritec.R;
import com.solritec.view.Headlayout;

/**
 * 公司位置: shows the point given by the extras "x" (longitude) and "y" (latitude) on the map.
 */
public class BaseMapDemo extends Activity {
	private MapView mMapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_basemap);
		Headlayout mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("公司位置");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();

		// LatLng takes latitude first, so "y" is read as latitude and "x" as longitude: y "31.2"
		// and x "121.5" give LatLng(31.2, 121.5). An absent extra or non-numeric text makes
		// parseDouble throw before the map is set up.
		LatLng point = new LatLng(Double.parseDouble(getIntent()
				.getStringExtra("y")), Double.parseDouble(getIntent()
				.getStringExtra("x")));
		mMapView = (MapView) findViewById(R.id.bmapView);
		BaiduMap mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16));
		mBaiduMap.addOverlay(new MarkerOptions().position(point).icon(
				BitmapDescriptorFactory
						.fromResource(android.R.drawable.star_on)));
	}

	@Override
	protected void onDestroy() {
		// The MapView is destroyed before super.onDestroy, so the map is released together with
		// the activity.
		mMapView.onDestroy();
		super.onDestroy();
	}
}
