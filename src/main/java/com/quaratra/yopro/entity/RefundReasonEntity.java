package com.quaratra.yopro.entity;

import java.util.List;

/**
 * What the refund screen shows for one order: the goods (name, image, spec, count), what was due
 * and what was paid, the refund instructions and the reasons the user picks from.
 */
public class RefundReasonEntity {
    /**
     * The count and both amounts are text as the reply gives them; parse them before any
     * arithmetic.
     */
    public String productName;
    public String productImg;
    public String sku;
    public String productNum;
    public String orderShouldPay;
    public String orderPayment;
    /**
     * May hold literal "\n" sequences, which the screen turns into line breaks.
     */
    private String refundInstruction;
    private List<RefundReasonBean> refundReason;

    public String getRefundInstruction() {
        return refundInstruction;
    }

    /**
     * Null when the reply has no refundReason; check it before listing the choices.
     */
    public List<RefundReasonBean> getRefundReason() {
        return refundReason;
    }

    /**
     * One reason: its id (sent back as refundReasonId) and its text.
     */
    public static class RefundReasonBean {
        /**
         * Kept as text and returned unchanged; the reason text is only shown to the user.
         */
        private String refundReasonId;
        private String reason;

        public String getRefundReasonId() {
            return refundReasonId;
        }

        public String getReason() {
            return reason;
        }
    }
}
