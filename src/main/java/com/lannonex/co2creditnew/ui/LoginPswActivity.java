/*
 * Lets a signed-in user change either the login password or the secondary password on one screen,
 * with the mode chosen by an int extra at launch. onCreate reads that mode once into uiFlag and
 * sets the title and prompt text. Tapping submit runs a chain of field checks. Only when every
 * check passes does submit() post the current and new password. A successful reply either sends
 * the user back to the login screen with every tracked activity finished, or just closes this
 * screen.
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
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.utils.ActivityManagerUtils;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.Utils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class LoginPswActivity extends MyBaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.noText)
    TextView noText;
    @BindView(R.id.currentEdit)
    EditText currentEdit;
    @BindView(R.id.newPswEdit)
    EditText newPswEdit;
    @BindView(R.id.reNewPswEdit)
    EditText reNewPswEdit;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.currentText)
    TextView currentText;
    /**
     * Set once from the launch intent in onCreate, then read again by the click handler and by
     * submit(), so the same 0-or-other test must hold in all three places.
     */
    private int uiFlag = 0; //ui标识，0:登录密码界面，1：二级密码界面

    /**
     * Any value other than 0 is treated as the secondary-password mode by every branch in this
     * class.
     */
    public static void start(Context context, int uiFlag) {
        Intent intent = new Intent(context, LoginPswActivity.class);
        intent.putExtra("uiFlag", uiFlag);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_psw);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);

        // A missing extra falls back to 0, so a plain launch without the extra opens the
        // login-password mode.
        uiFlag = getIntent().getIntExtra("uiFlag", 0);
        if (uiFlag == 0) {
            titleText.setText(R.string.loginPassword);
            currentText.setText(R.string.currentLoginPasswordT);
        } else {
            titleText.setText(R.string.erPsw);
            currentText.setText(R.string.currentSecondaryPassword);
        }

        // The account label is filled from the value stored in shared preferences under the
        // account key, not from anything entered here.
        noText.setText(SharedDataUtil.getSharedStringData(this,
            Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT));
    }

    @OnClick({ R.id.backImg, R.id.submitText })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.backImg:
                finish();
                break;

            case R.id.submitText:
                // The && chain short-circuits, so only the first failing check runs and passes its
                // message, and submit() is never reached. The order is: current password empty,
                // new password empty, confirmation empty, the two new entries differ, then the new
                // password length.
                if (uiFlag == 0) {
                    if (Utils.checkEditEmp(LoginPswActivity.this, currentEdit,
                        getString(R.string.currentLoginPasswordCannotBeEmpty))
                        && Utils.checkEditEmp(LoginPswActivity.this, newPswEdit,
                        getString(R.string.newPasswordCannotBeEmpty))
                        && Utils.checkEditEmp(LoginPswActivity.this, reNewPswEdit,
                        getString(R.string.confirmTheNewPasswordCannotBeEmpty))
                        && Utils.checkEditContent(LoginPswActivity.this, newPswEdit, reNewPswEdit,
                        getString(R.string.newLoginPasswordTwiceIsInconsistent))
                        && Utils.checkEditContentLength(LoginPswActivity.this, newPswEdit, 6, 12,
                        getString(R.string.loginPswLengthToast))) {
                        // Only newPswEdit is length-checked (6 to 12 here), because the check
                        // before it has already required the confirmation to match it.
                        submit();
                    }
                } else {
                    // Same chain as the login mode, but with secondary-password messages and a
                    // length range of 8 to 12 instead of 6 to 12.
                    if (Utils.checkEditEmp(LoginPswActivity.this, currentEdit,
                        getString(R.string.currentErPasswordCannotBeEmpty))
                        && Utils.checkEditEmp(LoginPswActivity.this, newPswEdit,
                        getString(R.string.newPasswordCannotBeEmpty))
                        && Utils.checkEditEmp(LoginPswActivity.this, reNewPswEdit,
                        getString(R.string.confirmTheNewPasswordCannotBeEmpty))
                        && Utils.checkEditContent(LoginPswActivity.this, newPswEdit, reNewPswEdit,
                        getString(R.string.newSecondaryPasswordTwiceIsInconsistent))
                        && Utils.checkEditContentLength(LoginPswActivity.this, newPswEdit, 8, 12,
                        getString(R.string.erPswLengthToast))) {
                        submit();
                    }
                }

                break;
        }
    }

    /**
     * 提交,LoginPswActivity
     */
    private void submit() {
        HashMap<String, String> params = new HashMap<>();
        // The request type code is the only thing that tells the server which password is being
        // changed; the field names are the same in both modes.
        if (uiFlag == 0) {
            params.put("typeID", "I08");
        } else {
            params.put("typeID", "I09");
        }
        // Values are trimmed before sending. The confirmation field is never sent, since it only
        // served the local match check.
        params.put("pass", currentEdit.getText().toString().trim());
        params.put("newpass", newPswEdit.getText().toString().trim());

        OkHttpManager.getInstance().postRequestAfterLogin("https://api.app-backend.example/",
            new LoadCallBack<BaseBackBean>(LoginPswActivity.this) {

                @Override protected void onSuccess(Call call, Response response,
                    BaseBackBean responseObj) {
                    Log.e("lgz", "onSuccess = " + responseObj);
                    super.onSuccess(call, response, responseObj);
                    // With a null reply nothing happens, and the screen stays open with the
                    // entered values.
                    if (responseObj != null) {
                        // After a login-password change the login screen is started first and only
                        // then is every activity tracked by ActivityManagerUtils finished. The
                        // user must sign in again with the new password.
                        if (uiFlag == 0) {
                            LoginActivity.start(LoginPswActivity.this, 1);
                            ActivityManagerUtils.getInstance().finishAll();
                        } else {
                            LoginPswActivity.this.finish();
                        }
                    }
                }

                // On failure the screen stays open, so the user can correct the fields and submit
                // again.
                @Override protected void onEror(Call call, int statusCode, Exception e,
                    String result) {
                    super.onEror(call, statusCode, e, result);
                    Log.e("lgz", "Exception = " + e.toString());
                }
            }, params);
    }
}
