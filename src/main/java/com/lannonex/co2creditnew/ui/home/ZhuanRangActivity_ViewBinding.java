/*
 * Wires a ZhuanRangActivity to its layout. The constructor finds each view by resource id and
 * assigns it to the activity's field of the same name. Clicks on backImg, idTypeText and submitBtn
 * go to onViewClicked through debouncing listeners, and those three views are held here so their
 * listeners can be detached later. unbind nulls all thirteen bound fields, removes the three
 * listeners, and may run only once per binding.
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

public class ZhuanRangActivity_ViewBinding implements Unbinder {
  private ZhuanRangActivity target;

  private View view7f080057;

  private View view7f0800e9;

  private View view7f0801ac;

  public ZhuanRangActivity_ViewBinding(ZhuanRangActivity target) {
    // Searches from the window's decor view, which covers the whole content layout set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanRangActivity_ViewBinding(final ZhuanRangActivity target, View source) {
    this.target = target;

    View view;
    // A missing backImg fails immediately, with a message naming both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    // Held so unbind can clear the listener on this view.
    view7f080057 = view;
    // The debouncing listener drops taps that arrive before clicks are re-enabled, so a double tap
    // does not run onViewClicked twice.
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
    target.scjfText = Utils.findRequiredViewAsType(source, R.id.scjfText, "field 'scjfText'", TextView.class);
    target.sczcText = Utils.findRequiredViewAsType(source, R.id.sczcText, "field 'sczcText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.idTypeText, "field 'idTypeText' and method 'onViewClicked'");
    target.idTypeText = Utils.castView(view, R.id.idTypeText, "field 'idTypeText'", TextView.class);
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toAccountEdit, amountEdit and erPswEditF must all be bound here, because the activity's
    // submit check reads them.
    target.toAccountEdit = Utils.findRequiredViewAsType(source, R.id.toAccountEdit, "field 'toAccountEdit'", EditText.class);
    target.convertToLayout = Utils.findRequiredViewAsType(source, R.id.convertToLayout, "field 'convertToLayout'", LinearLayout.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.amountEdit, "field 'amountEdit'", EditText.class);
    target.erPswEditF = Utils.findRequiredViewAsType(source, R.id.erPswEditF, "field 'erPswEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuanRangActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.xjjfText = null;
    target.scjfText = null;
    target.sczcText = null;
    target.idTypeText = null;
    target.toAccountEdit = null;
    target.convertToLayout = null;
    target.amountEdit = null;
    target.erPswEditF = null;
    target.submitBtn = null;

    // The listeners capture the activity, so they are detached to keep the views from holding it
    // after unbind.
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
  }
}
