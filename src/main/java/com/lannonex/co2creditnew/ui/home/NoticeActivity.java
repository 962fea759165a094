/*
 * Shows a paged list of official notices and opens a tapped one in a web view. onCreate wires a
 * NoticeAdapter to noticeBeans and a scroll listener. getDate then posts for a page keyed by XID
 * and appends the answer to the list. When scrolling stops with the last row visible and no
 * request pending, loadMoreData moves XID to the last loaded notice's id and calls getDate again.
 * The loading flag is set before each request and cleared in both the success and error callbacks,
 * so a failed page does not block later ones.
 */
package com.lannonex.co2creditnew.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.adapter.NoticeAdapter;
import com.lannonex.co2creditnew.bean.NoticeBean;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.ui.WebViewActivity;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NoticeActivity extends MyBaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.empImg)
    ImageView empImg;

    /**
     * Built over noticeBeans, so the adapter's positions index that same list.
     */
    NoticeAdapter adapter;

    /**
     * Takes no extras; paging always starts at XID "0".
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }

    List<NoticeBean> noticeBeans = new ArrayList<>();
    /**
     * Written by onScroll and only logged. lastVisibleItem receives the visible item count.
     */
    int lastVisibleItem = 0;
    int totalItemCount = 0;
    /**
     * Set on each scroll frame when the last row is on screen, and read only when scrolling stops.
     */
    private boolean toLoadMore = false;
    // True while a page request is out, so a stop at the end meanwhile asks for no page.
    private boolean loading = false;
    // Id of the last loaded notice used for paging; "0" requests the first page.
    private String XID = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.officialNews);

        adapter = new NoticeAdapter(this, noticeBeans);
        listView.setAdapter(adapter);
        // Taps come through the adapter's own listener rather than the ListView's item click, and
        // pos indexes noticeBeans.
        adapter.setOnClickListener(new NoticeAdapter.OnAdapterClickListener() {
            @Override
            public void onClick(int pos) {
                NoticeBean bean = noticeBeans.get(pos);
                // Builds the page address from the notice id and opens it under the section title.
                WebViewActivity.start(NoticeActivity.this, "https://api.carbonapp.example/H5/news_info.asp?newsid=" + bean.getId(), true, getString(R.string.officialNews));
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The loading check keeps a second stop at the bottom, made before the
                    // previous answer arrives, from requesting the same XID twice.
                    if (toLoadMore && !loading) {
                        loadMoreData();
                    }
                    Log.i("onScroll  ", " " + lastVisibleItem + " " + totalItemCount);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleItem = visibleItemCount;
                NoticeActivity.this.totalItemCount = totalItemCount;
                // For example, first 15 plus 5 visible against 20 total gives 20 >= 20, so the
                // next stop loads more. With a first visible row of 14, 14 + 5 = 19 does not.
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    toLoadMore = true;
                } else {
                    toLoadMore = false;
                }
                Log.i("onScroll  ", firstVisibleItem + " " + visibleItemCount + " " + totalItemCount);
            }
        });

        empImg.setVisibility(View.GONE);
        getDate();
    }

    /**
     * With 20 notices whose last id is 103, XID becomes "103". With none, it resets to "0", so an
     * empty answer shows the empty image.
     */
    private void loadMoreData() {
        if (noticeBeans != null && noticeBeans.size() > 0) {
            XID = "" + noticeBeans.get(noticeBeans.size() - 1).getId();
        } else {
            XID = "0";
        }
        // Hidden before each request, so only an empty first-page answer can show it.
        empImg.setVisibility(View.GONE);
        getDate();
    }

    private void getDate() {
        loading = true;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("typeID", "I05");
        maps.put("XID", XID);

        OkHttpManager.getInstance().postRequestAfterLogin("https://api.carbonapp.example/", new LoadCallBack<BaseBackBean<NoticeBean>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<NoticeBean> baseBackBean) {
                Log.e("lgz", "onSuccess = " + baseBackBean);
                // Cleared before the list is touched, so an empty answer also allows paging again.
                loading = false;
                if (null != baseBackBean && baseBackBean.getData() != null && baseBackBean.getData().size() > 0) {
                    noticeBeans.addAll(baseBackBean.getData());
                    adapter.setList(noticeBeans);
                } else {
                    // XID "0" means this was the first page, so no data means there is nothing to
                    // show. Any other XID means the end was reached.
                    if ("0".equals(XID)) {
                        empImg.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast(NoticeActivity.this, getString(R.string.notMore));
                    }
                }
            }

            @Override
            protected void onEror(Call call, int code, Exception e, String s) {
                super.onEror(call, code, e, s);
                // Cleared on failure too; otherwise loading would stay true and no later page
                // would be requested.
                loading = false;
                Log.e("lgz", "Exception = " + e.toString());
            }
        }, maps);
    }

    @OnClick(R.id.backImg)
    public void onViewClicked() {
        finish();
    }

}
