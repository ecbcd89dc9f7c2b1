/*
 * Mutable event that holds a display flag and two string identifiers. All three are set by the
 * constructor and exposed through getters and setters. No value is checked, so null ids pass
 * straight through to listeners.
 */
package com.norrorio.secretterritory.event;

/**
 * 开始跑步的事件
 */
public class StartRunEvent {

    private boolean showThreeBtn;
    private String match_id;
    private String match_order_id;

    /**
     * The arguments go flag, match id, then order id. Both ids are Strings, so swapping them still
     * compiles and only shows up as wrong data.
     */
    public StartRunEvent(boolean showThreeBtn, String match_id, String match_order_id) {
        this.showThreeBtn = showThreeBtn;
        this.match_id = match_id;
        this.match_order_id = match_order_id;
    }

    public String getMatch_order_id() {
        return match_order_id;
    }

    public void setMatch_order_id(String match_order_id) {
        this.match_order_id = match_order_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public boolean isShowThreeBtn() {
        return showThreeBtn;
    }

    public void setShowThreeBtn(boolean showThreeBtn) {
        this.showThreeBtn = showThreeBtn;
    }

}
