// Stand-in for the shop's backend, written for this project: the user's orders, refunds, logistics and comments.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * My orders: the lists by state and their search, the detail, cancel, delete, confirm receipt,
 * pay again (never paid here), refund (reasons and application), logistics and the comment on a
 * received order. Orders are the shop's "orders" ({@link CartArea} places them); their
 * orderState, as the app reads it: "0" unpaid (待付款), "1" paid, to be sent (待发货), "2" sent
 * (待收货), "3" received or collected, to be commented (待评价 / 待使用), "4" done (已完成), "5"
 * refund applied for (退款中), "6" refunded (退款成功), "7" cancelled (已取消). An order that is
 * sent has "logistics" ("company number") and may have "expressSteps" [{time, context}], oldest
 * first. "refunds" are {refundId, orderId, userId, refundReasonId, refundReason, refundDesc,
 * refundMoney, refundState ("0" applied), insertTime}; the reasons are "refundReasons" (texts,
 * id = place + 1). Comments go to "comments" as {@link GoodsArea} reads them.
 *
 * <ul>
 * <li>/app/home/orderList [userId, pageNum, pageSize, productName, orderState | isRefund]:
 * HttpUtils.getUserOrderList (MineOrderFrag of MineOrderActivity, MineOrderSearchActivity,
 * MineRefundListActivity, MyOrderFragment, StoreDetailActivity); BaseListEntity&lt;OrderListGoodBean&gt;,
 * newest first, paged. orderState "8" (the app's tab 待使用) lists state "3"; isRefund "1" the
 * states "5" and "6"; productName keeps the orders with a goods name (or order number) holding
 * it; orderPayment is what was paid, or for an unpaid order what is due (the app shows it as
 * 实付款 and in the pay dialog). "401" without a user.</li>
 * <li>/app/home/orderDetail [orderId]: MineOrderDetailActivity, HttpUtils.getAsyncGetMyOrderDetail
 * (MineOrderListAdapter's share); BaseEntity&lt;OrderDetailEntity&gt;, the first goods of the
 * order, the receiver (all "" when collected at the store), and expressJson {com, nu, state ("0"
 * on the way, "3" signed), ischeck, condition, status, message, data [{time, ftime, context}],
 * newest first} once sent, else null.</li>
 * <li>/app/product/getLogistics [orderId]: MineLogicalDetialActivity; the same
 * BaseEntity&lt;OrderDetailEntity&gt; as orderDetail.</li>
 * <li>/app/home/cancelOrder [orderId]: an unpaid order becomes cancelled ("7"); NormalEntity.</li>
 * <li>/app/home/delOrder [orderId]: a done, refunded or cancelled order goes; NormalEntity.</li>
 * <li>/app/home/confirmReceipt [orderId]: a sent order, or a paid one to use at the store
 * (orderType "2", isPast "1", whose detail's url is the code the store scans), becomes received
 * ("3"); NormalEntity.</li>
 * <li>/app/home/payAgain [orderId, orderPayType]: MineOrderDetailActivity, MineOrderListAdapter;
 * PayInfoBean beside code and msg {orderNum, insertTime, orderPaymentAll, activityUrl,
 * payChannel, payCode} for an unpaid order. Nothing is paid here: the order stays unpaid.</li>
 * <li>/app/home/toRefund [orderId]: MineRefundDetailActivity; BaseEntity&lt;RefundReasonEntity&gt;
 * {refundInstruction, refundReason [{refundReasonId, reason}], productName, productImg, sku,
 * productNum, orderShouldPay, orderPayment}.</li>
 * <li>/app/home/refund [orderId, refundReasonId, refundReason]: MineRefundDetailActivity;
 * NormalEntity. Refused ("300") without a reason, for an unpaid, cancelled or already refunded
 * order; else the order becomes "5" and a refund record is kept.</li>
 * <li>/app/product/saveComment [userId, orderId, productId, commentContent, commentScore]:
 * PostJudgeGoodsActivity; NormalEntity. Refused ("300") unless the order is the user's and
 * received ("3"), with a text and a score 1 to 5; the comment then shows in
 * /app/product/getComment and the order is done ("4").</li>
 * </ul>
 */
final class OrderArea {
    private OrderArea() {
    }

    static final String[] REFUNDABLE = {"1", "2", "3", "4"};
    static final String[] DELETABLE = {"4", "6", "7"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/home/orderList", OrderArea::orderList);
        routes.put("/app/home/orderDetail", OrderArea::orderDetail);
        routes.put("/app/product/getLogistics", OrderArea::orderDetail);
        routes.put("/app/home/cancelOrder", OrderArea::cancel);
        routes.put("/app/home/delOrder", OrderArea::delete);
        routes.put("/app/home/confirmReceipt", OrderArea::confirmReceipt);
        routes.put("/app/home/payAgain", OrderArea::payAgain);
        routes.put("/app/home/toRefund", OrderArea::refundForm);
        routes.put("/app/home/refund", OrderArea::refund);
        routes.put("/app/product/saveComment", OrderArea::saveComment);
    }

    // ---- lists ----

    static JsonObject orderList(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        String state = Endpoint.param(p, "orderState");
        if ("8".equals(state)) {
            state = "3";
        }
        boolean refunds = "1".equals(Endpoint.param(p, "isRefund"));
        String word = Endpoint.param(p, "productName");
        final String wanted = state;
        List<JsonObject> list = shop.where("orders", o -> userId.equals(Shop.str(o, "userId"))
                && (refunds ? Arrays.asList("5", "6").contains(Shop.str(o, "orderState"))
                : wanted == null || wanted.equals(Shop.str(o, "orderState")))
                && (word == null || matches(o, word.trim())));
        list.sort(Shop.byText("insertTime").thenComparing(Shop.byNumber("orderId")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : Shop.page(list, p)) {
            out.add(row(o, shop));
        }
        return Answer.ok(out);
    }

    static boolean matches(JsonObject order, String word) {
        if (word.isEmpty() || String.valueOf(Shop.str(order, "orderNum")).contains(word)) {
            return true;
        }
        for (JsonObject line : CartArea.objects(order, "products")) {
            if (String.valueOf(Shop.str(line, "productName")).contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** One order as OrderListGoodBean: the order's fields and its first goods. */
    static JsonObject row(JsonObject o, Shop shop) {
        JsonObject first = firstLine(o);
        JsonObject r = new JsonObject();
        r.addProperty("orderId", Shop.str(o, "orderId"));
        r.addProperty("orderNum", text(o, "orderNum"));
        r.addProperty("orderState", text(o, "orderState"));
        r.addProperty("orderType", text(o, "orderType", "0"));
        r.addProperty("isPast", text(o, "isPast", "0"));
        r.addProperty("isActivation", "0");
        r.addProperty("orderShouldPay", text(o, "orderShouldPay"));
        r.addProperty("orderPayment", payment(o));
        r.addProperty("payTime", text(o, "payTime"));
        r.addProperty("time", text(o, "insertTime"));
        r.addProperty("insertTime", text(o, "insertTime"));
        r.addProperty("bkUrl", "");
        r.addProperty("activityUrl", "");
        r.addProperty("directCompensationState", "");
        r.addProperty("url", "");
        r.addProperty("productId", text(first, "productId"));
        r.addProperty("productName", text(first, "productName"));
        r.addProperty("productImg", text(first, "productImg"));
        r.addProperty("productPrice", text(first, "productPrice"));
        r.addProperty("productNum", String.valueOf(count(o)));
        r.addProperty("productCouponPrice", text(o, "orderShouldPay"));
        r.addProperty("skuId", text(first, "skuId"));
        JsonObject store = storeOf(o, shop);
        r.addProperty("shopId", store == null ? "" : text(store, "shopId"));
        r.addProperty("shopName", store == null ? "自营" : text(store, "shopName"));
        return r;
    }

    // ---- detail and logistics ----

    static JsonObject orderDetail(JsonObject p, Shop shop) {
        JsonObject o = shop.find("orders", "orderId", Endpoint.param(p, "orderId"));
        if (o == null) {
            return Answer.fail("300", "订单不存在");
        }
        return Answer.ok(detail(o, shop));
    }

    /** The order as OrderDetailEntity. */
    static JsonObject detail(JsonObject o, Shop shop) {
        JsonObject first = firstLine(o);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", Shop.str(o, "orderId"));
        d.addProperty("orderNum", text(o, "orderNum"));
        d.addProperty("orderState", text(o, "orderState"));
        d.addProperty("orderType", text(o, "orderType", "0"));
        d.addProperty("isPast", text(o, "isPast", "0"));
        d.addProperty("productId", text(first, "productId"));
        d.addProperty("productName", text(first, "productName"));
        d.addProperty("productImg", text(first, "productImg"));
        d.addProperty("productPrice", text(first, "productPrice"));
        d.addProperty("productNum", String.valueOf(count(o)));
        d.addProperty("sku", text(first, "skuName"));
        d.addProperty("orderShouldPay", text(o, "orderShouldPay"));
        d.addProperty("orderPayment", payment(o));
        d.addProperty("orderPayNum", text(o, "orderNum"));
        d.addProperty("orderPayType", text(o, "orderPayType"));
        d.addProperty("postage", text(o, "postage", "0.00"));
        d.addProperty("remark", text(o, "remark"));
        d.addProperty("insertTime", text(o, "insertTime"));
        d.addProperty("payTime", text(o, "payTime"));
        d.addProperty("sendTime", text(o, "sendTime"));
        d.addProperty("receivingTime", text(o, "receivingTime"));
        d.addProperty("refundInsertTime", text(o, "refundInsertTime"));
        d.addProperty("userCoupon", text(o, "couponMoney", "0.00"));
        d.addProperty("userCash", text(o, "cashMoney", "0.00"));
        d.addProperty("cashCouponMoney", text(o, "cashMoney", "0.00"));
        d.addProperty("title", text(first, "productName"));
        d.addProperty("desc", "订单 " + text(o, "orderNum"));
        d.addProperty("url", toUse(o) ? "https://www.shop.example/verify?orderId=" + Shop.str(o, "orderId") : "");
        d.addProperty("shareUrl", "/weChatWeb/bkDetails.html?orderId=" + Shop.str(o, "orderId"));

        JsonObject store = storeOf(o, shop);
        String phone = store == null ? null : Shop.str(store, "shopPhone");
        if (phone == null || phone.isEmpty()) {
            JsonObject service = shop.find("systemConfig", "systemKey", "SERVICE_PHONE");
            phone = service == null ? "" : text(service, "systemValue");
        }
        d.addProperty("shopPhone", phone);

        JsonObject address = "1".equals(Shop.str(o, "isPast")) ? null
                : shop.find("addresses", "userAddressId", Shop.str(o, "userAddressId"));
        if (address == null) {
            d.addProperty("receiverName", "");
            d.addProperty("receiverTel", "");
            d.addProperty("addressArea", "");
            d.addProperty("addressDetail", "");
        } else {
            JsonObject a = CartArea.address(address);
            d.addProperty("receiverName", text(a, "userName"));
            d.addProperty("receiverTel", text(a, "userPhone"));
            d.addProperty("addressArea", text(a, "addressArea").replace(" ", ""));
            d.addProperty("addressDetail", text(a, "addressDetail"));
        }

        String logistics = Shop.str(o, "logistics");
        if (logistics == null || logistics.trim().isEmpty()) {
            d.addProperty("orderShipStyleName", "");
            d.add("expressJson", null);
        } else {
            String[] parts = logistics.trim().split("\\s+", 2);
            d.addProperty("orderShipStyleName", parts[0]);
            d.add("expressJson", express(o, parts[0], parts.length > 1 ? parts[1] : ""));
        }
        return d;
    }

    /** The tracking block: the order's steps newest first, or one "sent" step when it has none. */
    static JsonObject express(JsonObject o, String company, String number) {
        List<JsonObject> steps = CartArea.objects(o, "expressSteps");
        JsonArray data = new JsonArray();
        if (steps.isEmpty()) {
            String time = text(o, "sendTime", text(o, "payTime"));
            data.add(step(time, "商家已发货，" + company + " 运单号 " + number));
        } else {
            for (int i = steps.size() - 1; i >= 0; i--) {
                data.add(step(text(steps.get(i), "time"), text(steps.get(i), "context")));
            }
        }
        boolean signed = Arrays.asList("3", "4").contains(Shop.str(o, "orderState"));
        JsonObject e = new JsonObject();
        e.addProperty("com", company);
        e.addProperty("nu", number);
        e.addProperty("state", signed ? "3" : "0");
        e.addProperty("ischeck", signed ? "1" : "0");
        e.addProperty("condition", signed ? "F00" : "00");
        e.addProperty("status", "200");
        e.addProperty("message", "ok");
        e.add("data", data);
        return e;
    }

    static JsonObject step(String time, String context) {
        JsonObject s = new JsonObject();
        s.addProperty("time", time);
        s.addProperty("ftime", time);
        s.addProperty("context", context);
        return s;
    }

    // ---- actions ----

    static JsonObject cancel(JsonObject p, Shop shop) {
        JsonObject o = shop.find("orders", "orderId", Endpoint.param(p, "orderId"));
        if (o == null) {
            return Answer.fail("300", "订单不存在");
        }
        if (!"0".equals(Shop.str(o, "orderState"))) {
            return Answer.fail("300", "只有待付款的订单可以取消");
        }
        o.addProperty("orderState", "7");
        o.addProperty("cancelTime", CartArea.now());
        return Answer.ok("订单已取消", null);
    }

    static JsonObject delete(JsonObject p, Shop shop) {
        JsonObject o = shop.find("orders", "orderId", Endpoint.param(p, "orderId"));
        if (o == null) {
            return Answer.fail("300", "订单不存在");
        }
        if (!Arrays.asList(DELETABLE).contains(Shop.str(o, "orderState"))) {
            return Answer.fail("300", "该订单当前不能删除");
        }
        shop.remove("orders", x -> x == o);
        return Answer.ok("订单已删除", null);
    }

    static JsonObject confirmReceipt(JsonObject p, Shop shop) {
        JsonObject o = shop.find("orders", "orderId", Endpoint.param(p, "orderId"));
        if (o == null) {
            return Answer.fail("300", "订单不存在");
        }
        if (!"2".equals(Shop.str(o, "orderState")) && !toUse(o)) {
            return Answer.fail("300", "该订单不是待收货的订单");
        }
        String now = CartArea.now();
        o.addProperty("orderState", "3");
        o.addProperty("receivingTime", now);
        if (o.has("expressSteps") && o.get("expressSteps").isJsonArray()) {
            JsonObject s = new JsonObject();
            s.addProperty("time", now);
            s.addProperty("context", "已签收，收件人已确认收货");
            o.getAsJsonArray("expressSteps").add(s);
        }
        return Answer.ok("确认收货成功", null);
    }

    /** A paid order to use at the store, whose code the store scans (QrRevealViewActivity). */
    static boolean toUse(JsonObject o) {
        return "1".equals(Shop.str(o, "orderState")) && "2".equals(Shop.str(o, "orderType")) && "1".equals(Shop.str(o, "isPast"));
    }

    static JsonObject payAgain(JsonObject p, Shop shop) {
        JsonObject o = shop.find("orders", "orderId", Endpoint.param(p, "orderId"));
        if (o == null) {
            return Answer.fail("300", "订单不存在");
        }
        if (!"0".equals(Shop.str(o, "orderState"))) {
            return Answer.fail("300", "该订单不是待付款的订单");
        }
        String payType = Endpoint.param(p, "orderPayType");
        if (payType != null) {
            o.addProperty("orderPayType", payType);
        }
        double due = due(o);
        JsonObject answer = Answer.ok("请支付", null);
        answer.addProperty("orderNum", Shop.str(o, "orderNum"));
        answer.addProperty("insertTime", Shop.str(o, "insertTime"));
        answer.addProperty("orderPaymentAll", due);
        answer.addProperty("activityUrl", "/weChatWeb/bkDetails.html?orderId=" + Shop.str(o, "orderId"));
        answer.addProperty("payChannel", 1);
        answer.addProperty("payCode", "{\"orderNum\":\"" + Shop.str(o, "orderNum") + "\",\"amount\":\"" + CartArea.money(due) + "\"}");
        return answer;
    }

    // ---- refunds ----

    static JsonObject refundForm(JsonObject p, Shop shop) {
        JsonObject o = shop.find("orders", "orderId", Endpoint.param(p, "orderId"));
        if (o == null) {
            return Answer.fail("300", "订单不存在");
        }
        JsonObject first = firstLine(o);
        JsonObject d = new JsonObject();
        d.addProperty("refundInstruction", "1.退款申请提交后，商家将在1-3个工作日内审核\\n2.审核通过后，款项按原支付方式退回");
        d.add("refundReason", reasons(shop));
        d.addProperty("productName", text(first, "productName"));
        d.addProperty("productImg", text(first, "productImg"));
        d.addProperty("sku", text(first, "skuName"));
        d.addProperty("productNum", String.valueOf(count(o)));
        d.addProperty("orderShouldPay", text(o, "orderShouldPay"));
        d.addProperty("orderPayment", payment(o));
        return Answer.ok(d);
    }

    static JsonArray reasons(Shop shop) {
        JsonArray out = new JsonArray();
        JsonArray texts = shop.list("refundReasons");
        for (int i = 0; i < texts.size(); i++) {
            JsonObject r = new JsonObject();
            r.addProperty("refundReasonId", String.valueOf(i + 1));
            r.addProperty("reason", texts.get(i).getAsString());
            out.add(r);
        }
        return out;
    }

    static JsonObject refund(JsonObject p, Shop shop) {
        JsonObject o = shop.find("orders", "orderId", Endpoint.param(p, "orderId"));
        if (o == null) {
            return Answer.fail("300", "订单不存在");
        }
        String reasonId = Endpoint.param(p, "refundReasonId");
        if (reasonId == null) {
            return Answer.fail("300", "请选择退款原因");
        }
        String reason = null;
        for (JsonElement r : reasons(shop)) {
            if (reasonId.equals(Shop.str(r.getAsJsonObject(), "refundReasonId"))) {
                reason = Shop.str(r.getAsJsonObject(), "reason");
            }
        }
        if (reason == null) {
            return Answer.fail("300", "请选择退款原因");
        }
        String state = Shop.str(o, "orderState");
        if ("5".equals(state) || "6".equals(state)) {
            return Answer.fail("300", "该订单已申请退款");
        }
        if (!Arrays.asList(REFUNDABLE).contains(state)) {
            return Answer.fail("300", "0".equals(state) ? "订单未支付，无需退款" : "该订单不能退款");
        }
        String now = CartArea.now();
        JsonObject r = new JsonObject();
        r.addProperty("refundId", shop.nextId("refunds", "refundId"));
        r.addProperty("orderId", Shop.str(o, "orderId"));
        r.addProperty("userId", Shop.str(o, "userId"));
        r.addProperty("refundReasonId", reasonId);
        r.addProperty("refundReason", reason);
        r.addProperty("refundDesc", Endpoint.param(p, "refundReason", ""));
        r.addProperty("refundMoney", text(o, "orderPayment"));
        r.addProperty("refundState", "0");
        r.addProperty("insertTime", now);
        shop.add("refunds", r);
        o.addProperty("stateBeforeRefund", state);
        o.addProperty("orderState", "5");
        o.addProperty("refundInsertTime", now);
        return Answer.ok("退款申请已提交", null);
    }

    // ---- comments ----

    static JsonObject saveComment(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        JsonObject o = shop.find("orders", "orderId", Endpoint.param(p, "orderId"));
        if (o == null || !userId.equals(Shop.str(o, "userId"))) {
            return Answer.fail("300", "订单不存在");
        }
        if (!"3".equals(Shop.str(o, "orderState"))) {
            return Answer.fail("300", "该订单当前不能评价");
        }
        String content = Endpoint.param(p, "commentContent");
        if (content == null || content.trim().isEmpty()) {
            return Answer.fail("300", "请输入评价内容");
        }
        int score = Endpoint.intParam(p, "commentScore", 0);
        if (score < 1 || score > 5) {
            return Answer.fail("300", "请为商品打分");
        }
        String productId = Endpoint.param(p, "productId");
        boolean inOrder = false;
        for (JsonObject line : CartArea.objects(o, "products")) {
            if (productId != null && productId.equals(Shop.str(line, "productId"))) {
                inOrder = true;
            }
        }
        if (!inOrder) {
            productId = text(firstLine(o), "productId");
        }
        String now = CartArea.now();
        JsonObject c = new JsonObject();
        c.addProperty("commentId", shop.nextId("comments", "commentId"));
        c.addProperty("productId", productId);
        c.addProperty("userId", userId);
        c.addProperty("orderId", Shop.str(o, "orderId"));
        c.addProperty("commentContent", content.trim());
        c.addProperty("commentScore", String.valueOf(score));
        c.add("commentImg", new JsonArray());
        c.addProperty("insertTime", now);
        shop.add("comments", c);
        o.addProperty("orderState", "4");
        o.addProperty("commentTime", now);
        return Answer.ok("评价成功", null);
    }

    // ---- helpers ----

    static JsonObject firstLine(JsonObject order) {
        List<JsonObject> lines = CartArea.objects(order, "products");
        return lines.isEmpty() ? new JsonObject() : lines.get(0);
    }

    static int count(JsonObject order) {
        int n = 0;
        for (JsonObject line : CartArea.objects(order, "products")) {
            n += (int) Shop.num(line, "productNum", 1);
        }
        return n;
    }

    /** What the order costs the user: what was paid, or for an unpaid order what is due. */
    static String payment(JsonObject o) {
        if ("0".equals(Shop.str(o, "orderState"))) {
            return CartArea.money(due(o));
        }
        return text(o, "orderPayment", "0.00");
    }

    /** The order's amount less the voucher and balance it uses. */
    static double due(JsonObject o) {
        return Math.max(0, CartArea.round(Shop.num(o, "orderShouldPay", 0)
                - Shop.num(o, "couponMoney", 0) - Shop.num(o, "cashMoney", 0)));
    }

    static JsonObject storeOf(JsonObject order, Shop shop) {
        String shopId = Shop.str(order, "shopId");
        return shopId == null || shopId.isEmpty() ? null : shop.find("stores", "shopId", shopId);
    }

    /** A field as text, "" when missing. */
    static String text(JsonObject o, String field) {
        return text(o, field, "");
    }

    static String text(JsonObject o, String field, String def) {
        String s = Shop.str(o, field);
        return s == null || s.isEmpty() ? def : s;
    }
}
