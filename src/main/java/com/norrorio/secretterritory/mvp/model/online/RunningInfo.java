package com.norrorio.secretterritory.mvp.model.online;

/**
 * Record taken when a run passes a whole kilometre: the kilometre, the pace text at that moment
 * and the seconds run so far.
 */
public class RunningInfo {

    private int distance;
    private String speed;
    private long time;

    public RunningInfo(int distance, String speed, long time) {
        this.distance = distance;
        this.speed = speed;
        this.time = time;
    }

    public int getDistance() {
        return distance;
    }

    public String getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }
}
