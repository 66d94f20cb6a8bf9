/*
 * Binds a mixed list in a RecyclerView: type 1 items become a one-image banner and type 2 items
 * become a product row with an image, a name and prices. convert picks the binder by itemType and
 * then casts the item, so a type 1 item must be an ImgsBean and a type 2 item a ProductsBean, or
 * the cast throws. For the top item it also posts a delayed callback that sends the row's laid-out
 * height as an event under Bus.FOOD_TOP_HEIGHT.
 */
package com.quaratra.yopro.fragments

import android.support.v4.view.PagerAdapter
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.quaratra.praise.listener.MultiItemEntity
import com.quaratra.yopro.R
import com.quaratra.yopro.base.baseAdapter.BaseMultiItemQuickAdapter
import com.quaratra.yopro.base.baseAdapter.BaseViewHolder
import com.quaratra.yopro.entity.ImgsBean
import com.quaratra.yopro.entity.ProductsBean
import com.quaratra.yopro.ui.adapter.goodDetailAdapter.GoodsBannerAdapter
import com.quaratra.yopro.utils.postDelayed1
import com.quaratra.yopro.utils.postEvent
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView

class FoodAdapter (data: List<MultiItemEntity>): BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // 1: top image banner, 2: product item
        this.addItemType(1, R.layout.merchant_food_list_top)
        this.addItemType(2, R.layout.merchant_food_list_content)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Glide loads the image into vIcon asynchronously, while the name, the price and the coupon
     * price are set as plain text.
     */
    private fun bindProductItem(helper: BaseViewHolder, item: ProductsBean) {
        Glide.with(mContext)
                .load(item.productImg)
                .into(helper.getView<View>(R.id.vIcon) as ImageView)
        (helper.getView<View>(R.id.vName) as TextView).text = item.productName

        (helper.getView<View>(R.id.goods_detial_banner_tv_price1_normal) as TextView).text = item.productPrice
        (helper.getView<View>(R.id.goods_detial_banner_original_price2) as TextView).text = item.productCouponPrice

    }

    private fun bindProListTopImg(helper: BaseViewHolder, item: ImgsBean) {

        val mCycleView = helper.getView<CustomRollPagerView>(R.id.goods_detial_banner)
        mCycleView.stopNestedScroll()
        mCycleView.setHintView(null)
        // The banner shows the item's picture.
        val adapter = GoodsBannerAdapter(mCycleView, listOf(item.imgUrl), mContext)

        // The cast lets the banner's adapter be assigned as a generic PagerAdapter.
        mCycleView.adapter = adapter as PagerAdapter


    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity, position: Int) {

        // Items with any other type fall through and stay unbound.
        when (item.itemType) {
            2 -> {
                bindProductItem(helper, item as ProductsBean)
            }
            1 -> {
                // report the top item's height once it has been laid out
                helper.itemView.postDelayed1(Runnable {
                    // Every bind of the top row queues another post, so rebinding sends the height
                    // again, read when the callback runs.
                    this@FoodAdapter.postEvent(Bus.FOOD_TOP_HEIGHT, helper.itemView.height)
                })
                bindProListTopImg(helper, item as ImgsBean)

            }
        }

    }

}
