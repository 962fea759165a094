/*
 * Builds the market screen from the fragment_market layout: it binds its views, styles the title
 * bar, shows the shared scrolling notice, fills an eight-cell shortcut grid and requests market
 * figures once per view creation. Each grid position is its list index, and the click switch opens
 * a different activity per index; indices 2 and 3 are blank cells that do nothing. getDate sends a
 * form request whose callback writes into the bound text views, so it must run after
 * ButterKnife.bind. showTopToast shares the static Const.topToastStr cache with other screens and
 * falls back to a saved preference.
 */
package com.lannonex.co2creditnew.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.adapter.HomeGridAdapter;
import com.lannonex.co2creditnew.bean.HomeGridBean;
import com.lannonex.co2creditnew.bean.MarketInfo;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.ui.KWebView;
import com.lannonex.co2creditnew.ui.market.DuiruActivity;
import com.lannonex.co2creditnew.ui.market.GuamaiActivity;
import com.lannonex.co2creditnew.ui.market.RecordActivity;
import com.lannonex.co2creditnew.ui.market.TransactionActivity;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.views.MarqueeTextView;
import com.lannonex.co2creditnew.views.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MarketFragment extends Fragment {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.kqztText)
    TextView kqztText;
    @BindView(R.id.scztText)
    TextView scztText;
    @BindView(R.id.rcslText)
    TextView rcslText;
    @BindView(R.id.jyslText)
    TextView jyslText;
    @BindView(R.id.kpjgText)
    TextView kpjgText;
    @BindView(R.id.jyjgText)
    TextView jyjgText;
    @BindView(R.id.cctText)
    TextView cctText;
    @BindView(R.id.xjjfText)
    TextView xjjfText;
    @BindView(R.id.xjzcText)
    TextView xjzcText;
    @BindView(R.id.myGridView1)
    MyGridView myGridView1;
    @BindView(R.id.kImg)
    ImageView kImg;
    View mainView;
    /**
     * Shortcut entries in grid order. The field outlives the view, so onCreateView clears it
     * before refilling, and its index order must stay in step with the case numbers in the grid
     * click switch.
     */
    List<HomeGridBean> homeGridBeans1 = new ArrayList<>();
    HomeGridAdapter homeGridAdapter1;

    public static MarketFragment getFragment() {
        return new MarketFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_market, null);
        // Binding must come before any use of the annotated fields, because every statement below
        // reads them.
        ButterKnife.bind(this, mainView);
        TintBar.fitTitleBar(getActivity(), topLayout);
        TintBar.setStatusBarLightMode(getActivity(), false);
        titleText.setText(R.string.market);
        backImg.setVisibility(View.GONE);

        showTopToast();

        // Without this clear, recreating the view (for example after returning from the back
        // stack) would append a second set of eight entries to the kept list, giving sixteen
        // cells.
        homeGridBeans1.clear();
        homeGridBeans1.add(new HomeGridBean(R.drawable.market_gm, getString(R.string.sale)));
        homeGridBeans1.add(new HomeGridBean(R.drawable.market_dr, getString(R.string.redeem)));
        // Two placeholder cells with no drawable and empty text fill indices 2 and 3. The switch
        // has no case for them, so taps there do nothing.
        homeGridBeans1.add(new HomeGridBean(0, ""));
        homeGridBeans1.add(new HomeGridBean(0, ""));
        homeGridBeans1.add(new HomeGridBean(R.drawable.market_zxjy, getString(R.string.latestTransaction)));
        homeGridBeans1.add(new HomeGridBean(R.drawable.market_jl, getString(R.string.purchaseHistory)));
        homeGridBeans1.add(new HomeGridBean(R.drawable.market_csjl, getString(R.string.saleRecord)));
        homeGridBeans1.add(new HomeGridBean(R.drawable.market_dhjl, getString(R.string.exchangeHistory)));

        homeGridAdapter1 = new HomeGridAdapter(getActivity(), homeGridBeans1);
        myGridView1.setAdapter(homeGridAdapter1);
        myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the list index: 0 opens GuamaiActivity, 1 DuiruActivity and 4
                // TransactionActivity. Indices 5, 6 and 7 open RecordActivity with 0, 1 and 2,
                // matching the purchaseHistory, saleRecord and exchangeHistory labels at those
                // indices.
                switch (position) {
                    case 0:
                        GuamaiActivity.start(getActivity());
                        break;
                    case 1:
                        DuiruActivity.start(getActivity());
                        break;
                    case 4:
                        TransactionActivity.start(getActivity());
                        break;
                    case 5:
                        RecordActivity.start(getActivity(), 0);
                        break;
                    case 6:
                        RecordActivity.start(getActivity(), 1);
                        break;
                    case 7:
                        RecordActivity.start(getActivity(), 2);
                        break;
                }
            }
        });

        getDate();

        kImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KWebView.start(getActivity(), 3);
            }
        });

        return mainView;
    }

    /**
     * Posts a form with typeID and XID through the shared OkHttpManager and lets LoadCallBack turn
     * the reply into a MarketInfo. On failure the base handler runs and the exception is logged,
     * and the text views keep what the layout gave them.
     */
    private void getDate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("typeID", "I61");
        map.put("XID", "0");
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.trade-app.example/", new LoadCallBack<MarketInfo>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, MarketInfo bean) {
                Log.e("lgz", "onSuccess = " + bean);
                // A reply that comes after the fragment has left its activity is dropped.
                if (bean != null && isAdded()) {
                    // Open and close times are joined with a hyphen, so 09:00 and 15:00 become
                    // 09:00-15:00, which fills the dailyTradingCountdownS format.
                    kqztText.setText(getString(R.string.dailyTradingCountdownS, bean.getOpentime() + "-" + bean.getClosetime()));
                    String s = bean.getStatus();
                    // Only the exact string 0 shows the open label. Any other value, null
                    // included, shows close, and calling equals on the literal avoids a null
                    // dereference.
                    scztText.setText("0".equals(s) ? getString(R.string.open) : getString(R.string.close));
                    rcslText.setText(bean.getRcnum());
                    jyslText.setText(bean.getCjnum());
                    kpjgText.setText(bean.getOpenjg());
                    jyjgText.setText(bean.getNowjg());
                    cctText.setText(bean.getCctye());
                    xjjfText.setText(bean.getXjjfye());
                    xjzcText.setText(bean.getXjzcye());

                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                super.onEror(call, statusCode, e, result);
                Log.e("lgz", "Exception = " + e.toString());
            }
        }, map);
    }

    /**
     * Looks the marquee up by id because it is not a bound field, and does nothing if the layout
     * lacks it. With the static cache set, it shows that text. With the cache empty, it reads the
     * saved preference, then either stores a non-empty result into the cache and shows it, or
     * hides the view. Once the cache holds text, later calls on any screen skip the preference, so
     * a changed preference is not picked up. Calling it before onCreateView throws, because
     * mainView is still null.
     */
    public void showTopToast() {
        MarqueeTextView marqueeTextView = mainView.findViewById(R.id.marqueeTextView);
        if (marqueeTextView != null) {
            if (TextUtils.isEmpty(Const.topToastStr)) {
                String s = SharedDataUtil.getSharedStringData(getActivity(), Const.Preferences.SHARED_PREFERENCES_KEY_TOPTOAST_LIST);
                if (!TextUtils.isEmpty(s)) {
                    Const.topToastStr = s;
                    marqueeTextView.setText(Const.topToastStr);
                    marqueeTextView.setVisibility(View.VISIBLE);
                } else {
                    //hide
                    marqueeTextView.setVisibility(View.GONE);
                }
            } else {
                marqueeTextView.setText(Const.topToastStr);
                marqueeTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
