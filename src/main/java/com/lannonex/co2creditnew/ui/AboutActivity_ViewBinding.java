/*
 * Assigns AboutActivity's annotated view fields from a root view and routes back-image clicks to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the activity window's
 * decor view, so it only works once the content view is set. The instance holds the target and the
 * clickable view until unbind clears them, and it can be unbound only once.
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

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so unbind can remove the click listener after the target's fields are cleared.
   */
  private View backImgView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The ButterKnife debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining fields only need lookup and cast, with no listener, so the combined helper is
    // used.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.erMImg1 = Utils.findRequiredViewAsType(source, R.id.erMImg1, "field 'erMImg1'", ImageView.class);
    target.erMImg2 = Utils.findRequiredViewAsType(source, R.id.erMImg2, "field 'erMImg2'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so that this binding is marked released before the views are
    // detached.
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.erMImg1 = null;
    target.erMImg2 = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
