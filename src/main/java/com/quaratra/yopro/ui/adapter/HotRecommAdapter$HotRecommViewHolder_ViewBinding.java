/*
 * Looks up the six views of a hot-recommendation item by resource id and stores them in a
 * HotRecommAdapter.HotRecommViewHolder, then clears them again on unbind. The constructor and
 * unbind touch the same six fields, so both must stay in step with the holder's BindView fields.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HotRecommAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; setting it to null in unbind marks the bindings as cleared.
     */
    private HotRecommAdapter.HotRecommViewHolder target;

    @UiThread
    public HotRecommAdapter$HotRecommViewHolder_ViewBinding(HotRecommAdapter.HotRecommViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception if source lacks the id or the view has another type,
        // and the quoted field name appears in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_title1, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_content1, "field 'tvContent'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", RoundedImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_price1, "field 'tvPrice'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_stock, "field 'tvStock'", TextView.class);
        target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotRecommAdapter.HotRecommViewHolder target = this.target;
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
