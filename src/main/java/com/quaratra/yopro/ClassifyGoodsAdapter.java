/*
 * Binds each sub-category entry to a list row that shows its name and image. It uses one view type
 * and one row layout from the base adapter.
 */
package com.quaratra.yopro;

import android.content.Context;
import android.widget.TextView;

import com.quaratra.yopro.base.baseAdapter.BaseAdapter;
import com.quaratra.yopro.entity.ClassifyContentBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassifyGoodsAdapter extends BaseAdapter{

    public ClassifyGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same type, so getItemLayoutId always receives 0 and returns the one
        // goods layout.
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_classify_content_goods;
    }

    @Override
    public void handleItem(final int position, int type, Object item, ViewHolder holder, boolean isChecked) {

        TextView productName = holder.get(R.id.classify_content_goods_tv,TextView.class);
        SimpleDraweeView productImg = holder.get(R.id.classify_content_goods_iv,SimpleDraweeView.class);

        // The item must be a ClassifiesBean; any other object fails this cast with a
        // ClassCastException.
        ClassifyContentBean.ClassifiesBeanX.ClassifiesBean goodgBean = (ClassifyContentBean.ClassifiesBeanX.ClassifiesBean) item;
        productName.setText(goodgBean.classifyName);
        productImg.setImageURI(goodgBean.classifyImg);
    }
}
