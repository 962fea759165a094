/*
 * Every read and write opens the named private file through the given Context, so no Context is
 * kept between calls. Writes use apply, which updates memory at once and saves in the background.
 * The account list is one JSON array of LoginBean under a single key. The save methods each read
 * the whole list, change it and write it all back.
 */
package com.lannonex.co2creditnew.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannonex.co2creditnew.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All app data lives in one preferences file, opened from the Context passed in (it is also
 * called from MyApplication.attachBaseContext, before the application is created).
 */
public class SharedDataUtil {

    private static final String SP_NAME = "co2credit_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for a missing key.
     */
    public static String getSharedStringData(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static String getSharedStringData(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        // A missing key reads as 0.
        return getSp(context).getInt(key, 0);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * Keeps one entry per UID in the saved account list: an entry with the same UID is replaced,
     * otherwise the account is added.
     */
    public static void saveLoginAccountInfo(Context context, LoginBean loginBean) {
        List<LoginBean> list = getLoginAccountList(context);
        boolean replaced = false;
        for (int i = 0; i < list.size(); i++) {
            // Entries match by UID alone, whatever their account strings.
            if (list.get(i).getUID() == loginBean.getUID()) {
                // a reply without the account (auto login, switch) keeps the saved entry's account and name
                if (loginBean.getAccount() == null) {
                    loginBean.setAccount(list.get(i).getAccount());
                    loginBean.setName(list.get(i).getName());
                }
                // Replaced in place, so the entry keeps its position in the list.
                list.set(i, loginBean);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            list.add(loginBean);
        }
        // The full list is rewritten each time; e.g. two saved accounts plus a new UID store a
        // three-element array.
        setSharedStringData(context, Const.Preferences.SHARED_PREFERENCES_KEY_LOGIN_ACCOUNT_LIST, new Gson().toJson(list));
    }

    /**
     * Sets the name of the saved entry of the current account (stored "__user_UID_").
     */
    public static void saveLoginAccountName(Context context, String name) {
        // If no entry matches this UID, including when no UID is saved, nothing is written.
        String uidStr = getSharedStringData(context, Const.Preferences.SHARED_PREFERENCES_KEY_UID);
        List<LoginBean> list = getLoginAccountList(context);
        for (LoginBean loginBean : list) {
            if (uidStr.equals(String.valueOf(loginBean.getUID()))) {
                loginBean.setName(name);
                setSharedStringData(context, Const.Preferences.SHARED_PREFERENCES_KEY_LOGIN_ACCOUNT_LIST, new Gson().toJson(list));
                return;
            }
        }
    }

    private static List<LoginBean> getLoginAccountList(Context context) {
        String json = getSharedStringData(context, Const.Preferences.SHARED_PREFERENCES_KEY_LOGIN_ACCOUNT_LIST);
        // A missing key reads as empty text, which Gson turns into null rather than a list, hence
        // the fallback below.
        List<LoginBean> list = new Gson().fromJson(json, new TypeToken<List<LoginBean>>() {
        }.getType());
        return list == null ? new ArrayList<LoginBean>() : list;
    }
}
