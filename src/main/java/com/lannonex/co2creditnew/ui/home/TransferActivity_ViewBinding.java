/*
 * Binds TransferActivity's annotated fields to views found under a root view. Three of those
 * views, the back image, the bank field and the submit button, are routed to onViewClicked through
 * debounced listeners. The constructor fails at the first view that is missing or of the wrong
 * type. unbind, which is allowed once, nulls the target's fields and removes those listeners.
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

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  private View view2131230807;

  /**
   * Holds the bank field so its listener can be removed in unbind after
   * target.blockchainWalletEdit is set to null.
   */
  private View view2131230819;

  private View view2131231148;

  /**
   * Uses the window decor view as the search root, which contains the activity's content layout.
   */
  public TransferActivity_ViewBinding(TransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.xjjfText = Utils.findRequiredViewAsType(source, R.id.xjjfText, "field 'xjjfText'", TextView.class);
    target.idTypeText = Utils.findRequiredViewAsType(source, R.id.idTypeText, "field 'idTypeText'", TextView.class);
    target.bankAccountEdit = Utils.findRequiredViewAsType(source, R.id.bankAccountEdit, "field 'bankAccountEdit'", EditText.class);
    target.changeBtn = Utils.findRequiredViewAsType(source, R.id.changeBtn, "field 'changeBtn'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bankLayout, "field 'bankLayout'", LinearLayout.class);
    // Bound both as a field and as a click source, so a tap on it either opens the bank picker or
    // restarts the bank load in onViewClicked.
    view = Utils.findRequiredView(source, R.id.blockchainWalletEdit, "field 'blockchainWalletEdit' and method 'onViewClicked'");
    // Cast to TextView to match the declared field type; a view of another type makes binding
    // throw here.
    target.blockchainWalletEdit = Utils.castView(view, R.id.blockchainWalletEdit, "field 'blockchainWalletEdit'", TextView.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are found and cast in one step.
    target.blockchainWalletLayout = Utils.findRequiredViewAsType(source, R.id.blockchainWalletLayout, "field 'blockchainWalletLayout'", LinearLayout.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.amountEdit, "field 'amountEdit'", EditText.class);
    target.erPswEditF = Utils.findRequiredViewAsType(source, R.id.erPswEditF, "field 'erPswEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    view2131231148 = view;
    // Each listener forwards the tapped view itself, so onViewClicked tells the three apart by
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // Reaching this line a second time throws, because the first call set target to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.xjjfText = null;
    target.idTypeText = null;
    target.bankAccountEdit = null;
    target.changeBtn = null;
    target.bankLayout = null;
    target.blockchainWalletEdit = null;
    target.blockchainWalletLayout = null;
    target.amountEdit = null;
    target.erPswEditF = null;
    target.submitBtn = null;

    // The stored view references are used because the matching target fields were cleared above.
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
  }
}
