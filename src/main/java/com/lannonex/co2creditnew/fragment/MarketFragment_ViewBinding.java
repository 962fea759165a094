/*
 * Connects MarketFragment's fifteen annotated fields to views found by id under a given root, and
 * clears them again on unbind. The constructor assigns each field with a lookup that also checks
 * the view's type. unbind nulls the same fields and refuses a second call.
 */
package com.lannonex.co2creditnew.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.views.MyGridView;

public class MarketFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are set; null marks that unbind has already run.
     */
    private MarketFragment target;

    public MarketFragment_ViewBinding(MarketFragment target, View source) {
        this.target = target;

        // The quoted field name appears only in the error raised when the id is missing or the
        // view has the wrong type. That error stops binding at the first failure.
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
        target.kqztText = Utils.findRequiredViewAsType(source, R.id.kqztText, "field 'kqztText'", TextView.class);
        target.scztText = Utils.findRequiredViewAsType(source, R.id.scztText, "field 'scztText'", TextView.class);
        target.rcslText = Utils.findRequiredViewAsType(source, R.id.rcslText, "field 'rcslText'", TextView.class);
        target.jyslText = Utils.findRequiredViewAsType(source, R.id.jyslText, "field 'jyslText'", TextView.class);
        target.kpjgText = Utils.findRequiredViewAsType(source, R.id.kpjgText, "field 'kpjgText'", TextView.class);
        target.jyjgText = Utils.findRequiredViewAsType(source, R.id.jyjgText, "field 'jyjgText'", TextView.class);
        target.cctText = Utils.findRequiredViewAsType(source, R.id.cctText, "field 'cctText'", TextView.class);
        target.xjjfText = Utils.findRequiredViewAsType(source, R.id.xjjfText, "field 'xjjfText'", TextView.class);
        target.xjzcText = Utils.findRequiredViewAsType(source, R.id.xjzcText, "field 'xjzcText'", TextView.class);
        target.myGridView1 = Utils.findRequiredViewAsType(source, R.id.myGridView1, "field 'myGridView1'", MyGridView.class);
        target.kImg = Utils.findRequiredViewAsType(source, R.id.kImg, "field 'kImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MarketFragment target = this.target;
        // A second call finds target null and throws, so unbind runs at most once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the guard above sees null on any later call.
        this.target = null;

        target.backImg = null;
        target.titleText = null;
        target.right = null;
        target.topLayout = null;
        target.kqztText = null;
        target.scztText = null;
        target.rcslText = null;
        target.jyslText = null;
        target.kpjgText = null;
        target.jyjgText = null;
        target.cctText = null;
        target.xjjfText = null;
        target.xjzcText = null;
        target.myGridView1 = null;
        target.kImg = null;
    }
}
