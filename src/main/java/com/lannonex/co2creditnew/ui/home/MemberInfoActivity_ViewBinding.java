/*
 * Connects MemberInfoActivity's view fields to the inflated layout and routes clicks on the back
 * image and the right-hand text to its onViewClicked(View). Both listeners pass the clicked view
 * through, which lets onViewClicked switch on its id. unbind clears every field and both
 * listeners, and it throws if called a second time.
 */
package com.lannonex.co2creditnew.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  private MemberInfoActivity target;

  private View backImgClickView;

  /**
   * Each clickable view is kept so unbind can detach the listener set on it.
   */
  private View rightClickView;

  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // The same local view is reused for both clickable ids. Each is stored in its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.noText, "field 'noText'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", TextView.class);
    target.hiachatEdit = Utils.findRequiredViewAsType(source, R.id.hiachatEdit, "field 'hiachatEdit'", TextView.class);
    target.countryEdit = Utils.findRequiredViewAsType(source, R.id.countryEdit, "field 'countryEdit'", TextView.class);
    target.registrationDateEdit = Utils.findRequiredViewAsType(source, R.id.registrationDateEdit, "field 'registrationDateEdit'", TextView.class);
    target.totalInvestmentEdit = Utils.findRequiredViewAsType(source, R.id.totalInvestmentEdit, "field 'totalInvestmentEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch the click views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.noText = null;
    target.nameEdit = null;
    target.hiachatEdit = null;
    target.countryEdit = null;
    target.registrationDateEdit = null;
    target.totalInvestmentEdit = null;

    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
