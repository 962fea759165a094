/*
 * Application subclass that sets the app language before any component starts. attachBaseContext
 * records the system locale and reads the isFirstIn flag from the first_pref preferences. It
 * stores the followSystem language setting when needed, clears the flag, then wraps the base
 * context through LaguageHelper.setLocal. onCreate publishes the instance through getContext,
 * reapplies the saved language and saves the version code. onConfigurationChanged keeps
 * systemCurrentLocal in step with the device locale.
 */
package com.lannonex.co2creditnew;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.LaguageHelper;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.Utils;

import java.util.Locale;

public class MyApplication extends Application {
    public static String SHAREDPREFERENCES_NAME = "first_pref";
    /**
     * Set only in onCreate, so getContext returns null during attachBaseContext and before the
     * application is created.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    //记录修改的系统语言
    private Locale systemCurrentLocal = Locale.ENGLISH;

    /**
     *
     * 获取屏幕宽高
     */
    public static int localwidthPixels;
    public static int localheightPixels;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        //应用保存的语言
        LaguageHelper.setLanguage(this,null);
        //保存APP版本号
        Utils.getAndSaveVerCode(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        systemCurrentLocal = LaguageHelper.getSystemLocale();
        SharedPreferences preferences=base.getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        // An absent key counts as a first launch, so a fresh install takes the followSystem branch
        // below.
        boolean isFirstIn = preferences.contains("isFirstIn")? preferences.getBoolean("isFirstIn",true) : true;
        String languages = SharedDataUtil.getSharedStringData(base, Const.Preferences.SHARED_PREFERENCES_KEY_LANGUAGE_SET, "followSystem");
        // On first launch or while "followSystem" is stored, "followSystem" is saved, so setLocal
        // below keeps the system locale and later device language changes are followed.
        if (isFirstIn || "followSystem".equals(languages)) {//第一次进来 或者 选中跟随系统
            SharedDataUtil.setSharedStringData(base, Const.Preferences.SHARED_PREFERENCES_KEY_LANGUAGE_SET, "followSystem");
        }
        //获取sp中是否是第一次进入，如果是第一次进去，保存默认语言
        if (isFirstIn){//第一次进来
            // commit writes synchronously, so later launches read false and keep any language the
            // user picked instead of resetting it to followSystem.
            preferences.edit().putBoolean("isFirstIn",false).commit();
        }
        super.attachBaseContext(LaguageHelper.setLocal(base));
    }

    public Locale getSystemCurrentLocal() {
        return systemCurrentLocal;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Records the new device locale; this method does not reapply the saved language setting.
        systemCurrentLocal = newConfig.locale;
        super.onConfigurationChanged(newConfig);
    }
}
