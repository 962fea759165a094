/*
 * Finds the ten views of the investment detail layout inside a source view and stores them in
 * InvestmentPop.ViewHolder fields, then sets those fields to null on unbind. The lookups happen
 * once in the constructor. unbind clears the target reference first, so it can succeed only once
 * per binding.
 */
package com.lannonex.co2creditnew.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class InvestmentPop$ViewHolder_ViewBinding implements Unbinder {
  private InvestmentPop.ViewHolder target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or the view has another class.
   * A layout without, say, unreleasedText therefore fails here rather than later with a null
   * field.
   */
  public InvestmentPop$ViewHolder_ViewBinding(InvestmentPop.ViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.serialNumberText = Utils.findRequiredViewAsType(source, R.id.serialNumberText, "field 'serialNumberText'", TextView.class);
    target.investmentAmountText = Utils.findRequiredViewAsType(source, R.id.investmentAmountText, "field 'investmentAmountText'", TextView.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.startDateText, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.endDateText, "field 'endDateText'", TextView.class);
    target.totalReturnText = Utils.findRequiredViewAsType(source, R.id.totalReturnText, "field 'totalReturnText'", TextView.class);
    target.numberReleasedText = Utils.findRequiredViewAsType(source, R.id.numberReleasedText, "field 'numberReleasedText'", TextView.class);
    target.unreleasedText = Utils.findRequiredViewAsType(source, R.id.unreleasedText, "field 'unreleasedText'", TextView.class);
    // mainLayout is the panel that InvestmentPop animates in and out.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvestmentPop.ViewHolder target = this.target;
    // A repeated unbind sees target already null and throws IllegalStateException instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.closeImg = null;
    target.serialNumberText = null;
    target.investmentAmountText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.totalReturnText = null;
    target.numberReleasedText = null;
    target.unreleasedText = null;
    target.mainLayout = null;
  }
}
