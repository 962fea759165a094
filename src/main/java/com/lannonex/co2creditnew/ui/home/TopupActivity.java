/*
 * Shows a top-up screen: onCreate inflates the layout, binds the views with ButterKnife, tints the
 * title bar and sets the title text. Taps on the bound views all arrive at onViewClicked, where
 * the back image closes the screen. No network call or input handling is made here.
 */
package com.lannonex.co2creditnew.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;

public class TopupActivity extends MyBaseActivity {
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
    TextView quantityText;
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

    /**
     * Launches this screen from any Context; the Intent carries no extras, so the screen needs no
     * input.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TopupActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_futou);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated; every annotated field is null before this line.
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.topUp);
        jifenLayout.setVisibility(View.GONE);
    }

    @OnClick({R.id.backImg, R.id.quantityText, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
        }
    }
}
