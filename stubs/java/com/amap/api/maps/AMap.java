// Stand-in for the AMap SDK's AMap (the map renderer's controller). It keeps the polylines and the
// my-location fix for its MapView to draw, activates the location source while the my-location
// layer is on, and answers a screenshot with a bitmap of the MapView drawn on a Canvas.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** status 1: the bitmap holds everything drawn so far. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView mapView;
    final List<PolylineOptions> polylines = new ArrayList<>();
    Location myLocation;
    MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationActive;

    private final LocationSource.OnLocationChangedListener onLocationChanged = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            mapView.invalidate();
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !myLocationActive && locationSource != null) {
            myLocationActive = true;
            locationSource.activate(onLocationChanged);
        } else if (!enabled && myLocationActive) {
            myLocationActive = false;
            locationSource.deactivate();
        }
    }

    /** Locate, follow or rotate: the stand-in only shows the dot, so all types look alike. */
    public void setMyLocationType(int type) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        mapView.invalidate();
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        mapView.invalidate();
    }

    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mapView.getWidth() == 0 || mapView.getHeight() == 0) {
                    // a map never shown has no size yet: draw it at the screen's
                    DisplayMetrics screen = mapView.getResources().getDisplayMetrics();
                    mapView.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
                    mapView.layout(0, 0, screen.widthPixels, screen.heightPixels);
                }
                Bitmap bitmap = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
                mapView.draw(new Canvas(bitmap));
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }
}
