/*
 * Connects TopupActivity's annotated fields and its click handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. Three of the views also get a debounced click listener
 * that forwards to onViewClicked. unbind may run only once: it clears the target reference and
 * fields, then detaches those three listeners.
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

public class TopupActivity_ViewBinding implements Unbinder {
  private TopupActivity target;

  /**
   * Kept apart from the target's fields so that unbind can still reach this view to remove its
   * listener after the target field is nulled.
   */
  private View view2131230807;

  private View view2131231063;

  private View view2131231148;

  /**
   * Searches the activity's window decor view, so any view of the content layout can be found.
   */
  public TopupActivity_ViewBinding(TopupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopupActivity_ViewBinding(final TopupActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    // Fails if the found view is not an ImageView, rather than leaving a value of the wrong type
    // in the field.
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view2131230807 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap calls onViewClicked once.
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
    target.chjfText = Utils.findRequiredViewAsType(source, R.id.chjfText, "field 'chjfText'", TextView.class);
    target.supportingEdit = Utils.findRequiredViewAsType(source, R.id.supportingEdit, "field 'supportingEdit'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bankLayout, "field 'bankLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.quantityText, "field 'quantityText' and method 'onViewClicked'");
    target.quantityText = Utils.castView(view, R.id.quantityText, "field 'quantityText'", TextView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashPointsEdit = Utils.findRequiredViewAsType(source, R.id.cashPointsEdit, "field 'cashPointsEdit'", EditText.class);
    target.carbonCreditsEdit = Utils.findRequiredViewAsType(source, R.id.carbonCreditsEdit, "field 'carbonCreditsEdit'", EditText.class);
    target.jifenLayout = Utils.findRequiredViewAsType(source, R.id.jifenLayout, "field 'jifenLayout'", LinearLayout.class);
    target.erPswEditF = Utils.findRequiredViewAsType(source, R.id.erPswEditF, "field 'erPswEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopupActivity target = this.target;
    // A second unbind is rejected, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.xjjfText = null;
    target.chjfText = null;
    target.supportingEdit = null;
    target.bankLayout = null;
    target.quantityText = null;
    target.cashPointsEdit = null;
    target.carbonCreditsEdit = null;
    target.jifenLayout = null;
    target.erPswEditF = null;
    target.submitBtn = null;

    // Uses the stored views, since the target fields that held them were set to null above.
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
  }
}
