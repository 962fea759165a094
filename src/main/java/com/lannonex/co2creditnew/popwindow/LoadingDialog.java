/*
 * Holds a GeneralDialog that shows the dialog_loading layout, sized to 140 by 120 dp converted to
 * pixels with Utils.dip2px. The view's layout params are set after the view is handed to the
 * dialog. show and dismiss simply forward to the dialog when it exists.
 */
package com.lannonex.co2creditnew.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.utils.Utils;
import com.lannonex.co2creditnew.views.GeneralDialog;

public class LoadingDialog {
    GeneralDialog generalDialog;

    public LoadingDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        generalDialog = new GeneralDialog(context).setView(view);
        view.setLayoutParams(new LinearLayout.LayoutParams(Utils.dip2px(context, 140),
                Utils.dip2px(context, 120)));
    }

    public void show() {
        if (generalDialog != null) {
            generalDialog.show();
        }
    }

    public void dismiss() {
        if (generalDialog != null) {
            generalDialog.dismiss();
        }
    }
}
