/*
 * Lists the accounts saved on the device and switches between them. getData parses the stored JSON
 * list and flags the account whose UID matches the saved UID. Tapping a row moves that flag and
 * records the row in selectLoginBean. The right-hand button then either runs autoLogin with that
 * account or just closes the screen. autoLogin posts the saved token; on a non-null reply it
 * stores the new token, UID and account, opens MainActivity and finishes the tracked activities,
 * and otherwise it opens LoginActivity with 2 and the account name.
 */
package com.lannonex.co2creditnew.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.adapter.AccountAdapter;
import com.lannonex.co2creditnew.bean.LoginBean;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.utils.ActivityManagerUtils;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccountListActivity extends MyBaseActivity {


    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    /**
     * Starts empty so the adapter can be built before getData runs; getData then replaces this
     * reference with the parsed list.
     */
    private List<LoginBean> accountBeans = new ArrayList<>();
    private AccountAdapter adapter;
    //选择的账号
    private LoginBean selectLoginBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.switchAccount);

        right.setText(R.string.switchS);
        right.setVisibility(View.VISIBLE);


        // The footer is added before setAdapter, which older platform versions require for list
        // footers.
        View footView = LayoutInflater.from(this).inflate(R.layout.item_account_foot, null);
        LinearLayout addAccountLayout = footView.findViewById(R.id.addAccountLayout);
        addAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 0 as the second argument, unlike the 2 used when an automatic login
                // fails.
                LoginActivity.start(AccountListActivity.this, 0);
            }
        });
        listView.addFooterView(footView);
        adapter = new AccountAdapter(this, accountBeans);
        listView.setAdapter(adapter);
        // Called after the adapter exists because getData finishes with adapter.setList.
        getData();
        adapter.setOnClickListener(new AccountAdapter.OnAdapterClickListener() {
            @Override
            public void onClick(int pos) {
                for (LoginBean loginBean : accountBeans) {
                    loginBean.setLogin(false);
                }
                LoginBean loginBean = accountBeans.get(pos);
                loginBean.setLogin(true);
                adapter.setList(accountBeans);
                // The choice is held in memory only; nothing is saved until autoLogin succeeds.
                selectLoginBean = accountBeans.get(pos);
            }
        });
    }

    private void getData() {
        String shareAccountBean = SharedDataUtil.getSharedStringData(this, Const.Preferences.SHARED_PREFERENCES_KEY_LOGIN_ACCOUNT_LIST);
        // The current UID is read so that the matching stored account can be marked as logged in.
        String uidStr = SharedDataUtil.getSharedStringData(this, Const.Preferences.SHARED_PREFERENCES_KEY_UID);
        //解析
        Gson gson = new Gson();
        Type listType = new TypeToken<List<LoginBean>>() {
        }.getType();
        // Gson returns null for a null or empty string, hence the null check below.
        accountBeans = gson.fromJson(shareAccountBean, listType);
        if (accountBeans != null) {
            for (LoginBean loginBean : accountBeans) {
                // The numeric UID is turned into a string before comparing, so UID 42 becomes "42"
                // and matches a stored "42".
                if (uidStr.equals(loginBean.getUID() + "")) {
                    loginBean.setLogin(true);
                }
            }
        }
        adapter.setList(accountBeans);
    }


    @OnClick({R.id.backImg, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.right:
                // With no row tapped, the current account is kept and the screen simply closes.
                if (selectLoginBean != null) {
                    //走自动登陆
                    autoLogin(selectLoginBean);
                } else {
                    finish();
                }
                break;
        }
    }

    private void autoLogin(final LoginBean loginBean) {
        // The request body carries the chosen account's UserID and token together with two fixed
        // fields.
        HashMap<String, String> map = new HashMap<>();
        map.put("typeID", "I03");
        map.put("UserID", loginBean.getUID() + "");
        map.put("token", loginBean.getToken());
        map.put("phoneIP", "1");
        OkHttpManager.getInstance().postRequest("https://api.service-host.example/", new LoadCallBack<LoginBean>(this) {
            @Override
            protected void onSuccess(Call call, Response response, LoginBean newLoginBean) {
                Log.e("lgz", "onSuccess = " + newLoginBean);
                // A non-null parsed reply counts as success; a null one falls back to the login
                // screen, the same as an error.
                if (newLoginBean != null) {
                    SharedDataUtil.setSharedStringData(AccountListActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_TOKEN, newLoginBean.getToken());
                    SharedDataUtil.setSharedStringData(AccountListActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_UID, newLoginBean.getUID() + "");
                    // The account name comes from the local bean, because only the token and UID
                    // are taken from the reply.
                    SharedDataUtil.setSharedStringData(AccountListActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT, loginBean.getAccount());
                    SharedDataUtil.saveLoginAccountInfo(AccountListActivity.this, newLoginBean);
                    adapter.setList(accountBeans);
                    // The new main screen is started before finishAll runs.
                    MainActivity.start(AccountListActivity.this);
                    ActivityManagerUtils.getInstance().finishAll();
                } else {
                    LoginActivity.start(AccountListActivity.this, 2, loginBean.getAccount());
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                // The base callback's error handling runs first, then the user is sent to log in
                // to the same account manually.
                super.onEror(call, statusCode, e, result);
                Log.e("lgz", "Exception = " + e.toString());
                LoginActivity.start(AccountListActivity.this, 2, loginBean.getAccount());
            }
        }, map);

    }
}
