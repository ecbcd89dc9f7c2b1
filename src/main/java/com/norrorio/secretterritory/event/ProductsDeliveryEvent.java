/*
 * Event wrapping one PeripheralProductInfo given to the constructor. It stores the value as
 * passed, null included, and the setter can replace it.
 */
package com.norrorio.secretterritory.event;

import com.norrorio.secretterritory.mvp.model.online.PeripheralProductInfo;

public class ProductsDeliveryEvent {
    PeripheralProductInfo info;

    public ProductsDeliveryEvent(PeripheralProductInfo info) {
        this.info = info;
    }

    public PeripheralProductInfo getInfo() {
        return info;
    }

    public void setInfo(PeripheralProductInfo info) {
        this.info = info;
    }
}
