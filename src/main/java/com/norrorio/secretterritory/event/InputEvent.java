package com.norrorio.secretterritory.event;

/**
 * Posted on every text change of an input row: the row position and its current text.
 */
public class InputEvent {
    private int position;
    private String value;

    public InputEvent(int position, String value) {
        this.position = position;
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }
}
