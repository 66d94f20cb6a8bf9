/*
 * Drives a two-row personal center list: position 0 is a header with avatar, name and balances,
 * and position 1 is a center section with order badges, entry links, a banner image and a nested
 * list of recommended goods. setUserData, setRecomData and setbannerData each store their value
 * and call notifyDataSetChanged. onBindViewHolder then renders from whatever is stored, falling
 * back to logged-out defaults while data is null. Click handlers in the holders route to
 * activities or web pages through toOtherActivity, toMineOrder and IntentUtils, usually checking
 * login first and opening login otherwise. The shared map field carries intent extras from a click
 * handler into toOtherActivity, which clears it after starting the activity.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.RecomGoodBean;
import com.quaratra.yopro.entity.StoreStateBean;
import com.quaratra.yopro.entity.SystemConfigBean;
import com.quaratra.yopro.ui.activity.GoodsAddrsActivity;
import com.quaratra.yopro.ui.activity.MineCollectsActivity;
import com.quaratra.yopro.ui.activity.MineOrderActivity;
import com.quaratra.yopro.ui.activity.MyBalanceActivity;
import com.quaratra.yopro.ui.activity.MyBillListActivity;
import com.quaratra.yopro.ui.activity.MyConvertOrderActivity;
import com.quaratra.yopro.ui.activity.MyHistoryListActivity;
import com.quaratra.yopro.ui.activity.SettingActivity;
import com.quaratra.yopro.ui.activity.StoreGiftBagActivity;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 个人中心列表适配器
 */
public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommendListAdapter.ProductDetailClickListener {
    /**
     * Used for inflating, image loading, dialogs and starting activities. startActivity is called
     * on it directly without FLAG_ACTIVITY_NEW_TASK, so an Activity context is expected.
     */
    private Context mContext;
    /**
     * Last intent built by toOtherActivity. Only that method reads it.
     */
    private Intent intent;
    /**
     * Parsed from data.userCash on each bind of the center row.
     */
    private float totalPrice;
    /**
     * Created on first use by showDialog and reused after that.
     */
    WithdrawDocDialog withdrawDocDialog;
    /**
     * Created on first use by showCallDialog and set back to null by dismissDialog, so every dial
     * prompt after a dismissal builds a fresh dialog.
     */
    CustomNormalContentDialog mDialog;
    private static final String TAG = "MineAdapter";
    /**
     * Supplies the login state and user id that the click handlers and web pages use.
     */
    private UserUtils mUtils;
    /**
     * Null until setUserData is called. While null, both rows render their logged-out defaults.
     */
    private MineData data = null;
    /**
     * Scratch map for intent extras: a click handler clears it, fills it and passes it to
     * toOtherActivity. Because the field is shared, entries stay until the next clear.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Backs the nested recommendation list. onItemClicks indexes into it with the tapped position.
     */
    private List<RecomGoodBean> recomData;
    /**
     * Only element 0 is read, as the image shown in ivUserImg.
     */
    private List<SystemConfigBean> bannerData = new ArrayList<>();

    /**
     * Starts with an empty recommendation list, so the nested adapter can be built before
     * setRecomData has run.
     */
    public MineAdapter(Context context, UserUtils utils) {
        mContext = context;
        mUtils = utils;
        this.recomData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type equals the position (see getItemViewType), so type 0 inflates the header
        // and the only other type, 1, inflates the center layout.
        if (viewType == 0) {
            // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
            return new MyInfoHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_head, parent, false));
        } else {
            return new MyInfoCenterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_center, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the position. Both branches read the current
        // data, which may be null.
        if (holder instanceof MyInfoHeadViewHolder) {
            if (data != null) {
                // A null avatar URL loads the bundled default image, and a failed network load
                // falls back to the same image through error().
                if (data.userHeadimg != null) {
                    Glide.with(mContext).load(data.userHeadimg).error(R.mipmap.default_avatar).centerCrop().into(((MyInfoHeadViewHolder) holder).ivHeadImg);

                } else {
                    Glide.with(mContext).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(((MyInfoHeadViewHolder) holder).ivHeadImg);
                }
                // A null or empty nickname falls back to the phone number, which is dereferenced
                // here, so userPhone must be non-null once data is set.
                if (data.userNickname != null && !data.userNickname.equals("")) {
                    ((MyInfoHeadViewHolder) holder).tvNickname.setText(data.userNickname);
                } else {
                    // Numbers longer than 8 characters are masked. For "12345678901", substring(4,
                    // 8) is "5678", giving "1234****901". replace swaps every occurrence of those
                    // four characters, not just the one at index 4. Shorter numbers are shown as
                    // they are.
                    if (data.userPhone.length() > 8) {
                        ((MyInfoHeadViewHolder) holder).tvNickname.setText(data.userPhone.replace(data.userPhone.substring(4, 8), "****"));
                    } else {
                        ((MyInfoHeadViewHolder) holder).tvNickname.setText(data.userPhone);
                    }
                }
                // Applies the same masking rule to the id line.
                if (data.userPhone.length() > 8) {
                    ((MyInfoHeadViewHolder) holder).tvMyId.setText(data.userPhone.replace(data.userPhone.substring(4, 8), "****"));
                    ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.GONE);
                } else {
                    ((MyInfoHeadViewHolder) holder).tvMyId.setText(data.userPhone);
                    ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.GONE);
                }
                ((MyInfoHeadViewHolder) holder).tvPic.setText(data.userCoupon);
                ((MyInfoHeadViewHolder) holder).tvCouponNum.setText(data.userFrozenCoupon);
                ((MyInfoHeadViewHolder) holder).tvCommission.setText(data.userCash);
                ((MyInfoHeadViewHolder) holder).tvNickname.setVisibility(View.VISIBLE);
                ((MyInfoHeadViewHolder) holder).tvNicknames.setVisibility(View.GONE);
                ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.VISIBLE);
                // shopState "2" shows the "view nearby stores" prompt and any other non-null value
                // shows the "apply" texts. A null shopState leaves whatever text the views already
                // had.
                if (data.shopState != null) {
                    if (data.shopState.equals("2")) {
                        ((MyInfoHeadViewHolder) holder).tvVipLook.setText("立即查看");
                        ((MyInfoHeadViewHolder) holder).tvVipTitle.setText("你还没有任何门店的会员，现在查看附近门店");

                    } else {
                        ((MyInfoHeadViewHolder) holder).tvVipLook.setText("立即申请");
                        ((MyInfoHeadViewHolder) holder).tvVipTitle.setText("我的线下门店会员");
                    }
                }
                // The shop link is shown only when shopId is non-null and non-empty.
                if (data.shopId != null && !data.shopId.equals("")) {
                    ((MyInfoHeadViewHolder) holder).tvToShop.setVisibility(View.VISIBLE);
                } else {
                    ((MyInfoHeadViewHolder) holder).tvToShop.setVisibility(View.GONE);
                }


            } else {
                ((MyInfoHeadViewHolder) holder).tvPic.setText("0.00");
                ((MyInfoHeadViewHolder) holder).tvCouponNum.setText("0.00");
                ((MyInfoHeadViewHolder) holder).tvCommission.setText("0.00");
                ((MyInfoHeadViewHolder) holder).tvVipLook.setText("立即申请");
                ((MyInfoHeadViewHolder) holder).tvVipTitle.setText("你还没有任何门店的会员，现在查看附近门店");
                ((MyInfoHeadViewHolder) holder).tvToShop.setVisibility(View.GONE);

                ((MyInfoHeadViewHolder) holder).tvNickname.setVisibility(View.GONE);
                ((MyInfoHeadViewHolder) holder).tvNicknames.setVisibility(View.VISIBLE);
                ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.GONE);
                // Logged-out header: zero balances, the alternate name view in place of the
                // nickname, the shop link hidden and the default avatar.
                Glide.with(mContext).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(((MyInfoHeadViewHolder) holder).ivHeadImg);
                ((MyInfoHeadViewHolder) holder).rlMy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mUtils.isLogin()) {
                            IntentUtils.IntentToLogin(mContext);
                        }
                    }
                });
            }
        } else {
            if (holder instanceof MyInfoCenterViewHolder) {
                // Uses only the first banner entry, turning its system value into a full URL with
                // URLBuilder before loading it. An empty list leaves the image as it was.
                if (bannerData.size() > 0) {
                    Glide.with(mContext).load(URLBuilder.getUrl(bannerData.get(0).getSystemValue())).error(R.mipmap.default_avatar).centerCrop().into(((MyInfoCenterViewHolder) holder).ivUserImg);

                }
                // Each of the five order counts follows the same pattern: empty text hides the
                // badge, a parsed value above 99 shows "99+", zero hides it, and any other value
                // shows the number. For example, "150" gives "99+" and "7" gives "7". Non-numeric
                // text makes Integer.parseInt throw NumberFormatException.
                if (data != null) {
                    //0待支付，1待发货，2待收货，3待评价，4已完成
                    if (!TextUtils.isEmpty(data.state0)) {
                        if (Integer.parseInt(data.state0) > 99) {
                            ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setText("99+");
                            ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.VISIBLE);
                        } else if (Integer.parseInt(data.state0) == 0) {
                            ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                        } else {
                            ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setText(data.state0);
                            ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data.state1)) {
                        if (Integer.parseInt(data.state1) > 99) {
                            ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setText("99+");
                            ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.VISIBLE);
                        } else if (Integer.parseInt(data.state1) == 0) {
                            ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.GONE);
                        } else {
                            ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setText(data.state1);
                            ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data.state2)) {
                        if (Integer.parseInt(data.state2) > 99) {
                            ((MyInfoCenterViewHolder) holder).fragMineTvShouHuoNum.setText("99+");
                        } else if (Integer.parseInt(data.state2) == 0) {
                            ((MyInfoCenterViewHolder) holder).fragMineTvShouHuoNum.setVisibility(View.GONE);
                        } else {
                            ((MyInfoCenterViewHolder) holder).fragMineTvShouHuoNum.setVisibility(View.VISIBLE);
                            ((MyInfoCenterViewHolder) holder).fragMineTvShouHuoNum.setText(data.state2);
                        }
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvShouHuoNum.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data.state3)) {
                        if (Integer.parseInt(data.state3) > 99) {
                            ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setText("99+");
                        } else if (Integer.parseInt(data.state3) == 0) {
                            ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                        } else {
                            ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.VISIBLE);
                            ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setText(data.state3);
                        }
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);

                    }
                    if (!TextUtils.isEmpty(data.state4)) {
                        if (Integer.parseInt(data.state4) > 99) {
                            ((MyInfoCenterViewHolder) holder).fragMineTvOkNum.setText("99+");
                        } else if (Integer.parseInt(data.state4) == 0) {
                            ((MyInfoCenterViewHolder) holder).fragMineTvOkNum.setVisibility(View.GONE);
                        } else {
                            ((MyInfoCenterViewHolder) holder).fragMineTvOkNum.setVisibility(View.VISIBLE);
                            ((MyInfoCenterViewHolder) holder).fragMineTvOkNum.setText(data.state4);
                        }
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvOkNum.setVisibility(View.GONE);

                    }
                    // userCash must parse as a float; unparsable text throws NumberFormatException
                    // during the bind.
                    totalPrice = Float.parseFloat(data.userCash);
                    DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                    decimalFormat.format(totalPrice);
                    // isBackstage "1" shows the tv8 entry with divider viewLine1, and "0" hides it
                    // and shows viewLine2. Any other value, or null, leaves these views unchanged.
                    if (data.isBackstage != null) {
                        if (data.isBackstage.equals("0")) {
                            ((MyInfoCenterViewHolder) holder).tv8.setVisibility(View.GONE);
                            ((MyInfoCenterViewHolder) holder).viewLine1.setVisibility(View.GONE);
                            ((MyInfoCenterViewHolder) holder).viewLine2.setVisibility(View.VISIBLE);

                        } else if (data.isBackstage.equals("1")) {
                            ((MyInfoCenterViewHolder) holder).tv8.setVisibility(View.VISIBLE);
                            ((MyInfoCenterViewHolder) holder).viewLine1.setVisibility(View.VISIBLE);
                            ((MyInfoCenterViewHolder) holder).viewLine2.setVisibility(View.GONE);
                        }

                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).tv8.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).viewLine1.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).viewLine2.setVisibility(View.VISIBLE);
                    ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).fragMineTvOkNum.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).fragMineTvShouHuoNum.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.GONE);
                }
                // Builds a new CommendListAdapter from the current recomData on every bind, with
                // this adapter as its click listener, so taps on recommended goods arrive at
                // onItemClicks.
                CommendListAdapter mAdapter = new CommendListAdapter(mContext, recomData);
                mAdapter.setOnItemClickListener(this);
                ((MyInfoCenterViewHolder) holder).commentRecyclerView.setAdapter(mAdapter);


            }
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, header and center, whatever data is loaded.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own type, which onCreateViewHolder relies on
        // to pick a layout.
        return position;
    }


    /**
     * Set by setOnItemClickListener.
     */
    setItemClicksListener mItemClickListener;


    /**
     * Requests the store state for data.shopId asynchronously through HttpUtils, so data must be
     * set before calling. A non-200 code shows the server message in a toast, and a failure is
     * only logged.
     */
    public void toStoreState() {
        HttpUtils.doAsyncGeyStoreStateInfo(data.shopId, new Observer<BaseEntity<StoreStateBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Logs the failure under TAG; nothing is shown to the user.
                Log.i(TAG, "onError: " + e.toString());
            }

            @Override
            public void onNext(BaseEntity<StoreStateBean> response) {
                int code = Integer.valueOf(response.getCode()).intValue();
                // The response code must be 200 to avoid the toast below.
                if (code == 200) {

                } else {
                    ToastUtils.instant();
                    ToastUtils.init(mContext);
                    ToastUtils.custom(response.getMsg(), 300);
                }
            }
        });
    }

    /**
     * Starts the given activity only when the user is logged in and opens login otherwise. Extras
     * are added only when a non-null map is passed.
     */
    public void toOtherActivity(Class activity, Map<String, String> map) {
        if (mUtils.isLogin()) {
            intent = new Intent(mContext, activity);
            if (map != null) {
                for (String str : map.keySet()) {
                    // Keys come from the argument but values from this.map. The callers here pass
                    // the field itself or null, so both refer to the same map.
                    intent.putExtra(str, this.map.get(str));
                }
            }
            mContext.startActivity(intent);
            // The shared extras are cleared only on this path. After a logged-out tap they stay in
            // map until a handler clears it.
            this.map.clear();
        } else {
            IntentUtils.IntentToLogin(mContext);
        }
    }

    /**
     * Holder for the center row. It is the single click listener for all its tappable views and
     * routes taps by view id.
     */
    class MyInfoCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_content_all)
        TextView tvContentAll;
        @BindView(R.id.frag_mine_tv1)
        TextView tv1;
        @BindView(R.id.frag_mine_tv2)
        TextView tv2;
        @BindView(R.id.frag_mine_tv3)
        TextView tv3;
        @BindView(R.id.frag_mine_tv4)
        TextView tv4;
        @BindView(R.id.frag_mine_tv5)
        TextView tv5;
        @BindView(R.id.tv_content_8)
        TextView tv8;
        @BindView(R.id.view_null_1)
        View viewLine1;
        @BindView(R.id.view_null_2)
        View viewLine2;
        @BindView(R.id.tv_coupon_commissions)
        TextView tvCommissions;
        @BindView(R.id.frag_mine_tv_pay_num)
        TextView fragMineTvPayNum;
        @BindView(R.id.frag_mine_tv_send_num)
        TextView fragMineTvSendNum;
        @BindView(R.id.frag_mine_tv_shouhu_num)
        TextView fragMineTvShouHuoNum;
        @BindView(R.id.frag_mine_tv_judge_num)
        TextView fragMineTvJudgeNum;
        @BindView(R.id.frag_mine_tv_ok_num)
        TextView fragMineTvOkNum;
        @BindView(R.id.rl_mine_wallet)
        RelativeLayout rlMyWallet;
        @BindView(R.id.rl_mine_judge)
        RelativeLayout rlMyJudge;
        @BindView(R.id.rl_mine_commission)
        RelativeLayout rlMyCommission;
        @BindView(R.id.tv_content_sy)
        TextView tvContentSY;
        @BindView(R.id.tv_content_zd)
        TextView tvContentZD;
        @BindView(R.id.tv_content_rz)
        TextView tvContentRZ;
        @BindView(R.id.tv_content_xjq)
        TextView tvContentXJQ;
        @BindView(R.id.tv_content_sc1)
        TextView tvContentSC1;
        @BindView(R.id.tv_content_sc2)
        TextView tvContentSC2;
        @BindView(R.id.tv_content_dz)
        TextView tvContentDZ;
        @BindView(R.id.tv_content_about)
        TextView tvContentAbout;
        @BindView(R.id.tv_content_services)
        TextView tvServices;
        @BindView(R.id.mine_banner)
        BGABanner banner;
        @BindView(R.id.home_view_switcher)
        UpDownViewSwitcher viewSwitcher;
        @BindView(R.id.rl_mine_commissions)
        RelativeLayout rlMyCommissions;
        @BindView(R.id.iv_user_img)
        ImageView ivUserImg;
        @BindView(R.id.recyclerView)
        RecyclerView commentRecyclerView;


        /**
         * ButterKnife.bind fills the annotated fields first, so commentRecyclerView and the click
         * targets below are non-null when they are used.
         */
        public MyInfoCenterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setScrollEnabled(false) is applied before the manager is attached to the nested
            // list.
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext, 2);
            customLinearLayoutManager.setScrollEnabled(false);
            commentRecyclerView.setLayoutManager(customLinearLayoutManager);
            // The count check stops a second spacing decoration from being added to the same
            // RecyclerView. The spacings are 10 dp and 7 dp, converted to pixels for the device
            // density.
            if (commentRecyclerView.getItemDecorationCount() == 0) {
                SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10), AuthorUtils.dip2px(mContext, 7), 0);
                decoration.setCurrentChildPosition(0);
                commentRecyclerView.addItemDecoration(decoration);
            }
            // Every target shares this listener, and onClick tells them apart by view id, so a new
            // target needs a matching case there.
            rlMyCommissions.setOnClickListener(MyInfoCenterViewHolder.this);
            tvContentAll.setOnClickListener(MyInfoCenterViewHolder.this);
            tv1.setOnClickListener(MyInfoCenterViewHolder.this);
            tv2.setOnClickListener(MyInfoCenterViewHolder.this);
            tv3.setOnClickListener(MyInfoCenterViewHolder.this);
            tv4.setOnClickListener(MyInfoCenterViewHolder.this);
            tv5.setOnClickListener(MyInfoCenterViewHolder.this);
            tv8.setOnClickListener(MyInfoCenterViewHolder.this);
            rlMyWallet.setOnClickListener(MyInfoCenterViewHolder.this);
            rlMyJudge.setOnClickListener(MyInfoCenterViewHolder.this);
            rlMyCommission.setOnClickListener(MyInfoCenterViewHolder.this);
            tvContentSY.setOnClickListener(MyInfoCenterViewHolder.this);
            tvContentZD.setOnClickListener(MyInfoCenterViewHolder.this);
            tvContentRZ.setOnClickListener(MyInfoCenterViewHolder.this);
            tvContentXJQ.setOnClickListener(MyInfoCenterViewHolder.this);
            tvContentSC1.setOnClickListener(MyInfoCenterViewHolder.this);
            tvContentSC2.setOnClickListener(MyInfoCenterViewHolder.this);
            tvContentDZ.setOnClickListener(MyInfoCenterViewHolder.this);
            tvContentAbout.setOnClickListener(MyInfoCenterViewHolder.this);
            tvServices.setOnClickListener(MyInfoCenterViewHolder.this);
            ivUserImg.setOnClickListener(MyInfoCenterViewHolder.this);

        }

        /**
         * Most entries check login, either here or inside toOtherActivity. The collection and
         * address entries rely only on toOtherActivity's check.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_content_zd:
                    if (mUtils.isLogin()) {
                        toOtherActivity(MyHistoryListActivity.class, map);

                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                // Customer service uses data.phone. With no data loaded, the user is sent to login
                // instead.
                case R.id.tv_content_services:
                    if (data != null) {
                        showCallDialog(data.phone);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.tv_content_rz:
                    if (mUtils.isLogin()) {
                        toOtherActivity(SettingActivity.class, null);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                // Both collection entries open the same MineCollectsActivity with no extras.
                case R.id.tv_content_sc1:
                case R.id.tv_content_sc2:
                    toOtherActivity(MineCollectsActivity.class, null);
                    break;
                case R.id.tv_content_dz:
                    toOtherActivity(GoodsAddrsActivity.class, null);
                    break;
                case R.id.tv_content_about:
                    if (mUtils.isLogin()) {
                        // Opens the share page in the common web view, with the current user id
                        // appended as a query parameter.
                        IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true, "/app/user/getMyShare?userId=" + mUtils.getUid());
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                // The order entries open MineOrderActivity at page 0 for "all" and pages 1 to 5
                // for tv1 to tv5.
                case R.id.tv_content_all:
                    toMineOrder(0);
                    break;
                case R.id.frag_mine_tv1:
                    toMineOrder(1);
                    break;
                case R.id.frag_mine_tv2:
                    toMineOrder(2);
                    break;
                case R.id.frag_mine_tv3:
                    toMineOrder(3);
                    break;
                case R.id.frag_mine_tv4:
                    toMineOrder(4);
                    break;
                case R.id.frag_mine_tv5:
                    toMineOrder(5);
                    break;
                case R.id.tv_content_8:
                    if (mUtils.isLogin()) {
                        // Reads data.url directly, so data must be set. The bind shows this entry
                        // only when data is present and isBackstage is "1".
                        IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.white, true, data.url);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.rl_mine_wallet:
                    // The three free-order entries open the same MyConvertOrderActivity, told
                    // apart by a "tag" extra of 0, 1 or 2 and a title. Clearing map first keeps
                    // earlier extras out.
                    map.clear();
                    map.put("tag", "0");
                    map.put("title", "开团免单列表");
                    toOtherActivity(MyConvertOrderActivity.class, map);

                    break;
                case R.id.rl_mine_judge:
                    map.clear();
                    map.put("tag", "1");
                    map.put("title", "拼团免单列表");
                    toOtherActivity(MyConvertOrderActivity.class, map);
                    break;
                case R.id.rl_mine_commission:
                    map.clear();
                    map.put("tag", "2");
                    map.put("title", "幸运免单列表");
                    toOtherActivity(MyConvertOrderActivity.class, map);
                    break;

                case R.id.rl_mine_commissions:
                    // Opens StoreGiftBagActivity with no extras.
                    if (mUtils.isLogin()) {
                        toOtherActivity(StoreGiftBagActivity.class, null);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.tv_content_sy:
                    if (mUtils.isLogin()) {
                        // Opens the earnings page for the current user id in the common web view.
                        IntentUtils.IntentToCommonWebView(mContext, true, false, 1, true, "/app/goods/getMyEarnings?userId=" + mUtils.getUid());
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.iv_user_img:

                    break;
            }
        }
    }

    /**
     * 用户信息头部
     */
    class MyInfoHeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivHeadImg;
        @BindView(R.id.tv_my_info_nicknames)
        TextView tvNicknames;
        @BindView(R.id.tv_my_info_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_my_info_id)
        TextView tvMyId;
        @BindView(R.id.tv_my_info_friend)
        TextView tvToShop;
        @BindView(R.id.tv_vip)
        TextView tvVipTitle;
        @BindView(R.id.tv_vip_look)
        TextView tvVipLook;
        @BindView(R.id.rl_mine_vip)
        RelativeLayout rlmineVip;
        @BindView(R.id.rl_my)
        RelativeLayout rlMy;


        @BindView(R.id.tv_account_pic)
        TextView tvPic;
        @BindView(R.id.tv_coupon_num)
        TextView tvCouponNum;
        @BindView(R.id.tv_coupon_commission)
        TextView tvCommission;
        @BindView(R.id.rl_mine_wallet)
        RelativeLayout rlMyWallet;
        @BindView(R.id.rl_mine_judge)
        RelativeLayout rlMyJudge;
        @BindView(R.id.rl_mine_commission)
        RelativeLayout rlMyCommission;

        /**
         * Binds the fields, then registers itself for five views. rlMy's listener is set from
         * onBindViewHolder instead.
         */
        public MyInfoHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvToShop.setOnClickListener(MyInfoHeadViewHolder.this);
            rlMyJudge.setOnClickListener(MyInfoHeadViewHolder.this);
            rlMyWallet.setOnClickListener(MyInfoHeadViewHolder.this);
            rlMyCommission.setOnClickListener(MyInfoHeadViewHolder.this);
            tvVipLook.setOnClickListener(MyInfoHeadViewHolder.this);

        }

        /**
         * The balance containers open bill or balance screens with a "tag" extra: wallet opens
         * MyBillListActivity with "1", judge opens MyBillListActivity with "0", and commission
         * opens MyBalanceActivity with "0".
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_mine_wallet:
                    map.clear();
                    map.put("tag", "1");
                    toOtherActivity(MyBillListActivity.class, map);
                    break;
                case R.id.rl_mine_judge:
                    map.clear();
                    map.put("tag", "0");
                    toOtherActivity(MyBillListActivity.class, map);
                    break;
                case R.id.rl_mine_commission:
                    map.clear();
                    map.put("tag", "0");
                    toOtherActivity(MyBalanceActivity.class, map);
                    break;
                case R.id.tv_my_info_friend:
                    if (mUtils.isLogin()) {
                        // Opens a relative management login path in the common web view.
                        IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true, "/manger/login/toLogin");
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.tv_vip_look:
                    if (mUtils.isLogin()) {
                        // Returns to MainActivity with a "page" extra of "1" passed as a String,
                        // whereas toMineOrder passes its page as an int.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("page", "1");
                        mContext.startActivity(intent);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;


            }
        }
    }

    /**
     * Holder for a single product row. It reports taps through the listener given at construction.
     */
    class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_partake_shop_img)
        com.quaratra.praise.RoundedImageView.RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_item_info_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_info_heading)
        TextView tvHeading;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_outmoded_pic)
        TextView tvPic2;
        @BindView(R.id.tv_item_buy)
        TextView tvItemBuy;
        private setItemClicksListener listeners;

        /**
         * Binds the fields, stores the listener and makes the whole row view clickable.
         */
        public MyInfoItemViewHolder(View itemView, setItemClicksListener listener) {
            super(itemView);
            ButterKnife.bind(MyInfoItemViewHolder.this, itemView);
            listeners = listener;
            mContext.getResources().getColor(R.color.FF552E);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps do nothing. getPosition is RecyclerView's older position
            // accessor.
            if (listeners != null) {
                listeners.onItemClicks(v, getPosition());
            }

        }
    }


    @Override
    public void onItemClicks(View view, int position) {
        // Called by the nested CommendListAdapter. The position indexes recomData, so it must be a
        // position in that same list. The product id and the tapped view go to the goods detail
        // screen.
        IntentUtils.IntentToGoodsDetial(mContext, recomData.get(position).productId, view);
    }

    //RecyclerView点击监听接口
    public interface setItemClicksListener {
        /**
         * Receives the tapped view and its adapter position.
         */
        void onItemClicks(View v, int position);
    }

    public void setOnItemClickListener(setItemClicksListener listener) {
        // Stores the listener in mItemClickListener.
        this.mItemClickListener = listener;
    }

    /**
     * Reuses one WithdrawDocDialog: shows it if it is hidden, then sets the message, hides the
     * close icon, sets the notice title and makes the confirm button dismiss it.
     */
    private void showDialog(String message) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(mContext);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getDesc().setText(message);
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        withdrawDocDialog.getForce().setText("确定");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    /**
     * Opens MineOrderActivity with an int "page" extra when logged in, otherwise opens login.
     */
    private void toMineOrder(int page) {
        if (mUtils.isLogin()) {
            Intent intent = new Intent(mContext, MineOrderActivity.class);
            intent.putExtra("page", page);
            mContext.startActivity(intent);
        } else {
            IntentUtils.IntentToLogin(mContext);
        }

    }

    /**
     * Replaces the user data and rebinds both rows. Passing null returns both rows to their
     * logged-out defaults.
     */
    public void setUserData(MineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setRecomData(List<RecomGoodBean> recomData) {
        // The new list is read on the next bind, when a fresh nested adapter is created from it.
        this.recomData = recomData;
        notifyDataSetChanged();
    }

    public void setbannerData(List<SystemConfigBean> banData) {
        // Only element 0 is read, at bind time, for the center row's image.
        this.bannerData = banData;
        notifyDataSetChanged();
    }

    private void showCallDialog(String contactTel) {
        // A null or empty number shows a toast and returns before any dialog is created.
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(mContext);
        }
        // Shows the dialog before filling its texts and listeners, reusing the same instance until
        // dismissDialog clears it.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");

        }
        // Confirm opens the dialer with a tel: URI. ACTION_DIAL only fills in the number and
        // places no call. The dialog is then dismissed and dropped.
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + contactTel);
                intent.setData(data);
                mContext.startActivity(intent);
                dismissDialog();
            }
        });
        // Cancel also goes through dismissDialog, so mDialog is cleared whichever button is
        // pressed.
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    /**
     * Dismisses mDialog and sets it to null, so the next showCallDialog creates a new dialog. Does
     * nothing when no dialog exists.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
