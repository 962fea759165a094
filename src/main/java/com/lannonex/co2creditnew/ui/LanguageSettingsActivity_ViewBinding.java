/*
 * Connects LanguageSettingsActivity's bound fields and click handler to the views in its layout.
 * The constructors look up each id under the source view, cast it to the field's type and assign
 * it, and give backImg and right click listeners that forward to onViewClicked. Those two views
 * are kept so unbind can detach their listeners after nulling every field, and unbind works only
 * once.
 */
package com.lannonex.co2creditnew.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class LanguageSettingsActivity_ViewBinding implements Unbinder {
  private LanguageSettingsActivity target;

  private View backImgView;
  private View rightView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public LanguageSettingsActivity_ViewBinding(LanguageSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageSettingsActivity_ViewBinding(final LanguageSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this message if the id is absent; the found view is then cast into the field and
    // also kept in backImgView for unbind.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // Forwards the tapped view to onViewClicked, whose id check picks the back branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightView = view;
    // Same forwarding for right, which leads to changeLg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'followBtn'", RadioButton.class);
    target.chineseBtn = Utils.findRequiredViewAsType(source, R.id.chineseBtn, "field 'chineseBtn'", RadioButton.class);
    target.englishBtn = Utils.findRequiredViewAsType(source, R.id.englishBtn, "field 'englishBtn'", RadioButton.class);
    target.koreanBtn = Utils.findRequiredViewAsType(source, R.id.koreanBtn, "field 'koreanBtn'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    LanguageSettingsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.followBtn = null;
    target.chineseBtn = null;
    target.englishBtn = null;
    target.koreanBtn = null;
    target.radioGroup = null;

    // Detaching the listeners stops the kept views from holding onto the activity through the
    // anonymous classes.
    backImgView.setOnClickListener(null);
    backImgView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
