/*
 * Shows the user's subsidies in a two-tab pager for cash and cash coupons, with each tab a
 * MySubListFrag built for its index. It also offers a rules dialog from the title bar's right-hand
 * button. getContentView, initView and initData override BaseActivity hooks and use the views that
 * the matching binding class fills in. Tapping the button posts an encrypted request for the
 * SUBSIDY system setting: a code of 200 shows the first returned entry in a reused
 * WithdrawDocDialog, and any other code toasts the server message. The starting tab comes from the
 * intent's page extra, both at creation and when a new intent reaches the running activity.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.SystemConfigBean;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.MySubListFrag;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class MySubsidyListActivity extends BaseActivity {

    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title_view)
    View vLine;

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    /**
     * mTitle and mFragment are filled in step by initData, so entry i of mTitle labels entry i of
     * mFragment.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private boolean isAliPay = false;
    /**
     * Created on the first successful rules response and reused after that; onDestroy dismisses it
     * and sets it to null.
     */
    WithdrawDocDialog withdrawDocDialog;


    @Override
    protected void initView() {
        // The title reads "My subsidy", and the right-hand button reads "Subsidy rules"; that
        // button is the title_rl_next view handled in onViewClicked.
        setTitleText("我的补贴");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        setNextText("补贴规则");
        setNextTextColor(getResources().getColor(R.color.C66_66_66));
    }

    @OnClick({
            R.id.title_rl_next
    })
    public void onViewClicked(View view) {
        // Only the title's next button is bound here, so any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {

            case R.id.title_rl_next:
                doAsyncSystemInfo();
                break;
        }
    }

    //补贴规则
    private void doAsyncSystemInfo() {
        // The single parameter systemKey=SUBSIDY selects which system setting the server returns.
        Map<String, String> params = new HashMap<>();
        params.put("systemKey", "SUBSIDY");
        LogUtils.i("提现说明 传输的值" + URLBuilder.format(params));
        // The form carries two fields: data holds the formatted params encrypted with HttpUtils'
        // AES key, and key holds that AES key encrypted with the RSA public key. If encrypting or
        // building the request throws, the exception is printed and no request is sent.
        try {
            OkHttpUtils.post()
                    .url("https://www.shop-api.example/app/genericClass/getSustemInfo")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                //取消了
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read in full as a string and trimmed before Gson parses
                            // it. The TypeToken keeps the generic type
                            // BaseListEntity<SystemConfigBean>, which a plain class literal would
                            // lose to erasure.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListEntity<SystemConfigBean>>() {
                            }.getType();
                            return gson.fromJson(json, type);
                        }

                        @Override
                        public void onResponse(BaseListEntity<SystemConfigBean> response) {
                            // Success is the code matched as the string "200". A null response
                            // shows nothing, and any other code toasts the server's msg.
                            if (null != response && "200".equals(response.getCode())) {
                                showDialog(response.getData());
                            } else if (null != response) {
                                ToastUtils.showToast(MySubsidyListActivity.this, response.getMsg());
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示补贴规则
    private void showDialog(List<SystemConfigBean> data) {
        // The same dialog is reused for later taps, and show is skipped if it is already visible,
        // so repeated taps refresh its text instead of stacking dialogs.
        if (null == withdrawDocDialog) {
            withdrawDocDialog = new WithdrawDocDialog(MySubsidyListActivity.this);
        }

        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }

        // Only the first setting is used: its systemValue becomes the body, with each literal
        // backslash-n pair turned into a real line break (so "a\nb" as sent shows as two lines),
        // and its systemMsg becomes the title.
        withdrawDocDialog.getDesc().setText(data.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data.get(0).getSystemMsg());
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_convert_order;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an intent reaches this already running activity; page picks the tab and
        // defaults to 0, the cash tab.
        int page = intent.getIntExtra("page", 0);
        mViewpager.setCurrentItem(page);
    }

    @Override
    protected void initData() {
        // Tab order fixes the index passed to MySubListFrag.instant: 0 for cash and 1 for cash
        // coupons.
        mTitle.add("现金");
        mTitle.add("现金券");
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(MySubListFrag.instant(i));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayoutUtils.setTabWidth(tabLayout, 100);
        // Uses the same page extra as onNewIntent, so callers choose the opening tab; a value of 1
        // opens cash coupons.
        int page = getIntent().getIntExtra("page", 0);
        mViewpager.setCurrentItem(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from staying attached to a destroyed activity;
        // setting it to null drops the reference.
        dismissDialog();
    }

    private void dismissDialog() {
        if (null!=withdrawDocDialog){
            withdrawDocDialog.dismiss();
            withdrawDocDialog=null;
        }
    }
}
