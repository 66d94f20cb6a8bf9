// Stand-in for the shop's backend, written for this project: the merchant's side of a store.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The merchant's store: its dashboard, discount, orders and profit, the settle-in application and
 * its review. A store ("stores", see {@link StoreArea}) belongs to the user whose shopId names it;
 * a settle-in application adds or rewrites one, with its review state: loadnumState (platform
 * review: "0" waiting, "1" passed, "2" refused, with errorMsg), unionpayState (UnionPay: "0"
 * waiting, "1" reviewing, "2" to sign at url, "3" signed, "4" refused) and url. A store without
 * these fields (the seeded ones) has passed both. A new store has shopState "0" (not open on the
 * app) until it is passed. The store's orders are the "orders" with its shopId that were paid
 * (every state but "0" unpaid and "7" cancelled); directCompensationState tells how one was paid
 * ("0" points, "1" cash, the default). Areas are the shop's "areas" (also the UnionPay areas),
 * shop categories its "shopClassifies".
 *
 * <ul>
 * <li>/app/shop/shopIndex [userId]: HttpUtils.doAsyncGetShopIndex (StoreInfoActivity, 我的小店);
 * BaseEntity&lt;ShopIndexBean&gt; {money (paid in, refunds left out), count (orders), couponMoney
 * (paid in points), cashMoney (paid in cash), shopProfit, minShopProfit 1, maxShopProfit 10,
 * collectionCode (the picture of its payment code, /img/collectionCode.png on this stand-in),
 * bannerList (the home banners as BannerListBean)}; "401" without a user, "300" for a user
 * without a store.</li>
 * <li>/img/collectionCode.png [shopId] (GET, image/png): the store's payment code, a QR code of
 * {@link #PAY_LINK} and its shopId, which the app's scanner (QRCodeActivity) opens as that store's
 * VipPayActivity; "300" for an unknown store.</li>
 * <li>/app/shop/updShop [shopId, businessState, businessStartTime, businessEndTime, shopPhone,
 * shopProfit]: HttpUtils.doAsyncStateSale (StoreInfoActivity's discount); changes what is given;
 * a discount outside 1 to 10 or nothing to change answers "300".</li>
 * <li>/app/shop/orderList [userId, state, pageNum, pageSize]: HttpUtils.getStoreOrderList
 * (StoreOrderActivity); BaseListEntity&lt;OrderListGoodBean&gt;, the store's orders (state: only
 * that orderState), newest first, with their first goods.</li>
 * <li>/app/shop/getShopProfit [shopId, pageNum, pageSize, time "yyyy-MM"]:
 * HttpUtils.doAsyncGetStoreEarning (StoreProfitListActivity); BaseEntity&lt;myBillListBean&gt;
 * {profitMoneyAll, profitMoneyDay (today), monthMoney (the month), lastMonthMoney (the month
 * before), shopProfits [{profitId, orderNum, time, profitMoney, orderPayType, orderShouldPay}] the
 * month's paid orders, newest first, paged}. A profit is what the order paid in.</li>
 * <li>/app/shop/shopToExamine [shopId]: HttpUtils.doAsyncGeyStoreStateInfo (CheckWaitActivity,
 * MineAdapter); BaseEntity&lt;StoreStateBean&gt;: the review state with its names, the shop and
 * its person in charge.</li>
 * <li>/app/shop/appShowUpdLilyShop [shopId]: HttpUtils.doAsyncGetStoreType (StoreSettleInActivity);
 * BaseEntity&lt;ShopTypeBean&gt; {branchBankList (the banks), lilyShop (the store to edit, absent
 * without a shopId)}.</li>
 * <li>/app/shop/selectByPid [classifyId]: HttpUtils.doAsyncGetStoreToType (the settle-in category
 * picker); BaseListEntity&lt;ShopOtherTypeBean&gt;: the top categories without classifyId, else
 * its children (a top category without children is its own only child).</li>
 * <li>/app/genericClass/selUnionPayAddressByparentList [level, code]: HttpUtils.doAsyncGetSelUnionPay
 * (the bank's area picker); AddressListBeans beside code and msg: addressList [{code, name}], the
 * provinces for level "1", else the children of code.</li>
 * <li>/app/genericClass/branchBankList [branchBank, unionPayCity, bankCodeInformation]:
 * HttpUtils.getBranchBankList (BankBranchDialog); BranchBankListBean beside code and msg:
 * branchBankList [{code, bankBranchName}], the bank's branches in the city whose name holds the
 * typed words.</li>
 * <li>/app/shop/appSaveShop [userId, type, id, shopId, classifyId, shopName, shopPhone, legalName,
 * legalPhone, bankName, bankInformation, bankCode, bankCardNumber, unionPayAddressIds,
 * unionPayAddressNames, addressDetail, addressIds, addressNames, shopLongitude, shopLatitude,
 * doorway, indoor, goods, idCardNoUpper, idCardNoLower, idCardNoSelfie, bankFront, bankOther,
 * businessState, businessStartTime, businessEndTime, salesmanId]: HttpUtils.doAsyncPutStoreInfo
 * (StoreSettleInActivity); with shopId the user's store is rewritten, else a new store is made and
 * becomes the user's; either way it waits for review again. "300" when a required field is
 * missing or the user already applied.</li>
 * </ul>
 */
final class MerchantArea {
    private MerchantArea() {
    }

    static final double MIN_PROFIT = 1;
    static final double MAX_PROFIT = 10;

    /** The banks a settlement account may be at. */
    static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "交通银行", "招商银行"};

    /** The fields of ShopTypeBean.LilyShopBean that a store record holds as they are. */
    static final String[] LILY_SHOP = {
            "shopId", "shopName", "shopPhone", "doorway", "indoor", "goods", "businessState", "legalName",
            "shopLongitude", "shopLatitude", "legalPhone", "addressNames", "addressIds", "addressDetail",
            "bankCardNumber", "bankName", "bankInformation", "bankCode", "loadnumState", "unionpayState",
            "idCardNoUpper", "idCardNoLower", "idCardNoSelfie", "bankFront", "bankOther", "businessStartTime",
            "businessEndTime", "collectionCode", "classifyId", "unionPayAddressIds", "unionPayAddressNames",
            "errorMsg", "shopProfit", "salesmanId", "insertTime"};

    /** What a settle-in application must hold, with the name of each. */
    static final String[][] REQUIRED = {
            {"classifyId", "店铺分类"}, {"shopName", "店铺名称"}, {"shopPhone", "店铺电话"},
            {"addressNames", "省市县"}, {"addressDetail", "详细地址"}, {"legalName", "负责人姓名"},
            {"legalPhone", "负责人联系方式"}, {"bankName", "开户行"}, {"bankInformation", "开户行支行"},
            {"unionPayAddressIds", "开户行所在地区"}, {"bankCardNumber", "银行卡号"},
            {"idCardNoUpper", "身份证国徽面"}, {"idCardNoLower", "身份证人像"}, {"bankFront", "银行卡正面"},
            {"bankOther", "银行卡反面"}, {"idCardNoSelfie", "手持身份证自拍照"}, {"doorway", "门头图"},
            {"goods", "商品图"}, {"indoor", "室内照"}};

    /** The fields of an application copied onto the store. */
    static final String[] APPLICATION = {
            "classifyId", "shopName", "shopPhone", "legalName", "legalPhone", "bankName", "bankInformation",
            "bankCode", "bankCardNumber", "unionPayAddressIds", "unionPayAddressNames", "addressDetail",
            "addressIds", "addressNames", "shopLongitude", "shopLatitude", "doorway", "indoor", "goods",
            "idCardNoUpper", "idCardNoLower", "idCardNoSelfie", "bankFront", "bankOther", "businessState",
            "businessStartTime", "businessEndTime", "salesmanId"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/shop/shopIndex", MerchantArea::dashboard);
        routes.put("/img/collectionCode.png", MerchantArea::collectionCode);
        routes.put("/app/shop/updShop", MerchantArea::updateStore);
        routes.put("/app/shop/orderList", MerchantArea::orders);
        routes.put("/app/shop/getShopProfit", MerchantArea::profit);
        routes.put("/app/shop/shopToExamine", MerchantArea::review);
        routes.put("/app/shop/appShowUpdLilyShop", MerchantArea::applicationForm);
        routes.put("/app/shop/selectByPid", MerchantArea::categories);
        routes.put("/app/genericClass/selUnionPayAddressByparentList", MerchantArea::unionPayAreas);
        routes.put("/app/genericClass/branchBankList", MerchantArea::branches);
        routes.put("/app/shop/appSaveShop", MerchantArea::apply);
    }

    // ---- the store and its figures ----

    static JsonObject dashboard(JsonObject p, Shop shop) {
        JsonObject user = shop.user(Endpoint.param(p, "userId"));
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        JsonObject store = shop.find("stores", "shopId", Shop.str(user, "shopId"));
        if (store == null) {
            return Answer.fail("300", "您还没有店铺");
        }
        double money = 0;
        double points = 0;
        double cash = 0;
        List<JsonObject> orders = paidOrders(shop, Shop.str(store, "shopId"));
        for (JsonObject o : orders) {
            double paid = Shop.num(o, "orderPayment", Shop.num(o, "orderShouldPay", 0));
            if (!"6".equals(Shop.str(o, "orderState"))) {
                money += paid;
            }
            if ("0".equals(compensation(o))) {
                points += paid;
            } else {
                cash += paid;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("money", money(money));
        d.addProperty("count", String.valueOf(orders.size()));
        d.addProperty("couponMoney", money(points));
        d.addProperty("cashMoney", money(cash));
        d.addProperty("shopProfit", text(store, "shopProfit", "10"));
        d.addProperty("minShopProfit", MIN_PROFIT);
        d.addProperty("maxShopProfit", MAX_PROFIT);
        d.addProperty("collectionCode", text(store, "collectionCode",
                Endpoint.param(p, BackendStandIn.SELF) + "/img/collectionCode.png?shopId=" + Shop.str(store, "shopId")));
        d.add("bannerList", Shop.pickAll(shop.where("banners", b -> "0".equals(Shop.str(b, "bannerType"))),
                "bannerImg", "bannerUrl", "toType", "toId"));
        return Answer.ok(d);
    }

    /** The payment link of a store's payment code, before its shopId. */
    static final String PAY_LINK = "https://www.shop.example/pay?shopId=";

    static JsonObject collectionCode(JsonObject p, Shop shop) throws Exception {
        JsonObject store = shop.find("stores", "shopId", Endpoint.param(p, "shopId"));
        if (store == null) {
            return Answer.fail("300", "店铺不存在");
        }
        BitMatrix code = new QRCodeWriter().encode(PAY_LINK + Shop.str(store, "shopId"), BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return BackendStandIn.picture(png.toByteArray());
    }

    static JsonObject updateStore(JsonObject p, Shop shop) {
        JsonObject store = shop.find("stores", "shopId", Endpoint.param(p, "shopId"));
        if (store == null) {
            return Answer.fail("300", "店铺不存在");
        }
        String profit = Endpoint.param(p, "shopProfit");
        String state = Endpoint.param(p, "businessState");
        String start = Endpoint.param(p, "businessStartTime");
        String end = Endpoint.param(p, "businessEndTime");
        String phone = Endpoint.param(p, "shopPhone");
        if (profit == null && state == null && start == null && end == null && phone == null) {
            return Answer.fail("300", "请输入店铺折扣");
        }
        if (profit != null) {
            double value;
            try {
                value = Double.parseDouble(profit.trim());
            } catch (NumberFormatException e) {
                return Answer.fail("300", "请输入正确的折扣");
            }
            if (value < MIN_PROFIT || value > MAX_PROFIT) {
                return Answer.fail("300", "折扣不得低于" + plain(MIN_PROFIT) + "折，且不得高于" + plain(MAX_PROFIT) + "折");
            }
        }
        if (state != null && !"0".equals(state) && !"1".equals(state)) {
            return Answer.fail("300", "营业状态不正确");
        }
        if (profit != null) {
            store.addProperty("shopProfit", plain(Double.parseDouble(profit.trim())));
        }
        if (state != null) {
            store.addProperty("businessState", state);
        }
        if (start != null) {
            store.addProperty("businessStartTime", start);
        }
        if (end != null) {
            store.addProperty("businessEndTime", end);
        }
        if (phone != null) {
            store.addProperty("shopPhone", phone);
        }
        return Answer.ok("修改成功", null);
    }

    static JsonObject orders(JsonObject p, Shop shop) {
        JsonObject user = shop.user(Endpoint.param(p, "userId"));
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        JsonObject store = shop.find("stores", "shopId", Shop.str(user, "shopId"));
        if (store == null) {
            return Answer.fail("300", "您还没有店铺");
        }
        String state = Endpoint.param(p, "state");
        List<JsonObject> orders = paidOrders(shop, Shop.str(store, "shopId"));
        if (state != null) {
            orders.removeIf(o -> !state.equals(Shop.str(o, "orderState")));
        }
        orders.sort(Shop.byText("insertTime").thenComparing(Shop.byNumber("orderId")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : Shop.page(orders, p)) {
            JsonObject first = firstGoods(o);
            JsonObject row = first == null ? new JsonObject()
                    : Shop.pick(first, "productId", "productName", "productImg", "productPrice", "productNum");
            row.addProperty("orderId", Shop.str(o, "orderId"));
            row.addProperty("orderNum", text(o, "orderNum", ""));
            row.addProperty("orderState", text(o, "orderState", ""));
            row.addProperty("orderType", text(o, "orderType", "0"));
            row.addProperty("isPast", text(o, "isPast", "0"));
            row.addProperty("orderShouldPay", text(o, "orderShouldPay", "0.00"));
            row.addProperty("orderPayment", text(o, "orderPayment", text(o, "orderShouldPay", "0.00")));
            row.addProperty("payTime", text(o, "payTime", ""));
            row.addProperty("time", text(o, "payTime", text(o, "insertTime", "")));
            row.addProperty("directCompensationState", compensation(o));
            out.add(row);
        }
        return Answer.ok(out);
    }

    static JsonObject profit(JsonObject p, Shop shop) {
        JsonObject store = shop.find("stores", "shopId", Endpoint.param(p, "shopId"));
        if (store == null) {
            return Answer.fail("300", "店铺不存在");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String month = Endpoint.param(p, "time", today.substring(0, 7));
        String lastMonth = monthBefore(month);
        double all = 0;
        double day = 0;
        double inMonth = 0;
        double inLastMonth = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : paidOrders(shop, Shop.str(store, "shopId"))) {
            String time = text(o, "payTime", "");
            if (time.isEmpty() || "6".equals(Shop.str(o, "orderState"))) {
                continue;
            }
            double paid = Shop.num(o, "orderPayment", Shop.num(o, "orderShouldPay", 0));
            all += paid;
            if (time.startsWith(today)) {
                day += paid;
            }
            if (time.startsWith(lastMonth)) {
                inLastMonth += paid;
            }
            if (time.startsWith(month)) {
                inMonth += paid;
                JsonObject row = new JsonObject();
                row.addProperty("profitId", Shop.str(o, "orderId"));
                row.addProperty("orderNum", text(o, "orderNum", ""));
                row.addProperty("time", time);
                row.addProperty("profitMoney", money(paid));
                row.addProperty("orderPayType", text(o, "orderPayType", ""));
                row.addProperty("orderShouldPay", text(o, "orderShouldPay", "0.00"));
                rows.add(row);
            }
        }
        rows.sort(Shop.byText("time").reversed());
        JsonObject d = new JsonObject();
        d.addProperty("profitMoneyAll", money(all));
        d.addProperty("profitMoneyDay", money(day));
        d.addProperty("monthMoney", money(inMonth));
        d.addProperty("lastMonthMoney", money(inLastMonth));
        d.addProperty("time", month);
        d.add("shopProfits", Shop.toArray(Shop.page(rows, p)));
        return Answer.ok(d);
    }

    // ---- the settle-in application and its review ----

    static JsonObject review(JsonObject p, Shop shop) {
        JsonObject store = shop.find("stores", "shopId", Endpoint.param(p, "shopId"));
        if (store == null) {
            return Answer.fail("300", "店铺不存在");
        }
        String platform = text(store, "loadnumState", "1");
        String unionPay = text(store, "unionpayState", "3");
        JsonObject d = new JsonObject();
        d.addProperty("shopName", text(store, "shopName", ""));
        d.addProperty("addressNameDetail", addressWithArea(store));
        d.addProperty("legalName", text(store, "legalName", ""));
        d.addProperty("legalPhone", text(store, "legalPhone", ""));
        d.addProperty("idCardNoLower", text(store, "idCardNoLower", ""));
        d.addProperty("insertTime", text(store, "insertTime", ""));
        d.addProperty("loadnumState", platform);
        d.addProperty("sysLoadnumStateName", platformName(platform));
        d.addProperty("unionpayState", unionPay);
        d.addProperty("unionpayStateName", unionPayName(unionPay));
        d.addProperty("errorMsg", text(store, "errorMsg", ""));
        d.addProperty("url", text(store, "url", ""));
        return Answer.ok(d);
    }

    static JsonObject applicationForm(JsonObject p, Shop shop) {
        JsonObject d = new JsonObject();
        JsonArray banks = new JsonArray();
        for (String bank : BANKS) {
            banks.add(bank);
        }
        d.add("branchBankList", banks);
        String shopId = Endpoint.param(p, "shopId");
        if (shopId != null) {
            JsonObject store = shop.find("stores", "shopId", shopId);
            if (store == null) {
                return Answer.fail("300", "店铺不存在");
            }
            d.add("lilyShop", lilyShop(store, shop));
        }
        return Answer.ok(d);
    }

    /** The store as the settle-in form fills itself from it: every field it reads is set. */
    static JsonObject lilyShop(JsonObject store, Shop shop) {
        JsonObject l = Shop.pick(store, LILY_SHOP);
        for (String f : LILY_SHOP) {
            if (!l.has(f) || l.get(f).isJsonNull()) {
                l.addProperty(f, "");
            }
        }
        if (text(l, "addressIds", "").isEmpty()) {
            l.addProperty("addressIds", areaIds(shop, text(l, "addressNames", "")));
        }
        if (text(l, "unionPayAddressIds", "").split(",").length < 2) {
            l.addProperty("unionPayAddressIds", text(l, "addressIds", ""));
            l.addProperty("unionPayAddressNames", text(l, "addressNames", ""));
        }
        if (text(l, "unionPayAddressIds", "").split(",").length < 2) {
            l.addProperty("unionPayAddressIds", "0,0");
        }
        for (String f : new String[]{"shopLongitude", "shopLatitude"}) {
            try {
                Double.parseDouble(text(l, f, ""));
            } catch (NumberFormatException e) {
                l.addProperty(f, "0");
            }
        }
        if (text(l, "businessState", "").isEmpty()) {
            l.addProperty("businessState", "0");
        }
        JsonObject classify = shop.find("shopClassifies", "classifyId", Shop.str(store, "classifyId"));
        JsonObject parent = classify == null ? null : shop.find("shopClassifies", "classifyId", Shop.str(classify, "classifyParid"));
        String name = classify == null ? "" : text(classify, "classifyName", "");
        l.addProperty("classifyName", name);
        l.addProperty("oneClassifyName", parent == null ? name : text(parent, "classifyName", ""));
        l.addProperty("twoClassifyName", parent == null ? "" : name);
        return l;
    }

    static JsonObject categories(JsonObject p, Shop shop) {
        String parent = Endpoint.param(p, "classifyId", "0");
        List<JsonObject> list = shop.where("shopClassifies",
                c -> parent.equals(Shop.str(c, "classifyParid")) && !"1".equals(Shop.str(c, "hide")));
        if (list.isEmpty() && !"0".equals(parent)) {
            JsonObject top = shop.find("shopClassifies", "classifyId", parent);
            if (top != null && "0".equals(Shop.str(top, "classifyParid"))) {
                list.add(top);
            }
        }
        list.sort(Shop.byNumber("classifySort"));
        return Answer.ok(Shop.pickAll(list, "classifyId", "classifyName", "classifyImg", "classifyParid",
                "classifyLevel", "classifySort", "hide", "insertTime"));
    }

    static JsonObject unionPayAreas(JsonObject p, Shop shop) {
        String level = Endpoint.param(p, "level", "1");
        String code = Endpoint.param(p, "code");
        String parent = "1".equals(level) ? "0" : code;
        JsonArray out = new JsonArray();
        if (parent != null) {
            for (JsonObject a : shop.where("areas", a -> parent.equals(Shop.str(a, "addressParid")))) {
                JsonObject row = new JsonObject();
                row.addProperty("code", Shop.str(a, "addressId"));
                row.addProperty("name", Shop.str(a, "addressName"));
                out.add(row);
            }
        }
        JsonObject answer = Answer.ok();
        answer.add("addressList", out);
        return answer;
    }

    static JsonObject branches(JsonObject p, Shop shop) {
        String bank = Endpoint.param(p, "branchBank");
        if (bank == null) {
            return Answer.fail("300", "请先选择开户行");
        }
        JsonObject city = shop.find("areas", "addressId", Endpoint.param(p, "unionPayCity"));
        if (city == null) {
            return Answer.fail("300", "请先选择开户行所在地区");
        }
        String words = Endpoint.param(p, "bankCodeInformation", "").trim();
        String cityName = text(city, "addressName", "");
        int bankNo = 1;
        for (int i = 0; i < BANKS.length; i++) {
            if (BANKS[i].equals(bank)) {
                bankNo = i + 1;
            }
        }
        List<String[]> all = new ArrayList<>();
        all.add(new String[]{bankNo + Shop.str(city, "addressId") + "00", bank + cityName + "分行营业部"});
        for (JsonObject district : shop.where("areas", a -> Shop.str(city, "addressId").equals(Shop.str(a, "addressParid")))) {
            all.add(new String[]{bankNo + Shop.str(district, "addressId"),
                    bank + cityName + text(district, "addressName", "") + "支行"});
        }
        JsonArray out = new JsonArray();
        for (String[] b : all) {
            if (words.isEmpty() || b[1].contains(words)) {
                JsonObject row = new JsonObject();
                row.addProperty("code", b[0]);
                row.addProperty("bankBranchName", b[1]);
                out.add(row);
            }
        }
        JsonObject answer = Answer.ok();
        answer.add("branchBankList", out);
        return answer;
    }

    static JsonObject apply(JsonObject p, Shop shop) {
        JsonObject user = shop.user(Endpoint.param(p, "userId"));
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        for (String[] f : REQUIRED) {
            if (Endpoint.param(p, f[0]) == null) {
                return Answer.fail("300", "请填写" + f[1]);
            }
        }
        String shopId = Endpoint.param(p, "shopId");
        JsonObject store;
        String msg;
        if (shopId != null) {
            store = shop.find("stores", "shopId", shopId);
            if (store == null || !shopId.equals(Shop.str(user, "shopId"))) {
                return Answer.fail("300", "店铺不存在");
            }
            msg = "资料已重新提交，请等待审核";
        } else {
            String own = Shop.str(user, "shopId");
            if (own != null && !own.isEmpty() && shop.find("stores", "shopId", own) != null) {
                return Answer.fail("300", "您已提交过入驻申请");
            }
            store = new JsonObject();
            store.addProperty("shopId", shop.nextId("stores", "shopId"));
            store.addProperty("userId", Shop.str(user, "userId"));
            store.addProperty("shopState", "0");
            store.addProperty("shopProfit", "10");
            store.addProperty("orderNumber", "0");
            store.addProperty("insertTime", CartArea.now());
            shop.add("stores", store);
            user.addProperty("shopId", Shop.str(store, "shopId"));
            msg = "提交成功，请等待审核";
        }
        for (String f : APPLICATION) {
            String v = Endpoint.param(p, f);
            if (v != null) {
                store.addProperty(f, v);
            }
        }
        JsonObject classify = shop.find("shopClassifies", "classifyId", Shop.str(store, "classifyId"));
        store.addProperty("classifyParid", classify == null ? "0" : text(classify, "classifyParid", "0"));
        if (Endpoint.param(p, "type") != null) {
            store.addProperty("inviteType", Endpoint.param(p, "type"));
            store.addProperty("inviteId", Endpoint.param(p, "id", ""));
        }
        store.addProperty("loadnumState", "0");
        store.addProperty("unionpayState", "0");
        store.addProperty("errorMsg", "");
        store.addProperty("url", "");
        store.addProperty("updateTime", CartArea.now());
        return Answer.ok(msg, null);
    }

    // ---- helpers ----

    /** The store's paid orders (not unpaid, not cancelled), in list order. */
    static List<JsonObject> paidOrders(Shop shop, String shopId) {
        return shop.where("orders", o -> shopId != null && shopId.equals(Shop.str(o, "shopId"))
                && !"0".equals(Shop.str(o, "orderState")) && !"7".equals(Shop.str(o, "orderState")));
    }

    static String compensation(JsonObject o) {
        return "0".equals(Shop.str(o, "directCompensationState")) ? "0" : "1";
    }

    static JsonObject firstGoods(JsonObject o) {
        JsonElement products = o.get("products");
        if (products != null && products.isJsonArray() && products.getAsJsonArray().size() > 0
                && products.getAsJsonArray().get(0).isJsonObject()) {
            return products.getAsJsonArray().get(0).getAsJsonObject();
        }
        return null;
    }

    /** The ids of "province,city,district" names, looked up level by level in the areas. */
    static String areaIds(Shop shop, String names) {
        StringBuilder ids = new StringBuilder();
        String parent = "0";
        for (String name : names.split(",")) {
            final String p = parent;
            final String n = name.trim();
            List<JsonObject> found = shop.where("areas", a -> p.equals(Shop.str(a, "addressParid")) && n.equals(Shop.str(a, "addressName")));
            if (found.isEmpty()) {
                break;
            }
            parent = Shop.str(found.get(0), "addressId");
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(parent);
        }
        return ids.toString();
    }

    /** The area names the store's address lacks, then the address. */
    static String addressWithArea(JsonObject store) {
        String detail = text(store, "addressDetail", "");
        StringBuilder out = new StringBuilder();
        for (String name : text(store, "addressNames", "").split(",")) {
            if (!name.isEmpty() && !detail.contains(name)) {
                out.append(name);
            }
        }
        return out.append(detail).toString();
    }

    static String platformName(String state) {
        switch (state) {
            case "0":
                return "平台审核中";
            case "2":
                return "平台审核未通过";
            default:
                return "平台审核通过";
        }
    }

    static String unionPayName(String state) {
        switch (state) {
            case "0":
                return "银联待审核";
            case "1":
                return "银联审核中";
            case "2":
                return "待银联签约";
            case "4":
                return "银联审核未通过";
            default:
                return "银联已签约";
        }
    }

    /** "yyyy-MM" of the month before the given one. */
    static String monthBefore(String month) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(month));
            c.add(Calendar.MONTH, -1);
            return f.format(c.getTime());
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    static String text(JsonObject o, String field, String def) {
        String s = Shop.str(o, field);
        return s == null || s.isEmpty() ? def : s;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** A number without a needless ".0": 9.5 stays "9.5", 10.0 becomes "10". */
    static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
