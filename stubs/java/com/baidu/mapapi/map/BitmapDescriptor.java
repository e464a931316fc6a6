// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): a marker picture.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	final int resId;

	BitmapDescriptor(int resId) {
		this.resId = resId;
	}
}
