/*
 * Connects LoginActivity's fields to views in its layout, routes six clickable views to
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each view by ID under
 * the source view and casts it to the field's type. It also keeps the clickable views in fields so
 * that unbind can detach their listeners later. unbind may run only once: it clears the target,
 * nulls every bound field and removes the click listeners.
 */
package com.lannonex.co2creditnew.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View codeImgClickView;
  private View loginBtnClickView;
  private View forgetBtnClickView;
  private View codeBtnClickView;
  private View submitBtnClickView;
  private View backLoginBtnClickView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView, which
   * onCreate does before calling ButterKnife.bind.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The single local view is reused for each clickable lookup: it is found, cast into the target
    // field, saved for unbind and then given its listener.
    View view;
    // findRequiredViewAsType throws when the ID is missing or the view has another type, so a
    // layout that drops one of these views fails at bind time rather than on first use.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    target.pswEdit = Utils.findRequiredViewAsType(source, R.id.pswEdit, "field 'pswEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeImg, "field 'codeImg' and method 'onViewClicked'");
    target.codeImg = Utils.castView(view, R.id.codeImg, "field 'codeImg'", ImageView.class);
    codeImgClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled, so a fast double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", TextView.class);
    loginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetBtn, "field 'forgetBtn' and method 'onViewClicked'");
    target.forgetBtn = Utils.castView(view, R.id.forgetBtn, "field 'forgetBtn'", TextView.class);
    forgetBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'loginLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.accountEditF = Utils.findRequiredViewAsType(source, R.id.accountEditF, "field 'accountEditF'", EditText.class);
    target.surNameEditF = Utils.findRequiredViewAsType(source, R.id.surNameEditF, "field 'surNameEditF'", EditText.class);
    target.newPswEditS = Utils.findRequiredViewAsType(source, R.id.newPswEditS, "field 'newPswEditS'", EditText.class);
    target.reNewPswEditS = Utils.findRequiredViewAsType(source, R.id.reNewPswEditS, "field 'reNewPswEditS'", EditText.class);
    target.hichatEditF = Utils.findRequiredViewAsType(source, R.id.hichatEditF, "field 'hichatEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.codeBtn, "field 'codeBtn'", TextView.class);
    codeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEditF = Utils.findRequiredViewAsType(source, R.id.codeEditF, "field 'codeEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLoginBtn, "field 'backLoginBtn' and method 'onViewClicked'");
    target.backLoginBtn = Utils.castView(view, R.id.backLoginBtn, "field 'backLoginBtn'", TextView.class);
    backLoginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgPswLayout = Utils.findRequiredViewAsType(source, R.id.forgPswLayout, "field 'forgPswLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views once unbinding is done.
    target.img = null;
    target.nameEdit = null;
    target.pswEdit = null;
    target.codeEdit = null;
    target.codeImg = null;
    target.loginBtn = null;
    target.forgetBtn = null;
    target.loginLayout = null;
    target.titleText = null;
    target.accountEditF = null;
    target.surNameEditF = null;
    target.newPswEditS = null;
    target.reNewPswEditS = null;
    target.hichatEditF = null;
    target.codeBtn = null;
    target.codeEditF = null;
    target.submitBtn = null;
    target.backLoginBtn = null;
    target.forgPswLayout = null;

    // Each listener is removed before its saved view is dropped, so the views no longer hold click
    // handlers that point back to the activity.
    codeImgClickView.setOnClickListener(null);
    codeImgClickView = null;
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    forgetBtnClickView.setOnClickListener(null);
    forgetBtnClickView = null;
    codeBtnClickView.setOnClickListener(null);
    codeBtnClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
    backLoginBtnClickView.setOnClickListener(null);
    backLoginBtnClickView = null;
  }
}
