/*
 * Read-only holder for one news article's title, creation-time text, image and body. It has no
 * constructor or setters, so its fields are filled from outside and stay null until then.
 */
package com.norrorio.secretterritory.mvp.model.main;

/**
 * One news article. content is HTML.
 */
public class InformationDetailInfo {

    private String title;
    private String create_time;
    private String img;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }
}
