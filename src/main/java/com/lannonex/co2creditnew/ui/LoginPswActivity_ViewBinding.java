/*
 * Wires LoginPswActivity to its layout. It looks up each annotated view by id under a root view,
 * casts it to the field's type, and assigns it into the activity. The back image and submit text
 * also get click listeners that forward to onViewClicked. The two listener-bearing views are kept
 * in fields so that unbind() can detach their listeners and clear every reference in the activity.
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

public class LoginPswActivity_ViewBinding implements Unbinder {
  private LoginPswActivity target;

  /**
   * Holds the back image view so that unbind() can remove its click listener later.
   */
  private View view2131230807;

  /**
   * Holds the submit text view for the same reason.
   */
  private View view2131231149;

  public LoginPswActivity_ViewBinding(LoginPswActivity target) {
    // The window's decor view is the search root, so every bound id must exist in the content set
    // by setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPswActivity_ViewBinding(final LoginPswActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view2131230807 = view;
    // DebouncingOnClickListener drops further clicks from any view using it until a re-enable step
    // has run on the main thread. A quick double tap therefore does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.noText, "field 'noText'", TextView.class);
    target.currentEdit = Utils.findRequiredViewAsType(source, R.id.currentEdit, "field 'currentEdit'", EditText.class);
    target.newPswEdit = Utils.findRequiredViewAsType(source, R.id.newPswEdit, "field 'newPswEdit'", EditText.class);
    target.reNewPswEdit = Utils.findRequiredViewAsType(source, R.id.reNewPswEdit, "field 'reNewPswEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.currentText = Utils.findRequiredViewAsType(source, R.id.currentText, "field 'currentText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginPswActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call and is checked before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.noText = null;
    target.currentEdit = null;
    target.newPswEdit = null;
    target.reNewPswEdit = null;
    target.submitText = null;
    target.topLayout = null;
    target.currentText = null;

    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
  }
}
