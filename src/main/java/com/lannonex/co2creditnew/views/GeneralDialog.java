/*
 * Builds a styled dialog from an inflated layout with a title, a scrollable message, an optional
 * text field and either one full-width confirm button or a confirm/cancel pair. Both constructors
 * call initView, which caches the child views that every setter later touches, so setters can be
 * chained right after construction. The showCancle flag links setPositiveButton and
 * setNegativeButton: once a negative button is set, the two-button row stays, whichever order the
 * calls come in. setView swaps in custom content and hides the button row, and show sizes the
 * window to full width.
 */
package com.lannonex.co2creditnew.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;

public class GeneralDialog extends Dialog implements DialogInterface {

    /**
     * Shared by sureBtn and sureBtn2; stays null unless given to the constructor or replaced by a
     * non-null listener in setPositiveButton.
     */
    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancleClickListener;
    private String titleStr;
    private String msgStr;
    private Context context;
    private TextView titleText;
    private TextView msgText;
    private Button sureBtn;
    private Button sureBtn2;
    private Button cancleBtn;
    private LinearLayout editLayout;
    private EditText editText;
    private LinearLayout contentLayout;
    private LinearLayout bottomLayuot;

    /**
     * Set by setNegativeButton and never cleared, so a later setPositiveButton keeps the
     * two-button row instead of switching to sureBtn2.
     */
    private boolean showCancle = false;
    /**
     * Holds the last value passed to setCanDis.
     */
    boolean ifCanDis = true;

    public GeneralDialog(Context context) {
        super(context, R.style.generalDialog);
        this.context = context;
        initView();
    }

    public GeneralDialog(Context context, String titleStr, String msgStr, View.OnClickListener sureClickListener, View.OnClickListener cancleClickListener) {
        super(context, R.style.generalDialog);
        this.context = context;
        this.titleStr = titleStr;
        this.msgStr = msgStr;
        this.sureClickListener = sureClickListener;
        this.cancleClickListener = cancleClickListener;
        initView();
    }

    /**
     * With the one-argument constructor, titleStr and msgStr are still null here, so both text
     * views start hidden and the buttons get null listeners.
     */
    private void initView() {
        // Clears the platform title so that only the custom titleText shows a title.
        super.setTitle("");
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        titleText = contentView.findViewById(R.id.titleText);
        msgText = contentView.findViewById(R.id.msgText);
        sureBtn = contentView.findViewById(R.id.sureBtn);
        cancleBtn = contentView.findViewById(R.id.cancleBtn);
        sureBtn2 = contentView.findViewById(R.id.sureBtn2);
        editLayout = contentView.findViewById(R.id.editLayout);
        editText = contentView.findViewById(R.id.editText);
        contentLayout = contentView.findViewById(R.id.contentLayout);
        bottomLayuot = contentView.findViewById(R.id.bottomLayuot);
        setTitle(titleStr);
        setMessage(msgStr);
        sureBtn.setOnClickListener(sureClickListener);
        sureBtn2.setOnClickListener(sureClickListener);
        cancleBtn.setOnClickListener(cancleClickListener);
        setContentView(contentView);
    }

    private void showCancleBtn() {
        sureBtn.setVisibility(View.VISIBLE);
        cancleBtn.setVisibility(View.VISIBLE);
        sureBtn2.setVisibility(View.GONE);
    }

    /**
     * The hint is only applied when showing; hiding leaves any typed text and hint in place.
     */
    public void showEditLayout(boolean status, String hint) {
        if (status) {
            editLayout.setVisibility(View.VISIBLE);
            editText.setHint(hint);
        } else {
            editLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text hides the title view instead of showing a blank line, so setTitle("")
     * collapses it.
     */
    public GeneralDialog setTitle(String text) {
        this.titleStr = text;
        if (TextUtils.isEmpty(text)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(text);
        }
        return this;
    }

    /**
     * Replaces the content area and hides the bottom row and divider; a later setPositiveButton or
     * setNegativeButton makes the bottom row visible again.
     */
    public GeneralDialog setView(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        bottomLayuot.setVisibility(View.GONE);
        // bgView and bottomLine are found on the dialog, which works because initView already set
        // the content view.
        findViewById(R.id.bgView).setBackgroundColor(context.getResources().getColor(R.color.transparent));
        findViewById(R.id.bottomLine).setVisibility(View.GONE);
        return this;
    }

    public GeneralDialog setMessage(String text) {
        this.msgStr = text;
        if (TextUtils.isEmpty(msgStr)) {
            msgText.setVisibility(View.GONE);
        } else {
            msgText.setVisibility(View.VISIBLE);
            msgText.setText(text);
            // Lets a long message scroll inside msgText rather than stretching the dialog.
            msgText.setMovementMethod(new ScrollingMovementMethod());
        }
        return this;
    }

    /**
     * The text goes to both confirm buttons so whichever one is visible shows it; a null listener
     * makes both just dismiss the dialog.
     */
    public GeneralDialog setPositiveButton(String text, View.OnClickListener listener) {
        sureBtn.setText(text);
        sureBtn2.setText(text);
        if (listener != null) {
            this.sureClickListener = listener;
            sureBtn.setOnClickListener(listener);
            sureBtn2.setOnClickListener(listener);
        } else {
            sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            sureBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        bottomLayuot.setVisibility(View.VISIBLE);
        // Without a negative button, only the single full-width confirm button is shown
        if (!showCancle) {
            sureBtn.setVisibility(View.GONE);
            cancleBtn.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
            sureBtn2.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Turns on the two-button row at once, so calling it after setPositiveButton replaces the
     * single sureBtn2 with sureBtn and cancleBtn.
     */
    public GeneralDialog setNegativeButton(String text, View.OnClickListener listener) {
        cancleBtn.setText(text);
        bottomLayuot.setVisibility(View.VISIBLE);
        showCancle = true;
        showCancleBtn();
        // A null listener makes the cancel button only dismiss the dialog.
        if (listener != null) {
            this.cancleClickListener = listener;
            cancleBtn.setOnClickListener(listener);
        } else {
            cancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return this;
    }

    @Override
    public void show() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        // Starting from the current window attributes means only width and height change.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        try {
            // The computed size is applied after the dialog is shown, to the window it is shown
            // in.
            super.show();
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Only controls dismissal by touching outside the dialog; the back key is not changed here.
     */
    public GeneralDialog setCanDis(boolean status) {
        this.ifCanDis = status;
        if (status) {
            this.setCanceledOnTouchOutside(true);
        } else {
            this.setCanceledOnTouchOutside(false);
        }
        return this;
    }
}
