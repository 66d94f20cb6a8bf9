package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.CartDataBean;
import com.quaratra.yopro.entity.RecomGoodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart tab's list: the cart rows (tick, count with minus and plus), or a line to the user's
 * collections when the cart is empty, then the recommended goods under their title.
 *
 * <p>Positions handed to the listeners: checkGroup, doIncrease and doDecrease get the row's index
 * in the cart list; a tap or long press on a cart row gets the holder's adapter position, which
 * in the XRecyclerView of the cart tab is one ahead of that index (its refresh header is
 * position 0); a recommended item gets its index in the recommended list.
 */
public class CartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CART = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_RECOMMEND_TITLE = 2;
    private static final int TYPE_RECOMMEND = 3;

    private final Context mContext;
    /**
     * Kept by reference. The caller's changes show after a notify.
     */
    private List<CartDataBean.CartsBean> mCartList;
    private List<RecomGoodBean> mRecommendList = new ArrayList<>();

    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private recommendItemClickListener recommendListener;
    private ProfitDetialClickListener itemClickListener;
    private OnToMyColletClickListener toMyColletListener;
    private ProductOnLongClickListener longClickListener;

    public CartListAdapter(Context context, List<CartDataBean.CartsBean> cartList) {
        mContext = context;
        mCartList = cartList;
    }

    /** Shows these cart rows (the list itself is kept, not a copy). */
    public void setListAdapter(List<CartDataBean.CartsBean> cartList) {
        mCartList = cartList;
        notifyDataSetChanged();
    }

    /** Shows these recommended goods under the cart (the list itself is kept, not a copy). */
    public void setAdapter(List<RecomGoodBean> recommendList) {
        mRecommendList = recommendList == null ? new ArrayList<RecomGoodBean>() : recommendList;
        notifyDataSetChanged();
    }

    private int cartCount() {
        return mCartList == null ? 0 : mCartList.size();
    }

    /** The cart rows, or the one empty-cart row. */
    private int topCount() {
        // An empty cart still takes one row, the line to the collections.
        return cartCount() == 0 ? 1 : cartCount();
    }

    @Override
    public int getItemCount() {
        int recommend = mRecommendList.size();
        // The title row appears only when there are recommended goods. Example: 3 cart rows and 4
        // recommended gives 3 + 1 + 4 = 8; an empty cart with none recommended gives 1.
        return topCount() + (recommend == 0 ? 0 : 1 + recommend);
    }

    @Override
    public int getItemViewType(int position) {
        // Layout: cart rows (or the empty row) first, then the title at topCount(), then the
        // recommended goods.
        if (position < topCount()) {
            return cartCount() == 0 ? TYPE_EMPTY : TYPE_CART;
        }
        return position == topCount() ? TYPE_RECOMMEND_TITLE : TYPE_RECOMMEND;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_CART:
                return new CartViewHolder(inflater.inflate(R.layout.item_cart_row, parent, false));
            case TYPE_EMPTY:
                return new EmptyViewHolder(inflater.inflate(R.layout.item_cart_empty, parent, false));
            case TYPE_RECOMMEND_TITLE:
                // The title row binds nothing, so an anonymous holder is enough.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_cart_recommend_title, parent, false)) {
                };
            default:
                return new RecommendViewHolder(inflater.inflate(R.layout.item_cart_recommend_goods, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CartViewHolder) {
            // Cart rows come first, so position equals the index in the cart list.
            bindCart((CartViewHolder) holder, position);
        } else if (holder instanceof RecommendViewHolder) {
            // Subtracts the cart rows and the title. Example: with 3 cart rows, position 4 is
            // recommended index 0.
            bindRecommend((RecommendViewHolder) holder, position - topCount() - 1);
        }
    }

    private void bindCart(final CartViewHolder holder, final int index) {
        CartDataBean.CartsBean row = mCartList.get(index);
        holder.tvName.setText(row.getGoods_name());
        if (TextUtils.isEmpty(row.skuStr)) {
            holder.tvSku.setVisibility(View.GONE);
        } else {
            holder.tvSku.setVisibility(View.VISIBLE);
            holder.tvSku.setText(row.skuStr);
        }
        holder.tvPrice.setText(row.cashCouponMoney + "积分");
        holder.tvCount.setText(row.getGoods_num());
        loadImage(row.productImg, holder.ivImg);

        // A row that cannot be bought has no tick and no count buttons, only its state.
        boolean buyable = row.getGoods_state() == 0;
        // INVISIBLE rather than GONE keeps the tick's space, so rows stay aligned.
        holder.cbCheck.setVisibility(buyable ? View.VISIBLE : View.INVISIBLE);
        holder.tvInvalid.setVisibility(buyable ? View.GONE : View.VISIBLE);
        holder.tvMinus.setEnabled(buyable);
        holder.tvAdd.setEnabled(buyable);
        // Set on every bind because holders are reused. The tick reports through a click listener,
        // so this setChecked reports nothing.
        holder.cbCheck.setChecked(row.isChoosed());

        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInterface != null) {
                    // Passes the index captured at bind, not an adapter position.
                    checkInterface.checkGroup(index, ((CheckBox) v).isChecked());
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.doIncrease(index, holder.tvCount);
                }
            }
        });
        holder.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.doDecrease(index, holder.tvCount);
                }
            }
        });
    }

    private void bindRecommend(RecommendViewHolder holder, int index) {
        RecomGoodBean goods = mRecommendList.get(index);
        // Stored because the click listener is made once in the constructor and must see the
        // latest bound item.
        holder.index = index;
        holder.tvName.setText(goods.productName);
        holder.tvPrice.setText("¥" + goods.productPrice);
        loadImage(goods.productImg, holder.ivImg);
    }

    private void loadImage(String url, ImageView into) {
        // An empty url shows the default image without a request, replacing the reused holder's
        // old image.
        if (TextUtils.isEmpty(url)) {
            into.setImageResource(R.mipmap.default_goods);
            return;
        }
        // The url is completed by URLBuilder. The default image shows while loading and on
        // failure.
        Glide.with(mContext).load(URLBuilder.getUrl(url)).centerCrop()
                .placeholder(R.mipmap.default_goods).error(R.mipmap.default_goods).into(into);
    }

    class CartViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbCheck;
        final ImageView ivImg;
        final TextView tvName;
        final TextView tvSku;
        final TextView tvPrice;
        final TextView tvInvalid;
        final TextView tvMinus;
        final TextView tvCount;
        final TextView tvAdd;

        CartViewHolder(View view) {
            super(view);
            cbCheck = view.findViewById(R.id.item_cart_row_cb);
            ivImg = view.findViewById(R.id.item_cart_row_img);
            tvName = view.findViewById(R.id.item_cart_row_name);
            tvSku = view.findViewById(R.id.item_cart_row_sku);
            tvPrice = view.findViewById(R.id.item_cart_row_price);
            tvInvalid = view.findViewById(R.id.item_cart_row_invalid);
            tvMinus = view.findViewById(R.id.item_cart_row_minus);
            tvCount = view.findViewById(R.id.item_cart_row_count);
            tvAdd = view.findViewById(R.id.item_cart_row_add);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION, seen while the list is changing, is skipped.
                    if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        longClickListener.onLongItemClick(v, getAdapterPosition());
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
            view.findViewById(R.id.item_cart_empty_to_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toMyColletListener != null) {
                        toMyColletListener.setToMyColletItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvName;
        final TextView tvPrice;
        int index;

        RecommendViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.item_cart_recommend_img);
            tvName = view.findViewById(R.id.item_cart_recommend_name);
            tvPrice = view.findViewById(R.id.item_cart_recommend_price);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against a stored index past the end after setAdapter replaced the
                    // list with a shorter one.
                    if (recommendListener != null && index < mRecommendList.size()) {
                        recommendListener.onItemClick(v, index);
                    }
                }
            });
        }
    }

    // ---- listeners ----

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setRecommendItemsClickListener(recommendItemClickListener listener) {
        this.recommendListener = listener;
    }

    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnToMycolletClickListener(OnToMyColletClickListener listener) {
        this.toMyColletListener = listener;
    }

    public void setOnItemLongClickListener(ProductOnLongClickListener listener) {
        this.longClickListener = listener;
    }

    /** A row's tick changed; position is the row's index in the cart list. */
    public interface CheckInterface {
        void checkGroup(int position, boolean isChecked);
    }

    /** Count buttons of a row; position is the row's index, countView shows its count. */
    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView);

        void doDecrease(int position, View showCountView);

        void childDelete(int position, int postion);
    }

    /** A recommended item was tapped; position is its index in the recommended list. */
    public interface recommendItemClickListener {
        void onItemClick(View view, int position);
    }

    /** A cart row was tapped; position is its adapter position (index + 1 in the cart tab). */
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

    /** The empty cart's line to the collections was tapped. */
    public interface OnToMyColletClickListener {
        void setToMyColletItemClick(View view, int position);
    }

    /** A cart row was long pressed; position is its adapter position (index + 1 in the cart tab). */
    public interface ProductOnLongClickListener {
        void onLongItemClick(View view, int position);
    }
}
