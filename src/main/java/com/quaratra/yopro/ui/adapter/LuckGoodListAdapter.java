/*
 * Shows one row per probability entry, each row holding a horizontal inner list of products, a
 * "more" link and an animated progress bar. setData copies the entries and refreshes the list.
 * onBindViewHolder builds a new SjProListAdapter for the row's products and wires the clicks. An
 * inner item reports both the row and the inner index through OnItemClickListener, while the
 * "more" link reports only the row through MoreClickListener. Both listener fields are read when
 * the click happens, so they can be set before or after binding.
 */
package com.quaratra.yopro.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.praise.widget.circleProgressView.HorizontalProgressView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.XyProductsBean;

import java.util.ArrayList;
import java.util.List;

public class LuckGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private List<XyProductsBean.ProbsBean> mDataList = new ArrayList<>();
    LuckGoodListAdapter.OnItemClickListener mItemClickListener;
    LuckGoodListAdapter.MoreClickListener mMoreClickListener;
    /**
     * Holds only the inner adapter made by the most recent bind, because each bind replaces it
     * with a new one.
     */
    private SjProListAdapter sjProListAdapter;

    public LuckGoodListAdapter(Activity context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onRecyclerViewListener) {
        mItemClickListener = onRecyclerViewListener;
    }

    public void setOnMoreClickListener(MoreClickListener MoreClickListener) {
        mMoreClickListener = MoreClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new productListViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.luck_pro_list_item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof productListViewHolder) {
            // The probability is turned into a float through its text form, so a value whose text
            // is not a number makes parseFloat throw NumberFormatException. Start and end progress
            // get the same value before the animation runs.
            if (mDataList.size() > 0) {
                sjProListAdapter = new SjProListAdapter(mContext, mDataList.get(position).product);

                ((productListViewHolder) holder).titleRecyclerView.setAdapter(sjProListAdapter);

                //子内下标点击
                sjProListAdapter.setOnItemClickListener(new SjProListAdapter.ProfitDetialClickListener() {
                    @Override
                    public void onItemClick(View view, int position1) {
                        if (null != mItemClickListener) {
                            // position is the outer row captured at bind time and position1 the
                            // index inside that row's products; tapping the third product of row 1
                            // reports (view, 1, 2).
                            mItemClickListener.onItemClick(view, position, position1);
                        }
                    }
                });
                //底部更多点击
                ((productListViewHolder) holder).tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mMoreClickListener) {
                            mMoreClickListener.onItemClick(v, position);
                        }
                    }
                });
                //进度条动画
                ((productListViewHolder) holder).hpv_history.setProgress(Float.parseFloat(String.valueOf(mDataList.get(position).probability)));
                ((productListViewHolder) holder).hpv_history.setEndProgress(Float.parseFloat(String.valueOf(mDataList.get(position).probability)));
                ((productListViewHolder) holder).hpv_history.startProgressAnimation();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list show
     * only after another setData. A null list makes addAll throw NullPointerException.
     */
    public void setData(List<XyProductsBean.ProbsBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so a holder is recycled only for the same
        // position, and the position captured by its click handlers matches the row it shows.
        return position;
    }

    class productListViewHolder extends RecyclerView.ViewHolder {
        //标题列表  商品列表
        @BindView(R.id.recyclerView)
        RecyclerView titleRecyclerView;

        //更多
        @BindView(R.id.tv_center_title2)
        TextView tvMore;

        //进度条
        @BindView(R.id.hpv_history)
        HorizontalProgressView hpv_history;

        public productListViewHolder(View view) {
            super(view);
            //通过ButterKnife绑定控件
            ButterKnife.bind(this, view);
            // The horizontal layout manager is set once per holder, so binding only swaps the
            // inner adapter.
            titleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        }
    }


    public interface MoreClickListener {
        public void onItemClick(View view, int position);
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position, int innerPosition);//position 外部  innerPosition内部
    }
}
