/*
 * Lets a member request identity verification. The static start first asks the server for the
 * member's verification state and opens the screen only when that state allows a new request;
 * otherwise it shows a toast. When the screen is created it binds its views, shows the stored
 * account name, and fills the surname and country from the member-info request. The code button
 * sends a captcha for the entered hichat value. The submit button checks that surname, captcha and
 * secondary password are filled, posts all four inputs in one request, and closes the screen when
 * a response body arrives.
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
import com.lannonex.co2creditnew.bean.MemberRights;
import com.lannonex.co2creditnew.http.CommontHttpRequest;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;
import com.lannonex.co2creditnew.utils.Utils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class VerifiedActivity extends MyBaseActivity {
    /**
     * Nothing opens until the async callback decides, so context must still be usable when the
     * response comes back. Only the first MemberRights in the data list is read. A null response,
     * null data or an empty list leaves the caller with no screen and no message.
     */
    public static void start(final Context context){
        CommontHttpRequest.getMemberVerifiedInfo(context, new LoadCallBack<BaseBackBean<MemberRights>>(context) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberRights> memberRightsBaseBackBean) {
                Log.e("lgz","onSuccess = "+memberRightsBaseBackBean);
                if(memberRightsBaseBackBean!=null&&memberRightsBaseBackBean.getData()!=null&&memberRightsBaseBackBean.getData().size()>0){
                    MemberRights memberRights = memberRightsBaseBackBean.getData().get(0);
                    // An account of 0 opens the form, 1 shows the waiting message, and 2 shows the
                    // certified message and posts Const.EVENTBUS_VERIFIED_GONE on the default
                    // EventBus. Any other value does nothing.
                    if(memberRights.getAccount()==0){
                        context.startActivity(new Intent(context,VerifiedActivity.class));
                    }else if(memberRights.getAccount()==1){
                        ToastUtils.showToast(context,context.getString(R.string.waitingForCertification));
                    }else if(memberRights.getAccount()==2){
                        ToastUtils.showToast(context,context.getString(R.string.certified));
                        EventBus.getDefault().post(Const.EVENTBUS_VERIFIED_GONE);
                    }
                }
            }

            @Override
            protected void onEror(Call call, int errorType, Exception e, String tipMsg) {
                // The base callback's error handling runs first; this override only adds a log
                // line with the exception.
                super.onEror(call, errorType, e, tipMsg);
                Log.e("lgz","Exception = "+e.toString());
            }
        });
    }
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
    @BindView(R.id.countryEditF)
    TextView countryEditF;
    @BindView(R.id.hichatEditF)
    EditText hichatEditF;
    @BindView(R.id.codeBtn)
    TextView codeBtn;
    @BindView(R.id.codeEditF)
    EditText codeEditF;
    @BindView(R.id.erPswEditF)
    EditText erPswEditF;
    @BindView(R.id.submitBtn)
    TextView submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding searches the
        // window's decor view and every bound view is required. topLayout and titleText are used
        // only after bind has assigned them.
        setContentView(R.layout.activity_verified);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this,topLayout);
        TintBar.setStatusBarLightMode(this,false);
        titleText.setText(R.string.verified);
        // noText shows the account saved in shared preferences under
        // SHARED_PREFERENCES_KEY_ACCOUNT, not a value from the server.
        noText.setText(SharedDataUtil.getSharedStringData(this, Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT));
        // Prefills the form from the first MemberBalanceBean returned. When the data list is
        // missing or empty, the fields keep their layout values. surNameEditF stays editable, so
        // the prefilled name can be changed before submitting.
        CommontHttpRequest.getMemberInfo(this, new LoadCallBack<BaseBackBean<MemberBalanceBean>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> memberBalanceBeanBaseBackBean) {
                Log.e("lgz","onSuccess = "+memberBalanceBeanBaseBackBean);
                if(memberBalanceBeanBaseBackBean!=null&&memberBalanceBeanBaseBackBean.getData()!=null&&memberBalanceBeanBaseBackBean.getData().size()>0){
                    MemberBalanceBean memberBalanceBean = memberBalanceBeanBaseBackBean.getData().get(0);
                    surNameEditF.setText(memberBalanceBean.getNameisa());
                    countryEditF.setText(memberBalanceBean.getCountry_en());
                }
            }

            @Override
            protected void onEror(Call call, int errorType, Exception e, String tipMsg) {
                super.onEror(call, errorType, e, tipMsg);
                Log.e("lgz","Exception = "+e.toString());
            }
        });
    }

    @OnClick({R.id.submitBtn,R.id.codeBtn, R.id.backImg})
    public void onViewClicked(View view) {
        // The cases match the three ids whose click listeners the binding installs; any other id
        // passes through with no effect.
        switch (view.getId()) {
            case R.id.submitBtn:
                // The nested checks run in order (surname, captcha, secondary password) and stop
                // at the first one that returns false. hichatEditF is checked only on the code
                // button path.
                if(Utils.checkEditEmp(this,surNameEditF,getString(R.string.surnameCannotBeEmpty))){
                    if(Utils.checkEditEmp(this,codeEditF,getString(R.string.captchaCannotBeEmpty))){
                        if(Utils.checkEditEmp(this,erPswEditF,getString(R.string.newSecondaryPasswordCannotBeEmpty))){
                            submit();
                        }
                    }
                }
                break;
            case R.id.codeBtn:
                // The trimmed hichat value and codeBtn itself are both handed to sendCodeToHichat.
                if(Utils.checkEditEmp(this,hichatEditF,getString(R.string.hiChatCannotBeEmpty))){
                    CommontHttpRequest.sendCodeToHichat(this,hichatEditF.getText().toString().trim(),codeBtn);
                }
                break;
            case R.id.backImg:
                finish();
                break;
        }
    }

    private void submit() {
        // Every value is trimmed, so an input of "  Li " is sent as "Li". typeID is a fixed value
        // sent with every submission.
        HashMap<String,String> map = new HashMap<>();
        map.put("typeID", "I18");
        map.put("nameis", surNameEditF.getText().toString().trim());
        map.put("hichat", hichatEditF.getText().toString().trim());
        map.put("hichatyzm", codeEditF.getText().toString().trim());
        map.put("mpwdb", erPswEditF.getText().toString().trim());
        // postRequestAfterLogin receives the callback and the form map. The base onSuccess runs
        // first, then the screen closes on any non-null parsed response. On error the screen stays
        // open with its inputs intact.
        OkHttpManager.getInstance().postRequestAfterLogin("https://service.example/",new LoadCallBack<BaseBackBean>(this){
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean baseBackBean) {
                Log.e("lgz","onSuccess = "+baseBackBean);
                super.onSuccess(call, response, baseBackBean);
                if(baseBackBean!=null){
                    VerifiedActivity.this.finish();
                }
            }

            @Override
            protected void onEror(Call call, int errorType, Exception e, String tipMsg) {
                super.onEror(call, errorType, e, tipMsg);
                Log.e("lgz","Exception = "+e.toString());
            }

        },map);

    }
}
