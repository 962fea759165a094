/*
 * Holds app-wide constants: the server base URL that API posts go to, H5 page URLs to which
 * callers append a value, and the key names used for SharedPreferences. topToastStr is mutable
 * shared state and works as a cache for MyBaseActivity's banner text.
 */
package com.lannonex.co2creditnew.utils;

public class Const {
    public static final String verUrl="";
    public static final String baseUrl="https://api.market.example/";



    /**
     * Not final: MyBaseActivity fills it from preferences once and later activities reuse it.
     */
    public static  String topToastStr="";
    public static final String URL_TUANDUI = "https://api.market.example/H5/Team.asp";
    /**
     * Ends in "newsid=" so callers append the news id; URL_KLINE likewise expects a type value
     * appended.
     */
    public static final String URL_NOTICE_DETAIL = "https://api.market.example/H5/news_info.asp?newsid=";
    public static final String URL_KLINE = "https://api.market.example/H5/Kline.asp?type=";

    public static final int AD_TIME = 3;

    public static final int EVENTBUS_VERIFIED_GONE = 112;

    /**
     * The language key holds the codes that LaguageHelper maps, defaulting to "followSystem" when
     * unset.
     */
    public class Preferences {
        public static final String SHARED_PREFERENCES_KEY_TOKEN = "__user_token_";
        public static final String SHARED_PREFERENCES_KEY_ACCOUNT = "__user_account_";
        public static final String SHARED_PREFERENCES_KEY_UID = "__user_UID_";
        public static final String SHARED_PREFERENCES_KEY_TOPTOAST_LIST = "_sp_top_toast_list";
        public static final String SHARED_PREFERENCES_KEY_PHONE_IP = "_sp_phone_ip";
        public static final String SHARED_PREFERENCES_KEY_VERCODE = "__app_vercode_";
        public static final String SHARED_PREFERENCES_KEY_LOGIN_ACCOUNT_LIST = "_sp_login_account_list_";
        public static final String SHARED_PREFERENCES_KEY_LANGUAGE_SET = "_sp_language_settings";
    }

}
