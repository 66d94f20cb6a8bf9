/*
 * Shows the user's orders in a RecyclerView and runs the actions each order offers: cancel,
 * delete, confirm receipt, pay, review, share, and view logistics or details. When the order list
 * is empty, the adapter shows three rows instead: an empty-state order row, a recommendation
 * header, and a grid of recommended goods supplied through setAdapter. onBindViewHolder chooses
 * each row's texts and buttons from its orderState. It wires click handlers that open dialogs,
 * start activities or send encrypted POST requests. Results are reported by posting
 * SwitchViewPageEvent on EventBus with a page number derived from flag, and payment outcomes come
 * back through onResult or mHandler.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.PayResult;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.OrderDetailEntity;
import com.quaratra.yopro.entity.OrderListGoodBean;
import com.quaratra.yopro.entity.PayInfoBean;
import com.quaratra.yopro.entity.RecomGoodBean;
import com.quaratra.yopro.event.SwitchViewPageEvent;
import com.quaratra.yopro.shre.ShareUtils;
import com.quaratra.yopro.ui.activity.MineLogicalDetialActivity;
import com.quaratra.yopro.ui.activity.MineOrderDetailActivity;
import com.quaratra.yopro.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.MineOrderPayDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ProductDetailClickListener so the nested CommendListAdapter can report
 * recommended-item clicks through onItemClicks. Implements UnifyPayListener so payment outcomes of
 * payWX and payAliPay arrive in onResult.
 */
public class MineOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CommendListAdapter.ProductDetailClickListener, UnifyPayListener {
    /**
     * Typed as BaseActivity rather than Context because the adapter calls startActivityForResult
     * and isFinishing on it.
     */
    private BaseActivity mContext;
    private String TAG = "MineOrderListAdapter";
    /**
     * Both listeners are read only when a holder is created in onCreateViewHolder, so they must be
     * set before the RecyclerView creates its rows; setting them later does not reach holders that
     * already exist.
     */
    MineOrderAllClickListener mItemClickListener;
    SpendDetialClickListener mItemClickListeners;
    /**
     * The list passed to the constructor is stored as is. Every bind and click handler reads it by
     * position, so a caller that changes it must notify the adapter.
     */
    List<OrderListGoodBean> mList;
    /**
     * mDialogs serves showCallDialog only. deleteDialog is shared by showDeleteDialog and
     * showConfirmGetDialog, and each of those calls rewrites its title, content and confirm
     * handler before use.
     */
    CustomNormalContentDialog mDialogs;
    CustomNormalContentDialog deleteDialog;
    /**
     * payMode and payIcon are parallel arrays. The index the pay dialog returns selects the
     * payment type in showPayDialog: index 0 sends orderPayType "0" and index 1 sends "1".
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};

    /**
     * Tag that lets mHandler recognise the message alipay posts from its worker thread.
     */
    private static final int SDK_PAY_FLAG = 1001;

    /**
     * Progress dialog created lazily in payWithAlipay's inProgress and reset to null by
     * dismissDialog.
     */
    CustomProgressDialog mDialog;
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * Remembers the last chosen payment option, so showPayDialog preselects it the next time the
     * dialog opens.
     */
    private int checkedPosition;
    private TextView btnFinish;
    /**
     * Set by the caller. Decides the page number posted in SwitchViewPageEvent (flag or flag + 1)
     * and the flag extra sent to MineOrderDetailActivity. mHandler can overwrite it with 2 after a
     * successful pay result.
     */
    private int flag;

    private IWXAPI api;

    UserUtils mUtils;

    /**
     * Besides storing its arguments, the constructor creates the IWXAPI used by payWithWechat and
     * registers this adapter with the UnifyPayPlugin instance for mContext, so onResult receives
     * the outcome of requests sent by payWX and payAliPay.
     */
    public MineOrderListAdapter(BaseActivity mContext, List<OrderListGoodBean> mList, UserUtils utils, int flag) {
        this.mContext = mContext;
        this.mList = mList;
        this.flag = flag;
        Log.i(TAG, "flag:============= " + flag);
        this.mUtils = utils;
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        UnifyPayPlugin.getInstance(mContext).setListener(this);

    }


    /**
     * 点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(MineOrderAllClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 点击事件 监听
     */
    public interface MineOrderAllClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Starts empty, so the recommendation grid shows no goods until setAdapter supplies a list.
     */
    private List<RecomGoodBean> recommendData = new ArrayList<>();

    /**
     * Replaces the list and rebinds all rows. Binding the recommendation row builds a new
     * CommendListAdapter over the new list.
     */
    public void setAdapter(List<RecomGoodBean> recommendDatas) {
        this.recommendData = recommendDatas;
        notifyDataSetChanged();
    }

    /**
     * Called by CommendListAdapter for each recommended item click. It forwards without a null
     * check, so setRecommendItemsClickListener must have been called before recommendations can be
     * clicked.
     */
    @Override
    public void onItemClicks(View view, int position) {
        recommendItemClickListener.onItemClick(view, position);
    }

    /**
     * Row that hosts the nested recommendation grid. Its adapter and layout manager are attached
     * in onBindViewHolder, not here.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SpendDetialClickListener mListener;
        @BindView(R.id.RecommendRecyclerview)
        RecyclerView rmRecyclerView;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            // The whole row is the click target. onClick checks for null, so a holder created
            // without a listener simply ignores clicks.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * viewType values come from getItemViewType: 0 gives an order row, 1 the recommendation
     * header, and any other value the recommendation grid.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ItemViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_mine_order_frag, parent, false), mItemClickListener);
        } else if (viewType == 1) {
            return new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_head, parent, false));
        } else {
            // mItemClickListeners is captured at creation time, so a later
            // setOnItemClickListener(SpendDetialClickListener) does not affect rows already
            // created.
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_ry, parent, false), mItemClickListeners);
        }
    }

    /**
     * Order rows are filled from mList.get(position). Each orderState case sets the visibility of
     * all four action views, tvBottomLeft, tvBottomRight, tvOrder and tvConvert, because recycled
     * holders still carry the state of the order they showed before. Click handlers capture the
     * bound position and read mList only when clicked.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // With an empty list, getItemCount returns 3 and position 0 has view type 0. That row
            // lands here and shows only the empty-state container, never order data.
            if (mList.size() == 0) {
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.GONE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.VISIBLE);

                ((ItemViewHolder) holder).tvGoodNum.setText("1");
                // A null or empty productName puts the order time on tvTitle and hides tvTitle2.
                // Otherwise tvTitle shows the name and tvTitle2 shows the order time.
                if (mList.get(position).productName == null || mList.get(position).productName.equals("")) {
                    ((ItemViewHolder) holder).tvTitle.setText("下单时间：" + mList.get(position).time);
                    ((ItemViewHolder) holder).tvTitle2.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).tvTitle.setText(mList.get(position).productName);
                    ((ItemViewHolder) holder).tvTitle2.setText("下单时间：" + mList.get(position).time);
                    ((ItemViewHolder) holder).tvTitle2.setVisibility(View.VISIBLE);
                }

                ((ItemViewHolder) holder).tvStyle.setText(mList.get(position).orderShouldPay);
                // URLBuilder.getUrl turns the stored image path into the address Glide loads. A
                // failed load shows the default goods image.
                if (mList.get(position).productImg != null) {
                    Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).productImg)).error(R.mipmap.default_goods)
                            .centerCrop().into(((ItemViewHolder) holder).ivGoods);
                }
                ((ItemViewHolder) holder).tvNum.setText("共" + mList.get(position).productNum + "件商品");
                ((ItemViewHolder) holder).tvTotal.setText(mList.get(position).productCouponPrice);
                ((ItemViewHolder) holder).shopName.setText(mList.get(position).shopName);
                ((ItemViewHolder) holder).tvOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tvOrder leads to getMyOrderDetail, which fetches the order and opens the
                        // share dialog with its details.
                        getMyOrderDetail(mList.get(position).orderId);
                    }
                });

                // The activity-link button and the bkUrl button each appear only when their URL is
                // non-empty, and each opens that URL in the common web view.
                if (mList.get(position).activityUrl == null || mList.get(position).activityUrl.equals("")) {
                    ((ItemViewHolder) holder).tvbargain.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).tvbargain.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvbargain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true, mList.get(position).activityUrl);
                        }
                    });
                }

                if (mList.get(position).bkUrl == null || mList.get(position).bkUrl.equals("")) {
                    ((ItemViewHolder) holder).tvbargainInfo.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).tvbargainInfo.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvbargainInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true, mList.get(position).bkUrl);
                        }
                    });
                }

                // orderState arrives as a string, so the cases compare string literals. Each case
                // sets the state label, and the texts, visibility and click actions of the
                // buttons.
                switch (mList.get(position).orderState) {
                    // Pending payment: the left button cancels and the right button opens the pay
                    // dialog. tvOrder and tvConvert are hidden.
                    case "0"://待付款 orderState=0                -> 待付款
                        ((ItemViewHolder) holder).tvState.setText("待付款");
                        ((ItemViewHolder) holder).tvBottomLeft.setText("取消订单");
                        ((ItemViewHolder) holder).tvBottomRight.setText("立即支付");
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);

                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The label "取消" makes doDeleteOrder call the cancel endpoint
                                // instead of the delete endpoint. It also fills both dialog texts,
                                // for example "确认取消该订单吗?".
                                showDeleteDialog(mList.get(position).orderId, "0", position, "取消");
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The whole list and the position are passed so the dialog can
                                // read this order's orderPayment and orderId.
                                showPayDialog(mList, position, payMode, payIcon);
                            }
                        });
                        break;
                    case "1"://待发货 orderState=1                -> 待发货  orderType == 2 and isPast==1 -> 待使用
                        // orderType "2" together with isPast "1" marks an order waiting to be
                        // used. Such an order shows only tvConvert, which opens the QR code view.
                        // Any other state-1 order shows a right button that only displays a toast.
                        // The same test is repeated just below to choose the buttons.
                        if (mList.get(position).orderType.equals("2") && mList.get(position).isPast.equals("1")) {
                            ((ItemViewHolder) holder).tvState.setText("待使用");
                        } else {
                            ((ItemViewHolder) holder).tvState.setText("待发货");
                        }

                        if (mList.get(position).orderType.equals("2") && mList.get(position).isPast.equals("1")) {
                            ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.GONE);
                            ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                            ((ItemViewHolder) holder).tvConvert.setVisibility(View.VISIBLE);

                            // In states 1 to 4, isActivation "0" hides the share button tvOrder
                            // and any other value shows it; state 4 adds an orderType check first.
                            if (mList.get(position).isActivation.equals("0")) {
                                ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                            } else {
                                ((ItemViewHolder) holder).tvOrder.setVisibility(View.VISIBLE);
                            }

                            ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        } else {

                            if (mList.get(position).isActivation.equals("0")) {
                                ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                            } else {
                                ((ItemViewHolder) holder).tvOrder.setVisibility(View.VISIBLE);
                            }
                            ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).tvBottomRight.setText("提示发货");
                            ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showLong(mContext, "已经提示发货哦");
                                }
                            });

                            ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                            ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        }

                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.i(TAG, "立即补贴   onClick: ");
                                // Opens the QR code view for this order, keyed by orderId.
                                IntentUtils.IntentToQRCodeSuccessView(mContext, mList.get(position).orderId);
                            }
                        });
                        break;
                    // Awaiting receipt: logistics appears on the left only when isPast is "1".
                    // Confirm receipt on the right opens showConfirmGetDialog.
                    case "2"://待收货 orderState=2  isPast=1 -> 查看物流
                        ((ItemViewHolder) holder).tvState.setText("待收货");
                        if (mList.get(position).isPast.equals("1")) {
                            ((ItemViewHolder) holder).tvBottomLeft.setText("查看物流");
                            ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        } else {
                            ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        }
                        if (mList.get(position).isActivation.equals("0")) {
                            ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                        } else {
                            ((ItemViewHolder) holder).tvOrder.setVisibility(View.VISIBLE);
                        }
                        ((ItemViewHolder) holder).tvBottomRight.setText("确认收货");
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);

                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toLogicalDetial(mList.get(position).orderId);
                            }
                        });
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showConfirmGetDialog(mList.get(position).orderId, position);
                            }
                        });
                        break;
                    // Awaiting review: the right button opens the review screen with orderId,
                    // productId and productImg. The left button shows logistics only when isPast
                    // is "1".
                    case "3"://待评价 orderState=3                -> 待评价
                        ((ItemViewHolder) holder).tvState.setText("待评价");
                        ((ItemViewHolder) holder).tvBottomRight.setText("立即评价");

                        if (mList.get(position).isPast.equals("1")) {
                            ((ItemViewHolder) holder).tvBottomLeft.setText("查看物流");
                            ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        } else {
                            ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        }
                        if (mList.get(position).isActivation.equals("0")) {
                            ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                        } else {
                            ((ItemViewHolder) holder).tvOrder.setVisibility(View.VISIBLE);
                        }
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);

                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toLogicalDetial(mList.get(position).orderId);
                            }
                        });
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doConverAcy(mList.get(position).orderId);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doJudgeGoods(mList.get(position).orderId, mList.get(position).productId, mList.get(position).productImg);

                            }
                        });
                        break;
                    // Completed: orderType "0" hides tvOrder whatever isActivation says. The left
                    // button deletes the order. The right button, which reopens the product
                    // detail, is hidden when isPast is "1".
                    case "4"://已完成  orderState=4  orderType = 0 -> 隐藏 tvOrder；isPast = 1 -> 隐藏再来一单
                        ((ItemViewHolder) holder).tvState.setText("已完成");
                        if (mList.get(position).orderType.equals("0")) {
                            ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                        } else {
                            if (mList.get(position).isActivation.equals("0")) {
                                ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                            } else {
                                ((ItemViewHolder) holder).tvOrder.setVisibility(View.VISIBLE);
                            }
                        }

                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        if (mList.get(position).isPast.equals("1")) {
                            ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.GONE);
                        } else {
                            ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        }
                        ((ItemViewHolder) holder).tvBottomRight.setText("再来一单");
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);

                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doConverAcy(mList.get(position).orderId);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The clicked view is passed along with productId when opening the
                                // goods detail.
                                IntentUtils.IntentToGoodsDetial(mContext, mList.get(position).productId, v);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position).orderId, "0", position, "删除");
                            }
                        });
                        break;
                    // States 5 and 6 show only the right "查看详情" button. It opens
                    // MineOrderDetailActivity with orderId and flag + 1; for example, flag 0 sends
                    // the extra value 1.
                    case "5":   //退款中
                        ((ItemViewHolder) holder).tvState.setText("退款中");
                        ((ItemViewHolder) holder).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position).orderId, "0", position, "删除");

                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                                // Extras are added only when the list is non-empty; otherwise the
                                // activity starts without orderId or flag.
                                if (mList.size() > 0) {
                                    intent.putExtra("orderId", mList.get(position).orderId);
                                    intent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    case "6"://退款成功
                        ((ItemViewHolder) holder).tvState.setText("退款成功");
                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);

                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position).orderId, "0", position, "删除");
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                                if (mList.size() > 0) {
                                    intent.putExtra("orderId", mList.get(position).orderId);
                                    intent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Cancelled: the only visible button deletes the order through the delete
                    // endpoint, using the label "删除".
                    case "7"://已取消 orderState=7                -> 已取消
                        ((ItemViewHolder) holder).tvState.setText("已取消");
                        ((ItemViewHolder) holder).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position).orderId, "0", position, "删除");
                            }
                        });
                        break;
                }
            }

        }  else if (holder instanceof GoodRecommendItemViewHolder) {
            // The nested list gets a fresh layout manager on every bind, with vertical scrolling
            // turned off.
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, 2);
            manager.setScrollEnabled(false); //true,允许垂直滚动，false禁止垂直滚动
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setLayoutManager(manager);
            // A holder can be bound many times, and each addItemDecoration call would add another
            // spacing layer. Checking the count keeps exactly one decoration per nested list.
            if (((GoodRecommendItemViewHolder) holder).rmRecyclerView.getItemDecorationCount() == 0) {
                // Spacing values are given in dp and converted to pixels: 10 dp and 7 dp.
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10), AuthorUtils.dip2px(mContext, 7), 0);
                spacesItemDecoration.setCurrentChildPosition(0);
                //设置间距
                ((GoodRecommendItemViewHolder) holder).rmRecyclerView.addItemDecoration(spacesItemDecoration);
            }
            // A new CommendListAdapter is built on each bind from the current recommendData, and
            // its clicks are routed back to onItemClicks.
            CommendListAdapter commendListAdapter = new CommendListAdapter(mContext, recommendData);
            commendListAdapter.setOnItemClickListener(this);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setAdapter(commendListAdapter);
        }
    }

    /**
     * Opens the logistics detail screen for the order. Used by the left button in states 2 and 3.
     */
    public void toLogicalDetial(String orderId) {
        Intent intent = new Intent(mContext, MineLogicalDetialActivity.class);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }

    /**
     * Reuses deleteDialog, the same dialog instance as showDeleteDialog. The dialog is shown
     * before its texts and confirm handler are replaced. Only the confirm button is wired here.
     */
    private void showConfirmGetDialog(final String orderId, final int position) {

        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);


        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认收货吗?");
        deleteDialog.getTvContent().setText("请确保您已签收");

        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs asynchronously, so the dialog closes before the server replies,
                // and the result appears later as a toast.
                doConfirmGetGoods(orderId, position);
                deleteDialog.dismiss();
            }
        });


    }

    /**
     * Sends the confirm-receipt request. The params map is formatted by URLBuilder.format and
     * AES-encrypted with HttpUtils.AES_KEY as data. The same AES key is RSA-encrypted with the
     * public key and sent as key. tag(this) marks the call with this adapter. doExchangeCoupon,
     * doDeleteOrder and payWithAlipay build their requests the same way.
     */
    private void doConfirmGetGoods(String orderId, final int position) {

        Map<String, String> params = new HashMap();
        params.put("orderId", orderId);

        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.shop-backend.example/app/home/confirmReceipt")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                // Runs before onResponse. It reads the body once, trims it and lets Gson map it
                // onto NormalEntity.
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String result = response.body().string().trim();

                    LogUtils.i("json的值" + result);
                    Gson gson = new Gson();
                    NormalEntity entity = gson.fromJson(result, NormalEntity.class);
                    return entity;
                }

                @Override
                public void onResponse(NormalEntity response) {
                    // The code is compared as the string "200". On another code the server message
                    // is shown. A null entity produces no feedback.
                    if (response != null && response.getCode().equals("200")) {

                        ToastUtils.showToast(mContext, "确认收货成功");
                        // Posts page 3 whatever flag is, unlike the delete and pay paths, which
                        // derive the page from flag.
                        EventBus.getDefault().post(new SwitchViewPageEvent(3));

                    } else if (response != null) {
                        ToastUtils.showToast(mContext, response.getMsg());

                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A cancelled call gets no toast and is cancelled again. Any other failure
                    // shows a generic network error toast.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or encrypting the request land here. No request is
            // sent and the user sees nothing.
            e.printStackTrace();
        }
    }


    /**
     * A non-empty list gives one row per order. An empty or null list gives 3 rows: the empty
     * state, the recommendation header and the recommendation grid.
     */
    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 3;// 空状态 + 推荐头部 + 推荐列表
    }


    /**
     * Must agree with getItemCount. A non-empty list makes every row type 0. An empty list gives
     * types 0, 1 and 2 at positions 0, 1 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList != null && mList.size() > 0) {
            return 0;
        } else {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 1;
            }
            return 2;
        }


    }

    /**
     * Shows mDialogs with an optional message. Confirm starts the coupon exchange and cancel
     * dismisses the dialog and discards it.
     */
    private void showCallDialog(final String orderId, String content) {

        if (mDialogs == null) {
            mDialogs = new CustomNormalContentDialog(mContext);
        }


        if (!mDialogs.isShowing()) {
            mDialogs.show();
        }
        mDialogs.getTvTitle().setText("温馨提示");
        // An empty content string leaves whatever text the dialog already shows.
        if (!TextUtils.isEmpty(content)) {
            mDialogs.getTvContent().setText(content);
        }
        mDialogs.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not close the dialog itself; doExchangeCoupon calls dismissDialogs
                // on every outcome.
                doExchangeCoupon(orderId);
            }
        });
        mDialogs.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
            }
        });


    }

    /**
     * Sends the exchange request with the same encrypted data and key parameters as
     * doConfirmGetGoods.
     */
    private void doExchangeCoupon(String orderId) {
        Map<String, String> params = new HashMap();
        params.put("orderId", orderId);

        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.shop-backend.example/app/order/equityExchangeCoupon")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String result = response.body().string().trim();

                    LogUtils.i("json的值" + result);
                    Gson gson = new Gson();
                    NormalEntity entity = gson.fromJson(result, NormalEntity.class);
                    return entity;
                }

                @Override
                public void onResponse(NormalEntity response) {
                    // Code "200" opens the convert list, closes the dialog and shows the server
                    // message. Code "201" opens the list and closes the dialog without a toast.
                    // Any other code shows the message, if there is one, and closes the dialog.
                    if (response != null && response.getCode().equals("200")) {

                        IntentUtils.IntentToConverList(mContext);
                        dismissDialogs();
                        ToastUtils.showToast(mContext, response.getMsg());

                    } else if (response != null && response.getCode().equals("201")) {
                        IntentUtils.IntentToConverList(mContext);
                        dismissDialogs();
                    } else {
                        if (response != null) {
                            ToastUtils.showToast(mContext, response.getMsg());
                        }
                        dismissDialogs();

                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // The dialog is closed before the cancel check, so it closes even for
                    // cancelled calls.
                    dismissDialogs();
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the convert list screen, the same one doExchangeCoupon opens after a successful
     * exchange.
     */
    private void doConverAcy(String orderId) {
        IntentUtils.IntentToConverList(mContext);
    }

    /**
     * The dialog is created once and reused. Each call loads the payment modes, icons and this
     * order's orderPayment, and wires the finish button for this order.
     */
    private void showPayDialog(final List<OrderListGoodBean> mList, final int position, final String[] payMode, final Integer[] payIcon) {

        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(mContext);
        }
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, mList.get(position).orderPayment);

        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        // Kept in a field and passed to payWithAlipay, which disables the button while the request
        // runs and enables it again on the response or an error.
        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                // Position 0 pays with type "0" and position 1 with type "1". Any other position
                // sends no request, but the dialog still closes.
                switch (checkedPosition) {
                    case 0:
                        payWithAlipay(mList.get(position).orderId, "0", btnFinish);
                        break;
                    case 1:
                        payWithAlipay(mList.get(position).orderId, "1", btnFinish);
                        break;
                }
                mineOrderPayDialog.dismiss();
            }
        });
        // Preselects the option chosen last time, since checkedPosition keeps its value between
        // calls.
        mineOrderPayDialog.setCheckPosition(checkedPosition);

    }

    /**
     * Opens the review screen with the order, the product and its image, with type fixed to "1".
     * The result returns to mContext under request code 10376.
     */
    private void doJudgeGoods(String orderId, String goodsId, String goodImg) {
        Intent intent = new Intent(mContext, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodImg", goodImg);
        intent.putExtra("type", "1");
        mContext.startActivityForResult(intent, 10376);
    }

    /**
     * The label becomes part of both texts and also picks the endpoint in doDeleteOrder. type is
     * passed through unchanged.
     */
    private void showDeleteDialog(final String orderId, final String type, final int position, final String delete) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);

        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认" + delete + "该订单吗?");
        deleteDialog.getTvContent().setText("确定" + delete + "订单，" + delete + "后可重新下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doDeleteOrder(orderId, type, position, delete);
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Written by doDeleteOrder just before each request, to hold the endpoint path that is
     * appended to the host.
     */
    String url = null;

    private void doDeleteOrder(String orderId, String type, final int position, final String delete) {

        Map<String, String> params = new HashMap();
        params.put("orderId", orderId);

        // Only the exact label "取消" selects the cancel path; every other label deletes.
        if (delete.equals("取消")) {
            url = "/app/home/cancelOrder";
        } else {
            url = "/app/home/delOrder";
        }

        LogUtils.i("传输的值" + URLBuilder.format(params) + " ===== url:  " + url);
        try {
            OkHttpUtils.post().url("https://api.shop-backend.example" + url)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String result = response.body().string().trim();

                    LogUtils.i("json的值" + result);
                    Gson gson = new Gson();
                    NormalEntity entity = gson.fromJson(result, NormalEntity.class);
                    return entity;
                }

                @Override
                public void onResponse(NormalEntity response) {
                    if (response != null && response.getCode().equals("200")) {
                        if (delete.equals("取消")) {
                            ToastUtils.showToast(mContext, "订单取消成功");
                        } else {
                            ToastUtils.showToast(mContext, "订单删除成功");
                        }
                        // Posts page flag + 1 on success. For example, flag 0 switches to page 1.
                        EventBus.getDefault().post(new SwitchViewPageEvent(flag + 1));

                    } else if (response != null) {
                        ToastUtils.showToast(mContext, response.getMsg());

                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAliPay = false;

    /**
     * Despite its name, this sends the pay-again request for both payment types. After the server
     * replies, type "1" goes to payWX and type "0" goes to payAliPay.
     */
    private void payWithAlipay(String id, final String orderPayType, TextView tvPay) {
        //点击后设置不可点击,防止重复点击支付
        tvPay.setEnabled(false);
        // Each request sends orderId together with the chosen orderPayType.
        Map<String, String> params = new HashMap();
        params.put("orderId", id);
        params.put("orderPayType", orderPayType);

        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.shop-backend.example/app/home/payAgain")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this).build().execute(new Utils.MyResultCallback<PayInfoBean>() {
                // Shows the progress dialog while the request reports progress. It reuses an
                // existing dialog and skips showing it when the activity is finishing, because a
                // dialog cannot be shown on a finishing window.
                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(mContext);
                        if (!mContext.isFinishing()) {
                            mDialog.show();
                        }
                    } else {
                        if (!mContext.isFinishing()) {
                            mDialog.show();
                        }
                    }

                }

                @Override
                public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                    String result = response.body().string().trim();

                    LogUtils.i("newCartsOrder json的值" + result);//得到服务器返回的具体内容

                    Gson gson = new Gson();
                    PayInfoBean entity = gson.fromJson(result, PayInfoBean.class);
                    return entity;
                }

                @Override
                public void onResponse(PayInfoBean response) {
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            // A payment is launched only when the returned total is above zero. A
                            // zero total only re-enables the button and closes the progress
                            // dialog.
                            if (response.getOrderPaymentAll() > 0) {
                                if (orderPayType.equals("1")) {
                                    payWX(response.getPayCode());
                                } else if (orderPayType.equals("0")) {
                                    isAliPay = true;
                                    Log.i(TAG, "onResponse:==========  " + flag);
                                    // On the Alipay path the page-switch event is posted before
                                    // the payment request is sent, not after the payment result.
                                    EventBus.getDefault().post(new SwitchViewPageEvent(flag + 1));
                                    payAliPay(response.getPayCode());
                                }
                            }
                        } else {
                            ToastUtils.showToast(mContext, response.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                    }
                    // Reached on every onResponse outcome, so the button never stays disabled
                    // after a reply.
                    tvPay.setEnabled(true);
                    dismissDialog();
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    tvPay.setEnabled(true);
                    LogUtils.i("网络请求失败 获取轮播图错误" + e.toString());
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭进度对话框
     */
    private void dismissDialog() {
        // Setting the field to null makes the next inProgress call create a new progress dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private void dismissDialogs() {
        // Setting the field to null makes the next showCallDialog create a fresh dialog with its
        // default texts.
        if (mDialogs != null) {
            mDialogs.dismiss();
            mDialogs = null;
        }
    }

    /**
     * 订单条目
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Captured from mItemClickListener when onCreateViewHolder builds the row.
         */
        private MineOrderAllClickListener mListener;
        @BindView(R.id.gridView)
        WrapContentGridView gridView;
        @BindView(R.id.frag_mine_shop_iv)
        RoundedImageView shopIv;
        @BindView(R.id.frag_mine_shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.frag_mine_shop_name)
        TextView shopName;
        @BindView(R.id.image_store_more)
        ImageView ivMore;
        @BindView(R.id.rl_order_item)
        RelativeLayout rlOrderItem;
        @BindView(R.id.item_settle_title)
        TextView tvTitle;
        @BindView(R.id.item_settle_title_2)
        TextView tvTitle2;
        @BindView(R.id.item_settle_price)
        TextView tvPrice;
        @BindView(R.id.tv_jf)
        TextView tvGoodNum;
        @BindView(R.id.item_settle_style)
        TextView tvStyle;
        @BindView(R.id.item_settle_num)
        TextView tvNums;
        @BindView(R.id.item_settle_iv1)
        ImageView ivGoods;
        @BindView(R.id.order_bottom_bargaining)
        TextView tvbargain;
        @BindView(R.id.order_bottom_go_info)
        TextView tvbargainInfo;
        @BindView(R.id.pay_header_state)
        TextView tvState;
        @BindView(R.id.order_bottom_check)
        TextView tvOrder;
        @BindView(R.id.order_bottom_convert)
        TextView tvConvert;
        @BindView(R.id.pay_bottom_total)
        TextView tvTotal;
        @BindView(R.id.pay_bottom_num)
        TextView tvNum;
        @BindView(R.id.pay_bottom_pay)
        TextView tvBottomRight;
        @BindView(R.id.pay_bottom_check)
        TextView tvBottomLeft;
        @BindView(R.id.tv_button)
        TextView tvButtom;

        @BindView(R.id.rl_no_order_)
        RelativeLayout rlNoOrder;
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;

        public ItemViewHolder(View itemView, MineOrderAllClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            // Only rlOrderItem reports clicks to the listener, with the holder's position. Buttons
            // in the row have their own handlers set in onBindViewHolder.
            rlOrderItem.setOnClickListener(this);
            // Makes the grid not focusable, so it does not take focus within the row.
            gridView.setFocusable(false);
            // Opens MainActivity with the extra page set to "0".
            tvButtom.setOnClickListener(new View.OnClickListener() {//returnHome
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("page", "0");
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    /**
     * Sends the payCode from the server to the UnifyPayPlugin instance under channel "01". The
     * outcome arrives in onResult.
     */
    private void payWX(String payInfo) {
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";

        payRequest.payData = payInfo;

        UnifyPayPlugin.getInstance(mContext)
                .sendPayRequest(payRequest);
    }

    //统一支付结果回调
    @Override
    public void onResult(String resultCode, String resultInfo) {
        // resultCode "0000" counts as success and anything else as failure. Both paths post
        // SwitchViewPageEvent(flag); only the toast differs.
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        if (resultCode.equals("0000")) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SwitchViewPageEvent(flag));
        } else {
            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SwitchViewPageEvent(flag));
        }
    }

    /**
     * Checks first that the Alipay app is installed. If it is not, a toast is shown and no request
     * is sent. Otherwise the payCode goes out under channel "02", with the outcome in onResult.
     */
    private void payAliPay(String payInfo) {
        if (InstallApp.isAliPayInstalled(mContext)) {
            UnifyPayRequest payRequest = new UnifyPayRequest();
            payRequest.payChannel = "02";
            payRequest.payData = payInfo;
            UnifyPayPlugin.getInstance(mContext)
                    .sendPayRequest(payRequest);
        } else {
            ToastUtils.showToast(mContext, "您还未安装支付宝哦~");
        }
    }

    /**
     * PayTask.payV2 blocks until the user finishes paying, so it runs on a new thread. Its result
     * map is posted to mHandler tagged with SDK_PAY_FLAG.
     */
    private void alipay(String payInfo) {
        final String OrderString = payInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(OrderString, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Created when the adapter is built, so it runs handleMessage on that thread's looper. It
     * handles only SDK_PAY_FLAG messages.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast holds because the only sender, alipay, puts the result map of payV2
                    // into msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    LogUtils.i("我进入支付了==" + payResult.getResult());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // After 400 ms, a flag of 0 or 1 is overwritten with 2 and that page is
                        // posted. For example, flag 1 becomes 2, so later events from this adapter
                        // post 2, and flag + 1 becomes 3. Other values are posted unchanged.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (flag == 0) {
                                    flag = 2;
                                } else if (flag == 1) {
                                    flag = 2;
                                }
                                Log.i(TAG, "run:============ " + flag);
                                EventBus.getDefault().post(new SwitchViewPageEvent(flag));
                            }
                        }, 400);

                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void payWithWechat(PayInfoBean infoBean) {

        // The action and the current flag are stored in mUtils before the request is sent.
        mUtils.setAction("com.yj.robust.receiver_one");
        mUtils.setFlag(String.valueOf(flag));
        PayReq payReq = new PayReq();
        // Every payment field is copied from getAppPayJson of the server reply. Only packageValue
        // is the fixed value "Sign=WXPay" that the WeChat SDK expects.
        payReq.appId = infoBean.getAppPayJson().getAppid();
        payReq.partnerId = infoBean.getAppPayJson().getPartnerid();
        payReq.prepayId = infoBean.getAppPayJson().getPrepayid();
        payReq.nonceStr = infoBean.getAppPayJson().getNoncestr();
        payReq.timeStamp = infoBean.getAppPayJson().getTimestamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = infoBean.getAppPayJson().getSign();
        payReq.extData = "app data"; // optional
        api.sendReq(payReq);
    }


    /***********************************    热门推荐     *******************************************************************/

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    //推荐条目点击监听
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        // This overload and the one taking MineOrderAllClickListener accept interfaces with the
        // same single method. Passing a lambda or method reference is therefore ambiguous without
        // a cast to one of the interfaces.
        this.mItemClickListeners = listener;
    }

    /**
     * Holds no views; the header row shows only its inflated layout.
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {

        public RecommendHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Set through setRecommendItemsClickListener and called by onItemClicks.
     */
    recommendItemClickListener recommendItemClickListener;

    public void setRecommendItemsClickListener(recommendItemClickListener listener) {
        recommendItemClickListener = listener;
    }

    public interface recommendItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Fetches the order detail and, when code is 200, fills ShareUtils with the order's image,
     * title, description and full share URL, then calls getSherDialog. Any other code shows the
     * server message.
     */
    private void getMyOrderDetail(String orderId) {
        HttpUtils.getAsyncGetMyOrderDetail(orderId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 200) {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic argument, so Gson builds OrderDetailEntity
                    // for data instead of a generic map. That makes the casts below valid.
                    BaseEntity entity = gson.fromJson(data, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                    }.getType());

                    ShareUtils.getInstance().setContext(mContext).setContent(
                            ((OrderDetailEntity) (entity.getData())).productImg,
                            ((OrderDetailEntity) (entity.getData())).title,
                            ((OrderDetailEntity) (entity.getData())).desc,
                            URLBuilder.getUrl(((OrderDetailEntity) (entity.getData())).shareUrl)
                    ).getSherDialog();

                } else {
                    ToastUtils.showLong(mContext, message);
                }
            }
        });
    }
}
