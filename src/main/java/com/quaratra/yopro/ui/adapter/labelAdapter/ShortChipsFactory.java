/*
 * Turns a list of goods into distinct labels and builds a chip adapter for them. getItems derives
 * the strings, and createAdapter renders any list of strings as padded pink chips. The two calls
 * are independent, so the caller passes getItems' result, or any other list, to createAdapter.
 */
package com.quaratra.yopro.ui.adapter.labelAdapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.GoodsclassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Short chips of the category names of a hospital's or doctor's goods, each name once, in the
 * order the goods come.
 */
public class ShortChipsFactory implements IItemsFactory<String> {
    private final List<GoodsclassifyBean> classifies;

    public ShortChipsFactory(List<GoodsclassifyBean> classifies) {
        this.classifies = classifies;
    }

    @Override
    public List<String> getItems() {
        List<String> names = new ArrayList<>();
        if (classifies != null) {
            for (GoodsclassifyBean c : classifies) {
                // A goods without a category name falls back to its goods name, so it still yields
                // a chip.
                String name = c.getClassify_name() != null ? c.getClassify_name() : c.getGoods_name();
                // Null and empty names are dropped, and repeats are skipped by a linear contains
                // check. For example, categories A, null (goods name B), A give chips A and B.
                if (name != null && !name.isEmpty() && !names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<String> items) {
        // A null list becomes an empty one, so getItemCount never reads null.
        return new ChipsAdapter(items == null ? new ArrayList<String>() : items);
    }

    private static class ChipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> items;

        ChipsAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView chip = new TextView(parent.getContext());
            int pad = parent.getResources().getDimensionPixelOffset(R.dimen.dis8);
            // Vertical padding is a quarter of the horizontal padding. If dis8 resolves to 16px,
            // the chip gets 16px left and right and 4px top and bottom.
            chip.setPadding(pad, pad / 4, pad, pad / 4);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            chip.setTextColor(parent.getResources().getColor(R.color.CFF_FA_59_7E));
            chip.setBackgroundResource(R.drawable.h17_chip_bg);
            return new RecyclerView.ViewHolder(chip) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
