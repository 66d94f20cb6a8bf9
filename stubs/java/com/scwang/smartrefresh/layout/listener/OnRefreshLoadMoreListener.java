// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project from the app's calls.
// One listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
