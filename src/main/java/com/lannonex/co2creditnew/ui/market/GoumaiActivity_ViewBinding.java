/*
 * Looks up GoumaiActivity's fifteen views from its layout in one pass and stores them in the
 * activity's fields. Five of the views also get a debounced listener that passes the clicked view
 * on, so the activity switches on its id. Each of those views is kept in its own field so unbind
 * can detach the listener again. unbind nulls every field, and a second call throws.
 */
package com.lannonex.co2creditnew.ui.market;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

/**
 * Assigns GoumaiActivity's view fields from the layout. It routes clicks on backImg, checkBox,
 * bzTypeText, codeBtn and submitText to onViewClicked.
 */
public class GoumaiActivity_ViewBinding implements Unbinder {
    private GoumaiActivity target;

    /**
     * One field per clickable view: view7f080057 holds backImg, view7f08007f checkBox,
     * view7f080070 bzTypeText, view7f080088 codeBtn and view7f0801ad submitText. Nothing else
     * reads these fields.
     */
    private View view7f080057;
    private View view7f08007f;
    private View view7f080070;
    private View view7f080088;
    private View view7f0801ad;

    public GoumaiActivity_ViewBinding(GoumaiActivity target) {
        // Uses the window's decor view as root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public GoumaiActivity_ViewBinding(final GoumaiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // missing, so a layout change without the view fails at bind time.
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        view7f080057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so one method can handle all five targets by id.
                target.onViewClicked(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
        // nameEdit, unitPriceEdit, numEdit and totalEdit are checked only as TextView, so EditText
        // or any other TextView subclass in the layout passes.
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", TextView.class);
        target.unitPriceEdit = Utils.findRequiredViewAsType(source, R.id.unitPriceEdit, "field 'unitPriceEdit'", TextView.class);
        target.numEdit = Utils.findRequiredViewAsType(source, R.id.numEdit, "field 'numEdit'", TextView.class);
        target.totalEdit = Utils.findRequiredViewAsType(source, R.id.totalEdit, "field 'totalEdit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bzTypeText, "field 'bzTypeText' and method 'onViewClicked'");
        target.bzTypeText = Utils.castView(view, R.id.bzTypeText, "field 'bzTypeText'", TextView.class);
        view7f080070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hichatEditF = Utils.findRequiredViewAsType(source, R.id.hichatEditF, "field 'hichatEditF'", TextView.class);
        // These two must be EditText or a subclass of it, or the type check throws.
        target.codeEditF = Utils.findRequiredViewAsType(source, R.id.codeEditF, "field 'codeEditF'", EditText.class);
        view = Utils.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onViewClicked'");
        target.codeBtn = Utils.castView(view, R.id.codeBtn, "field 'codeBtn'", TextView.class);
        view7f080088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.erPswEditF = Utils.findRequiredViewAsType(source, R.id.erPswEditF, "field 'erPswEditF'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
        target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
        view7f0801ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // checkBox must be a CheckBox; it is routed to the same onViewClicked as the buttons.
        view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
        target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        view7f08007f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoumaiActivity target = this.target;
        // Null target means unbind already ran, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.backImg = null;
        target.titleText = null;
        target.right = null;
        target.topLayout = null;
        target.nameEdit = null;
        target.unitPriceEdit = null;
        target.numEdit = null;
        target.totalEdit = null;
        target.bzTypeText = null;
        target.hichatEditF = null;
        target.codeEditF = null;
        target.codeBtn = null;
        target.erPswEditF = null;
        target.submitText = null;
        target.checkBox = null;

        // Each listener is removed before its field is cleared, releasing the activity reference
        // the anonymous listeners captured.
        view7f080057.setOnClickListener(null);
        view7f080057 = null;
        view7f08007f.setOnClickListener(null);
        view7f08007f = null;
        view7f080070.setOnClickListener(null);
        view7f080070 = null;
        view7f080088.setOnClickListener(null);
        view7f080088 = null;
        view7f0801ad.setOnClickListener(null);
        view7f0801ad = null;
    }
}
