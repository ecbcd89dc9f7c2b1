/*
 * Tags one home-list row by view type. The four constants, 0 to 3, are the values returned by the
 * four providers' viewType().
 */
package com.norrorio.secretterritory.mvp.model.main;

public class HomeMultipleEntity {
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_BUTTON = 1;
    public static final int TYPE_MATCH = 2;
    public static final int TYPE_NEWS = 3;
    public int type;

    public HomeMultipleEntity(int type){
        this.type=type;
    }
}
