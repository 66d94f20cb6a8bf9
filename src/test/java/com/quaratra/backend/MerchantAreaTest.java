package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The merchant endpoints of the backend stand-in, on the seed shop: the store's figures, and the settle-in application and its review. */
public class MerchantAreaTest {
    private Shop shop;

    @Before
    public void setUp() {
        shop = new Shop();
    }

    private static JsonObject params(String... kv) {
        JsonObject p = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            p.addProperty(kv[i], kv[i + 1]);
        }
        return p;
    }

    private static String code(JsonObject answer) {
        return answer.get("code").getAsString();
    }

    /** A whole application as StoreSettleInActivity sends it. */
    private static JsonObject application(String userId) {
        return params("userId", userId, "classifyId", "1011", "shopName", "新开小馆", "shopPhone", "057100000009",
                "addressNames", "浙江省,杭州市,西湖区", "addressIds", "330000,330100,330106", "addressDetail", "文一路9号",
                "legalName", "王小明", "legalPhone", "13800000001", "bankName", "招商银行",
                "bankInformation", "招商银行杭州市西湖区支行", "bankCode", "6330106", "bankCardNumber", "6225000000000009",
                "unionPayAddressIds", "330000,330100,330106", "unionPayAddressNames", "浙江省,杭州市,西湖区",
                "idCardNoUpper", "u1", "idCardNoLower", "u2", "bankFront", "u3", "bankOther", "u4", "idCardNoSelfie", "u5",
                "doorway", "u6", "goods", "u7", "indoor", "u8", "shopLongitude", "0.0", "shopLatitude", "0.0", "businessState", "0");
    }

    @Test
    public void theStoreFiguresOrdersAndProfit() throws Exception {
        assertEquals("401", code(MerchantArea.dashboard(params(), shop)));
        assertEquals("300", code(MerchantArea.dashboard(params("userId", "1"), shop)));
        JsonObject d = MerchantArea.dashboard(params("userId", "2"), shop).getAsJsonObject("data");
        assertEquals("25.00", d.get("money").getAsString());
        assertEquals("1", d.get("count").getAsString());
        assertEquals(2, d.getAsJsonArray("bannerList").size());

        JsonArray orders = MerchantArea.orders(params("userId", "2", "pageNum", "1", "pageSize", "12"), shop).getAsJsonArray("data");
        assertEquals(1, orders.size());
        assertEquals("O202404100003", orders.get(0).getAsJsonObject().get("orderNum").getAsString());
        assertEquals("1", orders.get(0).getAsJsonObject().get("directCompensationState").getAsString());

        JsonObject april = MerchantArea.profit(params("shopId", "1", "time", "2024-04"), shop).getAsJsonObject("data");
        assertEquals("25.00", april.get("monthMoney").getAsString());
        assertEquals(1, april.getAsJsonArray("shopProfits").size());
        JsonObject may = MerchantArea.profit(params("shopId", "1", "time", "2024-05"), shop).getAsJsonObject("data");
        assertEquals("25.00", may.get("lastMonthMoney").getAsString());
        assertEquals(0, may.getAsJsonArray("shopProfits").size());
    }

    @Test
    public void theDiscountStaysWithinItsRange() throws Exception {
        assertEquals("300", code(MerchantArea.updateStore(params("shopId", "1", "shopProfit", "12"), shop)));
        assertEquals("300", code(MerchantArea.updateStore(params("shopId", "1", "shopProfit", ""), shop)));
        assertEquals("10", Shop.str(shop.find("stores", "shopId", "1"), "shopProfit"));
        assertEquals("200", code(MerchantArea.updateStore(params("shopId", "1", "shopProfit", "9.5"), shop)));
        assertEquals("9.5", MerchantArea.dashboard(params("userId", "2"), shop).getAsJsonObject("data").get("shopProfit").getAsString());
    }

    @Test
    public void anApplicationMakesAStoreThatWaitsForReview() throws Exception {
        assertEquals("请填写店铺分类", MerchantArea.apply(params("userId", "1", "shopName", "x"), shop).get("msg").getAsString());
        assertEquals("200", code(MerchantArea.apply(application("1"), shop)));
        String shopId = Shop.str(shop.user("1"), "shopId");
        JsonObject store = shop.find("stores", "shopId", shopId);
        assertEquals("新开小馆", Shop.str(store, "shopName"));
        assertEquals("0", Shop.str(store, "shopState"));
        assertEquals("101", Shop.str(store, "classifyParid"));
        assertEquals("300", code(MerchantArea.apply(application("1"), shop)));

        JsonObject review = MerchantArea.review(params("shopId", shopId), shop).getAsJsonObject("data");
        assertEquals("0", review.get("loadnumState").getAsString());
        assertEquals("平台审核中", review.get("sysLoadnumStateName").getAsString());
        assertEquals("浙江省杭州市西湖区文一路9号", review.get("addressNameDetail").getAsString());

        // refused, then sent again with the shopId: it waits for review once more
        store.addProperty("loadnumState", "2");
        store.addProperty("errorMsg", "门头照不清晰");
        assertEquals("2", MerchantArea.review(params("shopId", shopId), shop).getAsJsonObject("data").get("loadnumState").getAsString());
        JsonObject again = application("1");
        again.addProperty("shopId", shopId);
        again.addProperty("shopName", "新开小馆二店");
        assertEquals("200", code(MerchantArea.apply(again, shop)));
        assertEquals("新开小馆二店", Shop.str(store, "shopName"));
        assertEquals("0", Shop.str(store, "loadnumState"));
        assertEquals("", Shop.str(store, "errorMsg"));
        // another user's store can't be rewritten
        JsonObject foreign = application("2");
        foreign.addProperty("shopId", shopId);
        assertEquals("300", code(MerchantArea.apply(foreign, shop)));
    }

    @Test
    public void theFormsPickers() throws Exception {
        JsonObject form = MerchantArea.applicationForm(params("shopId", "1"), shop).getAsJsonObject("data");
        assertTrue(form.getAsJsonArray("branchBankList").size() > 0);
        JsonObject lily = form.getAsJsonObject("lilyShop");
        assertEquals("330000,330100,330106", lily.get("unionPayAddressIds").getAsString());
        assertEquals("超市", lily.get("oneClassifyName").getAsString());
        assertFalse(MerchantArea.applicationForm(params(), shop).getAsJsonObject("data").has("lilyShop"));

        assertEquals(3, MerchantArea.categories(params(), shop).getAsJsonArray("data").size());
        assertEquals("1011", MerchantArea.categories(params("classifyId", "101"), shop).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("classifyId").getAsString());
        assertEquals(4, MerchantArea.unionPayAreas(params("level", "1"), shop).getAsJsonArray("addressList").size());
        assertEquals(2, MerchantArea.unionPayAreas(params("level", "2", "code", "330000"), shop).getAsJsonArray("addressList").size());

        JsonArray branches = MerchantArea.branches(params("branchBank", "招商银行", "unionPayCity", "330100", "bankCodeInformation", "西湖"), shop)
                .getAsJsonArray("branchBankList");
        assertEquals(1, branches.size());
        assertEquals("招商银行杭州市西湖区支行", branches.get(0).getAsJsonObject().get("bankBranchName").getAsString());
        assertEquals("300", code(MerchantArea.branches(params("branchBank", "招商银行"), shop)));
    }
}
