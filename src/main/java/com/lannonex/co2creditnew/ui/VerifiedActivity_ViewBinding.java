/*
 * Connects VerifiedActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's field. For backImg, codeBtn and submitBtn it also keeps the view and
 * installs a debouncing click listener that forwards to onViewClicked. unbind reverses this once:
 * it nulls the activity's fields and removes the three listeners.
 */
package com.lannonex.co2creditnew.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as already released.
   */
  private VerifiedActivity target;

  /**
   * The three clickable views are kept here because unbind must still reach them to remove their
   * listeners after the activity's fields are nulled.
   */
  private View backImgView;
  private View codeBtnView;
  private View submitBtnView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView has
   * installed the layout.
   */
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws an exception whose message quotes this
    // description, so a layout without backImg fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled, so a
    // fast double tap does not call onViewClicked twice, for example submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.noText, "field 'noText'", TextView.class);
    target.surNameEditF = Utils.findRequiredViewAsType(source, R.id.surNameEditF, "field 'surNameEditF'", EditText.class);
    // countryEditF is looked up as a TextView, matching the type declared for that field in
    // VerifiedActivity.
    target.countryEditF = Utils.findRequiredViewAsType(source, R.id.countryEditF, "field 'countryEditF'", TextView.class);
    target.hichatEditF = Utils.findRequiredViewAsType(source, R.id.hichatEditF, "field 'hichatEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.codeBtn, "field 'codeBtn'", TextView.class);
    codeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEditF = Utils.findRequiredViewAsType(source, R.id.codeEditF, "field 'codeEditF'", EditText.class);
    target.erPswEditF = Utils.findRequiredViewAsType(source, R.id.erPswEditF, "field 'erPswEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.noText = null;
    target.surNameEditF = null;
    target.countryEditF = null;
    target.hichatEditF = null;
    target.codeBtn = null;
    target.codeEditF = null;
    target.erPswEditF = null;
    target.submitBtn = null;

    // Each anonymous listener holds the activity as target. Removing the listeners releases the
    // activity even if the views outlive the binding.
    backImgView.setOnClickListener(null);
    backImgView = null;
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
