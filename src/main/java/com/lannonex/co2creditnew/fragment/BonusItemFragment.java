/*
 * Shows one list of bonus records whose request type depends on a source_id argument given through
 * getFragment. onCreateView reads that argument, binds the list, attaches an adapter and then
 * starts a logged-in POST through OkHttpManager. The success callback gives the returned data to
 * the adapter, and tapping a row opens a BonusDetailPop.
 */
package com.lannonex.co2creditnew.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.adapter.BonusAdapter;
import com.lannonex.co2creditnew.bean.BonusBean;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.popwindow.BonusDetailPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BonusItemFragment extends Fragment {

    @BindView(R.id.listView)
    ListView listView;
    private List<BonusBean> results = new ArrayList<>();
    private BonusAdapter adapter;
    private String source_id;

    /**
     * Storing source_id in the arguments bundle lets it survive recreation by the system.
     * onCreateView requires arguments set this way.
     */
    public static BonusItemFragment getFragment(String source_id) {
        BonusItemFragment bonusItemFragment = new BonusItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source_id", source_id);
        bonusItemFragment.setArguments(bundle);
        return bonusItemFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here so it is set before getDate runs at the end of this method.
        source_id = getArguments().getString("source_id");
        View view = inflater.inflate(R.layout.fragment_bonus_item, null);


        ButterKnife.bind(this, view);
        // The adapter starts with the empty results list, so rows appear only after the request
        // callback calls setList.
        adapter = new BonusAdapter(getActivity(), results, 0);
        listView.setAdapter(adapter);
        adapter.setList(results);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked bean is taken from results by row position. The trailing 0 matches
                // the one given to BonusAdapter.
                BonusDetailPop detailPop = new BonusDetailPop(getActivity(), results.get(position), 0);
                detailPop.show(listView);
            }
        });
        getDate();
        return view;
    }

    /**
     * Only source_id "1", "2" or "3" adds a typeID entry, and any other value sends an empty map.
     * The request is asynchronous, so the adapter is updated later in the callback.
     */
    private void getDate() {
        HashMap<String, String> map = new HashMap<>();
        if (source_id.equals("1"))
            map.put("typeID", "I22");
        else if (source_id.equals("2"))
            map.put("typeID", "I23");
        else if (source_id.equals("3"))
            map.put("typeID", "I24");

        OkHttpManager.getInstance().postRequestAfterLogin("https://api.greenledger.example/",
                new LoadCallBack<BaseBackBean<BonusBean>>(getActivity()) {
                    @Override
                    protected void onSuccess(Call call, Response response, BaseBackBean<BonusBean> bonusListBaseBackBean) {
                        Log.e("lgz", "onSuccess = " + bonusListBaseBackBean);
                        // A null body goes to the base LoadCallBack.onSuccess for its default
                        // handling, and the list is left unchanged.
                        if (bonusListBaseBackBean != null) {
                            adapter.setList(bonusListBaseBackBean.getData());
                        } else {
                            super.onSuccess(call, response, bonusListBaseBackBean);
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e, String result) {
                        super.onEror(call, statusCode, e, result);
                        Log.e("lgz", "Exception = " + e.toString());
                    }

                }, map);
    }

}
