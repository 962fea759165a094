/*
 * Reads the record type from the intent, sets the title and loads the first page with XID "0".
 * Scrolling sets toLoadMore while the last row is visible. When the list then stops, loadMoreData
 * moves XID to the last loaded row's id and getDate posts the next request. The rows that come
 * back are appended to list.
 */
package com.lannonex.co2creditnew.ui.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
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

/**
 * Purchase (0), sale (1) and exchange (2) history of the member, paged by XID like the latest
 * transactions. The rows have no Buy button.
 */
public class RecordActivity extends MyBaseActivity {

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
     * type must be 0, 1 or 2, because it indexes both TYPE_IDS and TITLES.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, RecordActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Request typeID for each record type, in the same order as TITLES.
     */
    private static final String[] TYPE_IDS = {"I66", "I67", "I68"};
    private static final int[] TITLES = {R.string.purchaseHistory, R.string.saleRecord, R.string.exchangeHistory};

    private int type;
    /**
     * The adapter reads this list directly, so rows added here show after notifyDataSetChanged,
     * and its last element gives the next XID.
     */
    private List<TransactionBean> list = new ArrayList<>();
    private ArrayAdapter<TransactionBean> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this, topLayout);
        TintBar.setStatusBarLightMode(this, false);
        // A missing extra defaults to 0.
        type = getIntent().getIntExtra("type", 0);
        titleText.setText(TITLES[type]);
        // Price and amount on the first line, the date on the second
        adapter = new ArrayAdapter<TransactionBean>(this, android.R.layout.simple_list_item_2, android.R.id.text1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The super call inflates or reuses simple_list_item_2 and puts toString into
                // text1; both texts are then overwritten from the bean.
                View view = super.getView(position, convertView, parent);
                TransactionBean bean = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getString(R.string.recordRowS, bean.getPrices(), bean.getAmount()));
                ((TextView) view.findViewById(android.R.id.text2)).setText(bean.getDates());
                return view;
            }
        };
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // A fetch happens only after a stop with the last row visible, not on every
                    // scroll frame.
                    if (toLoadMore && !loading) {
                        loadMoreData();
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // True when the last row is on screen, e.g. first 10 + 8 visible >= 18 total; on
                // an empty list 0 + 0 >= 0 also holds.
                toLoadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
            }
        });

        // Stays hidden until the first reply shows the history is empty.
        empImg.setVisibility(View.GONE);
        getDate();
    }

    private boolean toLoadMore = false;
    // True while a page request is out, so a stop at the end meanwhile asks for no page.
    private boolean loading = false;
    /**
     * Paging cursor sent with each request: "0" for the first page, then the id of the last row
     * held.
     */
    private String XID = "0";

    private void loadMoreData() {
        // With rows loaded the cursor becomes the last row's id, e.g. last id 57 gives XID "57".
        if (list.size() > 0)
            XID = list.get(list.size() - 1).getId() + "";
        else XID = "0";
        empImg.setVisibility(View.GONE);
        getDate();
    }

    private void getDate() {
        // Set before the request and cleared in both onSuccess and onEror, so a failed request
        // does not block later pages.
        loading = true;
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("typeID", TYPE_IDS[type]);
        bodyMap.put("XID", XID);
        OkHttpManager.getInstance().postRequestAfterLogin(
                Const.baseUrl, new LoadCallBack<BaseBackBean<TransactionBean>>(this) {
                    @Override
                    protected void onSuccess(Call call, Response response, BaseBackBean<TransactionBean> listBaseBackBean) {
                        Log.e("devlog", "onSuccess = " + listBaseBackBean);
                        loading = false;
                        // Only a non-empty page is appended. XID still holds the cursor this
                        // request sent, which tells a first page from a later one.
                        if (null != listBaseBackBean && null != listBaseBackBean.getData() && listBaseBackBean.getData().size() > 0) {
                            list.addAll(listBaseBackBean.getData());
                            adapter.notifyDataSetChanged();
                        } else if ("0".equals(XID)) {
                            // An empty first page means there is no history at all.
                            empImg.setVisibility(View.VISIBLE);
                        } else ToastUtils.showToast(RecordActivity.this, getString(R.string.notMore));
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e, String result) {
                        // The base callback's handling runs first. The rows already shown stay,
                        // and the next stop at the end asks for the same XID again.
                        super.onEror(call, statusCode, e, result);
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
