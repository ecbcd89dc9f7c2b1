/*
 * Holds the summary of a finished run: the create and total times, step count, average speed,
 * calories, step frequency, distance, an image URL, nickname and head picture. It also holds a
 * list of PerKm entries. Apart from walking_steps, which is a long, the metrics are Strings, so
 * any arithmetic on them needs parsing first. The accessors do no checks, and unset fields stay
 * null or 0.
 */
package com.norrorio.secretterritory.mvp.model.online;

import java.util.List;

public class RunEndInfo {

    private String create_time;
    private String total_time;
    private long walking_steps;
    private String average_speed;
    private String burn_calories;
    private String average_step_frequency;
    private String total_distance;
    private String img_url;
    private String nickname;
    private String head_pic;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public long getWalking_steps() {
        return walking_steps;
    }

    public void setWalking_steps(long walking_steps) {
        this.walking_steps = walking_steps;
    }

    public String getAverage_speed() {
        return average_speed;
    }

    public void setAverage_speed(String average_speed) {
        this.average_speed = average_speed;
    }

    public String getBurn_calories() {
        return burn_calories;
    }

    public void setBurn_calories(String burn_calories) {
        this.burn_calories = burn_calories;
    }

    public String getAverage_step_frequency() {
        return average_step_frequency;
    }

    public void setAverage_step_frequency(String average_step_frequency) {
        this.average_step_frequency = average_step_frequency;
    }

    public String getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(String total_distance) {
        this.total_distance = total_distance;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    /**
     * Null until set. Each PerKm element is one entry per kilometre.
     */
    private List<PerKm> pace_per_kilometer;

    public List<PerKm> getPace_per_kilometer() {
        return pace_per_kilometer;
    }

    public void setPace_per_kilometer(List<PerKm> pace_per_kilometer) {
        this.pace_per_kilometer = pace_per_kilometer;
    }

    /**
     * One pace row: an int kilometres value, speed text, an int fastest value and use_time text,
     * each with a plain getter and setter.
     */
    public static class PerKm{
        private int kilometres;
        private String speed;
        /**
         * An int rather than a boolean, and nothing here limits which values it may take.
         */
        private int fastest;
        private String use_time;

        public int getKilometres() {
            return kilometres;
        }

        public void setKilometres(int kilometres) {
            this.kilometres = kilometres;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public int getFastest() {
            return fastest;
        }

        public void setFastest(int fastest) {
            this.fastest = fastest;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }
    }
}
