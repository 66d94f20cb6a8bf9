/*
 * Shows a list of income records, one row per list entry. Each row is filled with the hospital
 * name, goods name and time, plus the profit prefixed with a currency sign. Every row uses the
 * same layout and holder, and the list given to the constructor is the only source of rows.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.myIncomeListBean;

import java.util.List;

/**
 * Function:  我的收益
 */
public class MyIncomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null: getItemCount reads its size without a check, while onBindViewHolder tests
     * for null.
     */
    private List<myIncomeListBean.ListBean> mList = null;
    private Context mContext = null;
    private BaseEntity<myIncomeListBean> data;


    public MyIncomeListAdapter(Context context, List<myIncomeListBean.ListBean> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item listener is handed to each holder at creation, so only holders created after
        // setOnItemClickListener receive it.
        return new IncomeItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_income_list, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IncomeItemViewHolder && mList != null) {
            IncomeItemViewHolder holder1 = (IncomeItemViewHolder) holder;
            holder1.tvHosp.setText(mList.get(position).getHospital_name());
            holder1.tvName.setText(mList.get(position).getGoods_name());
            holder1.tvTime.setText(mList.get(position).getInsertTimeTemp());
            // A profit printing as 12.50 shows as ¥12.50.
            holder1.tvContent.setText("¥"+mList.get(position).getProfit_money());

        }
    }

    /**
     * Stores the wrapper and rebinds every row. Rows are still read from mList, so this refreshes
     * them after the caller has changed that list.
     */
    public void setData(BaseEntity<myIncomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class IncomeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_judge_hosp)
        TextView tvHosp;
        @BindView(R.id.goods_judge_name)
        TextView tvName;
        @BindView(R.id.goods_judge_time)
        TextView tvTime;
        @BindView(R.id.goods_judge_content)
        TextView tvContent;

        private ItemClickListener mListener;

        public IncomeItemViewHolder(View view, ItemClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
        }
    }


    class IncomeItemTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_judge_title)
        TextView tvTitle;

        public IncomeItemTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position, int type);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
