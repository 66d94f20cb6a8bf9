/*
 * Draws one row per top category from the caller's list and styles it from that bean's clicked
 * flag on every bind. A tap only reports its position to the listener. The listener has to set the
 * beans' clicked flags and notify the adapter before the new mark appears. The listener is read at
 * click time, so it may be set after the rows are created.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ClassifyBean;

import java.util.List;

/**
 * The left column of the category screens: one row per top category, the clicked one marked. A
 * tap goes to the OnItemLeftClckListener, which marks the row and loads its content.
 */
public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.TitleViewHolder> {
    private final Context mContext;
    /**
     * Shared with the screen; the clicked flags it holds decide the marked row at each bind.
     */
    private final List<ClassifyBean> mData;
    private OnItemLeftClckListener mListener;

    public LeftAdapter(Context context, List<ClassifyBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemLeftClckListener(OnItemLeftClckListener listener) {
        mListener = listener;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_classify_left, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        ClassifyBean bean = mData.get(position);
        holder.tvName.setText(bean.parClassifyName);
        // Text colour, mark and background are set in both states, so a recycled row that was
        // marked is reset when it shows an unmarked category.
        holder.tvName.setTextColor(mContext.getResources().getColor(
                bean.isClicked() ? R.color.CE8_3C_3C : R.color.black_333333));
        // INVISIBLE, not GONE, keeps the mark's space, so marking a row does not shift its text.
        holder.vMark.setVisibility(bean.isClicked() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(
                bean.isClicked() ? R.color.white : R.color.rgbF2F2F2));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final View vMark;

        TitleViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.classify_left_tv);
            vMark = itemView.findViewById(R.id.classify_left_mark);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at click time, so it stays right after the list
                    // changes.
                    int position = getAdapterPosition();
                    // NO_POSITION, while the data is changing, is not reported, so the listener
                    // never gets -1.
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onItemLeftClck(position);
                    }
                }
            });
        }
    }

    public interface OnItemLeftClckListener {
        void onItemLeftClck(int position);
    }
}
