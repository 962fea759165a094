/*
 * Shows a static about screen with a title bar. start() opens it with no extras, onCreate inflates
 * the layout, binds the views and adapts the title bar to the status bar, and tapping the back
 * image closes it.
 */
package com.lannonex.co2creditnew.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;

public class AboutActivity extends MyBaseActivity {


    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
        @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.erMImg1)
    ImageView erMImg1;
    @BindView(R.id.erMImg2)
    ImageView erMImg2;

    /**
     * Uses a plain Intent with no extras, so onCreate has nothing to read back.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; topLayout would be null at the next line otherwise.
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this,topLayout);
        TintBar.setStatusBarLightMode(this,false);
        titleText.setText(R.string.aboutUs);
    }

    /**
     * Only backImg gets a click handler; the other bound views are display-only here.
     */
    @OnClick({R.id.backImg})
    public void onViewClicked() {
        finish();
    }
}
