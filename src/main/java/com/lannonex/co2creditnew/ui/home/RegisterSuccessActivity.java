/*
 * Read-only confirmation screen for a finished registration. It takes a MemberBalanceBean from the
 * launching intent, placed there by start under the same key. It copies the bean's number, name,
 * nationality, both passwords and initial amount into labels, and the back button closes the
 * screen.
 */
package com.lannonex.co2creditnew.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.MemberBalanceBean;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;

/**
 * 注册成功
 */
public class RegisterSuccessActivity extends MyBaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.noText)
    TextView noText;//编号
    @BindView(R.id.nameText)
    TextView nameText;//姓名
    @BindView(R.id.countryText)
    TextView countryText;//国籍
    @BindView(R.id.pswText)
    TextView pswText;//密码
    @BindView(R.id.erPswText)
    TextView erPswText;//二级密码
    @BindView(R.id.investmentText)
    TextView investmentText;//初始投资额

    /**
     * Set once in onCreate from the intent extra and read without a null check, so the screen must
     * be opened with the extra present.
     */
    private MemberBalanceBean memberBalanceBean;

    /**
     * No new-task flag is added, so mContext should be an Activity. The extra key must match the
     * one read in onCreate.
     */
    public static void start(Context mContext, MemberBalanceBean memberBalanceBean) {
        Intent intent = new Intent(mContext, RegisterSuccessActivity.class);
        intent.putExtra("memberBalanceBean", memberBalanceBean);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_result);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.registrationIsComplete);
        // Read back under the key start uses and cast to MemberBalanceBean.
        memberBalanceBean = (MemberBalanceBean) getIntent().getSerializableExtra("memberBalanceBean");
        noText.setText(memberBalanceBean.getNoStr());
        nameText.setText(memberBalanceBean.getNameisa());
        countryText.setText(memberBalanceBean.getCountry_en());
        pswText.setText(memberBalanceBean.getPswStr());
        erPswText.setText(memberBalanceBean.getErPswStr());
        // Shows the server total that RegisterActivity stored in coina.
        investmentText.setText(memberBalanceBean.getCoina());
    }

    /**
     * Only the back image has a click binding, and it closes the screen.
     */
    @OnClick(R.id.backImg)
    public void onViewClicked() {
        finish();
    }

}
