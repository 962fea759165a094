/*
 * Binds MineFragment's ten annotated fields to views under a given root and routes clicks on seven
 * of them to onViewClicked; unbind undoes both. Each clickable view is looked up once, cast into
 * its field and also kept in its own view field, so that unbind can later remove the listener.
 * renzhengLine, nameText and noText get no listener. The listeners extend
 * DebouncingOnClickListener, which ignores further clicks until a re-enable posted to the main
 * thread has run.
 */
package com.lannonex.co2creditnew.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * Each field holds one clickable view until unbind, where its listener is removed. Besides
     * target, these are the only references this binding keeps.
     */
    private View view7f08007c;
    private View view7f080166;
    private View view7f080117;
    private View view7f0800cb;
    private View view7f08005b;
    private View view7f080044;
    private View view7f08018d;

    /**
     * target is final because the seven anonymous listeners capture it and call onViewClicked on
     * it.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first, so the same object can become both the typed field and
        // the owner of the listener. The message names both, for the error raised when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.changeBtn, "field 'changeBtn' and method 'onViewClicked'");
        target.changeBtn = Utils.castView(view, R.id.changeBtn, "field 'changeBtn'", TextView.class);
        view7f08007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.renzhengText, "field 'renzhengText' and method 'onViewClicked'");
        target.renzhengText = Utils.castView(view, R.id.renzhengText, "field 'renzhengText'", TextView.class);
        view7f080166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The divider stays a plain View, so it needs no cast and gets no listener.
        target.renzhengLine = Utils.findRequiredView(source, R.id.renzhengLine, "field 'renzhengLine'");
        view = Utils.findRequiredView(source, R.id.loginPswText, "field 'loginPswText' and method 'onViewClicked'");
        target.loginPswText = Utils.castView(view, R.id.loginPswText, "field 'loginPswText'", TextView.class);
        view7f080117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.erPswText, "field 'erPswText' and method 'onViewClicked'");
        target.erPswText = Utils.castView(view, R.id.erPswText, "field 'erPswText'", TextView.class);
        view7f0800cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bankInfoText, "field 'bankInfoText' and method 'onViewClicked'");
        target.bankInfoText = Utils.castView(view, R.id.bankInfoText, "field 'bankInfoText'", TextView.class);
        view7f08005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addBankText, "field 'addBankText' and method 'onViewClicked'");
        target.addBankText = Utils.castView(view, R.id.addBankText, "field 'addBankText'", TextView.class);
        view7f080044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setingText, "field 'setingText' and method 'onViewClicked'");
        target.setingText = Utils.castView(view, R.id.setingText, "field 'setingText'", TextView.class);
        view7f08018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two text views that only display data are bound without a listener.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.noText = Utils.findRequiredViewAsType(source, R.id.noText, "field 'noText'", TextView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind hits the guard and throws.
        this.target = null;

        target.changeBtn = null;
        target.renzhengText = null;
        target.renzhengLine = null;
        target.loginPswText = null;
        target.erPswText = null;
        target.bankInfoText = null;
        target.addBankText = null;
        target.setingText = null;
        target.nameText = null;
        target.noText = null;

        // Every listener captured target, so removing each one stops the views from calling into
        // the fragment after unbind.
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
        view7f080166.setOnClickListener(null);
        view7f080166 = null;
        view7f080117.setOnClickListener(null);
        view7f080117 = null;
        view7f0800cb.setOnClickListener(null);
        view7f0800cb = null;
        view7f08005b.setOnClickListener(null);
        view7f08005b = null;
        view7f080044.setOnClickListener(null);
        view7f080044 = null;
        view7f08018d.setOnClickListener(null);
        view7f08018d = null;
    }
}
