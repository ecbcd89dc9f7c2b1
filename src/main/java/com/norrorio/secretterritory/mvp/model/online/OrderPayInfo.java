package com.norrorio.secretterritory.mvp.model.online;

import com.google.gson.annotations.SerializedName;

/**
 * Payment parameters of an order: code is the Alipay order string; the others are for WeChat
 * Pay. The JSON key "package" is a Java keyword, hence the renamed field.
 */
public class OrderPayInfo {

    private String code;
    private String mch_id;
    private String prepay_id;
    private String nonceStr;
    private String timeStamp;
    @SerializedName("package")
    private String packageValue;
    private String paySign;

    public String getCode() {
        return code;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackage() {
        return packageValue;
    }

    public String getPaySign() {
        return paySign;
    }
}
