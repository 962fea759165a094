/*
 * Assigns AppInfoActivity's annotated view fields from a root view and wires the back and save
 * views to onViewClicked; unbind undoes both. The one-argument constructor searches the activity's
 * decor view, so the content view must already be set. The two clickable views are kept as fields
 * so that unbind can detach their listeners, and unbind can succeed only once.
 */
package com.lannonex.co2creditnew.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class AppInfoActivity_ViewBinding implements Unbinder {
  private AppInfoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View backImgView;

  /**
   * Kept for the same reason as backImgView, for the save view.
   */
  private View saveErImgView;

  public AppInfoActivity_ViewBinding(AppInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppInfoActivity_ViewBinding(final AppInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views pass themselves to the single onViewClicked method, which switches
        // on the view id.
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.erMImg1 = Utils.findRequiredViewAsType(source, R.id.erMImg1, "field 'erMImg1'", ImageView.class);
    // The same local variable is reused for the second clickable view; findRequiredView throws if
    // saveErImg is absent from the layout.
    view = Utils.findRequiredView(source, R.id.saveErImg, "field 'saveErImg' and method 'onViewClicked'");
    target.saveErImg = Utils.castView(view, R.id.saveErImg, "field 'saveErImg'", TextView.class);
    saveErImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppInfoActivity target = this.target;
    // A second call throws, which marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.erMImg1 = null;
    target.saveErImg = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    // The listener is cleared before the reference is dropped, so the view no longer keeps the
    // activity reachable.
    saveErImgView.setOnClickListener(null);
    saveErImgView = null;
  }
}
