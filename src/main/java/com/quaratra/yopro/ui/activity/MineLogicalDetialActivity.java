/*
 * Shows the shipment tracking for one order. initView reads orderId and attaches a StepAdapter
 * over the steps list. initData calls loadLogistics, which posts the encrypted orderId and parses
 * the reply into BaseEntity<OrderDetailEntity>. On success, show fills the header views and
 * refills steps, then notifies the adapter. steps is the state that show and StepAdapter share. A
 * network error puts a retry view on the progress layout that runs loadLogistics again.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.OrderDetailEntity;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 物流详情: the shipment of the order in the "orderId" extra (opened from the order list and the
 * order detail): the goods image, the shipment's state, carrier and waybill number, the service
 * phone (a tap dials it), the receiver's address and the tracking steps, newest first. An order
 * not sent yet shows that there is no tracking.
 */
public class MineLogicalDetialActivity extends BaseActivity {
    private static final String TAG = "MineLogicalDetialActivity";
    /**
     * Static, so it is computed once when the class loads and is shared by every instance; it
     * encrypts "data" and is itself sent RSA-encrypted as "key".
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.logical_detial_iv1)
    ImageView ivHeader;
    @BindView(R.id.logical_detial_state)
    TextView tvState;
    @BindView(R.id.logical_detial_order_num)
    TextView tvNum;
    @BindView(R.id.logical_detial_phone)
    TextView tvTel;
    @BindView(R.id.logical_detial_states)
    TextView tvStates;
    @BindView(R.id.logical_detial_tv_address)
    TextView tvAddress;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.title_layout)
    LinearLayout llTop;
    @BindView(R.id.ll_no_wuliu_info)
    RelativeLayout llwuliuInfo;
    @BindView(R.id.tv_wuliu_info)
    TextView tvWuliuInfo;
    @BindView(R.id.ll_wuliu_all_info)
    LinearLayout allWuliuInfo;
    @BindView(R.id.rl_no_wuliu_info)
    RelativeLayout noWuliuInfo;
    @BindView(R.id.ll_logical_detail_)
    RelativeLayout llLogicalDetail;

    private String orderId;
    /**
     * Set only by show; until data arrives it is null, so a tap on the phone line does nothing.
     */
    private String phone;
    /**
     * Owned by the activity and read by StepAdapter by position; show clears and refills it, so
     * the adapter must be notified after each change.
     */
    private final List<OrderDetailEntity.ExpressJsonBean.DataBean> steps = new ArrayList<>();
    private StepAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_logical_detial;
    }

    @Override
    protected void initView() {
        setTitleText("物流详情");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        orderId = getIntent().getStringExtra("orderId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new StepAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadLogistics();
    }

    private void loadLogistics() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(params));
        try {
            // The params go as one formatted string, AES-encrypted under "data"; tag(this) marks
            // the call with this activity so a cancel by tag can stop it.
            OkHttpUtils.post()
                    .url(URLBuilder.getUrl(URLBuilder.LOGISTICS))
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<OrderDetailEntity>>() {
                        @Override
                        public BaseEntity<OrderDetailEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(TAG + " json的值" + json);
                            // The TypeToken keeps the generic type, so Gson fills the data field
                            // as OrderDetailEntity rather than as a map.
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<OrderDetailEntity> response) {
                            // A closing activity drops the result so no views are touched after
                            // the screen goes.
                            if (isFinishing()) {
                                return;
                            }
                            // Success needs the code string "200" and non-null data; otherwise the
                            // server's message is toasted, or a network message when nothing was
                            // parsed.
                            if (response != null && "200".equals(response.getCode()) && response.getData() != null) {
                                mProgressLayout.showContent();
                                show(response.getData());
                            } else {
                                ToastUtils.showToast(MineLogicalDetialActivity.this,
                                        response == null ? "网络故障,请稍后再试" : response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call or a closing screen gets no error view.
                            if (call.isCanceled() || isFinishing()) {
                                return;
                            }
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadLogistics();
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // A failure while encrypting or building the request is only printed; no request goes
            // out and no callback runs.
            e.printStackTrace();
        }
    }

    private void show(OrderDetailEntity data) {
        // The image URL is built by URLBuilder.getUrl; if loading fails, default_goods is shown
        // instead.
        Glide.with(this).load(URLBuilder.getUrl(data.productImg)).error(R.mipmap.default_goods).centerCrop().into(ivHeader);
        phone = data.shopPhone;
        if (TextUtils.isEmpty(phone)) {
            tvTel.setVisibility(View.GONE);
        } else {
            tvTel.setText("服务电话：" + phone);
            tvTel.setVisibility(View.VISIBLE);
        }
        // Null parts count as empty, so area "A" with a null detail gives "[收货地址] A", and both
        // empty gives the self-pickup text.
        String address = (data.addressArea == null ? "" : data.addressArea) + (data.addressDetail == null ? "" : data.addressDetail);
        tvAddress.setText(TextUtils.isEmpty(address) ? "到店自取" : "[收货地址] " + address);

        OrderDetailEntity.ExpressJsonBean express = data.expressJson;
        // Cleared before refilling, so a retry or a reload never duplicates rows, and the
        // no-shipment branch leaves the list empty.
        steps.clear();
        // With no express data or no steps, the screen shows a pending-shipment state: the order
        // number takes the carrier line, the waybill line is hidden and the no-tracking panel
        // replaces the step panel.
        if (express == null || express.data == null || express.data.isEmpty()) {
            tvState.setText("待发货");
            tvStates.setText("订单编号：" + data.orderNum);
            tvNum.setVisibility(View.GONE);
            tvWuliuInfo.setText("商家还未发货");
            allWuliuInfo.setVisibility(View.GONE);
            noWuliuInfo.setVisibility(View.VISIBLE);
        } else {
            tvState.setText(stateText(express.state));
            // When the carrier name from the express data is empty, the order's shipping style
            // name is shown instead.
            tvStates.setText("承运公司：" + (TextUtils.isEmpty(express.com) ? data.orderShipStyleName : express.com));
            tvNum.setText("运单编号：" + express.nu);
            tvNum.setVisibility(View.VISIBLE);
            // Index 0 is safe because the branch above handled an empty list; the first step is
            // the one the adapter treats as newest.
            tvWuliuInfo.setText(express.data.get(0).context);
            steps.addAll(express.data);
            allWuliuInfo.setVisibility(View.VISIBLE);
            noWuliuInfo.setVisibility(View.GONE);
        }
        // Called after both branches, so rows from an earlier load disappear when the new data has
        // no steps.
        adapter.notifyDataSetChanged();
    }

    /**
     * The carrier's state code as words: 0 on the way, 1 picked up, 2 a problem, 3 signed for,
     * 4 refused, 5 being delivered, 6 sent back.
     */
    private static String stateText(String state) {
        // A null state, "0" and any code not listed below all read as in transit.
        if (state == null) {
            return "运输中";
        }
        switch (state) {
            case "1":
                return "已揽件";
            case "2":
                return "疑难件";
            case "3":
                return "已签收";
            case "4":
                return "已退签";
            case "5":
                return "派件中";
            case "6":
                return "已退回";
            default:
                return "运输中";
        }
    }

    @OnClick(R.id.logical_detial_phone)
    public void onClick(View view) {
        // Both the id and a non-empty phone are checked, so a tap before the data loads does
        // nothing.
        if (view.getId() == R.id.logical_detial_phone && !TextUtils.isEmpty(phone)) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    private class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepHolder> {
        @Override
        public StepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StepHolder(LayoutInflater.from(MineLogicalDetialActivity.this)
                    .inflate(R.layout.item_mine_logical_detial, parent, false));
        }

        @Override
        public void onBindViewHolder(StepHolder holder, int position) {
            OrderDetailEntity.ExpressJsonBean.DataBean step = steps.get(position);
            holder.tvContext.setText(step.context);
            // The formatted time ftime is preferred, with time as the fallback when ftime is
            // empty.
            holder.tvTime.setText(TextUtils.isEmpty(step.ftime) ? step.time : step.ftime);
            // The newest step comes first and stands out.
            boolean newest = position == 0;
            // The colours are opaque ARGB values; only position 0 gets the red text and dot, and
            // every other row is grey.
            holder.tvContext.setTextColor(newest ? 0xFFE83C3C : 0xFF666666);
            holder.dot.setBackgroundColor(newest ? 0xFFE83C3C : 0xFFCCCCCC);
        }

        @Override
        public int getItemCount() {
            return steps.size();
        }

        /**
         * Looks up the row's three views once when the row is created, so onBindViewHolder only
         * sets values.
         */
        class StepHolder extends RecyclerView.ViewHolder {
            final View dot;
            final TextView tvContext;
            final TextView tvTime;

            StepHolder(View itemView) {
                super(itemView);
                dot = itemView.findViewById(R.id.logical_step_dot);
                tvContext = itemView.findViewById(R.id.logical_step_context);
                tvTime = itemView.findViewById(R.id.logical_step_time);
            }
        }
    }
}
