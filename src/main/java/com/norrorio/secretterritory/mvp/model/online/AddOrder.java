package com.norrorio.secretterritory.mvp.model.online;

/**
 * A created sign-up order. status 1 means it waits for payment; any other value means it is
 * already paid (free goods).
 */
public class AddOrder {

    private String order_sn;
    private int status;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStatus() {
        return status;
    }
}
