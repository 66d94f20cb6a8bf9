package com.quaratra.yopro.ui.adapter.mainHomeAdapter.helper;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;

/**
 * Moves the home toolbar with the list (HomeFragment): the head picture (main_back_img1) behind
 * the toolbar (main_toolbar) scrolls away with the list, the toolbar's own background fades in
 * over it, the status bar icons turn dark once the toolbar is mostly solid, and the list's tab
 * pager sticks right under the toolbar.
 */
public class SyncScrollHelper {
    protected final Activity activity;
    protected final View root;
    protected View toolbar;
    protected View headBg;
    /** How far the list has scrolled from its top, in px. */
    protected int scrolled;
    /**
     * Starts false, so no status bar change is sent until the toolbar is more than half solid.
     */
    private boolean darkIcons;

    public SyncScrollHelper(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    /** Finds the toolbar and the head picture in the fragment's layout; the toolbar starts clear. */
    public void initLayout() {
        toolbar = root.findViewById(R.id.main_toolbar);
        headBg = root.findViewById(R.id.main_back_img1);
        moveHead();
    }

    /**
     * Call after initLayout; toolbar is null before it.
     */
    public void syncRecyclerViewScroll(final ParentRecyclerView list) {
        // Posted so the toolbar's height is read after it has been laid out; before layout it is
        // 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                list.setStickyHeight(toolbar.getHeight());
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Summed from the deltas and floored at 0, so an overscroll never gives a negative
                // offset.
                scrolled = Math.max(0, scrolled + dy);
                moveHead();
            }
        });
    }

    /** Puts the head picture and the toolbar's background where the scroll says. */
    protected void moveHead() {
        headBg.setTranslationY(-scrolled);
        // e.g. head 600px, toolbar 150px: range 450; at scrolled 225 the background is half solid
        // (alpha 128), from 450 on fully solid.
        int range = headBg.getHeight() - toolbar.getHeight();
        // With range 0 or less, as before layout, the toolbar turns fully solid at the first pixel
        // scrolled.
        float solid = range <= 0 ? (scrolled > 0 ? 1f : 0f) : Math.min(1f, scrolled / (float) range);
        Drawable background = toolbar.getBackground();
        if (background != null) {
            // mutate keeps the alpha from reaching other views that share the same drawable.
            background.mutate().setAlpha(Math.round(255 * solid));
        }
        boolean dark = solid > 0.5f;
        // Only on a change, so the status bar is not set again on every scrolled pixel.
        if (dark != darkIcons) {
            darkIcons = dark;
            BaseActivity.setToolBarColor(activity, dark);
        }
    }
}
