/*
 * Turns a server result code into user feedback: a shared static map links the codes "001" to
 * "046" to localized string resources, filled when the single instance is built. getInstance
 * creates that instance once and swaps in the caller's context on every call, and tosatErrorMsg
 * then reads the map with that context. Most known codes produce a toast of their text. Code "009"
 * instead ends the session: it clears the stored token and uid and, unless the login screen is
 * already on top, opens LoginActivity. Unknown codes are only printed to standard output.
 */
package com.lannonex.co2creditnew.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.ui.LoginActivity;
import com.lannonex.co2creditnew.utils.ActivityManagerUtils;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.ToastUtils;
import com.lannonex.co2creditnew.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class ResultCodeToast {
    /**
     * Static and shared by every instance; the constructor fills it, so lookups depend on at least
     * one instance having been built.
     */
    private static Map<String, String> codeMsgMap = new HashMap<>();

    /**
     * Reassigned by getInstance on each call, so toasts, the login redirect and preference writes
     * use the most recent caller's context.
     */
    private Context context;

    public ResultCodeToast(Context context) {
        this.context = context;
        // Each construction puts all 46 keys again; put replaces existing entries, so the map
        // keeps exactly one text per code.
        initCodeInfo();
    }

    private static ResultCodeToast resultCodeToast;

    /**
     * Lazy singleton: the texts come from the first call's context, and each call's con is the
     * context used from then on.
     */
    public static ResultCodeToast getInstance(Context con) {
        if (resultCodeToast == null) {
            resultCodeToast = new ResultCodeToast(con);
        }
        resultCodeToast.context = con;
        return resultCodeToast;
    }


    /**
     * Resolves every text through this.context's resources, so context must already be set; the
     * key "NNN" always maps to R.string.network_result_code_NNN.
     */
    private void initCodeInfo() {
        codeMsgMap.put("001", context.getResources().getString(R.string.network_result_code_001));
        codeMsgMap.put("002", context.getResources().getString(R.string.network_result_code_002));
        codeMsgMap.put("003", context.getResources().getString(R.string.network_result_code_003));
        codeMsgMap.put("004", context.getResources().getString(R.string.network_result_code_004));
        codeMsgMap.put("005", context.getResources().getString(R.string.network_result_code_005));
        codeMsgMap.put("006", context.getResources().getString(R.string.network_result_code_006));
        codeMsgMap.put("007", context.getResources().getString(R.string.network_result_code_007));
        codeMsgMap.put("008", context.getResources().getString(R.string.network_result_code_008));
        codeMsgMap.put("009", context.getResources().getString(R.string.network_result_code_009));
        codeMsgMap.put("010", context.getResources().getString(R.string.network_result_code_010));
        codeMsgMap.put("011", context.getResources().getString(R.string.network_result_code_011));
        codeMsgMap.put("012", context.getResources().getString(R.string.network_result_code_012));
        codeMsgMap.put("013", context.getResources().getString(R.string.network_result_code_013));
        codeMsgMap.put("014", context.getResources().getString(R.string.network_result_code_014));
        codeMsgMap.put("015", context.getResources().getString(R.string.network_result_code_015));
        codeMsgMap.put("016", context.getResources().getString(R.string.network_result_code_016));
        codeMsgMap.put("017", context.getResources().getString(R.string.network_result_code_017));
        codeMsgMap.put("018", context.getResources().getString(R.string.network_result_code_018));
        codeMsgMap.put("019", context.getResources().getString(R.string.network_result_code_019));
        codeMsgMap.put("020", context.getResources().getString(R.string.network_result_code_020));
        codeMsgMap.put("021", context.getResources().getString(R.string.network_result_code_021));
        codeMsgMap.put("022", context.getResources().getString(R.string.network_result_code_022));
        codeMsgMap.put("023", context.getResources().getString(R.string.network_result_code_023));
        codeMsgMap.put("024", context.getResources().getString(R.string.network_result_code_024));
        codeMsgMap.put("025", context.getResources().getString(R.string.network_result_code_025));
        codeMsgMap.put("026", context.getResources().getString(R.string.network_result_code_026));
        codeMsgMap.put("027", context.getResources().getString(R.string.network_result_code_027));
        codeMsgMap.put("028", context.getResources().getString(R.string.network_result_code_028));
        codeMsgMap.put("029", context.getResources().getString(R.string.network_result_code_029));
        codeMsgMap.put("030", context.getResources().getString(R.string.network_result_code_030));
        codeMsgMap.put("031", context.getResources().getString(R.string.network_result_code_031));
        codeMsgMap.put("032", context.getResources().getString(R.string.network_result_code_032));
        codeMsgMap.put("033", context.getResources().getString(R.string.network_result_code_033));
        codeMsgMap.put("034", context.getResources().getString(R.string.network_result_code_034));
        codeMsgMap.put("035", context.getResources().getString(R.string.network_result_code_035));
        codeMsgMap.put("036", context.getResources().getString(R.string.network_result_code_036));
        codeMsgMap.put("037", context.getResources().getString(R.string.network_result_code_037));
        codeMsgMap.put("038", context.getResources().getString(R.string.network_result_code_038));
        codeMsgMap.put("039", context.getResources().getString(R.string.network_result_code_039));
        codeMsgMap.put("040", context.getResources().getString(R.string.network_result_code_040));
        codeMsgMap.put("041", context.getResources().getString(R.string.network_result_code_041));
        codeMsgMap.put("042", context.getResources().getString(R.string.network_result_code_042));
        codeMsgMap.put("043", context.getResources().getString(R.string.network_result_code_043));
        codeMsgMap.put("044", context.getResources().getString(R.string.network_result_code_044));
        codeMsgMap.put("045", context.getResources().getString(R.string.network_result_code_045));
        codeMsgMap.put("046", context.getResources().getString(R.string.network_result_code_046));
    }


    /**
     * Example: "012" finds its text and toasts it; "999" is absent, so get returns null,
     * TextUtils.isEmpty(null) is true, and the code is only printed; an empty resource text takes
     * that same print-only path.
     */
    public void tosatErrorMsg(String code) {
        if (codeMsgMap == null) {
            initCodeInfo();
        }
        String msg = codeMsgMap.get(code);
        if (TextUtils.isEmpty(msg)) {
            System.out.println("ResultCodeToast 未知错误code：" + code);
        }else {
            // For "009" the mapped text is never shown; it only needs to be non-empty to reach
            // this branch.
            if ("009".equals(code)) {
                // Compares LoginActivity's class name with whatever Utils.getTopActivity reports,
                // so no second login screen is started on top of an existing one.
                if (!LoginActivity.class.getName().equals(Utils.getTopActivity(context))) {
                    // Calls finishAll before starting the login screen.
                    ActivityManagerUtils.getInstance().finishAll();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // The context may be an application or service context, and starting an
                    // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("uiFlag", 3);
                    context.startActivity(intent);
                    // The cast is only done when the context really is an Activity, so other
                    // contexts skip the finish call.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                // Runs whether or not the redirect happened, so the stored token and uid are
                // blanked even when the login screen is already on top.
                SharedDataUtil.setSharedStringData(context, Const.Preferences.SHARED_PREFERENCES_KEY_TOKEN, "");
                SharedDataUtil.setSharedStringData(context, Const.Preferences.SHARED_PREFERENCES_KEY_UID, "");

            } else {
                ToastUtils.showToast(context, msg);
            }
        }
    }
}
