/*
 * Runs a transfer screen. On creation it binds its views, builds an asset-type picker and
 * asynchronously fetches the member's balances into two text fields. The user picks an asset type,
 * which sets jfTypeID, and then enters the receiving account, the amount and a secondary password.
 * The submit button validates these inputs and posts them together with a fixed typeID, then
 * closes the screen when a non-null response arrives. jfTypeID is the state shared between the
 * picker callback and the submit path; its 0 value means nothing has been chosen, and it blocks
 * submission.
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

public class ZhuanRangActivity extends MyBaseActivity {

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
	@BindView(R.id.scjfText)
	TextView scjfText;
	@BindView(R.id.sczcText)
	TextView sczcText;
	@BindView(R.id.idTypeText)
	TextView idTypeText;
	@BindView(R.id.toAccountEdit)
	EditText toAccountEdit;
	@BindView(R.id.convertToLayout)
	LinearLayout convertToLayout;
	@BindView(R.id.amountEdit)
	EditText amountEdit;
	@BindView(R.id.erPswEditF)
	EditText erPswEditF;
	@BindView(R.id.submitBtn)
	TextView submitBtn;
	private OptionsPickerView jfTypePickerView;
	// 选择资产类型
	private List<String> jfTypeList = new ArrayList<>();
	/**
	 * 0 means no asset type has been chosen; the picker callback sets 1 or 2 for the first or
	 * second entry, and the value is sent as the jf parameter.
	 */
	private int jfTypeID = 0;

	/**
	 * Starts the screen with a plain intent; no extras are passed or read.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, ZhuanRangActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuanrang);
		// Must run before any use of the annotated fields, including topLayout on the next line.
		ButterKnife.bind(this);
		TintBar.fitTitleBar(this, topLayout);
		TintBar.setStatusBarLightMode(this, false);
		titleText.setText(R.string.transfer);

		// The picker is built before the balance request, so it already exists on the first
		// idTypeText tap.
		initSelectView();

		// The callback arrives after onCreate has returned; until then, the balance fields keep
		// their layout text.
		CommontHttpRequest.getMemberBalance(this, new LoadCallBack<BaseBackBean<MemberBalanceBean>>(this) {
			@Override
			protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> bean) {
				Log.e("dbg", "onSuccess = " + bean);
				// Only the first element of the data list is shown; a null bean, a null list or an
				// empty list leaves both fields unchanged.
				if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
					xjjfText.setText(bean.getData().get(0).getCoina());
					scjfText.setText(bean.getData().get(0).getCoinc());
				}
			}

			@Override
			protected void onEror(Call call, int statusCode, Exception e, String result) {
				super.onEror(call, statusCode, e, result);
				Log.e("dbg", "Exception = " + e.toString());
			}
		});
	}

	@OnClick({R.id.backImg, R.id.idTypeText, R.id.submitBtn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.backImg:
				finish();
				break;
			case R.id.idTypeText:
				// If the picker has not been built yet, this tap builds it and only a later tap
				// shows it.
				if (jfTypePickerView != null) {
					jfTypePickerView.show();
				} else {
					initSelectView();
				}
				break;
			case R.id.submitBtn:
				// Checked before the text fields, so an unchosen asset type is reported first.
				if (jfTypeID == 0) {
					ToastUtils.showToast(this, getString(R.string.pleaseSelectAssetType));
				} else {
					// The && chain stops at the first check that returns false, so fields are
					// checked in the order account, amount, password, and submit runs only when
					// all three pass.
					if (Utils.checkEditEmp(this, toAccountEdit, getString(R.string.pleaseEnterTheAcceptedAccount)) && Utils
							.checkEditEmp(this, amountEdit, getString(R.string.theQuantityCannotBeEmpty)) && Utils
							.checkEditEmp(this, erPswEditF, getString(R.string.newSecondaryPasswordCannotBeEmpty))) {
						submit();
					}
				}
				break;
			default:
				break;
		}
	}

	private void initSelectView() {
		// Clearing first keeps the list at two entries when this method runs again from a tap.
		jfTypeList.clear();
		jfTypeList.add(getString(R.string.cashPoints));
		jfTypeList.add(getString(R.string.registeredAssets));
		jfTypePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				// 返回的分别是三个级别的选中位置
				idTypeText.setTextColor(getResources().getColor(R.color.textBlack));
				idTypeText.setText(jfTypeList.get(options1));
				// The picker index is shifted up by one so that 0 stays free for "nothing chosen";
				// picking the second entry (index 1) gives jfTypeID 2.
				if (options1 == 0) {
					jfTypeID = 1;
				} else if (options1 == 1) {
					jfTypeID = 2;
				} else if (options1 == 2) {
					jfTypeID = 3;
				}
			}
		})
				.setTitleText(getString(R.string.pleaseChoose))
				.setTitleSize(20)
				.setTitleColor(getResources().getColor(R.color.textBlack))
				.setCancelText(getString(R.string.cancel))
				.setCancelColor(getResources().getColor(R.color.textGray))
				.setSubmitText(getString(R.string.determine))
				.setSubmitColor(getResources().getColor(R.color.yellow_default))
				.setContentTextSize(20)
				.setTextColorCenter(getResources().getColor(R.color.textBlack))
				.setLineSpacingMultiplier(1.8f)
				.setDividerColor(getResources().getColor(R.color.gray_line))
				.setSelectOptions(0)
				.build();
		// A single-level picker, so only options1 carries meaning in the select callback.
		jfTypePickerView.setPicker(jfTypeList);//一级选择器
	}

	private void submit() {
		Map<String, String> params = new HashMap<>();
		// typeID is the same fixed value on every transfer; only the other four parameters come
		// from the screen.
		params.put("typeID", "I51");
		String amountStr = amountEdit.getText().toString().trim();
		// The amount is trimmed, so " 25 " is sent as "25", and a blank amount becomes "0".
		params.put("num", TextUtils.isEmpty(amountStr) ? "0" : amountStr);
		params.put("mpwdb", erPswEditF.getText().toString().trim());
		// Sent as text; for example, jfTypeID 2 becomes "2".
		params.put("jf", "" + jfTypeID);
		params.put("touser", toAccountEdit.getText().toString().trim());
		OkHttpManager.getInstance().postRequestAfterLogin("https://api.app-service.example/",
				new LoadCallBack<BaseBackBean>(this) {
					@Override
					protected void onSuccess(Call call, Response response, BaseBackBean bean) {
						Log.e("dbg", "onSuccess = " + bean);
						super.onSuccess(call, response, bean);
						// The screen closes only on a non-null response bean; otherwise it stays
						// open with the entered values intact.
						if (bean != null) {
							finish();
						}
					}

					@Override
					protected void onEror(Call call, int statusCode, Exception e, String result) {
						super.onEror(call, statusCode, e, result);
						Log.e("dbg", "Exception = " + e.toString());
					}
				}, params);
	}
}
