package com.norrorio.secretterritory.mvp.model.online;

/**
 * One parameter of a payment request that is signed: its key and value.
 */
public class SignKeyValue {

    private String key;
    private String value;

    public SignKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
