package com.norrorio.secretterritory.mvp.model.main;

/**
 * One home page banner: the URL of its image.
 */
public class MainBannerInfo {

    private String banner_img;

    public String getBanner_img() {
        return banner_img;
    }
}
