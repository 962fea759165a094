/*
 * Wraps one request's lifecycle for OkHttpManager. The manager calls onStart before sending, then
 * on the main thread calls onEnd followed by exactly one of onSuccess or onEror. The type read in
 * the constructor tells the manager how to parse the reply. msg is written by the manager just
 * before onSuccess, and the base onSuccess toasts it over getActivity().
 */
package com.lannonex.co2creditnew.http;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lannonex.co2creditnew.popwindow.LoadingDialog;
import com.lannonex.co2creditnew.utils.ActivityManagerUtils;
import com.lannonex.co2creditnew.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Request callback that shows a LoadingDialog while its request runs. The reply is parsed into
 * the type argument of the anonymous subclass.
 */
public class LoadCallBack<T> {
    protected Context context;
    private LoadingDialog loadingDialog;
    // Type argument of the anonymous subclass, e.g. BaseBackBean<NoticeBean> or String.
    Type type;
    // The reply's msg, shown by the base onSuccess.
    String msg;

    public LoadCallBack(Context context) {
        this.context = context;
        // Needs a subclass with a concrete type argument, as in new LoadCallBack<String>(ctx) {}.
        // A plain new LoadCallBack<String>(ctx) has Object as its generic superclass, so the cast
        // throws ClassCastException.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    // Called on the main thread before the request is sent.
    void onStart() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    // Called on the main thread before the result is delivered.
    void onEnd() {
        // Valid only after onStart has created the dialog; OkHttpManager keeps that order.
        loadingDialog.dismiss();
    }

    // The callback's context when it is an Activity, else the newest activity.
    Activity getActivity() {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Without an Activity context this needs at least one tracked activity; the last one in
        // the list is used.
        List<Activity> activities = ActivityManagerUtils.getInstance().activities;
        return activities.get(activities.size() - 1);
    }

    protected void onSuccess(Call call, Response response, T t) {
        ToastUtils.showToast(getActivity(), msg);
    }

    protected void onEror(Call call, int code, Exception e, String msg) {
        Log.e("LoadCallBack", "onEror code = " + code + ", msg = " + msg + ", e = " + e);
    }
}
