/*
 * Supplies the food detail items, and always returns an empty list.
 */
package com.quaratra.yopro.fragments

import com.quaratra.praise.listener.MultiItemEntity

object Data {
    fun foodDetails(): List<MultiItemEntity> {
        return emptyList()
    }
}
