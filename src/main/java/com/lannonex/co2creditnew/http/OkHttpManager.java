/*
 * Sends every request as a form POST through one shared OkHttpClient and turns the reply into
 * LoadCallBack calls. postRequest calls onStart, enqueues the call, then reads and parses the JSON
 * on OkHttp's thread. It posts the outcome to the main thread, where the callback always gets
 * onEnd first. onSuccess follows for code "000" and onEror for anything else.
 */
package com.lannonex.co2creditnew.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannonex.co2creditnew.MyApplication;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.SharedDataUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the params form-encoded and delivers the parsed reply on the main thread. When the
 * system property "co2credit.server" is set, every call goes there instead of the given url.
 */
public class OkHttpManager {
    private static OkHttpManager okHttpManager = new OkHttpManager();
    private OkHttpClient client = new OkHttpClient();
    private Gson gson = new Gson();

    private OkHttpManager() {
    }

    public static OkHttpManager getInstance() {
        return okHttpManager;
    }

    /**
     * Adds the stored session (UserID, token) to the params.
     */
    public <T> void postRequestAfterLogin(String url, LoadCallBack<T> callBack, Map<String, String> params) {
        // Writes into the caller's map, so the map must be mutable; any UserID or token the caller
        // put there is overwritten.
        params.put("UserID", SharedDataUtil.getSharedStringData(MyApplication.getContext(), Const.Preferences.SHARED_PREFERENCES_KEY_UID));
        params.put("token", SharedDataUtil.getSharedStringData(MyApplication.getContext(), Const.Preferences.SHARED_PREFERENCES_KEY_TOKEN));
        postRequest(url, callBack, params);
    }

    public <T> void postRequest(String url, final LoadCallBack<T> callBack, Map<String, String> params) {
        String server = System.getProperty("co2credit.server");
        if (server != null) {
            url = server;
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        // OkHttp runs Callback methods on its own threads. Every LoadCallBack call after onStart
        // is posted through this handler, so dialogs, toasts and views are touched only on the
        // main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs before enqueue, so the dialog already exists when a posted onEnd dismisses it.
        callBack.onStart();
        client.newCall(new Request.Builder().url(url).post(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onEnd();
                        callBack.onEror(call, -1, e, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                // Filled on the background thread, then copied into finals below because the
                // Runnable can capture only effectively final values.
                T t = null;
                String code = null;
                String msg = null;
                Exception error = null;
                try {
                    // The body is read before the status check. Any exception from here on lands
                    // in error and is reported through onEror.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // A body that is not a JSON object, or lacks code or msg, throws here.
                    // json.get returns null for a missing key, so the getAsString call that
                    // follows fails.
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    code = json.get("code").getAsString();
                    msg = json.get("msg").getAsString();
                    if ("000".equals(code)) {
                        // With type String.class the raw body is passed on unparsed. With
                        // BaseBackBean<NoticeBean>, Gson uses the full generic type, so data holds
                        // NoticeBean rows. For any other code, t stays null.
                        t = callBack.type == String.class ? (T) body : (T) gson.fromJson(body, callBack.type);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final T result = t;
                final String resultCode = code;
                final String resultMsg = msg;
                final Exception resultError = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onEnd();
                        if (resultError != null) {
                            // The reply could not be used, so the HTTP status stands in as the
                            // code, e.g. 200 for an unparsable body.
                            callBack.onEror(call, response.code(), resultError, resultError.getMessage());
                        } else if ("000".equals(resultCode)) {
                            callBack.msg = resultMsg;
                            callBack.onSuccess(call, response, result);
                        } else {
                            // A server code other than "000", e.g. "102", is toasted first and
                            // then reaches onEror as the int 102, with msg as the text.
                            ResultCodeToast.getInstance(callBack.getActivity()).tosatErrorMsg(resultCode);
                            callBack.onEror(call, Integer.parseInt(resultCode),
                                    new Exception("result code " + resultCode + ": " + resultMsg), resultMsg);
                        }
                    }
                });
            }
        });
    }
}
