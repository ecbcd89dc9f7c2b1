package com.norrorio.secretterritory.event;

/**
 * Posted sticky just before a WeChat payment is sent, telling which kind of order is being paid
 * (FinishInfoActivityPresenter posts 1). WXPayEntryActivity reads and removes it with the result.
 */
public class OrderTypeEvent {
    private final int type;

    public OrderTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
