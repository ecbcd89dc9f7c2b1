package com.norrorio.secretterritory.mvp.model.online;

/**
 * The runner's name, phone and address for an order. type 1 means they are filled in; any other
 * value means the personal information is still missing.
 */
public class OrderAddressInfo {

    private String realname;
    private String mobile;
    private String address;
    private int type;

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }
}
