/*
 * Connects InvestmentActivity's view fields and its back-image click to the views of the inflated
 * layout, and undoes those links on unbind. The constructor looks up each required id, stores the
 * view on the target, and wraps onViewClicked in a debouncing listener. unbind clears the fields
 * and the listener, and it may be called only once.
 */
package com.lannonex.co2creditnew.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class InvestmentActivity_ViewBinding implements Unbinder {
  private InvestmentActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View backImgClickView;

  /**
   * Binds against the window's decor view, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public InvestmentActivity_ViewBinding(InvestmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvestmentActivity_ViewBinding(final InvestmentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: an id missing from the layout fails with an error that names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.totalInvestmentText = Utils.findRequiredViewAsType(source, R.id.totalInvestmentText, "field 'totalInvestmentText'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bankLayout, "field 'bankLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvestmentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.totalInvestmentText = null;
    target.bankLayout = null;
    target.listView = null;
    target.empImg = null;

    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
