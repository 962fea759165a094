/*
 * Lookups run under the root passed in, or under the window decor view, so the activity's layout
 * must already be set. A missing or mistyped view throws, and the message names the field. Both
 * click targets call the same onViewClicked(View), which has to tell them apart by the view it is
 * given. unbind may run only once: it clears every field and listener, and a second call throws.
 */
package com.lannonex.co2creditnew.ui.market;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

/**
 * Assigns GuamaiActivity's view fields from the layout. It routes clicks on backImg and
 * submitText to onViewClicked.
 */
public class GuamaiActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared.
   */
  private GuamaiActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View backImgView;

  private View submitTextView;

  public GuamaiActivity_ViewBinding(GuamaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuamaiActivity_ViewBinding(final GuamaiActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception if the id is absent, so a layout without
    // backImg fails at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener merges rapid repeat taps into one onViewClicked call, which also
    // applies to the submit listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.cctText = Utils.findRequiredViewAsType(source, R.id.cctText, "field 'cctText'", TextView.class);
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.priceEdit, "field 'priceEdit'", EditText.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.amountEdit, "field 'amountEdit'", EditText.class);
    target.erPswEditF = Utils.findRequiredViewAsType(source, R.id.erPswEditF, "field 'erPswEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuamaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind throws at the check above instead of failing on
    // the already-cleared views.
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.cctText = null;
    target.priceEdit = null;
    target.amountEdit = null;
    target.erPswEditF = null;
    target.submitText = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    submitTextView.setOnClickListener(null);
    submitTextView = null;
  }
}
