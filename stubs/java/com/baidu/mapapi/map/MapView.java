// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): a plain view that
// draws the map's centre and its markers as points and text instead of map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onDestroy() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xee, 0xee, 0xe0));
		MapStatus s = map.getMapStatus();
		if (s == null)
			return;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		paint.setColor(Color.RED);
		for (MarkerOptions m : map.markers) {
			// 0.001 degree to 10 px at zoom 15, doubling per zoom level
			double k = 10000 * Math.pow(2, s.zoom - 15);
			canvas.drawCircle(cx + (float) ((m.position.longitude - s.target.longitude) * k),
					cy - (float) ((m.position.latitude - s.target.latitude) * k), 12, paint);
		}
		paint.setColor(Color.BLACK);
		paint.setTextSize(28);
		canvas.drawText(s.target.longitude + ", " + s.target.latitude, 10, getHeight() - 20, paint);
	}
}
