/*
 * Hosts the app's five-tab main screen: a pager of five fragments with a row of text tabs whose
 * colour and icon follow the selected page. onCreate registers the activity, caches the screen
 * size once, and fires two background requests. One request offers an app update when the server's
 * version code is higher than the local one. The other stores a joined banner string in shared
 * preferences. Tab taps and page changes both go through the tabOnClick methods, which repaint the
 * whole tab row. A static popup slot lets fragments register a popup that the back key dismisses
 * before leaving.
 */
package com.lannonex.co2creditnew.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lannonex.co2creditnew.MyApplication;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.adapter.HomePageAdapter;
import com.lannonex.co2creditnew.bean.TopToastBean;
import com.lannonex.co2creditnew.bean.UpdateBean;
import com.lannonex.co2creditnew.fragment.BonusFragment;
import com.lannonex.co2creditnew.fragment.HomeFragment;
import com.lannonex.co2creditnew.fragment.IntegralFragment;
import com.lannonex.co2creditnew.fragment.MarketFragment;
import com.lannonex.co2creditnew.fragment.MineFragment;
import com.lannonex.co2creditnew.http.NoLoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.popwindow.BonusDetailPop;
import com.lannonex.co2creditnew.popwindow.IntegralDetailPop;
import com.lannonex.co2creditnew.updateservice.UpdateUtil;
import com.lannonex.co2creditnew.utils.ActivityManagerUtils;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.LaguageHelper;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.Utils;
import com.lannonex.co2creditnew.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends FragmentActivity {
    @BindView(R.id.ll_main_layout)
    LinearLayout llMainLayout;
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_jiangjin)
    TextView tvJiangjin;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_shic)
    TextView tvShic;
    @BindView(R.id.tv_me)
    TextView tvMe;
    /**
     * Index of the selected page (0 to 4), written only in onPageSelected.
     */
    private int currentPos=0;
    /**
     * Static slot that fragments can fill with a popup they are showing. onKeyDown dismisses it on
     * back and clears it. Because it is static, it outlives this activity instance.
     */
    public static PopupWindow fragmentMainPopShow = null;
    private Context mContext;

    public  static void start(Context context){
        Intent intent=new Intent(context,MainActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void attachBaseContext(Context base) {
        // The base context is replaced with the one LaguageHelper returns before any resource is
        // resolved, so strings and layouts load in that helper's locale.
        super.attachBaseContext(LaguageHelper.setLocal(base));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so the shared activity list does not keep a
        // destroyed instance.
        ActivityManagerUtils.getInstance().finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ActivityManagerUtils.getInstance().addActivity(this);
        mContext=this;
        // The screen size is measured only while either cached value is still 0. After the first
        // measurement, later MainActivity instances reuse the static values.
        if (MyApplication.localwidthPixels==0||MyApplication.localheightPixels==0){
            DisplayMetrics dm = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            MyApplication.localwidthPixels=dm.widthPixels;
            MyApplication.localheightPixels=dm.heightPixels;
        }
        // Both requests start before the pager is built and return asynchronously. Their results
        // do not affect the pages set up below.
        checkUpdate();
        getTopToast();

        // List order fixes the page indexes: 0 home, 1 jiangjin, 2 jifen, 3 shic, 4 me.
        // onPageSelected and onViewClicked both depend on this mapping.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.getFragment());
        fragmentList.add(BonusFragment.getFragment());
        fragmentList.add(IntegralFragment.getFragment());
        fragmentList.add(MarketFragment.getFragment());
        fragmentList.add(MineFragment.getFragment());

        HomePageAdapter homePageAdapter=new HomePageAdapter(getSupportFragmentManager(),fragmentList);
        vpMain.setAdapter(homePageAdapter);
        vpMain.setOffscreenPageLimit(0);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.i("ViewPagerAdapter","--111-onPageSelected   "+i);

                // Runs for swipes and for setCurrentItem calls alike. It repaints the tab row and
                // records the index, and every branch sets the same status-bar mode.
                if (i==0){
                    tabOnClick1();
                    currentPos=0;
                    TintBar.setStatusBarLightMode(MainActivity.this, false);
                }else if (i==1){
                    tabOnClick2();
                    currentPos=1;
                    TintBar.setStatusBarLightMode(MainActivity.this, false);
                }else if (i==2){
                    tabOnClick3();
                    currentPos=2;
                    TintBar.setStatusBarLightMode(MainActivity.this, false);
                }else if (i==3){
                    tabOnClick4();
                    currentPos=3;
                    TintBar.setStatusBarLightMode(MainActivity.this, false);
                }else if (i==4){
                    tabOnClick5();
                    currentPos=4;
                    TintBar.setStatusBarLightMode(MainActivity.this, false);
                }
                // HomeFragment autoplay is on only while page 0 is showing and is switched off for
                // any other page.
                if(i == 0){
                    HomeFragment.setAutoPlay(true);
                } else {
                    HomeFragment.setAutoPlay(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.i("ViewPagerAdapter","---onPageScrollStateChanged   "+i);

            }
        });
    }

    /**
     * Each tabOnClick method sets all five tabs. The selected one gets yellow_default text and its
     * "2" icon, and the other four get textGray and their "1" icons. This one selects home;
     * tabOnClick2 to 5 select jiangjin, jifen, shic and me.
     */
    private void tabOnClick1(){
        tvHome.setTextColor(getResources().getColor(R.color.yellow_default));
        tvHome.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_home2,0,0);

        tvJiangjin.setTextColor(getResources().getColor(R.color.textGray));
        tvJiangjin.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_jiangjin1,0,0);

        tvJifen.setTextColor(getResources().getColor(R.color.textGray));
        tvJifen.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_jifen1,0,0);

        tvShic.setTextColor(getResources().getColor(R.color.textGray));
        tvShic.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_shic1,0,0);

        tvMe.setTextColor(getResources().getColor(R.color.textGray));
        tvMe.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_mine1,0,0);
    }
    private void tabOnClick2(){
        tvHome.setTextColor(getResources().getColor(R.color.textGray));
        tvHome.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_home1,0,0);

        tvJiangjin.setTextColor(getResources().getColor(R.color.yellow_default));
        tvJiangjin.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_jiangjin2,0,0);

        tvJifen.setTextColor(getResources().getColor(R.color.textGray));
        tvJifen.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_jifen1,0,0);

        tvShic.setTextColor(getResources().getColor(R.color.textGray));
        tvShic.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_shic1,0,0);

        tvMe.setTextColor(getResources().getColor(R.color.textGray));
        tvMe.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_mine1,0,0);
    }
    private void tabOnClick3(){
        tvHome.setTextColor(getResources().getColor(R.color.textGray));
        tvHome.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_home1,0,0);

        tvJiangjin.setTextColor(getResources().getColor(R.color.textGray));
        tvJiangjin.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_jiangjin1,0,0);

        tvJifen.setTextColor(getResources().getColor(R.color.yellow_default));
        tvJifen.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_jifen2,0,0);

        tvShic.setTextColor(getResources().getColor(R.color.textGray));
        tvShic.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_shic1,0,0);

        tvMe.setTextColor(getResources().getColor(R.color.textGray));
        tvMe.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_mine1,0,0);
    }
    private void tabOnClick4(){
        tvHome.setTextColor(getResources().getColor(R.color.textGray));
        tvHome.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_home1,0,0);

        tvJiangjin.setTextColor(getResources().getColor(R.color.textGray));
        tvJiangjin.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_jiangjin1,0,0);

        tvJifen.setTextColor(getResources().getColor(R.color.textGray));
        tvJifen.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_jifen1,0,0);

        tvShic.setTextColor(getResources().getColor(R.color.yellow_default));
        tvShic.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_shic2,0,0);

        tvMe.setTextColor(getResources().getColor(R.color.textGray));
        tvMe.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_mine1,0,0);

    }
    private void tabOnClick5(){
        tvHome.setTextColor(getResources().getColor(R.color.textGray));
        tvHome.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_home1,0,0);

        tvJiangjin.setTextColor(getResources().getColor(R.color.textGray));
        tvJiangjin.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_jiangjin1,0,0);

        tvJifen.setTextColor(getResources().getColor(R.color.textGray));
        tvJifen.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_jifen1,0,0);

        tvShic.setTextColor(getResources().getColor(R.color.textGray));
        tvShic.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_shic1,0,0);

        tvMe.setTextColor(getResources().getColor(R.color.yellow_default));
        tvMe.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_mine2,0,0);
    }

    @OnClick({R.id.tv_home, R.id.tv_jiangjin, R.id.tv_jifen, R.id.tv_me, R.id.tv_shic})
    public void onViewClicked(View view) {
        // The tab is repainted at once, then the pager is moved. If the page actually changes,
        // onPageSelected repaints the same way again. Note that tv_me maps to page 4 with
        // tabOnClick5, and tv_shic maps to page 3 with tabOnClick4.
        switch (view.getId()) {
            case R.id.tv_home:
                tabOnClick1();
                vpMain.setCurrentItem(0);

                break;
            case R.id.tv_jiangjin:
                tabOnClick2();
                vpMain.setCurrentItem(1);
                break;
            case R.id.tv_jifen:
                tabOnClick3();
                vpMain.setCurrentItem(2);
                break;
            case R.id.tv_me:
                tabOnClick5();
                vpMain.setCurrentItem(4);
                break;
            case R.id.tv_shic:
                tabOnClick4();
                vpMain.setCurrentItem(3);
                break;
        }
    }

    /**
     * 软件升级
     */
    private void checkUpdate() {
        // Sent with postRequest rather than postRequestAfterLogin, and with only the request type
        // code as a parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I01");

        OkHttpManager.getInstance().postRequest("https://api.app-backend.example/",
                new NoLoadCallBack<String>(MainActivity.this) {

                    @Override
                    protected void onSuccess(Call call, Response response, String responseObj) {
                        Log.e("lgz", "onSuccess = " + responseObj);
                        if (responseObj != null) {
                            Gson gson = new Gson();
                            try {
                                UpdateBean updateBean = gson.fromJson(responseObj, UpdateBean.class);
                                if (updateBean == null || updateBean.getUpgradeBean() == null) {
                                    return;
                                }

                                // The server code is parsed as an int and compared with the local
                                // code from Utils.getAndSaveVerCode. For example, server "12"
                                // against local 10 offers an update, while "10" or "9" does
                                // nothing.
                                String vercode = updateBean.getUpgradeBean().getVerCode();
                                int vN = Utils.getAndSaveVerCode(MainActivity.this);
                                if (Integer.parseInt(vercode) > vN) {
                                    // The update is mandatory only when isMust is exactly the
                                    // string "true"; any other value, including null, makes it
                                    // optional.
                                    UpdateUtil.toUpdate(mContext,
                                            UpdateUtil.crateUIData(MainActivity.this.getResources().getString(R.string.a_new_version_is_detected), "", updateBean.getUpgradeBean().getApkUrl()),
                                            "true".equals(updateBean.getUpgradeBean().getIsMust()));
                                }
                            } catch (Exception e) {
                                return;
                            }
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e, String result) {
                        super.onEror(call, statusCode, e, result);
                        Log.e("lgz", "Exception = " + e.toString());
                    }
                }, params);
    }

    private void getTopToast() {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeID", "I85");
        params.put("XID", "0");
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.app-backend.example/",
            new NoLoadCallBack<BaseBackBean<TopToastBean>>(){

                @Override protected void onSuccess(Call call, Response response,
                    BaseBackBean<TopToastBean> responseObj) {
                    Log.e("lgz", "onSuccess = " + responseObj);
                    // Each title is prefixed with 16 spaces and the results are concatenated.
                    // Titles "A" and "B" give 16 spaces, "A", 16 spaces, "B".
                    if (responseObj != null && responseObj.getData() != null){
                        StringBuffer stringBuffer = new StringBuffer();
                        for (TopToastBean bean : responseObj.getData()){
                            stringBuffer.append("                ");
                            stringBuffer.append(bean.getTitle());
                        }
                        // The string overwrites the stored value each time this activity is
                        // created. An empty list stores an empty string, while a null reply or
                        // null data leaves the old value in place.
                        SharedDataUtil.setSharedStringData(MainActivity.this, Const.Preferences.SHARED_PREFERENCES_KEY_TOPTOAST_LIST, stringBuffer.toString());
                    }
                }

                @Override protected void onEror(Call call, int statusCode, Exception e, String result) {
                    super.onEror(call, statusCode, e, result);
                    Log.e("lgz", "Exception = " + e.toString());
                }
            }, params);
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Back is intercepted only while a registered popup is actually showing. The two detail
        // popups close through their own dismissAnimation, and any other popup is dismissed
        // directly.
        if((keyCode==KeyEvent.KEYCODE_BACK)&&(fragmentMainPopShow != null) && (fragmentMainPopShow.isShowing())){

            if (fragmentMainPopShow instanceof BonusDetailPop) {
                ((BonusDetailPop) fragmentMainPopShow).dismissAnimation();
            } else if (fragmentMainPopShow instanceof IntegralDetailPop) {
                ((IntegralDetailPop) fragmentMainPopShow).dismissAnimation();
            } else {
                fragmentMainPopShow.dismiss();
            }
            fragmentMainPopShow = null;
            // The slot is cleared and false is returned without calling super, so this back press
            // closes only the popup and the activity stays open.
            return false;
        }else {
            return super.onKeyDown(keyCode,event);
        }
    }
}
