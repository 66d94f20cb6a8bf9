/*
 * Performs the view lookups for CarouselViewHolder: the constructor finds the banner and the list
 * by id and writes them into the holder's fields, and unbind clears them. Both lookups are
 * required, so a missing or mistyped view fails at bind time.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.yopro.R;

public class CarouselViewHolder_ViewBinding implements Unbinder {
    private CarouselViewHolder target;

    public CarouselViewHolder_ViewBinding(CarouselViewHolder target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.home_carousel_viewpager2, "field 'banner'", BGABanner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_title_list, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        CarouselViewHolder target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.recyclerView = null;
    }
}
