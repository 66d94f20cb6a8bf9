// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project from the app's calls.
// The pull-down indicator shown above the content while it is pulled or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The view drawn as the indicator. */
    View getView();
}
