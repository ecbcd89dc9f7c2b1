package com.norrorio.secretterritory.mvp.model.user;

/**
 * One region (province, city or district) with its id, which is the parent id of the next level.
 */
public class AddressInfo {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
