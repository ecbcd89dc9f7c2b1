package com.norrorio.secretterritory.event;

/**
 * Posted when a date row of the personal info list is tapped; carries that row's position.
 */
public class DateEvent {
    private int position;

    public DateEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
