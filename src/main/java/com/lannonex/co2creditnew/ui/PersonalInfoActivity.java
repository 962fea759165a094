/*
 * Shows the signed-in member's profile and lets the member change the name and hichat after
 * entering a verification code. onCreate binds the views and shows the stored account number. It
 * then requests member info asynchronously and fills the fields from the first record returned.
 * The code button sends a code to the entered hichat. The submit button checks three fields in
 * turn and posts them with type I19, and the screen closes once a non-null response comes back.
 */
package com.lannonex.co2creditnew.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.MemberBalanceBean;
import com.lannonex.co2creditnew.http.CommontHttpRequest;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.Utils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class PersonalInfoActivity extends MyBaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.noText)
    TextView noText;
    @BindView(R.id.surNameEditF)
    EditText surNameEditF;
    @BindView(R.id.countryText)
    TextView countryText;
    @BindView(R.id.registrationText)
    TextView registrationText;
    @BindView(R.id.totalInvestText)
    TextView totalInvestText;
    @BindView(R.id.hichatEditF)
    EditText hichatEditF;
    @BindView(R.id.codeBtn)
    TextView codeBtn;
    @BindView(R.id.codeEditF)
    EditText codeEditF;
    @BindView(R.id.submitBtn)
    TextView submitBtn;

    /**
     * Starts the screen with no extras, because everything it shows comes from preferences and the
     * server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Binding must follow setContentView, because the views are looked up in the window that
        // setContentView has just filled.
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.personalInformation);
        // Shows whatever account string is stored under this key.
        noText.setText(SharedDataUtil.getSharedStringData(this, Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT));
        CommontHttpRequest.getMemberInfo(this, new LoadCallBack<BaseBackBean<MemberBalanceBean>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> baseBackBean) {
                Log.e("lgz", "onSuccess = " + baseBackBean);
                // Only the first record is used. A null response, a null list or an empty list
                // leaves the fields as the layout set them.
                if (null != baseBackBean && baseBackBean.getData() != null && baseBackBean.getData().size() > 0) {
                    MemberBalanceBean bean = baseBackBean.getData().get(0);
                    surNameEditF.setText(bean.getNameisa());
                    hichatEditF.setText(bean.getHichat());
                    countryText.setText(bean.getCountry_en());
                    // Appending "" turns the value into a String, so the String overload of
                    // setText is used.
                    totalInvestText.setText(bean.getInvested() + "");
                }
            }

            @Override
            protected void onEror(Call call, int code, Exception e, String s) {
                // Lets the base callback handle the error first; this override only adds a log
                // line.
                super.onEror(call, code, e, s);
                Log.e("lgz", "Exception = " + e.toString());
            }
        });
    }

    @OnClick({R.id.backImg, R.id.codeBtn, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.codeBtn:
                // The code is requested only when checkEditEmp returns true for the hichat field.
                // The message to use is passed to checkEditEmp.
                if (Utils.checkEditEmp(this, hichatEditF, getString(R.string.hiChatCannotBeEmpty))) {
                    // Passes the trimmed hichat value and the button itself to the request helper.
                    CommontHttpRequest.sendCodeToHichat(this, hichatEditF.getText().toString().trim(), codeBtn);
                }
                break;
            case R.id.submitBtn:
                // Checks run in order: surname, then hichat, then code. The first check that
                // returns false ends the chain, so the fields after it are not checked and submit
                // is not called.
                if (Utils.checkEditEmp(this, surNameEditF, getString(R.string.surnameCannotBeEmpty))) {
                    if (Utils.checkEditEmp(this, hichatEditF, getString(R.string.hiChatCannotBeEmpty))) {
                        if (Utils.checkEditEmp(this, codeEditF, getString(R.string.captchaCannotBeEmpty))) {
                            submit();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getCode() {

    }

    /**
     * Builds the form from the trimmed field values with typeID I19 and posts it through the
     * logged-in request path.
     */
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("typeID", "I19");
        map.put("nameis", surNameEditF.getText().toString().trim());
        map.put("hichat", hichatEditF.getText().toString().trim());
        map.put("hichatyzm", codeEditF.getText().toString().trim());
        OkHttpManager.getInstance().postRequestAfterLogin("https://service.example/", new LoadCallBack<BaseBackBean>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean bean) {
                Log.e("lgz", "onSuccess = " + bean);
                super.onSuccess(call, response, bean);
                // Closes the screen only when a bean was parsed. On an error the screen stays open
                // with its input intact.
                if (bean != null) {
                    PersonalInfoActivity.this.finish();
                }
            }

            @Override
            protected void onEror(Call call, int errorType, Exception e, String tipMsg) {
                super.onEror(call, errorType, e, tipMsg);
                Log.e("lgz", "Exception = " + e.toString());
            }
        }, map);
    }
}
