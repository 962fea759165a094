/*
 * Binds RegisterSuccessActivity's fields and back-click handler to views under a root view, and
 * releases them in unbind. Every id is required, so a layout that lacks any of them makes binding
 * throw. Only backImg gets a listener, a debouncing one that calls onViewClicked without passing
 * the view. unbind nulls every field and detaches that listener, and it can run only once.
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

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  /**
   * Held so unbind can detach the listener after the target fields are cleared.
   */
  private View backImgClick;

  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Makes the window's decor view the search root.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so it can be stored for unbind, given a listener and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.noText, "field 'noText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.countryText = Utils.findRequiredViewAsType(source, R.id.countryText, "field 'countryText'", TextView.class);
    target.pswText = Utils.findRequiredViewAsType(source, R.id.pswText, "field 'pswText'", TextView.class);
    target.erPswText = Utils.findRequiredViewAsType(source, R.id.erPswText, "field 'erPswText'", TextView.class);
    target.investmentText = Utils.findRequiredViewAsType(source, R.id.investmentText, "field 'investmentText'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.noText = null;
    target.nameText = null;
    target.countryText = null;
    target.pswText = null;
    target.erPswText = null;
    target.investmentText = null;

    // Removing the listener drops the view's reference to the activity.
    backImgClick.setOnClickListener(null);
    backImgClick = null;
  }
}
