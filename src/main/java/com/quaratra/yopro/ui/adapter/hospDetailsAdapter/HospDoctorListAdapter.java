/*
 * Shows doctors as rows with a portrait, name, title, hospital, distance, booking count and star
 * rating, plus two nested lists: chips for goods categories and a vertical list of goods.
 * onBindViewHolder fills each row from the HomeListBean at its position. It builds a new chip
 * adapter through a ShortChipsFactory and createAdapter, and a new DoctorLabel2Adapter for the
 * goods. The itemsFactory and adapter fields are overwritten on each bind and only carry values
 * from onBindViewHolder into createAdapter. Taps on a row go to onItemClickListener with the
 * holder's position.
 */
package com.quaratra.yopro.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.HomeListBean;
import com.quaratra.yopro.ui.adapter.homeListAdapter.DoctorLabel2Adapter;
import com.quaratra.yopro.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.yopro.ui.adapter.labelAdapter.ShortChipsFactory;

import java.util.List;

public class HospDoctorListAdapter extends RecyclerView.Adapter<HospDoctorListAdapter.MyViewHolder> {

    private static final String TAG = "HospDoctorListAdapter";
    onItemClickListener mItemClickListener;
    private List<HomeListBean> data;
    private Context mContext = null;
    /**
     * Factory for the chips of the row being bound; replaced on each bind that has categories.
     */
    private IItemsFactory itemsFactory;
    private RecyclerView.Adapter adapter;

    public HospDoctorListAdapter(Context context, List<HomeListBean> data) {
        this.data = data;
        mContext = context;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public HospDoctorListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_doctor_list_item, parent, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(final HospDoctorListAdapter.MyViewHolder holder, final int position) {
        if (data != null) {
            Glide.with(mContext)
                    .load(data.get(position).getDoctor_headimg())
                    .asBitmap()
                    .centerCrop()
                    .into(holder.itemDoctorImg);
            holder.tvDoctorName.setText(data.get(position).getDoctor_name());
            holder.tvDoctorRank.setText(data.get(position).getDoctor_post());
            holder.tvDoctorHosp.setText(data.get(position).getHospital_name());
            holder.tvJuli.setText(data.get(position).getJuli());
            holder.tvBespoke.setText(data.get(position).getOrderNumber() + "人预约");

            holder.mStar.setStartTouchable(false);
            holder.mStar.setStarCount(5);
            // The score text is parsed, halved and rounded to whole stars: "9" gives 4.5, which
            // rounds to 5, and "7" gives 3.5, which rounds to 4. A non-numeric score throws
            // NumberFormatException, and a null score shows no stars.
            if (data.get(position).getScore() != null) {
                Log.i("TAG ==== ", "onBindViewHolder: " + Float.parseFloat(data.get(position).getScore()) / 2);
                holder.mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                holder.mStar.setIntegerMark(true);
            } else {
                holder.mStar.setStarMark(0);
            }


            // Chip list and goods list are rebuilt when their data is present and cleared
            // otherwise.
            if (data.get(position).getGoodsclassify() != null && data.get(position).getGoodsclassify().size() > 0) {

                // Built again on every bind that has categories, replacing the layout manager set
                // the last time.
                ChipsLayoutManager mChipsLayoutManagers = ChipsLayoutManager.newBuilder(mContext)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .build();

                holder.labelRecyclerView.setLayoutManager(mChipsLayoutManagers);

                itemsFactory = new ShortChipsFactory(data.get(position).getGoodsclassify());

                adapter = createAdapter(null);

                // Decorations stack on a reused list, so the dis8 spacing is added only when none
                // is present yet.
                if (holder.labelRecyclerView.getItemDecorationCount() == 0) {
                    holder.labelRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dis8), mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));
                }

                holder.labelRecyclerView.setAdapter(adapter);
            } else {
                // Clearing the adapter keeps a reused row from showing chips left over from an
                // earlier bind.
                holder.labelRecyclerView.setAdapter(null);
            }

            if (data.get(position).getGoods() != null && data.get(position).getGoods().size() > 0) {
                // The vertical layout manager is set together with the first decoration, so a list
                // that already has a decoration keeps the layout manager from that first bind.
                if (holder.labelTwoRecyclerView.getItemDecorationCount() == 0) {
                    holder.labelTwoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    holder.labelTwoRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dis5), mContext.getResources().getDimensionPixelOffset(R.dimen.dis5)));
                }

                holder.labelTwoRecyclerView.setAdapter(new DoctorLabel2Adapter(mContext, data.get(position).getGoods()));
            } else {
                // Cleared so a reused row shows no goods left over from an earlier bind.
                holder.labelTwoRecyclerView.setAdapter(null);
            }

        }


    }


    /**
     * With null, as onBindViewHolder passes, the items come from itemsFactory; a non-null bundle
     * hands null items to the factory's adapter. The result is also stored in the adapter field.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        List items = null;
        if (savedInstanceState == null) {
            items = itemsFactory.getItems();
        }

        adapter = itemsFactory.createAdapter(items);
        return adapter;
    }

    @Override
    public int getItemCount() {
        // With no data the list still reports five rows, which onBindViewHolder leaves unfilled.
        return data == null ? 5 : data.size();
    }

    public void setData(List<HomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes every row a type of its own, so a holder is
        // only reused for the same position.
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_doctor_img)
        RoundedImageView itemDoctorImg;
        @BindView(R.id.tv_doctor_prove)
        TextView tvDoctorProve;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor_rank)
        TextView tvDoctorRank;
        @BindView(R.id.tv_doctor_hosp)
        TextView tvDoctorHosp;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.tv_bespoke)
        TextView tvBespoke;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.labelRecyclerView)
        RecyclerView labelRecyclerView;
        @BindView(R.id.labelRecyclerView2)
        RecyclerView labelTwoRecyclerView;

        private onItemClickListener mListener;

        public MyViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Holders copy the listener when they are created, so a listener set later reaches
            // only holders created after it.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

}
