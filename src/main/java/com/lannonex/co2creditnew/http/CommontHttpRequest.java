/*
 * Builds parameter maps for shared server requests and posts them through OkHttpManager to
 * Const.baseUrl, naming each request with a typeID code. The member queries pass the caller's
 * callback through, while the two code-sending calls use CodeCallBack, which on success locks the
 * given button and runs a 60-second countdown on it. Requests made after login go through
 * postRequestAfterLogin; the password-reset code uses plain postRequest.
 */
package com.lannonex.co2creditnew.http;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.MemberBalanceBean;
import com.lannonex.co2creditnew.bean.MemberRights;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.utils.Const;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Server calls shared by several screens.
 */
public class CommontHttpRequest {

    public static void getMemberBalance(Context context, LoadCallBack<BaseBackBean<MemberBalanceBean>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I10");
        params.put("XID", "0");
        // The reply arrives through callBack, typed by the caller as BaseBackBean of
        // MemberBalanceBean; getMemberInfo uses the same type for I15.
        OkHttpManager.getInstance().postRequestAfterLogin(Const.baseUrl, callBack, params);
    }

    public static void getMemberVerifiedInfo(Context context, LoadCallBack<BaseBackBean<MemberRights>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I11");
        params.put("XID", "0");
        OkHttpManager.getInstance().postRequestAfterLogin(Const.baseUrl, callBack, params);
    }

    public static void getMemberInfo(Context context, LoadCallBack<BaseBackBean<MemberBalanceBean>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I15");
        params.put("XID", "0");
        OkHttpManager.getInstance().postRequestAfterLogin(Const.baseUrl, callBack, params);
    }

    /**
     * Unlike sendCodeToHichatForPsw, the key here is lower-case hichat and no account is sent.
     */
    public static void sendCodeToHichat(Context context, String hichat, TextView codeBtn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I16");
        params.put("hichat", hichat);
        OkHttpManager.getInstance().postRequestAfterLogin(Const.baseUrl, new CodeCallBack(context, codeBtn), params);
    }

    /**
     * Sent while logged out (password reset), so no session is added.
     */
    public static void sendCodeToHichatForPsw(Context context, String account, String hichat, TextView codeBtn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I81");
        params.put("User", account);
        params.put("Hichat", hichat);
        OkHttpManager.getInstance().postRequest(Const.baseUrl, new CodeCallBack(context, codeBtn), params);
    }

    /**
     * Once the code is sent, codeBtn is disabled and counts 60 s down.
     */
    private static class CodeCallBack extends LoadCallBack<BaseBackBean> {
        private TextView codeBtn;

        CodeCallBack(Context context, TextView codeBtn) {
            super(context);
            this.codeBtn = codeBtn;
        }

        /**
         * Only success is overridden here, so this class changes the button only after the code
         * was sent.
         */
        @Override
        protected void onSuccess(Call call, Response response, BaseBackBean baseBackBean) {
            super.onSuccess(call, response, baseBackBean);
            // Blocks repeat taps for the countdown; onFinish makes it clickable again.
            codeBtn.setClickable(false);
            // 60,000 ms in 1,000 ms steps, so onTick runs about once a second and onFinish after a
            // minute.
            new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds down, e.g. 59,800 ms left shows 59.
                    codeBtn.setText(context.getString(R.string.reacquire,
                            String.valueOf(millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    codeBtn.setText(context.getString(R.string.getVerificationCode));
                    codeBtn.setBackgroundColor(context.getResources().getColor(R.color.yellow_default));
                    codeBtn.setClickable(true);
                }
            }.start();
        }
    }
}
