package com.quaratra.yopro.ui.adapter;

import android.content.Context;

/**
 * The category cells of one group in the goods category screen's right column (RightAdapter):
 * the same cells as {@link ClassifyGoodsAdapter}, name and picture of each category.
 */
public class ClassifyContentGoodsAdapter extends ClassifyGoodsAdapter {
    /**
     * Adds nothing to ClassifyGoodsAdapter; layout and binding are inherited unchanged.
     */
    public ClassifyContentGoodsAdapter(Context context) {
        super(context);
    }
}
