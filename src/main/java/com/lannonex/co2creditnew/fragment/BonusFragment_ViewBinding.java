/*
 * Binds the views of a bonus screen layout into a BonusFragment's fields and routes taps on four
 * tab layouts to the fragment's onViewClicked. The constructor does every lookup and listener
 * registration against one root view. unbind reverses this by nulling each bound field and
 * detaching the four listeners, and it may run only once per instance.
 */
package com.lannonex.co2creditnew.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

public class BonusFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind call is detected.
   */
  private BonusFragment target;

  /**
   * These four keep their own references to the tab views so unbind can still remove the listeners
   * after the fragment's tab layout fields are nulled.
   */
  private View tab1ViewClick;
  private View tab2ViewClick;
  private View tab3ViewClick;
  private View tab0ViewClick;

  /**
   * source must be the inflated root holding every id used here. Each ButterKnife required lookup
   * throws IllegalStateException, with the quoted field text in its message, if the id is absent
   * or the view has the wrong type. A layout edit that drops or retypes a view therefore fails at
   * bind time.
   */
  public BonusFragment_ViewBinding(final BonusFragment target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.tab1Text = Utils.findRequiredViewAsType(source, R.id.tab1Text, "field 'tab1Text'", TextView.class);
    target.tab1Line = Utils.findRequiredView(source, R.id.tab1Line, "field 'tab1Line'");
    // One View fills both the tab1Layout field and tab1ViewClick, so the message names both the
    // field and the click method.
    View view = Utils.findRequiredView(source, R.id.tab1Layout, "field 'tab1Layout' and method 'onViewClicked'");
    target.tab1Layout = Utils.castView(view, R.id.tab1Layout, "field 'tab1Layout'", LinearLayout.class);
    tab1ViewClick = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps. All four tabs call the same
    // onViewClicked, passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab2Text = Utils.findRequiredViewAsType(source, R.id.tab2Text, "field 'tab2Text'", TextView.class);
    target.tab2Line = Utils.findRequiredView(source, R.id.tab2Line, "field 'tab2Line'");
    view = Utils.findRequiredView(source, R.id.tab2Layout, "field 'tab2Layout' and method 'onViewClicked'");
    target.tab2Layout = Utils.castView(view, R.id.tab2Layout, "field 'tab2Layout'", LinearLayout.class);
    tab2ViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab3Text = Utils.findRequiredViewAsType(source, R.id.tab3Text, "field 'tab3Text'", TextView.class);
    target.tab3Line = Utils.findRequiredView(source, R.id.tab3Line, "field 'tab3Line'");
    view = Utils.findRequiredView(source, R.id.tab3Layout, "field 'tab3Layout' and method 'onViewClicked'");
    target.tab3Layout = Utils.castView(view, R.id.tab3Layout, "field 'tab3Layout'", LinearLayout.class);
    tab3ViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", ListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", ListView.class);
    target.listView3 = Utils.findRequiredViewAsType(source, R.id.listView3, "field 'listView3'", ListView.class);
    target.tab0Text = Utils.findRequiredViewAsType(source, R.id.tab0Text, "field 'tab0Text'", TextView.class);
    target.tab0Line = Utils.findRequiredView(source, R.id.tab0Line, "field 'tab0Line'");
    view = Utils.findRequiredView(source, R.id.tab0Layout, "field 'tab0Layout' and method 'onViewClicked'");
    target.tab0Layout = Utils.castView(view, R.id.tab0Layout, "field 'tab0Layout'", LinearLayout.class);
    tab0ViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView0 = Utils.findRequiredViewAsType(source, R.id.listView0, "field 'listView0'", ListView.class);
    target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local, checking it, then clearing this.target before anything else
    // makes a second unbind throw instead of touching a released fragment.
    BonusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields gets null.
    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.tab1Text = null;
    target.tab1Line = null;
    target.tab1Layout = null;
    target.tab2Text = null;
    target.tab2Line = null;
    target.tab2Layout = null;
    target.tab3Text = null;
    target.tab3Line = null;
    target.tab3Layout = null;
    target.llTab = null;
    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
    target.tab0Text = null;
    target.tab0Line = null;
    target.tab0Layout = null;
    target.listView0 = null;
    target.empImg = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment.
    tab1ViewClick.setOnClickListener(null);
    tab1ViewClick = null;
    tab2ViewClick.setOnClickListener(null);
    tab2ViewClick = null;
    tab3ViewClick.setOnClickListener(null);
    tab3ViewClick = null;
    tab0ViewClick.setOnClickListener(null);
    tab0ViewClick = null;
  }
}
