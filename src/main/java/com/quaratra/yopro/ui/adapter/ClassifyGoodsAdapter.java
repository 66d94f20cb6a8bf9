/*
 * Shows a nested classification entry per row, putting its name in a text view and its image in a
 * Fresco view through the project's BaseAdapter. The layout and view ids match
 * ClassifyContentStoreAdapter. The only difference is the entity type,
 * ClassifyContentBean.ClassifiesBeanX.ClassifiesBean, which each row's data must be.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.baseAdapter.BaseAdapter;
import com.quaratra.yopro.entity.ClassifyContentBean;
import com.facebook.drawee.view.SimpleDraweeView;

/****
 * @file ClassifyGoodsAdapter
 ****/
public class ClassifyGoodsAdapter extends BaseAdapter {
    public ClassifyGoodsAdapter(Context context) {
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
        // The unchecked cast means a list holding the outer ClassifiesBeanX, or any other type,
        // fails with ClassCastException when that row binds.
        ClassifyContentBean.ClassifiesBeanX.ClassifiesBean mClassifyContentBean= (ClassifyContentBean.ClassifiesBeanX.ClassifiesBean)entity;
        classify_content_goods_tv.setText(mClassifyContentBean.classifyName);
        classify_content_goods_iv.setImageURI(mClassifyContentBean.classifyImg);
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type keeps all rows in one recycling pool.
        return 0;
    }
}
