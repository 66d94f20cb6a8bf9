package com.quaratra.yopro.ui.activity;

/**
 * The page of one of a store's other shops, opened from StoreDetailActivity's shop list with the
 * "shopId" extra: the store home page of that shop (its details, collect, call, route, and its
 * goods by category), that is StoreDetailssActivity's page under the name StoreDetailActivity
 * opens.
 */
public class StoreDetailsActivity extends StoreDetailssActivity {
}
