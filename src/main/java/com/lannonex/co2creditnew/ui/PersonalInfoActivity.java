package com.lannonex.co2creditnew.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.http.CommontHttpRequest;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.Utils;

/**
 * Personal info screen. Only the back, code and submit views react to clicks, all through
 * onViewClicked.
 */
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
     * No new-task flag is added, so callers should pass an Activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // topLayout is set only by the bind call above, so the status bar setup has to come after
        // it.
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.personalInformation);
    }

    @OnClick({R.id.backImg, R.id.codeBtn, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.codeBtn:
                // The code request is sent only when checkEditEmp accepts hichatEditF. The text is
                // trimmed, so leading and trailing spaces never reach the request.
                if (Utils.checkEditEmp(this, hichatEditF, getString(R.string.hiChatCannotBeEmpty))) {
                    CommontHttpRequest.sendCodeToHichat(this, hichatEditF.getText().toString().trim(), codeBtn);
                }
                break;
            case R.id.submitBtn:
                // The fields are checked in the order surname, HiChat, code. The first rejection
                // stops the chain, so only one message is shown per tap.
                if (Utils.checkEditEmp(this, surNameEditF, getString(R.string.surnameCannotBeEmpty))) {
                    if (Utils.checkEditEmp(this, hichatEditF, getString(R.string.hiChatCannotBeEmpty))) {
                        if (Utils.checkEditEmp(this, codeEditF, getString(R.string.captchaCannotBeEmpty))) {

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
}
