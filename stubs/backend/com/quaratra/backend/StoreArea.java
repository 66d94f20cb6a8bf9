// Stand-in for the shop's backend, written for this project: the stores as a shopper sees them.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A store's page, the map of the stores and the user's gift bag. The store list is HomeArea's
 * (/app/home/shopList), the stores' goods and collecting a store GoodsArea's
 * (/app/product/getShopProductList, /app/user/userCollection). The shop's "stores" are {shopId,
 * userId (the owner), shopName, shopPhone, classifyId, classifyParid, addressDetail, addressNames,
 * shopLatitude, shopLongitude, businessStartTime, businessEndTime, businessState ("0" open, "1"
 * resting), shopState ("1" open for business on the app), doorway, indoor, legalName, legalPhone,
 * bankName, bankCardNumber, vipStr, insertTime}.
 *
 * <ul>
 * <li>/app/home/shopDetail [shopId, userId, shopLongitude, shopLatitude]: HttpUtils.doAsyncGeyStoreInfo
 * (StoreDetailActivity, StoreDetailssActivity and StoreDetailsActivity, StoreDetailsssActivity,
 * VipPayActivity) and doAsyncGeyStoreDedeInfo (no shopId: the user's own store);
 * BaseEntity&lt;StoreDetailBean&gt;: the store's fields, isBusiness (its businessState), juli from
 * the given position, isCollection "1" when the user collected it, score (the average of its goods'
 * comments), vipStr and isShopVip "1" with productId "" (no member offer here), classifys
 * [{classify_id, classify_name}] the categories of its goods on sale, goodBeans [] (the merchant
 * page adds the goods it loads), imgs [] and shops: the other open stores, nearest first, as
 * ShopBean with juli and isCollection. A store the shop does not hold, or one not open on the app,
 * answers "300".</li>
 * <li>/app/shop/shopDetail [shopId]: HttpUtils.doAsyncGeyStoreInfoDetail (StoreInfoDetailActivity,
 * 商家详情 of the merchant's store); BaseEntity&lt;StoreDetailBean&gt; with the merchant's fields
 * too: addressNameDetail (the area names its address lacks, then the address), indoor, bankCardNumber (masked but the last four);
 * "300" for a store the shop does not hold.</li>
 * <li>/app/home/getShopAddress (no parameters): HttpUtils.getShopAddress (StoreMapActivity);
 * BaseListEntity&lt;ShopBean&gt;, the open stores with their positions and addresses.</li>
 * <li>/app/user/getMyGiftBag [userId, shopLatitude, shopLongitude]: StoreGiftBagActivity (门店礼包);
 * BaseListEntity&lt;GiftBagBean&gt; {shopId (a number), shopName, addressDetail, doorway, juli,
 * shopLatitude, shopLongitude, list [{productName, productImg, productOriginalPrice,
 * maximumPurchase (how many the user holds)}]}: the user's unused coupons (couponState "0") for
 * stores' goods, store by store, nearest first; "401" without a user.</li>
 * </ul>
 */
final class StoreArea {
    private StoreArea() {
    }

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/home/shopDetail", StoreArea::storePage);
        routes.put("/app/shop/shopDetail", StoreArea::storeInfo);
        routes.put("/app/home/getShopAddress", StoreArea::storeAddresses);
        routes.put("/app/user/getMyGiftBag", StoreArea::giftBag);
    }

    /** The fields of StoreDetailBean taken from the store as they are. */
    static final String[] DETAIL = {
            "shopId", "shopName", "shopPhone", "addressDetail", "shopLatitude", "shopLongitude",
            "businessStartTime", "businessEndTime", "businessState", "doorway", "insertTime"};

    // ---- the store's page ----

    static JsonObject storePage(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        String shopId = Endpoint.param(p, "shopId");
        if (shopId == null && userId != null) {
            shopId = Shop.str(shop.user(userId), "shopId");
        }
        JsonObject s = shop.find("stores", "shopId", shopId);
        if (s == null || !"1".equals(Shop.str(s, "shopState"))) {
            return Answer.fail("300", "店铺不存在");
        }
        double lat = HomeArea.parse(Endpoint.param(p, "shopLatitude"));
        double lng = HomeArea.parse(Endpoint.param(p, "shopLongitude"));
        boolean located = !Double.isNaN(lat) && !Double.isNaN(lng) && (lat != 0 || lng != 0);

        JsonObject d = Shop.pick(s, DETAIL);
        d.addProperty("isBusiness", "1".equals(Shop.str(s, "businessState")) ? "1" : "0");
        d.addProperty("juli", located ? HomeArea.distanceText(HomeArea.metres(lat, lng, s)) : "");
        d.addProperty("isCollection", collected(shop, userId, shopId) ? "1" : "0");
        d.addProperty("score", score(shop, shopId));
        d.addProperty("vipStr", Shop.str(s, "vipStr") == null ? "" : Shop.str(s, "vipStr"));
        d.addProperty("isShopVip", "1");
        d.addProperty("productId", "");
        d.add("classifys", classifys(shop, shopId));
        d.add("goodBeans", new JsonArray());
        d.add("imgs", new JsonArray());

        final String self = shopId;
        List<JsonObject> others = shop.where("stores", o -> "1".equals(Shop.str(o, "shopState"))
                && !self.equals(Shop.str(o, "shopId")));
        if (located) {
            others.sort(Comparator.comparingDouble(o -> HomeArea.metres(lat, lng, o)));
        }
        JsonArray shops = new JsonArray();
        for (JsonObject o : others) {
            JsonObject b = Shop.pick(o, HomeArea.STORE);
            b.addProperty("juli", located ? HomeArea.distanceText(HomeArea.metres(lat, lng, o)) : "");
            b.addProperty("isCollection", collected(shop, userId, Shop.str(o, "shopId")) ? "1" : "0");
            shops.add(b);
        }
        d.add("shops", shops);
        return Answer.ok(d);
    }

    static JsonObject storeInfo(JsonObject p, Shop shop) {
        JsonObject s = shop.find("stores", "shopId", Endpoint.param(p, "shopId"));
        if (s == null) {
            return Answer.fail("300", "店铺不存在");
        }
        JsonObject d = Shop.pick(s, DETAIL);
        d.add("indoor", s.get("indoor"));
        d.add("legalName", s.get("legalName"));
        d.addProperty("addressNameDetail", fullAddress(s));
        d.addProperty("bankCardNumber", masked(Shop.str(s, "bankCardNumber")));
        d.addProperty("isBusiness", "1".equals(Shop.str(s, "businessState")) ? "1" : "0");
        d.add("classifys", classifys(shop, Shop.str(s, "shopId")));
        d.add("goodBeans", new JsonArray());
        d.add("imgs", new JsonArray());
        d.add("shops", new JsonArray());
        return Answer.ok(d);
    }

    // ---- the map ----

    static JsonObject storeAddresses(JsonObject p, Shop shop) {
        List<JsonObject> list = shop.where("stores", s -> "1".equals(Shop.str(s, "shopState")));
        JsonArray out = new JsonArray();
        for (JsonObject s : list) {
            JsonObject o = Shop.pick(s, HomeArea.STORE);
            o.addProperty("juli", "");
            out.add(o);
        }
        return Answer.ok(out);
    }

    // ---- the gift bag ----

    static JsonObject giftBag(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        double lat = HomeArea.parse(Endpoint.param(p, "shopLatitude"));
        double lng = HomeArea.parse(Endpoint.param(p, "shopLongitude"));
        boolean located = !Double.isNaN(lat) && !Double.isNaN(lng) && (lat != 0 || lng != 0);

        // store id -> goods id -> how many unused coupons the user holds for it
        Map<String, Map<String, Integer>> byStore = new LinkedHashMap<>();
        for (JsonObject c : shop.where("coupons", c -> userId.equals(Shop.str(c, "userId"))
                && "0".equals(Shop.str(c, "couponState")))) {
            JsonObject g = shop.find("goods", "productId", Shop.str(c, "productId"));
            String shopId = Shop.str(g, "shopId");
            if (g == null || shopId == null || shopId.isEmpty() || shop.find("stores", "shopId", shopId) == null) {
                continue;
            }
            byStore.computeIfAbsent(shopId, k -> new LinkedHashMap<>())
                    .merge(Shop.str(g, "productId"), 1, Integer::sum);
        }
        List<JsonObject> stores = new ArrayList<>();
        for (String shopId : byStore.keySet()) {
            stores.add(shop.find("stores", "shopId", shopId));
        }
        if (located) {
            stores.sort(Comparator.comparingDouble(s -> HomeArea.metres(lat, lng, s)));
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : stores) {
            JsonObject bag = Shop.pick(s, "shopName", "addressDetail", "doorway", "shopLatitude", "shopLongitude");
            bag.addProperty("shopId", Integer.parseInt(Shop.str(s, "shopId")));
            bag.addProperty("juli", located ? HomeArea.distanceText(HomeArea.metres(lat, lng, s)) : "");
            JsonArray gifts = new JsonArray();
            for (Map.Entry<String, Integer> e : byStore.get(Shop.str(s, "shopId")).entrySet()) {
                JsonObject g = shop.find("goods", "productId", e.getKey());
                JsonObject gift = Shop.pick(g, "productName", "productImg", "productOriginalPrice");
                gift.addProperty("maximumPurchase", String.valueOf(e.getValue()));
                gifts.add(gift);
            }
            bag.add("list", gifts);
            out.add(bag);
        }
        return Answer.ok(out);
    }

    // ---- helpers ----

    /** Whether the user has collected the store (a collection of it without a goods). */
    static boolean collected(Shop shop, String userId, String shopId) {
        return userId != null && shopId != null && !shop.where("collections", c -> userId.equals(Shop.str(c, "userId"))
                && shopId.equals(Shop.str(c, "shopId"))
                && (Shop.str(c, "productId") == null || Shop.str(c, "productId").isEmpty())).isEmpty();
    }

    /** The categories of the store's goods on sale, in category order: [{classify_id, classify_name}]. */
    static JsonArray classifys(Shop shop, String shopId) {
        List<JsonObject> goods = HomeArea.goods(shop, null, null, g -> shopId != null && shopId.equals(Shop.str(g, "shopId")));
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject c = shop.find("categories", "classifyId", Shop.str(g, "classifyId"));
            if (c != null && !categories.contains(c)) {
                categories.add(c);
            }
        }
        categories.sort(Shop.byNumber("classifySort"));
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject o = new JsonObject();
            o.add("classify_id", c.get("classifyId"));
            o.add("classify_name", c.get("classifyName"));
            out.add(o);
        }
        return out;
    }

    /** The average comment score of the store's goods, one decimal ("5.0" with no comments). */
    static String score(Shop shop, String shopId) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : shop.where("comments", c -> shopId.equals(Shop.str(shop.find("goods", "productId", Shop.str(c, "productId")), "shopId")))) {
            sum += Shop.num(c, "commentScore", 5);
            n++;
        }
        return n == 0 ? "5.0" : String.format(java.util.Locale.ROOT, "%.1f", sum / n);
    }

    /** The store's area names (those its address does not already name) before its address. */
    static String fullAddress(JsonObject s) {
        String detail = Shop.str(s, "addressDetail") == null ? "" : Shop.str(s, "addressDetail");
        String names = Shop.str(s, "addressNames");
        StringBuilder area = new StringBuilder();
        if (names != null) {
            for (String name : names.split(",")) {
                if (!name.isEmpty() && !detail.contains(name)) {
                    area.append(name);
                }
            }
        }
        return area + detail;
    }

    static String masked(String card) {
        if (card == null || card.length() <= 4) {
            return card == null ? "" : card;
        }
        return "**** **** **** " + card.substring(card.length() - 4);
    }
}
