/*
 * Lists the user's bank accounts page by page and lets each row be deleted or opened for editing.
 * onCreate puts a BankAdapter over bankInfos and adds a scroll listener. getDate posts a page
 * request with XID and appends the results; loadMoreData first sets XID to the id of the last
 * loaded row. onScroll marks when the list end is visible, and the idle scroll state then calls
 * loadMoreData unless loading shows a request is still out. Delete posts the row's id and drops
 * that row locally on reply; modify opens BankDetailActivity in edit mode.
 */
package com.lannonex.co2creditnew.ui;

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
import com.lannonex.co2creditnew.adapter.BankAdapter;
import com.lannonex.co2creditnew.bean.BankInfo;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 银行信息
 */
public class BankListActivity extends MyBaseActivity {


    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.empImg)
    ImageView empImg;

    private BankAdapter adapter;
    private List<BankInfo> bankInfos = new ArrayList<>();
    /**
     * Both only feed the scroll log and steer nothing.
     */
    int lastVisibleItem = 0;
    int totalItemCount = 0;
    /**
     * Recomputed on every onScroll; true while the last visible position reaches the item count.
     */
    private boolean toLoadMore = false;
    // True while a page request is out, so a stop at the end meanwhile asks for no page.
    private boolean loading = false;
    /**
     * Paging cursor: "0" for the first page, otherwise the id of the last row held; getDate also
     * reads it to tell an empty first page from an exhausted list.
     */
    private String XID = "0";

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BankListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this,topLayout);
        TintBar.setStatusBarLightMode(this,false);
        titleText.setText(R.string.bankInformation);
        adapter = new BankAdapter(this, bankInfos);
        listView.setAdapter(adapter);
        adapter.setOnClickListener(new BankAdapter.OnAdapterClickListener() {
            @Override
            public void onDelete(int pos) {
                deleteBank(pos);
            }

            @Override
            public void onModify(int pos) {
                BankInfo bankInfo = bankInfos.get(pos);
                // uiFlag 1 selects the edit path, which reads this BankInfo for its fields and
                // ids.
                BankDetailActivity.start(BankListActivity.this, 1, bankInfo);
            }

            @Override
            public void onCheckBoxCheck(int pos) {
                // Hands the same list back to the adapter so it redraws after a checkbox change.
                adapter.setList(bankInfos);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int newState) {
                // Paging is checked only when scrolling settles, not on each onScroll call.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (toLoadMore && !loading) {
                        loadMoreData();
                    }
                    Log.i("onScroll  ", " " + lastVisibleItem + " " + totalItemCount);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleItem = visibleItemCount;
                BankListActivity.this.totalItemCount = totalItemCount;
                //当滚动的最后一个条目的索引号大于等于总条目时, 就可以开始加载更多数据了
                if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                    toLoadMore = true;
                } else {
                    toLoadMore = false;
                }
                Log.i("onScroll  ", firstVisibleItem + " " + visibleItemCount + " " + totalItemCount);
            }
        });
        empImg.setVisibility(View.GONE);
        // First page, with XID still "0".
        getDate();
    }

    private void getDate() {
        // Set before posting and cleared in both callbacks, so a failed request does not block
        // later pages.
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I17");
        params.put("XID", XID);
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.app-server.example/", new LoadCallBack<BaseBackBean<BankInfo>>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<BankInfo> baseBackBean) {
                Log.e("lgz", "onSuccess = " + baseBackBean);
                loading = false;
                if (baseBackBean != null && baseBackBean.getData() != null && baseBackBean.getData().size() > 0) {
                    // Rows are appended, never replaced, since each later page is requested from
                    // the last id held.
                    bankInfos.addAll(baseBackBean.getData());
                    adapter.setList(bankInfos);
                } else {
                    // An empty first page shows the empty image; an empty later page shows a
                    // toast, and the next stop at the list end may ask again.
                    if ("0".equals(XID)) {
                        empImg.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast(BankListActivity.this, getString(R.string.notMore));
                    }
                }
            }

            @Override
            protected void onEror(Call call, int error_code, Exception exception, String msg) {
                super.onEror(call, error_code, exception, msg);
                loading = false;
                Log.e("lgz", "Exception = " + exception.toString());
            }
        }, params);
    }

    private void deleteBank(int pos) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I73");
        final BankInfo bankInfo = bankInfos.get(pos);
        params.put("bid", bankInfo.getId() + "");
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.app-server.example/", new LoadCallBack<BaseBackBean>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean baseBackBean) {
                Log.e("lgz", "onSuccess = " + baseBackBean);
                super.onSuccess(call, response, baseBackBean);
                if (baseBackBean != null) {
                    // The row is removed locally only after the server responds: the row
                    // captured when delete was tapped, wherever it now stands.
                    bankInfos.remove(bankInfo);
                    adapter.setList(bankInfos);
                }
            }

            @Override
            protected void onEror(Call call, int error_code, Exception exception, String msg) {
                super.onEror(call, error_code, exception, msg);
                Log.e("lgz", "Exception = " + exception.toString());
            }
        }, params);
    }


    @OnClick(R.id.backImg)
    public void onViewClicked() {
        finish();
    }

    private void loadMoreData() {
        if (null != bankInfos && bankInfos.size() > 0) {
            // Example: rows with ids 5, 9 and 12 give XID "12", the id of the last row shown.
            XID = "" + bankInfos.get(bankInfos.size() - 1).getId();
        } else {
            XID = "0";
        }
        // Hidden before asking; getDate shows it again only when XID is "0" and the reply is
        // empty.
        empImg.setVisibility(View.GONE);
        getDate();
    }
}
