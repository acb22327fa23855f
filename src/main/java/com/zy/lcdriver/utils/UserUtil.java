package com.zy.lcdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zy.lcdriver.model.Login;
import com.zy.lcdriver.model.User;

/**
 * Keeps the logged-in User and the Login credentials as JSON under "user" and "login" in the
 * private "userinfo" preferences file (not "user", which holds the guide and dialog flags).
 */
public class UserUtil {

    private final SharedPreferences share;

    public UserUtil(Context context) {
        share = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    public User getUser() {
        return new Gson().fromJson(share.getString("user", ""), User.class);
    }

    public String getUserId() {
        return getUser().user_id;
    }

    public void putUser(User user) {
        share.edit().putString("user", new Gson().toJson(user)).commit();
    }

    /**
     * Drops the stored user only; the credentials stay for the next silent login.
     */
    public void removeUserInfo() {
        share.edit().remove("user").commit();
    }

    public void putLogin(Login login) {
        share.edit().putString("login", new Gson().toJson(login)).commit();
    }

    public Login getLogin() {
        return new Gson().fromJson(share.getString("login", ""), Login.class);
    }

    public boolean isLogin() {
        return share.contains("user");
    }
}
