// Stand-in for the AMap SDK's CameraUpdateFactory: makes camera moves (see CameraUpdate).
package com.amap.api.maps;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate();
    }
}
