/*
 * Integer request and result codes shared between screens; some names share a value, such as
 * REQUEST_CODE and REFRESH_ORDER_LIST (10376), so a handler matching one also matches the other.
 */
package com.quaratra.yopro.base;

public class Variables {

    //收货地址列表RequestCode
    public static final int ADD_LIST_REQUEST_CODE = 1 << 14;
    //收货地址列表ResultCode
    public static final int ADD_LIST_RESULT_CODE = 20480;
    //刷新订单列表
    public static final int REQUEST_CODE = 10376;
    public static final int RESULT_CODE = 12288;
    // 优惠券信息页面
    public static final int CASH_VOUCHER = 6281;
    // 选择优惠券信息页面
    public static final int CHOOSE_CASH_VOUCHER = 6297;
    // 跳转填地址页面
    public static final int NEW_ADDRESS = 6537;
    // 刷新订单列表
    public static final int REFRESH_ORDER_LIST = 10376;
    // 跳转填地址页面
    public static final int CHOOSE_NEW_ADDRESS = 6537;

}
