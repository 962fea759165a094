/*
 * Shows two balance values, lets the user pick a currency from a one-row picker, and posts a
 * quantity and password to the server. onCreate binds the views, builds the picker and requests
 * the balance, whose first record fills xjjfText and xjzcText. onViewClicked routes taps on the
 * three clickable views. The picker listener writes jfTypeID, and both the submit guard and the
 * request read it. submit runs only after the currency and both fields pass their checks, and the
 * screen closes on any non-null success reply.
 */
package com.lannonex.co2creditnew.ui.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.MemberBalanceBean;
import com.lannonex.co2creditnew.http.CommontHttpRequest;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;
import com.lannonex.co2creditnew.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The ButterKnife-bound fields below stay null until ButterKnife.bind runs in onCreate, and
 * DuiruActivity_ViewBinding.unbind sets them back to null.
 */
public class DuiruActivity extends MyBaseActivity{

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
    @BindView(R.id.xjjfText)
    TextView xjjfText;
    @BindView(R.id.xjzcText)
    TextView xjzcText;
    @BindView(R.id.bzTypeText)
    TextView bzTypeText;
    @BindView(R.id.numberEdit)
    EditText numberEdit;
    @BindView(R.id.erPswEditF)
    EditText erPswEditF;
    @BindView(R.id.submitText)
    TextView submitText;
    /**
     * Built in initSelectView; a tap on bzTypeText rebuilds it when it is null instead of showing
     * it.
     */
    private OptionsPickerView jfTypePickerView;
    /**
     * Picker rows; the picker reports a selection as an index (options1) into this list.
     */
    private List<String> jfTypeList = new ArrayList<>();
    // 0 means no currency has been selected yet
    private int jfTypeID=0;

    /**
     * Starts the screen with no extras; everything displayed comes from the balance request and
     * the picker.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DuiruActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks its required
        // views up in the window's decor view and would fail to find them otherwise.
        setContentView(R.layout.activity_duir);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout); //动态设置标题栏的高度
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.redeem);
        // Building the picker here means the first tap on bzTypeText only has to show it.
        initSelectView();
        // The request is asynchronous, so both balance texts keep their layout defaults until
        // onSuccess runs.
        CommontHttpRequest.getMemberBalance(this, new LoadCallBack<BaseBackBean<MemberBalanceBean>>(this){
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> bean) {
                Log.e("lgz", "onSuccess = "+bean);
                // A null bean, null data or an empty list leaves the texts unchanged; only element
                // 0 is read and any further records are ignored.
                if (bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
                    xjjfText.setText(bean.getData().get(0).getCoinf());
                    xjzcText.setText(bean.getData().get(0).getCoinb());
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                // The base handler runs first, then the exception is logged.
                super.onEror(call, statusCode, e, result);
                Log.e("lgz", "Exception = "+e.toString());
            }
        });
    }

    /**
     * Click listeners set by DuiruActivity_ViewBinding forward here; the branch is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.backImg, R.id.bzTypeText,R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.bzTypeText:
                if (jfTypePickerView!=null){
                    jfTypePickerView.show();
                }else {
                    // This branch only rebuilds the picker and does not show it, so the user must
                    // tap again to see it.
                    initSelectView();
                }
                break;
            case R.id.submitText:
                // jfTypeID stays 0 until the picker's confirm sets it, so this blocks submission
                // before any choice.
                if (jfTypeID==0){
                    ToastUtils.showToast(this,getString(R.string.pleaseSelectCurrency));
                    return;
                }
                // && short-circuits, so the password check runs only when the quantity check
                // passes.
                if (Utils.checkEditEmp(this,numberEdit,getString(R.string.theQuantityCannotBeEmpty))
                        &&Utils.checkEditEmp(this,erPswEditF,getString(R.string.newSecondaryPasswordCannotBeEmpty))){
                    submit();
                }
                break;
        }
    }
    /**
     * Clears and refills jfTypeList, then replaces the picker, so repeated calls do not duplicate
     * rows.
     */
    private void initSelectView() {
        jfTypeList.clear();
        jfTypeList.add(getString(R.string.carbonCredits));
        jfTypePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                bzTypeText.setTextColor(getResources().getColor(R.color.textBlack));
                bzTypeText.setText(jfTypeList.get(options1));
                // Maps row index to the jf value: row 0 gives 1, row 1 gives 2, and any other
                // index leaves jfTypeID unchanged.
                if (options1==0){
                    jfTypeID=1;
                }else if (options1==1){
                    jfTypeID=2;
                }
            }
        })

                .setTitleText(getString(R.string.pleaseChoose))
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.textBlack))
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.textGray))//取消按钮文字颜色
                .setSubmitText(getString(R.string.determine))//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.yellow_default))//确定按钮文字颜色
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.textBlack)) //设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.gray_line)) //设置分割线的颜色

                .setSelectOptions(0)
                .build();
        jfTypePickerView.setPicker(jfTypeList);
    }
    /**
     * Sends the typeID, quantity, password and jf fields as one form map through the logged-in
     * POST helper.
     */
    private void submit(){
        HashMap<String,String> parameters=new HashMap<>();
        parameters.put("typeID","I62");
        String num = numberEdit.getText().toString().trim();
                // An empty trimmed quantity is sent as "0"; any other text goes unparsed, so the
                // server is left to judge the number.
                parameters.put("num",TextUtils.isEmpty(num)?"0":num);
        parameters.put("mpwdb",erPswEditF.getText().toString().trim());
        // Sent as a decimal string; for example, jfTypeID 1 becomes "1".
        parameters.put("jf",""+jfTypeID);
        OkHttpManager.getInstance()
                .postRequestAfterLogin("https://api.trading-platform.example/",new LoadCallBack<BaseBackBean>(this){
                    @Override
                    protected void onSuccess(Call call, Response response, BaseBackBean bean) {
                        Log.e("lgz", "onSuccess = "+bean);
                        // The base handler runs first, and any non-null bean closes the screen
                        // whatever its content.
                        super.onSuccess(call, response, bean);
                        if (bean!=null){
                            finish();
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e, String result) {
                        super.onEror(call, statusCode, e, result);
                        Log.e("lgz", "Exception = "+e.toString());
                    }
                },parameters);

    }
}
