/*
 * Lookups run under the given root, or under the activity's decor view, so the content view must
 * be set first. A missing or mistyped view throws, naming its field. After unbind every field is
 * null, and a second unbind throws.
 */
package com.lannonex.co2creditnew.ui.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

/**
 * Fills RecordActivity's bound fields and wires the back image to onViewClicked; unbind reverses
 * both.
 */
public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * Remembered only to detach its listener in unbind.
   */
  private View backImgView;

  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // Debounced, so quick repeat taps on back reach onViewClicked, and thus finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining fields are plain lookups; none of them gets a listener.
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws at the check instead of failing on backImgView.
    this.target = null;

    target.backImg = null;
    target.right = null;
    target.titleText = null;
    target.topLayout = null;
    target.empImg = null;
    target.listView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
