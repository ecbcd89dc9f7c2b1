package com.norrorio.secretterritory.mvp.model.user;

/**
 * The logged-in user's profile. sex is 1 for male, 2 for female.
 */
public class UserInfo {

    private String head_pic;
    private String mobile;
    private String nickname;
    private int sex;

    public String getHead_pic() {
        return head_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }
}
