/*
 * Hands out event ids from a counter in declaration order: 0, then 1.
 */
package com.quaratra.yopro.fragments

object Bus {
    private var EVENT_ID_PRODUCER = 0
    val FOOD_TOP_HEIGHT = EVENT_ID_PRODUCER++
    val FOOD_RECOMMEND_HEIGHT = EVENT_ID_PRODUCER++
}
