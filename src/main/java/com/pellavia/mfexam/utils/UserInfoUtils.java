/*
 * Lazily creates a single helper that stores the user as JSON under the "user" key of the private
 * "user_info" preferences. Login status is simply whether that stored JSON yields an object.
 */
package com.pellavia.mfexam.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.entity.UserInfoEntity;

/**
 * The logged-in user, kept in SharedPreferences.
 */
public class UserInfoUtils {
    private static UserInfoUtils instance;

    private SharedPreferences sp() {
        return AppAplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static UserInfoUtils getInstance() {
        if (instance == null)
            instance = new UserInfoUtils();
        return instance;
    }

    public boolean getUserLoginStatus() {
        return readUserInfo() != null;
    }

    public UserInfoEntity readUserInfo() {
        // With no saved user, the stored string is null and Gson returns null for it, so
        // getUserLoginStatus reports false.
        return new Gson().fromJson(sp().getString("user", null), UserInfoEntity.class);
    }

    public void saveUserInfo(UserInfoEntity user) {
        // apply writes to disk asynchronously, but it updates the in-memory preferences at once,
        // so a read right after sees the new user.
        sp().edit().putString("user", new Gson().toJson(user)).apply();
    }
}
