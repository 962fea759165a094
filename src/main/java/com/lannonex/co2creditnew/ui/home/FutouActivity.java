/*
 * Handles a reinvest request. On create it shows the member's two balances from the first
 * MemberBalanceBean. On submit it sends quantity, cash points, carbon credits and the secondary
 * password in one post. Only quantity and password are required; the two point fields default to
 * "0" when left blank. The screen closes once the post returns a non-null parsed response and
 * stays open on error.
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
import com.lannonex.co2creditnew.bean.InvestmentBean;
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

public class FutouActivity extends MyBaseActivity {
    /**
     * Opens the screen directly; unlike VerifiedActivity.start, it makes no request first.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FutouActivity.class);
        context.startActivity(intent);
    }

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
    @BindView(R.id.chjfText)
    TextView chjfText;
    @BindView(R.id.supportingEdit)
    TextView supportingEdit;
    @BindView(R.id.bankLayout)
    LinearLayout bankLayout;
    @BindView(R.id.quantityText)
    EditText quantityText;
    @BindView(R.id.cashPointsEdit)
    EditText cashPointsEdit;
    @BindView(R.id.carbonCreditsEdit)
    EditText carbonCreditsEdit;
    @BindView(R.id.jifenLayout)
    LinearLayout jifenLayout;
    @BindView(R.id.erPswEditF)
    EditText erPswEditF;
    @BindView(R.id.submitBtn)
    TextView submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_futou);
        // Binding must follow setContentView and come before topLayout and titleText are used,
        // since those fields are null until bind assigns them.
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this,topLayout);
        TintBar.setStatusBarLightMode(this,false);
        titleText.setText(R.string.reinvest);
        // xjjfText receives getCoina and chjfText receives getCoinc, both from the first list
        // entry. When the response, its data or the list is empty, the two texts keep their layout
        // values.
        CommontHttpRequest.getMemberBalance(this, new LoadCallBack<BaseBackBean<MemberBalanceBean>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> memberBalanceBeanBaseBackBean) {
                Log.e("lgz","onSuccess = "+memberBalanceBeanBaseBackBean);
                if(memberBalanceBeanBaseBackBean!=null&&memberBalanceBeanBaseBackBean.getData()!=null&&memberBalanceBeanBaseBackBean.getData().size()>0){
                    xjjfText.setText(memberBalanceBeanBaseBackBean.getData().get(0).getCoina());
                    chjfText.setText(memberBalanceBeanBaseBackBean.getData().get(0).getCoinc());
                }
            }
            @Override
            protected void onEror(Call call, int errorType, Exception e, String tipMsg) {
                super.onEror(call, errorType, e, tipMsg);
                Log.e("lgz","Exception = "+e.toString());
            }
        });
    }

    @OnClick({R.id.backImg, R.id.quantityText, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.quantityText:
                break;
            case R.id.submitBtn:
                // The nested checks run quantity first and then the secondary password; submit is
                // reached only when both pass.
                if(Utils.checkEditEmp(this,quantityText,getString(R.string.theQuantityCannotBeEmpty))){
                    if(Utils.checkEditEmp(this,erPswEditF,getString(R.string.newSecondaryPasswordCannotBeEmpty))){
                        submit();
                    }
                }
                break;
        }
    }

    private void submit() {
        HashMap<String,String> map = new HashMap<>();
        map.put("typeID", "I42");
        String quantity = quantityText.getText().toString().trim();
        String cashPoints = cashPointsEdit.getText().toString().trim();
        String carbonPoints = carbonCreditsEdit.getText().toString().trim();
        // Blank fields become "0". With quantity "5", cash points left empty and carbon credits "
        // 3 ", the map holds num "5", xjjf "0" and zczc "3". num gets the same default as the
        // other two fields.
        map.put("num", TextUtils.isEmpty(quantity)?"0":quantity);
        map.put("xjjf", TextUtils.isEmpty(cashPoints)?"0":cashPoints);
        map.put("zczc", TextUtils.isEmpty(carbonPoints)?"0":carbonPoints);
        map.put("mpwdb", erPswEditF.getText().toString().trim());
        // The callback is typed for InvestmentBean, but only whether the parsed response is null
        // is used. The base onSuccess runs before the screen finishes.
        OkHttpManager.getInstance().postRequestAfterLogin("https://service.example/",new LoadCallBack<BaseBackBean<InvestmentBean>>(this){
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<InvestmentBean> baseBackBean) {
                Log.e("lgz","onSuccess = "+baseBackBean);
                super.onSuccess(call, response, baseBackBean);
                if(baseBackBean!=null){
                    FutouActivity.this.finish();
                }
            }

            @Override
            protected void onEror(Call call, int errorType, Exception e, String tipMsg) {
                // On error the screen stays open with its inputs intact; this override only logs
                // after the base handling.
                super.onEror(call, errorType, e, tipMsg);
                Log.e("lgz","Exception = "+e.toString());
            }

        },map);
    }
}
