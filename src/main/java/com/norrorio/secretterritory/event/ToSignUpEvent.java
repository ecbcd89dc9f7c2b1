package com.norrorio.secretterritory.event;

/**
 * Posted when sign-up is tapped on a match's goods row; carries that row's position.
 */
public class ToSignUpEvent {
    private int position;

    public ToSignUpEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
