/*
 * Shows ShopBean entries in a one-column staggered grid. onCreateView inflates
 * fragment_feeds_list, uses its root view as the ChildRecyclerViews, gives it the layout manager
 * and an 8 dp spacing decoration, and attaches a FeedsListAdapter over datas. Because datas starts
 * empty, the adapter first shows its single empty-state row.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.praise.view.customrecyclerview.ChildRecyclerViews;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ShopBean;
import com.quaratra.yopro.extensions.ContextExtensions;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget.GridItemDecoration;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FeedsFragment extends Fragment {

    private final static String TAG = "FeedsFragment";

    private ChildRecyclerViews childRecyclerView;

    /**
     * Passed to the adapter by reference, so the adapter reads this same list.
     */
    private List<ShopBean> datas = new ArrayList<>();

    /**
     * activity创建了fragment的视图
     *
     * @param inflater           用来加载视图中
     * @param container          fragment的父容器
     * @param savedInstanceState 上次暂停时保存的数据
     * @return fragment的视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ChildRecyclerViews because it is cast below; with a null
        // parent the root gets no layout params from container.
        View view = inflater.inflate(R.layout.fragment_feeds_list, null);
        // A span count of 1 gives a single column.
        PersistentStaggeredGridLayoutManager mLayoutManager = new PersistentStaggeredGridLayoutManager(1);
        childRecyclerView = (ChildRecyclerViews) view;
        childRecyclerView.setLayoutManager(mLayoutManager);
        // dp2px turns 8 dp into pixels for the device's screen density before it is used as the
        // item spacing.
        childRecyclerView.addItemDecoration(new GridItemDecoration(ContextExtensions.dp2px(getActivity(), 8.0F)));

        FeedsListAdapter mFeedAdapter = new FeedsListAdapter(getActivity(), datas);
        childRecyclerView.setAdapter(mFeedAdapter);
        Log.i(TAG, "onCreateView: ");
        return view;
    }
}
