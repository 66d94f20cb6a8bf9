package com.quaratra.yopro.ui.adapter.mainHomeAdapter.helper;

import android.app.Activity;
import android.view.View;

import com.quaratra.yopro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * SyncScrollHelper for MainHomeFrags, whose head has two pictures (main_back_img1 and
 * main_back_img2): both scroll away with the list, and while the list is pulled down to refresh
 * they come down with it and the toolbar fades out.
 */
public class SyncScrollHelpers extends SyncScrollHelper {
    private View headBg2;
    /** How far the list is pulled down, in px (0 when not pulled). */
    private int pulled;

    public SyncScrollHelpers(Activity activity, View root) {
        super(activity, root);
    }

    @Override
    public void initLayout() {
        // Found before super.initLayout, whose moveHead call runs the override here and needs
        // headBg2.
        headBg2 = root.findViewById(R.id.main_back_img2);
        super.initLayout();
    }

    public void syncRefreshPullDown(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                pulled = offset;
                // percent is 1 at the header's full height; e.g. half pulled gives alpha 0.5, and
                // past full height the toolbar stays hidden.
                toolbar.setAlpha(Math.max(0f, 1f - percent));
                moveHead();
            }
        });
    }

    @Override
    protected void moveHead() {
        super.moveHead();
        // Replaces the translation super.moveHead just set, adding the pull: pulled 80 and
        // scrolled 0 move both pictures 80px down.
        headBg.setTranslationY(pulled - scrolled);
        headBg2.setTranslationY(pulled - scrolled);
    }
}
