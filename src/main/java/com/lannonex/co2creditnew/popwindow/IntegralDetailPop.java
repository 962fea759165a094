/*
 * Shows one IntegralResult record in a full-screen popup over a translucent backdrop: its dates,
 * before, amount and after values, a type label and a remark. The constructor sizes the window and
 * calls initView, which inflates the layout, binds its views through ViewHolder and fills them
 * once, so later changes to the record are not shown. show hides the soft keyboard, opens the
 * window at the bottom of the anchor's window and slides mainLayout in. Tapping the close image
 * runs dismissAnimation, which slides the panel out and dismisses only when that animation ends.
 */
package com.lannonex.co2creditnew.popwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.IntegralResult;
import com.lannonex.co2creditnew.utils.EmoticonsKeyboardUtils;

public class IntegralDetailPop extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private final int[] mLocation = new int[2];
    private ViewHolder viewHolder;
    private Rect mRect = new Rect();
    private IntegralResult integralResult;
    private String source_id;

    /**
     * 构造函数
     */
    public IntegralDetailPop(Context context, IntegralResult integralResult, String source_id) {
        // 这边可修改自己想要的宽和高
        mContext = context;
        this.integralResult = integralResult;
        this.source_id = source_id;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);

        // An empty BitmapDrawable gives the window a background that draws nothing, so only the
        // translucent colour set in initView is visible.
        setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_integral_detail, null);
        setContentView(view);
        getContentView().setBackgroundColor(mContext.getResources().getColor(R.color.translucent_background));
        viewHolder = new ViewHolder(getContentView());
        // A view keeps only its last click listener, so the anonymous listener set further down is
        // the one that runs; both end in dismissAnimation.
        viewHolder.closeImg.setOnClickListener(this);
        viewHolder.titleText.setText(R.string.recordDetails);
        viewHolder.dataText.setText(integralResult.getDates());
        viewHolder.beforeText.setText(integralResult.getBefore());
        viewHolder.changeText.setText(integralResult.getAmount());
        viewHolder.afterText.setText(integralResult.getAfter());

        // 按交易类型显示对应文字
        int type = integralResult.getType();
        // Types 0 to 7 each map to one label, for example type 3 shows the transferZ string. Any
        // other value leaves typeText with the layout's own text.
        if (type == 0) {
            viewHolder.typeText.setText(R.string.topUp);
        } else if (type == 1) {
            viewHolder.typeText.setText(R.string.bonus);
        } else if (type == 2) {
            viewHolder.typeText.setText(R.string.withdraw);
        } else if (type == 3) {
            viewHolder.typeText.setText(R.string.transferZ);
        } else if (type == 4) {
            viewHolder.typeText.setText(R.string.registered);
        } else if (type == 5) {
            viewHolder.typeText.setText(R.string.reinvest);
        } else if (type == 6) {
            viewHolder.typeText.setText(R.string.rechargeOnline);
        } else if (type == 7) {
            viewHolder.typeText.setText(R.string.transaction);
        }
        viewHolder.remarkText.setText(integralResult.getRemark());

        // 设置PopupWindow 的点击事件
        viewHolder.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public IntegralDetailPop show(View view) {
        try{
            // Any exception from closing the keyboard is swallowed, so the popup is still shown.
            EmoticonsKeyboardUtils.closeSoftKeyboard(mContext);
        }catch (Exception e){
        }


        // The view only supplies the window to attach to. With Gravity.BOTTOM and zero offsets,
        // the full-screen popup covers that window.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Only mainLayout is animated, so the translucent backdrop appears at once while the panel
        // slides in from the bottom.
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.activity_push_bottom_in);
        viewHolder.mainLayout.startAnimation(anim);
        return this;
    }

    /**
     * dismiss is held back until onAnimationEnd. Dismissing at once would remove the window before
     * the slide-out could be seen.
     */
    public void dismissAnimation() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.activity_push_bottom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        viewHolder.mainLayout.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the close image are handled; clicks on other views have no effect.
        if (v.getId() == R.id.closeImg) {
            dismissAnimation();
        }
    }

    /**
     * ButterKnife.bind fills each annotated field through the matching ViewHolder_ViewBinding
     * class, so the fields must stay non-private and their ids must exist in pop_integral_detail.
     */
    static class ViewHolder {
        @BindView(R.id.titleText)
        TextView titleText;
        @BindView(R.id.closeImg)
        ImageView closeImg;
        @BindView(R.id.dataText)
        TextView dataText;
        @BindView(R.id.beforeText)
        TextView beforeText;
        @BindView(R.id.changeText)
        TextView changeText;
        @BindView(R.id.afterText)
        TextView afterText;
        @BindView(R.id.typeText)
        TextView typeText;
        @BindView(R.id.remarkText)
        TextView remarkText;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
