/*
 * Builds the home screen: a looping banner pager, a grid of five account balances and a grid of
 * feature shortcuts that each open another screen. onCreateView fills every list with local
 * placeholders first, then starts three requests (balances, verification status and banners) whose
 * callbacks overwrite those placeholders in place. The banner request hands its result to a
 * Handler, which re-pads the list for looping before rebinding the pager. The verification
 * shortcut is removed either by this fragment's own request or by an EventBus message, and the
 * same removal path keeps the shortcut grid's size and click positions consistent.
 */
package com.lannonex.co2creditnew.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannonex.co2creditnew.MyApplication;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.adapter.HomeGridAdapter;
import com.lannonex.co2creditnew.bean.AdBean;
import com.lannonex.co2creditnew.bean.HomeGridBean;
import com.lannonex.co2creditnew.bean.MemberBalanceBean;
import com.lannonex.co2creditnew.bean.MemberRights;
import com.lannonex.co2creditnew.http.CommontHttpRequest;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.ui.VerifiedActivity;
import com.lannonex.co2creditnew.ui.WebViewActivity;
import com.lannonex.co2creditnew.ui.home.FutouActivity;
import com.lannonex.co2creditnew.ui.home.InvestmentActivity;
import com.lannonex.co2creditnew.ui.home.MemberInfoActivity;
import com.lannonex.co2creditnew.ui.home.NoticeActivity;
import com.lannonex.co2creditnew.ui.home.RegisterActivity;
import com.lannonex.co2creditnew.ui.home.TransferActivity;
import com.lannonex.co2creditnew.ui.home.ZhuanHuanActivity;
import com.lannonex.co2creditnew.ui.home.ZhuanRangActivity;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;
import com.lannonex.co2creditnew.views.MarqueeTextView;
import com.lannonex.co2creditnew.views.MyGridView;
import com.lannonex.co2creditnew.views.autoviewpager.AutoScrollViewPager;
import com.lannonex.co2creditnew.views.autoviewpager.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ButterKnife fields below are filled by bind() in onCreateView, so they are null before that
 * call runs.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.myGridView1)
    MyGridView myGridView1;
    @BindView(R.id.myGridView2)
    MyGridView myGridView2;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;

    /**
     * Static so that setAutoPlay can reach it without an instance; it always holds the pager from
     * the most recently created view.
     */
    static AutoScrollViewPager imagePager;
    View mainView;
    /**
     * Always kept padded for looping: the last real banner is copied to index 0 and the first real
     * banner is appended at the end.
     */
    private List<AdBean> adBeanList = new ArrayList<>();

    private List<HomeGridBean> homeGridBeans1;
    private List<HomeGridBean> homeGridBeans2;
    /**
     * Kept as a reference so that contains() and remove() can find this exact item, which decides
     * what grid positions 9 and 10 open.
     */
    private HomeGridBean verifideBean;
    ViewPagerAdapter adAdapter;

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment, so
     * getBarr's callback rebuilds the pager on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (adBeanList != null && adBeanList.size() > 0) {
                // Example: fetched [a,b,c] becomes [c,a,b,c] after the first add, and get(1) is
                // then a, giving [c,a,b,c,a].
                adBeanList.add(0, adBeanList.get(adBeanList.size() - 1));
                adBeanList.add(adBeanList.get(1));
                adAdapter.setList(adBeanList, false);
                imagePager.setAdapter(adAdapter);
            }
        }
    };

    private HomeGridAdapter homeGridAdapter1;
    private HomeGridAdapter homeGridAdapter2;

    public static HomeFragment getFragment() {
        return new HomeFragment();
    }

    /**
     * Does nothing until a view has been created, because imagePager stays null until then.
     */
    public static void setAutoPlay(boolean b) {
        if (imagePager != null) {
            imagePager.setAutoPlay(b);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("HomeFragment", "---onCreateView");
        mainView = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, mainView);
        TintBar.fitTitleBar(getActivity(), topLayout);
        TintBar.setStatusBarLightMode(getActivity(), false);
        // Paired with the unregister call in onDestroyView, so each new view registers once.
        EventBus.getDefault().register(this);
        titleText.setText(R.string.home);
        backImg.setVisibility(View.GONE);
        // Must run after inflation, because showTopToast looks up the marquee inside mainView.
        showTopToast();
        imagePager = mainView.findViewById(R.id.image_pager);
        // Multiplying before dividing keeps the integer result from falling to zero; a width of
        // 1080 gives a height of 1080*326/660 = 533.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyApplication.localwidthPixels, MyApplication.localwidthPixels * 326 / 660);
        imagePager.setLayoutParams(params);
        adBeanList = new ArrayList<>();
        AdBean adBean1 = new AdBean();
        adBean1.setUrl("");
        adBean1.setImgR(R.drawable.icon_barr1);
        adBeanList.add(adBean1);

        AdBean adBean2 = new AdBean();
        adBean2.setImgR(R.drawable.icon_barr2);
        adBeanList.add(adBean2);
        // The two bundled banners go from [1,2] to [2,1,2] and then to [2,1,2,1], which is the
        // same padding the handler applies to fetched banners.
        adBeanList.add(0, adBean2);
        adBeanList.add(adBean1);

        adAdapter = new ViewPagerAdapter(getContext(), adBeanList);
        imagePager.setAdapter(adAdapter);
        imagePager.setAutoPlay(true);
        adAdapter.setList(adBeanList, false);
        // Index 1 is the first real banner, because index 0 is the padding copy.
        imagePager.setCurrentItem(1);
        homeGridBeans1 = new ArrayList<>();
        // The order matters: the balance callback writes into indexes 0 to 4 by position, and each
        // value shows "0.00" until the response arrives.
        homeGridBeans1.add(new HomeGridBean(R.drawable.home_xjjf, getString(R.string.cashPoints), "0.00"));
        homeGridBeans1.add(new HomeGridBean(R.drawable.home_zcjc, getString(R.string.registeredAssets), "0.00"));
        homeGridBeans1.add(new HomeGridBean(R.drawable.home_thjf, getString(R.string.carbonCredits), "0.00"));
        homeGridBeans1.add(new HomeGridBean(R.drawable.home_xjzc, getString(R.string.cashAssets), "0.00"));
        homeGridBeans1.add(new HomeGridBean(R.drawable.home_thb, getString(R.string.carbon), "0.00"));
        // Three blank items follow the five balances to fill out the grid.
        homeGridBeans1.add(new HomeGridBean(0, ""));
        homeGridBeans1.add(new HomeGridBean(0, ""));
        homeGridBeans1.add(new HomeGridBean(0, ""));

        homeGridBeans2 = new ArrayList<>();
        homeGridBeans2.add(new HomeGridBean(R.drawable.home_cz, getString(R.string.topUp)));
        homeGridBeans2.add(new HomeGridBean(R.drawable.home_zc, getString(R.string.registered)));

        homeGridBeans2.add(new HomeGridBean(R.drawable.home_ft, getString(R.string.reinvest)));
        homeGridBeans2.add(new HomeGridBean(R.drawable.home_jh, getString(R.string.convert)));
        homeGridBeans2.add(new HomeGridBean(R.drawable.home_zr, getString(R.string.transfer)));

        homeGridBeans2.add(new HomeGridBean(R.drawable.home_dx, getString(R.string.cash)));
        homeGridBeans2.add(new HomeGridBean(R.drawable.home_td, getString(R.string.team)));
        homeGridBeans2.add(new HomeGridBean(R.drawable.home_tzgl, getString(R.string.investmentManagement)));
        homeGridBeans2.add(new HomeGridBean(R.drawable.home_hyzl, getString(R.string.memberProfile)));

        // At first the shortcut grid has twelve items: ten actions, then this one at index 9 and
        // the news item at index 10, followed by a blank.
        verifideBean = new HomeGridBean(R.drawable.home_smrz, getString(R.string.verified));
        homeGridBeans2.add(verifideBean);
        homeGridBeans2.add(new HomeGridBean(R.drawable.home_ggxx, getString(R.string.officialNews)));
        homeGridBeans2.add(new HomeGridBean(0, ""));


        homeGridAdapter1 = new HomeGridAdapter(getActivity(), homeGridBeans1, true);
        homeGridAdapter2 = new HomeGridAdapter(getActivity(), homeGridBeans2);
        myGridView1.setAdapter(homeGridAdapter1);
        myGridView2.setAdapter(homeGridAdapter2);
        myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are literal indexes into homeGridBeans2, so adding or reordering items
                // there changes what every case below opens.
                switch (position) {
                    case 0://topup
                        ToastUtils.showToast(getActivity(), getString(R.string.notYetOpen));
                        break;
                    case 1://注册
                        RegisterActivity.start(getActivity());
                        break;
                    case 2://复投
                        FutouActivity.start(getActivity());
                        break;
                    case 3:
                        ZhuanHuanActivity.start(getActivity());
                        break;
                    case 4://转让
                        ZhuanRangActivity.start(getActivity());
                        break;
                    case 5:
                        TransferActivity.start(getActivity());
                        break;
                    case 6:
                        // The team page gets the stored user id and token from shared preferences
                        // in its query string.
                        WebViewActivity.start(getActivity(), "https://api.greenledger.example/H5/Team.asp?userid=" + SharedDataUtil.getSharedStringData(MyApplication.getContext(), Const.Preferences.SHARED_PREFERENCES_KEY_UID) + "&token=" + SharedDataUtil.getSharedStringData(MyApplication.getContext(), Const.Preferences.SHARED_PREFERENCES_KEY_TOKEN), true, getString(R.string.team));
                        break;//team
                    case 7:
                        InvestmentActivity.start(getActivity());
                        break;//investment
                    case 8:
                        MemberInfoActivity.start(getActivity());
                        break;//member
                    case 9://verifide
                        // Once the verified item is removed, the news item shifts from 10 to 9, so
                        // position 9 opens the notice screen instead.
                        if (homeGridBeans2.contains(verifideBean)) {
                            VerifiedActivity.start(getActivity());
                        } else {
                            NoticeActivity.start(getActivity());
                        }
                        break;
                    case 10:
                        // After removal, position 10 is a blank item, so it opens the notice
                        // screen only while the verified item is still present.
                        if (homeGridBeans2.contains(verifideBean)) {
                            NoticeActivity.start(getActivity());
                        }
                        break;
                }
            }
        });
        // Runs once per view creation, and the callback updates the existing bean objects rather
        // than replacing the list.
        CommontHttpRequest.getMemberBalance(getActivity(), new LoadCallBack<BaseBackBean<MemberBalanceBean>>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> baseBean) {
                Log.e("lgz", "onSuccess = " + baseBean);
                if (baseBean != null) {
                    if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                        // Only the first data record is read, and its fields map to the tiles in a
                        // fixed order: coina, coinc, coinb, coind, coing.
                        homeGridBeans1.get(0).setBalance(baseBean.getData().get(0).getCoina());
                        homeGridBeans1.get(1).setBalance(baseBean.getData().get(0).getCoinc());
                        homeGridBeans1.get(2).setBalance(baseBean.getData().get(0).getCoinb());
                        homeGridBeans1.get(3).setBalance(baseBean.getData().get(0).getCoind());
                        homeGridBeans1.get(4).setBalance(baseBean.getData().get(0).getCoing());
                        homeGridAdapter1.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String msg) {
                super.onEror(call, statusCode, e, msg);
                Log.e("lgz", "Exception = " + e.toString());
            }
        });

        CommontHttpRequest.getMemberVerifiedInfo(getActivity(), new LoadCallBack<BaseBackBean<MemberRights>>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberRights> baseBean) {
                Log.e("lgz", "onSuccess = " + baseBean);
                if (baseBean != null) {
                    if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                        MemberRights memberRights = baseBean.getData().get(0);

                        // Only an account value of 2 hides the shortcut; any other value leaves
                        // the grid unchanged.
                        if (memberRights.getAccount() == 2) {
                            //已实名认证
                            homeGridBeans2.remove(verifideBean);
                            // A blank item is appended in place of the removed one, so the grid
                            // keeps twelve cells.
                            homeGridBeans2.add(new HomeGridBean(0, ""));
                            homeGridAdapter2.setList(homeGridBeans2);
                            // This fragment is registered too, so it gets this message itself; the
                            // remove guard in onGetMessage stops it from adding a second blank.
                            EventBus.getDefault().post(Const.EVENTBUS_VERIFIED_GONE);
                        }
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String msg) {
                super.onEror(call, statusCode, e, msg);
                Log.e("lgz", "Exception = " + e.toString());
            }
        });

        // Until this request succeeds, or if it returns no data, the pager keeps the bundled
        // banners.
        getBarr();
        return mainView;
    }



    @Override
    public void onStart() {
        super.onStart();
        Log.i("HomeFragment", "---onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("HomeFragment", "---onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, EventBus would keep a reference to a fragment whose view is gone, and
        // onGetMessage would work on stale adapters.
        EventBus.getDefault().unregister(this); //反注册EventBus
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Integer message) {
        switch (message) {
            case Const.EVENTBUS_VERIFIED_GONE:// 刷新界面
                // remove returns false when the item is already gone, so the blank is appended
                // only once even if the message arrives again.
                if (homeGridBeans2.remove(verifideBean)) {
                    homeGridBeans2.add(new HomeGridBean(0, ""));
                }
                homeGridAdapter2.setList(homeGridBeans2);
                break;
        }
    }

    /**
     * Posts a fixed set of form parameters and replaces the banner list with the entries returned.
     */
    private void getBarr() {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I83");
        params.put("XID", "0");
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.greenledger.example/", new LoadCallBack<BaseBackBean<AdBean>>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<AdBean> baseBean) {
                Log.e("lgz", "onSuccess = " + baseBean);
                if (baseBean != null) {
                    if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                        // clear and addAll keep the same list instance that adAdapter was given;
                        // the handler then pads it and rebinds the pager.
                        adBeanList.clear();
                        adBeanList.addAll(baseBean.getData());
                        handler.sendEmptyMessage(1);

                    }

                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String msg) {
                super.onEror(call, statusCode, e, msg);
                Log.e("lgz", "Exception = " + e.toString());

            }
        }, params);
    }


    /**
     * Reads the static Const.topToastStr first, so the shared-preferences lookup runs only while
     * that cache is empty.
     */
    public void showTopToast() {
        MarqueeTextView marqueeTextView = mainView.findViewById(R.id.marqueeTextView);
        if (marqueeTextView != null) {
            // When the cache is empty, the stored string is copied into it; if neither the cache
            // nor preferences have text, the marquee is hidden.
            if (TextUtils.isEmpty(Const.topToastStr)) {
                String str = SharedDataUtil.getSharedStringData(getActivity(), Const.Preferences.SHARED_PREFERENCES_KEY_TOPTOAST_LIST);
                if (!TextUtils.isEmpty(str)) {
                    Const.topToastStr = str;
                    marqueeTextView.setText(Const.topToastStr);
                    marqueeTextView.setVisibility(View.VISIBLE);
                } else {
                    marqueeTextView.setVisibility(View.GONE);
                }
            } else {
                marqueeTextView.setText(Const.topToastStr);
                marqueeTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
