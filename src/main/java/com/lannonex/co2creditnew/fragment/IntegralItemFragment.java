/*
 * Shows one account's balance and its paged record list, chosen by the source_id string passed in
 * the arguments. onCreateView reads source_id, sets the header icon and labels, and wires the list
 * adapter, item-click popup and scroll listener. It then requests the member balance and loads the
 * first page through getDate. Paging state is shared: results holds every loaded row, and XID is
 * the cursor sent with each request. When the list stops at its bottom, loadMoreData moves XID to
 * the last row's id and calls getDate again.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.adapter.IntegralAdapter;
import com.lannonex.co2creditnew.bean.IntegralResult;
import com.lannonex.co2creditnew.bean.MemberBalanceBean;
import com.lannonex.co2creditnew.http.CommontHttpRequest;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.popwindow.IntegralDetailPop;
import com.lannonex.co2creditnew.ui.MainActivity;
import com.lannonex.co2creditnew.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 各积分界面
 */
public class IntegralItemFragment extends Fragment {
    @BindView(R.id.iconImg)
    ImageView iconImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.recordText)
    TextView recordText;
    @BindView(R.id.balanceText)
    TextView balanceText;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.empImg)
    ImageView empImg;
    /**
     * Null until onCreateView runs, which is why setUserVisibleHint checks it before refreshing.
     */
    private IntegralAdapter adapter;

    /**
     * All rows loaded so far, in arrival order; only appended to, and shared by index with the
     * adapter and the detail popup.
     */
    private List<IntegralResult> results = new ArrayList<>();
    /**
     * Read from the arguments in onCreateView; empty until then, which setUserVisibleHint checks
     * before loading.
     */
    private String source_id;
    /**
     * Set by onScroll from the visible item count, not an index; only logged.
     */
    int lastVisibleItem = 0;
    int totalItemCount = 0;
    /**
     * True while the last list row is on screen; read when scrolling stops.
     */
    private boolean toLoadMore = false;
    /**
     * Paging cursor sent as XID: "0" for the first page, then the id of the last loaded row.
     */
    private String XID = "0";

    /**
     * Stores the id in the arguments bundle so it survives fragment recreation.
     */
    public static IntegralItemFragment getFragment(String source_id){
        IntegralItemFragment fragment = new IntegralItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source_id",source_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page is visible, source_id is known and no rows are held; otherwise
        // an existing adapter is just refreshed with results.
        if(!TextUtils.isEmpty(source_id) && isVisibleToUser && (results == null || results.size() < 1)){
            empImg.setVisibility(View.GONE);
            getDate();
        } else if(adapter != null){
            adapter.setList(results);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_item,null);
        ButterKnife.bind(this,view);

        // getArguments() holds source_id only when the fragment was created through getFragment.
        source_id = getArguments().getString("source_id");
        Log.i("IntegralItemFragment","onCreateView source_id "+source_id);
        // Ids 1 to 7 each pick an icon and two labels; any other value leaves the layout defaults.
        if(!TextUtils.isEmpty(source_id)){
            if(source_id.equals("1")){
                iconImg.setImageResource(R.drawable.home_xjjf);
                nameText.setText(R.string.cashPointsBalance);
                recordText.setText(R.string.cashPointRecord);
            }else if(source_id.equals("2")){
                iconImg.setImageResource(R.drawable.home_thjf);
                nameText.setText(R.string.carbonCreditBalance);
                recordText.setText(R.string.carbonCreditRecord);
            }else if(source_id.equals("3")){
                iconImg.setImageResource(R.drawable.home_xjzc);
                nameText.setText(R.string.cashAssetBalance);
                recordText.setText(R.string.cashAssetRecord);
            }else if(source_id.equals("4")){
                iconImg.setImageResource(R.drawable.home_zcjc);
                nameText.setText(R.string.registeredAssetsBalance);
                recordText.setText(R.string.registeredAssetsRecord);
            }else if(source_id.equals("5")){
                iconImg.setImageResource(R.drawable.home_sczc);
                nameText.setText(R.string.mallAssetBalance);
                recordText.setText(R.string.mallAssetRecord);
            }else if(source_id.equals("6")){
                iconImg.setImageResource(R.drawable.home_thzc);
                nameText.setText(R.string.carbonAssetsBalance);
                recordText.setText(R.string.carbonAssetsRecord);
            }else if(source_id.equals("7")){
                iconImg.setImageResource(R.drawable.home_thzc);
                nameText.setText(R.string.carbonCurrencyBalance);
                recordText.setText(R.string.carbonCurrencyRecord);
            }

        }

        adapter = new IntegralAdapter(getActivity(),results,source_id);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes results directly, so the list must show results in order; the
                // popup is anchored to iconImg and kept in MainActivity's static field.
                MainActivity.fragmentMainPopShow = new IntegralDetailPop(getActivity(),results.get(position),source_id).show(iconImg);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more runs once per stop, not on every scroll event, and only if the last
                // onScroll saw the end.
                if (scrollState == SCROLL_STATE_IDLE ) {
                    if(toLoadMore){
                        loadMoreData();
                    }
                    Log.i("onScroll  ", " "+lastVisibleItem+" "+totalItemCount);

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //滚动到列表底部时标记需要加载更多
                lastVisibleItem = visibleItemCount;
                IntegralItemFragment.this.totalItemCount = totalItemCount;
                // True when the last row is visible: first 8, visible 5, total 13 gives 13 >= 13.
                // An empty list (0, 0, 0) also counts, so stopping then calls loadMoreData with
                // XID reset to "0".
                if(firstVisibleItem + visibleItemCount >= totalItemCount){
                    toLoadMore = true;
                } else {
                    toLoadMore = false;
                }

                Log.i("onScroll  ", firstVisibleItem+" "+visibleItemCount+" "+totalItemCount);

            }
        });
        // The balance request is separate from the record list; it fills balanceText from the
        // first data entry.
        CommontHttpRequest.getMemberBalance(getActivity(),new LoadCallBack<BaseBackBean<MemberBalanceBean>>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberBalanceBean> result) {
                Log.e("lgz", "onSuccess = " + result );
                if(result != null && result.getData() != null && result.getData().size() > 0){
                    if(!TextUtils.isEmpty(source_id)){
                        // Each id reads its own field: 1 coina, 2 coinb, 3 coind, 4 coinc, 5
                        // coine, 6 coinf, 7 coing.
                        if(source_id.equals("1")){
                            balanceText.setText(result.getData().get(0).getCoina());
                        }else if(source_id.equals("2")){
                            balanceText.setText(result.getData().get(0).getCoinb());
                        }else if(source_id.equals("3")){
                            balanceText.setText(result.getData().get(0).getCoind());
                        }else if(source_id.equals("4")){
                            balanceText.setText(result.getData().get(0).getCoinc());
                        }else if(source_id.equals("5")){
                            balanceText.setText(result.getData().get(0).getCoine());
                        }else if(source_id.equals("6")){
                            balanceText.setText(result.getData().get(0).getCoinf());
                        }else if(source_id.equals("7")){
                            balanceText.setText(result.getData().get(0).getCoing());
                        }

                    }

                }
            }

            @Override
            protected void onEror(Call call, int responseCode, Exception e, String returnMsg) {
                // Base class handling runs first; this only adds a log line.
                super.onEror(call, responseCode, e, returnMsg);
                Log.e("lgz", "Exception = " + e.toString() );
            }
        });
        // The empty image is hidden before each request and shown again only when the first page
        // comes back empty.
        empImg.setVisibility(View.GONE);
        // Runs on every view creation; results and XID are fields, so a recreated view keeps its
        // rows and requests with the current cursor.
        getDate();
        return view;
    }

    private void getDate() {
        // typeID is chosen from source_id; an id outside 1 to 7 sends only XID.
        HashMap<String,String> param = new HashMap<>();
        if (source_id.equals("1")){
            param.put("typeID", "I31");
        }else if (source_id.equals("2")){
            param.put("typeID", "I32");
        }else if (source_id.equals("3")){
            param.put("typeID", "I34");
        }else if (source_id.equals("4")){
            param.put("typeID", "I33");
        }else if (source_id.equals("5")){
            param.put("typeID", "I35");
        }else if (source_id.equals("6")){
            param.put("typeID", "I36");
        }else if (source_id.equals("7")){
            param.put("typeID", "I37");
        }
        param.put("XID", XID);


        // Posts through the shared OkHttpManager as a logged-in request, with typeID and XID as
        // parameters.
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.points-service.example/", new LoadCallBack<BaseBackBean<IntegralResult>>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<IntegralResult> result) {

                Log.e("lgz", "onSuccess = " + result );
                if(result != null && result.getData() != null && result.getData().size() > 0){
                    if(results != null && results.size() > 0){
                        // Rows are expected in descending id order.
                        int lastId = results.get(results.size() - 1).getId();
                        // A page is appended only if its first id is below the last held id: with
                        // last 120, a page starting 119 is added, while a page starting 120 (the
                        // same page again) is dropped.
                        if(result.getData().get(0).getId() < lastId){
                            results.addAll(result.getData());
                            adapter.setList(results);
                        }
                    } else {
                        results.addAll(result.getData());
                        adapter.setList(results);
                    }

                } else {
                    // Empty response: on the first page show the empty image; on later pages toast
                    // only while attached, since getString needs a context.
                    if("0".equals(XID)){
                        empImg.setVisibility(View.VISIBLE);
                    } else if (isAdded()) {
                        ToastUtils.showToast(getActivity(), getString(R.string.notMore));
                    }
                }
            }

            @Override
            protected void onEror(Call call, int responseCode, Exception e, String returnMsg) {
                super.onEror(call, responseCode, e, returnMsg);
                Log.e("lgz", "Exception = " + e.toString() );
            }
        },
                param);
    }

    /**
     * Sets the cursor to the last held id, or "0" when nothing is held, then requests the next
     * page.
     */
    private void loadMoreData(){
        if(results != null && results.size() > 0){
            XID = "" + results.get(results.size()-1).getId();
        } else {
            XID = "0";
        }
        empImg.setVisibility(View.GONE);
        getDate();
    }

}
