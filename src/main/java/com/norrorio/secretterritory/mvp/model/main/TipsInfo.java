package com.norrorio.secretterritory.mvp.model.main;

/**
 * A single page of text (the disclaimer) or of running tips, which also carries a video URL.
 */
public class TipsInfo {

    private String content;
    private String video;

    public String getContent() {
        return content;
    }

    public String getVideo() {
        return video;
    }
}
