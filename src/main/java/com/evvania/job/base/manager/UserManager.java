/*
 * Stores the logged-in user as an object in MMKV under one fixed key and answers login and token
 * queries from it. The presence of the key is what counts as being logged in.
 */
package com.evvania.job.base.manager;

import com.evvania.job.moudle.login.bean.UserBean;
import com.evvania.job.utils.MmkvUtils;

public class UserManager {
    static String USER_KEY = "native_user_key";

    private final static UserManager instance = new UserManager();

    private UserManager() {

    }

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * Removing the key is what makes isLogin return false afterwards.
     */
    public void clearUserInfo() {
        MmkvUtils.getInstance().remove(USER_KEY);
    }

    public void saveUserInfo(UserBean data) {
        MmkvUtils.getInstance().putObject(USER_KEY, data);
    }

    public UserBean getUserInfo() {
        return MmkvUtils.getInstance().getObject(USER_KEY, UserBean.class);
    }

    /**
     * Returns "" rather than null when there is no login, no stored object, or no token, so
     * callers can append it directly.
     */
    public String getToken() {
        if (isLogin()) {
            UserBean data = getUserInfo();
            if (data != null && data.getToken() != null) {
                return data.getToken();
            }
        }
        return "";
    }

    /**
     * Checks only that the key exists, not that it can be read back as a UserBean; getToken adds
     * the null check for that case.
     */
    public boolean isLogin() {
        return MmkvUtils.getInstance().getMmkv().contains(USER_KEY);
    }
}
