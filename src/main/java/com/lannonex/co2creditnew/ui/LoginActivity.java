/*
 * Shows one screen that switches between a login form and a password-reset form. The form is
 * chosen by the uiFlag extra and by whether a token and UID are already stored. Every button click
 * goes through onViewClicked, which validates fields with the Utils checks and the on-screen
 * captcha before calling doLogin or submitCheckInfo. doLogin and autoLogin post to OkHttpManager;
 * on a non-null LoginBean they store the token and UID in SharedDataUtil, open MainActivity and
 * close this screen. If autoLogin fails, the handler field brings back the login form, and
 * submitCheckInfo returns to the login form after a non-null reply.
 */
package com.lannonex.co2creditnew.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.LoginBean;
import com.lannonex.co2creditnew.bean.UpdateBean;
import com.lannonex.co2creditnew.http.CommontHttpRequest;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.NoLoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.updateservice.UpdateUtil;
import com.lannonex.co2creditnew.utils.ActivityManagerUtils;
import com.lannonex.co2creditnew.utils.ChecKCode;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;
import com.lannonex.co2creditnew.utils.Utils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends MyBaseActivity {


    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @BindView(R.id.pswEdit)
    EditText pswEdit;
    @BindView(R.id.loginBtn)
    TextView loginBtn;
    @BindView(R.id.forgetBtn)
    TextView forgetBtn;
    @BindView(R.id.loginLayout)
    LinearLayout loginLayout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.codeEdit)
    EditText codeEdit;
    @BindView(R.id.codeImg)
    ImageView codeImg;

    private Context mContext;
    /**
     * The value -1, which is also the default when the extra is missing, means try auto-login from
     * stored credentials. A value of 2 prefills the account box, 3 shows a network-result toast,
     * and 0 makes a successful login close every tracked activity instead of only this one.
     */
    private int uiFlag = -1;
    /**
     * Holds the account passed by the three-argument start; it is used only to prefill nameEdit
     * when uiFlag is 2 and the string is non-empty.
     */
    private String accountStr;
    private String phoneIP;



    // 页面静态跳转
    public static void start(Context context, int uiFlag) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra( "uiFlag", uiFlag);
        context.startActivity(starter);
    }
    // 页面静态跳转
    public static void start(Context context, int uiFlag, String accountStr) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("uiFlag", uiFlag);
        starter.putExtra("accountStr", accountStr); // 传递要修改的默认会员账号
        context.startActivity(starter);
    }

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.accountEditF)
    EditText accountEditF;
    @BindView(R.id.surNameEditF)
    EditText surNameEditF;
    @BindView(R.id.newPswEditS)
    EditText newPswEditS;
    @BindView(R.id.reNewPswEditS)
    EditText reNewPswEditS;
    @BindView(R.id.hichatEditF)
    EditText hichatEditF;
    @BindView(R.id.codeBtn)
    TextView codeBtn;
    @BindView(R.id.codeEditF)
    EditText codeEditF;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    @BindView(R.id.backLoginBtn)
    TextView backLoginBtn;
    @BindView(R.id.forgPswLayout)
    LinearLayout forgPswLayout;

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the captcha image each time the screen comes back to the front, so the code
        // checked on login is the one drawn at that point.
        codeImg.setImageBitmap(ChecKCode.getInstance().createBitmap());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        mContext = this;
        TintBar.fitTitleBar(this, img);
        TintBar.setStatusBarLightMode(this,false);

        // Missing extras give -1 and null, which send the flow into the stored-credential branch
        // below.
        uiFlag = getIntent().getIntExtra("uiFlag", -1);
        accountStr = getIntent().getStringExtra("accountStr");
        if (uiFlag ==-1) {
            String userToken = SharedDataUtil.getSharedStringData(this, Const.Preferences.SHARED_PREFERENCES_KEY_TOKEN);
            String uid = SharedDataUtil.getSharedStringData(this, Const.Preferences.SHARED_PREFERENCES_KEY_UID);
            // Auto-login needs both the token and the UID; if either is empty, the login form is
            // shown directly.
            if (TextUtils.isEmpty(userToken) || TextUtils.isEmpty(uid)) {
                loginLayout.setVisibility(View.VISIBLE);
                forgPswLayout.setVisibility(View.GONE);
            } else {
                // Both forms stay hidden while autoLogin runs; the handler shows the login form
                // again if that request fails or returns null.
                loginLayout.setVisibility(View.GONE);
                forgPswLayout.setVisibility(View.GONE);
                autoLogin();
            }
        }else{
            loginLayout.setVisibility(View.VISIBLE);
            forgPswLayout.setVisibility(View.GONE);
            if (uiFlag == 2 && !TextUtils.isEmpty(accountStr)) {
                nameEdit.setText(accountStr);
            }
            if(uiFlag == 3){
                ToastUtils.showToast(this,getString(R.string.network_result_code_009));
            }
        }
    }

    @OnClick({R.id.loginBtn, R.id.forgetBtn, R.id.codeImg, R.id.backLoginBtn, R.id.codeBtn, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.codeImg:
                codeImg.setImageBitmap(ChecKCode.getInstance().createBitmap());
                break;
            case R.id.loginBtn:
                // The && chain stops at the first empty field, so each click shows at most one
                // empty-field message, checked in the order account, password, captcha.
                if (Utils.checkEditEmp(this,nameEdit,getString(R.string.memberAccountCannotBeEmpty))&&
                        Utils.checkEditEmp(this,pswEdit,getString(R.string.loginPasswordOCannotBeEmpty))&&
                        Utils.checkEditEmp(this,codeEdit,getString(R.string.captchaCannotBeEmpty))) {
                    // The comparison is exact and case-sensitive against ChecKCode's current code,
                    // and the input is not trimmed, so "AB12 " does not match "AB12".
                    if (!ChecKCode.getInstance().getCode().equals(codeEdit.getText().toString())) {
                        ToastUtils.showToast(this, getString(R.string.enterTheCheckCodeError));
                        return;
                    }
                    doLogin();
                }
                break;
            case R.id.forgetBtn:
                loginLayout.setVisibility(View.GONE);
                forgPswLayout.setVisibility(View.VISIBLE);
                break;
            // Going back to login clears the reset fields so the reset form starts empty the next
            // time it is opened.
            case R.id.backLoginBtn:
                loginLayout.setVisibility(View.VISIBLE);
                forgPswLayout.setVisibility(View.GONE);
                accountEditF.setText("");
                hichatEditF.setText("");
                codeEditF.setText("");
                newPswEditS.setText("");
                break;
            case R.id.codeBtn:
                // Requesting a reset code needs both the account and Hichat fields filled; codeBtn
                // itself is handed to sendCodeToHichatForPsw along with the trimmed values.
                if(Utils.checkEditEmp(this,accountEditF,getString(R.string.memberAccountCannotBeEmpty))&&Utils.checkEditEmp(this,hichatEditF,getString(R.string.hiChatCannotBeEmpty))){
                    CommontHttpRequest.sendCodeToHichatForPsw(this, accountEditF.getText().toString().trim(),
                            hichatEditF.getText().toString().trim(), codeBtn);
                }
                break;
            case R.id.submitBtn:
                // The checks run in order and stop at the first failure, so a password mismatch is
                // reported before the Hichat and code fields are looked at.
                if (Utils.checkEditEmp(this,accountEditF,getString(R.string.memberAccountCannotBeEmpty))&&
                        Utils.checkEditEmp(this,newPswEditS,getString(R.string.newLoginPasswordCannotBeEmpty))&&
                        Utils.checkEditEmp(this,reNewPswEditS,getString(R.string.confirmPasswordCannotBeEmpty))&&
                        Utils.checkEditContent(this,newPswEditS,reNewPswEditS,getString(R.string.newLoginPasswordTwiceIsInconsistent))&&
                        Utils.checkEditEmp(this,hichatEditF,getString(R.string.hiChatCannotBeEmpty))&&
                        Utils.checkEditEmp(this,codeEditF,getString(R.string.captchaCannotBeEmpty))) {
                    submitCheckInfo();
                }
                break;
        }
    }

    /**
     * 登录操作
     */
    private void doLogin() {
        // Builds the login request with typeID I02 and the trimmed name and password; phoneIP is
        // sent as the constant "1" rather than the phoneIP field.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I02");
        params.put("username", nameEdit.getText().toString().trim());
        params.put("password", pswEdit.getText().toString().trim());
        params.put("phoneIP", "1");
        OkHttpManager.getInstance().postRequest("https://api.sample-service.example/", new LoadCallBack<LoginBean>(mContext) {
            @Override
            protected void onSuccess(Call call, Response response, LoginBean bean) {
                Log.e("lgz", "onSuccess = " + bean);
                // If the bean is null, nothing is saved and the screen stays as it is.
                if (bean != null) {
                    SharedDataUtil.setSharedStringData(mContext, Const.Preferences.SHARED_PREFERENCES_KEY_TOKEN, bean.getToken());
                    SharedDataUtil.setSharedStringData(mContext, Const.Preferences.SHARED_PREFERENCES_KEY_UID, bean.getUID()+"");
                    // The saved account is read from nameEdit again inside the callback, so it
                    // reflects the field's text at the moment the reply arrives.
                    SharedDataUtil.setSharedStringData(mContext, Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT, nameEdit.getText().toString().trim());
                    bean.setAccount(nameEdit.getText().toString().trim());
                    SharedDataUtil.saveLoginAccountInfo(mContext, bean);
                    MainActivity.start(mContext);
                    // MainActivity is started first; then uiFlag 0 closes every activity tracked
                    // by ActivityManagerUtils, while any other mode closes just this screen.
                    if(uiFlag == 0){
                        ActivityManagerUtils.getInstance().finishAll();
                    }else {
                        LoginActivity.this.finish();
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                // After an error the login form stays visible and filled in, because no layout or
                // field is changed here.
                super.onEror(call, statusCode, e, result);
                Log.e("lgz", "Exception = " + e.toString());
            }
        }, params);
    }


    /**
     * Counts down 60 seconds in 1-second ticks; for example, 59999 ms left gives 59999 / 1000 = 59
     * in the reacquire text. onFinish restores the original label, the yellow background and
     * clickability.
     */
    CountDownTimer codeDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            codeBtn.setText(getString(R.string.reacquire,
                    String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            codeBtn.setText(getString(R.string.getVerificationCode));
            codeBtn.setBackgroundColor(getResources().getColor(R.color.yellow_default));
            codeBtn.setClickable(true);
        }
    };

    /**
     * Handles the message sent when auto-login fails or returns null, ignoring its contents.
     * Because the no-argument Handler binds to the looper of the thread that builds the activity,
     * the layout change runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loginLayout.setVisibility(View.VISIBLE);
            forgPswLayout.setVisibility(View.GONE);
        }
    };

    /**
     * 进入自动登录的逻辑
     */
    private void autoLogin() {
        // Sends only typeID I03 and phoneIP, through postRequestAfterLogin instead of postRequest,
        // so nothing typed into the form is part of this request.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I03");
        params.put("phoneIP", "1");
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.sample-service.example/", new LoadCallBack<LoginBean>(mContext) {
            @Override
            protected void onSuccess(Call call, Response response, LoginBean bean) {
                Log.e("lgz", "onSuccess = " + bean);
                // Refreshes the token and UID but leaves SHARED_PREFERENCES_KEY_ACCOUNT untouched,
                // so the account saved by the last manual login stays in place.
                if (bean != null) {
                    SharedDataUtil.setSharedStringData(mContext, Const.Preferences.SHARED_PREFERENCES_KEY_TOKEN, bean.getToken());
                    SharedDataUtil.setSharedStringData(mContext, Const.Preferences.SHARED_PREFERENCES_KEY_UID, bean.getUID()+"");

                    SharedDataUtil.saveLoginAccountInfo(mContext, bean);
                    MainActivity.start(mContext);
                    LoginActivity.this.finish();
                } else {
                    // A null bean means auto-login produced nothing usable, so the hidden login
                    // form is brought back.
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                // Any error brings back the login form, since both forms were hidden while this
                // request was pending.
                handler.sendEmptyMessage(1);
                Log.e("lgz", "Exception = " + e.toString());
                super.onEror(call, statusCode, e, result);

            }
        }, params);
    }

    /**
     * 修改密码
     */
    private void submitCheckInfo() {
        // Sends the reset request with typeID I82, the account, the Hichat value, the code
        // received there and the new password; the repeated password is only checked locally and
        // is not sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I82");
        params.put("User", accountEditF.getText().toString().trim());
        params.put("Hichat", hichatEditF.getText().toString().trim());
        params.put("hichatyzm", codeEditF.getText().toString().trim());
        params.put("newpass", newPswEditS.getText().toString().trim());
        OkHttpManager.getInstance()
                .postRequest("https://api.sample-service.example/", new LoadCallBack<BaseBackBean>(this) {
                    @Override
                    protected void onSuccess(Call call, Response response, BaseBackBean bean) {
                        Log.e("lgz", "onSuccess = " + bean);
                        super.onSuccess(call, response, bean);
                        // A non-null reply returns to the login form and clears the reset fields
                        // just as the back button does; a null reply leaves the reset form filled
                        // in.
                        if (bean !=null){
                            loginLayout.setVisibility(View.VISIBLE);
                            forgPswLayout.setVisibility(View.GONE);
                            accountEditF.setText("");
                            hichatEditF.setText("");
                            codeEditF.setText("");
                            newPswEditS.setText("");
                        }

                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e, String result) {
                        super.onEror(call, statusCode, e, result);

                        Log.e("lgz", "Exception = " + e.toString());
                    }
                }, params);

    }

    /**
     * 检测是否有新版本
     */
    private void checkUpdate() {
        // Requests version info with typeID I01 and receives the reply as a raw string, which is
        // then parsed with Gson into UpdateBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I01");
        OkHttpManager.getInstance().postRequest("https://api.sample-service.example/", new NoLoadCallBack<String>(this) {
            @Override
            protected void onSuccess(Call call, Response response, String bean) {
                Log.e("lgz", "onSuccess = " + bean);
                if (bean != null) {
                    Gson gson = new Gson();
                    try {
                        UpdateBean updateBean = gson.fromJson(bean, UpdateBean.class);
                        if (updateBean != null && updateBean.getUpgradeBean() != null) {
                            String verCode = updateBean.getUpgradeBean().getVerCode();
                            int verCodeLocal = SharedDataUtil.getSharedIntData(mContext, Const.Preferences.SHARED_PREFERENCES_KEY_VERCODE);
                            // An update is offered only when the server verCode is greater than
                            // the stored one: "12" against a stored 11 prompts, 11 against 11 does
                            // not. The update is treated as mandatory only when isMust is exactly
                            // "true", and a non-numeric verCode throws into the catch below, so no
                            // prompt is shown.
                            if (Integer.parseInt(verCode) > verCodeLocal) {
                                UpdateUtil.toUpdate(mContext, UpdateUtil.crateUIData(getResources()
                                                .getString(R.string.a_new_version_is_detected), "",
                                        updateBean.getUpgradeBean().getApkUrl()), "true".equals(updateBean.getUpgradeBean().getIsMust()));

                            }
                        }
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                super.onEror(call, statusCode, e, result);

                Log.e("lgz", "Exception = " + e.toString());
            }
        }, params);


    }
}
