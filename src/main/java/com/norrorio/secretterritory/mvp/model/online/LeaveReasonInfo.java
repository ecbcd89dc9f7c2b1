/*
 * Plain holder pairing an integer leave_reason_id with a content string. Each field has a getter
 * and a setter, with no checks, so content stays null until it is set.
 */
package com.norrorio.secretterritory.mvp.model.online;

public class LeaveReasonInfo {

    private int leave_reason_id;
    private String content;

    public int getLeave_reason_id() {
        return leave_reason_id;
    }

    public void setLeave_reason_id(int leave_reason_id) {
        this.leave_reason_id = leave_reason_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
