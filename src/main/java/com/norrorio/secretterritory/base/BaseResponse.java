package com.norrorio.secretterritory.base;

/**
 * The backend's reply envelope: status 200 is success, 100 an invalid token, anything else an
 * error whose msg is shown.
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
