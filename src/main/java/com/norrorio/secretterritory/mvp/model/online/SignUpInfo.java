package com.norrorio.secretterritory.mvp.model.online;

/**
 * One entry (distance category) a runner can sign up for.
 */
public class SignUpInfo {

    private int entries_id;
    private String name;

    public int getEntries_id() {
        return entries_id;
    }

    public String getName() {
        return name;
    }
}
