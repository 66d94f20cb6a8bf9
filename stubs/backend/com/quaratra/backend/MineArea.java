// Stand-in for the shop's backend, written for this project: VIP, collections, history, web pages.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The user's own lists (collections, browsing history, VIP profits, bills), the store pay-QR
 * order, and the web pages the app opens in its web view.
 *
 * <ul>
 * <li>/app/user/getMyUserCollection [userId, pageNum, pageSize, collectionType]: MineBrowseActivity,
 * MineCollectsActivity (BaseEntity&lt;myBrowseRecordEntity&gt;) and MineCollectFrag
 * (BaseEntity&lt;MineCollectData&gt;); data {collectionCount (goods), videoCount (stores),
 * userCollections [...]}, newest first. A row has the fields of both entities; its
 * collectionType is the app's: "0" a store, "1" a platform goods, "2" a store's goods. The
 * request's collectionType "0" keeps the stores, "1" or "2" the goods; none keeps both. The
 * records are the shop's "collections" (made by /app/user/userCollection, GoodsArea, which also
 * removes them by collectionIds): a goods one has a productId, a store one only a shopId.</li>
 * <li>/app/user/userRecordList [userId, pageNum, pageSize]: MyHistoryListActivity,
 * BaseListEntity&lt;myHistoryEntity&gt; from "browseRecords" (a goods detail view adds one, see
 * GoodsArea), newest first; recordType "0" a store (shopId set), "2" a goods (shopId empty, so
 * a tap opens the goods).</li>
 * <li>/app/user/delUserRecord [userId, userRecordIds]: removes those records of the user.</li>
 * <li>/app/user/getNewShareholderProfitList, /app/user/getNewEquityProfitList [userId, pageNum,
 * pageSize, type "0" direct / "1" indirect]: VipDialogListFrag, BaseListEntity&lt;SubListBean&gt;
 * {orderNum, profitMoney, insertTime} from "vipProfits" (profitType "0" dividend, "1" equity;
 * level "0" direct, "1" indirect).</li>
 * <li>/app/user/getMyBill [userId, pageNum, pageSize, billType, type, billState]: HttpUtils.getUserBill
 * (VipDialogListFrag2, MyBillListActivity), BaseEntity&lt;myBillListBean&gt; {userBills (the
 * user's "bills" that match, newest first, with time, money without its sign and type "0" money
 * in / "1" money out as MineBillListAdapter reads it), userCash, userCoupon, userFrozenCoupon,
 * userGiveCoupon, incomeMoney, couponMoney}.</li>
 * <li>/app/home/payQrCodeOrder [shopId, userId, orderPayment, orderPayType]: VipPayActivity, paying
 * a store by its QR code, or without shopId (opened from the VIP page) the platform. Adds an
 * unpaid "qrPayOrders" record and answers PayInfoBean's top-level fields {orderNum, insertTime,
 * orderPaymentAll, payChannel, payCode}; nothing is ever paid.</li>
 * <li>Web pages (GET, text/html), opened through CommonWebViewActivity: the agreements under
 * /page/..., /weChatWeb/agreement.html, /weChatWeb/shopDetail.html?shopId,
 * /weChatWeb/bkDetails.html?orderId, /weChatWeb/newsDetail.html?newId,
 * /app/user/getMyShare?userId, /app/user/getMySubsidy?userId, /app/goods/getMyEarnings?userId,
 * /manger/login/toLogin and /share/product.html?productId. Their buttons call the app's JS
 * bridge (window.android, AndroidInterface) when it is there.</li>
 * </ul>
 */
final class MineArea {
    private MineArea() {
    }

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/user/getMyUserCollection", MineArea::collections);
        routes.put("/app/user/userRecordList", MineArea::history);
        routes.put("/app/user/delUserRecord", MineArea::deleteHistory);
        routes.put("/app/user/getNewShareholderProfitList", (p, shop) -> profits(p, shop, "0"));
        routes.put("/app/user/getNewEquityProfitList", (p, shop) -> profits(p, shop, "1"));
        routes.put("/app/user/getMyBill", MineArea::bills);
        routes.put("/app/home/payQrCodeOrder", MineArea::payQrCodeOrder);

        routes.put("/page/agreement.html", (p, shop) -> text("用户协议", AGREEMENT));
        routes.put("/page/usege.jsp", (p, shop) -> text("隐私政策", PRIVACY));
        routes.put("/page/serviceDesc.jsp", (p, shop) -> text("服务协议", SERVICE));
        routes.put("/page/about.jsp", (p, shop) -> text("关于我们", ABOUT));
        routes.put("/page/isEquityFwxyBig.jsp", (p, shop) -> text("合伙人服务协议", EQUITY));
        routes.put("/weChatWeb/agreement.html", (p, shop) -> text("商家入驻协议", STORE_AGREEMENT));
        routes.put("/weChatWeb/shopDetail.html", MineArea::storePage);
        routes.put("/weChatWeb/bkDetails.html", MineArea::orderSharePage);
        routes.put("/weChatWeb/newsDetail.html", MineArea::newsPage);
        routes.put("/app/user/getMyShare", MineArea::mySharePage);
        routes.put("/app/user/getMySubsidy", MineArea::mySubsidyPage);
        routes.put("/app/goods/getMyEarnings", MineArea::myEarningsPage);
        routes.put("/manger/login/toLogin", (p, shop) -> BackendStandIn.page(html("商家后台",
                "<p>商家后台请在电脑浏览器登录。</p><p>账号：店铺登记的手机号</p>")));
        routes.put("/share/product.html", MineArea::productPage);
    }

    // ---- collections ----

    static JsonObject collections(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        String wanted = Endpoint.param(p, "collectionType");
        List<JsonObject> rows = new ArrayList<>();
        int goods = 0;
        int stores = 0;
        List<JsonObject> mine = shop.where("collections", c -> userId.equals(Shop.str(c, "userId")));
        mine.sort(Shop.byText("insertTime").thenComparing(Shop.byNumber("collectionId")).reversed());
        for (JsonObject c : mine) {
            JsonObject row = collectionRow(c, shop);
            if (row == null) {
                continue;
            }
            boolean store = "0".equals(Shop.str(row, "collectionType"));
            if (store) {
                stores++;
            } else {
                goods++;
            }
            if (wanted == null || store == "0".equals(wanted)) {
                rows.add(row);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("collectionCount", String.valueOf(goods));
        d.addProperty("videoCount", String.valueOf(stores));
        d.add("userCollections", Shop.toArray(Shop.page(rows, p)));
        return Answer.ok(d);
    }

    /** A collection as the app shows it, or null when its goods or store is gone. */
    static JsonObject collectionRow(JsonObject c, Shop shop) {
        String productId = Shop.str(c, "productId");
        JsonObject row = new JsonObject();
        row.addProperty("collectionId", Shop.str(c, "collectionId"));
        row.addProperty("userId", Shop.str(c, "userId"));
        row.addProperty("insertTime", Shop.str(c, "insertTime"));
        if (productId != null && !productId.isEmpty()) {
            JsonObject g = shop.find("goods", "productId", productId);
            if (g == null) {
                return null;
            }
            String shopId = Shop.str(g, "shopId");
            boolean storeGoods = shopId != null && !shopId.isEmpty();
            goodsFields(row, g, shop);
            row.addProperty("collectionType", storeGoods ? "2" : "1");
            row.addProperty("shopId", "");
            return row;
        }
        JsonObject s = shop.find("stores", "shopId", Shop.str(c, "shopId"));
        if (s == null) {
            return null;
        }
        storeFields(row, s, shop);
        row.addProperty("collectionType", "0");
        return row;
    }

    static void goodsFields(JsonObject row, JsonObject g, Shop shop) {
        for (String f : new String[]{"productId", "productName", "productPrice", "productImg",
                "productOriginalPrice", "productCouponPrice", "productIntro", "activityType"}) {
            String v = Shop.str(g, f);
            row.addProperty(f, v == null ? "" : v);
        }
        row.addProperty("productState", (int) Shop.num(g, "productState", 1));
        row.addProperty("cashCouponMoney", "¥" + Shop.str(g, "productPrice"));
        JsonObject store = shop.find("stores", "shopId", Shop.str(g, "shopId"));
        String name = store != null ? Shop.str(store, "shopName") : Shop.str(g, "shopName");
        row.addProperty("shopName", name == null ? "" : name);
    }

    static void storeFields(JsonObject row, JsonObject s, Shop shop) {
        for (String f : new String[]{"shopId", "shopName", "doorway", "addressNames", "addressDetail",
                "businessState", "businessStartTime", "businessEndTime"}) {
            String v = Shop.str(s, f);
            row.addProperty(f, v == null ? "" : v);
        }
        String shopId = Shop.str(s, "shopId");
        // A store row also names its picture and name as a goods row does, for lists that read
        // only those.
        row.addProperty("productId", "");
        row.addProperty("productImg", Shop.str(s, "doorway") == null ? "" : Shop.str(s, "doorway"));
        row.addProperty("productName", Shop.str(s, "shopName") == null ? "" : Shop.str(s, "shopName"));
        row.addProperty("shopNumber", String.valueOf(shop.where("collections", c -> shopId.equals(Shop.str(c, "shopId"))
                && (Shop.str(c, "productId") == null || Shop.str(c, "productId").isEmpty())).size()));
    }

    // ---- browsing history ----

    static JsonObject history(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        List<JsonObject> mine = shop.where("browseRecords", r -> userId.equals(Shop.str(r, "userId")));
        mine.sort(Shop.byText("insertTime").thenComparing(Shop.byNumber("recordId")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : mine) {
            JsonObject row = new JsonObject();
            row.addProperty("recordId", Shop.str(r, "recordId"));
            row.addProperty("userId", userId);
            row.addProperty("insertTime", Shop.str(r, "insertTime"));
            String productId = Shop.str(r, "productId");
            if (productId != null && !productId.isEmpty()) {
                JsonObject g = shop.find("goods", "productId", productId);
                if (g == null) {
                    continue;
                }
                goodsFields(row, g, shop);
                row.addProperty("recordType", "2");
                row.addProperty("shopId", "");
            } else {
                JsonObject s = shop.find("stores", "shopId", Shop.str(r, "shopId"));
                if (s == null) {
                    continue;
                }
                storeFields(row, s, shop);
                row.addProperty("recordType", "0");
            }
            rows.add(row);
        }
        return Answer.ok(Shop.toArray(Shop.page(rows, p)));
    }

    static JsonObject deleteHistory(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        String ids = Endpoint.param(p, "userRecordIds");
        if (ids == null) {
            return Answer.fail("300", "请选择要删除的记录");
        }
        List<String> gone = Arrays.asList(ids.split(","));
        int n = shop.remove("browseRecords", r -> userId.equals(Shop.str(r, "userId"))
                && gone.contains(Shop.str(r, "recordId")));
        return n > 0 ? Answer.ok("删除成功", null) : Answer.fail("300", "没有这些记录");
    }

    // ---- VIP profits and bills ----

    static JsonObject profits(JsonObject p, Shop shop, String profitType) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        String level = Endpoint.param(p, "type", "0");
        List<JsonObject> rows = shop.where("vipProfits", r -> userId.equals(Shop.str(r, "userId"))
                && profitType.equals(Shop.str(r, "profitType")) && level.equals(Shop.str(r, "level")));
        rows.sort(Shop.byText("insertTime").reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : Shop.page(rows, p)) {
            JsonObject o = Shop.pick(r, "orderNum", "profitMoney", "insertTime");
            o.addProperty("time", Shop.str(r, "insertTime"));
            out.add(o);
        }
        return Answer.ok(out);
    }

    static JsonObject bills(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        JsonObject user = userId == null ? null : shop.user(userId);
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        String billType = Endpoint.param(p, "billType");
        String type = Endpoint.param(p, "type");
        String billState = Endpoint.param(p, "billState");
        List<JsonObject> rows = shop.where("bills", b -> userId.equals(Shop.str(b, "userId"))
                && (billType == null || billType.equals(Shop.str(b, "billType")))
                && (type == null || type.equals(flow(b)))
                && (billState == null || billState.equals(Shop.str(b, "billState"))));
        rows.sort(Shop.byText("insertTime").thenComparing(Shop.byNumber("billId")).reversed());
        double income = 0;
        double spent = 0;
        for (JsonObject b : rows) {
            double m = Shop.num(b, "money", 0);
            if (m >= 0) {
                income += m;
            } else {
                spent -= m;
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : Shop.page(rows, p)) {
            JsonObject o = Shop.pick(b, "billId", "userId", "billType", "billState", "billDesc",
                    "toId", "toType", "insertTime");
            o.addProperty("type", flow(b));
            o.addProperty("money", Shop.str(b, "money").replace("-", ""));
            o.addProperty("time", Shop.str(b, "insertTime"));
            list.add(o);
        }
        JsonObject d = Shop.pick(user, "userCash", "userCoupon", "userFrozenCoupon", "userGiveCoupon");
        d.addProperty("incomeMoney", String.format("%.2f", income));
        d.addProperty("couponMoney", String.format("%.2f", spent));
        d.add("userBills", list);
        return Answer.ok(d);
    }

    /** The app's bill type: "0" money in, "1" money out, from the sign of the bill's money. */
    static String flow(JsonObject bill) {
        return Shop.num(bill, "money", 0) < 0 ? "1" : "0";
    }

    // ---- paying a store by its QR code ----

    static JsonObject payQrCodeOrder(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (userId == null || shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        String shopId = Endpoint.param(p, "shopId");
        JsonObject store = shopId == null ? null : shop.find("stores", "shopId", shopId);
        if (shopId != null && store == null) {
            return Answer.fail("300", "该店铺不存在");
        }
        double amount = Shop.num(p, "orderPayment", -1);
        if (amount <= 0) {
            return Answer.fail("300", "请输入正确的支付金额");
        }
        String id = shop.nextId("qrPayOrders", "orderId");
        String now = CartArea.now();
        String orderNum = "Q" + now.replaceAll("[^0-9]", "").substring(0, 8) + String.format("%04d", Integer.parseInt(id));
        JsonObject order = new JsonObject();
        order.addProperty("orderId", id);
        order.addProperty("orderNum", orderNum);
        order.addProperty("userId", userId);
        order.addProperty("shopId", store == null ? "" : Shop.str(store, "shopId"));
        order.addProperty("orderPayment", String.format("%.2f", amount));
        order.addProperty("orderPayType", Endpoint.param(p, "orderPayType", "1"));
        order.addProperty("orderState", "0");
        order.addProperty("insertTime", now);
        shop.add("qrPayOrders", order);

        JsonObject answer = Answer.ok("下单成功", null);
        answer.addProperty("orderNum", orderNum);
        answer.addProperty("insertTime", now);
        answer.addProperty("orderPaymentAll", amount);
        answer.addProperty("payChannel", 1);
        answer.addProperty("payCode", "{\"orderNum\":\"" + orderNum + "\",\"amount\":\"" + String.format("%.2f", amount) + "\"}");
        return answer;
    }

    // ---- web pages ----

    static final String AGREEMENT = "欢迎使用优品。注册即表示您同意本协议。\n"
            + "1. 您应保管好账号和密码，账号下的操作视为您本人的操作。\n"
            + "2. 商品的价格、库存以下单时页面显示为准。\n"
            + "3. 订单支付后，商家按约定时间发货；到店商品凭券码到店使用。";
    static final String PRIVACY = "我们重视您的隐私。\n"
            + "1. 我们收集手机号用于登录，收集收货地址用于配送。\n"
            + "2. 位置信息仅用于展示附近店铺，可在系统设置中关闭。\n"
            + "3. 未经您同意，我们不会向第三方提供您的个人信息。";
    static final String SERVICE = "优品平台服务说明。\n"
            + "1. 平台为用户与商家提供交易服务。\n"
            + "2. 售后问题请联系客服 400-000-0000。";
    static final String ABOUT = "优品：身边的好店与好物。\n"
            + "我们连接本地店铺与用户，让购物更省心。\n客服电话 400-000-0000";
    static final String EQUITY = "合伙人服务协议。\n"
            + "1. 开通合伙人后，好友通过您的邀请下单，您可获得业绩分红。\n"
            + "2. 分红按月结算，可在钱包中提现。\n"
            + "3. 合作股权以平台公示的规则为准。";
    static final String STORE_AGREEMENT = "商家入驻协议。\n"
            + "1. 商家应如实提交营业执照、法人身份证和结算银行卡。\n"
            + "2. 审核在提交后1-3个工作日内完成。\n"
            + "3. 平台按约定比例收取服务费。";

    static JsonObject text(String title, String text) {
        StringBuilder body = new StringBuilder();
        for (String line : text.split("\n")) {
            body.append("<p>").append(esc(line)).append("</p>");
        }
        return BackendStandIn.page(html(title, body.toString()));
    }

    static JsonObject storePage(JsonObject p, Shop shop) {
        JsonObject s = shop.find("stores", "shopId", Endpoint.param(p, "shopId"));
        if (s == null) {
            return BackendStandIn.page(html("店铺详情", "<p>该店铺不存在</p>"));
        }
        String id = Shop.str(s, "shopId");
        String body = "<h3>" + esc(Shop.str(s, "shopName")) + "</h3>"
                + "<p>" + ("0".equals(Shop.str(s, "businessState")) ? "营业中" : "休息") + " | "
                + esc(Shop.str(s, "businessStartTime")) + "-" + esc(Shop.str(s, "businessEndTime")) + "</p>"
                + "<p>地址：" + esc(Shop.str(s, "addressDetail")) + "</p>"
                + "<p>电话：" + esc(Shop.str(s, "shopPhone")) + "</p>"
                + button("搜索本店商品", "jumpSearch(" + js(id) + ")")
                + button("查看位置", "jumpAddress(" + js(Shop.str(s, "shopLongitude")) + "," + js(Shop.str(s, "shopLatitude"))
                + "," + js(Shop.str(s, "addressDetail")) + ")");
        return BackendStandIn.page(html(Shop.str(s, "shopName"), body));
    }

    static JsonObject orderSharePage(JsonObject p, Shop shop) {
        JsonObject o = shop.find("orders", "orderId", Endpoint.param(p, "orderId"));
        if (o == null) {
            return BackendStandIn.page(html("订单详情", "<p>该订单不存在</p>"));
        }
        String state = Shop.str(o, "orderState");
        StringBuilder body = new StringBuilder();
        body.append("<p>订单号：").append(esc(Shop.str(o, "orderNum"))).append("</p>");
        body.append("<p>状态：").append("0".equals(state) ? "待付款" : "已付款").append("</p>");
        String first = "";
        String img = "";
        for (JsonObject line : CartArea.objects(o, "products")) {
            if (first.isEmpty()) {
                first = Shop.str(line, "productName");
                img = Shop.str(line, "productImg");
            }
            body.append("<p>").append(esc(Shop.str(line, "productName"))).append(" x")
                    .append(esc(Shop.str(line, "productNum"))).append("</p>");
        }
        String url = "https://www.shop.example/weChatWeb/bkDetails.html?orderId=" + Shop.str(o, "orderId");
        body.append(button("分享给好友", "helpChop(" + js(url) + "," + js("快来和我一起买" + first) + "," + js(img)
                + "," + js("优品好物") + ")"));
        body.append(button("继续逛逛", "jumpToWindlilyHomePage('0')"));
        return BackendStandIn.page(html("订单详情", body.toString()));
    }

    static JsonObject newsPage(JsonObject p, Shop shop) {
        JsonObject n = shop.find("news", "newId", Endpoint.param(p, "newId"));
        if (n == null) {
            return BackendStandIn.page(html("快讯", "<p>该快讯不存在</p>"));
        }
        return BackendStandIn.page(html(Shop.str(n, "newTitle"), "<h3>" + esc(Shop.str(n, "newTitle")) + "</h3>"
                + "<p>" + esc(Shop.str(n, "releaseTime")) + "</p><p>" + esc(Shop.str(n, "newBriefIntroduction")) + "</p>"));
    }

    static JsonObject mySharePage(JsonObject p, Shop shop) {
        JsonObject user = shop.user(Endpoint.param(p, "userId"));
        if (user == null) {
            return BackendStandIn.page(html("我的分享", "<p>请先登录</p>" + button("去登录", "jumpAppLogin()")));
        }
        String code = Shop.str(user, "invitationCode");
        String url = "https://www.shop.example/share/register.html?invitationCode=" + code;
        String body = "<p>我的邀请码：<b>" + esc(code) + "</b></p>"
                + "<p>邀请好友注册，好友下单您得奖励。</p>"
                + button("邀请好友", "moreOneOrder1(" + js(url) + "," + js("我在优品购物，送你新人礼") + ","
                + js("https://img.shop.example/share_logo.png") + "," + js("邀请你加入优品") + ")");
        return BackendStandIn.page(html("我的分享", body));
    }

    static JsonObject mySubsidyPage(JsonObject p, Shop shop) {
        JsonObject user = shop.user(Endpoint.param(p, "userId"));
        if (user == null) {
            return BackendStandIn.page(html("我的补贴", "<p>请先登录</p>" + button("去登录", "jumpAppLogin()")));
        }
        return BackendStandIn.page(html("我的补贴", "<p>可用补贴：" + esc(Shop.str(user, "userCoupon")) + "</p>"));
    }

    static JsonObject myEarningsPage(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        JsonObject user = shop.user(userId);
        if (user == null) {
            return BackendStandIn.page(html("我的收益", "<p>请先登录</p>" + button("去登录", "jumpAppLogin()")));
        }
        double sum = 0;
        for (JsonObject r : shop.where("vipProfits", r -> userId.equals(Shop.str(r, "userId")) && "0".equals(Shop.str(r, "profitType")))) {
            sum += Shop.num(r, "profitMoney", 0);
        }
        String body = "<p>累计分红：" + String.format("%.2f", sum) + "</p>"
                + "<p>账户余额：" + esc(Shop.str(user, "userCash")) + "</p>"
                + button("去提现", "jumpToGetCash('0')");
        return BackendStandIn.page(html("我的收益", body));
    }

    static JsonObject productPage(JsonObject p, Shop shop) {
        JsonObject g = shop.find("goods", "productId", Endpoint.param(p, "productId"));
        if (g == null) {
            return BackendStandIn.page(html("商品分享", "<p>该商品不存在或已下架</p>"));
        }
        String body = "<h3>" + esc(Shop.str(g, "productName")) + "</h3><p>¥" + esc(Shop.str(g, "productPrice")) + "</p>"
                + "<p>" + esc(Shop.str(g, "productIntro")) + "</p>"
                + button("查看商品", "moreOneOrder(" + js(Shop.str(g, "productId")) + ")");
        return BackendStandIn.page(html(Shop.str(g, "productName"), body));
    }

    /** A small page: its title (what the web view shows as its title) and body. */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;color:#333;background:#fff;padding:12px}"
                + "button{margin:8px 8px 0 0;padding:8px 16px}</style></head><body>" + body + "</body></html>";
    }

    /** A button that calls window.android.CALL when the app's bridge is there. */
    static String button(String text, String call) {
        return "<button onclick=\"if(window.android){android." + esc(call) + "}\">" + esc(text) + "</button>";
    }

    /** A JavaScript string literal. */
    static String js(String s) {
        return "'" + (s == null ? "" : s.replace("\\", "\\\\").replace("'", "\\'")) + "'";
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
