package com.quaratra.yopro.ui.activity;

/**
 * 支付成功 after the order form (SettlementGoodsActivity): paid, or nothing left to pay once the
 * free-order voucher was taken off. The same screen as {@link PayResultActivity}.
 */
public class PayResultsActivity extends PayResultActivity {
}
