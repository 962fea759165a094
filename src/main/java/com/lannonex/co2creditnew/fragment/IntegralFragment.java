/*
 * Hosts the points screen: a title bar, an optional scrolling notice at the top, and a swipeable
 * pager of per-account record pages. onCreateView binds the views, styles the status bar and fills
 * the notice. initTab then builds the tab list, and updateTab turns each entry into an
 * IntegralItemFragment page, a custom two-line tab view and a selection listener. The tab list in
 * tabBeans is shared state: the pager adapter and tabView both read it by position, so its order
 * fixes both page order and tab labels.
 */
package com.lannonex.co2creditnew.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.adapter.TabFragmentAdapter;
import com.lannonex.co2creditnew.bean.BonusTabBean;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.views.MarqueeTextView;
import com.lannonex.co2creditnew.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分
 */
public class IntegralFragment extends Fragment{

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.tab_list)
    TabLayout tabList;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    /**
     * Root view kept so showTopToast can look up the marquee after inflation; it is null until
     * onCreateView runs.
     */
    View mainView;
    /**
     * Tab definitions in display order, cleared and rebuilt by initTab, passed to the adapter and
     * indexed by position in tabView.
     */
    private List<BonusTabBean> tabBeans = new ArrayList<>();
    private TabFragmentAdapter homePageAdapter;
    /**
     * One page fragment per tab, in the same order as tabBeans; replaced each time updateTab runs.
     */
    private List<Fragment> fragments;

    /**
     * Factory with no arguments; the set of pages is fixed in initTab rather than passed in.
     */
    public static IntegralFragment getFragment(){
        return new IntegralFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so layout attributes on the layout's root are not applied
        // from a container.
        mainView = inflater.inflate(R.layout.fragment_integral, null);
        // Binding has to happen here, before any @BindView field is used below.
        ButterKnife.bind(this,mainView);
        TintBar.fitTitleBar(getActivity(),topLayout);
        TintBar.setStatusBarLightMode(getActivity(),false);
        titleText.setText(R.string.integral);
        backImg.setVisibility(View.GONE);

        // Can run before initTab because it only needs mainView, which is set above.
        showTopToast();

        initTab();
        return mainView;
    }

    private void initTab() {
        tabBeans.clear();
        // Each bean holds the main label, the second label and the id string that
        // IntegralItemFragment uses to choose its icon, balance field and query; ids 1, 2, 3, 4
        // and 7 are built here, giving five tabs, so ids 5 and 6 handled by the page fragment
        // never appear.
        BonusTabBean bean = new BonusTabBean(getString(R.string.tabCash),getString(R.string.tabPointsRecord),"1");
        tabBeans.add(bean);

        BonusTabBean bean1 = new BonusTabBean(getString(R.string.tabCarbonSink),getString(R.string.tabPointsRecord),"2");
        tabBeans.add(bean1);

        BonusTabBean bean2 = new BonusTabBean(getString(R.string.tabCash),getString(R.string.tabAssetRecords),"3");
        tabBeans.add(bean2);

        BonusTabBean bean3 = new BonusTabBean(getString(R.string.tabRegistered),getString(R.string.tabAssetRecords),"4");
        tabBeans.add(bean3);

        BonusTabBean bean6 = new BonusTabBean(getString(R.string.carbon),getString(R.string.record),"7");
        tabBeans.add(bean6);

        updateTab();
    }

    /*
     * 更新tab标签
     * */
    private void updateTab() {

        viewPager.setNoScroll(false);
        //设置缓存的页面数量

        viewPager.setOffscreenPageLimit(1);
        //创建view
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < tabBeans.size(); i++) {
            // getTabId becomes the page's source_id argument.
            fragments.add(IntegralItemFragment.getFragment(tabBeans.get(i).getTabId()));
        }

        // The adapter uses the activity's fragment manager, not this fragment's child manager, and
        // gets tabBeans for the page data.
        homePageAdapter = new TabFragmentAdapter(getActivity().getSupportFragmentManager(), fragments, tabBeans);
        viewPager.setAdapter(homePageAdapter);
        // Creates one TabLayout tab per adapter page; tabs exist only after this call, so the
        // custom-view loop below must follow it.
        tabList.setupWithViewPager(viewPager);

        for (int i = 0; i < tabList.getTabCount(); i++) {
            TabLayout.Tab tab = tabList.getTabAt(i);
            if (tab != null) {
                // Replaces the default tab content with the two-line layout from tabView, whose
                // first entry is drawn as selected.
                tab.setCustomView(tabView(i));
            }
        }
        // Attached after the custom views are set, so the first tab's initial highlighted look
        // comes from tabView, not from this listener.
        tabList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabLayout = tab.getCustomView();
                if (tabLayout != null) {
                    TextView mainContentText = tabLayout.findViewById(R.id.tv_content);
                    TextView otherContentText = tabLayout.findViewById(R.id.tv_content2);
                    View descTV = tabLayout.findViewById(R.id.tv_desc);
                    // Only the main text is null-checked; the second label and underline are taken
                    // to exist in the same layout.
                    if (mainContentText != null) {
                        mainContentText.setTextColor(getResources().getColor(R.color.yellow_default));
                        otherContentText.setTextColor(getResources().getColor(R.color.yellow_default));
                        descTV.setBackgroundColor(getResources().getColor(R.color.yellow_default));
                        descTV.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabLayout = tab.getCustomView();
                if (tabLayout != null) {
                    TextView mainContentText = tabLayout.findViewById(R.id.tv_content);
                    TextView otherContentText = tabLayout.findViewById(R.id.tv_content2);
                    View descTV = tabLayout.findViewById(R.id.tv_desc);
                    if (mainContentText != null) {
                        mainContentText.setTextColor(getResources().getColor(R.color.textGray));
                        otherContentText.setTextColor(getResources().getColor(R.color.textGray));
                        descTV.setBackgroundColor(getResources().getColor(R.color.gray_line));
                        // The underline is hidden on unselected tabs, so only the current tab
                        // shows one.
                        descTV.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only logs; the page is not reloaded.
                Log.e("xiaox", "onTabReselected = " + tab.getText() + "xiaox");
            }
        });
    }


    /*
     * 动态设置tab标签
     * */
    private View tabView(final int pos) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_bonus, null);
        TextView mainContentText = view.findViewById(R.id.tv_content);
        TextView otherContentText = view.findViewById(R.id.tv_content2);
        View descTV = view.findViewById(R.id.tv_desc);
        mainContentText.setText(tabBeans.get(pos).getMainTab());
        otherContentText.setText(tabBeans.get(pos).getOtherTab());
        // Position 0 gets the selected colours because the pager starts on the first page.
        if (pos == 0) {
            mainContentText.setTextColor(getResources().getColor(R.color.yellow_default));
            otherContentText.setTextColor(getResources().getColor(R.color.yellow_default));
            descTV.setBackgroundColor(getResources().getColor(R.color.yellow_default));
            descTV.setVisibility(View.VISIBLE);
        } else {
            mainContentText.setTextColor(getResources().getColor(R.color.textGray));
            otherContentText.setTextColor(getResources().getColor(R.color.textGray));
            descTV.setBackgroundColor(getResources().getColor(R.color.gray_line));
            descTV.setVisibility(View.GONE);
        }
        // Runs last, so the main label's colour becomes the TabLayout's tab text colour list,
        // replacing the colour chosen above; the second label and underline keep the branch's
        // values.
        mainContentText.setTextColor(tabList.getTabTextColors());
        return view;
    }

    /**
     * Fills the marquee from a static cache in Const, falling back to shared preferences; it needs
     * mainView, so it works only after onCreateView has inflated.
     */
    public void showTopToast(){
        MarqueeTextView marqueeTV = mainView.findViewById(R.id.marqueeTextView);
        if(marqueeTV != null){
            // Empty cache: load the stored string, cache it for later calls and show it, or hide
            // the marquee when nothing is stored.
            if(TextUtils.isEmpty(Const.topToastStr)){
                String tempStr = SharedDataUtil.getSharedStringData(getActivity(),Const.Preferences.SHARED_PREFERENCES_KEY_TOPTOAST_LIST);
                if(!TextUtils.isEmpty(tempStr)){
                    Const.topToastStr = tempStr;
                    marqueeTV.setText(Const.topToastStr);
                    marqueeTV.setVisibility(View.VISIBLE);
                } else {
                    marqueeTV.setVisibility(View.GONE);
                }

            } else {
                // Cached text is reused without rereading preferences.
                marqueeTV.setText(Const.topToastStr);
                marqueeTV.setVisibility(View.VISIBLE);
            }
        }
    }
}
