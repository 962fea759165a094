/*
 * Binds and unbinds the view fields of BonusDetailPop.ViewHolder: ButterKnife.bind in the holder's
 * constructor reaches this class, whose constructor looks up each view by id in the inflated popup
 * layout. unbind later releases those references, and it may be called once only.
 */
package com.lannonex.co2creditnew.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class BonusDetailPop$ViewHolder_ViewBinding implements Unbinder {
  private BonusDetailPop.ViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from the source view or its view has another
   * type; the quoted description names the field in that error.
   */
  public BonusDetailPop$ViewHolder_ViewBinding(BonusDetailPop.ViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.dataText = Utils.findRequiredViewAsType(source, R.id.dataText, "field 'dataText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    target.formText = Utils.findRequiredViewAsType(source, R.id.formText, "field 'formText'", TextView.class);
    target.daiText = Utils.findRequiredViewAsType(source, R.id.daiText, "field 'daiText'", TextView.class);
    target.daiLayout = Utils.findRequiredViewAsType(source, R.id.daiLayout, "field 'daiLayout'", LinearLayout.class);
    target.investmentText = Utils.findRequiredViewAsType(source, R.id.investmentText, "field 'investmentText'", TextView.class);
    target.ratioText = Utils.findRequiredViewAsType(source, R.id.ratioText, "field 'ratioText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amountText, "field 'amountText'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remarkText, "field 'remarkText'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied and then cleared first, so a second call to unbind hits the null check and
    // throws instead of silently succeeding.
    BonusDetailPop.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve view fields are set back to null so the holder no longer keeps the popup's views
    // alive.
    target.titleText = null;
    target.closeImg = null;
    target.dataText = null;
    target.typeText = null;
    target.formText = null;
    target.daiText = null;
    target.daiLayout = null;
    target.investmentText = null;
    target.ratioText = null;
    target.amountText = null;
    target.remarkText = null;
    target.mainLayout = null;
  }
}
