/*
 * Builds the account screen from fragment_mine: it shows the saved member code, requests
 * verification rights and profile data, and routes taps on seven rows to their activities. The
 * verification reply hides the verify row and its divider, then posts an Integer on the default
 * EventBus, which onGetMessage handles the same way. The profile reply is stored in profileBean
 * and handed to a Handler, whose message shows the welcome name and saves it. EventBus
 * registration in onCreateView is paired with unregistration in onDestroyView, so each view
 * lifetime registers once.
 */
package com.lannonex.co2creditnew.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.MemberProfileBean;
import com.lannonex.co2creditnew.bean.MemberRights;
import com.lannonex.co2creditnew.http.CommontHttpRequest;
import com.lannonex.co2creditnew.http.LoadCallBack;
import com.lannonex.co2creditnew.http.NoLoadCallBack;
import com.lannonex.co2creditnew.http.OkHttpManager;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.ui.BankDetailActivity;
import com.lannonex.co2creditnew.ui.BankListActivity;
import com.lannonex.co2creditnew.ui.LoginPswActivity;
import com.lannonex.co2creditnew.ui.PersonalInfoActivity;
import com.lannonex.co2creditnew.ui.SettingActivity;
import com.lannonex.co2creditnew.ui.VerifiedActivity;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.views.MarqueeTextView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends Fragment {
    @BindView(R.id.changeBtn)
    TextView changeBtn;
    @BindView(R.id.renzhengText)
    TextView renzhengText;
    @BindView(R.id.renzhengLine)
    View renzhengLine;
    @BindView(R.id.loginPswText)
    TextView loginPswText;
    @BindView(R.id.erPswText)
    TextView erPswText;
    @BindView(R.id.bankInfoText)
    TextView bankInfoText;
    @BindView(R.id.addBankText)
    TextView addBankText;
    @BindView(R.id.setingText)
    TextView setingText;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.noText)
    TextView noText;
    /**
     * Root of the inflated layout, kept so that showTopToast can search it for the marquee view.
     */
    View mainView;
    //实名信息
    MemberProfileBean profileBean;

    public static MineFragment getFragment() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, mainView);
        // EventBus throws if the same subscriber registers twice, so this must stay paired with
        // the unregister in onDestroyView. Each new view then registers once and each destroyed
        // view unregisters once.
        EventBus.getDefault().register(this);

        // The member code comes from the saved account preference and fills the memberCodeS format
        // string.
        noText.setText(getString(R.string.memberCodeS, SharedDataUtil.getSharedStringData(getActivity(), Const.Preferences.SHARED_PREFERENCES_KEY_ACCOUNT)));
        CommontHttpRequest.getMemberVerifiedInfo(getActivity(), new NoLoadCallBack<BaseBackBean<MemberRights>>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberRights> bean) {
                Log.e("lgz", "onSuccess = " + bean);
                // A null reply, null list or empty list leaves the verification row visible, and
                // only the first list entry is read.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    MemberRights memberRights = bean.getData().get(0);
                    // 2-已实名
                    int account = memberRights.getAccount();
                    // Only 2 hides the verification link and its divider. The EVENTBUS_VERIFIED_GONE
                    // event then reaches every subscriber on the default bus, this fragment
                    // included, through onGetMessage.
                    if (account == 2) {
                        renzhengText.setVisibility(View.GONE);
                        renzhengLine.setVisibility(View.GONE);
                        //发送消息
                        EventBus.getDefault().post(Const.EVENTBUS_VERIFIED_GONE);
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e, String result) {
                super.onEror(call, statusCode, e, result);
                Log.e("lgz", "Exception = " + e.toString());
            }
        });

        getInfo();
        return mainView;
    }

    /**
     * One handler serves seven rows. Both password rows open LoginPswActivity, passing 0 for
     * loginPswText and 1 for erPswText, and addBankText opens BankDetailActivity with 0.
     */
    @OnClick({R.id.changeBtn, R.id.renzhengText, R.id.loginPswText, R.id.erPswText, R.id.bankInfoText,
            R.id.addBankText, R.id.setingText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changeBtn:
                PersonalInfoActivity.start(getActivity());
                break;
            case R.id.renzhengText:
                VerifiedActivity.start(getActivity());
                break;
            case R.id.loginPswText:
                LoginPswActivity.start(getActivity(), 0);
                break;
            case R.id.erPswText:
                LoginPswActivity.start(getActivity(), 1);
                break;
            case R.id.bankInfoText:
                BankListActivity.start(getActivity());
                break;
            case R.id.addBankText:
                BankDetailActivity.start(getActivity(), 0);
                break;
            case R.id.setingText:
                SettingActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView. Without it the bus would keep delivering to this
        // fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every Integer posted on the default bus while registered, but only
     * EVENTBUS_VERIFIED_GONE acts. Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Integer result) {
        // These are the same two views the verification reply hides directly. When this fragment
        // both hides them and receives its own event, setting GONE again changes nothing.
        if (result == Const.EVENTBUS_VERIFIED_GONE) {
            renzhengText.setVisibility(View.GONE);
            renzhengLine.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a form with typeID and XID and lets LoadCallBack parse a list of profile entries, of
     * which only the first is kept. The result reaches the screen through the Handler rather than
     * being written here.
     */
    private void getInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("typeID", "I14");
        map.put("XID", "0");
        OkHttpManager.getInstance().postRequestAfterLogin("https://api.trade-app.example/", new LoadCallBack<BaseBackBean<MemberProfileBean>>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, BaseBackBean<MemberProfileBean> bean) {
                Log.e("lgz", "onSuccess = " + bean);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    profileBean = bean.getData().get(0);
                    // handleMessage never checks the message number, so any message sent to this
                    // handler would redraw the name from profileBean.
                    handler.sendEmptyMessage(1);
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
     * Created with the no-argument constructor, so it runs messages on the Looper of the thread
     * that constructs the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Nothing is shown or saved once the fragment has left its activity.
            if (profileBean != null && isAdded()) {
                String nameisa = profileBean.getNameisa();
                nameText.setText(getString(R.string.welcomeS, nameisa));

                // The welcome name is also persisted through SharedDataUtil, so it outlives this
                // view.
                SharedDataUtil.saveLoginAccountName(getActivity(), nameisa);
            }
        }
    };

    /**
     * Follows the same rule as the market screen. The static Const.topToastStr wins; otherwise a
     * non-empty saved preference is cached into it and shown, and with both empty the marquee is
     * hidden. It reads mainView, so it must run after onCreateView.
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
