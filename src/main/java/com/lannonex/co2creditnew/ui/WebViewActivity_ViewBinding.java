/*
 * Wires WebViewActivity's @BindView fields and its @OnClick back handler. ButterKnife.bind in
 * onCreate creates it after setContentView, because every lookup needs the layout in place. unbind
 * may run only once.
 */
package com.lannonex.co2creditnew.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannonex.co2creditnew.R;

/**
 * Fills WebViewActivity's bound fields and wires the back image to onViewClicked; unbind reverses both.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept only so unbind can remove the click listener from backImg.
   */
  private View backImgView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is the search root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks backImg, so the
    // problem shows at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    // The view must be a WebView or a subclass of it, or the type check throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Null target means unbind already ran; the exception stops a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.right = null;
    target.topLayout = null;
    target.webView = null;

    // Removing the listener releases the activity reference captured by the anonymous listener.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
