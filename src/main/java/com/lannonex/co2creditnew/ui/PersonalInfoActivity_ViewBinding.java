/*
 * Connects PersonalInfoActivity's thirteen view fields to views in its layout. It sends taps on
 * the back image, the code button and the submit button to the activity's onViewClicked. Each view
 * is found under the source view and cast to its field's type. The three clickable views are also
 * kept here so that unbind can remove their listeners after clearing the activity's fields. unbind
 * throws if it is called a second time.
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

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind fail.
   */
  private PersonalInfoActivity target;

  /**
   * Held so that unbind can detach the click listener after target.backImg has been nulled.
   */
  private View backImgView;

  private View codeBtnView;

  private View submitBtnView;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The text names both the field and the method, so a missing view is reported against both.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound with a type check and get no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.noText, "field 'noText'", TextView.class);
    target.surNameEditF = Utils.findRequiredViewAsType(source, R.id.surNameEditF, "field 'surNameEditF'", EditText.class);
    target.countryText = Utils.findRequiredViewAsType(source, R.id.countryText, "field 'countryText'", TextView.class);
    target.registrationText = Utils.findRequiredViewAsType(source, R.id.registrationText, "field 'registrationText'", TextView.class);
    target.totalInvestText = Utils.findRequiredViewAsType(source, R.id.totalInvestText, "field 'totalInvestText'", TextView.class);
    target.hichatEditF = Utils.findRequiredViewAsType(source, R.id.hichatEditF, "field 'hichatEditF'", EditText.class);
    // The code button is both a field and a click source. The same view object is later passed to
    // the request helper by the activity.
    view = Utils.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.codeBtn, "field 'codeBtn'", TextView.class);
    codeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code field is bound before the submit button. The order of lookups does not matter,
    // because each lookup is independent.
    target.codeEditF = Utils.findRequiredViewAsType(source, R.id.codeEditF, "field 'codeEditF'", EditText.class);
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
    PersonalInfoActivity target = this.target;
    // Stops a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object lives on.
    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.noText = null;
    target.surNameEditF = null;
    target.countryText = null;
    target.registrationText = null;
    target.totalInvestText = null;
    target.hichatEditF = null;
    target.codeBtn = null;
    target.codeEditF = null;
    target.submitBtn = null;

    // Clears each listener so that the anonymous listener no longer holds a reference to the
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
