/*
 * Settings screen that shows the build's version name and the size of the cache directory, opens
 * other screens, empties the cache and logs out. The cache size comes from a recursive walk in
 * getFolderSize and is turned into a short label by formatSize. Emptying the cache measures the
 * size again afterwards. Logging out posts type I04. On a non-null reply it blanks the stored id,
 * token and account, removes the matching entry from the saved account list, finishes the open
 * activities and opens the login screen in a new task.
 */
package com.lannonex.co2creditnew.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannonex.co2creditnew.BuildConfig;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.LoginBean;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.utils.ActivityManagerUtils;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class SettingActivity extends MyBaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.switchAccountText)
    TextView switchAccountText;
    @BindView(R.id.languageSettingsText)
    TextView languageSettingsText;
    @BindView(R.id.cacheText)
    TextView cacheText;
    @BindView(R.id.emptyTheCacheLayout)
    LinearLayout emptyTheCacheLayout;
    @BindView(R.id.aboutUsText)
    TextView aboutUsText;
    @BindView(R.id.versionNumberText)
    TextView versionNumberText;
    @BindView(R.id.versionNumberLayout)
    LinearLayout versionNumberLayout;
    @BindView(R.id.logOutText)
    TextView logOutText;
    @BindView(R.id.softwareDownloadText)
    TextView softwareDownloadText;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.setUp);
        // The version label is the build's version name and is not read from the installed package.
        versionNumberText.setText(BuildConfig.VERSION_NAME);
        // Walks the whole cache tree on the calling thread each time the screen is created.
        cacheText.setText(formatSize(getFolderSize(getCacheDir())));
    }


    @OnClick({R.id.backImg, R.id.switchAccountText, R.id.languageSettingsText, R.id.emptyTheCacheLayout, R.id.aboutUsText, R.id.logOutText, R.id.softwareDownloadText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.switchAccountText:
                AccountListActivity.start(this);
                break;
            case R.id.languageSettingsText:
                LanguageSettingsActivity.start(this);
                break;
            case R.id.emptyTheCacheLayout:
                // The size is measured again after deleting rather than set to zero, so any file
                // that failed to delete still counts.
                deleteContents(getCacheDir());
                cacheText.setText(formatSize(getFolderSize(getCacheDir())));
                break;
            case R.id.aboutUsText:
                AboutActivity.start(this);
                break;
            case R.id.logOutText:
                logOut();
                break;
            case R.id.softwareDownloadText:
                AppInfoActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * The stored credentials are only cleared in the success callback. If the request fails, the
     * session data stays as it was.
     */
    private void logOut() {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I04");
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.backend.example/", new LoadCallBack<LoginBean>(this) {
            @Override
            protected void onSuccess(Call call, Response response, LoginBean loginBean) {
                Log.e("lgz", "onSuccess = " + loginBean);
                if (loginBean != null) {
                    // Stores empty strings under the keys instead of removing the keys.
                    SharedDataUtil.setSharedStringData(SettingActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_UID, "");
                    SharedDataUtil.setSharedStringData(SettingActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_TOKEN, "");
                    SharedDataUtil.setSharedStringData(SettingActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT, "");
                    String loginAccountListStr = SharedDataUtil.getSharedStringData(SettingActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_LOGIN_ACCOUNT_LIST);
                    List<LoginBean> loginAccountList = null;
                    Gson gson = new Gson();
                    // Drop the logged-out account from the saved account list
                    if (!TextUtils.isEmpty(loginAccountListStr)) {
                        // The TypeToken gives Gson the generic type List<LoginBean>, so the
                        // elements are parsed as LoginBean rather than left untyped.
                        loginAccountList = gson.fromJson(loginAccountListStr, new TypeToken<List<LoginBean>>() {
                        }.getType());
                        if (loginAccountList != null && loginAccountList.size() > 0) {
                            LoginBean loginBeanPre = null;
                            for (int i = 0; i < loginAccountList.size(); i++) {
                                LoginBean bean = loginAccountList.get(i);
                                // The first saved entry whose UID matches the response's UID is
                                // chosen, and the loop stops there, so at most one entry is
                                // removed.
                                if (loginBean.getUID() == bean.getUID()) {
                                    loginBeanPre = bean;
                                    break;
                                }
                            }
                            if (loginBeanPre != null) {
                                loginAccountList.remove(loginBeanPre);
                            }
                        }
                        // If parsing produced null, an empty list is written instead, so the
                        // preference ends up holding "[]".
                        if (loginAccountList == null) {
                            loginAccountList = new ArrayList<>();
                        }
                        // The list is written back only when the preference was non-empty. An
                        // empty preference is left empty.
                        SharedDataUtil.setSharedStringData(SettingActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_LOGIN_ACCOUNT_LIST, gson.toJson(loginAccountList));
                    }
                    // Finishes the tracked activities before starting the login screen. The
                    // new-task flag is added to the Intent that starts the login screen.
                    ActivityManagerUtils.getInstance().finishAll();
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String res) {
                super.onEror(call, statusCode, e, res);
                Log.e("lgz", "Exception = " + e.toString());
            }

        }, params);
    }

    /**
     * Adds up file lengths recursively without counting the directories themselves. For example,
     * a.txt of 100 bytes plus sub/b.txt of 50 bytes gives 150. listFiles returns null for a path
     * that cannot be listed, which counts as 0.
     */
    private long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    // Empties the directory but keeps the directory itself
    private void deleteContents(File dir) {
        // Children are deleted before their parent, because File.delete does not remove a
        // non-empty directory. Failed deletions are ignored.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteContents(f);
                }
                f.delete();
            }
        }
    }

    // e.g. 0 -> "0.0B", 12595 -> "12.3KB"
    private String formatSize(long size) {
        // Divides by 1024 until the value is below 1024 or the unit reaches GB. For example,
        // 1572864 becomes 1536 and then 1.5, giving "1.5MB". Larger sizes stay in GB, such as
        // "2048.0GB". Locale.US keeps the decimal point as a dot.
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[i]);
    }
}
