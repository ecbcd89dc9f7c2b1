/*
 * Tags a list entry with one of nine row kinds; the constants run 0 through 8, each an offset from
 * TYPE_TEXT, and the constructor stores any int without checking it against them.
 */
package com.norrorio.secretterritory.mvp.model.user;

public class PersonalMultipleEntity {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_INPUT = TYPE_TEXT + 1;
    public static final int TYPE_DROP = TYPE_TEXT + 2;
    public static final int TYPE_IMAGE_UPLOAD = TYPE_TEXT + 3;
    public static final int TYPE_TIME_SELECT = TYPE_TEXT + 4;
    public static final int TYPE_CITY_SELECT = TYPE_TEXT + 5;
    public static final int TYPE_SUBMIT_BUTTON = TYPE_TEXT + 6;
    public static final int TYPE_ID = TYPE_TEXT + 7;
    public static final int TYPE_IMAGE_UPLOAD_LIST = TYPE_TEXT + 8;


    public int type;

    public PersonalMultipleEntity(int type) {
        this.type = type;
    }
}
