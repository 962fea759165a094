/*
 * A base activity that wraps its context with the saved app language, registers itself with
 * ActivityManagerUtils while it lives, and fills a marquee banner after a layout is set by
 * resource ID.
 */
package com.lannonex.co2creditnew.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.views.MarqueeTextView;

public class MyBaseActivity extends Activity {

    public String themeStr;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Done before any resources are read, so every string and layout in the activity uses the
        // chosen locale.
        super.attachBaseContext(LaguageHelper.setLocal(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this instance from the registry; the finish call there is made on an activity
        // that is already being destroyed.
        ActivityManagerUtils.getInstance().finishActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this resource-ID overload shows the banner; setContentView(View) does not.
        showTopToast();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    public void showTopToast() {
        MarqueeTextView marqueeTextView=findViewById(R.id.marqueeTextView);
        if (null!=marqueeTextView){
            // When the cache is empty the text is read from preferences once and stored in
            // Const.topToastStr for later activities; if preferences hold nothing too, the banner
            // is hidden.
            if (TextUtils.isEmpty(Const.topToastStr)){
                String toastTitle=SharedDataUtil.getSharedStringData(this,Const.Preferences.SHARED_PREFERENCES_KEY_TOPTOAST_LIST);
                if (!TextUtils.isEmpty(toastTitle)){
                    Const.topToastStr=toastTitle;
                    marqueeTextView.setText(Const.topToastStr);
                    marqueeTextView.setVisibility(View.VISIBLE);
                }else {
                    marqueeTextView.setVisibility(View.GONE);
                }
            }else {
                marqueeTextView.setText(Const.topToastStr);
                marqueeTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
