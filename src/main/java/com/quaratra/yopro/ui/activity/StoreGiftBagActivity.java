/*
 * Shows the signed-in user's store gift bags. load() posts the user id to GIFT_BAG, adding the
 * last latitude and longitude when they are known, encrypted with AES_KEY; the RSA-encrypted key
 * goes along as "key". The reply replaces datas with the stores that hold at least one gift, hands
 * them to the adapter, and shows tvEmpty when none remain. initData runs the first load and every
 * pull-down runs it again. Both paths share datas, which the click handler also reads to find the
 * tapped store's shopId.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.GiftBagBean;
import com.quaratra.yopro.ui.adapter.GiftBagAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 门店礼包, opened from the mine page (signed in): the user's gifts from stores, store by store
 * (GiftBagAdapter: the store with its distance, its gifts under it). Pull down to reload; a tap on
 * a store opens the store's page.
 */
public class StoreGiftBagActivity extends BaseActivity {
    private static final String TAG = "StoreGiftBagActivity";
    /**
     * Made once when the class is loaded, so every load of every instance encrypts with this same
     * key and sends its RSA-encrypted copy as "key".
     */
    private static final String AES_KEY = HttpUtils.newAesKey();
    /** The user's gift bag: BaseListEntity of GiftBagBean. */
    static final String GIFT_BAG = "/app/user/getMyGiftBag";

    XRecyclerView mRecyclerView;
    TextView tvEmpty;

    private final List<GiftBagBean> datas = new ArrayList<>();
    private GiftBagAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_store_gift_bag;
    }

    @Override
    protected void initView() {
        setTitleText("门店礼包");
        mRecyclerView = findViewById(R.id.gift_bag_recycler_view);
        tvEmpty = findViewById(R.id.gift_bag_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is used. The endpoint is read as one whole list, so onLoadMore
        // below does nothing.
        mRecyclerView.setLoadingMoreEnabled(false);
        adapter = new GiftBagAdapter(this, datas);
        adapter.setOnItemClickListener(new GiftBagAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Position 0 is the list's refresh header, so the stores start at 1.
                int index = position - 1;
                if (index >= 0 && index < datas.size()) {
                    IntentUtils.IntentToStoreDetail(StoreGiftBagActivity.this, String.valueOf(datas.get(index).shopId));
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                load();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void initData() {
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        // Coordinates are optional: a null or empty value leaves the parameter out rather than
        // sending a blank, so the server gets userId alone when the app has no location.
        if (mUtils.getLatitude() != null && !mUtils.getLatitude().isEmpty()) {
            params.put("shopLatitude", mUtils.getLatitude());
        }
        if (mUtils.getLongitude() != null && !mUtils.getLongitude().isEmpty()) {
            params.put("shopLongitude", mUtils.getLongitude());
        }
        try {
            OkHttpUtils.post()
                    .url(URLBuilder.getUrl(GIFT_BAG))
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new HttpListBeanCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String response) {
                            // Called before the status check, so the refresh header stops spinning
                            // on a failed reply as well as on a good one.
                            mRecyclerView.refreshComplete();
                            if (code != 200) {
                                ToastUtils.showToast(StoreGiftBagActivity.this, msg);
                                return;
                            }
                            BaseListEntity<GiftBagBean> entity = new Gson().fromJson(response, new TypeToken<BaseListEntity<GiftBagBean>>() {
                            }.getType());
                            // Cleared before refilling, so each reload replaces the list rather
                            // than appending to it. A null data field leaves the list empty, and
                            // the empty view then shows.
                            datas.clear();
                            if (entity.getData() != null) {
                                for (GiftBagBean bag : entity.getData()) {
                                    // A store row lists its gifts; one without any is not shown.
                                    if (bag.list != null && !bag.list.isEmpty()) {
                                        datas.add(bag);
                                    }
                                }
                            }
                            // datas is also the list the adapter was built with and the list the
                            // click handler indexes, so both stay in step with what is shown.
                            adapter.setData(datas);
                            tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            // Stops the refresh spinner on a network failure too. The list keeps
                            // whatever the last good load put there.
                            mRecyclerView.refreshComplete();
                            ToastUtils.showToast(StoreGiftBagActivity.this, "网络故障,请稍后再试");
                        }
                    });
        } catch (Exception e) {
            // A failure while encrypting or building the request is only logged: no request goes
            // out and no toast is shown.
            Log.i(TAG, "load: " + e);
        }
    }
}
