/*
 * Lets the user pick the app language from four radio buttons and applies it only when the title
 * bar's right-hand text is tapped. onCreate reads the saved choice into lgStr, intView checks and
 * marks the matching button, and initListener keeps lgStr and the check-mark drawables in step
 * with later selections. lgStr is the state shared between the listener and changeLg, which stores
 * it in shared preferences, passes it to LaguageHelper.setLanguage and restarts MainActivity.
 * Tapping back finishes without saving anything.
 */
package com.lannonex.co2creditnew.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.utils.ActivityManagerUtils;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.LaguageHelper;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;

public class LanguageSettingsActivity extends MyBaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.followBtn)
    RadioButton followBtn;
    @BindView(R.id.chineseBtn)
    RadioButton chineseBtn;
    @BindView(R.id.englishBtn)
    RadioButton englishBtn;
    @BindView(R.id.koreanBtn)
    RadioButton koreanBtn;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Set to this activity in onCreate before initData runs; initData and changeLg pass it to
     * SharedDataUtil and LaguageHelper.
     */
    private Context context;
    /**
     * Holds the selected code, one of "followSystem", "zh", "en" or "ko-rKR" as written by the
     * listener; initData replaces it with the stored value, falling back to "followSystem" when
     * none is saved.
     */
    private String lgStr = "followSystem";

    /**
     * Launches this screen from any context with a plain explicit intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LanguageSettingsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_language_set);
        // The bound view fields stay null until this call, so every view access below must come
        // after it.
        ButterKnife.bind(this);
        context = this;
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.languageSettings);
        right.setVisibility(View.VISIBLE);
        right.setText(R.string.down);
        // intView runs before initListener, so checking the saved button does not reach the
        // listener; for that reason intView sets the check drawable itself.
        initData();
        intView();
        initListener();
    }

    private void initData() {
        lgStr = SharedDataUtil.getSharedStringData(context, Const.Preferences.SHARED_PREFERENCES_KEY_LANGUAGE_SET, "followSystem");
    }

    /**
     * Marks exactly one button from the saved code; any value other than "zh", "en" or "ko-rKR",
     * including the "followSystem" default, selects followBtn. The other buttons keep whatever
     * drawables the layout gives them.
     */
    private void intView() {
        if ("zh".equals(lgStr)) {
            chineseBtn.setChecked(true);
            chineseBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.checkbox_checked, 0);
        } else if ("en".equals(lgStr)) {
            englishBtn.setChecked(true);
            englishBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.checkbox_checked, 0);
        } else if ("ko-rKR".equals(lgStr)) {
            koreanBtn.setChecked(true);
            koreanBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.checkbox_checked, 0);
        } else {
            followBtn.setChecked(true);
            followBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.checkbox_checked, 0);
        }
    }

    private void initListener() {
        // Each case stores the button's code in lgStr, shows checkbox_checked at the end of the
        // chosen button and passes 0 for every drawable of the other three, so only one mark
        // shows. Example: tapping englishBtn gives lgStr "en", marks englishBtn and clears
        // followBtn, chineseBtn and koreanBtn. Nothing is saved here, and an id outside the four
        // cases changes nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.followBtn:
                        lgStr = "followSystem";
                        followBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.checkbox_checked, 0);
                        chineseBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        englishBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        koreanBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                    case R.id.chineseBtn:
                        lgStr = "zh";
                        chineseBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.checkbox_checked, 0);
                        followBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        englishBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        koreanBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                    case R.id.englishBtn:
                        lgStr = "en";
                        englishBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.checkbox_checked, 0);
                        chineseBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        followBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        koreanBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                    case R.id.koreanBtn:
                        lgStr = "ko-rKR";
                        koreanBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.checkbox_checked, 0);
                        chineseBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        followBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        englishBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                }
            }
        });
    }

    /**
     * Saves lgStr first so the choice is kept, then applies it, calls finishAll on the
     * ActivityManagerUtils instance, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
     * this screen.
     */
    private void changeLg() {
        SharedDataUtil.setSharedStringData(context, Const.Preferences.SHARED_PREFERENCES_KEY_LANGUAGE_SET, lgStr);
        LaguageHelper.setLanguage(context, lgStr);
        ActivityManagerUtils.getInstance().finishAll();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Bound to backImg and right; back drops any selection made since onCreate, while right
     * commits lgStr through changeLg.
     */
    @OnClick({R.id.backImg, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.right:
                changeLg();
                break;
        }
    }

}
