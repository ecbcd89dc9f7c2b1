package com.norrorio.secretterritory.mvp.model.online;

/**
 * Goods sold with a race sign-up. goods_price is text, "0" for free goods; postage is a number.
 */
public class PeripheralProductInfo {

    private int match_goods_id;
    private String goods_name;
    private String goods_price;
    private float postage;
    private String goods_img;

    public int getMatch_goods_id() {
        return match_goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public float getPostage() {
        return postage;
    }

    public String getGoods_img() {
        return goods_img;
    }
}
