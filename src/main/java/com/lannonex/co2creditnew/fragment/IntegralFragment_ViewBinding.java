/*
 * Fills IntegralFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each required view by id and assigns it, cast to its field's type; unbind
 * must then be called exactly once, after which the fragment no longer holds these views.
 */
package com.lannonex.co2creditnew.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.views.NoScrollViewPager;

/**
 * Binds IntegralFragment's views; it has no click targets.
 */
public class IntegralFragment_ViewBinding implements Unbinder {
    private IntegralFragment target;

    public IntegralFragment_ViewBinding(IntegralFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_list, "field 'tabList'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntegralFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind hits the null check and throws instead of
        // running twice.
        this.target = null;

        target.backImg = null;
        target.titleText = null;
        target.right = null;
        target.topLayout = null;
        target.tabList = null;
        target.viewPager = null;
        target.llTab = null;
    }
}
