// Stand-in for the shop's backend, written for this project: the convert (exchange) mall.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The convert (exchange) mall: its goods list, a goods' detail and order form, the user's
 * free-order (group) orders, and the news list. The convert home itself (/app/home/index) is
 * {@link HomeArea}'s; the order is placed by ConfirmOrderActivity through /app/home/payOrder
 * ({@link CartArea}).
 *
 * <p>Exchange goods are the platform's own goods on sale (isShop "0") that have no specs. A free-order
 * order is a paid order (orderState not "0") of a goods with activityType "2" (card head, 开团),
 * "1" (group buying, 拼团) or "3" (lucky buy, 幸运购); its group state is the order's collageState:
 * "0" in a group (拼团中, the default), "1" free order won (免单成功), "2" not won (免单失败).
 *
 * <ul>
 * <li>/app/home/getExHomeData [pageNum, pageSize]: ConvertListFrag, ConvertListActivity;
 * BaseEntity&lt;ConverListBean&gt; {products: a page of the exchange goods, by productSort}.</li>
 * <li>/app/goods/getExGoodsDetail [goodsId, userId]: ConvertGoodsDetailActivity;
 * BaseEntity&lt;ProductsBean&gt;; "300" for a goods that is not an exchange goods.</li>
 * <li>/app/goods/getExOrderView [userId, productId, productNum, skuId]:
 * SettlementConvertGoodsActivity; CartArea's order form (BaseEntity&lt;SettlementGoodsBean&gt;) and
 * userCash, the user's balance; "300" for a goods that is not an exchange goods, "401" without a
 * user.</li>
 * <li>/app/home/ktUserCollageList, /app/home/ptUserCollageList, /app/home/xyUserCollageList
 * [userId, state, pageNum, pageSize, productName]: MineConvertOrderFrag (tag "0", "1", "2");
 * BaseListEntity&lt;MineOrderData&gt; {orderId, time, price (paid), productId, productName,
 * productImg, state, stateStr, url (the group page)}, newest first; without state all states.</li>
 * <li>/app/user/exOrderConfirm [orderId, userId]: MineConvertOrderListAdapters' confirm receipt;
 * NormalEntity; a sent order (orderState "2") of the user becomes done ("4"), else "300".</li>
 * <li>/app/home/newsPage [pageNum, pageSize]: HttpUtils.getNewList (ClassifyFrags);
 * BaseListEntity&lt;NewItemBean&gt; from the shop's "news", newest first.</li>
 * </ul>
 */
final class ConvertArea {
    private ConvertArea() {
    }

    static final String[] NEWS = {
            "newId", "newTitle", "newLabel", "newBriefIntroduction", "newImg", "readingVolume",
            "releaseTime", "url", "newImgList"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/home/getExHomeData", ConvertArea::exchangeGoods);
        routes.put("/app/goods/getExGoodsDetail", ConvertArea::exchangeDetail);
        routes.put("/app/goods/getExOrderView", ConvertArea::exchangeOrderView);
        routes.put("/app/home/ktUserCollageList", (p, shop) -> collageOrders(p, shop, "2"));
        routes.put("/app/home/ptUserCollageList", (p, shop) -> collageOrders(p, shop, "1"));
        routes.put("/app/home/xyUserCollageList", (p, shop) -> collageOrders(p, shop, "3"));
        routes.put("/app/user/exOrderConfirm", ConvertArea::confirmReceipt);
        routes.put("/app/home/newsPage", ConvertArea::news);
    }

    // ---- exchange goods ----

    static boolean exchangeable(JsonObject g) {
        return g != null && "0".equals(Shop.str(g, "isShop")) && !"0".equals(Shop.str(g, "productState"))
                && CartArea.objects(g, "combs").isEmpty();
    }

    static JsonObject exchangeGoods(JsonObject p, Shop shop) {
        List<JsonObject> list = HomeArea.goods(shop, "0", null, ConvertArea::exchangeable);
        JsonObject d = new JsonObject();
        d.add("products", HomeArea.products(Shop.page(list, p)));
        return Answer.ok(d);
    }

    static JsonObject exchangeDetail(JsonObject p, Shop shop) {
        JsonObject g = shop.find("goods", "productId", Endpoint.param(p, "goodsId"));
        if (!exchangeable(g)) {
            return Answer.fail("300", "该商品不存在或不能兑换");
        }
        return Answer.ok(Shop.pick(g, HomeArea.PRODUCT));
    }

    static JsonObject exchangeOrderView(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        JsonObject user = userId == null ? null : shop.user(userId);
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        if (!exchangeable(shop.find("goods", "productId", Endpoint.param(p, "productId")))) {
            return Answer.fail("300", "该商品不存在或不能兑换");
        }
        JsonObject answer = CartArea.orderView(p, shop);
        JsonElement data = answer.get("data");
        if (data != null && data.isJsonObject()) {
            data.getAsJsonObject().addProperty("userCash", CartArea.money(Shop.num(user, "userCash", 0)));
        }
        return answer;
    }

    // ---- free-order orders ----

    static String stateOf(JsonObject order) {
        String s = Shop.str(order, "collageState");
        return s == null || s.isEmpty() ? "0" : s;
    }

    static String stateWords(String state) {
        if ("1".equals(state)) {
            return "免单成功";
        } else if ("2".equals(state)) {
            return "免单失败";
        }
        return "拼团中";
    }

    /** The first goods line of an order, or null. */
    static JsonObject firstLine(JsonObject order) {
        List<JsonObject> lines = CartArea.objects(order, "products");
        return lines.isEmpty() ? null : lines.get(0);
    }

    static JsonObject collageOrders(JsonObject p, Shop shop, String activityType) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        String state = Endpoint.param(p, "state");
        String name = Endpoint.param(p, "productName");
        List<JsonObject> list = shop.where("orders", o -> {
            JsonObject line = firstLine(o);
            JsonObject g = line == null ? null : shop.find("goods", "productId", Shop.str(line, "productId"));
            return userId.equals(Shop.str(o, "userId"))
                    && !"0".equals(Shop.str(o, "orderState"))
                    && g != null && activityType.equals(Shop.str(g, "activityType"))
                    && (state == null || state.equals(stateOf(o)))
                    && (name == null || String.valueOf(Shop.str(line, "productName")).contains(name));
        });
        list.sort(Shop.byText("insertTime").thenComparing(Shop.byNumber("orderId")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : Shop.page(list, p)) {
            JsonObject line = firstLine(o);
            String s = stateOf(o);
            JsonObject r = new JsonObject();
            r.addProperty("orderId", Shop.str(o, "orderId"));
            r.addProperty("time", Shop.str(o, "insertTime"));
            String paid = Shop.str(o, "orderPayment");
            r.addProperty("price", paid == null || Shop.num(o, "orderPayment", 0) == 0 ? Shop.str(o, "orderShouldPay") : paid);
            r.addProperty("productId", Shop.str(line, "productId"));
            r.addProperty("productName", Shop.str(line, "productName"));
            r.addProperty("productImg", Shop.str(line, "productImg"));
            r.addProperty("state", s);
            r.addProperty("stateStr", stateWords(s));
            r.addProperty("url", "https://www.shop.example/weChatWeb/bkDetails.html?orderId=" + Shop.str(o, "orderId"));
            out.add(r);
        }
        return Answer.ok(out);
    }

    static JsonObject confirmReceipt(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        JsonObject order = shop.find("orders", "orderId", Endpoint.param(p, "orderId"));
        if (order == null || userId == null || !userId.equals(Shop.str(order, "userId"))) {
            return Answer.fail("300", "订单不存在");
        }
        if (!"2".equals(Shop.str(order, "orderState"))) {
            return Answer.fail("300", "该订单不能确认收货");
        }
        order.addProperty("orderState", "4");
        return Answer.ok("确认收货成功", null);
    }

    // ---- news ----

    static JsonObject news(JsonObject p, Shop shop) {
        List<JsonObject> list = shop.where("news", n -> true);
        list.sort(Shop.byText("releaseTime").reversed());
        return Answer.ok(Shop.pickAll(Shop.page(list, p), NEWS));
    }
}
