/*
 * Computes the great-circle distance in metres between two LatLng points using the haversine
 * formula on a sphere with a radius of 6,371 km.
 */
package com.norrorio.secretterritory.utils;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {

    private static final double EARTH_RADIUS = 6371000;

    /**
     * 两点间的球面距离（米），haversine 公式。
     */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double sinLat = Math.sin((lat2 - lat1) / 2);
        double sinLng = Math.sin(Math.toRadians(end.longitude - start.longitude) / 2);
        double a = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
        // Math.min(1, …) keeps the asin argument in range when rounding pushes sqrt(a) slightly
        // above 1. For example, points one degree of latitude apart on one meridian give
        // 2·6371000·asin(sin 0.5°) ≈ 111195 m.
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}
