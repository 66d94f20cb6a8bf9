/*
 * Sends two requests through HospDeatilsActivity.post with the same doctorId map: one for the
 * doctor's details and one for the doctor's goods, each handing its JSON to a lambda that parses
 * and shows it. The detail reply stores hospitalId, which the hospital name's click needs; until
 * it arrives that click does nothing. Both requests run again on every onRestart, so the page is
 * refreshed after returning from another screen.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.DoctorGoodListEntity;
import com.quaratra.yopro.entity.HomeListBean;
import com.quaratra.yopro.ui.adapter.DoctorGoodListAdapter;
import com.quaratra.yopro.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医生详情 ("doctorId"): the doctor (picture, name, post, hospital, bookings) and the goods the
 * doctor offers. The hospital's name opens the hospital; a goods opens the booking screen for it
 * with this doctor.
 */
public class DoctorDetailActivity extends BaseActivity {
    private String doctorId;
    private String hospitalId;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvHosp;
    private TextView tvInfo;
    /**
     * The same list object is handed to the adapter and later refilled in place.
     */
    private final List<DoctorGoodListEntity> goods = new ArrayList<>();
    private DoctorGoodListAdapter goodsAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected void initView() {
        setTitleText("医生详情");
        doctorId = getIntent().getStringExtra("doctorId");
        ivHead = findViewById(R.id.doctor_detail_img);
        tvName = findViewById(R.id.doctor_detail_name);
        tvHosp = findViewById(R.id.doctor_detail_hosp);
        tvInfo = findViewById(R.id.doctor_detail_info);
        tvHosp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hospitalId != null) {
                    IntentUtils.IntentToHospDeatils(DoctorDetailActivity.this, hospitalId);
                }
            }
        });
        RecyclerView rvGoods = findViewById(R.id.doctor_detail_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new DoctorGoodListAdapter(this, goods);
        goodsAdapter.setOnItemClickListener(new DoctorGoodListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int pos) {
                // pos indexes goods directly, so the list must stay in step with what the adapter
                // shows; the booking screen gets the goods id and this doctor's id.
                Intent intent = new Intent(DoctorDetailActivity.this, mBespeakActivity.class);
                intent.putExtra("goodsId", goods.get(pos).getGoods_id());
                intent.putExtra("doctorId", doctorId);
                startActivity(intent);
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        HospDeatilsActivity.post(this, URLBuilder.DOCTORSDETAIL, params, json -> {
            BaseEntity<HomeListBean> e = new Gson().fromJson(json, new TypeToken<BaseEntity<HomeListBean>>() {
            }.getType());
            // A reply without data leaves the page as it was, including a null hospitalId.
            HomeListBean d = e.getData();
            if (d == null) {
                return;
            }
            hospitalId = d.getHospital_id();
            tvName.setText(d.getDoctor_name() + "  " + d.getDoctor_post());
            tvHosp.setText(d.getHospital_name());
            tvInfo.setText("评分 " + d.getScore() + " | " + d.getOrderNumber() + "人预约");
            // Inside a lambda, this is the activity, so the image load is tied to the activity's
            // lifecycle.
            Glide.with(this).load(d.getDoctor_headimg()).error(R.mipmap.default_avatar).centerCrop().into(ivHead);
        });
        HospDeatilsActivity.post(this, URLBuilder.DOCTORGOODS, params, json -> {
            BaseListEntity<DoctorGoodListEntity> e = new Gson().fromJson(json, new TypeToken<BaseListEntity<DoctorGoodListEntity>>() {
            }.getType());
            // Cleared before refilling, so each reload replaces the list instead of appending to
            // it; a reply with no data leaves it empty.
            goods.clear();
            if (e.getData() != null) {
                goods.addAll(e.getData());
            }
            goodsAdapter.setData(goods);
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
