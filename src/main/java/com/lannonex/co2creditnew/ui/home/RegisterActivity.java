/*
 * Registration screen through which a logged-in member registers another member. On creation it
 * fills the referrer field from a stored preference, requests the member balance to fill two
 * balance labels, and requests the nationality list. That list reply fills countryBeans and
 * countryNameList and then builds the picker. Choosing an entry sets selectCountry, which submit
 * needs. The submit tap runs the field checks in order and sends the request only after all pass
 * and a nationality is chosen. A reply packs the server's user name and total, plus the entered
 * values, into a MemberBalanceBean, opens the success screen and closes this one.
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
import com.lannonex.co2creditnew.bean.CountryBean;
import com.lannonex.co2creditnew.bean.MemberBalanceBean;
import com.lannonex.co2creditnew.bean.RegisterResult;
import com.lannonex.co2creditnew.http.CommontHttpRequest;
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

/**
 * 注册页面
 */

public class RegisterActivity extends MyBaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.idTypeText)
    TextView idTypeText;//国籍
    @BindView(R.id.surNameEdit)
    EditText surNameEdit;//姓名
    @BindView(R.id.loginPswEdit)
    EditText loginPswEdit;//登录密码
    @BindView(R.id.confirmLoginPswEdit)
    EditText confirmLoginPswEdit;//确认密码
    @BindView(R.id.erPswEdit)
    EditText erPswEdit;//新二级密码
    @BindView(R.id.confirmErPswEdit)
    EditText confirmErPswEdit;//确认新二级密码
    @BindView(R.id.supportingEdit)
    TextView supportingEdit;//基地
    @BindView(R.id.bankLayout)
    LinearLayout bankLayout;//开户行
    @BindView(R.id.quantityText)
    EditText quantityText;//数量（级别）
    @BindView(R.id.xjjfText)
    TextView xjjfText;//激活币余额
    @BindView(R.id.scjfText)
    TextView scjfText;//derivative credits
    @BindView(R.id.cashPointsSEdit)
    EditText cashPointsSEdit;//现金积分
    @BindView(R.id.carbonCreditsEdit)
    EditText carbonCreditsEdit;//订阅派送金
    @BindView(R.id.promotionCodeEdit)
    EditText promotionCodeEdit;//推荐码
    @BindView(R.id.mySecondaryPasswordEdit)
    EditText mySecondaryPasswordEdit;//我的二级密码
    @BindView(R.id.submitText)
    TextView submitText;

    /**
     * Null until the first nationality-list reply with data arrives; the idTypeText tap uses this
     * to decide between showing the picker and requesting the list again.
     */
    private OptionsPickerView countryPickerView;
    /**
     * Kept parallel to countryNameList: picker position i is entry i here, which is how
     * onOptionsSelect maps the chosen position back to a bean. Both lists are cleared and refilled
     * together on each reply.
     */
    private List<CountryBean> countryBeans = new ArrayList<>();
    private List<String> countryNameList = new ArrayList<>();
    /**
     * Null until the user confirms a picker choice; submit reads its id and English name, so the
     * submit tap checks it before calling submit.
     */
    private CountryBean selectCountry;

    /**
     * Opens the screen with no extras; the referrer value comes from preferences rather than the
     * intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.registered);
        // The field stays editable, and whatever it holds at submit time is sent as tjr.
        promotionCodeEdit.setText(SharedDataUtil.getSharedStringData(RegisterActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT));//推荐码为当前用户的账号
        // Only the first element of the reply data is read. A null reply or an empty list leaves
        // both labels as the layout set them. Errors are logged after the base handler runs.
        CommontHttpRequest.getMemberBalance(this, new LoadCallBack<BaseBackBean<MemberBalanceBean>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> memberBalanceBeanBaseBackBean) {
                Log.e("lgz", "onSuccess = " + memberBalanceBeanBaseBackBean);
                if (memberBalanceBeanBaseBackBean != null) {
                    if (memberBalanceBeanBaseBackBean.getData() != null && memberBalanceBeanBaseBackBean.getData().size() > 0) {
                        xjjfText.setText(memberBalanceBeanBaseBackBean.getData().get(0).getCoina());//派送金激活币余额
                        scjfText.setText(memberBalanceBeanBaseBackBean.getData().get(0).getCoinc());//满发金激活币余额
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String responseString) {
                super.onEror(call, statusCode, e, responseString);
                Log.e("lgz", "Exception = " + e.toString());
            }
        });
        // Requested up front so the picker can already exist by the first nationality tap.
        getCountryList();
    }

    @OnClick({R.id.backImg, R.id.idTypeText, R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.idTypeText:
                // Hides the soft keyboard before the picker is shown.
                EmoticonsKeyboardUtils.closeSoftKeyboard(this);
                // The else branch fetches the list again; its success builds the picker, which
                // appears on the next tap.
                if (countryPickerView != null) {
                    countryPickerView.show();
                } else {
                    getCountryList();
                }
                break;
            case R.id.submitText:
                // The && chain stops at the first check that returns false, so one problem is
                // handled per tap: the five required fields must be non-empty, then each pair must
                // match, then the lengths are checked. The login password gets bounds 6 and 12 and
                // the secondary password 8 and 12; a matching 7-character secondary password
                // passes the pair check but fails the length check. Quantity, the two amount
                // fields, the referrer and my secondary password are not checked here.
                if (Utils.checkEditEmp(this, surNameEdit, getString(R.string.surnameCannotBeEmpty))
                        && Utils.checkEditEmp(this, loginPswEdit, getString(R.string.newLoginPasswordCannotBeEmpty))
                        && Utils.checkEditEmp(this, confirmLoginPswEdit, getString(R.string.confirmPasswordCannotBeEmpty))
                        && Utils.checkEditEmp(this, erPswEdit, getString(R.string.newSecondaryPasswordCannotBeEmpty))
                        && Utils.checkEditEmp(this, confirmErPswEdit, getString(R.string.confirmPasswordCannotBeEmpty))
                        && Utils.checkEditContent(this, loginPswEdit, confirmLoginPswEdit, getString(R.string.newLoginPasswordTwiceIsInconsistent))
                        && Utils.checkEditContent(this, erPswEdit, confirmErPswEdit, getString(R.string.newSecondaryPasswordTwiceIsInconsistent))
                        && Utils.checkEditContentLength(this, loginPswEdit, 6, 12, getString(R.string.loginPswLengthToast))
                        && Utils.checkEditContentLength(this, erPswEdit, 8, 12, getString(R.string.erPswLengthToast))) {
                    // Nationality is tested only after every text check passes, because submit
                    // dereferences selectCountry.
                    if (selectCountry == null) {
                        ToastUtils.showToast(RegisterActivity.this, getString(R.string.pleaseSelectANationality));
                    } else {
                        submit();
                    }
                }
                break;
        }
    }

    //获取国籍列表
    private void getCountryList() {
        // Both parameters are fixed values; the reply data is a list of CountryBean.
        HashMap<String, String> map = new HashMap<>();
        map.put("typeID", "I06");
        map.put("XID", "0");
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.service.example/", new LoadCallBack<BaseBackBean<CountryBean>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<CountryBean> bean) {
                Log.e("lgz", "onSuccess = " + bean);
                // A null reply or null data keeps the previous lists and picker. Otherwise both
                // lists are replaced together so their indexes stay aligned, and a new picker is
                // built on every such reply, even an empty one.
                if (bean != null && bean.getData() != null) {
                    countryBeans.clear();
                    countryNameList.clear();
                    countryBeans.addAll(bean.getData());
                    for (CountryBean countryBean : countryBeans) {
                        countryNameList.add(countryBean.getCountry_en());
                    }
                    // Runs after the lists are filled, because the picker receives countryNameList
                    // when it is built.
                    initCountrySelect();
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String responseString) {
                super.onEror(call, statusCode, e, responseString);
                Log.e("lgz", "Exception = " + e.toString());
            }
        }, map);
    }

    //国籍选择
    private void initCountrySelect() {
        // Only the first wheel index is used, and it indexes countryBeans directly; the other two
        // indexes are ignored because only one list is set.
        countryPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectCountry = countryBeans.get(options1);
                // Switches the label to the normal text colour once a real value is chosen.
                idTypeText.setTextColor(getResources().getColor(R.color.textBlack));
                idTypeText.setText(selectCountry.getCountry_en());//必填国籍
            }
        })
                .setTitleText(getString(R.string.pleaseChoose))//标题
                .setTitleSize(20)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.textBlack))//标题文字颜色
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.textGray))//取消按钮文字颜色
                .setSubmitText(getString(R.string.determine))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.yellow_default))//确定按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.textBlack))//设置选中文本的颜色值
                .setLineSpacingMultiplier(1.8f)//条目间距倍数
                .setDividerColor(getResources().getColor(R.color.gray_line))//设置分割线的颜色
                .setSelectOptions(0)//设置选择的默认项(第一项)
                .build();
        // Passing a single list gives the picker one wheel.
        countryPickerView.setPicker(countryNameList);
    }

    //注册
    private void submit() {
        // Every value is trimmed text. An empty quantity, referrer or my-secondary-password field
        // is sent as an empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("typeID", "I41");//注册
        // Sends the chosen bean's id converted to text, not the displayed name.
        map.put("country", selectCountry.getId() + "");//国籍
        map.put("nameis", surNameEdit.getText().toString().trim());//姓名
        map.put("pwda", loginPswEdit.getText().toString().trim());//密码
        map.put("pwdb", erPswEdit.getText().toString().trim());//二级密码
        map.put("num", quantityText.getText().toString().trim());//数量（级别）
        String cashPointsStr = cashPointsSEdit.getText().toString().trim();
        // An empty amount field is sent as 0; for example, a blank cash-points field gives xjjf=0.
        // A typed value is passed on as text without parsing.
        map.put("xjjf", TextUtils.isEmpty(cashPointsStr) ? "0" : cashPointsStr);//现金积分
        String carbonCreditsStr = carbonCreditsEdit.getText().toString().trim();
        map.put("zczc", TextUtils.isEmpty(carbonCreditsStr) ? "0" : carbonCreditsStr);//资产转出
        map.put("tjr", promotionCodeEdit.getText().toString().trim());//推荐人
        map.put("mpwdb", mySecondaryPasswordEdit.getText().toString().trim());//当前用户的二级密码

        OkHttpManager.getInstance().postRequestAfterLogin("https://api.service.example/", new LoadCallBack<RegisterResult>(this) {
            @Override
            protected void onSuccess(Call call, Response response, RegisterResult bean) {
                Log.e("lgz", "onSuccess = " + bean);
                // The success screen gets the server's user name as the number and the server
                // total as the initial amount. The name, nationality and both passwords are
                // re-read from the form. finish removes this form from the back stack; a null
                // reply leaves it open.
                if (bean != null) {
                    MemberBalanceBean memberBalanceBean = new MemberBalanceBean();
                    memberBalanceBean.setNoStr(bean.getUsername());
                    memberBalanceBean.setNameisa(surNameEdit.getText().toString().trim());
                    memberBalanceBean.setCountry_en(selectCountry.getCountry_en());
                    memberBalanceBean.setPswStr(loginPswEdit.getText().toString().trim());
                    memberBalanceBean.setErPswStr(erPswEdit.getText().toString().trim());
                    memberBalanceBean.setCoina(bean.getTze());
                    RegisterSuccessActivity.start(RegisterActivity.this, memberBalanceBean);
                    finish();
                }
            }

            // A failure keeps the form and its input in place for another attempt.
            @Override
            protected void onEror(Call call, int statusCode, Exception e, String responseString) {
                super.onEror(call, statusCode, e, responseString);
                Log.e("lgz", "Exception = " + e.toString());
            }
        }, map);
    }

}
