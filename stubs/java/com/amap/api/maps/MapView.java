// Stand-in for the AMap SDK's MapView (a map renderer): a plain view that draws the polylines and
// the my-location dot of its AMap, scaled to fit its bounds, on a light background. Turning off
// the my-location layer on onDestroy deactivates the location source.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

/**
 * Draws on a plain View instead of AMap's map tiles: no base map, just the polylines and the
 * location dot, fitted into the view inside a 24dp margin, so camera moves and every lifecycle
 * forward except onDestroy do nothing.
 */
public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#EEF1E6"));
        boolean showDot = map.myLocation != null
                && (map.myLocationStyle == null || map.myLocationStyle.isMyLocationShowing());
        // bounds of everything drawn, in degrees
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (PolylineOptions line : map.polylines) {
            for (LatLng p : line.getPoints()) {
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLng = Math.min(minLng, p.longitude);
                maxLng = Math.max(maxLng, p.longitude);
            }
        }
        if (showDot) {
            minLat = Math.min(minLat, map.myLocation.getLatitude());
            maxLat = Math.max(maxLat, map.myLocation.getLatitude());
            minLng = Math.min(minLng, map.myLocation.getLongitude());
            maxLng = Math.max(maxLng, map.myLocation.getLongitude());
        }
        if (minLat > maxLat) {
            return;
        }
        float margin = 24 * getResources().getDisplayMetrics().density;
        // The 1e-5 degree floor keeps the scale finite when all points coincide, as with a lone
        // location dot.
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-5);
        double scale = Math.min(getWidth() - 2 * margin, getHeight() - 2 * margin) / span;
        double centerLat = (minLat + maxLat) / 2, centerLng = (minLng + maxLng) / 2;
        paint.setStyle(Paint.Style.STROKE);
        for (PolylineOptions line : map.polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            LatLng last = null;
            for (LatLng p : line.getPoints()) {
                if (last != null) {
                    canvas.drawLine(x(last.longitude, centerLng, scale), y(last.latitude, centerLat, scale),
                            x(p.longitude, centerLng, scale), y(p.latitude, centerLat, scale), paint);
                }
                last = p;
            }
        }
        if (showDot) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#1E88E5"));
            canvas.drawCircle(x(map.myLocation.getLongitude(), centerLng, scale),
                    y(map.myLocation.getLatitude(), centerLat, scale), 8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    private float x(double longitude, double centerLng, double scale) {
        return (float) (getWidth() / 2.0 + (longitude - centerLng) * scale);
    }

    private float y(double latitude, double centerLat, double scale) {
        return (float) (getHeight() / 2.0 - (latitude - centerLat) * scale);
    }
}
