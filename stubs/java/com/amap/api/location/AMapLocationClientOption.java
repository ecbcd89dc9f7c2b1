// Stand-in for the AMap location SDK's AMapLocationClientOption: how to locate. The only mode
// here is high accuracy, which the client serves from the GPS provider.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
