/*
 * Shows the signed-in member's profile. onCreate fills the number field from the stored account
 * string and calls getDate, which asks CommontHttpRequest for member info. The success callback
 * stores the first MemberBalanceBean in profileBean and posts to handler, which copies the name,
 * hichat, country and invested value into the text views on the main thread. The top-right button
 * opens PersonalInfoActivity, and the back image closes the screen.
 */
package com.lannonex.co2creditnew.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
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
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.ui.PersonalInfoActivity;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;

import okhttp3.Call;
import okhttp3.Response;

public class MemberInfoActivity extends MyBaseActivity {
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
    @BindView(R.id.nameEdit)
    TextView nameEdit;
    @BindView(R.id.hiachatEdit)
    TextView hiachatEdit;
    @BindView(R.id.countryEdit)
    TextView countryEdit;
    @BindView(R.id.registrationDateEdit)
    TextView registrationDateEdit;
    @BindView(R.id.totalInvestmentEdit)
    TextView totalInvestmentEdit;

    /**
     * Takes no extras; all data comes from shared preferences and the member-info request.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MemberInfoActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.memberProfile);
        // Read from shared preferences rather than from the request, so it appears before the
        // network answers.
        noText.setText(SharedDataUtil.getSharedStringData(this, Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT));
        getDate();
    }

    /**
     * Written by the getDate callback and read by handler. While it is null, handler leaves every
     * field unchanged.
     */
    MemberBalanceBean profileBean;
    /**
     * Created on the main thread while the activity is built, so its messages are handled there.
     * The message code 1 is not examined.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (profileBean != null) {
                nameEdit.setText(profileBean.getNameisa());
                hiachatEdit.setText(profileBean.getHichat());
                countryEdit.setText(profileBean.getCountry_en());
                // Concatenating with an empty string turns the invested value into a String before
                // it is passed to setText.
                totalInvestmentEdit.setText(profileBean.getInvested() + "");
            }
        }
    };
    private void getDate() {
        CommontHttpRequest.getMemberInfo(this, new LoadCallBack<BaseBackBean<MemberBalanceBean>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> baseBackBean) {
                Log.e("lgz", "onSuccess = " + baseBackBean);
                // A missing or empty data list leaves every field as the layout set it. Only the
                // first element is used.
                if (null != baseBackBean && baseBackBean.getData() != null && baseBackBean.getData().size() > 0) {
                    profileBean = baseBackBean.getData().get(0);
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            protected void onEror(Call call, int code, Exception e, String s) {
                super.onEror(call, code, e, s);
                Log.e("lgz", "Exception = " + e.toString());
            }
        });
    }



    /**
     * One handler serves both bound ids, which it tells apart by the clicked view's id.
     */
    @OnClick({R.id.backImg, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.right:
                PersonalInfoActivity.start(MemberInfoActivity.this);
                break;
        }
    }
}
