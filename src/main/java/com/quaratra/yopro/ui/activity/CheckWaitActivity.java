/*
 * Shows the review status of a shop. initData takes the "shopId" extra and requests the shop
 * state. A 200 response is stored in data and drawn by setData. The single action button, wired by
 * CheckWaitActivity_ViewBinding, calls onViewClicked, which reads the same data to choose where to
 * go. Until a successful response arrives, data is null and the button does nothing.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.StoreStateBean;
import com.quaratra.yopro.utils.IntentUtils;

import rx.Observer;

public class CheckWaitActivity extends BaseActivity {
    private static final String TAG = "CheckWaitActivity";

    TextView tvTitle;
    TextView tvPlatformName;
    TextView tvUnionPayName;
    TextView tvTime;
    TextView tvStoreName;
    TextView tvStoreloc;
    TextView tvStoreContacts;
    TextView tvStoreTel;
    ImageView ivCard;
    ConstraintLayout clView;
    ImageView tvCenter;
    TextView tvStateTitle;
    TextView tvStateContent;
    TextView tvErrorBtn;

    RelativeLayout rlState1;
    LinearLayout llState1;

    /**
     * Set once from the Intent. It is used for the state request and passed on when
     * StoreSettleInActivity is reopened.
     */
    private String shopId;
    /**
     * The last successfully loaded state; onViewClicked branches on it.
     */
    private StoreStateBean data;

    @Override
    protected void initView() {
        tvTitle.setText("审核状态");
    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("shopId");
        Log.i(TAG, "initData: " + shopId);
        doAsyncGetStoreInfo();
    }

    private void doAsyncGetStoreInfo() {
        HttpUtils.doAsyncGeyStoreStateInfo(shopId, new Observer<BaseEntity<StoreStateBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: " + e.toString());
            }

            @Override
            public void onNext(BaseEntity<StoreStateBean> storeStateBeanBaseEntity) {
                // The code string must parse as an integer; a non-numeric code throws
                // NumberFormatException inside onNext.
                if (Integer.valueOf(storeStateBeanBaseEntity.getCode()) == 200) {
                    data = storeStateBeanBaseEntity.getData();
                    setData(storeStateBeanBaseEntity.getData());
                } else {
                    // Any other code only shows the server message, and data keeps its previous
                    // value.
                    ToastUtils.showToast(CheckWaitActivity.this, storeStateBeanBaseEntity.getMsg());
                }
            }
        });
    }

    /**
     * The text fields are filled for every state, and then one of four layouts is chosen. The
     * checks run in order: loadnumState "2" wins over unionpayState "4", which wins over a
     * non-empty url. Both loadnumState and unionpayState must be non-null.
     */
    public void setData(StoreStateBean bean) {

        tvPlatformName.setText(bean.sysLoadnumStateName);
        tvUnionPayName.setText(bean.unionpayStateName);
        tvTime.setText(bean.insertTime);
        tvStoreName.setText(bean.shopName);
        tvStoreloc.setText(bean.addressNameDetail);
        tvStoreContacts.setText(bean.legalName);
        tvStoreTel.setText(bean.legalPhone);
        Glide.with(this).load(bean.idCardNoLower).asBitmap().into(ivCard);
        if (bean.loadnumState.equals("2")) {
            rlState1.setVisibility(View.GONE);
            llState1.setVisibility(View.GONE);
            clView.setVisibility(View.VISIBLE);
            tvStateContent.setText(bean.errorMsg);
            tvErrorBtn.setText("重新提交资料");
        } else if (bean.unionpayState.equals("4")) {
            rlState1.setVisibility(View.GONE);
            llState1.setVisibility(View.GONE);
            clView.setVisibility(View.VISIBLE);
            tvStateContent.setText(bean.errorMsg.equals("") ? bean.unionpayStateName : bean.errorMsg);
            tvErrorBtn.setText("重新提交资料");
        } else if (bean.url != null && !bean.url.equals("")) {
            rlState1.setVisibility(View.GONE);
            llState1.setVisibility(View.GONE);
            clView.setVisibility(View.VISIBLE);
            tvStateContent.setText(bean.unionpayStateName);
            tvErrorBtn.setText("前往银联签约");
        } else {
            // With no failure state and no url, rlState1 and llState1 are shown and the clView
            // panel is hidden.
            rlState1.setVisibility(View.VISIBLE);
            llState1.setVisibility(View.VISIBLE);
            clView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_wait_view;
    }

    /**
     * Follows the setData branches. Either failure state reopens StoreSettleInActivity with
     * shopState "error", and a non-empty url opens in the common web view; both close this screen.
     * In the remaining case the click is ignored.
     */
    public void onViewClicked() {
        if (data != null) {
            if (data.unionpayState.equals("4") || data.loadnumState.equals("2")) {
                Intent intent = new Intent(this, StoreSettleInActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("shopState", "error");
                startActivity(intent);
                finish();
            } else if (data.url != null && !data.url.equals("")) {
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.CE8_3C_3C2, true,
                        data.url);
                finish();
            }
        }

    }
}
