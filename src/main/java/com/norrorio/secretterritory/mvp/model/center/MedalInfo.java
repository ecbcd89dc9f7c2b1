package com.norrorio.secretterritory.mvp.model.center;

import java.util.List;

/**
 * The medal grades and the grade the user has reached (users_level_id, compared with each
 * grade's medal_grade_id).
 */
public class MedalInfo {

    private int users_level_id;
    private List<MedalList> medal_grade_list;

    public int getUsers_level_id() {
        return users_level_id;
    }

    public List<MedalList> getMedal_grade_list() {
        return medal_grade_list;
    }

    /**
     * One medal grade: name, remark, a small image for the list and a big one for the header.
     */
    public static class MedalList {
        private int medal_grade_id;
        private String name;
        private String remark;
        private String img;
        private String big_img;

        public int getMedal_grade_id() {
            return medal_grade_id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getImg() {
            return img;
        }

        public String getBig_img() {
            return big_img;
        }
    }
}
