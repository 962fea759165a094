/*
 * Connects RegisterActivity's annotated fields and click handler to the views under a root view.
 * The constructor looks up each id in source and assigns the view to the activity field;
 * ButterKnife's required lookups throw if a view is absent or has another type. The three
 * clickable views also get a debouncing listener that forwards to onViewClicked, and they are kept
 * so those listeners can be removed later. unbind reverses this once: it nulls every field,
 * detaches the three listeners, and throws if called again.
 */
package com.lannonex.co2creditnew.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-unbound flag.
   */
  private RegisterActivity target;

  /**
   * Held apart from the activity fields so unbind can still detach the listener after those fields
   * are nulled.
   */
  private View backImgClick;
  private View idTypeTextClick;
  private View submitTextClick;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View and then cast, because the raw View is also
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgClick = view;
    // The debouncing listener ignores a further click that arrives before the first one has
    // finished being handled, so a quick double tap on submit triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in a single call.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.idTypeText, "field 'idTypeText' and method 'onViewClicked'");
    target.idTypeText = Utils.castView(view, R.id.idTypeText, "field 'idTypeText'", TextView.class);
    idTypeTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.surNameEdit = Utils.findRequiredViewAsType(source, R.id.surNameEdit, "field 'surNameEdit'", EditText.class);
    target.loginPswEdit = Utils.findRequiredViewAsType(source, R.id.loginPswEdit, "field 'loginPswEdit'", EditText.class);
    target.confirmLoginPswEdit = Utils.findRequiredViewAsType(source, R.id.confirmLoginPswEdit, "field 'confirmLoginPswEdit'", EditText.class);
    target.erPswEdit = Utils.findRequiredViewAsType(source, R.id.erPswEdit, "field 'erPswEdit'", EditText.class);
    target.confirmErPswEdit = Utils.findRequiredViewAsType(source, R.id.confirmErPswEdit, "field 'confirmErPswEdit'", EditText.class);
    target.supportingEdit = Utils.findRequiredViewAsType(source, R.id.supportingEdit, "field 'supportingEdit'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bankLayout, "field 'bankLayout'", LinearLayout.class);
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.quantityText, "field 'quantityText'", EditText.class);
    target.xjjfText = Utils.findRequiredViewAsType(source, R.id.xjjfText, "field 'xjjfText'", TextView.class);
    target.scjfText = Utils.findRequiredViewAsType(source, R.id.scjfText, "field 'scjfText'", TextView.class);
    target.cashPointsSEdit = Utils.findRequiredViewAsType(source, R.id.cashPointsSEdit, "field 'cashPointsSEdit'", EditText.class);
    target.carbonCreditsEdit = Utils.findRequiredViewAsType(source, R.id.carbonCreditsEdit, "field 'carbonCreditsEdit'", EditText.class);
    target.promotionCodeEdit = Utils.findRequiredViewAsType(source, R.id.promotionCodeEdit, "field 'promotionCodeEdit'", EditText.class);
    target.mySecondaryPasswordEdit = Utils.findRequiredViewAsType(source, R.id.mySecondaryPasswordEdit, "field 'mySecondaryPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    submitTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The guard makes a second unbind fail with an exception rather than calling
    // setOnClickListener on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call hits the guard.
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.idTypeText = null;
    target.surNameEdit = null;
    target.loginPswEdit = null;
    target.confirmLoginPswEdit = null;
    target.erPswEdit = null;
    target.confirmErPswEdit = null;
    target.supportingEdit = null;
    target.bankLayout = null;
    target.quantityText = null;
    target.xjjfText = null;
    target.scjfText = null;
    target.cashPointsSEdit = null;
    target.carbonCreditsEdit = null;
    target.promotionCodeEdit = null;
    target.mySecondaryPasswordEdit = null;
    target.submitText = null;

    // Removing the listeners stops the views from holding references back to the activity.
    backImgClick.setOnClickListener(null);
    backImgClick = null;
    idTypeTextClick.setOnClickListener(null);
    idTypeTextClick = null;
    submitTextClick.setOnClickListener(null);
    submitTextClick = null;
  }
}
