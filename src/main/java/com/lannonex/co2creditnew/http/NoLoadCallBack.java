/*
 * Same callback with empty onStart and onEnd, so no dialog is ever created; with a null context,
 * getActivity uses the newest tracked activity.
 */
package com.lannonex.co2creditnew.http;

import android.content.Context;

/**
 * Request callback without the loading dialog.
 */
public class NoLoadCallBack<T> extends LoadCallBack<T> {

    public NoLoadCallBack() {
        super(null);
    }

    public NoLoadCallBack(Context context) {
        super(context);
    }

    @Override
    void onStart() {
    }

    @Override
    void onEnd() {
    }
}
