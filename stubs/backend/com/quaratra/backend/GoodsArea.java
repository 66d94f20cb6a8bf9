// Stand-in for the shop's backend, written for this project: search, categories and goods.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Search, categories, goods lists of the stores, goods detail, specs, add to cart, collect, share
 * and comments. The platform's goods lists (/app/product/getProductList) and the recommended
 * goods are {@link HomeArea}'s.
 *
 * <ul>
 * <li>/app/product/searchKeyWord (no parameters): SearchActivity's hot words;
 * BaseListEntity&lt;SearchHotData&gt; {keyWordId, keyWord, keyWordSort, insertTime}, goods words
 * (type "0") first, then the stores' (type "1"), each by keyWordSort.</li>
 * <li>/app/product/getShopProductList [pageNum, pageSize, productName, classifyId, shopId,
 * activityType, participateNum, freeNum, price, orderStr, shopLatitude, shopLongitude, userId]:
 * HttpUtils.getHomeStoreGoodList (SearchGoodListFrag, HospSearchListFrag) and
 * HttpUtils.getProductList type "1" (ProductListActivity); BaseListEntity&lt;ProductsBean&gt;,
 * the stores' goods (isShop "1"), nearest first when a position is given (juli), paged.</li>
 * <li>/app/product/getClassify [type]: HttpUtils.doAsyncGetClassify (ChooseTypeActivity type "0",
 * StoreChooseTypeActivity type "1"); BaseListEntity&lt;ClassifyBean&gt;: the top goods categories,
 * or with type "1" the top store categories, by classifySort; the left column shows
 * parClassifyName, the category's own name.</li>
 * <li>/app/product/getSubordinateClassify [classifyId, type]: HttpUtils.getClassTwoList, the right
 * column. Type "0": BaseEntity&lt;ClassifyContentBean&gt; {banners [{classifyBanner, bannerUrl,
 * productId}], classifies: groups [{classifyName, classifies [{classifyId, classifyName,
 * classifyImg}]}]}: one group per child category when the children have children, else one group
 * named after the category holding its children. Type "1": BaseEntity&lt;ClassifyShopContentBean&gt;
 * {banners [{classifyBanner, shopId, productId}], classifies [{classifyId, classifyName,
 * classifyImg}]}: the child store categories, or the category itself when it has none.</li>
 * <li>/app/product/getProductDetail [productId, userId, shopLatitude, shopLongitude, skuId]:
 * HttpUtils.getProductDetails (GoodsDetailActivity, GoodsDetailsActivity);
 * BaseEntity&lt;GoodDetailBean&gt;. productType "0" platform goods, "1" a store's (with the store's
 * doorway, address, hours and state); productListimg the pictures; priceDesc the price terms
 * (systemConfig entries whose key starts with PRICE_); randList other goods of the same side;
 * productParameter from the goods' "parameters"; isSku "1" when the goods has specs;
 * isCollection 1 when the user collected it; phone the store's or the service phone. A goods the
 * shop does not hold, or one off sale, answers code "300". A signed-in view is kept in
 * browseRecords {recordId, userId, productId, recordType "0", insertTime}, one per goods.</li>
 * <li>/app/product/getSku [productId]: HttpUtils.getProductPreameter; BaseEntity of the SKU
 * library's GoodsSkuBean {productId, attrs [{keyId, keyName, value [{id, name, img}]}], combs [{id
 * (the skuId), comb (value ids, comma-separated), stock, price, img}]} from the goods' skuKeys and
 * combs; a goods without specs has none of either.</li>
 * <li>/app/product/saveCart [userId, productId, productNum, skuId]: the goods detail's doAddCart;
 * NormalEntity. Adds a cart row {cartId, userId, productId, skuId, productNum, insertTime}, or
 * adds the count to the row of the same goods and spec. Refused (code "300") for a goods not on
 * sale, an unknown spec, a goods with specs and none chosen, or more than the stock; "401"
 * without a user.</li>
 * <li>/app/user/userCollection [userId, productId | shopId, collectionType, collectionIds]:
 * HttpUtils.doAsyncCollet (goods detail, SearchHospListFrag's stores). Toggles the user's
 * collection of the goods or store: "200" collected, "300" no longer collected. Records are
 * {collectionId, userId, collectionType "0" goods | "1" store, shopId, productId, insertTime}.
 * With collectionIds (comma-separated) those records of the user go, answer "200".</li>
 * <li>/app/product/productShare [productId, userId]: HttpUtils.getProjectShare;
 * BaseEntity&lt;ProjectShareBean&gt; {productImg, productName, productShareStr,
 * productShareStrFriend, productQrCode, productQrCodeTemp, url}; "300" for a goods the shop does
 * not hold.</li>
 * <li>/app/product/getComment [productId, shopId, type, pageNum, pageSize]: JudgeActivity;
 * BaseEntity&lt;GoodsCommentData&gt; {comments [{commentId, commentContent, commentScore, time,
 * userHeadimg, userNickname, commentImg}], commentNum1 (all), goodNumber (score 4-5),
 * commonlyNumber (3), BadNumber (1-2)}. type "0" all (best first), "1" newest first, "2" good,
 * "3" average, "4" bad. The shop's comments are {commentId, productId, userId, commentContent,
 * commentScore, commentImg [urls], insertTime}.</li>
 * </ul>
 */
final class GoodsArea {
    private GoodsArea() {
    }

    static final String[] SEARCH_WORD = {"keyWordId", "keyWord", "keyWordSort", "insertTime"};

    static final String[] RAND = {"productId", "productImg", "productName", "productIntro",
            "productOriginalPrice", "productCouponPrice", "productPrice"};

    static final String[] PRICE_DESC = {"systemKey", "systemValue", "systemMsg"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/product/searchKeyWord", GoodsArea::searchWords);
        routes.put("/app/product/getShopProductList", GoodsArea::storeGoods);
        routes.put("/app/product/getClassify", GoodsArea::topCategories);
        routes.put("/app/product/getSubordinateClassify", GoodsArea::subCategories);
        routes.put("/app/product/getProductDetail", GoodsArea::detail);
        routes.put("/app/product/getSku", GoodsArea::sku);
        routes.put("/app/product/saveCart", GoodsArea::saveCart);
        routes.put("/app/user/userCollection", GoodsArea::collect);
        routes.put("/app/product/productShare", GoodsArea::share);
        routes.put("/app/product/getComment", GoodsArea::comments);
    }

    // ---- search ----

    static JsonObject searchWords(JsonObject p, Shop shop) {
        List<JsonObject> words = new ArrayList<>(HomeArea.keyWords(shop, "0"));
        words.addAll(HomeArea.keyWords(shop, "1"));
        return Answer.ok(Shop.pickAll(words, SEARCH_WORD));
    }

    static JsonObject storeGoods(JsonObject p, Shop shop) {
        String name = Endpoint.param(p, "productName");
        String classifyId = Endpoint.param(p, "classifyId");
        String shopId = Endpoint.param(p, "shopId");
        String participateNum = Endpoint.param(p, "participateNum");
        String freeNum = Endpoint.param(p, "freeNum");
        String price = Endpoint.param(p, "price");
        double lat = HomeArea.parse(Endpoint.param(p, "shopLatitude"));
        double lng = HomeArea.parse(Endpoint.param(p, "shopLongitude"));
        boolean located = !Double.isNaN(lat) && !Double.isNaN(lng) && (lat != 0 || lng != 0);
        List<JsonObject> list = HomeArea.goods(shop, "1", Endpoint.param(p, "activityType"), g ->
                (name == null || String.valueOf(Shop.str(g, "productName")).contains(name))
                        && (classifyId == null || HomeArea.inCategory(shop, g, classifyId))
                        && (shopId == null || shopId.equals(Shop.str(g, "shopId")))
                        && (participateNum == null || participateNum.equals(Shop.str(g, "participateNum")))
                        && (freeNum == null || freeNum.equals(Shop.str(g, "freeNum")))
                        && (price == null || Shop.num(g, "productPrice", -1) == HomeArea.parse(price)));
        String orderStr = Endpoint.param(p, "orderStr");
        if (orderStr == null && located) {
            list.sort(Comparator.comparingDouble(g -> storeMetres(shop, g, lat, lng)));
        } else {
            list.sort(HomeArea.goodsOrder(orderStr));
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : Shop.page(list, p)) {
            JsonObject o = Shop.pick(g, HomeArea.PRODUCT);
            double m = storeMetres(shop, g, lat, lng);
            o.addProperty("juli", located && !Double.isNaN(m) ? HomeArea.distanceText(m) : "");
            out.add(o);
        }
        return Answer.ok(out);
    }

    // ---- categories ----

    static JsonObject topCategories(JsonObject p, Shop shop) {
        JsonArray out = new JsonArray();
        for (JsonObject c : HomeArea.topCategories(shop, categoryList(p))) {
            JsonObject o = Shop.pick(c, "classifyId", "classifyName", "classifyImg");
            o.add("parClassifyName", c.get("classifyName"));
            out.add(o);
        }
        return Answer.ok(out);
    }

    static JsonObject subCategories(JsonObject p, Shop shop) {
        String list = categoryList(p);
        String classifyId = Endpoint.param(p, "classifyId");
        JsonObject top = shop.find(list, "classifyId", classifyId);
        if (top == null) {
            return Answer.fail("300", "分类不存在");
        }
        List<JsonObject> children = children(shop, list, classifyId);
        JsonObject d = new JsonObject();
        JsonArray banners = new JsonArray();
        String banner = Shop.str(top, "classifyBanner");
        if (banner != null && !banner.isEmpty()) {
            JsonObject b = new JsonObject();
            b.addProperty("classifyBanner", banner);
            if ("shopClassifies".equals(list)) {
                b.addProperty("shopId", "");
            } else {
                b.addProperty("bannerUrl", Shop.str(top, "bannerUrl") == null ? "" : Shop.str(top, "bannerUrl"));
            }
            b.addProperty("productId", Shop.str(top, "productId") == null ? "" : Shop.str(top, "productId"));
            banners.add(b);
        }
        d.add("banners", banners);
        JsonArray classifies = new JsonArray();
        if ("shopClassifies".equals(list)) {
            for (JsonObject c : children.isEmpty() ? Collections.singletonList(top) : children) {
                classifies.add(Shop.pick(c, "classifyId", "classifyName", "classifyImg"));
            }
        } else {
            boolean deep = false;
            for (JsonObject c : children) {
                deep |= !children(shop, list, Shop.str(c, "classifyId")).isEmpty();
            }
            if (deep) {
                for (JsonObject c : children) {
                    classifies.add(group(Shop.str(c, "classifyName"), children(shop, list, Shop.str(c, "classifyId"))));
                }
            } else if (!children.isEmpty()) {
                classifies.add(group(Shop.str(top, "classifyName"), children));
            }
        }
        d.add("classifies", classifies);
        return Answer.ok(d);
    }

    private static String categoryList(JsonObject p) {
        return "1".equals(Endpoint.param(p, "type")) ? "shopClassifies" : "categories";
    }

    private static List<JsonObject> children(Shop shop, String list, String parent) {
        List<JsonObject> out = shop.where(list, c -> parent != null && parent.equals(Shop.str(c, "classifyParid"))
                && !"1".equals(Shop.str(c, "hide")));
        out.sort(Shop.byNumber("classifySort"));
        return out;
    }

    private static JsonObject group(String name, List<JsonObject> cells) {
        JsonObject g = new JsonObject();
        g.addProperty("classifyName", name);
        g.add("classifies", Shop.pickAll(cells, "classifyId", "classifyName", "classifyImg"));
        return g;
    }

    // ---- goods detail ----

    static JsonObject detail(JsonObject p, Shop shop) {
        JsonObject g = onSale(shop, Endpoint.param(p, "productId"));
        if (g == null) {
            return Answer.fail("300", "该商品不存在或已下架");
        }
        String userId = Endpoint.param(p, "userId");
        String productId = Shop.str(g, "productId");
        boolean isStore = "1".equals(Shop.str(g, "isShop"));
        JsonObject store = isStore ? shop.find("stores", "shopId", Shop.str(g, "shopId")) : null;

        JsonObject d = Shop.pick(g, "productId", "productImg", "productName", "productIntro",
                "productOriginalPrice", "productCouponPrice", "productPrice", "productStock", "productSales",
                "postage", "activityType", "shopId", "shopName", "shopPhone", "addressDetail");
        d.addProperty("productType", isStore ? "1" : "0");
        JsonArray imgs = new JsonArray();
        if (Shop.str(g, "productImg") != null) {
            imgs.add(Shop.str(g, "productImg"));
        }
        if (g.has("imgs") && g.get("imgs").isJsonArray()) {
            for (JsonElement e : g.getAsJsonArray("imgs")) {
                String url = e.isJsonObject() ? Shop.str(e.getAsJsonObject(), "imgUrl") : null;
                if (url != null && !url.isEmpty()) {
                    imgs.add(url);
                }
            }
        }
        d.add("productListimg", imgs);
        d.add("priceDesc", Shop.pickAll(shop.where("systemConfig",
                c -> String.valueOf(Shop.str(c, "systemKey")).startsWith("PRICE_")), PRICE_DESC));
        List<JsonObject> others = HomeArea.goods(shop, Shop.str(g, "isShop"), null, o -> !productId.equals(Shop.str(o, "productId")));
        d.add("randList", Shop.pickAll(others.subList(0, Math.min(6, others.size())), RAND));
        JsonArray parameters = new JsonArray();
        if (g.has("parameters") && g.get("parameters").isJsonArray()) {
            parameters = g.getAsJsonArray("parameters").deepCopy();
        }
        d.add("productParameter", parameters);
        d.addProperty("isSku", hasSpecs(g) ? "1" : "0");
        d.addProperty("isCollection", userId != null && collection(shop, userId, productId, null) != null ? 1 : 0);
        d.addProperty("url", Shop.str(g, "detailUrl") == null ? "" : Shop.str(g, "detailUrl"));
        JsonArray addresses = new JsonArray();
        if (userId != null) {
            for (JsonObject a : shop.where("addresses", a -> userId.equals(Shop.str(a, "userId")))) {
                JsonObject o = Shop.pick(a, "userAddressId", "userId", "userName", "userPhone", "addressDetail",
                        "insertTime", "addressIds");
                o.add("addressArea", a.get("addressNames"));
                o.add("defaultType", a.get("isDefault"));
                addresses.add(o);
            }
        }
        d.add("userAddresses", addresses);
        if (store != null) {
            d.add("shopName", store.get("shopName"));
            d.add("shopPhone", store.get("shopPhone"));
            d.add("doorway", store.get("doorway"));
            d.add("addressDetail", store.get("addressDetail"));
            d.add("businessState", store.get("businessState"));
            d.add("businessStartTime", store.get("businessStartTime"));
            d.add("businessEndTime", store.get("businessEndTime"));
            d.add("phone", store.get("shopPhone"));
            double lat = HomeArea.parse(Endpoint.param(p, "shopLatitude"));
            double lng = HomeArea.parse(Endpoint.param(p, "shopLongitude"));
            boolean located = !Double.isNaN(lat) && !Double.isNaN(lng) && (lat != 0 || lng != 0);
            d.addProperty("juli", located ? HomeArea.distanceText(HomeArea.metres(lat, lng, store)) : "");
        } else {
            JsonObject phone = shop.find("systemConfig", "systemKey", "SERVICE_PHONE");
            d.addProperty("phone", phone == null ? "" : Shop.str(phone, "systemValue"));
        }
        if (userId != null && shop.user(userId) != null) {
            remember(shop, userId, productId);
        }
        return Answer.ok(d);
    }

    /** Keeps one browse record per user and goods, the latest view's time. */
    private static void remember(Shop shop, String userId, String productId) {
        List<JsonObject> seen = shop.where("browseRecords", r -> userId.equals(Shop.str(r, "userId"))
                && productId.equals(Shop.str(r, "productId")));
        if (!seen.isEmpty()) {
            seen.get(0).addProperty("insertTime", now());
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("recordId", shop.nextId("browseRecords", "recordId"));
        r.addProperty("userId", userId);
        r.addProperty("productId", productId);
        r.addProperty("recordType", "0");
        r.addProperty("insertTime", now());
        shop.add("browseRecords", r);
    }

    static JsonObject sku(JsonObject p, Shop shop) {
        JsonObject g = onSale(shop, Endpoint.param(p, "productId"));
        if (g == null) {
            return Answer.fail("300", "该商品不存在或已下架");
        }
        JsonObject d = new JsonObject();
        d.add("productId", g.get("productId"));
        JsonArray attrs = new JsonArray();
        for (JsonObject key : objects(g, "skuKeys")) {
            JsonObject a = Shop.pick(key, "keyId", "keyName");
            JsonArray values = new JsonArray();
            for (JsonObject v : objects(key, "skuValues")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", (int) Shop.num(v, "valueId", 0));
                o.add("name", v.get("valueName"));
                o.add("img", v.get("skuImg"));
                values.add(o);
            }
            a.add("value", values);
            attrs.add(a);
        }
        d.add("attrs", attrs);
        JsonArray combs = new JsonArray();
        for (JsonObject c : objects(g, "combs")) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("skuId"));
            o.add("comb", c.get("comb"));
            o.addProperty("stock", (int) Shop.num(c, "skuNum", 0));
            o.add("price", c.get("skuPrice"));
            o.add("img", c.get("skuImg"));
            combs.add(o);
        }
        d.add("combs", combs);
        return Answer.ok(d);
    }

    // ---- cart, collect, share ----

    static JsonObject saveCart(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        JsonObject g = onSale(shop, Endpoint.param(p, "productId"));
        if (g == null) {
            return Answer.fail("300", "该商品不存在或已下架");
        }
        int count = Endpoint.intParam(p, "productNum", 1);
        if (count < 1) {
            return Answer.fail("300", "购买数量有误");
        }
        String skuId = Endpoint.param(p, "skuId");
        double stock = Shop.num(g, "productStock", 0);
        if (skuId != null) {
            JsonObject comb = null;
            for (JsonObject c : objects(g, "combs")) {
                if (skuId.equals(Shop.str(c, "skuId"))) {
                    comb = c;
                }
            }
            if (comb == null) {
                return Answer.fail("300", "该规格不存在");
            }
            stock = Shop.num(comb, "skuNum", 0);
        } else if (hasSpecs(g)) {
            return Answer.fail("300", "请选择商品规格");
        }
        String productId = Shop.str(g, "productId");
        String sku = skuId == null ? "" : skuId;
        List<JsonObject> rows = shop.where("cart", r -> userId.equals(Shop.str(r, "userId"))
                && productId.equals(Shop.str(r, "productId"))
                && sku.equals(Shop.str(r, "skuId") == null ? "" : Shop.str(r, "skuId")));
        int already = rows.isEmpty() ? 0 : (int) Shop.num(rows.get(0), "productNum", 0);
        if (already + count > stock) {
            return Answer.fail("300", "库存不足");
        }
        if (!rows.isEmpty()) {
            rows.get(0).addProperty("productNum", String.valueOf(already + count));
        } else {
            JsonObject r = new JsonObject();
            r.addProperty("cartId", shop.nextId("cart", "cartId"));
            r.addProperty("userId", userId);
            r.addProperty("productId", productId);
            r.addProperty("skuId", sku);
            r.addProperty("productNum", String.valueOf(count));
            r.addProperty("insertTime", now());
            shop.add("cart", r);
        }
        return Answer.ok("添加成功", null);
    }

    static JsonObject collect(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        String ids = Endpoint.param(p, "collectionIds");
        if (ids != null) {
            List<String> gone = Arrays.asList(ids.split(","));
            int n = shop.remove("collections", c -> userId.equals(Shop.str(c, "userId"))
                    && gone.contains(Shop.str(c, "collectionId")));
            return n > 0 ? Answer.ok("已取消收藏", null) : Answer.fail("300", "没有这些收藏");
        }
        String productId = Endpoint.param(p, "productId");
        String shopId = productId == null ? Endpoint.param(p, "shopId") : null;
        if (productId != null ? shop.find("goods", "productId", productId) == null
                : shopId == null || shop.find("stores", "shopId", shopId) == null) {
            return Answer.fail("500", productId != null ? "该商品不存在" : "该店铺不存在");
        }
        JsonObject old = collection(shop, userId, productId, shopId);
        if (old != null) {
            shop.remove("collections", c -> c == old);
            return Answer.fail("300", "已取消收藏");
        }
        JsonObject c = new JsonObject();
        c.addProperty("collectionId", shop.nextId("collections", "collectionId"));
        c.addProperty("userId", userId);
        c.addProperty("collectionType", productId != null ? "0" : "1");
        c.addProperty("shopId", shopId == null ? "" : shopId);
        c.addProperty("productId", productId == null ? "" : productId);
        c.addProperty("insertTime", now());
        shop.add("collections", c);
        return Answer.ok("收藏成功", null);
    }

    /** The user's collection of the goods (productId) or else of the store (shopId), or null. */
    private static JsonObject collection(Shop shop, String userId, String productId, String shopId) {
        List<JsonObject> found = shop.where("collections", c -> userId.equals(Shop.str(c, "userId"))
                && (productId != null ? productId.equals(Shop.str(c, "productId"))
                : shopId != null && shopId.equals(Shop.str(c, "shopId"))
                && (Shop.str(c, "productId") == null || Shop.str(c, "productId").isEmpty())));
        return found.isEmpty() ? null : found.get(0);
    }

    static JsonObject share(JsonObject p, Shop shop) {
        JsonObject g = shop.find("goods", "productId", Endpoint.param(p, "productId"));
        if (g == null) {
            return Answer.fail("300", "该商品不存在或已下架");
        }
        String productId = Shop.str(g, "productId");
        JsonObject user = shop.user(Endpoint.param(p, "userId"));
        String code = user == null ? "" : Shop.str(user, "invitationCode");
        JsonObject d = Shop.pick(g, "productImg", "productName");
        d.addProperty("productShareStr", "我在优品发现了好物：" + Shop.str(g, "productName")
                + "，只要¥" + Shop.str(g, "productPrice"));
        d.addProperty("productShareStrFriend", "快来看看" + Shop.str(g, "productName"));
        d.addProperty("productQrCode", "https://img.shop.example/share/product_" + productId + ".png");
        d.addProperty("productQrCodeTemp", "https://img.shop.example/share/product_" + productId + "_temp.png");
        d.addProperty("url", "https://www.shop.example/share/product.html?productId=" + productId
                + (code == null || code.isEmpty() ? "" : "&invitationCode=" + code));
        return Answer.ok(d);
    }

    // ---- comments ----

    static JsonObject comments(JsonObject p, Shop shop) {
        String productId = Endpoint.param(p, "productId");
        String shopId = Endpoint.param(p, "shopId");
        if (productId != null && shop.find("goods", "productId", productId) == null) {
            return Answer.fail("300", "该商品不存在或已下架");
        }
        List<JsonObject> all = shop.where("comments", c -> productId != null
                ? productId.equals(Shop.str(c, "productId"))
                : shopId != null && shopId.equals(Shop.str(shop.find("goods", "productId", Shop.str(c, "productId")), "shopId")));
        int good = 0, average = 0, bad = 0;
        for (JsonObject c : all) {
            double s = Shop.num(c, "commentScore", 5);
            if (s >= 4) {
                good++;
            } else if (s >= 3) {
                average++;
            } else {
                bad++;
            }
        }
        String type = Endpoint.param(p, "type", "0");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all) {
            double s = Shop.num(c, "commentScore", 5);
            if ("2".equals(type) ? s >= 4 : "3".equals(type) ? s >= 3 && s < 4 : !"4".equals(type) || s < 3) {
                list.add(c);
            }
        }
        Comparator<JsonObject> newest = Shop.byText("insertTime").reversed();
        list.sort("1".equals(type) ? newest : Shop.byNumber("commentScore").reversed().thenComparing(newest));
        JsonArray out = new JsonArray();
        for (JsonObject c : Shop.page(list, p)) {
            JsonObject o = Shop.pick(c, "commentId", "commentContent", "commentScore");
            o.add("time", c.get("insertTime"));
            o.add("commentImg", c.has("commentImg") ? c.get("commentImg").deepCopy() : new JsonArray());
            JsonObject user = shop.user(Shop.str(c, "userId"));
            o.addProperty("userNickname", user == null ? "匿名用户" : Shop.str(user, "userNickname"));
            o.addProperty("userHeadimg", user == null ? "" : Shop.str(user, "userHeadimg"));
            out.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("comments", out);
        d.addProperty("commentNum1", String.valueOf(all.size()));
        d.addProperty("goodNumber", String.valueOf(good));
        d.addProperty("commonlyNumber", String.valueOf(average));
        d.addProperty("BadNumber", String.valueOf(bad));
        return Answer.ok(d);
    }

    // ---- helpers ----

    /** The goods with this id when it is on sale, else null. */
    static JsonObject onSale(Shop shop, String productId) {
        JsonObject g = shop.find("goods", "productId", productId);
        return g == null || "0".equals(Shop.str(g, "productState")) ? null : g;
    }

    static boolean hasSpecs(JsonObject g) {
        return !objects(g, "skuKeys").isEmpty();
    }

    /** The objects of a record's array field (none when missing). */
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

    /** Distance in metres from (lat, lng) to the goods' store, NaN when it has none. */
    private static double storeMetres(Shop shop, JsonObject g, double lat, double lng) {
        JsonObject store = shop.find("stores", "shopId", Shop.str(g, "shopId"));
        if (store == null || Double.isNaN(lat) || Double.isNaN(lng)) {
            return Double.NaN;
        }
        return HomeArea.metres(lat, lng, store);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
