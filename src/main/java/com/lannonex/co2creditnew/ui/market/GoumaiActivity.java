/*
 * Shows one TransactionBean passed in through start, lets the user choose one of two currencies,
 * and posts a buy order for that bean's id. onCreate reads the extra, fills the name, unit price,
 * amount and computed total, builds the picker, and then calls getHichat. getHichat fills
 * hichatEditF from the first record of the contact reply. onViewClicked sends a code to the hichat
 * value, shows the picker, or checks the bean, the currency and the password before submit. The
 * picker listener sets jfTypeID, which both the submit guard and the request read, and a non-null
 * success reply closes the screen.
 */
package com.lannonex.co2creditnew.ui.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.lannonex.co2creditnew.bean.InvestmentBean;
import com.lannonex.co2creditnew.bean.MemberContactBean;
import com.lannonex.co2creditnew.bean.TransactionBean;
import com.lannonex.co2creditnew.http.CommontHttpRequest;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.NoLoadCallBack;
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

public class GoumaiActivity extends MyBaseActivity{

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.nameEdit)
    TextView nameEdit;
    @BindView(R.id.unitPriceEdit)
    TextView unitPriceEdit;
    @BindView(R.id.numEdit)
    TextView numEdit;
    @BindView(R.id.totalEdit)
    TextView totalEdit;
    @BindView(R.id.bzTypeText)
    TextView bzTypeText;
    @BindView(R.id.hichatEditF)
    TextView hichatEditF;
    @BindView(R.id.codeEditF)
    EditText codeEditF;
    @BindView(R.id.codeBtn)
    TextView codeBtn;
    @BindView(R.id.erPswEditF)
    EditText erPswEditF;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    /**
     * Read from the intent in onCreate; null when the extra is absent, in which case submit is
     * blocked by the guard in onViewClicked.
     */
    TransactionBean transactionBean;
    private OptionsPickerView jfTypePickerView;
    private List<String> jfTypeList = new ArrayList<>();
    // 0 means no currency has been selected yet
    private int jfTypeID=0;
    /**
     * Holds the first record of the getHichat reply; it stays null if that reply is empty or
     * fails.
     */
    MemberContactBean contactBean;

    /**
     * The extra is read back with getSerializableExtra under the same "transactionBean" key, so
     * the two key strings must match.
     */
    public static void start(Context context, TransactionBean transactionBean) {
        Intent intent = new Intent(context, GoumaiActivity.class);
        intent.putExtra("transactionBean", transactionBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goumai);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout); //动态设置标题栏的高度
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.buy);
        transactionBean = (TransactionBean) getIntent().getSerializableExtra("transactionBean");
        if (transactionBean!=null){
            // Concatenating with "" turns getUid's value into a String whatever its type.
            nameEdit.setText(""+transactionBean.getUid());
            unitPriceEdit.setText(transactionBean.getPrices());
            numEdit.setText(transactionBean.getAmount());
            // The total is computed only when both strings are non-empty; for example, price "2.5"
            // and amount "4" give 10.0, shown as "10.0". A parse failure is swallowed, and
            // totalEdit keeps its layout text.
            if(!TextUtils.isEmpty(transactionBean.getPrices())&&!TextUtils.isEmpty(transactionBean.getAmount())){
                try {
                   double total= Double.parseDouble(transactionBean.getPrices())* Double.parseDouble(transactionBean.getAmount());
                   totalEdit.setText(total+"");
                }catch (Exception e){
                }
            }

        }

        // Runs after the bean fields are filled; getHichat is asynchronous, so hichatEditF stays
        // unset until its reply arrives.
        initSelectView();
        getHichat();
    }

    @OnClick({R.id.backImg, R.id.checkBox, R.id.bzTypeText, R.id.codeBtn, R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.codeBtn:
                // The code is sent only when hichatEditF is non-empty; codeBtn is handed to the
                // request helper along with the trimmed text.
                if (Utils.checkEditEmp(this,hichatEditF,getString(R.string.hiChatCannotBeEmpty))){
                    CommontHttpRequest.sendCodeToHichat(this,hichatEditF.getText().toString().trim(),codeBtn);
                }
                break;
            case R.id.bzTypeText:
                if (jfTypePickerView!=null){
                    jfTypePickerView.show();
                }else {
                    initSelectView();
                }
                break;
            case R.id.submitText:
                // The bean check comes first because submit calls transactionBean.getId without a
                // null check.
                if (transactionBean==null){
                    ToastUtils.showToast(this,getString(R.string.network_result_code_002));
                    return;
                }
                if (jfTypeID==0){
                    ToastUtils.showToast(this,getString(R.string.pleaseSelectCurrency));
                    return;
                }
                // Only the password field is checked before submitting; the currency was already
                // required above.
                if (Utils.checkEditEmp(this,erPswEditF,getString(R.string.newSecondaryPasswordCannotBeEmpty))){
                    submit();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Two rows: row 0 sets jfTypeID to 1 and row 1 sets it to 2, while row 0 is preselected
     * without changing jfTypeID until the user confirms.
     */
    private void initSelectView() {
        jfTypeList.clear();
        jfTypeList.add(getString(R.string.cashPoints));
        jfTypeList.add(getString(R.string.cashAssets));
        jfTypePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                bzTypeText.setTextColor(getResources().getColor(R.color.textBlack));
                bzTypeText.setText(jfTypeList.get(options1));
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
     * Posts typeID and XID through the logged-in helper with a NoLoadCallBack instead of the
     * LoadCallBack that submit uses.
     */
    private void getHichat(){
        HashMap<String,String> parameters=new HashMap<>();
        parameters.put("typeID","I12");
        parameters.put("XID","0");
        OkHttpManager.getInstance()
                .postRequestAfterLogin("https://api.trading-platform.example/",new NoLoadCallBack<BaseBackBean<MemberContactBean>>(this){
                    @Override
                    protected void onSuccess(Call call, Response response, BaseBackBean<MemberContactBean> bean) {
                        Log.e("lgz", "onSuccess = "+bean);
                        // A null bean, null data or an empty list leaves contactBean and
                        // hichatEditF unchanged; only element 0 is used.
                        if (bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
                            contactBean=bean.getData().get(0);
                            hichatEditF.setText(contactBean.getHichat());
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e, String result) {
                        super.onEror(call, statusCode, e, result);
                        Log.e("lgz", "Exception = "+e.toString());
                    }
                },parameters);
    }
    /**
     * Builds the order form from the bean's id, the chosen jf, the checkbox state and the trimmed
     * password, then posts it.
     */
    private void submit(){
        HashMap<String,String> parameters=new HashMap<>();
        parameters.put("typeID","I64");
        // The checkbox is sent as "1" when checked and "0" otherwise.
        parameters.put("zczc",checkBox.isChecked()?"1":"0");
        parameters.put("orderid",transactionBean.getId());
        parameters.put("jf",""+jfTypeID);
        parameters.put("mpwdb",erPswEditF.getText().toString().trim());
        OkHttpManager.getInstance()
                .postRequestAfterLogin("https://api.trading-platform.example/",new LoadCallBack<BaseBackBean<InvestmentBean>>(this){
                    @Override
                    protected void onSuccess(Call call, Response response, BaseBackBean<InvestmentBean> bean) {
                        Log.e("lgz", "onSuccess = "+bean);
                        // The base handler runs first; any non-null bean, whatever its data,
                        // closes the screen.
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
