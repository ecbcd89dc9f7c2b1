package com.norrorio.secretterritory.event;

/**
 * Posted when a city row of the personal info list is tapped; carries that row's position.
 */
public class AddressEvent {
    private int position;

    public AddressEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
