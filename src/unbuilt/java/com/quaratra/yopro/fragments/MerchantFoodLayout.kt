/*
 * Lists a store's products beside a side list of classifies, fetching them page by page from
 * HttpUtils.getHomeStoreGoodList for the selected classify. Construction selects the first
 * classify, requests page 1 and wires both adapters. The request callbacks append to datas, which
 * FoodAdapter shows. Load-more advances pageNum first and the callback moves it back when nothing
 * is added. EventBus messages, handled only while attached, carry header heights that set the side
 * list's top margin and cap its upward shift.
 */
package com.quaratra.yopro.fragments

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quaratra.praise.listener.MultiItemEntity
import com.quaratra.yopro.R
import com.quaratra.yopro.base.http.HttpListBeanCallback
import com.quaratra.yopro.base.http.HttpUtils
import com.quaratra.yopro.entity.BaseListEntity
import com.quaratra.yopro.entity.ProductsBean
import com.quaratra.yopro.entity.StoreDetailBean
import com.quaratra.yopro.utils.anim
import com.quaratra.yopro.utils.resDimension
import com.quaratra.yopro.utils.screenHeight
import com.quaratra.yopro.view.ScrollableViewProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.merchant_page_food_layout.view.*
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MerchantFoodLayout(context: Context, val data: StoreDetailBean): FrameLayout(context), ScrollableViewProvider {
    /**
     * Both start at 0, so until the events arrive the side list has no margin and no cap.
     */
    var recommendHeight = 0
    var topHeight = 0

    /**
     * 1-based page sent with both requests; reset to 1 when a classify is picked.
     */
    var pageNum = 1
    var classifyId = ""
    /**
     * Backing list handed to FoodAdapter and changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    var datas = mutableListOf<MultiItemEntity>()

    fun vars(vararg v: Int) {
        for (vi in v) {
            print(vi)
        }
    }

    public fun main(s: Array<String>) {
        vars(1, 2, 3, 4, 4)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.merchant_page_food_layout, this)

        // Throws IndexOutOfBoundsException when the store has no classifies; classifyId must be
        // set before the first request, which sends it.
        classifyId = data.classifys[0].classify_id
        data.classifys[0].setCheck(true)

        doAsyncGetData()

        initialData(data)

        // Only pulling up is enabled, so onRefresh stays empty.
        smart.setEnableRefresh(false)
        smart.setEnableLoadMore(true)
        smart.setOnLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced first and loadMoreData rolls it back on any failure, e.g.
                // asking for page 3 and getting nothing leaves 2.
                pageNum++

                loadMoreData()
            }
        })
    }

    private fun doAsyncGetData() {
        HttpUtils.getHomeStoreGoodList(pageNum.toString(), key = null, classify_id = classifyId, good_name = null, lng = null, lat = null, callback = object : HttpListBeanCallback<String>() {
            override fun onSuccess(code: Int, msg: String, json: String) {
                if (code == 200) {
                    val entity = Gson().fromJson<BaseListEntity<*>>(json, object : TypeToken<BaseListEntity<ProductsBean>>() {}.type)

                    // Results are appended to datas and never cleared here. Picking another
                    // classify clears datas before this request is sent.
                    if (entity.getData() != null && entity.getData().size != 0){
                        datas.addAll(entity.getData() as Collection<MultiItemEntity>)
                        vRecycler.getAdapter().notifyDataSetChanged()
                    }
                }
            }
        })
    }

    private fun loadMoreData() {
        HttpUtils.getHomeStoreGoodList(pageNum.toString(), key = null, classify_id = classifyId, good_name = null, lng = null, lat = null, callback = object : HttpListBeanCallback<String>() {
            // Only code 200 adds goods; other codes finish the footer and undo the page advance.
            override fun onSuccess(code: Int, msg: String, json: String) {
                if (code == 200) {
                    val entity = Gson().fromJson<BaseListEntity<*>>(json, object : TypeToken<BaseListEntity<ProductsBean>>() {}.type)

                    if (entity.getData() != null && entity.getData().size != 0){
                        datas.addAll(entity.getData() as Collection<MultiItemEntity>)

                        if (datas == null || datas.size == 0){
                        } else {
                            vRecycler.getAdapter().notifyDataSetChanged()
                        }

                        smart.finishLoadMore()
                    } else {
                        // An empty page is not kept: the page is rolled back and the footer
                        // switches to its no-more-data state.
                        pageNum--

                        smart.setNoMoreData(true)
                    }
                } else {
                    pageNum--

                    smart.finishLoadMore()
                }
            }

            override fun onError(call: Call, e: Exception) {
                super.onError(call, e)

                // A failed request undoes the page advance and finishes the footer as failed, so
                // the next pull asks for the same page.
                pageNum--
                smart.finishLoadMore(false)

                if (call.isCanceled) {
                    call.cancel()
                }
            }
        })
    }

    private fun initialData(storeData: StoreDetailBean) {
        val adapter = FoodAdapter(datas)
        vRecycler.adapter = adapter

        vRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of the negated scroll deltas, so it goes negative as the list scrolls
            // toward later items.
            var totalDy = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with topHeight 200 and recommendHeight 300 the floor is -500; after 600
                // px of scrolling down totalDy is -600 and the side list moves up only 500.
                totalDy -= dy
                // Keep the side list following the content, but never move it above the header area
                var translate = if (totalDy > -(topHeight + recommendHeight)) totalDy else -(topHeight + recommendHeight)

                vSide.setTranslationY(translate.toFloat())
            }
        })

        vSide.isNestedScrollingEnabled = false
        val sideAdapter = SideAdapter(storeData.classifys)
        vSide.adapter = sideAdapter
        sideAdapter.setOnItemClickListener { _, _, position ->
            classifyId = storeData.classifys[position].classify_id
            // Single selection: only the clicked classify stays checked, and the notify below lets
            // SideAdapter repaint every row's background.
            for (z in 0 until storeData.classifys.size){
                if (position == z){
                    storeData.classifys[position].setCheck(true)
                } else {
                    storeData.classifys[z].setCheck(false)
                }
            }

            vSide.adapter.notifyDataSetChanged()

            // Refetches the new classify from its first page, starting from an empty list.
            pageNum = 1
            datas.clear()
            vRecycler.getAdapter().notifyDataSetChanged()
            // Clears the no-more-data state a previous classify may have reached, so load-more
            // works again.
            smart.setNoMoreData(false)
            doAsyncGetData()
        }
    }

    override fun getScrollableView(): View {
        return vRecycler
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered while attached and unregistered on detach, so height events reach only a view
        // attached to a window.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleBusEvent(event: BusEvent) {
        when (event.act) {
            Bus.FOOD_TOP_HEIGHT -> {
                topHeight = event.obj as Int

                adjustSideLayoutPosition()
            }

            Bus.FOOD_RECOMMEND_HEIGHT -> {
                recommendHeight = event.obj as Int

                adjustSideLayoutPosition()
            }
        }
    }

    private fun adjustSideLayoutPosition() {
        val params = vSide.layoutParams as ViewGroup.MarginLayoutParams
        // Applies only when the summed height changed, e.g. 200 and 300 give a 500 px margin; a
        // repeated total causes no relayout or fade.
        if (params.topMargin != topHeight + recommendHeight) {
            params.topMargin = topHeight + recommendHeight
            params.height = this.screenHeight() - resDimension(R.dimen.title_height) -
                    resDimension(R.dimen.merchant_tab_height)

            vSide.layoutParams = params
            vSide.anim(android.R.anim.fade_in, 0)
        }
    }

    fun sum(a: Int, b: Int) {}
}
