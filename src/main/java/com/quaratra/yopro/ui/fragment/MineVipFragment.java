/*
 * Shows the signed-in user's membership detail screen. On initData it sets up the equity list,
 * then posts an encrypted user lookup; when the server replies with code "200" it fills the
 * avatar, masked phone, nickname, banner and list from the returned MineData. Views arrive through
 * @BindView fields, and clicks are routed into onViewClicked, which opens the payment screen,
 * opens the protocol web page or leaves the screen. The two dialog helpers create their dialog
 * lazily and keep it in a field: the call dialog is dropped after it is dismissed, while the
 * withdraw-doc dialog is kept for reuse.
 */
package com.quaratra.yopro.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.SystemConfigBean;
import com.quaratra.yopro.ui.activity.MineCashVoucherListActivity;
import com.quaratra.yopro.ui.activity.VipPayActivity;
import com.quaratra.yopro.ui.adapter.FlightAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.CenterLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class MineVipFragment extends BaseFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.iv_header)
    RoundedImageView ivHeadImg;
    @BindView(R.id.tv_vip_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip_phone)
    TextView tvPhone;
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.tv_expenses_total_cash)
    TextView tvTotaCash;
    @BindView(R.id.tv_expenses_total_revenue)
    TextView tvExpensesTotalRevenue;
    @BindView(R.id.item_cart_cb)
    AppCompatCheckBox checkBox;

    @BindView(R.id.iv_banner_vip)
    ImageView ivBanner;
    @BindView(R.id.confrim_pay)
    TextView btnSolve;
    @BindView(R.id.title_ll_white_iv)
    ImageView viewCancel;
    @BindView(R.id.rl_bottom_btn)
    LinearLayout llBottom;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    private String viewType;
    private FlightAdapter adapter;
    CustomNormalContentDialog mDialog;
    /**
     * Holds the MineData from the last successful lookup and is assigned just before the views are
     * filled from it.
     */
    private MineData data;
    WithdrawDocDialog withdrawDocDialog;

    @Override
    public int initLayoutId() {
        return R.layout.frag_my_vip_detail;
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Stores the type in the fragment arguments under "viewType" so that initData can read it
     * back; arguments survive the fragment being recreated, which constructor fields would not.
     */
    public static MineVipFragment newInstance(String type) {
        MineVipFragment fragmentPage1 = new MineVipFragment();
        Bundle bundle = new Bundle();
        bundle.putString("viewType", type);
        fragmentPage1.setArguments(bundle);
        return fragmentPage1;
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter has to be attached before the network call, because setUserInfo pushes the
        // equity list straight into it.
        CenterLayoutManager manager = new CenterLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new FlightAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FlightAdapter.FlightItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        if (getArguments() != null) {
            viewType = getArguments().getString("viewType");
        }
        // The close icon is shown on every entry; pressing it pops the screen through
        // onViewClicked.
        viewCancel.setVisibility(View.VISIBLE);
        doAsyncGetMyInfo();
    }

    /**
     * Builds a one-entry form of the user id, encrypts it with a fresh AES key and sends that key
     * RSA-encrypted beside it as the "data" and "key" parameters; the reply is parsed into
     * BaseEntity<MineData> and handed to setUserInfo.
     */
    private void doAsyncGetMyInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", UserUtils.getInstance().getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            // A new AES key is made for each request, so every payload is sealed with its own key
            // and only the RSA-wrapped copy travels with it.
            String aesKey = HttpUtils.newAesKey();
            // Tagging the request with this fragment lets OkHttpUtils cancel it by tag.
            OkHttpUtils.post().url("https://api.shop.example/app/user/getUser").tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey)).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                                // The body is read once, trimmed and logged, then Gson builds the
                                // generic entity through a TypeToken, since the type argument of
                                // BaseEntity is lost at runtime.
                                final String json = response.body().string().trim();
                                LogUtils.i("doAsyncGetMyInfo json的值" + json);
                                Gson gson = new Gson();
                                return gson.fromJson(json,
                                        new TypeToken<BaseEntity<MineData>>() {
                                        }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            // A null entity or any code other than the string "200" ends the
                            // callback silently, and the views keep what they showed before.
                            if (response == null || !"200".equals(response.getCode())) {
                                return;
                            }
                            data=response.getData();
                            setUserInfo(response.getData());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Fills the header from the lookup result; the equity list goes to the adapter first, then the
     * avatar, phone, nickname and banner are set in turn.
     */
    private void setUserInfo(MineData data) {
        adapter.setData(data.equityCopywritings);
        if (data.userHeadimg != null) {
            // Glide refuses to start a load for an activity that is finishing or destroyed, so the
            // avatar URL is loaded only while the host activity is alive.
            if (!isDestroy(getActivity()))
                Glide.with(this).load(data.userHeadimg).error(R.mipmap.default_avatar).centerCrop().into(ivHeadImg);
        } else {
            Glide.with(this).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(ivHeadImg);
        }

        // For phones longer than eight characters the four characters at indexes 4 to 7 are shown
        // as stars, for example "13812345678" gives substring "2345" and shows "1381****678";
        // shorter values are set but the view is hidden.
        if (data.userPhone.length() > 8) {
            tvPhone.setText(data.userPhone.replace(data.userPhone.substring(4, 8), "****"));
            tvPhone.setVisibility(View.VISIBLE);
        } else {
            tvPhone.setText(data.userPhone);
            tvPhone.setVisibility(View.GONE);
        }

        // An empty or missing nickname falls back to the same masked phone text, so the name line
        // is never left blank when a phone is present.
        if (data.userNickname == null || data.userNickname.equals("")) {
            if (data.userPhone.length() > 8) {
                tvNickname.setText(data.userPhone.replace(data.userPhone.substring(4, 8), "****"));
            } else tvNickname.setText(data.userPhone);
        } else {
            tvNickname.setText(data.userNickname);
        }
        // Falls back to the bundled banner when no banner image is configured
        Glide.with(this).load(data.equityBanner!=null&&!data.equityBanner.isEmpty()&&data.equityBanner.get(0).banner_img!=null?
                data.equityBanner.get(0).banner_img:R.mipmap.banner_vip_nomal).error(R.mipmap.banner_vip_nomal).
                centerCrop().into(ivBanner);
    }

    /**
     * Every view in the annotation is bound by the generated binder. Confirm-pay opens
     * VipPayActivity and then closes this screen, the close icon only closes it, and the protocol
     * text opens the equity agreement page.
     */
    @OnClick({R.id.iv_banner_vip,R.id.confrim_pay,R.id.title_ll_white_iv,R.id.cl_1,R.id.cl_2,R.id.cl_3,R.id.tv_buttom_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.confrim_pay:
            startActivity(new Intent(getContext(), VipPayActivity.class));
            // onBackPressed runs after startActivity, so this screen is popped while the payment
            // screen opens on top.
            getActivity().onBackPressed();
            break;
        case R.id.title_ll_white_iv:
            getActivity().onBackPressed();
            break;
        case R.id.tv_buttom_protocol:
            IntentUtils.IntentToCommonWebView(getContext(), true, false, 1, true,
                    "https://api.shop.example/page/isEquityFwxyBig.jsp");
            break;

        // The banner and the three cl_ views are bound here but take this branch, so clicking them
        // does nothing.
        default:
            break;
        }
    }

    /**
     * Reuses the dialog if one exists, shows it, then sets its title and text and rewires both
     * buttons on every call. Confirm opens the dialer with "tel:" plus the number, and both
     * buttons go through dismissDialog.
     */
    private void showCallDialog(final String contactTel) {
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(getContext());
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            // With an empty number the content text is left as the dialog had it.
            mDialog.getTvContent().setText("如需开通合伙人权益，请拨打"+contactTel+"，或与平台客服人员联系！");
        }
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + contactTel));
                startActivity(intent);
                MineVipFragment.this.dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineVipFragment.this.dismissDialog();
            }
        });
    }

    /**
     * Setting the field to null after dismiss makes the next showCallDialog build a new dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private void toShare() {
        IntentUtils.IntentToCommonWebView(getContext(), true, false, 3, true, "/app/user/getMyShare?userId=" + mUtils.getUid());
    }

    /**
     * Treats a null, finishing or destroyed activity as gone. isDestroyed only exists from API 17
     * (JELLY_BEAN_MR1) on, so older devices are judged by isFinishing alone.
     */
    public static boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Opens the voucher list and passes the page index and screen title as the "page" and "title"
     * extras.
     */
    private void toCashVoucher(int page,String title) {
        Intent intent = new Intent(getContext(), MineCashVoucherListActivity.class);
        intent.putExtra("page",page);
        intent.putExtra("title",title);
        startActivity(intent);
    }
    /**
     * Reads only the first config entry: its system message becomes the title and its value the
     * body. Literal backslash-n pairs in the value become real line breaks, so "a\nb" as stored
     * text shows on two lines. The dialog is dismissed but kept, so it is reused next time.
     */
    private void showDialog(List<SystemConfigBean> systemConfig) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(getContext());
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }

        withdrawDocDialog.getDesc().setText(systemConfig.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(systemConfig.get(0).getSystemMsg());
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }
}
