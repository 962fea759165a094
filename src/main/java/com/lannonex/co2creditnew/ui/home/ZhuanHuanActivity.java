/*
 * Shows two balances and posts a request built from the text of amountEdit and erPswEditF.
 * onCreate fills xjjfText and chbText from the first entry of the member balance reply. A submit
 * tap runs two emptiness checks and then submit, whose reply closes the screen when a bean is
 * returned. Only typeID, the amount and the password text are posted; no other choice is sent with
 * the request.
 */
package com.lannonex.co2creditnew.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ZhuanHuanActivity extends MyBaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.xjjfText)
    TextView xjjfText;
    @BindView(R.id.idTypeText)
    TextView idTypeText;
    @BindView(R.id.chbText)
    TextView chbText;
    @BindView(R.id.convertToTypeText)
    TextView convertToTypeText;
    @BindView(R.id.convertToLayout)
    LinearLayout convertToLayout;
    @BindView(R.id.amountEdit)
    EditText amountEdit;
    @BindView(R.id.erPswEditF)
    EditText erPswEditF;
    @BindView(R.id.submitBtn)
    TextView submitBtn;

    /**
     * Starts this screen with an Intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ZhuanHuanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanhuan);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.convert);

        CommontHttpRequest.getMemberBalance(this, new LoadCallBack<BaseBackBean<MemberBalanceBean>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> bean) {
                Log.e("lgz", "onSuccess = " + bean);
                // Both texts come from the same first entry; an empty or missing data list leaves
                // both unchanged.
                if (bean != null && bean.getData() != null && bean.getData().size()>0) {
                    xjjfText.setText(bean.getData().get(0).getCoind());
                    chbText.setText(bean.getData().get(0).getCoinc());
                }

            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                super.onEror(call, statusCode, e, result);
                // Logged after the base handler has dealt with the error; the balance texts keep
                // the values they had before.
                Log.e("lgz", "Exception = " + e.toString());
            }
        });
    }

    @OnClick({R.id.backImg, R.id.idTypeText, R.id.convertToTypeText, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.submitBtn:
                // submit runs only when both checkEditEmp calls return true; the password check is
                // skipped when the amount check returns false.
                if (Utils.checkEditEmp(this, amountEdit,getString(R.string.theQuantityCannotBeEmpty))&& Utils.checkEditEmp(this, erPswEditF,getString(R.string.newSecondaryPasswordCannotBeEmpty))) {
                    submit();
                }
                break;
        }
    }

    /**
     * Unlike TransferActivity.submit, this sends no bank id; the request carries exactly three
     * parameters.
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("typeID", "I52");
        String amount = amountEdit.getText().toString().trim();
        // Text that is empty after trimming is sent as "0"; for example, " 5 " is sent as "5" and
        // "" as "0".
        params.put("num", TextUtils.isEmpty(amount)?"0":amount);
        // Sent trimmed, so leading or trailing spaces typed in the field are not part of the
        // value.
        params.put("mpwdb", erPswEditF.getText().toString().trim());
        OkHttpManager.getInstance().postRequestAfterLogin( "https://api.sample-host.example/",
                new LoadCallBack<BaseBackBean>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean bean) {
                Log.e("lgz", "onSuccess = " + bean);
                // The base handler runs before the check below; a null bean leaves the form open,
                // and any other bean closes it.
                super.onSuccess(call, response, bean);
                if (bean !=  null) {
                    finish();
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
