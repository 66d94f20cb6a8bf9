/*
 * Shows each goods of a list as one single-line grey text row of name and price. The rows are
 * plain TextViews built in code, so no layout file or view lookup is involved.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.GoodsclassifyBean;

import java.util.List;

/**
 * The goods a doctor offers, one line each under the doctor's row: name and price.
 */
public class DoctorLabel2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<GoodsclassifyBean> goods;

    public DoctorLabel2Adapter(Context context, List<GoodsclassifyBean> goods) {
        this.mContext = context;
        this.goods = goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare 12sp TextView. Binding only changes its text, so recycled rows keep
        // the same style.
        TextView line = new TextView(mContext);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        line.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
        line.setSingleLine(true);
        return new RecyclerView.ViewHolder(line) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsclassifyBean g = goods.get(position);
        ((TextView) holder.itemView).setText(g.getGoods_name() + "   ¥" + g.getGoods_price());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any goods arrive.
        return goods == null ? 0 : goods.size();
    }
}
