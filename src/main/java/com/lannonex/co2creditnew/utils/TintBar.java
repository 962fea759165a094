/*
 * fitTitleBar adds the status-bar height to the view's current padding and height, so each call on
 * the same view adds it again; call it once per view.
 */
package com.lannonex.co2creditnew.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class TintBar {

    /**
     * 动态设置标题栏的高度: pads the view's top by the status-bar height and grows a fixed height.
     */
    public static void fitTitleBar(Activity activity, View view) {
        int statusBarHeight = 0;
        // Reads the system's own dimension by name; if it is absent the height stays 0 and the
        // view is unchanged.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows; wrap_content and match_parent are negative constants, so
        // those views get only the padding.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Dark status-bar icons when lightMode is true (API 23+).
     */
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (lightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing the flag gives light icons and leaves the other UI flags as they were.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
