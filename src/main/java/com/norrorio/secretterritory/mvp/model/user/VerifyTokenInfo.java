/*
 * Carries a verify token and a request id as two strings, exposed through plain getters and
 * setters with no checks.
 */
package com.norrorio.secretterritory.mvp.model.user;

public class VerifyTokenInfo {
    private String VerifyToken;
    private String RequestId;

    public String getVerifyToken() {
        return VerifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        VerifyToken = verifyToken;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
