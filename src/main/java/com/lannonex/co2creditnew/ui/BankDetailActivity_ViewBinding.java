/*
 * Connects BankDetailActivity's fields to views looked up by id and routes clicks on backImg,
 * openBankText and submitBtn to onViewClicked through debouncing listeners. The constructor fills
 * every field, and unbind reverses it by nulling the fields and detaching the three listeners.
 * unbind can run once: it clears target first and throws on a second call.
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

public class BankDetailActivity_ViewBinding implements Unbinder {
  private BankDetailActivity target;

  /**
   * The three clickable views are held here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View backImgView;
  private View openBankTextView;
  private View submitBtnView;

  public BankDetailActivity_ViewBinding(BankDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BankDetailActivity_ViewBinding(final BankDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.noText, "field 'noText'", TextView.class);
    target.surNameEditF = Utils.findRequiredViewAsType(source, R.id.surNameEditF, "field 'surNameEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.openBankText, "field 'openBankText' and method 'onViewClicked'");
    target.openBankText = Utils.castView(view, R.id.openBankText, "field 'openBankText'", TextView.class);
    openBankTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountBankText = Utils.findRequiredViewAsType(source, R.id.accountBankText, "field 'accountBankText'", EditText.class);
    target.branchBankText = Utils.findRequiredViewAsType(source, R.id.branchBankText, "field 'branchBankText'", EditText.class);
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
    BankDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.noText = null;
    target.surNameEditF = null;
    target.openBankText = null;
    target.accountBankText = null;
    target.branchBankText = null;
    target.submitBtn = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    openBankTextView.setOnClickListener(null);
    openBankTextView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
