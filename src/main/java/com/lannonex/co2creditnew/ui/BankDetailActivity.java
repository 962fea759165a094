/*
 * Shows a form for adding a bank account or editing an existing one; the mode comes from the
 * uiFlag extra set by either start method. onCreate sets the title and the account line from
 * shared preferences, fills the fields from the passed BankInfo when editing, then calls
 * getBankList. Its callback fills bankBeans and bankNameList in the same order and builds the
 * picker in initBankSelect. A picker choice, or in edit mode a row matching bankID, sets
 * selectBank. The submit button requires selectBank before submit posts the form and closes the
 * screen on a non-null reply.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.BankInfo;
import com.lannonex.co2creditnew.bean.BankOpenBean;
import com.lannonex.co2creditnew.bean.InvestmentBean;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.EmoticonsKeyboardUtils;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;
import com.lannonex.co2creditnew.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BankDetailActivity extends MyBaseActivity {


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
    @BindView(R.id.openBankText)
    TextView openBankText;
    @BindView(R.id.accountBankText)
    EditText accountBankText;
    @BindView(R.id.branchBankText)
    EditText branchBankText;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    /**
     * Read once in onCreate; any value other than 0 takes the edit path, which needs the BankInfo
     * extra.
     */
    private int uiFlag = 0;//0=新增 1=修改
    private OptionsPickerView bankPickerView;
    /**
     * Stays null until the user picks a row or, in edit mode, a fetched bank's id equals bankID;
     * the submit button refuses to go on while it is null.
     */
    private BankOpenBean selectBank;
    /**
     * bankBeans and bankNameList are kept index-aligned: picker row i shows bankNameList.get(i),
     * and onOptionsSelect maps the chosen index back through bankBeans.get(i).
     */
    private List<BankOpenBean> bankBeans = new ArrayList<>();
    private List<String> bankNameList = new ArrayList<>();
    private BankInfo bankInfo;
    /**
     * Id of the bank saved on the account being edited; -1 makes getBankList skip preselecting,
     * and in add mode it stays 0 and is never consulted.
     */
    private int bankID;
    /**
     * Sent as the bid parameter only on the edit path of submit.
     */
    private String bid;//银行信息id
    /**
     * The three bankuser parts joined with no separator, e.g. "A", "B" and "C" give "ABC", shown
     * read-only in surNameEditF.
     */
    private String name;

    /**
     * Puts no BankInfo extra, so it fits add mode (uiFlag 0) only; the edit path in onCreate reads
     * that extra.
     */
    public static void start(Context mContext, int uiFlag) {
        Intent intent = new Intent(mContext, BankDetailActivity.class);
        intent.putExtra("uiFlag", uiFlag);
        mContext.startActivity(intent);
    }

    /**
     * bankInfo travels as a Serializable extra, and onCreate reads it back with
     * getSerializableExtra when uiFlag is not 0.
     */
    public static void start(Context mContext, int uiFlag, BankInfo bankInfo) {
        Intent intent = new Intent(mContext, BankDetailActivity.class);
        intent.putExtra("uiFlag", uiFlag);
        intent.putExtra("BankInfo", bankInfo);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankinfo);
        // Binding must come after setContentView and before any view field is used; it fills the
        // fields and routes the three clicks to onViewClicked.
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);

        // Defaults to 0, so an intent without the extra opens in add mode.
        uiFlag = getIntent().getIntExtra("uiFlag", 0);
        if (uiFlag == 0) {
            titleText.setText(R.string.addBankInformation);
            noText.setText(SharedDataUtil.getSharedStringData(BankDetailActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT));
        } else {
            bankInfo = (BankInfo) getIntent().getSerializableExtra("BankInfo");
            bid = bankInfo.getId() + "";
            bankID = bankInfo.getBankid();
            name = bankInfo.getBankusera() + bankInfo.getBankuserb() + bankInfo.getBankuserc();

            titleText.setText(R.string.modifyBankInformation);
            noText.setText(SharedDataUtil.getSharedStringData(BankDetailActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT));
            surNameEditF.setText(name);
            accountBankText.setText(bankInfo.getBankcard());
            branchBankText.setText(bankInfo.getBankname());

            // The name cannot be changed when editing, and the edit request in submit sends no
            // nameis field either.
            surNameEditF.setEnabled(false);
            surNameEditF.setFocusable(false);
        }

        // Runs in both modes; in edit mode openBankText stays empty until this reply preselects
        // the saved bank by bankID.
        getBankList();
    }


    @OnClick({R.id.backImg, R.id.openBankText, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.openBankText:
                // The keyboard is closed first so it does not sit over the picker.
                EmoticonsKeyboardUtils.closeSoftKeyboard(this);
                // The picker exists only after a successful fetch; otherwise this retries the
                // fetch, and the picker is then built but not shown.
                if (null != bankPickerView) {
                    bankPickerView.show();
                } else {
                    getBankList();
                }
                break;
            case R.id.submitBtn:
                // The bank choice is checked before the text fields, so with everything empty the
                // bank prompt appears first.
                if (selectBank == null) {
                    ToastUtils.showToast(BankDetailActivity.this, getString(R.string.pleaseSelectAnAccountOpeningBank));
                    return;
                }
                // The && chain stops at the first check that returns false, so later fields are
                // not checked after a failure.
                if (Utils.checkEditEmp(BankDetailActivity.this, surNameEditF, getString(R.string.surnameCannotBeEmpty))
                        && Utils.checkEditEmp(BankDetailActivity.this, accountBankText, getString(R.string.pleaseEnterBankAccount))
                        && Utils.checkEditEmp(BankDetailActivity.this, branchBankText, getString(R.string.pleaseEnterTheNameOfTheBranch))
                ) {
                    submit();
                }
                break;
        }
    }

    private void getBankList() {
        HashMap<String, String> params = new HashMap<>();
        // Every request in these screens posts to the same address and differs only by typeID and
        // its fields.
        params.put("typeID", "I07");
        params.put("XID", "0");
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.app-server.example/", new LoadCallBack<BaseBackBean<BankOpenBean>>(BankDetailActivity.this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<BankOpenBean> baseBackBean) {
                Log.e("lgz", "onSuccess = " + baseBackBean);
                // A null reply or null data leaves the earlier lists and picker untouched.
                if (baseBackBean != null && baseBackBean.getData() != null) {
                    // Both lists are cleared before refilling, so a repeated fetch does not
                    // duplicate picker rows.
                    bankBeans.clear();
                    bankNameList.clear();
                    bankBeans.addAll(baseBackBean.getData());
                    // In add mode, or when the saved bank id is -1, no bank is preselected.
                    if (uiFlag == 0 || bankID == -1) {
                        //添加银行信息
                        for (BankOpenBean info : bankBeans) {
                            bankNameList.add(info.getBankname());
                        }
                    } else {
                        //修改银行信息
                        for (BankOpenBean info : bankBeans) {
                            bankNameList.add(info.getBankname());
                            // If several rows share bankID the last one wins; with no match
                            // selectBank stays null and submitting asks for a bank.
                            if (bankID == info.getId()) {
                                selectBank = info;
                                openBankText.setTextColor(getResources().getColor(R.color.textBlack));
                                openBankText.setText(selectBank.getBankname());
                            }
                        }
                    }
                    // Rebuilt on each successful fetch, replacing any earlier picker.
                    initBankSelect();
                }
            }

            @Override
            protected void onEror(Call call, int error_code, Exception exception, String msg) {
                super.onEror(call, error_code, exception, msg);
                Log.e("lgz", "Exception = " + exception.toString());
            }
        }, params);
    }

    private void initBankSelect() {
        bankPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel is used; option2 and options3 are ignored.
                selectBank = bankBeans.get(options1);
                openBankText.setTextColor(getResources().getColor(R.color.textBlack));
                openBankText.setText(selectBank.getBankname());
            }
        })
                .setTitleText(getString(R.string.pleaseChoose))
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.textBlack))
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.textGray))//取消按钮文字颜色
                .setSubmitText(getString(R.string.determine))//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.yellow_default))//确定按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.textBlack))
                .setLineSpacingMultiplier(1.8f)//行间距
                .setDividerColor(getResources().getColor(R.color.gray_line))//设置分割线的颜色
                .setSelectOptions(0)
                .build();

        bankPickerView.setPicker(bankNameList);
    }

    private void submit() {
        HashMap<String, String> params = new HashMap<>();
        // Add sends nameis and no bid; edit sends bid instead of nameis; khh carries the picked
        // bank's id, not its name.
        if (uiFlag == 0) {
            params.put("typeID", "I71");
            params.put("nameis", surNameEditF.getText().toString().trim());
            params.put("khh", selectBank.getId() + "");
            params.put("yhzh", accountBankText.getText().toString().trim());
            params.put("zhmc", branchBankText.getText().toString().trim());
        } else {
            params.put("typeID", "I72");
            params.put("bid", bid);
            params.put("khh", selectBank.getId() + "");
            params.put("yhzh", accountBankText.getText().toString().trim());
            params.put("zhmc", branchBankText.getText().toString().trim());
        }
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.app-server.example/", new LoadCallBack<BaseBackBean<InvestmentBean>>(BankDetailActivity.this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<InvestmentBean> baseBackBean) {
                Log.e("lgz", "onSuccess = " + baseBackBean);
                super.onSuccess(call, response, baseBackBean);
                // The screen closes only on a non-null reply; on error it stays open with the form
                // intact.
                if (baseBackBean != null) {
                    finish();
                }
            }

            @Override
            protected void onEror(Call call, int error_code, Exception exception, String msg) {
                super.onEror(call, error_code, exception, msg);
                Log.e("lgz", "Exception = " + exception.toString());
            }
        }, params);
    }
}
