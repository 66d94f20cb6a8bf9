// Stand-in for the shop's backend, written for this project: the home tab and its lists.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Home: the home page data, its goods lists and tabs, the home feed of stores, and messages.
 * Goods with isShop "0" are the platform's own, "1" belong to a store; activityType "0" plain,
 * "1" group buying (拼团), "2" card head (开团), "3" lucky buy (幸运购, with participateNum and
 * freeNum); seckill "1" marks the seckill row, recommend "1" the recommended list.
 *
 * <ul>
 * <li>/app/home/indexHome [shopLatitude, shopLongitude]: HttpUtils.getMainHomeTopDatail
 * (MainHomeFrag, MainHomeAdapter) and HttpUtils.doAsyncHomeTopData (HomeFragment,
 * MainListAdapter, MenuViewHolder); parsed as BaseEntity&lt;HomeDataBean&gt;. MainHomeFrag
 * reads xyProducts.get(0), so the list is never empty while the seed has lucky goods.</li>
 * <li>/app/home/index (no parameters): ConverHomeFrag and ConvertHomeListActivity
 * (ConverHomeAdapter); parsed as BaseEntity&lt;mConvertListEntity&gt;, the store goods.
 * ConverHomeFrag reads xyProducts.get(0) too.</li>
 * <li>/app/home/getXyHome [isShop]: HttpUtils.doAsyncLuckProductList (LuckGoodListActivity, "more"
 * of the lucky row); BaseEntity&lt;LuckProductEntity&gt; {xyStr, xyProducts with probs}.</li>
 * <li>/app/home/getPtHome, /app/home/getKtHome [isShop, oneClassifyId]:
 * HttpUtils.doAsyncPtHomeTitleList (ViewPagerActivity, ActivityGoodListActivity,
 * ConverGoodListActivity); BaseEntity&lt;TitleListEntity&gt; {process, classifies}: the top
 * categories that hold such goods, or the children of oneClassifyId.</li>
 * <li>/app/product/getProductList [pageNum, pageSize, productName, classifyId, oneClassifyId,
 * orderStr cz|rq|jgd|jgg, activityType, participateNum, freeNum, price]: HttpUtils.getHomeGoodList
 * (GoodListCategoryView of MainHomeAdapter's pager, ProductSearchListActivity),
 * HttpUtils.getProductList type "0", ActivityGoodListCategoryView toType "0";
 * BaseListEntity&lt;ProductsBean&gt;, platform goods, paged.</li>
 * <li>/app/product/getRecommendProductList [pageNum, pageSize]: HttpUtils.getRecommendProductList
 * (MineFrag, CartFrag, GoodsDetailActivity, GoodsDetailsActivity, MineOrderDetailActivity,
 * StoreInfoActivity); BaseListEntity&lt;RecomGoodBean&gt;, an entity missing from the code base,
 * read as productId, productName, productImg, productPrice, productOriginalPrice,
 * productCouponPrice and productIntro; its getGoods_id() (MineFrag) gives the productId.</li>
 * <li>/app/home/shopList [pageNum, pageSize, shopLongitude, shopLatitude, shopName, classifyId,
 * classifyParid, isRq, userId]: HttpUtils.getShopList (HomeGoodListFragment, the feed tab of
 * HomeFragment's FeedsViewHolder, with FeedsListAdapter); BaseListEntity&lt;ShopBean&gt;, juli
 * from the given position, isCollection from the user's collections, paged.</li>
 * <li>/app/home/getUserMsg [userId, pageNum, pageSize]: MineMsgFrag (both pages of StoreFrag,
 * the message tab; MineMsgListAdapter); BaseListEntity&lt;MsgEntity&gt;, newest first.</li>
 * <li>/app/home/updUserMsg [isAll "0" + userMsgId | isAll "1" + userId]: HttpUtils.doAsyncMsgIfo
 * (MineMsgFrag); marks messages read.</li>
 * <li>/app/genericClass/searchUserBanner: URLBuilder.SEARCHUSERBANNER; no caller in the code base
 * yet. Answers the banners as BannerListBean is read in CarouselViewHolder and ConverHomeAdapter
 * (bannerImg, bannerUrl, toType "0" web | "1" goods | "2" store | "3" main page, toId).</li>
 * </ul>
 * Not answered: /app/home/ktUserCollageList, xyUserCollageList, ptUserCollageList (URLBuilder
 * constants only; nothing calls them and no entity tells their shape).
 */
final class HomeArea {
    private HomeArea() {
    }

    /** The fields of ProductsBean. */
    static final String[] PRODUCT = {
            "productId", "productName", "productIntro", "productParameter", "productState",
            "productOriginalPrice", "productPrice", "productVipPrice", "productSetPrice",
            "productVipSetPrice", "productStock", "productSales", "classifyId", "shopName", "productNum",
            "memrk", "insertTime", "updateTime", "skuId", "productImg", "collectionNum", "productDetails",
            "shopId", "postage", "isShop", "juli", "activationCouponPrice", "activityType", "addressDetail",
            "productListimg", "str", "productType", "supplierId", "classifyName", "productSort", "shopPhone",
            "cashCouponMoney", "shopProfit", "shopVipProfit", "productVipCouponPrice", "productCouponPrice",
            "maximumPurchase", "proExternalId", "imgs", "invitationCouponPrice"};

    /** The fields of RecomGoodBean. */
    static final String[] RECOMMENDED = {
            "productId", "productName", "productImg", "productPrice", "productOriginalPrice",
            "productCouponPrice", "productIntro"};

    /** The fields of HomeDataBean.ProductClassifiesBean / TitleListEntity.ClassifiesBean. */
    static final String[] CLASSIFY = {
            "classifyId", "classifyName", "classifyParid", "classifyLevel", "classifySort", "hide",
            "classifyImg", "classifyBanner", "bannerUrl", "productId", "insertTime", "updateTime",
            "parClassifyName"};

    /** The fields of mConvertListEntity.ShopClassifiesBean. */
    static final String[] SHOP_CLASSIFY = {
            "classifyId", "classifyName", "classifyImg", "classifyLevel", "classifyParid", "shopId",
            "classifySort", "hide", "parClassifyName", "classifyBanner", "bannerUrl", "updateTime",
            "insertTime"};

    static final String[] KEY_WORD = {"keyWordId", "keyWord", "keyWordSort", "type", "insertTime"};

    /** The fields of ShopBean (juli and isCollection are worked out per request). */
    static final String[] STORE = {
            "addressDetail", "shopLatitude", "shopLongitude", "orderNumber", "shopId", "businessStartTime",
            "businessEndTime", "shopName", "doorway", "businessState"};

    static final String[] MESSAGE = {
            "userMsgId", "userId", "msgTitle", "msgDesc", "msgTypeStr", "state", "isRead", "msgImg", "toId",
            "toType", "insertTime"};

    /** The fields of BannerListBean (the list is sorted by bannerSort before they are picked). */
    static final String[] BANNER = {"bannerImg", "bannerUrl", "toType", "toId"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/home/indexHome", HomeArea::indexHome);
        routes.put("/app/home/index", HomeArea::convertIndex);
        routes.put("/app/home/getXyHome", HomeArea::luckyHome);
        routes.put("/app/home/getPtHome", (p, shop) -> titleList(p, shop, "1", "ptProcess"));
        routes.put("/app/home/getKtHome", (p, shop) -> titleList(p, shop, "2", "ktProcess"));
        routes.put("/app/product/getProductList", HomeArea::productList);
        routes.put("/app/product/getRecommendProductList", HomeArea::recommended);
        routes.put("/app/home/shopList", HomeArea::storeList);
        routes.put("/app/home/getUserMsg", HomeArea::messages);
        routes.put("/app/home/updUserMsg", HomeArea::readMessages);
        routes.put("/app/genericClass/searchUserBanner", HomeArea::banners);
    }

    // ---- home pages ----

    static JsonObject indexHome(JsonObject p, Shop shop) {
        JsonObject home = shop.object("home");
        JsonObject d = new JsonObject();
        d.add("products", products(goods(shop, "0", null, g -> "1".equals(Shop.str(g, "seckill")))));
        d.add("productClassifies", Shop.pickAll(topCategories(shop, "categories"), CLASSIFY));
        d.add("ktProducts", products(goods(shop, "0", "2", null)));
        d.add("ptProducts", products(goods(shop, "0", "1", null)));
        d.add("xyProducts", luckyGroups(goods(shop, "0", "3", null), true));
        d.add("strings", notices(home));
        d.add("keyWords", Shop.pickAll(keyWords(shop, "0"), KEY_WORD));
        d.add("indexImg", home.get("indexImg"));
        d.add("xyStr", home.get("xyStr"));
        d.add("ptStr", home.get("ptStr"));
        return Answer.ok(d);
    }

    static JsonObject convertIndex(JsonObject p, Shop shop) {
        JsonObject home = shop.object("home");
        JsonObject d = new JsonObject();
        d.add("keyWords", Shop.pickAll(keyWords(shop, "1"), KEY_WORD));
        d.add("xyProducts", luckyGroups(goods(shop, "1", "3", null), false));
        d.add("ktProducts", products(goods(shop, "1", "2", null)));
        d.add("products", products(goods(shop, "1", null, g -> "1".equals(Shop.str(g, "seckill")))));
        d.add("ptProducts", products(goods(shop, "1", "1", null)));
        d.add("shopClassifies", Shop.pickAll(topCategories(shop, "shopClassifies"), SHOP_CLASSIFY));
        d.add("strings", notices(home));
        return Answer.ok(d);
    }

    static JsonObject luckyHome(JsonObject p, Shop shop) {
        String isShop = Endpoint.param(p, "isShop");
        JsonObject d = new JsonObject();
        d.add("xyStr", shop.object("home").get("xyStr"));
        d.add("xyProducts", luckyGroups(goods(shop, isShop, "3", null), true));
        return Answer.ok(d);
    }

    static JsonObject titleList(JsonObject p, Shop shop, String activityType, String processKey) {
        String isShop = Endpoint.param(p, "isShop");
        String parent = Endpoint.param(p, "oneClassifyId", "0");
        List<JsonObject> withGoods = goods(shop, isShop, activityType, null);
        List<JsonObject> tabs = new ArrayList<>();
        for (JsonObject c : shop.where("categories", c -> parent.equals(Shop.str(c, "classifyParid"))
                && !"1".equals(Shop.str(c, "hide")))) {
            String id = Shop.str(c, "classifyId");
            for (JsonObject g : withGoods) {
                if (inCategory(shop, g, id)) {
                    tabs.add(c);
                    break;
                }
            }
        }
        tabs.sort(Shop.byNumber("classifySort"));
        JsonObject d = new JsonObject();
        d.add("process", shop.object("home").get(processKey));
        d.add("classifies", Shop.pickAll(tabs, CLASSIFY));
        return Answer.ok(d);
    }

    // ---- goods lists ----

    static JsonObject productList(JsonObject p, Shop shop) {
        String name = Endpoint.param(p, "productName");
        String classifyId = Endpoint.param(p, "classifyId");
        String oneClassifyId = Endpoint.param(p, "oneClassifyId");
        String participateNum = Endpoint.param(p, "participateNum");
        String freeNum = Endpoint.param(p, "freeNum");
        String price = Endpoint.param(p, "price");
        List<JsonObject> list = goods(shop, "0", Endpoint.param(p, "activityType"), g ->
                (name == null || String.valueOf(Shop.str(g, "productName")).contains(name))
                        && (classifyId == null || inCategory(shop, g, classifyId))
                        && (oneClassifyId == null || inCategory(shop, g, oneClassifyId))
                        && (participateNum == null || participateNum.equals(Shop.str(g, "participateNum")))
                        && (freeNum == null || freeNum.equals(Shop.str(g, "freeNum")))
                        && (price == null || Shop.num(g, "productPrice", -1) == parse(price)));
        list.sort(goodsOrder(Endpoint.param(p, "orderStr")));
        return Answer.ok(products(Shop.page(list, p)));
    }

    static JsonObject recommended(JsonObject p, Shop shop) {
        List<JsonObject> list = goods(shop, null, null, g -> "1".equals(Shop.str(g, "recommend")));
        JsonArray out = new JsonArray();
        for (JsonObject g : Shop.page(list, p)) {
            out.add(Shop.pick(g, RECOMMENDED));
        }
        return Answer.ok(out);
    }

    // ---- stores ----

    static JsonObject storeList(JsonObject p, Shop shop) {
        String name = Endpoint.param(p, "shopName");
        String classifyId = Endpoint.param(p, "classifyId");
        String classifyParid = Endpoint.param(p, "classifyParid");
        String userId = Endpoint.param(p, "userId");
        double lat = parse(Endpoint.param(p, "shopLatitude"));
        double lng = parse(Endpoint.param(p, "shopLongitude"));
        boolean located = !Double.isNaN(lat) && !Double.isNaN(lng) && (lat != 0 || lng != 0);

        List<JsonObject> list = shop.where("stores", s -> "1".equals(Shop.str(s, "shopState"))
                && (name == null || String.valueOf(Shop.str(s, "shopName")).contains(name))
                && (classifyId == null || classifyId.equals(Shop.str(s, "classifyId"))
                || classifyId.equals(Shop.str(s, "classifyParid")))
                && (classifyParid == null || classifyParid.equals(Shop.str(s, "classifyParid"))));
        if ("1".equals(Endpoint.param(p, "isRq"))) {
            list.sort(Shop.byNumber("orderNumber").reversed());
        } else if (located) {
            list.sort(Comparator.comparingDouble(s -> metres(lat, lng, s)));
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : Shop.page(list, p)) {
            JsonObject o = Shop.pick(s, STORE);
            o.addProperty("juli", located ? distanceText(metres(lat, lng, s)) : "");
            String shopId = Shop.str(s, "shopId");
            boolean collected = userId != null && shopId != null && !shop.where("collections", c -> userId.equals(Shop.str(c, "userId"))
                    && shopId.equals(Shop.str(c, "shopId"))).isEmpty();
            o.addProperty("isCollection", collected ? "1" : "0");
            out.add(o);
        }
        return Answer.ok(out);
    }

    // ---- messages and banners ----

    static JsonObject messages(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        List<JsonObject> list = shop.where("messages", m -> userId != null && userId.equals(Shop.str(m, "userId")));
        list.sort(Shop.byText("insertTime").reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : Shop.page(list, p)) {
            JsonObject o = Shop.pick(m, MESSAGE);
            o.add("time", m.get("insertTime"));
            out.add(o);
        }
        return Answer.ok(out);
    }

    static JsonObject readMessages(JsonObject p, Shop shop) {
        String isAll = Endpoint.param(p, "isAll");
        String userMsgId = Endpoint.param(p, "userMsgId");
        String userId = Endpoint.param(p, "userId");
        List<JsonObject> list;
        if ("0".equals(isAll) && userMsgId != null) {
            list = shop.where("messages", m -> userMsgId.equals(Shop.str(m, "userMsgId")));
        } else if ("1".equals(isAll) && userId != null) {
            list = shop.where("messages", m -> userId.equals(Shop.str(m, "userId")));
        } else {
            return Answer.fail("300", "参数错误");
        }
        for (JsonObject m : list) {
            m.addProperty("isRead", "1");
        }
        return Answer.ok("操作成功", null);
    }

    static JsonObject banners(JsonObject p, Shop shop) {
        List<JsonObject> list = shop.where("banners", b -> true);
        list.sort(Shop.byNumber("bannerSort"));
        return Answer.ok(Shop.pickAll(list, BANNER));
    }

    // ---- helpers ----

    /** Goods on sale, with isShop and activityType when not null, passing the test, by productSort. */
    static List<JsonObject> goods(Shop shop, String isShop, String activityType, Predicate<JsonObject> test) {
        List<JsonObject> list = shop.where("goods", g -> !"0".equals(Shop.str(g, "productState"))
                && (isShop == null || isShop.equals(Shop.str(g, "isShop")))
                && (activityType == null || activityType.equals(Shop.str(g, "activityType")))
                && (test == null || test.test(g)));
        list.sort(Shop.byNumber("productSort"));
        return list;
    }

    static JsonArray products(List<JsonObject> goods) {
        return Shop.pickAll(goods, PRODUCT);
    }

    /** A goods record is in a category when its own category or one of its parents is it. */
    static boolean inCategory(Shop shop, JsonObject g, String classifyId) {
        String id = Shop.str(g, "classifyId");
        for (int depth = 0; id != null && !"0".equals(id) && depth < 5; depth++) {
            if (id.equals(classifyId)) {
                return true;
            }
            id = Shop.str(shop.find("categories", "classifyId", id), "classifyParid");
        }
        return false;
    }

    static List<JsonObject> topCategories(Shop shop, String list) {
        List<JsonObject> top = shop.where(list, c -> "0".equals(Shop.str(c, "classifyParid"))
                && !"1".equals(Shop.str(c, "hide")));
        top.sort(Shop.byNumber("classifySort"));
        return top;
    }

    static List<JsonObject> keyWords(Shop shop, String type) {
        List<JsonObject> list = shop.where("keyWords", k -> type.equals(Shop.str(k, "type")));
        list.sort(Shop.byNumber("keyWordSort"));
        return list;
    }

    static JsonArray notices(JsonObject home) {
        return home.has("notices") ? home.getAsJsonArray("notices").deepCopy() : new JsonArray();
    }

    /**
     * XyProductsBean: lucky goods grouped by price (cheapest first); with probs, each price's goods
     * grouped again by participateNum/freeNum, probability = freeNum / participateNum in percent.
     */
    static JsonArray luckyGroups(List<JsonObject> lucky, boolean withProbs) {
        Map<String, List<JsonObject>> byPrice = new LinkedHashMap<>();
        List<JsonObject> sorted = new ArrayList<>(lucky);
        sorted.sort(Shop.byNumber("productPrice"));
        for (JsonObject g : sorted) {
            byPrice.computeIfAbsent(Shop.str(g, "productPrice"), k -> new ArrayList<>()).add(g);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byPrice.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("price", e.getKey());
            group.add("products", products(e.getValue()));
            if (withProbs) {
                Map<String, List<JsonObject>> byOdds = new LinkedHashMap<>();
                for (JsonObject g : e.getValue()) {
                    byOdds.computeIfAbsent(Shop.str(g, "participateNum") + "/" + Shop.str(g, "freeNum"),
                            k -> new ArrayList<>()).add(g);
                }
                JsonArray probs = new JsonArray();
                for (List<JsonObject> same : byOdds.values()) {
                    JsonObject first = same.get(0);
                    double part = Shop.num(first, "participateNum", 0);
                    double free = Shop.num(first, "freeNum", 0);
                    JsonObject prob = new JsonObject();
                    prob.addProperty("freeNum", Shop.str(first, "freeNum"));
                    prob.addProperty("participateNum", Shop.str(first, "participateNum"));
                    prob.addProperty("probability", part > 0 ? String.valueOf(Math.round(free * 100 / part)) : "0");
                    prob.add("product", products(same));
                    probs.add(prob);
                }
                group.add("probs", probs);
            }
            out.add(group);
        }
        return out;
    }

    /** orderStr: cz best value (price / original price), rq popularity (sales), jgd price high to low, jgg low to high. */
    static Comparator<JsonObject> goodsOrder(String orderStr) {
        if ("cz".equals(orderStr)) {
            return Comparator.comparingDouble(g -> Shop.num(g, "productPrice", 0)
                    / Math.max(0.01, Shop.num(g, "productOriginalPrice", 1)));
        } else if ("rq".equals(orderStr)) {
            return Shop.byNumber("productSales").reversed();
        } else if ("jgd".equals(orderStr)) {
            return Shop.byNumber("productPrice").reversed();
        } else if ("jgg".equals(orderStr)) {
            return Shop.byNumber("productPrice");
        }
        return Shop.byNumber("productSort");
    }

    static double parse(String s) {
        if (s == null) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in metres from (lat, lng) to a store. */
    static double metres(double lat, double lng, JsonObject store) {
        double lat2 = Shop.num(store, "shopLatitude", 0);
        double lng2 = Shop.num(store, "shopLongitude", 0);
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String distanceText(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format(Locale.ROOT, "%.1fkm", metres / 1000);
    }
}
