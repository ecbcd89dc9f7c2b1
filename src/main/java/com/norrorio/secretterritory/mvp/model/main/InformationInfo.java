package com.norrorio.secretterritory.mvp.model.main;

import java.util.List;

/**
 * One page of news. An empty page means there are no more.
 */
public class InformationInfo {

    private List<InfoData> data;

    public List<InfoData> getData() {
        return data;
    }

    /**
     * One news entry of a list; information_id opens its detail.
     */
    public static class InfoData {
        private int information_id;
        private String title;
        private String img;
        private String introduction;
        private String create_time;

        public int getInformation_id() {
            return information_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
