/*
 * Lists a user's exchange orders in a RecyclerView. When there are none, it shows an empty-state
 * row, a header and a nested recommendation list instead. getItemCount and getItemViewType decide
 * which of three holders each position gets; onBindViewHolder fills order rows from mList and
 * chooses their buttons by the tag string, while setRecomData swaps the list that a nested
 * CommendListAdapter shows. The confirm, cancel and delete paths share one dialog, post an
 * encrypted request, and on code "200" show a toast and post a ConvertViewPageEvent on EventBus.
 * Clicks leave the adapter through three listener interfaces that the owner sets.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.MineOrderData;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.RecomGoodBean;
import com.quaratra.yopro.event.ConvertViewPageEvent;
import com.quaratra.yopro.ui.activity.MineLogicalDetialActivity;
import com.quaratra.yopro.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the click listener of each nested CommendListAdapter it creates, and passes those
 * clicks on through onItemClicks.
 */
public class MineConvertOrderListAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommendListAdapter.ProductDetailClickListener{

    /**
     * Supplies the user id sent with the confirm-receipt request.
     */
    UserUtils mUtils;
      /**
       * Kept as a BaseActivity rather than a plain Context, because doJudgeGoods calls
       * startActivityForResult on it; it also inflates rows and loads images.
       */
      private BaseActivity mContext;

    /**
     * Orders shown, stored as given and read by position at bind and at click time. Changes the
     * owner makes to it appear only after a notify call.
     */
    List<MineOrderData> mList;
    private String TAG = "MineOrderListAdapter";
    CustomProgressDialog mDialog;
    MineOrderAllClickListener mItemClickListener;
    /**
     * Chooses the button set of order rows: "0", "1" and "2" each get their own. Any other value
     * leaves the buttons as the layout or a recycled row left them. It must not be null, since
     * binding calls tag.equals.
     */
    private String tag;
    /**
     * One dialog shared by the confirm-receipt and cancel/delete prompts, created on first use.
     */
    CustomNormalContentDialog deleteDialog;
    /**
     * Sent unchanged in the ConvertViewPageEvent after a successful cancel or delete; confirm
     * receipt posts 4 instead.
     */
    private final int flag;

    private static final int SDK_PAY_FLAG = 1001;

    public MineConvertOrderListAdapters(BaseActivity context, List<MineOrderData> list, UserUtils mUtils,int flag,String tag) {
        this.mContext = context;
        this.mList = list;
        this.flag = flag;
        this.tag = tag;
        this.mUtils = mUtils;
    }

    /**
     * Overload chosen by parameter type: this one serves order rows. Holders copy the listener in
     * their constructors, so it must be set before rows are created.
     */
    public void setOnItemClickListener(MineOrderAllClickListener listener) {
        mItemClickListener = listener;
    }

    SpendDetialClickListener mItemClickListeners;
    /**
     * Listener for taps on the recommendation row itself, handed to GoodRecommendItemViewHolder
     * when it is created.
     */
    public void setOnItemClickListener(SpendDetialClickListener listener){
        this.mItemClickListeners = listener;
    }

    /**
     * Data for the nested list. It starts empty and setRecomData replaces it, and each bind hands
     * the current list to a new CommendListAdapter.
     */
    private List<RecomGoodBean> recommendData = new ArrayList<>();


    recommendItemClickListener recommendItemClickListener;
    public void setRecommendItemsClickListener(recommendItemClickListener listener){this.recommendItemClickListener = listener;}
    @Override
    public void onItemClicks(View view, int position) {
        recommendItemClickListener.onItemClick(view,position);
    }

    // Without orders: an empty-state row, the recommend header and the recommend list
    @Override
    public int getItemCount() {
        // A null list counts as empty, so three rows are still returned. For example, 5 orders
        // give 5 rows and no recommendations, while 0 orders give the empty row, the header and
        // the recommendation list.
        if (mList!=null&&mList.size()>0){
            return mList.size();
        }else {
            return 3;
        }
    }
    @Override
    public int getItemViewType(int position) {
        // With orders, every position is type 0. Without them, positions 0, 1 and 2 map to types
        // 0, 1 and 2: empty row, header and recommendation list.
        if (mList!=null&&mList.size()>0){
            return 0;
        }else {
            if (position == 0){
                return 0;
            }else if (position==1){
                return 1;
            }else {
                return 2;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is inflated both for real orders and for the empty-state row; the bind step
        // decides which half of the layout is visible.
        if (viewType == 0) {
            return new ItemViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.item_mine_convert_order_frags, parent, false), mItemClickListener);
        } else if (viewType == 1){
            return new RecommendHeadViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.item_cart_list_recommend_head, parent, false));
        }else {
            // Every other type, which getItemViewType limits to 2, gets the recommendation holder.
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.item_cart_list_recommend_ry, parent, false),mItemClickListeners);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            Log.i(TAG, "onBindViewHolder: "+mList.size()+" tag \uff1a"+tag);
            // An empty list means this is the empty-state row at position 0, so the no-order panel
            // is shown and the order content hidden. Both are set on either branch because holders
            // are recycled.
            if (mList.size()==0){
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.GONE);
            }else {
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.GONE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).shopName.setText(mList.get(position).time);
                ((ItemViewHolder) holder).tvStyle.setText("\u652f\u4ed8\u91d1\u989d:\u00a5"+mList.get(position).price);
                // An image loads only when a path exists, and a failed load shows default_goods.
                // With no path, a recycled holder keeps the image of its earlier order.
                if (mList.get(position).productImg != null){
                    Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).productImg))
                            .error(R.mipmap.default_goods).centerCrop().into(((ItemViewHolder) holder).ivGoods);
                }
                ((ItemViewHolder) holder).tvState.setText(mList.get(position).stateStr);
                ((ItemViewHolder) holder).tvTitle.setText(mList.get(position).productName);
                // Tag "0" hides tvOrder, shows a left button for order detail, and picks the right
                // button by order state below.
                if (tag.equals("0")){
                    ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomLeft.setText("\u67e5\u770b\u8ba2\u5355\u8be6\u60c5");
                    ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listeners capture position and read mList when tapped, so they
                            // act on whatever item sits at that index then. A null or empty
                            // orderId makes the tap do nothing.
                            if (mList.get(position).orderId!=null&&!mList.get(position).orderId.equals("")){
                                IntentUtils.IntentToOrderDetail(mContext,mList.get(position).orderId,"1");
                            }

                        }
                    });
                    // Switches on a String, so a null state throws NullPointerException. States
                    // outside "0" to "3" leave the right button's text and listener as a recycled
                    // row had them.
                    switch (mList.get(position).state){
                        case "0":
                            ((ItemViewHolder) holder).tvBottomRight.setText("\u9080\u8bf7\u597d\u53cb\u53c2\u56e2");
                            ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the order's url in the common web view only when the
                                    // url is non-empty.
                                    if (mList.get(position).url!=null&&!mList.get(position).url.equals("")){
                                        IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true,mList.get(position).url);
                                    }
                                }
                            });
                            break;
                        // Cases "1" and "2" have no break, so they fall through to "3". All three
                        // states end with the same text and the product-detail listener set there.
                        case "1":
                            ((ItemViewHolder) holder).tvBottomRight.setText("\u518d\u6765\u4e00\u5355");
                        case "2":
                            ((ItemViewHolder) holder).tvBottomRight.setText("\u518d\u6765\u4e00\u5355");
                        case "3":
                            ((ItemViewHolder) holder).tvBottomRight.setText("\u518d\u6765\u4e00\u5355");
                            ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A null or empty productId leaves the tap without effect.
                                    if (mList.get(position).productId!=null&&!mList.get(position).productId.equals("")){
                                        IntentUtils.IntentToGoodsDetial(mContext,mList.get(position).productId,view);
                                    }

                                }
                            });
                            break;
                    }
                } else if (tag.equals("1")){
                    ((ItemViewHolder) holder).tvBottomLeft.setText("\u67e5\u770b\u8ba2\u5355\u8be6\u60c5");
                    ((ItemViewHolder) holder).tvBottomRight.setText("\u518d\u6765\u4e00\u5355");
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                        // Left button of tag "1" rows: it logs the position, then opens order
                        // detail when orderId is non-empty.
                        @Override
                        public void onClick(View view) {
                            Log.i(TAG, "onClick: "+position);
                            if (mList.get(position).orderId!=null&&!mList.get(position).orderId.equals("")){
                                IntentUtils.IntentToOrderDetail(mContext,mList.get(position).orderId,"1");
                            }
                        }
                    });
                    ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.i(TAG, "onClick: "+position);
                            if (mList.get(position).orderId!=null&&!mList.get(position).orderId.equals("")){
                                IntentUtils.IntentToGoodsDetial(mContext,mList.get(position).productId,view);
                            }
                        }
                    });
                    ((ItemViewHolder) holder).tvOrder.setText("\u62fc\u56e2\u8be6\u60c5");
                    ((ItemViewHolder) holder).tvOrder.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvOrder.setOnClickListener(new View.OnClickListener() {
                        // The group-detail button is shown only for tag "1". The other branches
                        // hide it explicitly because a recycled holder may have shown it.
                        @Override
                        public void onClick(View view) {
                            if (mList.get(position).url!=null&&!mList.get(position).url.equals("")){
                                IntentUtils.IntentToCommonWebView(mContext,true, false, R.color.CE8_3C_3C2, true,mList.get(position).url);
                            }
                        }
                    });
                }else if (tag.equals("2")){
                    ((ItemViewHolder) holder).tvOrder.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomRight.setText("\u518d\u6765\u4e00\u5355");
                    ((ItemViewHolder) holder).tvBottomLeft.setText("\u67e5\u770b\u8ba2\u5355\u8be6\u60c5");
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                        // Tag "2" rows get the same left and right actions as tag "0" rows in
                        // states "1" to "3", without looking at the state.
                        @Override
                        public void onClick(View view) {
                            if (mList.get(position).orderId!=null&&!mList.get(position).orderId.equals("")){
                                IntentUtils.IntentToOrderDetail(mContext,mList.get(position).orderId,"1");
                            }
                        }
                    });
                    ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mList.get(position).productId!=null&&!mList.get(position).productId.equals("")){
                                IntentUtils.IntentToGoodsDetial(mContext,mList.get(position).productId,view);
                            }

                        }
                    });
                }
                ((ItemViewHolder) holder).rlOrderItem.setOnClickListener(new View.OnClickListener() {
                    // Set for every tag: tapping the order area opens its url in the web view, and
                    // a null or empty url ignores the tap.
                    @Override
                    public void onClick(View view) {
                        if (mList.get(position).url!=null&&!mList.get(position).url.equals("")){
                            IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true,mList.get(position).url);
                        }
                    }
                });
            }

        } else if (holder instanceof GoodRecommendItemViewHolder) {
            CustomLinearLayoutManager layoutManger = new CustomLinearLayoutManager(mContext, 2);

            layoutManger.setScrollEnabled(false);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setLayoutManager(layoutManger);
            // Without this count check, every rebind of the same holder would stack another
            // spacing decoration, so the spacing is added only once.
            if (((GoodRecommendItemViewHolder) holder).rmRecyclerView.getItemDecorationCount() == 0) {
                SpacesItemDecoration s = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10), AuthorUtils.dip2px(mContext, 7), 0);
                s.setCurrentChildPosition(0);
                ((GoodRecommendItemViewHolder) holder).rmRecyclerView.addItemDecoration(s);
            }
            // A new inner adapter is built on every bind from the list current at that moment.
            // This is how setRecomData's notifyDataSetChanged reaches the nested list.
            CommendListAdapter commendListAdapter = new CommendListAdapter(mContext, recommendData);
            // Inner clicks come back to onItemClicks and go on to recommendItemClickListener.
            commendListAdapter.setOnItemClickListener(this);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setAdapter(commendListAdapter);
        }

    }

    /**
     * Replaces the reference rather than the contents, then notifies so the recommendation row
     * rebinds with the new list.
     */
    public void setRecomData(List<RecomGoodBean> recomData) {
        this.recommendData = recomData;
        notifyDataSetChanged();
    }

    /**
     * Holder for both order rows and the empty-state row. ButterKnife.bind fills its fields
     * through the matching _ViewBinding class, so each field needs a view in
     * item_mine_convert_order_frags.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        WrapContentGridView gridView;
        RoundedImageView shopIv;
        RelativeLayout shopDetail;
        TextView shopName;
        ImageView ivMore;
        RelativeLayout rlOrderItem;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvGoodNum;
        TextView tvStyle;
        TextView tvNums;
        ImageView ivGoods;
        TextView tvbargain;
        TextView tvbargainInfo;
        TextView tvState;
        TextView tvOrder;
        TextView tvConvert;
        TextView tvTotal;
        TextView tvNum;
        TextView tvBottomRight;
        TextView tvBottomLeft;
        LinearLayout llBottom;
        TextView tvButtom;
        RelativeLayout rlNoOrder;
        LinearLayout llOrderItem;

        private MineOrderAllClickListener mListener;

        public ItemViewHolder(View itemView, MineOrderAllClickListener listener) {
            super(itemView);
            // Must run before the tvButtom line below: the binding is what fills tvButtom, and
            // without it that call would throw NullPointerException.
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            // The empty-panel button always goes to the main screen. It does not depend on
            // position, so it is wired once per holder instead of on every bind.
            tvButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.IntentToMain(mContext);
                }
            });

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's position at click time rather than at creation, so the
                // index stays current after the holder is rebound.
                mListener.onItemClick(v, getPosition());
            }

        }
    }

    public interface MineOrderAllClickListener {
        void onItemClick(View view, int position);
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holder for the row that hosts the nested recommendation list. Taps on the row go to
     * SpendDetialClickListener, while taps on items inside go through the inner adapter.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RecyclerView rmRecyclerView;

        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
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
     * The header row has no bound fields or clicks; its layout is shown as inflated.
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder{
        public RecommendHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface recommendItemClickListener{
        void onItemClick(View v,int positon);
    }

  
    /**
     * Shares deleteDialog with showDeleteDialog. The texts and confirm listener are set on every
     * call and replace the previous ones, so confirm always runs the latest request.
     */
    private void showConfirmGetDialog(final String oid, final int position) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("\u786e\u8ba4\u6536\u8d27\u5417?");
        deleteDialog.getTvContent().setText("\u8bf7\u786e\u4fdd\u60a8\u5df2\u7b7e\u6536");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the request starts; the result arrives later in
                // the callback.
                doConfirmGetGoods(oid, position);
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * The params are formatted and AES-encrypted with HttpUtils.AES_KEY into data, and that key
     * goes RSA-encrypted as key; delete and cancel build their requests the same way. Tagging the
     * request with this adapter lets it be cancelled by tag.
     */
    private void doConfirmGetGoods(final String orderId, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("userId", mUtils.getUid());
        LogUtils.i("\u4f20\u8f93\u7684\u503c" + URLBuilder.format(params));
        // Encryption errors throw before anything is sent and are only printed by the catch below,
        // so the user sees no message.
        try {
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/user/exOrderConfirm")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // Gson returns null for an empty body, and onResponse then shows
                            // nothing.
                            String result = response.body().string().trim();
                            LogUtils.i("json\u7684\u503c" + result);
                            Gson gson = new Gson();
                            return gson.fromJson(result, NormalEntity.class);
                        }
                        @Override
                        public void onResponse(final NormalEntity response) {
                            // Only code "200" counts as success. A null response gives no toast,
                            // and getCode must be non-null because equals is called on it.
                            if (response != null &&
                                    response.getCode().equals("200")) {
                                ToastUtils.showToast(mContext, "\u786e\u8ba4\u6536\u8d27\u6210\u529f");
                                // Sets order state "5" on the item at the position captured when
                                // the dialog opened, then redraws every row.
                                mList.get(position).setOrder_state("5");
                                notifyDataSetChanged();

                                // Posts 4 rather than this adapter's flag, unlike cancel and
                                // delete.
                                EventBus.getDefault().post(new ConvertViewPageEvent(4));


                            } else if (response != null) {
                                ToastUtils.showToast(mContext, response.getMsg());
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call ends quietly. Any other failure shows the
                            // network-error toast.
                            if( call.isCanceled()){
                                call.cancel();
                            }else {
                                ToastUtils.showToast(mContext,"\u7f51\u7edc\u6545\u969c,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the logistics detail screen. Only orderId travels in the intent.
     */
    private void checkLogistic(final String orderId,final String type) {
        Intent intent = new Intent(mContext, MineLogicalDetialActivity.class);
        intent.putExtra("orderId",orderId);
        mContext.startActivity(intent);
    }

    /**
     * Opens the review screen with type "2" and waits for a result. The caller's onActivityResult
     * must match request code 10376 to see it.
     */
    private void doJudgeGoods(String orderId, String goodsId, String imgUrl) {
        Intent intent = new Intent(mContext, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodImg", imgUrl);
        intent.putExtra("type", "2");
        mContext.startActivityForResult(intent, 10376);
    }

    /**
     * Builds the title and body around the delete word. On confirm, the first of the two compared
     * words runs doCancelOrder, the second runs doDeleteOrder, and any other word only closes the
     * dialog.
     */
    private void showDeleteDialog(final String oid, final String type, final int position, final String delete) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("\u786e\u8ba4"+delete+"\u8be5\u8ba2\u5355\u5417?");
        deleteDialog.getTvContent().setText("\u786e\u5b9a"+delete+"\u8ba2\u5355\uff0c"+delete+"\u540e\u53ef\u91cd\u65b0\u4e0b\u5355");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (delete.equals("\u53d6\u6d88")){
                doCancelOrder(oid, type, position);
            }else if (delete.equals("\u5220\u9664")){
                doDeleteOrder(oid, type, position);
            }
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Posts the encrypted orderId and type to the delete endpoint. On "200" it shows the server
     * message and posts ConvertViewPageEvent with flag, leaving mList unchanged here.
     */
    private void doDeleteOrder(final String orderId, final String type, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", type);
        LogUtils.i("\u4f20\u8f93\u7684\u503c" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/home/delOrder")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String result = response.body().string().trim();
                            LogUtils.i("json\u7684\u503c" + result);
                            Gson gson = new Gson();
                            return gson.fromJson(result, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(final NormalEntity response) {
                            if (response != null &&
                                    response.getCode().equals("200")) {
                                ToastUtils.showToast(mContext, response.getMsg());
                                // The event carries flag so the receiver knows which order page
                                // the change came from.
                                EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                            } else if (response != null) {
                                ToastUtils.showToast(mContext, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if( call.isCanceled()){
                                call.cancel();
                            }else {
                                ToastUtils.showToast(mContext,"\u7f51\u7edc\u6545\u969c,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as doDeleteOrder, but against the cancel endpoint and with a fixed success text
     * instead of the server message.
     */
    private void doCancelOrder(String orderId, String type, final int position) {

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", type);
        LogUtils.i("\u4f20\u8f93\u7684\u503c" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/home/cancelOrder")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String result = response.body().string().trim();
                            LogUtils.i("json\u7684\u503c" + result);
                            Gson gson = new Gson();
                            return gson.fromJson(result, NormalEntity.class);
                        }


                        @Override
                        public void onResponse(final NormalEntity response) {
                            if (response != null &&
                                    response.getCode().equals("200")) {
                                ToastUtils.showToast(mContext, "\u8ba2\u5355\u53d6\u6d88\u6210\u529f");
                                // As with delete, the list is not edited locally; the posted flag
                                // is the only signal that the order changed.
                                EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                            } else if (response != null) {
                                ToastUtils.showToast(mContext, response.getMsg());
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if( call.isCanceled()){
                                call.cancel();
                            }else {
                                ToastUtils.showToast(mContext,"\u7f51\u7edc\u6545\u969c,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog and drops it, so later calls do nothing until a new one is
     * assigned.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

}
