/*
 * Wires a ZhuanHuanActivity to its layout. The constructor finds each view by resource id and
 * stores it in the activity's field of the same name. Clicks on backImg, idTypeText,
 * convertToTypeText and submitBtn are routed to the activity's onViewClicked through debouncing
 * listeners. Those four clickable views are also kept in this object's own fields so unbind can
 * later detach their listeners. Binding happens once, in the constructor; unbind reverses it, may
 * run only once, and leaves every bound field of the activity null.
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

public class ZhuanHuanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so it also serves as the flag that tells whether the binding is still live.
   */
  private ZhuanHuanActivity target;

  private View view7f080057;

  private View view7f0800e9;

  private View view7f080096;

  private View view7f0801ac;

  public ZhuanHuanActivity_ViewBinding(ZhuanHuanActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanHuanActivity_ViewBinding(final ZhuanHuanActivity target, View source) {
    this.target = target;

    View view;
    // Looking the view up as required makes a missing id fail here, at bind time, with a message
    // naming the field and method, rather than as a later null dereference.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    // Kept so unbind can remove the listener from this exact view.
    view7f080057 = view;
    // The debouncing listener collapses rapid repeated taps, so one gesture does not run
    // onViewClicked twice.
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
    target.chbText = Utils.findRequiredViewAsType(source, R.id.chbText, "field 'chbText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.idTypeText, "field 'idTypeText' and method 'onViewClicked'");
    target.idTypeText = Utils.castView(view, R.id.idTypeText, "field 'idTypeText'", TextView.class);
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.convertToTypeText, "field 'convertToTypeText' and method 'onViewClicked'");
    target.convertToTypeText = Utils.castView(view, R.id.convertToTypeText, "field 'convertToTypeText'", TextView.class);
    view7f080096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ZhuanHuanActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.xjjfText = null;
    target.chbText = null;
    target.idTypeText = null;
    target.convertToTypeText = null;
    target.convertToLayout = null;
    target.amountEdit = null;
    target.erPswEditF = null;
    target.submitBtn = null;

    // The anonymous listeners capture the activity through target, so removing them stops the
    // views from keeping the activity reachable.
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
    view7f080096.setOnClickListener(null);
    view7f080096 = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
  }
}
