// Stand-in for the AMap SDK's CameraUpdate: a camera move. The map stand-in always fits what it
// draws into its bounds, so a camera move has no effect.
package com.amap.api.maps;

public class CameraUpdate {
    CameraUpdate() {
    }
}
