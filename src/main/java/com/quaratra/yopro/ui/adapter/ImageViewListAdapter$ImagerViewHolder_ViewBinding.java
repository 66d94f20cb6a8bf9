package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

/**
 * Binds the single image view of an image-list item to an ImageViewListAdapter.ImagerViewHolder
 * and clears it on unbind.
 */
public class ImageViewListAdapter$ImagerViewHolder_ViewBinding implements Unbinder {
    private ImageViewListAdapter.ImagerViewHolder target;

    @UiThread
    public ImageViewListAdapter$ImagerViewHolder_ViewBinding(ImageViewListAdapter.ImagerViewHolder target, View source) {
        this.target = target;

        // Fails with an exception if iv_img is missing from source or is not an ImageView.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageViewListAdapter.ImagerViewHolder target = this.target;
        // A second unbind fails here, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
    }
}
