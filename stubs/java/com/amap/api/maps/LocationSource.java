// Stand-in for the AMap SDK's LocationSource: what feeds the map its my-location fixes. The map
// activates it when the my-location layer is enabled and deactivates it when that ends.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
