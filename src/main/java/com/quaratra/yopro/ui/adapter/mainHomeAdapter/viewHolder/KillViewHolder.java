/*
 * Builds a horizontal list of shops inside a home-feed row and shows or hides the row's content by
 * how many shops it gets. Tapping a shop opens its detail page by shopId, and the more link opens
 * the full store list. Both listeners use the fragment's context, so they keep references to the
 * fragment and to the data list.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.entity.ShopBean;
import com.quaratra.yopro.ui.activity.StoreListActivity;
import com.quaratra.yopro.ui.adapter.HotRecommAdapters;
import com.quaratra.yopro.utils.IntentUtils;

import java.util.List;

public class KillViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recommRecyclerView;
    TextView rlMore;
    RelativeLayout viewKillContent;


    /**
     * ButterKnife.bind must run first, because the three view fields are null until then. With
     * null data nothing is set after the layout manager, so the content keeps whatever visibility
     * the layout gives it.
     */
    public KillViewHolder(View itemView, BaseFragment mContext, List<ShopBean> data) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        recommRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (data != null) {
            if (data.size() > 0) {
                viewKillContent.setVisibility(View.VISIBLE);
                HotRecommAdapters hotRecommAdapter = new HotRecommAdapters(mContext, data);
                recommRecyclerView.setAdapter(hotRecommAdapter);
                hotRecommAdapter.setOnItemClickListener(new HotRecommAdapters.ProfitDetialClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes data directly, so it is right only while the adapter
                        // shows this same list in the same order.
                        IntentUtils.IntentToStoreDetail(mContext.getContext(), data.get(position).shopId);
                    }
                });
                rlMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext.getContext(), StoreListActivity.class);
                        mContext.startActivity(intent);
                    }
                });

                recommRecyclerView.setFocusable(false);
            } else {
                viewKillContent.setVisibility(View.GONE);
            }
        }
    }
}
