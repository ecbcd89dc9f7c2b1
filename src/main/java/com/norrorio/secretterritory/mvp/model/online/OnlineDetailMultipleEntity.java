/*
 * Tags a row of a multi-type list with a public int type. Six constants numbered 0 to 5 name the
 * row kinds, and the constructor does not check that the given type is one of them.
 */
package com.norrorio.secretterritory.mvp.model.online;

public class OnlineDetailMultipleEntity {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_CENTER_RV = 2;
    public static final int TYPE_DETAIL = 3;
    public static final int TYPE_DETAIL_CONTENT = 4;
    public static final int TYPE_HAD_SIGNUP = 5;

    public int type;

    public OnlineDetailMultipleEntity(int type){
        this.type=type;
    }
}
