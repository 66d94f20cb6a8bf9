/*
 * Inflates a cell layout into this frame and tints its RecyclerView, then hands that RecyclerView
 * to whatever uses the ScrollableViewProvider interface as the view that scrolls.
 */
package com.quaratra.yopro.fragments

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quaratra.yopro.R
import com.quaratra.yopro.view.ScrollableViewProvider

class MerchantCommentLayout : FrameLayout, ScrollableViewProvider {
    /**
     * Throws if the inflated layout has no R.id.vRecycler, so this relies on the constructor
     * having inflated it first.
     */
    override fun getScrollableView(): View = findViewById<RecyclerView>(R.id.vRecycler)!!

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.merchant_page_cell_layout, this)
        initialData()
    }

    private fun initialData() {
        // The ARGB literal is a Long because it exceeds Int.MAX_VALUE, so toInt keeps the same
        // bits as a negative Int colour.
        findViewById<RecyclerView>(R.id.vRecycler)!!.setBackgroundColor(0xFFEFEFEF.toInt())

    }
}
