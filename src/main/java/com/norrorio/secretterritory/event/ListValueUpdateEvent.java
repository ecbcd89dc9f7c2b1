package com.norrorio.secretterritory.event;

/**
 * Posted when an option is chosen for a drop-down row: the row position and the option's name
 * and id.
 */
public class ListValueUpdateEvent {
    private int position;
    private String value;
    private int id;

    public ListValueUpdateEvent(int position, String value, int id) {
        this.position = position;
        this.value = value;
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public int getId() {
        return id;
    }
}
