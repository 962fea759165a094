/*
 * Opens WebViewActivity on Const.URL_KLINE with type appended as text, e.g. type 2 loads URL_KLINE
 * + "2", with the title bar showing the kLine string.
 */
package com.lannonex.co2creditnew.ui;

import android.content.Context;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.utils.Const;

/**
 * The market's K-line page (server H5), opened in WebViewActivity. type picks the chart.
 */
public class KWebView {

    public static void start(Context context, int type) {
        WebViewActivity.start(context, Const.URL_KLINE + type, true, context.getString(R.string.kLine));
    }
}
