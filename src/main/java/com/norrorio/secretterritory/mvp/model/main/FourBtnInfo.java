package com.norrorio.secretterritory.mvp.model.main;

/**
 * One button of the home page grid: a drawable resource id used as its background, a title and a
 * line of content.
 */
public class FourBtnInfo {

    private int thum;
    private String title;
    private String content;

    public FourBtnInfo(int thum, String title, String content) {
        this.thum = thum;
        this.title = title;
        this.content = content;
    }

    public int getThum() {
        return thum;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
