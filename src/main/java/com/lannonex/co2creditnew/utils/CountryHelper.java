/*
 * Reports whether the default Locale's country code is "cn", ignoring case, and logs the code to
 * standard output.
 */
package com.lannonex.co2creditnew.utils;

import java.util.Locale;

public class CountryHelper {

    //判断是否为中国
    public static boolean isChina() {
        String country = Locale.getDefault().getCountry();
        System.out.println("[DEBUG] 此设备的国家是(getCountry)：" + country);
        if (country != null && country.toLowerCase().equals("cn")) {
            return true;
        }
        return false;
    }
}
