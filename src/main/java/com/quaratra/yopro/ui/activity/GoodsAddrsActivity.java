/*
 * Lists the user's addresses from one encrypted POST and, in choose mode, turns a tap into a
 * second POST that marks the address as default before handing it back. The list is reloaded on
 * every onResume and on pull-to-refresh, and the same mList instance is cleared and refilled each
 * time and given to the adapter. Taps reach this class through the adapter's listener with
 * positions counted from the top of the XRecyclerView, header included, so they are shifted by one
 * before indexing mList. Outside choose mode a tap on a row does nothing here.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.UserAddressBean;
import com.quaratra.yopro.ui.adapter.GoodsAddrAdapter;
import com.quaratra.yopro.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收货地址：the user's shipping addresses (/app/user/getUserAddress), each with default, edit and
 * delete (GoodsAddrAdapter), and a button to add one (EditAddAddressActivity, type "0").
 * Opened from "我的" to manage them, or from the order form with state "choose": a tap on an
 * address then makes it the default (/app/user/editUserAddress), which is the address the order
 * form shows when it reloads, and returns it with result code 6537.
 */
public class GoodsAddrsActivity extends BaseActivity {
    /** The result code the order form's address requests use. */
    public static final int RESULT_ADDRESS = 6537;
    /**
     * One AES key per class load for all requests of this screen; it goes to the server
     * RSA-encrypted as the "key" parameter.
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    private XRecyclerView mRecyclerView;
    private TextView tvEmpty;
    /**
     * Holds the last successful load; a failed or rejected load leaves it unchanged.
     */
    private final List<UserAddressBean> mList = new ArrayList<>();
    private GoodsAddrAdapter mAdapter;
    /** "choose" when the order form asks for an address. */
    private String state;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_addrs;
    }

    @Override
    protected void initView() {
        state = getIntent().getStringExtra("state");
        setTitleText(isChoosing() ? "选择收货地址" : "收货地址");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mRecyclerView = findViewById(R.id.goods_addrs_list);
        tvEmpty = findViewById(R.id.goods_addrs_empty);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new GoodsAddrAdapter(this, mList, mUtils.getUid(), mRecyclerView);
        // Set before the adapter goes to the list, since each row takes the listener when it is
        // made. The position is the row's place in the list, behind its refresh header.
        mAdapter.setOnItemClickListener(new GoodsAddrAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 1 is the first address, index 0; position 0 is the header, and the
                // range check also drops any position past the end of the list.
                int index = position - 1;
                if (isChoosing() && index >= 0 && index < mList.size()) {
                    chooseAddress(mList.get(index));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole list.
                loadAddresses();
            }

            @Override
            public void onLoadMore() {
                // Loading more is turned off above; this only ends the footer state if it is ever
                // triggered.
                mRecyclerView.loadMoreComplete();
            }
        });
        findViewById(R.id.goods_addrs_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsAddrsActivity.this, EditAddAddressActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("state", "add");
                // RESULT_ADDRESS doubles as the request code; this class does not override
                // onActivityResult, and the new address appears through the reload in onResume.
                startActivityForResult(intent, RESULT_ADDRESS);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Comes back from adding or editing an address, so the list is read again each time.
        loadAddresses();
    }

    private boolean isChoosing() {
        return "choose".equals(state);
    }

    private void loadAddresses() {
        Map<String, String> map = new HashMap<>();
        // Only the user id is sent; the reply holds the whole list.
        map.put("userId", mUtils.getUid());
        try {
            OkHttpUtils.post()
                    .url("https://api.shop.example" + URLBuilder.GETUSERADDRESS)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<UserAddressBean>>() {
                        @Override
                        public BaseListEntity<UserAddressBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("getUserAddress json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<UserAddressBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<UserAddressBean> response) {
                            // The refresh indicator is stopped on every reply, success or not.
                            mRecyclerView.refreshComplete();
                            // Code NormalEntity.OK with no data gives an empty list and shows the
                            // empty text; a rejected reply keeps the old list and toasts the
                            // server's msg; a null reply only ends the refresh.
                            if (response != null && NormalEntity.OK.equals(response.getCode())) {
                                mList.clear();
                                if (response.getData() != null) {
                                    mList.addAll(response.getData());
                                }
                                mAdapter.setList(mList);
                                tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                            } else if (response != null) {
                                ToastUtils.showToast(GoodsAddrsActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            // A call that was cancelled rather than failed raises no toast.
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(GoodsAddrsActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the address the default one, which the order form shows, then returns it to the form.
     */
    private void chooseAddress(final UserAddressBean address) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        // Every field of the address is sent back as it was, with defaultType "1", so the edit
        // only changes which address is the default.
        map.put("userAddressId", address.getUser_address_id());
        map.put("userName", address.getUser_name());
        map.put("userPhone", address.getUser_phone());
        map.put("addressIds", address.getAddress_ids());
        map.put("addressArea", address.getAddress_area());
        map.put("addressDetail", address.getAddress_detail());
        map.put("defaultType", "1");
        try {
            OkHttpUtils.post()
                    .url("https://api.shop.example" + URLBuilder.EDITUSERADDRESS)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // Only after the server accepts is the local copy marked default and
                            // returned; on rejection the screen stays open with the server's
                            // message.
                            if (response != null && NormalEntity.OK.equals(response.getCode())) {
                                address.setDefault_type("1");
                                Intent data = new Intent();
                                // The address goes back under the key "UserAddress" with
                                // RESULT_ADDRESS as the result code, which is how the caller must
                                // read it.
                                data.putExtra("UserAddress", address);
                                setResult(RESULT_ADDRESS, data);
                                // setResult comes first so the caller receives the data when this
                                // screen closes.
                                finish();
                            } else if (response != null) {
                                ToastUtils.showToast(GoodsAddrsActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(GoodsAddrsActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
