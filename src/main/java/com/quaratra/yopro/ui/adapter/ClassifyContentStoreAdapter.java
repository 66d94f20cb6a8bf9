/*
 * Shows one shop classification per row, with its name as text and its image in a Fresco view. The
 * ViewHolder and row binding come from the project's BaseAdapter, and handleItem receives each
 * row's entity. Rows use the item_classify_content_goods layout, and getItemViewType always
 * returns 0, so every row shares that one layout and the viewType passed to getItemLayoutId is
 * always 0.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.baseAdapter.BaseAdapter;
import com.quaratra.yopro.entity.ClassifyShopContentBean;
import com.facebook.drawee.view.SimpleDraweeView;

/****
 * @file ClassifyContentStoreAdapter
 ****/
public class ClassifyContentStoreAdapter extends BaseAdapter {
    public ClassifyContentStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_classify_content_goods;
    }

    @Override
    public void handleItem(int position, int viewType, Object entity, ViewHolder viewHolder, boolean isAwayShow) {
        TextView classify_content_goods_tv;
        SimpleDraweeView classify_content_goods_iv;
        classify_content_goods_tv = viewHolder.get(R.id.classify_content_goods_tv, TextView.class);
        classify_content_goods_iv = viewHolder.get(R.id.classify_content_goods_iv, SimpleDraweeView.class);
        // The entity arrives as a plain Object and is cast to
        // ClassifyShopContentBean.ClassifiesBeanX, so any other kind of entry in the data throws
        // ClassCastException here.
        ClassifyShopContentBean.ClassifiesBeanX mClassifyContentBean= (ClassifyShopContentBean.ClassifiesBeanX)entity;
        classify_content_goods_tv.setText(mClassifyContentBean.classifyName);
        // classifyImg is passed as a URI string, and Fresco loads the image into the view
        // asynchronously.
        classify_content_goods_iv.setImageURI(mClassifyContentBean.classifyImg);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
