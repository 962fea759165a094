/*
 * Looks up AccountListActivity's views in its layout and writes them into its fields. Clicks on
 * backImg and right reach onViewClicked with the clicked view, so the activity tells them apart by
 * id. unbind undoes this once: it nulls the fields and detaches both listeners, and a second call
 * throws.
 */
package com.lannonex.co2creditnew.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

/**
 * Binds AccountListActivity's views; back and the switch button go to onViewClicked(View).
 */
public class AccountListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private AccountListActivity target;

    /**
     * Kept only so unbind can detach the listeners from backImg (view7f080057) and right
     * (viewRight).
     */
    private View view7f080057;
    private View viewRight;

    public AccountListActivity_ViewBinding(AccountListActivity target) {
        // Searches from the window's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AccountListActivity_ViewBinding(final AccountListActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException carrying this description when the layout has no backImg,
        // so a missing view fails at bind time.
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        view7f080057 = view;
        // DebouncingOnClickListener ignores further clicks until the main loop has run again, so a
        // double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AccountListActivity target = this.target;
        // A second unbind fails at once instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.titleText = null;
        target.listView = null;
        target.right = null;
        target.topLayout = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        view7f080057.setOnClickListener(null);
        view7f080057 = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
