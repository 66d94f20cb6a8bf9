/*
 * Looks up the six views of a shop card by resource id and stores them in a
 * HotRecommAdapters.HotRecommViewHolder, then clears them on unbind. The image is looked up as a
 * plain ImageView, matching the holder's field type.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class HotRecommAdapters$HotRecommViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind, which marks the bindings as cleared.
     */
    private HotRecommAdapters.HotRecommViewHolder target;

    @UiThread
    public HotRecommAdapters$HotRecommViewHolder_ViewBinding(HotRecommAdapters.HotRecommViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup fail with an exception naming
        // the quoted field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_title1, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_content1, "field 'tvContent'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_price1, "field 'tvPrice'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_stock, "field 'tvStock'", TextView.class);
        target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotRecommAdapters.HotRecommViewHolder target = this.target;
        // A second unbind fails here, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.iv = null;
        target.tvPrice = null;
        target.tvStock = null;
        target.hotlll = null;
    }
}
