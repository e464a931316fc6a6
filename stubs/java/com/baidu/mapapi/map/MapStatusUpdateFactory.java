// Stand-in for the Baidu map SDK (a map renderer, not served by any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
	public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new MapStatusUpdate(new MapStatus(latLng, zoom));
	}
}
