/*
 * Lets the user pick a bank from a list loaded from the server and submit the text of amountEdit
 * and erPswEditF with that bank's id. onCreate loads the member balance into xjjfText and calls
 * getDate. On success, getDate fills bankInfos and bankNameList in matching order and builds the
 * picker. Confirming a row in the picker sets selectBank, which submit needs before it can run.
 * submit posts the amount, password text and bank id, and closes the screen when a reply bean
 * comes back.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.BankInfo;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class TransferActivity extends MyBaseActivity {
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
    @BindView(R.id.bankAccountEdit)
    EditText bankAccountEdit;
    @BindView(R.id.changeBtn)
    TextView changeBtn;
    @BindView(R.id.bankLayout)
    LinearLayout bankLayout;
    @BindView(R.id.blockchainWalletEdit)
    TextView blockchainWalletEdit;
    @BindView(R.id.blockchainWalletLayout)
    LinearLayout blockchainWalletLayout;
    @BindView(R.id.amountEdit)
    EditText amountEdit;
    @BindView(R.id.erPswEditF)
    EditText erPswEditF;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    /**
     * Null until the first successful bank load; while it is null, a tap on the bank field
     * requests the list again instead of showing a picker.
     */
    private OptionsPickerView bankPickerView;
    /**
     * Set only by the picker's select callback; it stays null until the user confirms a choice,
     * and submit relies on it.
     */
    private BankInfo selectBank;
    /**
     * Holds the banks from the last successful load; bankNameList is built from it in the same
     * order, so picker row i names bankInfos.get(i).
     */
    private List<BankInfo> bankInfos = new ArrayList<>();
    private List<String> bankNameList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, TransferActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.cash);

        CommontHttpRequest.getMemberBalance(this, new LoadCallBack<BaseBackBean<MemberBalanceBean>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> bean) {
                Log.e("lgz", "onSuccess = " + bean);
                // Only the first entry of the returned list is shown; an empty or missing list
                // leaves xjjfText unchanged.
                if (bean != null && bean.getData() != null && bean.getData().size()>0) {
                    xjjfText.setText(bean.getData().get(0).getCoind());
                }

            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                super.onEror(call, statusCode, e, result);
                Log.e("lgz", "Exception = " + e.toString());
            }
        });
        // Starts the bank-list load when the screen opens, so the picker can exist before the
        // first tap on the bank field.
        getDate();
    }

    @OnClick({R.id.backImg,  R.id.blockchainWalletEdit, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.blockchainWalletEdit:

                // With no picker yet, the bank list is fetched again; its success builds the
                // picker, which appears on the next tap.
                if (bankPickerView != null) {
                    bankPickerView.show();
                } else {
                    getDate();
                }
                break;
            case R.id.submitBtn:
                // Checked first so that submit can read selectBank.getId() without a null check.
                if (selectBank==null){
                    ToastUtils.showToast(TransferActivity.this,getString(R.string.pleaseSelectAnAccountOpeningBank));
                    return;
                }
                // The password check runs only after the amount check returns true, and submit
                // runs only if both return true.
                if (Utils.checkEditEmp(this, amountEdit,getString(R.string.theQuantityCannotBeEmpty))&& Utils.checkEditEmp(this, erPswEditF,getString(R.string.newSecondaryPasswordCannotBeEmpty))) {
                    submit();
                }

                break;

        }
    }

    private void initBankSelectView() {
        // options1 is the row the user confirmed; because the picker is built from bankNameList,
        // it indexes bankInfos directly. For example, picking the third name gives options1 = 2
        // and selectBank = bankInfos.get(2).
        bankPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                selectBank = bankInfos.get(options1);
                // The field's text turns black once a real bank name is shown, replacing whatever
                // color it started with.
                blockchainWalletEdit.setTextColor(getResources().getColor(R.color.textBlack));
                blockchainWalletEdit.setText(selectBank.getBankname());
            }
        }).setTitleText(getString(R.string.pleaseChoose))
                .setTitleSize(20)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.textBlack))//标题文字颜色
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.textGray))//取消按钮文字颜色
                .setSubmitText(getString(R.string.determine))//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.yellow_default))//确定按钮文字颜色
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.textBlack))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.gray_line))
                .setSelectOptions(0)
                .build();
        // Only one level is given, so only options1 in the callback identifies a bank.
        bankPickerView.setPicker(bankNameList);



    }
    /**
     * Requests the bank list; the typeID and XID values are sent as the request's parameters.
     */
    private void getDate() {
        Map<String, String> params = new HashMap<>();
        params.put("typeID", "I17");
        params.put("XID", "0");
        OkHttpManager.getInstance().postRequestAfterLogin( "https://api.sample-host.example/", new LoadCallBack<BaseBackBean<BankInfo>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<BankInfo> bean) {
                Log.e("lgz", "onSuccess = " + bean);
                if (bean !=  null && bean.getData() != null) {

                      // Both lists are cleared first, so a second successful getDate lists each
                      // bank once.
                      bankInfos.clear();
                      bankNameList.clear();
                      bankInfos.addAll(bean.getData());
                    for (BankInfo bankInfo : bankInfos) {
                        bankNameList.add(bankInfo.getBankname());
                    }
                    // Rebuilt after both lists are filled, replacing any picker made by an earlier
                    // load.
                    initBankSelectView();

                }else {
                    // A null bean or null data list leaves both lists and the picker as they were,
                    // and hands the reply to LoadCallBack's own onSuccess.
                    super.onSuccess(call, response, bean);
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                super.onEror(call, statusCode, e, result);
                // Logged after the base error handling; if the picker was never built, the next
                // tap on the bank field retries the load.
                Log.e("lgz", "Exception = " + e.toString());
            }
        }, params);
    }
    /**
     * Called only after selectBank and both fields have passed the checks in onViewClicked.
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("typeID", "I53");
        String amount = amountEdit.getText().toString().trim();
        // An amount that is empty after trimming is sent as "0"; for example, "  " becomes "0",
        // while " 12 " is sent as "12".
        params.put("num", TextUtils.isEmpty(amount)?"0":amount);
        params.put("mpwdb", erPswEditF.getText().toString().trim());
        // Concatenating with "" turns the id into text for the string map.
        params.put("bankid", selectBank.getId()+"");
        OkHttpManager.getInstance().postRequestAfterLogin( "https://api.sample-host.example/",
                new LoadCallBack<BaseBackBean>(this) {
                    @Override
                    protected void onSuccess(Call call, Response response, BaseBackBean bean) {
                        Log.e("lgz", "onSuccess = " + bean);
                        // The base handler sees the reply first. The screen then closes only when
                        // a bean was returned; a null bean keeps the form open for another try.
                        super.onSuccess(call, response, bean);
                        if (bean!= null){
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
