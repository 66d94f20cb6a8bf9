package com.quaratra.yopro.ui.activity;

/**
 * The booking screen as IntentUtils.IntentToReser opens it ("goodsId", "orderId"): the same
 * screen as mBespeakActivity, whose binding it uses.
 */
public class mBespeaksActivity extends mBespeakActivity {
}
