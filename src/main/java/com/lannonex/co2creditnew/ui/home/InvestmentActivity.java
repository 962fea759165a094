/*
 * Shows a paged list of the user's investment records, with a total-invested figure above it.
 * onCreate binds the views, attaches the adapter and a scroll listener, then calls getDate.
 * getDate sends two posts: one asks for a page of InvestmentBean items keyed by XID, and the other
 * asks for a MemberInvestmentBean whose invested value reaches the header through handler.
 * Scrolling to the bottom and stopping calls loadMoreData, which sets XID from the last loaded
 * item and calls getDate again, so every page load also requests the total again. Tapping a row
 * opens an InvestmentPop for that item, and the back key closes that pop before it leaves the
 * screen.
 */
package com.lannonex.co2creditnew.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.adapter.InvestmentAdapter;
import com.lannonex.co2creditnew.bean.InvestmentBean;
import com.lannonex.co2creditnew.bean.MemberInvestmentBean;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.NoLoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.popwindow.InvestmentPop;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InvestmentActivity extends MyBaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.totalInvestmentText)
    TextView totalInvestmentText;
    @BindView(R.id.bankLayout)
    LinearLayout bankLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.empImg)
    ImageView empImg;

    /**
     * Shares investmentBeans with the adapter. Each page is appended to this list, and the list is
     * then handed back through setList.
     */
    private InvestmentAdapter adapter;
    private List<InvestmentBean> investmentBeans = new ArrayList<>();
    /**
     * Starts this screen from any Context. It takes no extras, so the list always begins at the
     * first page.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InvestmentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both are written only by onScroll and only read in log output. lastVisibleItem holds the
     * visible item count, not a position.
     */
    int lastVisibleItem = 0;
    int totalItemCount = 0;
    /**
     * Set by onScroll when the last row is on screen, and read when scrolling stops to decide
     * whether to fetch the next page.
     */
    private boolean toLoadMore = false;
    // Id of the last loaded item used for paging; "0" requests the first page.
    private String XID = "0";
    /**
     * Latest total-investment record, written by the second request in getDate and read by
     * handler. While it is null, handler changes nothing.
     */
    MemberInvestmentBean investmentBean;
    private InvestmentPop investmentPop;
    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and can touch totalInvestmentText. The message code is not examined; any message redraws the
     * total.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (investmentBean != null) {
                totalInvestmentText.setText("" + investmentBean.getInvested());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        titleText.setText(R.string.investmentManagement);
        // The adapter is given the same list object that getDate later appends to.
        adapter = new InvestmentAdapter(this, investmentBeans);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Keeps the shown pop so onKeyDown can close it. position indexes investmentBeans
                // directly, which holds because the adapter is built on that list.
                investmentPop = new InvestmentPop(InvestmentActivity.this, investmentBeans.get(position)).show(titleText);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Paging is decided only when scrolling comes to rest, not on every scroll frame,
                // so reaching the end triggers at most one load per stop.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (toLoadMore) {
                        loadMoreData();
                    }
                    Log.i("onScroll  ", " " + lastVisibleItem + " " + totalItemCount);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleItem = visibleItemCount;
                InvestmentActivity.this.totalItemCount = totalItemCount;
                // True when the last row is visible. For example, first 10 plus 10 visible against
                // 20 total gives 20 >= 20. With an empty list, 0 + 0 >= 0 also holds.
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
     * Derives the paging key from the last item already shown: if the final bean has id 57, XID
     * becomes "57". An empty list falls back to "0", which the empty-view check in getDate treats
     * as the first page.
     */
    private void loadMoreData() {
        if (investmentBeans != null && investmentBeans.size() > 0) {
            XID = "" + investmentBeans.get(investmentBeans.size() - 1).getId();
        } else {
            XID = "0";
        }
        // Hidden before each request, so only a fresh empty first-page answer can show it again.
        empImg.setVisibility(View.GONE);
        getDate();
    }

    private void getDate() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("typeID", "I43");
        maps.put("XID", XID);

        // The results are appended to investmentBeans rather than replacing it, so the order of
        // pages follows the order in which XID advances.
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.carbonapp.example/", new LoadCallBack<BaseBackBean<InvestmentBean>>(InvestmentActivity.this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<InvestmentBean> baseBackBean) {
                Log.e("lgz", "onSuccess = " + baseBackBean);
                if (null != baseBackBean && baseBackBean.getData() != null && baseBackBean.getData().size() > 0) {
                    investmentBeans.addAll(baseBackBean.getData());
                    adapter.setList(investmentBeans);
                } else {
                    // An empty answer means there is no data at all when XID is "0", and that the
                    // end of the list was reached otherwise.
                    if ("0".equals(XID)) {
                        empImg.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast(InvestmentActivity.this, getString(R.string.notMore));
                    }
                }
            }

            @Override
            protected void onEror(Call call, int code, Exception e, String s) {
                super.onEror(call, code, e, s);
                Log.e("lgz", "Exception = " + e.toString());
            }
        }, maps);

        // The total is always fetched with a fixed XID of "0", whichever list page is being
        // requested.
        HashMap<String, String> maps1 = new HashMap<>();
        maps1.put("typeID", "I13");
        maps1.put("XID", "0");

        OkHttpManager.getInstance().postRequestAfterLogin("https://api.carbonapp.example/", new NoLoadCallBack<BaseBackBean<MemberInvestmentBean>>(InvestmentActivity.this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberInvestmentBean> baseBackBean) {
                Log.e("lgz", "onSuccess = " + baseBackBean);
                if (null != baseBackBean && baseBackBean.getData() != null && baseBackBean.getData().size() > 0) {
                    // Only the first element of the data list is used.
                    investmentBean = baseBackBean.getData().get(0);
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            protected void onEror(Call call, int code, Exception e, String s) {
                super.onEror(call, code, e, s);
                Log.e("lgz", "Exception = " + e.toString());
            }
        }, maps1);
    }

    @OnClick(R.id.backImg)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the pop is open, back only dismisses it and returns false, so the key never
            // reaches the superclass and the activity stays open.
            if (investmentPop != null && investmentPop.isShowing()) {
                investmentPop.dismissAnimation();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
