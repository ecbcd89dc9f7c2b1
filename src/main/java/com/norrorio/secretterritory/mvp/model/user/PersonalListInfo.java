package com.norrorio.secretterritory.mvp.model.user;

import java.util.List;

/**
 * One field of the personal information form. type: 1 input, 2 drop-down (choices in list),
 * 3 image list, 4 date, 5 city, 6 ID card images. value is what is submitted for types 2, 4 and 5
 * (an id, epoch seconds, a district id); value_chinese is the text shown (and submitted for
 * type 1).
 */
public class PersonalListInfo {

    private String field_name;
    private int type;
    private String tips;
    private String remark;
    private int is_need;
    private String value;
    private String value_chinese;
    private List<String> image;
    private String idcard_front_img_value;
    private String idcard_back_img_value;
    private List<ListInfo> list;

    public String getField_name() {
        return field_name;
    }

    public int getType() {
        return type;
    }

    public String getTips() {
        return tips;
    }

    public String getRemark() {
        return remark;
    }

    public int getIs_need() {
        return is_need;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue_chinese() {
        return value_chinese;
    }

    public void setValue_chinese(String value_chinese) {
        this.value_chinese = value_chinese;
    }

    public List<String> getImage() {
        return image;
    }

    public String getIdcard_front_img_value() {
        return idcard_front_img_value;
    }

    public void setIdcard_front_img_value(String idcard_front_img_value) {
        this.idcard_front_img_value = idcard_front_img_value;
    }

    public String getIdcard_back_img_value() {
        return idcard_back_img_value;
    }

    public void setIdcard_back_img_value(String idcard_back_img_value) {
        this.idcard_back_img_value = idcard_back_img_value;
    }

    public List<ListInfo> getList() {
        return list;
    }

    /**
     * One choice of a drop-down field.
     */
    public static class ListInfo {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
