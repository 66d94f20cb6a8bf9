package com.quaratra.praise.view.pageMenu.holder;

import android.view.View;

/**
 * Tells PageMenuLayout which layout a menu cell uses and how to build its holder.
 */
public interface PageMenuViewHolderCreator {

    /**
     * Builds the holder for a cell view inflated from getLayoutId().
     */
    AbstractHolder createHolder(View itemView);

    /**
     * Layout resource of one menu cell.
     */
    int getLayoutId();
}
