// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project from the app's calls.
// Called when a pull-down refresh starts.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
