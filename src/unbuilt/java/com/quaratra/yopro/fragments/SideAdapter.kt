/*
 * Draws each classify's name in the side list, giving the checked classify the rgbF2F2F2
 * background and the rest white; the check flags are set by MerchantFoodLayout's click handler,
 * which then calls notifyDataSetChanged so convert runs again.
 */
package com.quaratra.yopro.fragments

import com.quaratra.yopro.R
import com.quaratra.yopro.base.baseAdapter.BaseQuickAdapter
import com.quaratra.yopro.base.baseAdapter.BaseViewHolder
import com.quaratra.yopro.entity.StoreDetailBean

class SideAdapter(data: List<StoreDetailBean.ClassifysBean>): BaseQuickAdapter<StoreDetailBean.ClassifysBean, BaseViewHolder>(data) {
    init {
        mLayoutResId = R.layout.merchant_food_list_side
    }

    override fun convert(helper: BaseViewHolder, item: StoreDetailBean.ClassifysBean, position: Int) {
        helper.setText(R.id.vTitle, item.classify_name)

        if(item.isCheck){
            helper.setBackgroundColor(R.id.vTitle,this.mContext.resources.getColor(R.color.rgbF2F2F2))
        }else{
            helper.setBackgroundColor(R.id.vTitle,this.mContext.resources.getColor(R.color.white))
        }
    }
}
