// Stand-in for the shop's backend, written for this project: cart, order form, payment, addresses.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Cart and buying: the cart, the order form, placing an order, the pay query, the user's shipping
 * addresses and the area list. The shop's "cart" rows are {cartId, userId, productId, skuId,
 * productNum, insertTime} (GoodsArea's saveCart adds them); "orders" are {orderId, orderNum,
 * userId, shopId, orderState, orderType, orderShouldPay, orderPayment, orderPayType,
 * userAddressId, remark, isPast, insertTime, payTime, products [{productId, skuId, productName,
 * productImg, productPrice, productNum, skuName}], couponMoney, cashMoney}; orderState "0" unpaid
 * (待付款), "1" paid and to be sent (待发货), "2" sent (待收货), "3" to be collected at the store
 * (待使用), "4" done; OrderArea adds "5" refund applied for, "6" refunded, "7" cancelled. "addresses" keep UserAddressBean's fields (the seed's addressNames and
 * isDefault are read as addressArea and defaultType, and written alongside). "areas" are
 * {addressId, addressName, addressParid ("0" for a province), latitude, longitude (cities)}.
 *
 * <p>No payment is ever made here: an order is placed unpaid and stays so, unless the user's
 * free-order voucher (userCoupon) or balance (userCash) covers all of it, in which case nothing is
 * left to pay and the order is paid at once.
 *
 * <ul>
 * <li>/app/product/getCart [userId]: CartFrag; BaseEntity&lt;CartDataBean&gt; {userCarts: [{cartId,
 * productId, productName, productImg, productNum, skuStr, skuNum (stock), cashCouponMoney (unit
 * price), productState (1 on sale, 0 not), goodsState (0 can be bought, 1 not)}]}, newest first;
 * "401" without a user.</li>
 * <li>/app/product/editCart [cartId, productNum]: CartFrag's count buttons; NormalEntity. Refused
 * ("300") below 1 or above the stock.</li>
 * <li>/app/product/delCart [cartIds, comma-separated]: CartFrag's delete, clear and long press;
 * NormalEntity; "300" when none of them is in the cart.</li>
 * <li>/app/product/getOrderView [userId, cartIds | productId, productNum, skuId]:
 * SettlementGoodsActivity; BaseEntity&lt;SettlementGoodsBean&gt; {userAddress (the default
 * address, {} for none), products [{productName, productImg, productPrice, productNum, skuStr}],
 * productTotalPrice, postage, totalPrice, userCoupon, productType ("0" the platform's goods,
 * "1" a store's), isExpress (a store goods' isExpress, "0" collected at the store when it has
 * none), shopName, addressNames, addressDetail (the store's)}. Refused ("300") for goods not on
 * sale, a missing spec, above the stock or the purchase limit.</li>
 * <li>/app/home/payOrder [userId, userAddressId, isPast, remark, orderPayType, isUserCoupon,
 * isUserCash, cartIds | productId, productNum, skuId, orderType, isActivity]: HttpUtils.orderPay
 * (SettlementGoodsActivity) and ConfirmOrderActivity; /app/home/payShopUnionOrder the same without
 * a shipping address (HttpUtils.orderPay with shopUnionFlag "0"). Places the order (the cart rows
 * go) and answers PayInfoBean beside code and msg: {orderNum, insertTime, orderPaymentAll (due),
 * activityUrl, payChannel 1, payCode}. Refused ("300") without an address of the user when it is
 * sent by post, or without the reserved phone (remark) when collected.</li>
 * <li>/app/home/payQuery [originalMerOrderId (the orderNum), queryType]: SettlementGoodsActivity,
 * ConfirmOrderActivity, MineOrderDetailActivity, VipPayActivity; payBean beside code and msg:
 * {status: 0 paid (orderState "1" to "6"), 1 not paid (unpaid or cancelled), activityUrl}; an
 * unknown order is not paid, and a store's QR order (qrPayOrders, MineArea) is never paid.</li>
 * <li>/app/user/getUserAddress [userId]: GoodsAddrsActivity; BaseListEntity&lt;UserAddressBean&gt;,
 * the default first.</li>
 * <li>/app/user/saveUserAddress, /app/user/editUserAddress [userId, userAddressId (edit),
 * userName, userPhone, addressIds, addressArea, addressDetail, defaultType]: EditAddAddressActivity,
 * GoodsAddrAdapter (default), GoodsAddrsActivity (choose for the order); NormalEntity. Refused
 * ("300") with an empty field or a phone that is not 11 digits; defaultType "1" makes it the only
 * default, and a user's first address is the default.</li>
 * <li>/app/user/delUserAddress [userId, userAddressId]: GoodsAddrAdapter; NormalEntity. When the
 * default goes, the next address becomes the default.</li>
 * <li>/app/genericClass/searchArea [addressId]: EditAddAddressActivity's area picker,
 * AddListActivity's city picker, StoreSettleInActivity; BaseListEntity&lt;GetCityBean&gt;
 * {addressId, addressName, latitude, longitude}: the children of addressId, the provinces
 * without it; [] under a district.</li>
 * </ul>
 */
final class CartArea {
    private CartArea() {
    }

    static final String[] ADDRESS = {
            "userAddressId", "userId", "userName", "userPhone", "addressIds", "addressArea",
            "addressDetail", "defaultType", "insertTime"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/product/getCart", CartArea::cart);
        routes.put("/app/product/editCart", CartArea::editCart);
        routes.put("/app/product/delCart", CartArea::deleteCart);
        routes.put("/app/product/getOrderView", CartArea::orderView);
        routes.put("/app/home/payOrder", (p, shop) -> placeOrder(p, shop, true));
        routes.put("/app/home/payShopUnionOrder", (p, shop) -> placeOrder(p, shop, false));
        routes.put("/app/home/payQuery", CartArea::payQuery);
        routes.put("/app/user/getUserAddress", CartArea::addresses);
        routes.put("/app/user/saveUserAddress", (p, shop) -> saveAddress(p, shop, false));
        routes.put("/app/user/editUserAddress", (p, shop) -> saveAddress(p, shop, true));
        routes.put("/app/user/delUserAddress", CartArea::deleteAddress);
        routes.put("/app/genericClass/searchArea", CartArea::areas);
    }

    // ---- cart ----

    static JsonObject cart(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        List<JsonObject> rows = shop.where("cart", r -> userId.equals(Shop.str(r, "userId")));
        rows.sort(Shop.byText("insertTime").thenComparing(Shop.byNumber("cartId")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject g = shop.find("goods", "productId", Shop.str(r, "productId"));
            JsonObject comb = g == null ? null : comb(g, Shop.str(r, "skuId"));
            boolean onSale = g != null && !"0".equals(Shop.str(g, "productState"));
            int stock = g == null ? 0 : stock(g, comb);
            JsonObject o = new JsonObject();
            o.addProperty("cartId", Shop.str(r, "cartId"));
            o.addProperty("productId", Shop.str(r, "productId"));
            o.addProperty("productName", g == null ? "商品已失效" : Shop.str(g, "productName"));
            o.addProperty("productImg", g == null ? "" : imageOf(g, comb));
            o.addProperty("productNum", Shop.str(r, "productNum"));
            o.addProperty("skuStr", g == null ? "" : skuWords(g, comb));
            o.addProperty("skuNum", String.valueOf(stock));
            o.addProperty("cashCouponMoney", money(g == null ? 0 : unitPrice(g, comb)));
            o.addProperty("productState", onSale ? 1 : 0);
            o.addProperty("goodsState", onSale && stock > 0 ? 0 : 1);
            out.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("userCarts", out);
        return Answer.ok(d);
    }

    static JsonObject editCart(JsonObject p, Shop shop) {
        JsonObject row = shop.find("cart", "cartId", Endpoint.param(p, "cartId"));
        if (row == null) {
            return Answer.fail("300", "购物车中没有该商品");
        }
        int count = Endpoint.intParam(p, "productNum", -1);
        if (count < 1) {
            return Answer.fail("300", "购买数量有误");
        }
        JsonObject g = shop.find("goods", "productId", Shop.str(row, "productId"));
        if (g == null || "0".equals(Shop.str(g, "productState"))) {
            return Answer.fail("300", "该商品已下架");
        }
        if (count > stock(g, comb(g, Shop.str(row, "skuId")))) {
            return Answer.fail("300", "库存不足");
        }
        row.addProperty("productNum", String.valueOf(count));
        return Answer.ok("修改成功", null);
    }

    static JsonObject deleteCart(JsonObject p, Shop shop) {
        Set<String> ids = idSet(Endpoint.param(p, "cartIds"));
        if (ids.isEmpty()) {
            return Answer.fail("300", "请选择要删除的商品");
        }
        int n = shop.remove("cart", r -> ids.contains(Shop.str(r, "cartId")));
        return n > 0 ? Answer.ok("删除成功", null) : Answer.fail("300", "购物车中没有这些商品");
    }

    // ---- order form and placing an order ----

    /** One line of an order: the goods, its spec (or null), the count, the cart row it came from. */
    static final class Line {
        JsonObject goods;
        JsonObject comb;
        int count;
        String cartId;
    }

    /** The lines of the request (cartIds, or productId with productNum and skuId); null when refused, with the reason in why[0]. */
    static List<Line> lines(JsonObject p, Shop shop, String userId, String[] why) {
        List<Line> lines = new ArrayList<>();
        String cartIds = Endpoint.param(p, "cartIds");
        if (cartIds != null) {
            for (String id : idSet(cartIds)) {
                JsonObject row = shop.find("cart", "cartId", id);
                if (row == null || !userId.equals(Shop.str(row, "userId"))) {
                    why[0] = "购物车中没有该商品";
                    return null;
                }
                Line l = new Line();
                l.goods = shop.find("goods", "productId", Shop.str(row, "productId"));
                l.comb = l.goods == null ? null : comb(l.goods, Shop.str(row, "skuId"));
                l.count = (int) Shop.num(row, "productNum", 1);
                l.cartId = id;
                lines.add(l);
            }
        } else {
            Line l = new Line();
            l.goods = shop.find("goods", "productId", Endpoint.param(p, "productId"));
            l.count = Endpoint.intParam(p, "productNum", 1);
            String skuId = Endpoint.param(p, "skuId");
            if (l.goods != null && skuId != null) {
                l.comb = comb(l.goods, skuId);
                if (l.comb == null) {
                    why[0] = "该规格不存在";
                    return null;
                }
            } else if (l.goods != null && !objects(l.goods, "combs").isEmpty()) {
                why[0] = "请选择商品规格";
                return null;
            }
            double limit = l.goods == null ? 0 : Shop.num(l.goods, "maximumPurchase", 0);
            if (limit > 0 && l.count > limit) {
                why[0] = "超出限购数量";
                return null;
            }
            lines.add(l);
        }
        if (lines.isEmpty()) {
            why[0] = "请选择要购买的商品";
            return null;
        }
        for (Line l : lines) {
            if (l.goods == null || "0".equals(Shop.str(l.goods, "productState"))) {
                why[0] = "商品不存在或已下架";
                return null;
            }
            if (l.count < 1) {
                why[0] = "购买数量有误";
                return null;
            }
            if (l.count > stock(l.goods, l.comb)) {
                why[0] = Shop.str(l.goods, "productName") + " 库存不足";
                return null;
            }
        }
        return lines;
    }

    static double goodsTotal(List<Line> lines) {
        double t = 0;
        for (Line l : lines) {
            t += unitPrice(l.goods, l.comb) * l.count;
        }
        return round(t);
    }

    static double postage(List<Line> lines) {
        double t = 0;
        for (Line l : lines) {
            t += Shop.num(l.goods, "postage", 0);
        }
        return round(t);
    }

    /** The first store among the lines' goods, or null when they are all the platform's own. */
    static JsonObject storeOf(List<Line> lines, Shop shop) {
        for (Line l : lines) {
            if ("1".equals(Shop.str(l.goods, "isShop"))) {
                JsonObject s = shop.find("stores", "shopId", Shop.str(l.goods, "shopId"));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    static JsonObject orderView(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        JsonObject user = userId == null ? null : shop.user(userId);
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        String[] why = new String[1];
        List<Line> lines = lines(p, shop, userId, why);
        if (lines == null) {
            return Answer.fail("300", why[0]);
        }
        JsonArray products = new JsonArray();
        for (Line l : lines) {
            JsonObject o = new JsonObject();
            o.addProperty("productName", Shop.str(l.goods, "productName"));
            o.addProperty("productImg", imageOf(l.goods, l.comb));
            o.addProperty("productPrice", money(unitPrice(l.goods, l.comb)));
            o.addProperty("productNum", String.valueOf(l.count));
            o.addProperty("skuStr", skuWords(l.goods, l.comb));
            products.add(o);
        }
        double goods = goodsTotal(lines);
        double postage = postage(lines);
        JsonObject store = storeOf(lines, shop);
        JsonObject address = defaultAddress(shop, userId);

        JsonObject d = new JsonObject();
        d.add("userAddress", address == null ? new JsonObject() : Shop.pick(address(address), ADDRESS));
        d.add("products", products);
        d.addProperty("productTotalPrice", money(goods));
        d.addProperty("postage", money(postage));
        d.addProperty("totalPrice", money(goods + postage));
        d.addProperty("userCoupon", money(Shop.num(user, "userCoupon", 0)));
        if (store == null) {
            d.addProperty("productType", "0");
            d.addProperty("isExpress", "1");
            d.addProperty("shopName", "");
            d.addProperty("addressNames", "");
            d.addProperty("addressDetail", "");
        } else {
            String isExpress = "0";
            for (Line l : lines) {
                if ("1".equals(Shop.str(l.goods, "isExpress"))) {
                    isExpress = "1";
                }
            }
            d.addProperty("productType", "1");
            d.addProperty("isExpress", isExpress);
            d.addProperty("shopName", String.valueOf(Shop.str(store, "shopName")));
            String names = Shop.str(store, "addressNames");
            d.addProperty("addressNames", names == null ? "" : names.replace(",", ""));
            String detail = Shop.str(store, "addressDetail");
            d.addProperty("addressDetail", detail == null ? "" : detail);
        }
        return Answer.ok(d);
    }

    static JsonObject placeOrder(JsonObject p, Shop shop, boolean shipped) {
        String userId = Endpoint.param(p, "userId");
        JsonObject user = userId == null ? null : shop.user(userId);
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        String[] why = new String[1];
        List<Line> lines = lines(p, shop, userId, why);
        if (lines == null) {
            return Answer.fail("300", why[0]);
        }
        boolean collected = "1".equals(Endpoint.param(p, "isPast"));
        String remark = Endpoint.param(p, "remark", "");
        String addressId = Endpoint.param(p, "userAddressId");
        if (shipped && !collected) {
            JsonObject address = shop.find("addresses", "userAddressId", addressId);
            if (address == null || !userId.equals(Shop.str(address, "userId"))) {
                return Answer.fail("300", "请选择收货地址");
            }
        }
        if (collected && remark.trim().isEmpty()) {
            return Answer.fail("300", "请输入您的预留手机号");
        }

        double total = round(goodsTotal(lines) + postage(lines));
        double coupon = "1".equals(Endpoint.param(p, "isUserCoupon"))
                ? Math.min(Shop.num(user, "userCoupon", 0), total) : 0;
        double cash = "1".equals(Endpoint.param(p, "isUserCash"))
                ? Math.min(Shop.num(user, "userCash", 0), round(total - coupon)) : 0;
        double due = Math.max(0, round(total - coupon - cash));

        JsonObject store = storeOf(lines, shop);
        String orderId = shop.nextId("orders", "orderId");
        String now = now();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNum", "O" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%04d", Long.parseLong(orderId)));
        order.addProperty("userId", userId);
        order.addProperty("shopId", store == null ? "" : Shop.str(store, "shopId"));
        order.addProperty("orderState", "0");
        order.addProperty("orderType", Endpoint.param(p, "orderType", "0"));
        order.addProperty("orderShouldPay", money(total));
        order.addProperty("orderPayment", "0.00");
        order.addProperty("orderPayType", Endpoint.param(p, "orderPayType", ""));
        order.addProperty("userAddressId", collected || addressId == null ? "" : addressId);
        order.addProperty("remark", remark);
        order.addProperty("isPast", collected ? "1" : "0");
        order.addProperty("insertTime", now);
        order.addProperty("payTime", "");
        order.addProperty("couponMoney", money(coupon));
        order.addProperty("cashMoney", money(cash));
        JsonArray products = new JsonArray();
        for (Line l : lines) {
            JsonObject o = new JsonObject();
            o.addProperty("productId", Shop.str(l.goods, "productId"));
            o.addProperty("skuId", l.comb == null ? "" : Shop.str(l.comb, "skuId"));
            o.addProperty("productName", Shop.str(l.goods, "productName"));
            o.addProperty("productImg", imageOf(l.goods, l.comb));
            o.addProperty("productPrice", money(unitPrice(l.goods, l.comb)));
            o.addProperty("productNum", String.valueOf(l.count));
            o.addProperty("skuName", skuWords(l.goods, l.comb));
            products.add(o);
        }
        order.add("products", products);
        shop.add("orders", order);

        Set<String> usedRows = new HashSet<>();
        for (Line l : lines) {
            if (l.cartId != null) {
                usedRows.add(l.cartId);
            }
        }
        shop.remove("cart", r -> usedRows.contains(Shop.str(r, "cartId")));

        if (due <= 0) {
            // The voucher and balance cover the whole order: it is paid without a payment.
            user.addProperty("userCoupon", money(Shop.num(user, "userCoupon", 0) - coupon));
            user.addProperty("userCash", money(Shop.num(user, "userCash", 0) - cash));
            order.addProperty("orderState", collected ? "3" : "1");
            order.addProperty("payTime", now);
            for (Line l : lines) {
                sell(l);
            }
        }

        JsonObject answer = Answer.ok(due <= 0 ? "支付成功" : "下单成功", null);
        answer.addProperty("orderNum", Shop.str(order, "orderNum"));
        answer.addProperty("insertTime", now);
        answer.addProperty("orderPaymentAll", due);
        answer.addProperty("activityUrl", "/weChatWeb/bkDetails.html?orderId=" + orderId);
        answer.addProperty("payChannel", 1);
        answer.addProperty("payCode", "{\"orderNum\":\"" + Shop.str(order, "orderNum") + "\",\"amount\":\"" + money(due) + "\"}");
        return answer;
    }

    static JsonObject payQuery(JsonObject p, Shop shop) {
        JsonObject order = shop.find("orders", "orderNum", Endpoint.param(p, "originalMerOrderId"));
        JsonObject qrOrder = shop.find("qrPayOrders", "orderNum", Endpoint.param(p, "originalMerOrderId"));
        boolean paid = order != null && Arrays.asList("1", "2", "3", "4", "5", "6").contains(Shop.str(order, "orderState"));
        JsonObject answer = order == null && qrOrder == null ? Answer.fail("300", "订单不存在") : Answer.ok(paid ? "已支付" : "未支付", null);
        answer.addProperty("status", paid ? 0 : 1);
        if (order != null) {
            answer.addProperty("activityUrl", "/weChatWeb/bkDetails.html?orderId=" + Shop.str(order, "orderId"));
        }
        return answer;
    }

    // ---- addresses ----

    /** An address record with UserAddressBean's fields (the seed's addressNames / isDefault read as addressArea / defaultType). */
    static JsonObject address(JsonObject a) {
        JsonObject o = Shop.pick(a, ADDRESS);
        if (Shop.str(a, "addressArea") == null) {
            String names = Shop.str(a, "addressNames");
            o.addProperty("addressArea", names == null ? "" : names.replace(",", " "));
        }
        if (Shop.str(a, "defaultType") == null) {
            o.addProperty("defaultType", "1".equals(Shop.str(a, "isDefault")) ? "1" : "0");
        }
        return o;
    }

    static boolean isDefault(JsonObject a) {
        return "1".equals(Shop.str(address(a), "defaultType"));
    }

    static void setDefault(JsonObject a, boolean on) {
        a.addProperty("defaultType", on ? "1" : "0");
        a.addProperty("isDefault", on ? "1" : "0");
    }

    static List<JsonObject> addressesOf(Shop shop, String userId) {
        List<JsonObject> list = shop.where("addresses", a -> userId.equals(Shop.str(a, "userId")));
        list.sort(Shop.byNumber("userAddressId"));
        return list;
    }

    static JsonObject defaultAddress(Shop shop, String userId) {
        List<JsonObject> list = addressesOf(shop, userId);
        for (JsonObject a : list) {
            if (isDefault(a)) {
                return a;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    static JsonObject addresses(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        List<JsonObject> list = addressesOf(shop, userId);
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            if (isDefault(a)) {
                out.add(address(a));
            }
        }
        for (JsonObject a : list) {
            if (!isDefault(a)) {
                out.add(address(a));
            }
        }
        return Answer.ok(out);
    }

    static JsonObject saveAddress(JsonObject p, Shop shop, boolean edit) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        JsonObject a = null;
        if (edit) {
            a = shop.find("addresses", "userAddressId", Endpoint.param(p, "userAddressId"));
            if (a == null || !userId.equals(Shop.str(a, "userId"))) {
                return Answer.fail("300", "该地址不存在");
            }
        }
        String name = Endpoint.param(p, "userName");
        String phone = Endpoint.param(p, "userPhone");
        String area = Endpoint.param(p, "addressArea");
        String detail = Endpoint.param(p, "addressDetail");
        if (name == null || name.trim().isEmpty()) {
            return Answer.fail("300", "请填写收货人姓名");
        }
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            return Answer.fail("300", "请填写正确的手机号");
        }
        if (area == null || area.trim().isEmpty()) {
            return Answer.fail("300", "请选择所在地区");
        }
        if (detail == null || detail.trim().isEmpty()) {
            return Answer.fail("300", "请填写详细地址");
        }
        List<JsonObject> mine = addressesOf(shop, userId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userAddressId", shop.nextId("addresses", "userAddressId"));
            a.addProperty("userId", userId);
            a.addProperty("insertTime", now());
            shop.add("addresses", a);
        }
        a.addProperty("userName", name.trim());
        a.addProperty("userPhone", phone.trim());
        a.addProperty("addressIds", Endpoint.param(p, "addressIds", ""));
        a.addProperty("addressArea", area.trim());
        a.addProperty("addressNames", area.trim().replaceAll("\\s+", ","));
        a.addProperty("addressDetail", detail.trim());
        boolean makeDefault = "1".equals(Endpoint.param(p, "defaultType")) || mine.isEmpty()
                || (mine.size() == 1 && mine.get(0) == a);
        if (makeDefault) {
            for (JsonObject other : mine) {
                setDefault(other, false);
            }
        }
        setDefault(a, makeDefault);
        return Answer.ok("保存成功", null);
    }

    static JsonObject deleteAddress(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        String id = Endpoint.param(p, "userAddressId");
        JsonObject a = shop.find("addresses", "userAddressId", id);
        if (userId == null || a == null || !userId.equals(Shop.str(a, "userId"))) {
            return Answer.fail("300", "该地址不存在");
        }
        boolean wasDefault = isDefault(a);
        shop.remove("addresses", x -> x == a);
        List<JsonObject> rest = addressesOf(shop, userId);
        if (wasDefault && !rest.isEmpty()) {
            setDefault(rest.get(0), true);
        }
        return Answer.ok("删除成功", null);
    }

    // ---- areas ----

    static JsonObject areas(JsonObject p, Shop shop) {
        String parent = Endpoint.param(p, "addressId", "0");
        List<JsonObject> list = shop.where("areas", a -> parent.equals(Shop.str(a, "addressParid")));
        list.sort(Shop.byNumber("addressId"));
        return Answer.ok(Shop.pickAll(list, "addressId", "addressName", "latitude", "longitude"));
    }

    // ---- helpers ----

    static Set<String> idSet(String ids) {
        Set<String> out = new java.util.LinkedHashSet<>();
        if (ids != null) {
            for (String s : ids.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    static List<JsonObject> objects(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The goods' spec with this skuId, or null (no skuId, or none such). */
    static JsonObject comb(JsonObject g, String skuId) {
        if (skuId == null || skuId.isEmpty()) {
            return null;
        }
        for (JsonObject c : objects(g, "combs")) {
            if (skuId.equals(Shop.str(c, "skuId"))) {
                return c;
            }
        }
        return null;
    }

    /** The spec in words: the names of the values its comb ("1" or "1,3") names. */
    static String skuWords(JsonObject g, JsonObject comb) {
        if (comb == null) {
            return "";
        }
        List<String> ids = Arrays.asList(String.valueOf(Shop.str(comb, "comb")).split(","));
        StringBuilder out = new StringBuilder();
        for (JsonObject key : objects(g, "skuKeys")) {
            for (JsonObject v : objects(key, "skuValues")) {
                if (ids.contains(Shop.str(v, "valueId"))) {
                    if (out.length() > 0) {
                        out.append(' ');
                    }
                    out.append(Shop.str(v, "valueName"));
                }
            }
        }
        return out.toString();
    }

    static int stock(JsonObject g, JsonObject comb) {
        return (int) (comb != null ? Shop.num(comb, "skuNum", 0) : Shop.num(g, "productStock", 0));
    }

    static double unitPrice(JsonObject g, JsonObject comb) {
        if (comb != null && Shop.str(comb, "skuPrice") != null) {
            return Shop.num(comb, "skuPrice", 0);
        }
        return Shop.num(g, "productPrice", 0);
    }

    static String imageOf(JsonObject g, JsonObject comb) {
        String img = comb == null ? null : Shop.str(comb, "skuImg");
        if (img == null || img.isEmpty()) {
            img = Shop.str(g, "productImg");
        }
        return img == null ? "" : img;
    }

    /** A paid order takes its goods from the stock and adds them to the sales. */
    static void sell(Line l) {
        if (l.comb != null) {
            l.comb.addProperty("skuNum", String.valueOf((int) Shop.num(l.comb, "skuNum", 0) - l.count));
        }
        l.goods.addProperty("productStock", String.valueOf((int) Shop.num(l.goods, "productStock", 0) - l.count));
        l.goods.addProperty("productSales", String.valueOf((int) Shop.num(l.goods, "productSales", 0) + l.count));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", round(v));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
