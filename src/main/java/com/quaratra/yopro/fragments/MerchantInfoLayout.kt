/*
 * Inflates the store page layout into this frame and exposes its vRecycler as the scrollable view
 * that ScrollableViewProvider asks for.
 */
package com.quaratra.yopro.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quaratra.yopro.R
import com.quaratra.yopro.view.ScrollableViewProvider

class MerchantInfoLayout(context: Context): FrameLayout(context), ScrollableViewProvider {
    init {
        LayoutInflater.from(context).inflate(R.layout.merchant_page_store_layout, this)

        initialData()
    }

    override fun getScrollableView(): View {
        // The !! throws NullPointerException if the inflated layout has no vRecycler.
        return findViewById(R.id.vRecycler)!!
    }

    private fun initialData() {

    }
}
