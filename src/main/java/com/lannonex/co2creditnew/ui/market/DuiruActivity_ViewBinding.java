/*
 * Connects DuiruActivity's annotated fields to views found under a root view and forwards clicks
 * on backImg, bzTypeText and submitText to its onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps the three clickable views so that
 * unbind can detach their listeners after nulling every target field. unbind may run once only.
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

public class DuiruActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this as its already-cleared flag.
   */
  private DuiruActivity target;

  /**
   * Kept only so unbind can remove backImg's click listener; the next two fields do the same for
   * bzTypeText and submitText.
   */
  private View view7f080057;

  private View view7f080070;

  private View view7f0801ad;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public DuiruActivity_ViewBinding(DuiruActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DuiruActivity_ViewBinding(final DuiruActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view7f080057 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap calls onViewClicked once.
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
    target.xjjfText = Utils.findRequiredViewAsType(source, R.id.xjjfText, "field 'xjjfText'", TextView.class);
    target.xjzcText = Utils.findRequiredViewAsType(source, R.id.xjzcText, "field 'xjzcText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bzTypeText, "field 'bzTypeText' and method 'onViewClicked'");
    target.bzTypeText = Utils.castView(view, R.id.bzTypeText, "field 'bzTypeText'", TextView.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.numberEdit, "field 'numberEdit'", EditText.class);
    target.erPswEditF = Utils.findRequiredViewAsType(source, R.id.erPswEditF, "field 'erPswEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The copy to a local lets target be cleared before the fields are nulled through it.
    DuiruActivity target = this.target;
    // A second unbind call throws here instead of nulling fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.cctText = null;
    target.xjjfText = null;
    target.xjzcText = null;
    target.bzTypeText = null;
    target.numberEdit = null;
    target.erPswEditF = null;
    target.submitText = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
  }
}
