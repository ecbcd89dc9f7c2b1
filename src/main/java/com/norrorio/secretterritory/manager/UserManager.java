/*
 * Stores the signed-in user's id, token, avatar, mobile, nickname and sex in shared preferences,
 * behind one lazily created instance for the whole process. Every getter and setter reads or
 * writes one preference key directly, so the object caches nothing and the values survive app
 * restarts. Login state comes only from the stored token. LoginOut clears that token and posts a
 * LogoutEvent on the default EventBus.
 */
package com.norrorio.secretterritory.manager;

import com.norrorio.secretterritory.event.LogoutEvent;
import com.norrorio.secretterritory.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class UserManager {

    /**
     * Declared volatile so the double-checked locking in getInstance never returns an object that
     * is only partly constructed.
     */
    private static volatile UserManager instance = null;

    public static UserManager getInstance() {
        // The first check avoids taking the lock once the instance exists; the second check,
        // inside the lock, stops two racing threads from each creating an instance.
        if (null == instance) {
            synchronized (UserManager.class) {
                if (null == instance) {
                    instance = new UserManager();
                }
            }
        }

        return instance;
    }

    private UserManager() {
    }

    public boolean isLogin() {
        // A null token and an empty token both count as logged out. "".equals(null) is false, so a
        // null token passes the first test and then fails the null check.
        return !"".equals(getUserToken()) && getUserToken() != null;
    }

    public String getUserId() {
        return SharedPreferencesUtil.queryValue("id");
    }

    public void setUserId(String userId) {
        SharedPreferencesUtil.keepShared("id", userId);
    }

    public String getUserToken() {
        return SharedPreferencesUtil.queryValue("token");
    }

    public void setUserToken(String userToken) {
        SharedPreferencesUtil.keepShared("token", userToken);
    }

    public String getAvatar() {
        return SharedPreferencesUtil.queryValue("head_pic");
    }

    public void setAvatar(String url) {
        SharedPreferencesUtil.keepShared("head_pic", url);
    }

    public String getMobile() {
        return SharedPreferencesUtil.queryValue("mobile");
    }

    public void setMobile(String mobile) {
        SharedPreferencesUtil.keepShared("mobile", mobile);
    }

    public String getNickname() {
        return SharedPreferencesUtil.queryValue("nickname");
    }

    public void setNickname(String nickname) {
        SharedPreferencesUtil.keepShared("nickname", nickname);
    }

    public int getSex() {
        return SharedPreferencesUtil.queryIntValue("sex");
    }

    public void setSex(int sex) {
        SharedPreferencesUtil.keepShared("sex", sex);
    }


    /**
     * 登出
     */
    public void LoginOut() {
        // Only the token is cleared; id, avatar, nickname and the other keys stay stored, but
        // isLogin turns false at once. The token is cleared before the event is posted, so
        // subscribers already see the logged-out state.
        setUserToken("");
        EventBus.getDefault().post(new LogoutEvent());
    }
}
