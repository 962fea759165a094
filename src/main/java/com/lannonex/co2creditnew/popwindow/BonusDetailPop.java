/*
 * Shows one bonus record as a full-screen popup on a translucent backdrop. The constructor stores
 * the context, the record and a display mode, sets the window size and background, and then
 * inflates and fills the layout through a ButterKnife view holder. The mode decides the row label,
 * whether the extra row is visible, and which amount field is shown. show closes the soft
 * keyboard, places the popup at the bottom and slides the content in; closing slides it out and
 * dismisses only when that animation ends.
 */
package com.lannonex.co2creditnew.popwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.BonusBean;
import com.lannonex.co2creditnew.utils.EmoticonsKeyboardUtils;

/**
 * 说明:奖金明细
 */
public class BonusDetailPop extends PopupWindow implements View.OnClickListener {

    private final int[] mLocation = new int[2];
    private Rect mRect = new Rect();

    /**
     * The context this popup was built with.
     */
    private Context mContext;

    private BonusBean bonusBean;
    private int uiFlag;

    /**
     * ButterKnife.bind with this holder finds its bindings by class, so the annotated fields must
     * keep package visibility for that binding class to assign them.
     */
    static class ViewHolder {
        @BindView(R.id.closeImg)
        ImageView closeImg;
        @BindView(R.id.titleText)
        TextView titleText;
        @BindView(R.id.dataText)
        TextView dataText;
        @BindView(R.id.typeText)
        TextView typeText;
        @BindView(R.id.formText)
        TextView formText;
        @BindView(R.id.daiText)
        TextView daiText;
        @BindView(R.id.daiLayout)
        LinearLayout daiLayout;
        @BindView(R.id.investmentText)
        TextView investmentText;
        @BindView(R.id.ratioText)
        TextView ratioText;
        @BindView(R.id.amountText)
        TextView amountText;
        @BindView(R.id.remarkText)
        TextView remarkText;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    ViewHolder viewHolder;

    public BonusDetailPop(Context context, BonusBean bonusbean, int uitype) {

        mContext = context;
        bonusBean = bonusbean;
        this.uiFlag = uitype;

        // Both dimensions match the parent, so the translucent content view covers the whole
        // screen behind the animated mainLayout.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setOutsideTouchable(true);

        // Gives the window a non-null background, which PopupWindow needs on older platform
        // versions for outside touches to dismiss it.
        setBackgroundDrawable(new BitmapDrawable());

        initView();

    }

    private void initView() {

        // Inflated with a null root, so the layout's root layout parameters are not applied; the
        // popup's own width and height settings size it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_bonus_detail, null);
        setContentView(contentView);

        // Colours the full-screen content view, making the area around mainLayout a dimmed
        // backdrop.
        getContentView().setBackgroundColor(mContext.getResources().getColor(R.color.translucent_background));

        // Must run after setContentView, because it binds against getContentView().
        viewHolder = new ViewHolder(getContentView());

        viewHolder.closeImg.setOnClickListener(this);

        viewHolder.titleText.setText(R.string.recordDetails);
        viewHolder.dataText.setText(bonusBean.getDates());
        // Mode 0 labels the row as a type and shows a text chosen by category; every other mode
        // labels it as a source and shows the record's username.
        if (uiFlag == 0) {
            viewHolder.typeText.setText(R.string.types);
            // Cleared first, so a category other than 0 or 1 leaves the row blank.
            viewHolder.formText.setText("");
            if (bonusBean.getCategory() == 0) {
                viewHolder.formText.setText(R.string.registered);
            } else if (bonusBean.getCategory() == 1) {
                viewHolder.formText.setText(R.string.reinvest);
            }
        } else {
            viewHolder.typeText.setText(R.string.form);
            viewHolder.formText.setText(bonusBean.getUsername());
        }

        // The extra row is shown only in mode 1; other modes hide it with GONE, so it takes no
        // space.
        if (uiFlag == 1) {
            viewHolder.daiLayout.setVisibility(View.VISIBLE);
            // The empty-string concatenation passes a String to setText, so the value is displayed
            // as text and not taken as a resource id.
            viewHolder.daiText.setText(""+bonusBean.getDs());
        } else {
            viewHolder.daiLayout.setVisibility(View.GONE);
        }

        // Modes 0 and 1 show getAmount; any other mode shows getFromamount.
        if (uiFlag == 0 || uiFlag == 1) {
            viewHolder.investmentText.setText(bonusBean.getAmount());
        } else {
            viewHolder.investmentText.setText(bonusBean.getFromamount());
        }
        // Example: a percentage of 5 is displayed as "5%".
        viewHolder.ratioText.setText(bonusBean.getPercentage()+"%");
        viewHolder.amountText.setText(bonusBean.getTotal());
        viewHolder.remarkText.setText("-");


        // This listener replaces the one set on closeImg above, so a tap on the close icon runs
        // dismissAnimation through it.
        viewHolder.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAnimation();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }

    /**
     * Returns this so a caller can keep a reference to the shown popup.
     */
    public BonusDetailPop show(View parent) {

        // Any exception from closing the keyboard is swallowed, so showing the popup still goes
        // ahead.
        try {
            EmoticonsKeyboardUtils.closeSoftKeyboard(mContext);
        } catch (Exception e) {
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        Animation bgAlphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.activity_push_bottom_in);
        // The slide-in is run on mainLayout, not on the window, so only the content panel moves
        // while the backdrop appears at once.
        viewHolder.mainLayout.startAnimation(bgAlphaAnimation);
        return this;
    }

    /**
     * dismiss is called only from onAnimationEnd, so the popup stays on screen until the slide-out
     * finishes; calling dismiss directly would cut the animation short.
     */
    public void dismissAnimation() {
        Animation bgAlphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.activity_push_bottom_out);
        bgAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewHolder.mainLayout.startAnimation(bgAlphaAnimation);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeImg) {
            dismissAnimation();
        }
    }
}
