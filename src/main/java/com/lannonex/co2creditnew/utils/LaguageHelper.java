/*
 * Maps the app's saved language setting to a Locale and applies it to resources.
 * MyBaseActivity.attachBaseContext calls setLocal, which reads the saved code through
 * getSetLanguageLocale and wraps the context in updateResources. The value "followSystem" yields
 * null, and the context is then left untouched. setLanguage applies a given code to the current
 * resources. getNameForLocale maps a Locale back to the same codes that getSetLanguageLocale
 * accepts.
 */
package com.lannonex.co2creditnew.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 功能描述：国际化语言工具类
 */

public class LaguageHelper {

    //判断是否为简体中文
    public static boolean isChinese_SimplifiedChinese() {
        String language = Locale.getDefault().getLanguage();
        System.out.println("[DEBUG] 此设备的语言是(getLanguage)：" + language);
        // Language "zh" alone is not enough: the country must also be "cn", so a zh locale with
        // country TW returns false.
        if (language != null && language.toLowerCase().equals("zh")) {
            //加上国家（中国）,综合判断
            if (CountryHelper.isChina()) {
                //简体中文
                return true;
            }
        }
        return false;
    }

    //判断是否为韩语
    public static boolean isKorea() {
        String language = Locale.getDefault().getLanguage();
        System.out.println("[DEBUG] 此设备的语言是(getLanguage)：" + language);
        if (language != null && language.toLowerCase().equals("ko")) {
            return true;
        }
        return false;
    }



    // 设置应用Locale
    public static void setLanguage(Context context, String lgStr) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        Locale myLocale = getSetLanguageLocale(context, lgStr);
        if (null != myLocale) {
            // 判断手机系统版本号
            if (android.os.Build.VERSION.SDK_INT < 24) {
                // 设置应用语言类型
                conf.locale=myLocale;
                try {
                    conf.setLayoutDirection(myLocale);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // 更新配置
        resources.updateConfiguration(conf, dm);
    }

    public static Context setLocal(Context context) {
        // Passing null makes getSetLanguageLocale read the saved setting.
        return updateResources(context,getSetLanguageLocale(context,null));
    }

    private static Context updateResources(Context context, Locale locale) {
        // A null locale means follow the system, so the original context is returned unchanged.
        if (locale == null) {
            return context;
        }
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        // On API 24 and up it builds a new configuration context and also sets the process-wide
        // default LocaleList; older versions change the resources in place and return the same
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return context;
    }

    public static Locale getSetLanguageLocale(Context context, String lgStr) {
        Locale locale;
        // A null or empty code falls back to the saved setting, which defaults to "followSystem".
        if (TextUtils.isEmpty(lgStr))
            lgStr = SharedDataUtil.getSharedStringData(context, Const.Preferences.SHARED_PREFERENCES_KEY_LANGUAGE_SET, "followSystem");
        if ("followSystem".equals(lgStr))
            locale = null;
        else if ("zh".equals(lgStr))
            locale = Locale.SIMPLIFIED_CHINESE;
        else if ("en".equals(lgStr))
            locale = Locale.ENGLISH;
        else if ("ko-rKR".equals(lgStr))
            locale = Locale.KOREA;
        else if ("km-rKH".equals(lgStr))//柬埔寨语(高棉语)
            locale = new Locale("km","KH");
        else locale = Locale.ENGLISH;

        return locale;
    }

    // 获取系统的语言本地化对象
    public static Locale getSystemLocale() {
        Locale locale;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Takes the first entry of the user's preferred locale list.
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }
    // 获取手机语言标识
    public static String getNameForLocale(Locale locale) {
        // Languages not listed map to "en"; for example "ja" gives "en", while "ko" gives
        // "ko-rKR", matching the codes getSetLanguageLocale accepts.
        String language = "en";
        if (locale.getLanguage().equals("zh")) {
            language = "zh";
        } else if (locale.getLanguage().equals("en")) {
            language = "en";
        } else if (locale.getLanguage().equals("ko")) {
            language = "ko-rKR";
        }else if (locale.getLanguage().equals("km")) {
            language = "km-rKH";
        }
        return language;
    }
}
