/*
 * Same binding pattern for NoticeActivity. Six views are looked up from the decor view, and only
 * backImg gets a debounced listener, which calls onViewClicked() without passing the view. unbind
 * clears all six fields plus that listener, and throws on a second call.
 */
package com.lannonex.co2creditnew.ui.home;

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
 * Binds NoticeActivity's views (layout activity_account_list); back goes to onViewClicked().
 */
public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    /**
     * Kept only so unbind can detach backImg's listener.
     */
    private View view7f080057;

    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout has no backImg.
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        view7f080057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        // Required like the others; a layout without empImg fails at bind time.
        target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.titleText = null;
        target.right = null;
        target.topLayout = null;
        target.listView = null;
        target.empImg = null;

        // Detaching the listener drops its captured reference to the activity.
        view7f080057.setOnClickListener(null);
        view7f080057 = null;
    }
}
