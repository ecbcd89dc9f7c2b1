package com.norrorio.secretterritory.mvp.model.center;

/**
 * Header of the personal centre: avatar, nickname and the user's counters. total_distance is the
 * text of the kilometres run; career counts the runs.
 */
public class PersonalInfo {

    private String head_pic;
    private String nickname;
    private String total_distance;
    private int career;
    private int fans;
    private int follow;
    private int dynamic;

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTotal_distance() {
        return total_distance;
    }

    public int getCareer() {
        return career;
    }

    public int getFans() {
        return fans;
    }

    public int getFollow() {
        return follow;
    }

    public int getDynamic() {
        return dynamic;
    }
}
