/*
 * Event carrying one boolean flag, which is set in the constructor and can be read or replaced
 * through its accessors.
 */
package com.norrorio.secretterritory.event;

/**
 * 看是否已经认证的事件
 */
public class IfVerifyEvent {
    private boolean ifVerify;

    public IfVerifyEvent(boolean ifVerify) {
        this.ifVerify = ifVerify;
    }

    public boolean isIfVerify() {
        return ifVerify;
    }

    public void setIfVerify(boolean ifVerify) {
        this.ifVerify = ifVerify;
    }
}
