/*
 * Lists one doctor's schedule slots, each showing a time and a status name, styled by two flags.
 * The outer doctor adapter creates one of these per row, passing the row index, and sets itself as
 * the click listener before attaching it. Each holder captures that listener at creation. A tap on
 * a slot whose isIsSelected flag is true reports the doctor row index and the slot index.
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
import com.quaratra.yopro.entity.DoctorsListEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightDoctorTimeListAdapter extends RecyclerView.Adapter<FlightDoctorTimeListAdapter.ItemViewHolder> {

    private Context mContext = null;
    /**
     * Held by reference from the constructor.
     */
    private List<DoctorsListEntity.DoctorScheduleMapListBean> timeListData = new ArrayList<>();
    // Position of the owning doctor item in the outer list
    private int position = 0;

    public FlightDoctorTimeListAdapter(Context mContext, List<DoctorsListEntity.DoctorScheduleMapListBean> listData, int position) {
        this.position = position;
        this.mContext = mContext;
        this.timeListData = listData;
    }

    /**
     * Read only in onCreateViewHolder, so setting it after holders exist does not reach those
     * holders.
     */
    ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position, int data);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_flight_time_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position1) {

        // An empty list binds nothing.
        if (timeListData.size() > 0) {
            holder.tvTime.setText(timeListData.get(position1).getDoctorDateTypeTime());
            holder.tvStatus.setText(timeListData.get(position1).getDoctorDateStateName());
            // Three looks. If isIsSelected is false: left_1/right_1 shapes with CFF_99_99_99 text.
            // If isIsSelected and isCheaked are both true: left_2/right_2 with white text. If
            // isIsSelected is true but isCheaked is false: left_1/right_3 with CFF_FA_59_7E text.
            // Every branch sets both backgrounds and the text colour, so a recycled holder never
            // keeps the previous slot's look.
            if (!timeListData.get(position1).isIsSelected()) {
                holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_1);
                holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_1);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
            } else {
                if (timeListData.get(position1).isCheaked()) {
                    holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_2);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_2);
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_1);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_3);
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.CFF_FA_59_7E));
                }


            }

        }
    }


    @Override
    public int getItemCount() {
        return timeListData.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    /**
     * An inner class, so onClick can read timeListData and the adapter's outer row index.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        private ItemClickListener mListener;


        public ItemViewHolder(View view, ItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps on slots whose isIsSelected is false are ignored. For the others, the outer
            // index comes from the adapter field position and the slot index from getPosition. For
            // example, the slot at index 3 under doctor row 0 sends (view, 0, 3).
            if (mListener != null && timeListData.get(getPosition()).isIsSelected()) {
                mListener.onItemClick(view, position, getPosition());
            }
        }

    }

}
