// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project from the app's calls.
// The refresh container as the listeners see it: ending refresh / load-more and switching them on or off.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /** Ends a running refresh now and clears the no-more-data mark. */
    RefreshLayout finishRefresh();

    /** Ends a running refresh after {@code delayed} milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends a running load-more. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more and stops further load-more until the mark is cleared. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Marks (true) or clears the "nothing more to load" state; marking also ends a running load-more. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Also switches load-more on, unless setEnableLoadMore was called. */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);
}
