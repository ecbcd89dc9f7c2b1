/*
 * Holds one page of online marathon entries: the page fields total, per_page and current_page,
 * plus a list of OnlineList items. Each item carries an id, a name, an image, activity and
 * enrollment times, and an entry count. Every field is private and has a plain getter and setter
 * with no validation. Unset fields keep Java defaults, so getData() returns null rather than an
 * empty list until it is set.
 */
package com.norrorio.secretterritory.mvp.model.online;

import java.util.List;

public class OnlineMarathonListInfo {

    /**
     * total is an int while per_page is a String, so any page arithmetic needs per_page parsed
     * first.
     */
    private int total;
    private String per_page;
    private int current_page;
    private List<OnlineList> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getPer_page() {
        return per_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<OnlineList> getData() {
        return data;
    }

    public void setData(List<OnlineList> data) {
        this.data = data;
    }

    /**
     * One match entry in the page. It is a static nested class, so it can be created without an
     * enclosing OnlineMarathonListInfo.
     */
    public static class OnlineList {
        private int match_id;
        private String match_name;
        private String img;

        /**
         * Stored as long; the code gives no unit and does not check that start precedes end.
         */
        private long activity_start_time;
        private long activity_end_time;

        private long enter_start_time;
        private long enter_end_time;

        /**
         * String fields kept alongside the long enrollment times. Nothing here keeps the String
         * and long values consistent with each other.
         */
        private String enter_start_time_time;
        private String enter_end_time_time;

        public String getEnter_start_time_time() {
            return enter_start_time_time;
        }

        public void setEnter_start_time_time(String enter_start_time_time) {
            this.enter_start_time_time = enter_start_time_time;
        }

        public String getEnter_end_time_time() {
            return enter_end_time_time;
        }

        public void setEnter_end_time_time(String enter_end_time_time) {
            this.enter_end_time_time = enter_end_time_time;
        }

        /**
         * Declared after some accessors; field order has no effect on behaviour.
         */
        private int enter_num;

        public int getMatch_id() {
            return match_id;
        }

        public void setMatch_id(int match_id) {
            this.match_id = match_id;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public long getActivity_start_time() {
            return activity_start_time;
        }

        public void setActivity_start_time(long activity_start_time) {
            this.activity_start_time = activity_start_time;
        }

        public long getActivity_end_time() {
            return activity_end_time;
        }

        public void setActivity_end_time(long activity_end_time) {
            this.activity_end_time = activity_end_time;
        }

        public long getEnter_start_time() {
            return enter_start_time;
        }

        public void setEnter_start_time(long enter_start_time) {
            this.enter_start_time = enter_start_time;
        }

        public long getEnter_end_time() {
            return enter_end_time;
        }

        public void setEnter_end_time(long enter_end_time) {
            this.enter_end_time = enter_end_time;
        }

        public int getEnter_num() {
            return enter_num;
        }

        public void setEnter_num(int enter_num) {
            this.enter_num = enter_num;
        }
    }

}
