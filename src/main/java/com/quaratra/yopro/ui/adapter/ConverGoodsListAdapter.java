/*
 * Feeds a fixed two-row list: row 0 is a header whose title and images follow type "0" or "1", and
 * row 1 is a holder with a ViewPager of category pages built from the classifies list. The
 * activity passes llTop, toType and type at construction. setData stores the entity and refreshes,
 * and row 1 binds its pages only once the entity and its data are non-null. The last pager holder
 * created is kept so getCurrentChildRecyclerView can give the activity the inner list of the
 * visible page.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.TitleListEntity;
import com.quaratra.yopro.ui.activity.ConverGoodListActivity;
import com.quaratra.yopro.ui.adapter.homeListAdapter.ConverGoodListViewHolder;
import com.quaratra.yopro.view.ConverChildRecyclerView;

/**
 * 免单流程头部与分类商品列表适配器
 */
public class ConverGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final String TAG = "MainHomeAdapter";
    private ConverGoodListActivity mContext;
    /**
     * Null until setData; while null, row 1 is created but its pages are not bound.
     */
    BaseEntity<TitleListEntity> listEntity;
    private ConstraintLayout llTop;
    String toType;
    String type;
    /**
     * Set each time onCreateViewHolder builds a view-type-1 row, so if the row is recreated this
     * points to the newest holder.
     */
    private ConverGoodListViewHolder myViewPageTitleViewHolder;

    public ConverGoodsListAdapter(ConverGoodListActivity context, ConstraintLayout llTop, String toType, String type) {
        mContext = context;
        this.llTop = llTop;
        this.toType = toType;
        this.type = type;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType, which gives 0 for position 0 and 1 for every other
        // position.
        if (viewType == 0) {
            return new TabLayoutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.conver_list_item_tablayout, parent, false));

        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_conver_good_list_title, parent, false);
            myViewPageTitleViewHolder = new ConverGoodListViewHolder(mContext, view);
            return myViewPageTitleViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TabLayoutViewHolder) {
            // Any type other than "0" or "1" leaves the header views as the layout inflated them.
            if (type.equals("0")) {
                ((TabLayoutViewHolder) holder).tvTitle.setText("拼团免单流程");
                ((TabLayoutViewHolder) holder).ivTopImg.setBackgroundResource(R.mipmap.img_top_pt_bg1);
                ((TabLayoutViewHolder) holder).ivCenterImg.setImageResource(R.mipmap.img_center_pt_content);
            } else if (type.equals("1")) {
                ((TabLayoutViewHolder) holder).tvTitle.setText("开团免单流程");
                ((TabLayoutViewHolder) holder).ivTopImg.setBackgroundResource(R.mipmap.img_top_kt_bg1);
                ((TabLayoutViewHolder) holder).ivCenterImg.setImageResource(R.mipmap.img_center_kt_content);
            }

        } else if (holder instanceof LabelIconGridViewHolder) {
        } else if (holder instanceof ConverGoodListViewHolder && listEntity != null && listEntity.getData() != null) {
            ((ConverGoodListViewHolder) holder).bindData(listEntity.getData().classifies, llTop, toType, type);
        }
    }

    /**
     * Returns null until row 1 has been created; after that it delegates to the holder, which
     * reads the pager's current page.
     */
    public final ConverChildRecyclerView getCurrentChildRecyclerView() {
        if (myViewPageTitleViewHolder != null) {
            return myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }

    @Override
    public int getItemCount() {

        // The count does not depend on listEntity: it is always the header plus the pager row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }


    //tab
    class TabLayoutViewHolder extends RecyclerView.ViewHolder {


        TextView tvTitle;
        ImageView ivTopImg;
        ImageView ivCenterImg;

        public TabLayoutViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the binding class named after this inner class's binary name with
            // _ViewBinding appended, and that class fills the three view fields.
            ButterKnife.bind(this, itemView);

        }
    }


    //标签
    class LabelIconGridViewHolder extends RecyclerView.ViewHolder {


        public LabelIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * notifyDataSetChanged rebinds both rows, so the pager row's bindData runs again with the new
     * classifies.
     */
    public void setData(BaseEntity<TitleListEntity> listEntity) {
        this.listEntity = listEntity;
        notifyDataSetChanged();
    }

    setItemClicksListener mItemClickListener;

    public void setOnItemClickListener(setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }

    public interface setItemClicksListener {
        void onItemClicks(int position);
    }


}
