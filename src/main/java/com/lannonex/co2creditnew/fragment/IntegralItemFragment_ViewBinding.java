/*
 * Assigns IntegralItemFragment's six view fields, its ListView among them, from the inflated
 * layout; unbind sets them all back to null. The fields are usable only between construction and
 * unbind, and unbind may run only once.
 */
package com.lannonex.co2creditnew.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

/**
 * Binds IntegralItemFragment's views; it has no click targets.
 */
public class IntegralItemFragment_ViewBinding implements Unbinder {
    private IntegralItemFragment target;

    public IntegralItemFragment_ViewBinding(IntegralItemFragment target, View source) {
        this.target = target;

        target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.recordText = Utils.findRequiredViewAsType(source, R.id.recordText, "field 'recordText'", TextView.class);
        target.balanceText = Utils.findRequiredViewAsType(source, R.id.balanceText, "field 'balanceText'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        // Every lookup is required: a missing id or wrong view class stops the constructor with an
        // exception, so no later field is assigned.
        target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        IntegralItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without keeping them referenced.
        target.iconImg = null;
        target.nameText = null;
        target.recordText = null;
        target.balanceText = null;
        target.listView = null;
        target.empImg = null;
    }
}
