/*
 * Holds a login result's token and user id as plain strings, with getters and setters that do no
 * checking.
 */
package com.norrorio.secretterritory.mvp.model.user;

public class LoginInfo {
    private String token;
    private String users_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsers_id() {
        return users_id;
    }

    public void setUsers_id(String users_id) {
        this.users_id = users_id;
    }
}
