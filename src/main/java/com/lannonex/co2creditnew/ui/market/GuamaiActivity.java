/*
 * Puts carbon (coing) up for sale. On open it requests the member balance and shows the first
 * row's coing in cctText. Submit first checks that price, amount and secondary password are
 * filled, then posts them with the stored session through OkHttpManager. A successful reply toasts
 * the server msg and closes the activity, while failures are only logged.
 */
package com.lannonex.co2creditnew.ui.market;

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
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.Utils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Puts carbon (coing) up for sale: shows the carbon balance, takes a price, an amount and the
 * secondary password, and posts the sale order. It closes once the server returns a body.
 */
public class GuamaiActivity extends MyBaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.cctText)
    TextView cctText;
    @BindView(R.id.priceEdit)
    EditText priceEdit;
    @BindView(R.id.amountEdit)
    EditText amountEdit;
    @BindView(R.id.erPswEditF)
    EditText erPswEditF;
    @BindView(R.id.submitText)
    TextView submitText;

    public static void start(Context context) {
        Intent intent = new Intent(context, GuamaiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guamai);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout); //动态设置标题栏的高度
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.sale);
        // The anonymous subclass fixes the type argument to BaseBackBean<MemberBalanceBean>, so
        // the reply's data rows are parsed as MemberBalanceBean; the loading dialog shows while it
        // runs.
        CommontHttpRequest.getMemberBalance(this, new LoadCallBack<BaseBackBean<MemberBalanceBean>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> bean) {
                Log.e("lgz", "onSuccess = " + bean);
                // Guards against a missing or empty data list; cctText then keeps its layout text.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    cctText.setText(bean.getData().get(0).getCoing());
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                // super logs the code and message; the server-side code was already toasted by
                // OkHttpManager.
                super.onEror(call, statusCode, e, result);
                Log.e("lgz", "Exception = " + e.toString());
            }
        });
    }

    @OnClick({R.id.backImg, R.id.submitText})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view passed in by the binding.
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.submitText:
                // Only the first empty field is reported
                if (Utils.checkEditEmp(this, priceEdit, getString(R.string.thePriceCannotBeEmpty))
                        && Utils.checkEditEmp(this, amountEdit, getString(R.string.theQuantityCannotBeEmpty))
                        && Utils.checkEditEmp(this, erPswEditF, getString(R.string.newSecondaryPasswordCannotBeEmpty))) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        HashMap<String, String> parameters = new HashMap<>();
        // Sent as a fixed value with every sale order.
        parameters.put("typeID", "I63");
        // Values are trimmed, e.g. " 12.5 " is sent as "12.5".
        parameters.put("prices", priceEdit.getText().toString().trim());
        parameters.put("amount", amountEdit.getText().toString().trim());
        parameters.put("mpwdb", erPswEditF.getText().toString().trim());
        // Adds UserID and token from preferences before posting; the url is replaced when the
        // co2credit.server property is set.
        OkHttpManager.getInstance()
                .postRequestAfterLogin("https://api.trading-platform.example/", new LoadCallBack<BaseBackBean>(this) {
                    @Override
                    protected void onSuccess(Call call, Response response, BaseBackBean bean) {
                        Log.e("lgz", "onSuccess = " + bean);
                        // super toasts the server msg over this activity before it finishes.
                        super.onSuccess(call, response, bean);
                        // On success the activity closes and returns to the screen that opened it.
                        if (bean != null) {
                            finish();
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e, String result) {
                        // super logs the failure; the activity stays open, so the user can edit
                        // and submit again.
                        super.onEror(call, statusCode, e, result);
                        Log.e("lgz", "Exception = " + e.toString());
                    }
                }, parameters);
    }
}
