/*
 * Shows message entries in a RecyclerView, one row per MsgEntity, with image, type, title, time,
 * description and a dot that marks unread messages. onCreateViewHolder inflates the row and gives
 * the current click listener to a new MyMsgViewHolder, whose fields ButterKnife fills.
 * onBindViewHolder then copies the entry at that position into those views. A click on a row goes
 * to the listener with the row's adapter position. The constructor stores the caller's list
 * without copying it, so later changes show up once the adapter is notified.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.MsgEntity;
import com.quaratra.yopro.utils.UserUtils;

import java.util.List;

public class MineMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    MineMsgClickListener mItemClickListener;
    List<MsgEntity> list ;
    private Context mContext;
    private UserUtils mUtils;
    private int flag=0;

    public MineMsgListAdapter(Context context, UserUtils utils, int flag, List<MsgEntity> list) {
        this.list= list ;
        mContext =context;
        mUtils=utils;
        this.flag=flag;
    }
    /**
     * Call this before rows are created, because each holder captures the listener when it is
     * built and later changes don't reach existing holders.
     */
    public void setOnItemClickListener(MineMsgClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_msg, parent, false);
        RecyclerView.ViewHolder holder = new MyMsgViewHolder(itemView, mItemClickListener);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyMsgViewHolder) {
            MyMsgViewHolder myMsgViewHolder = (MyMsgViewHolder) holder;

            myMsgViewHolder.tvTitle1.setText(list.get(position).msgTypeStr);
            myMsgViewHolder.tvTime.setText(list.get(position).time);
            myMsgViewHolder.tvTitle2.setText(list.get(position).msgTitle);
            myMsgViewHolder.tvItemMsgContent.setText(list.get(position).msgDesc);
            // Glide loads msgImg asynchronously into the rounded image view.
            Glide.with(mContext).load(list.get(position).msgImg).into(myMsgViewHolder.IvMsg);
//            0未读1已读
            if(list.get(position).isRead.equals("0")) {
                myMsgViewHolder.viewCircle.setVisibility(View.VISIBLE);
            } else if(list.get(position).isRead.equals("1")) {
                // INVISIBLE rather than GONE keeps the dot's space, so the row's layout does not
                // shift.
                myMsgViewHolder.viewCircle.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is only recycled
        // for the same position.
        return position;
    }

    class MyMsgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.frag_mine_shop_iv)
        RoundedImageView IvMsg;
        @BindView(R.id.tv_item_msg_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_item_msg_title2)
        TextView tvTitle2;
        @BindView(R.id.tv_item_msg_time)
        TextView tvTime;
        @BindView(R.id.view_circle)
        View viewCircle;
        @BindView(R.id.rl_item_title)
        RelativeLayout rlItemTitle;
        @BindView(R.id.tv_item_msg_content)
        TextView tvItemMsgContent;

        private MineMsgClickListener mListener;

        public MyMsgViewHolder(View view, MineMsgClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is clicked
                // while the data is changing.
                mListener.onItemClick(view, getAdapterPosition());
            }
        }

    }

    public interface MineMsgClickListener {
        void onItemClick(View view, int position);
    }
}
