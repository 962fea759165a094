/*
 * Connects SettingActivity's thirteen view fields to views in its layout. It sends taps on seven
 * of them (back, switch account, language, empty cache, about, log out and software download) to
 * the activity's onViewClicked. Each view is found under the source view and cast to its field's
 * type. The seven clickable views are also kept in this object so that unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.lannonex.co2creditnew.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A null value here is the signal that the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * This field and the six below it keep the clickable views for unbind, because the activity's
   * own fields are nulled first.
   */
  private View backImgView;

  private View switchAccountTextView;

  private View languageSettingsTextView;

  private View emptyTheCacheLayoutView;

  private View aboutUsTextView;

  private View logOutTextView;

  private View softwareDownloadTextView;

  /**
   * Uses the decor view as the root, so the activity's content view must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and then cast. The same object gets both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and header views are display-only and get no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.switchAccountText, "field 'switchAccountText' and method 'onViewClicked'");
    target.switchAccountText = Utils.castView(view, R.id.switchAccountText, "field 'switchAccountText'", TextView.class);
    switchAccountTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.languageSettingsText, "field 'languageSettingsText' and method 'onViewClicked'");
    target.languageSettingsText = Utils.castView(view, R.id.languageSettingsText, "field 'languageSettingsText'", TextView.class);
    languageSettingsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache label is a plain field. It is the emptyTheCacheLayout row, not this text, that
    // takes the tap.
    target.cacheText = Utils.findRequiredViewAsType(source, R.id.cacheText, "field 'cacheText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emptyTheCacheLayout, "field 'emptyTheCacheLayout' and method 'onViewClicked'");
    target.emptyTheCacheLayout = Utils.castView(view, R.id.emptyTheCacheLayout, "field 'emptyTheCacheLayout'", LinearLayout.class);
    emptyTheCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsText, "field 'aboutUsText' and method 'onViewClicked'");
    target.aboutUsText = Utils.castView(view, R.id.aboutUsText, "field 'aboutUsText'", TextView.class);
    aboutUsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version row is bound but has no click handling.
    target.versionNumberText = Utils.findRequiredViewAsType(source, R.id.versionNumberText, "field 'versionNumberText'", TextView.class);
    target.versionNumberLayout = Utils.findRequiredViewAsType(source, R.id.versionNumberLayout, "field 'versionNumberLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logOutText, "field 'logOutText' and method 'onViewClicked'");
    target.logOutText = Utils.castView(view, R.id.logOutText, "field 'logOutText'", TextView.class);
    logOutTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.softwareDownloadText, "field 'softwareDownloadText' and method 'onViewClicked'");
    target.softwareDownloadText = Utils.castView(view, R.id.softwareDownloadText, "field 'softwareDownloadText'", TextView.class);
    softwareDownloadTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Rejects a second unbind before any state changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen view references held by the activity.
    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.switchAccountText = null;
    target.languageSettingsText = null;
    target.cacheText = null;
    target.emptyTheCacheLayout = null;
    target.aboutUsText = null;
    target.versionNumberText = null;
    target.versionNumberLayout = null;
    target.logOutText = null;
    target.softwareDownloadText = null;

    // Detaching the seven listeners breaks each anonymous listener's hold on the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    switchAccountTextView.setOnClickListener(null);
    switchAccountTextView = null;
    languageSettingsTextView.setOnClickListener(null);
    languageSettingsTextView = null;
    emptyTheCacheLayoutView.setOnClickListener(null);
    emptyTheCacheLayoutView = null;
    aboutUsTextView.setOnClickListener(null);
    aboutUsTextView = null;
    logOutTextView.setOnClickListener(null);
    logOutTextView = null;
    softwareDownloadTextView.setOnClickListener(null);
    softwareDownloadTextView = null;
  }
}
