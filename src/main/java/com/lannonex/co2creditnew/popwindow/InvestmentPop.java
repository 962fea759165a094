/*
 * Shows one InvestmentBean in a full-screen popup over a translucent backdrop, under a fixed
 * title: its id, amount, dates, okdates and the getCnum, getYnum and getSnum values. The
 * constructor sizes the window and calls initView, which inflates pop_investment_detail, binds
 * views through ViewHolder and writes the text once. show hides the soft keyboard, attaches the
 * window at the bottom and slides mainLayout in. The close image leads to dismissAnimation, which
 * slides the panel out and dismisses when that animation ends.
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
import com.lannonex.co2creditnew.bean.InvestmentBean;
import com.lannonex.co2creditnew.utils.EmoticonsKeyboardUtils;

public class InvestmentPop extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private final int[] mLocation = new int[2];
    private ViewHolder viewHolder;
    private Rect mRect = new Rect();
    private InvestmentBean investmentBean;

    /**
     * 构造函数
     */
    public InvestmentPop(Context context,InvestmentBean investmentBean) {
        // 这边可修改自己想要的宽和高
        mContext = context;
        this.investmentBean = investmentBean;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);

        setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_investment_detail, null);
        setContentView(view);
        // The content view fills the whole window, so this translucent colour dims everything
        // behind the panel.
        getContentView().setBackgroundColor(mContext.getResources().getColor(R.color.translucent_background));
        viewHolder = new ViewHolder(getContentView());
        // Only the last click listener set on a view is kept, so the anonymous one below replaces
        // this one; both paths call dismissAnimation.
        viewHolder.closeImg.setOnClickListener(this);

        viewHolder.titleText.setText(R.string.investmentRecordDetails);
        viewHolder.startDateText.setText(investmentBean.getDates());
        viewHolder.endDateText.setText(investmentBean.getOkdates());
        // String concatenation turns each value into text, so a number is shown as digits and is
        // never taken as a string resource id by setText(int). A null object would read as null.
        viewHolder.serialNumberText.setText("" + investmentBean.getId());
        viewHolder.investmentAmountText.setText("" + investmentBean.getMoneys());
        viewHolder.totalReturnText.setText("" + investmentBean.getCnum());
        viewHolder.numberReleasedText.setText("" + investmentBean.getYnum());
        viewHolder.unreleasedText.setText("" + investmentBean.getSnum());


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

    public InvestmentPop show(View view) {
        try{
            // Keyboard errors are ignored, so a failure there does not stop the popup from
            // opening.
            EmoticonsKeyboardUtils.closeSoftKeyboard(mContext);
        }catch (Exception e){
        }

        // The view only supplies the window token. Zero offsets with Gravity.BOTTOM place the
        // popup against the bottom edge of that window.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.activity_push_bottom_in);
        viewHolder.mainLayout.startAnimation(anim);
        // Returning this lets a caller keep the reference from the same expression that shows the
        // popup.
        return this;
    }

    /**
     * The window is dismissed in onAnimationEnd, not here, so the panel can finish sliding out
     * before it disappears. Calling dismiss directly would skip the exit animation.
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
        if (v.getId() == R.id.closeImg) {
            dismissAnimation();
        }
    }

    /**
     * Filled by ButterKnife.bind through InvestmentPop$ViewHolder_ViewBinding. Every field needs a
     * view with its id in the layout, or binding throws.
     */
    static class ViewHolder {
        @BindView(R.id.titleText)
        TextView titleText;
        @BindView(R.id.closeImg)
        ImageView closeImg;
        @BindView(R.id.serialNumberText)
        TextView serialNumberText;
        @BindView(R.id.investmentAmountText)
        TextView investmentAmountText;
        @BindView(R.id.startDateText)
        TextView startDateText;
        @BindView(R.id.endDateText)
        TextView endDateText;
        @BindView(R.id.totalReturnText)
        TextView totalReturnText;
        @BindView(R.id.numberReleasedText)
        TextView numberReleasedText;
        @BindView(R.id.unreleasedText)
        TextView unreleasedText;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
