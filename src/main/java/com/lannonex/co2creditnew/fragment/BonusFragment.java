/*
 * Shows four tabbed, paged lists of bonus records, with one ListView, backing list and
 * BonusAdapter per tab, and only the tab at tabSelectPos visible. onCreateView binds the views,
 * wires click and scroll listeners and fetches the first page of tab 0. Tapping a tab goes through
 * updateTab, which fetches only when that tab's list is still empty. Scrolling a list to its end
 * and letting it settle calls loadMoreData, which points the shared cursor XID at the last held id
 * and calls getDate. getDate posts the tab's typeID and XID and appends the returned page to the
 * list of the tab that asked, and tapping a row opens a BonusDetailPop for that record.
 */
package com.lannonex.co2creditnew.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.adapter.BonusAdapter;
import com.lannonex.co2creditnew.adapter.TabFragmentAdapter;
import com.lannonex.co2creditnew.bean.BonusBean;
import com.lannonex.co2creditnew.bean.BonusTabBean;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.popwindow.BonusDetailPop;
import com.lannonex.co2creditnew.ui.MainActivity;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;
import com.lannonex.co2creditnew.views.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BonusFragment extends Fragment {
    /**
     * Root view inflated in onCreateView; showTopToast looks up the marquee through it, so it must
     * be assigned before that call.
     */
    View mainView;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.tab0Text)
    TextView tab0Text;
    @BindView(R.id.tab0Line)
    View tab0Line;
    @BindView(R.id.tab0Layout)
    LinearLayout tab0Layout;
    @BindView(R.id.tab1Text)
    TextView tab1Text;
    @BindView(R.id.tab1Line)
    View tab1Line;
    @BindView(R.id.tab1Layout)
    LinearLayout tab1Layout;
    @BindView(R.id.tab2Text)
    TextView tab2Text;
    @BindView(R.id.tab2Line)
    View tab2Line;
    @BindView(R.id.tab2Layout)
    LinearLayout tab2Layout;
    @BindView(R.id.tab3Text)
    TextView tab3Text;
    @BindView(R.id.tab3Line)
    View tab3Line;
    @BindView(R.id.tab3Layout)
    LinearLayout tab3Layout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.listView0)
    ListView listView0;
    @BindView(R.id.listView1)
    ListView listView1;
    @BindView(R.id.listView2)
    ListView listView2;
    @BindView(R.id.listView3)
    ListView listView3;
    private TabFragmentAdapter homePageAdapterL;
    private List<Fragment> fragments;

    /**
     * One list per tab, indexed like tabSelectPos; each list is handed to its adapter and also
     * indexed by row position in the item click handler, so both read the same rows.
     */
    private List<BonusBean> results0 = new ArrayList<>();
    private List<BonusBean> results1 = new ArrayList<>();
    private List<BonusBean> results2 = new ArrayList<>();
    private List<BonusBean> results3 = new ArrayList<>();
    /**
     * The third constructor argument is the tab index, matching the list each adapter is given.
     */
    private BonusAdapter adapter0, adapter1, adapter2, adapter3;

    /**
     * Visible tab, 0 to 3, set only in onViewClicked; getDate and loadMoreData read it to choose
     * the typeID and the list to page.
     */
    private int tabSelectPos=0;

    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.backImg)
    ImageView backImg;

    /**
     * Returns a new instance with no arguments; all state starts from the field initialisers.
     */
    public static BonusFragment getFragment() {
        return new BonusFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_bonus, null);
        // Fills every @BindView field and hooks the @OnClick handler; every view access below
        // depends on this running first.
        ButterKnife.bind(this, mainView);
        TintBar.fitTitleBar(getActivity(), topLayout);
        TintBar.setStatusBarLightMode(getActivity(), false);
        titleText.setText(R.string.bonus);
        backImg.setVisibility(View.GONE);
        // Needs mainView, which is assigned just above.
        showTopToast();
        initTab();

        // Adapters are built over the existing list objects, so rows already fetched into them are
        // shown again.
        adapter0 =new BonusAdapter(getActivity(),results0,0);
        listView0.setAdapter(adapter0);
        adapter1 = new BonusAdapter(getActivity(),results1,1);
        listView1.setAdapter(adapter1);
        adapter2 = new BonusAdapter(getActivity(),results2,2);
        listView2.setAdapter(adapter2);
        adapter3 = new BonusAdapter(getActivity(),results3,3);
        listView3.setAdapter(adapter3);
        // Hidden before the first request; onSuccess shows it only when the first page comes back
        // empty.
        empImg.setVisibility(View.GONE);
        // tabSelectPos starts at 0 and XID at "0", so this requests the first page of tab 0.
        getDate();
        listView0.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes results0, and the value returned by show is stored
                // in the static MainActivity.fragmentMainPopShow.
                MainActivity.fragmentMainPopShow = new BonusDetailPop(getActivity(),results0.get(position),0).show(listView0);
            }
        });
        // The four scroll listeners write the same fields toLoadMore, lastVisibleItem and
        // totalItemCount, so whichever list last reported onScroll decides whether a settle loads
        // more.
        listView0.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loading waits for the list to come to rest instead of firing on every onScroll
                // callback; each settle at the end sends one request, and a page that repeats the
                // current tail is dropped in onSuccess.
                if (scrollState==SCROLL_STATE_IDLE){
                    if (toLoadMore){
                        // loadMoreData pages the tab at tabSelectPos, not necessarily the list
                        // that raised this event.
                        loadMoreData();
                    }
                    Log.i("onScroll  ", " "+lastVisibleItem+" "+totalItemCount);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Holds the visible count, not a position; it is read only by the log lines.
                lastVisibleItem = visibleItemCount;
                BonusFragment.this.totalItemCount = totalItemCount;
                // With first 12, visible 8 and total 20, 20 >= 20 flags the end; with first 5 the
                // sum is 13 and it does not. An empty list gives 0 >= 0, and a list shorter than
                // the screen also counts as at its end.
                if ((firstVisibleItem+visibleItemCount)>=totalItemCount){
                    toLoadMore = true;
                }else {
                    toLoadMore = false;
                }
                Log.i("onScroll  ", firstVisibleItem+" "+visibleItemCount+" "+totalItemCount);
            }
        });
        // Same click handling as listView0, reading results1 and passing tab index 1.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.fragmentMainPopShow = new BonusDetailPop(getActivity(),results1.get(position),1).show(listView1);
            }
        });
        // Same end-of-list detection as listView0, writing the same shared fields.
        listView1.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState==SCROLL_STATE_IDLE){
                    if (toLoadMore){
                        loadMoreData();
                    }
                    Log.i("onScroll  ", " "+lastVisibleItem+" "+totalItemCount);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleItem = visibleItemCount;
                BonusFragment.this.totalItemCount = totalItemCount;
                if ((firstVisibleItem+visibleItemCount)>=totalItemCount){
                    toLoadMore = true;
                }else {
                    toLoadMore = false;
                }
                Log.i("onScroll  ", firstVisibleItem+" "+visibleItemCount+" "+totalItemCount);
            }
        });
        // Same click handling for tab 2 over results2.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.fragmentMainPopShow = new BonusDetailPop(getActivity(),results2.get(position),2).show(listView2);
            }
        });
        // Same end-of-list detection for tab 2.
        listView2.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState==SCROLL_STATE_IDLE){
                    if (toLoadMore){
                        loadMoreData();
                    }
                    Log.i("onScroll  ", " "+lastVisibleItem+" "+totalItemCount);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleItem = visibleItemCount;
                BonusFragment.this.totalItemCount = totalItemCount;
                if ((firstVisibleItem+visibleItemCount)>=totalItemCount){
                    toLoadMore = true;
                }else {
                    toLoadMore = false;
                }
                Log.i("onScroll  ", firstVisibleItem+" "+visibleItemCount+" "+totalItemCount);
            }
        });
        // Same click handling for tab 3 over results3.
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.fragmentMainPopShow = new BonusDetailPop(getActivity(),results3.get(position),3).show(listView3);
            }
        });
        // Same end-of-list detection for tab 3.
        listView3.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState==SCROLL_STATE_IDLE){
                    if (toLoadMore){
                        loadMoreData();
                    }
                    Log.i("onScroll  ", " "+lastVisibleItem+" "+totalItemCount);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleItem = visibleItemCount;
                BonusFragment.this.totalItemCount = totalItemCount;
                if ((firstVisibleItem+visibleItemCount)>=totalItemCount){
                    toLoadMore = true;
                }else {
                    toLoadMore = false;
                }
                Log.i("onScroll  ", firstVisibleItem+" "+visibleItemCount+" "+totalItemCount);
            }
        });
        return mainView;
    }
    /**
     * True while the last onScroll report had the final row on screen; read when scrolling
     * settles.
     */
    private boolean toLoadMore = false;


    /**
     * tabSelectPos is set before updateTab because getDate, reached from there, reads it for the
     * typeID and for routing the reply. Tapping the tab already shown still runs updateTab and
     * resets XID.
     */
    @OnClick({R.id.tab0Layout, R.id.tab1Layout, R.id.tab2Layout, R.id.tab3Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab0Layout:
                tabSelectPos = 0;
                updateTab(tabSelectPos);
                break;
            case R.id.tab1Layout:
                tabSelectPos = 1;
                updateTab(tabSelectPos);
                break;
            case R.id.tab2Layout:
                tabSelectPos = 2;
                updateTab(tabSelectPos);
                break;
            case R.id.tab3Layout:
                tabSelectPos = 3;
                updateTab(tabSelectPos);
                break;
        }
    }

    private void updateTab(int slectPos) {
        // XID is shared by the four tabs: a tab fetched here has no rows, so it needs the first page.
        XID = "0";
        // Every tab is first reset to gray text, hidden underline and hidden list, then the chosen
        // one is highlighted and shown, so no earlier selection is left visible.
        tab0Text.setTextColor(getResources().getColor(R.color.textGray));
        tab0Line.setVisibility(View.GONE);
        tab1Text.setTextColor(getResources().getColor(R.color.textGray));
        tab2Text.setTextColor(getResources().getColor(R.color.textGray));
        tab3Text.setTextColor(getResources().getColor(R.color.textGray));
        tab1Line.setVisibility(View.GONE);
        tab2Line.setVisibility(View.GONE);
        tab3Line.setVisibility(View.GONE);
        listView0.setVisibility(View.GONE);
        listView1.setVisibility(View.GONE);
        listView2.setVisibility(View.GONE);
        listView3.setVisibility(View.GONE);
        if (slectPos == 0) {
            tab0Text.setTextColor(getResources().getColor(R.color.textBlack));
            tab0Line.setVisibility(View.VISIBLE);
            listView0.setVisibility(View.VISIBLE);
            // A tab that already holds rows keeps them and sends no request; only an empty tab
            // fetches, and empImg is hidden until the reply decides.
            if(results0 == null || results0.size() ==0){
                empImg.setVisibility(View.GONE);
                getDate();
            }
        } else if (slectPos == 1) {
            tab1Text.setTextColor(getResources().getColor(R.color.textBlack));
            tab1Line.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.VISIBLE);
            if(results1 == null || results1.size() ==0){
                empImg.setVisibility(View.GONE);
                getDate();
            }
        } else if (slectPos == 2) {
            tab2Text.setTextColor(getResources().getColor(R.color.textBlack));
            tab2Line.setVisibility(View.VISIBLE);
            listView2.setVisibility(View.VISIBLE);
            if(results2 == null || results2.size() ==0){
                empImg.setVisibility(View.GONE);
                getDate();
            }
        } else if (slectPos == 3) {
            tab3Text.setTextColor(getResources().getColor(R.color.textBlack));
            tab3Line.setVisibility(View.VISIBLE);
            listView3.setVisibility(View.VISIBLE);
            if(results3 == null || results3.size() ==0){
                empImg.setVisibility(View.GONE);
                getDate();
            }
        }
    }

    /**
     * Both counters are written by the scroll listeners and only logged.
     */
    int lastVisibleItem = 0;
    int totalItemCount = 0;

    /**
     * 加载更多
     */
    private void loadMoreData(){
        // The cursor becomes the id of the last row of the visible tab: a list ending in id 101
        // sends XID "101". An empty list falls back to "0", the first page.
        if (tabSelectPos == 0){
            if(results0 !=null && results0.size()>0){
                XID = ""+results0.get(results0.size()-1).getId();
            }else {
                XID = "0";
            }
        }else if (tabSelectPos == 1){
            if(results1 !=null && results1.size()>0){
                XID = ""+results1.get(results1.size()-1).getId();
            }else {
                XID = "0";
            }
        }else if (tabSelectPos == 2){
            if(results2 !=null && results2.size()>0){
                XID = ""+results2.get(results2.size()-1).getId();
            }else {
                XID = "0";
            }
        }else if (tabSelectPos == 3){
            if(results3 !=null && results3.size()>0){
                XID = ""+results3.get(results3.size()-1).getId();
            } else {
                XID = "0";
            }
        }
        // Cleared before the request so an empty-state image from an earlier reply does not stay
        // over the list.
        empImg.setVisibility(View.GONE);
        getDate();
    }

    /**
     * Paging cursor shared by all tabs: "0" asks for the first page, any other value is the last
     * id held by the tab being paged.
     */
    private String XID= "0";

    /**
     * Posts typeID for the active tab together with the current XID. The response is sorted into a
     * list by tabSelectPos as it was when the request was sent.
     */
    private void getDate(){
        HashMap<String, String> map = new HashMap<>();
        // A tabSelectPos outside 0 to 3 puts no typeID in the map; XID is sent in every case.
        if (tabSelectPos == 0){
            map.put("typeID", "I21");
        }else if (tabSelectPos == 1){
            map.put("typeID", "I22");
        }else if (tabSelectPos == 2){
            map.put("typeID", "I23");
        }else if (tabSelectPos == 3){
            map.put("typeID", "I24");
        }
        map.put("XID", XID);
        // Copied into a final local so the anonymous callback can read the tab that sent the
        // request.
        final int tabPos = tabSelectPos;
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.bonus-service.example/",
                new LoadCallBack<BaseBackBean<BonusBean>>(getActivity()){
                    @Override
                    protected void onSuccess(Call call, Response response, BaseBackBean<BonusBean> basebean){
                        Log.e("lgz","onSuccess = "+basebean);
                        // Only a non-null bean with a non-empty data list is appended; a null
                        // bean, null data or an empty page takes the else branch.
                        if(basebean != null && basebean.getData()!=null && basebean.getData().size() > 0){
                            if (tabPos == 0){
                                // An empty list takes the whole page without any id check.
                                if(results0 !=null && results0.size()>0){
                                    String id = results0.get(results0.size()-1).getId();
                                    // A page is added only when its first id is below the last
                                    // id held. This keeps the order descending and drops a page
                                    // that repeats the current tail. The ids compare as numbers:
                                    // last "1000" and new "999" gives append, new "1000" gives skip.
                                    if (Long.parseLong(basebean.getData().get(0).getId()) < Long.parseLong(id)){
                                        // The page is appended in full, and the adapter is handed
                                        // the same list object it was built with.
                                        results0.addAll(basebean.getData());
                                        adapter0.setList(results0);
                                    }
                                }else {
                                    results0.addAll(basebean.getData());
                                    adapter0.setList(results0);
                                }
                            }else if (tabPos == 1){
                                if(results1 !=null && results1.size()>0){
                                    String id = results1.get(results1.size()-1).getId();
                                    // Same id check as tab 0; Long.parseLong throws
                                    // NumberFormatException on an id that is not a plain number,
                                    // and nothing here catches it.
                                    if (Long.parseLong(basebean.getData().get(0).getId()) < Long.parseLong(id)){
                                        results1.addAll(basebean.getData());
                                        adapter1.setList(results1);
                                    }
                                }else {
                                    results1.addAll(basebean.getData());
                                    adapter1.setList(results1);
                                }
                            }else if (tabPos == 2){
                                if(results2 !=null && results2.size()>0){
                                    String id = results2.get(results2.size()-1).getId();
                                    // Same id check and append for tab 2.
                                    if (Long.parseLong(basebean.getData().get(0).getId()) < Long.parseLong(id)){
                                        results2.addAll(basebean.getData());
                                        adapter2.setList(results2);
                                    }
                                }else {
                                    results2.addAll(basebean.getData());
                                    adapter2.setList(results2);
                                }
                            }else if (tabPos == 3){
                                if(results3 !=null && results3.size()>0){
                                    String id = results3.get(results3.size()-1).getId();
                                    // Same id check and append for tab 3.
                                    if (Long.parseLong(basebean.getData().get(0).getId()) < Long.parseLong(id)){
                                        results3.addAll(basebean.getData());
                                        adapter3.setList(results3);
                                    }
                                }else {
                                    results3.addAll(basebean.getData());
                                    adapter3.setList(results3);
                                }
                            }
                        }else {
                            // Reads the XID field as it is when the reply arrives: "0" marks an
                            // empty first page and shows empImg, any other value means the end was
                            // reached. The toast needs isAdded, since getString throws on a
                            // fragment no longer attached.
                            if ("0".equals(XID)){
                                empImg.setVisibility(View.VISIBLE);
                            }else if (isAdded()) {
                                ToastUtils.showToast(getActivity(), getString(R.string.notMore));
                            }
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e, String result){
                        // The base handling runs first, then the exception is logged.
                        super.onEror(call, statusCode, e, result);
                        Log.e("lgz","Exception = "+e.toString());
                    }
                },map);
    }
    /**
     * Four tab descriptors in tab order; filled by initTab.
     */
    private List<BonusTabBean> tabBeans = new ArrayList<>();
    private void initTab() {
        // Cleared first so a second onCreateView does not add the four entries again; the labels
        // follow tabs 0 to 3 with codes "1" to "4" and an empty second field.
        tabBeans.clear();
        BonusTabBean bean = new BonusTabBean(getString(R.string.investmentIncome),"","1");
        tabBeans.add(bean);
        BonusTabBean bean1 = new BonusTabBean(getString(R.string.promotionAward),"","2");
        tabBeans.add(bean1);
        BonusTabBean bean2 = new BonusTabBean(getString(R.string.teamAward),"","3");
        tabBeans.add(bean2);
        BonusTabBean bean3 = new BonusTabBean(getString(R.string.agentAward),"","4");
        tabBeans.add(bean3);
    }

    /**
     * 显示top toast
     */
    public void showTopToast() {
        // Does nothing when the layout has no marquee view.
        MarqueeTextView tView = mainView.findViewById(R.id.marqueeTextView);
        if (tView != null) {
            // Const.topToastStr acts as a shared cache: when empty, the text is read from
            // preferences and stored there, and an empty preference hides the marquee.
            if (TextUtils.isEmpty(Const.topToastStr)) {
                String toastString = SharedDataUtil.getSharedStringData(getActivity(),
                        Const.Preferences.SHARED_PREFERENCES_KEY_TOPTOAST_LIST);
                if (!TextUtils.isEmpty(toastString)) {
                    Const.topToastStr = toastString;
                    tView.setText(Const.topToastStr);
                    tView.setVisibility(View.VISIBLE);
                } else {
                    tView.setVisibility(View.GONE);
                }
            } else {
                // A cached string is shown without reading preferences again.
                tView.setText(Const.topToastStr);
                tView.setVisibility(View.VISIBLE);
            }
        }
    }


}
