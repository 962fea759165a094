/*
 * Connects MainActivity's view fields to views in its layout and sends taps on five tab labels to
 * the activity's onViewClicked. The constructor finds each required view under the source view,
 * casts it to its field's type and stores it on the activity. The five clickable views are also
 * kept in this object so that unbind can later detach their listeners. unbind reverses everything
 * and may run only once, because a second call finds target already null and throws.
 */
package com.lannonex.co2creditnew.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.views.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Kept alongside the activity's own field so that unbind can still reach this view after nulling
   * target.tvHome.
   */
  private View homeView;

  private View jiangjinView;

  private View jifenView;

  private View shicView;

  private View meView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before binding.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The pager is bound as a plain field with no click handling.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    homeView = view;
    // All five tab listeners call the same target.onViewClicked, which must tell the tabs apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiangjin, "field 'tvJiangjin' and method 'onViewClicked'");
    target.tvJiangjin = Utils.castView(view, R.id.tv_jiangjin, "field 'tvJiangjin'", TextView.class);
    jiangjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen' and method 'onViewClicked'");
    target.tvJifen = Utils.castView(view, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shic, "field 'tvShic' and method 'onViewClicked'");
    target.tvShic = Utils.castView(view, R.id.tv_shic, "field 'tvShic'", TextView.class);
    shicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onViewClicked'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout, "field 'llMainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references are cleared first, and the listeners on the kept views are removed
    // after that.
    target.vpMain = null;
    target.tvHome = null;
    target.tvJiangjin = null;
    target.tvJifen = null;
    target.tvShic = null;
    target.tvMe = null;
    target.llMainLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    jiangjinView.setOnClickListener(null);
    jiangjinView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
    shicView.setOnClickListener(null);
    shicView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
