/*
 * Shows a paged list of the latest transactions loaded from the server. onCreate wires the adapter
 * to the shared list and asks for the first page with XID "0". The scroll listener marks when the
 * last row is on screen, and when scrolling stops with no request pending, loadMoreData moves XID
 * to the last row's id and requests the next page. Each reply appends rows to the list. An empty
 * first page shows the empty image, and tapping buy opens GoumaiActivity with that row's bean.
 */
package com.lannonex.co2creditnew.ui.market;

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
import com.lannonex.co2creditnew.adapter.TransactionAdapter;
import com.lannonex.co2creditnew.bean.TransactionBean;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TransactionActivity extends MyBaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Starts the screen with no extras; all data is fetched after onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TransactionActivity.class);
        context.startActivity(starter);
    }

    /**
     * The adapter is built on this same list, so rows appended here are the rows it shows and the
     * indexes it reports; the shown code only ever appends to it.
     */
    private List<TransactionBean> list = new ArrayList<>();
    private TransactionAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.latestTransaction);
        adapter = new TransactionAdapter(this, list);
        listView.setAdapter(adapter);
        adapter.setOnClickListener(new TransactionAdapter.OnAdapterClickListener() {
            @Override
            public void onBuy(int pos) {
                // pos is an index into list, valid because the adapter was built on this list.
                GoumaiActivity.start(TransactionActivity.this,list.get(pos));
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // toLoadMore is set by onScroll; the loading check stops a second request for
                    // the same page while one is still out.
                    if (toLoadMore && !loading) {
                        loadMoreData();
                    }
                    Log.i("onScroll  "," "+lastVisibleItem+" "+totalItemCount );
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                lastVisibleItem = visibleItemCount;
                TransactionActivity.this.totalItemCount = totalItemCount;
                // Example: first visible row 10, 8 rows visible, 18 in total gives 18 >= 18, so
                // the end is reached; with an empty list 0 + 0 >= 0 is also true.
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    toLoadMore = true;
                } else {
                    toLoadMore = false;
                }
                Log.i("onScroll  ",firstVisibleItem+" "+visibleItemCount+" "+totalItemCount );
            }
        });

        // Hidden before each request; only an empty reply to the first page shows it again.
        empImg.setVisibility(View.GONE);
        getDate();

    }

    int lastVisibleItem = 0;
    int totalItemCount = 0;
    private boolean toLoadMore = false;
    // True while a page request is out, so a stop at the end meanwhile asks for no page.
    private boolean loading = false;
    /**
     * Paging cursor sent to the server: "0" asks for the first page, any other value is the id of
     * the last row already held.
     */
    private String XID="0";

    /**
     * Example: if the last row's id is 57, XID becomes "57"; with no rows it resets to "0" and the
     * first page is requested again.
     */
    private void loadMoreData(){
        if (null != list && list.size() > 0)
            XID = list.get(list.size()  - 1).getId() + "";
        else XID = "0";
        empImg.setVisibility(View.GONE);
        getDate();
    }
    private void getDate(){
        // Cleared in both onSuccess and onEror, so a failed request does not block later loads.
        loading = true;
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("typeID", "I65");
        // XID is the only field that changes between calls; typeID is fixed for this screen.
        bodyMap.put("XID", XID);
        OkHttpManager.getInstance().postRequestAfterLogin(
                Const.baseUrl, new LoadCallBack<BaseBackBean<TransactionBean>>(this) {
                    @Override
                    protected void onSuccess(Call call, Response response, BaseBackBean<TransactionBean> listBaseBackBean) {
                        Log.e("devlog", "onSuccess = " + listBaseBackBean);
                        loading = false;
                        // Rows are added only when the reply holds at least one item; otherwise
                        // the branch depends on whether this was the first page.
                        if (null != listBaseBackBean && null != listBaseBackBean.getData() && listBaseBackBean.getData().size() > 0){
                            list.addAll(listBaseBackBean.getData());
                            adapter.setList(list);
                        }else if ("0".equals(XID)){
                            empImg.setVisibility(View.VISIBLE);
                        }else ToastUtils.showToast(TransactionActivity.this,getString(R.string.notMore));
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e, String result) {
                        super.onEror(call, statusCode, e, result);
                        // Reset so the next scroll stop at the end can retry with the same XID.
                        loading = false;
                        Log.e("devlog", "Exception = " + e.toString());
                    }
                }, bodyMap);

    }

    @OnClick(R.id.backImg)
    public void onViewClicked() {
        finish();
    }
}
