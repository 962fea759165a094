/*
 * A Dialog that sets its layout when constructed, never cancels on an outside touch, and can be
 * told through setCanDis to ignore the back key.
 */
package com.lannonex.co2creditnew.updateservice;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

public class BaseDialog extends Dialog {


    boolean ifCanDis=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns this so it can be chained after construction; false makes the back key leave the
     * dialog open.
     */
    public BaseDialog setCanDis(boolean ifcandis) {
        this.ifCanDis = ifcandis;
        return this;
    }

    public BaseDialog(Context context, int themeResId, int res) {
        super(context, themeResId);
        setContentView(res);
        this.setCanceledOnTouchOutside(false);
        this.res=res;

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!ifCanDis){
                // Returning without calling super skips the base Dialog back-key handling, so the
                // press does not close it.
                return false;

            }else{
               return super.onKeyDown(keyCode, event);
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    private int res;

}
