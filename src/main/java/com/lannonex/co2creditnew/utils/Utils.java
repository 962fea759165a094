/*
 * Stateless static helpers. The check methods validate form fields and toast the given message on
 * failure, so callers can chain them with && and stop at the first false. The rest convert sizes,
 * read app info, save the version code through SharedDataUtil and format balances.
 */
package com.lannonex.co2creditnew.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class Utils {

    /**
     * True when the field has text; otherwise toasts msg and returns false.
     */
    public static boolean checkEditEmp(Context context, TextView textView, String msg) {
        // Whitespace-only text counts as filled, since only the empty string fails.
        if (TextUtils.isEmpty(textView.getText().toString())) {
            ToastUtils.showToast(context, msg);
            return false;
        }
        return true;
    }

    /**
     * True when both fields hold the same text; otherwise toasts msg and returns false.
     */
    public static boolean checkEditContent(Context context, EditText edit1, EditText edit2, String msg) {
        // Exact, case-sensitive comparison with no trimming.
        if (!edit1.getText().toString().equals(edit2.getText().toString())) {
            ToastUtils.showToast(context, msg);
            return false;
        }
        return true;
    }

    /**
     * True when the text length is within [min, max]; otherwise toasts msg and returns false.
     */
    public static boolean checkEditContentLength(Context context, EditText editText, int min, int max, String msg) {
        int length = editText.getText().toString().length();
        // Both bounds are inclusive; e.g. min 6 and max 16 accept lengths 6 and 16 and reject 5.
        if (length < min || length > max) {
            ToastUtils.showToast(context, msg);
            return false;
        }
        return true;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the installed version code and saves it under "__app_vercode_".
     */
    public static int getAndSaveVerCode(Context context) {
        int verCode = 0;
        try {
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedDataUtil.setSharedIntData(context, Const.Preferences.SHARED_PREFERENCES_KEY_VERCODE, verCode);
        return verCode;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    public static String getDCIMCameraPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
    }

    /**
     * The caller creates the file and writes the bitmap itself.
     */
    public static File saveBitmap(String path, Bitmap bitmap) {
        return new File(path);
    }

    /**
     * Class name of the top activity; falls back to the newest activity the app keeps.
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is requested.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null && tasks.size() > 0 && tasks.get(0).topActivity != null) {
            return tasks.get(0).topActivity.getClassName();
        }
        // If this list is empty too, the result is the empty string.
        List<Activity> activities = ActivityManagerUtils.getInstance().activities;
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1).getClass().getName();
        }
        return "";
    }

    public static String getStringBlance2(String num) {
        // Two decimals, e.g. "3" gives "3.00".
        return getStringBlance(num, 2);
    }

    public static String getStringBlance5(String num) {
        return getStringBlance(num, 5);
    }

    // null or empty counts as zero; extra decimals are cut off, not rounded
    private static String getStringBlance(String num, int scale) {
        if (TextUtils.isEmpty(num)) {
            num = "0";
        }
        // ROUND_DOWN truncates toward zero: "1.239" at scale 2 gives "1.23", "-1.239" gives
        // "-1.23", and "5" at scale 5 gives "5.00000". toPlainString avoids exponent form, and
        // text that is not a number makes BigDecimal throw NumberFormatException.
        return new BigDecimal(num).setScale(scale, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
