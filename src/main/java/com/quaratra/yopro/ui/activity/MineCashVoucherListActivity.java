/*
 * Screen that lists the user's cash vouchers in two tabs backed by MineTicketFrag pages. The
 * caller chooses the side through the intent: a title text and an int page, where 0 gives the two
 * income tabs and any other value gives the two expense tabs, and the same page is passed to every
 * fragment. doAsyncSustemInfo asks the server for a rule text with an AES-encrypted payload and an
 * RSA-encrypted AES key, parses the reply with Gson and hands the entries to showDialog, which
 * reuses one WithdrawDocDialog across calls.
 */
package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.quaratra.yopro.ui.fragment.MineTicketFrag;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineCashVoucherListActivity extends BaseActivity {
    private static String TAG = "MineCashVoucherListActivity";

    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.title_tv_next)
    TextView tvNext;

    private MineTicketFrag instant;

    /**
     * Parallel to ticketExpense: index i of either array titles the fragment built with index i,
     * and the loop in initData takes its count from ticketIncome.length for both.
     */
    String[] ticketIncome = {"好友赠送", "下单返券"};
    String[] ticketExpense = {"已用现金券", "已赠现金券"};
    //可切换的title
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private int page;

    WithdrawDocDialog withdrawDocDialog;

    @Override
    protected void initView() {

        setTitleText(getIntent().getStringExtra("title"));
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        tvNext.setTextColor(getResources().getColor(R.color.C66_66_66));
        setTablayoutColor(getResources().getColor(R.color.white));
        // A missing extra defaults to 0, the income side; initData builds the tabs from page, so
        // page has to be read here first.
        page = getIntent().getIntExtra("page", 0);
        Log.i(TAG, "initView: " + page);

    }

    @Override
    protected void initData() {
        for (int i = 0; i < ticketIncome.length; i++) {
            // Example: page 1 gives fragments instant(0,1) and instant(1,1), titled 已用现金券 and
            // 已赠现金券.
            mFragment.add(MineTicketFrag.instant(i,page));
            if (page==0){
                mTitle.add(ticketIncome[i]);
            }else {
                mTitle.add(ticketExpense[i]);
            }

        }
        // mTitle and mFragment are filled in the same loop, so title i labels fragment i in the
        // adapter.
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayoutUtils.setTabWidth(tabLayout, 100);
    }


    /**
     * 获取系统配置信息
     */
    private void doAsyncSustemInfo() {

        Map map = new HashMap<>();
        // Only one config entry is requested, by its systemKey; URLBuilder.format serialises the
        // map, and that same string is logged and then encrypted.
        map.put("systemKey", "COUPON_EXPLANIN");
        LogUtils.i("获取现金券使用规则 传输的值" + URLBuilder.format(map));
        try {
            // The request carries two form fields: data is the serialised map encrypted with
            // HttpUtils.AES_KEY, and key is that AES key encrypted with the RSA public key so the
            // server can recover it; tag(this) groups the request under this activity.
            OkHttpUtils.post().url("https://www.shop.example/app/genericClass/getSustemInfo").tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map))).addParams(
                    "key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY)).build().execute(
                    new Utils.MyResultCallback<
                            BaseListEntity<SystemConfigBean>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {

                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            Gson gson = new Gson();
                            // The TypeToken keeps the full generic type
                            // BaseListEntity<SystemConfigBean>, which erasure would lose with a
                            // plain class literal, so the data list holds SystemConfigBean
                            // objects.
                            BaseListEntity<SystemConfigBean> spuDetailEntity = gson.fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                            }.getType());
                            return spuDetailEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<SystemConfigBean> entity) {
                            // The code is compared as a string, so a null entity or any code other
                            // than "200" shows the network-failure toast instead of the dialog.
                            if (entity != null && "200".equals(entity.getCode())) {
                                showDialog(entity.getData());
                            } else {
                                ToastUtils.showToast(MineCashVoucherListActivity.this, "网络故障,请稍后再试 ");
                            }
                        }
                    });
        } catch (Exception e) {
            // Encryption can throw before any request is sent; that failure is only printed, so
            // the user sees neither a dialog nor a toast.
            e.printStackTrace();
        }
    }

    private void showDialog(List<SystemConfigBean> data) {
        // One dialog is created lazily and reused; if it is already open, its texts are just
        // overwritten.
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(MineCashVoucherListActivity.this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        // Only the first entry is used, so the list must not be empty or get(0) throws. The server
        // text carries the two characters backslash and n, which are turned into real line breaks,
        // so rule1\nrule2 shows as two lines.
        withdrawDocDialog.getDesc().setText(data.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data.get(0).getSystemMsg());
        // Set on every call, replacing the previous listener; it only closes the dialog.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_cash_voucher;
    }

    @OnClick({R.id.title_tv_next})
    public void onViewClicked() {
    }

}
