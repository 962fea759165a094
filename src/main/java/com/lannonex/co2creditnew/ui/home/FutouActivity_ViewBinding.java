/*
 * Connects FutouActivity to its layout. Each required view is looked up by id from the source view
 * and assigned to the activity's field. backImg, quantityText and submitBtn also get a debouncing
 * click listener that forwards to onViewClicked. The three clickable views are kept so that unbind
 * can remove their listeners after nulling every field, and unbind may run only once.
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

public class FutouActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FutouActivity target;

  private View backImgView;
  private View quantityTextView;
  private View submitBtnView;

  /**
   * Searches the window's decor view, so the activity must have called setContentView first;
   * onCreate calls ButterKnife.bind in that order.
   */
  public FutouActivity_ViewBinding(FutouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FutouActivity_ViewBinding(final FutouActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with this description in the message, naming both the field
    // and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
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
    // quantityText is bound both as a field and as a click source, so it carries a listener and is
    // also read in submit.
    view = Utils.findRequiredView(source, R.id.quantityText, "field 'quantityText' and method 'onViewClicked'");
    target.quantityText = Utils.castView(view, R.id.quantityText, "field 'quantityText'", EditText.class);
    quantityTextView = view;
    // Each listener passes the clicked view to onViewClicked, which picks its branch by that
    // view's id. Debouncing drops a repeat click that arrives before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are found and cast in one step, and the expected type is
    // checked against the view in the layout.
    target.cashPointsEdit = Utils.findRequiredViewAsType(source, R.id.cashPointsEdit, "field 'cashPointsEdit'", EditText.class);
    target.carbonCreditsEdit = Utils.findRequiredViewAsType(source, R.id.carbonCreditsEdit, "field 'carbonCreditsEdit'", EditText.class);
    target.jifenLayout = Utils.findRequiredViewAsType(source, R.id.jifenLayout, "field 'jifenLayout'", LinearLayout.class);
    target.erPswEditF = Utils.findRequiredViewAsType(source, R.id.erPswEditF, "field 'erPswEditF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FutouActivity target = this.target;
    // Throws on a second call rather than nulling fields on an activity that is already released.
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

    // Each listener captured the activity as target, so a view that outlived the binding would
    // otherwise keep the activity reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
    quantityTextView.setOnClickListener(null);
    quantityTextView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
