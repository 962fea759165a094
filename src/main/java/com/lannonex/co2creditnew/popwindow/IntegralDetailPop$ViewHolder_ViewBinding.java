/*
 * Copies each required view of the record detail layout out of a source view into the fields of
 * IntegralDetailPop.ViewHolder, and later sets those fields back to null. The constructor does all
 * lookups at once. unbind may follow it at most once, because its first call drops the target
 * reference.
 */
package com.lannonex.co2creditnew.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class IntegralDetailPop$ViewHolder_ViewBinding implements Unbinder {
  private IntegralDetailPop.ViewHolder target;

  /**
   * Each findRequiredViewAsType call throws if its id is missing from source or the view it finds
   * is not of the given class, so the layout must hold all nine ids with matching widget types.
   */
  public IntegralDetailPop$ViewHolder_ViewBinding(IntegralDetailPop.ViewHolder target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.dataText = Utils.findRequiredViewAsType(source, R.id.dataText, "field 'dataText'", TextView.class);
    target.beforeText = Utils.findRequiredViewAsType(source, R.id.beforeText, "field 'beforeText'", TextView.class);
    target.changeText = Utils.findRequiredViewAsType(source, R.id.changeText, "field 'changeText'", TextView.class);
    target.afterText = Utils.findRequiredViewAsType(source, R.id.afterText, "field 'afterText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remarkText, "field 'remarkText'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailPop.ViewHolder target = this.target;
    // Copying target to a local lets the field be cleared before the view fields are nulled. A
    // second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.closeImg = null;
    target.dataText = null;
    target.beforeText = null;
    target.changeText = null;
    target.afterText = null;
    target.typeText = null;
    target.remarkText = null;
    target.mainLayout = null;
  }
}
