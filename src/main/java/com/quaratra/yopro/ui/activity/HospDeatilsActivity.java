/*
 * Shows one hospital's header, its doctors and its goods from three separate encrypted POSTs.
 * initView wires a vertical doctors list and a two-column goods grid to adapters over the shared
 * doctors and goods lists. initData sends the three requests through the static post helper, each
 * with a callback that fills only its own views, so the answers may arrive in any order. onRestart
 * calls initData again, which replaces the header text and both lists.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.HomeListBean;
import com.quaratra.yopro.entity.HospSearchListBean;
import com.quaratra.yopro.ui.adapter.hospDetailsAdapter.CommendListAdapter;
import com.quaratra.yopro.ui.adapter.hospDetailsAdapter.HospDoctorListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 医院详情 ("hospitalId"): the hospital (picture, name, address, score, bookings), its doctors and
 * its goods (projects). A doctor opens the doctor's page, a goods the booking screen. Read again
 * when the screen comes back, so a booking made meanwhile shows in the counts.
 */
public class HospDeatilsActivity extends BaseActivity {
    private static final String TAG = "HospDeatilsActivity";

    private String hospitalId;
    private ImageView ivDoorway;
    private TextView tvName;
    private TextView tvAddress;
    private TextView tvInfo;
    private final List<HomeListBean> doctors = new ArrayList<>();
    private final List<HospSearchListBean> goods = new ArrayList<>();
    private HospDoctorListAdapter doctorAdapter;
    private CommendListAdapter goodsAdapter;

    /** What a booking screen does with the data of a "200" answer. */
    interface OnData {
        void onData(String json);
    }

    /**
     * Posts params (AES, key by RSA) to path on the backend; a "200" answer goes to onData, any
     * other answer's msg and a failed request to a toast.
     */
    static void post(final BaseActivity screen, String path, Map<String, String> params, final OnData onData) {
        try {
            // A fresh AES key is made for each request. The params go AES-encrypted as "data", and
            // the key itself goes RSA-encrypted as "key".
            String aesKey = HttpUtils.newAesKey();
            OkHttpUtils.post()
                    .url(URLBuilder.getUrl(path))
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(screen)
                    .build()
                    .execute(new HttpListBeanCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String response) {
                            // Only code 200 reaches the callback. Every other code just shows the
                            // server's msg, so onData never sees a failed answer.
                            if (code == 200) {
                                onData.onData(response);
                            } else {
                                ToastUtils.showToast(screen, msg);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            ToastUtils.showToast(screen, "网络故障,请稍后再试");
                        }
                    });
        } catch (Exception e) {
            // An exception while building or encrypting the request is only logged: nothing is
            // sent, no toast shows and onData is not called.
            Log.i(TAG, "post " + path + ": " + e);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hosp_details;
    }

    @Override
    protected void initView() {
        setTitleText("医院详情");
        hospitalId = getIntent().getStringExtra("hospitalId");
        ivDoorway = findViewById(R.id.hosp_detail_img);
        tvName = findViewById(R.id.hosp_detail_name);
        tvAddress = findViewById(R.id.hosp_detail_address);
        tvInfo = findViewById(R.id.hosp_detail_info);

        RecyclerView rvDoctors = findViewById(R.id.hosp_detail_doctors);
        rvDoctors.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for this list.
        rvDoctors.setNestedScrollingEnabled(false);
        doctorAdapter = new HospDoctorListAdapter(this, doctors);
        doctorAdapter.setOnItemClickListener(new HospDoctorListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter position is used directly as the index into doctors, with no header
                // offset as in the XRecyclerView screens.
                IntentUtils.IntentToDoctorDetial(HospDeatilsActivity.this, doctors.get(position).getDoctor_id());
            }
        });
        rvDoctors.setAdapter(doctorAdapter);

        RecyclerView rvGoods = findViewById(R.id.hosp_detail_goods);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoods.setNestedScrollingEnabled(false);
        goodsAdapter = new CommendListAdapter(this, goods);
        goodsAdapter.setOnItemClickListener(new CommendListAdapter.ProductDetailClickListener() {
            @Override
            public void onItemClicks(View v, int position) {
                // The goods id opens the booking screen; the third argument is passed as null.
                IntentUtils.IntentToReser(HospDeatilsActivity.this, goods.get(position).getGoods_id(), null);
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        // The latitude and longitude are sent with the hospital id; the answer's juli value is
        // shown after the address.
        params.put("hospitalLatitude", mUtils.getLatitude());
        params.put("hospitalLongitude", mUtils.getLongitude());
        post(this, URLBuilder.HOSPITALDETAILAPP, params, json -> {
            BaseEntity<HomeListBean> e = new Gson().fromJson(json, new TypeToken<BaseEntity<HomeListBean>>() {
            }.getType());
            HomeListBean h = e.getData();
            // Without data the header keeps whatever it showed before, which is the earlier values
            // when the screen comes back.
            if (h == null) {
                return;
            }
            tvName.setText(h.getHospital_name());
            tvAddress.setText(h.getAddress_detail() + "  " + h.getJuli());
            // Builds one info line. For example, score 4.8, orderNumber 120 and projuctNumber 15
            // give "评分 4.8 | 120消费 | 15商品".
            tvInfo.setText("评分 " + h.getScore() + " | " + h.getOrderNumber() + "消费 | " + h.getProjuctNumber() + "商品");
            // If the doorway picture fails to load, default_goods is shown, center-cropped like
            // the real picture.
            Glide.with(this).load(h.getDoorway()).error(R.mipmap.default_goods).centerCrop().into(ivDoorway);
        });

        // One map serves both list requests, which send only the hospital id.
        Map<String, String> byHospital = new HashMap<>();
        byHospital.put("hospitalId", hospitalId);
        post(this, URLBuilder.HOSPITALDOCTORS, byHospital, json -> {
            BaseListEntity<HomeListBean> e = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
            }.getType());
            // The list is cleared before adding so a reload replaces rows rather than duplicating
            // them. A null data list leaves the doctors list empty.
            doctors.clear();
            if (e.getData() != null) {
                doctors.addAll(e.getData());
            }
            doctorAdapter.notifyDataSetChanged();
        });
        post(this, URLBuilder.HOSPITALGOODS, byHospital, json -> {
            BaseListEntity<HospSearchListBean> e = new Gson().fromJson(json, new TypeToken<BaseListEntity<HospSearchListBean>>() {
            }.getType());
            // Same replace-not-append rule as the doctors list; null data empties the grid.
            goods.clear();
            if (e.getData() != null) {
                goods.addAll(e.getData());
            }
            goodsAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen re-sends all three requests.
        initData();
    }
}
