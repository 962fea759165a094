/*
 * Starts only through start(), which packs url, showTitle and title into the intent. onCreate
 * binds the views, fits the title bar, reads the extras and loads url in a WebView with JavaScript
 * on. The back image finishes the activity directly.
 */
package com.lannonex.co2creditnew.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;

/**
 * Shows a server H5 page under a title bar. Links open inside the same WebView.
 */
public class WebViewActivity extends MyBaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * showTitle decides whether the title bar shows title; every caller passes true.
     */
    public static void start(Context context, String url, boolean showTitle, String title) {
        // The keys "url", "showTitle" and "title" must match the reads in onCreate.
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("showTitle", showTitle);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    private String url;
    private boolean showTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must run before fitTitleBar, because topLayout is null until bound.
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        url = getIntent().getStringExtra("url");
        // Defaults to true when the extra is missing, as when the activity is started without
        // start().
        showTitle = getIntent().getBooleanExtra("showTitle", true);
        if (showTitle) {
            // With showTitle false, the title text stays as the layout sets it.
            titleText.setText(getIntent().getStringExtra("title"));
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps links inside this WebView instead of handing them to a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @OnClick(R.id.backImg)
    public void onViewClicked() {
        // Closes the page at once, even if the WebView has earlier pages it could go back to.
        finish();
    }
}
