package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The convert (exchange) mall endpoints of the backend stand-in, on the seed shop: which goods can
 * be exchanged, the order form, and the free-order orders that an order placed through it joins.
 */
public class ConvertAreaTest {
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

    @Test
    public void exchangeGoodsAreThePlatformsGoodsWithoutSpecs() {
        JsonArray goods = ConvertArea.exchangeGoods(params("pageNum", "1", "pageSize", "20"), shop)
                .getAsJsonObject("data").getAsJsonArray("products");
        assertTrue(goods.size() > 0);
        for (int i = 0; i < goods.size(); i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            assertEquals("0", g.get("isShop").getAsString());
            assertFalse("goods 1 and 3 have specs", "1".equals(g.get("productId").getAsString()) || "3".equals(g.get("productId").getAsString()));
        }
        assertEquals(0, ConvertArea.exchangeGoods(params("pageNum", "9"), shop)
                .getAsJsonObject("data").getAsJsonArray("products").size());

        assertEquals("200", code(ConvertArea.exchangeDetail(params("goodsId", "4"), shop)));
        assertEquals("原木抽纸 24包", ConvertArea.exchangeDetail(params("goodsId", "4"), shop)
                .getAsJsonObject("data").get("productName").getAsString());
        assertEquals("300", code(ConvertArea.exchangeDetail(params("goodsId", "1"), shop)));
        assertEquals("300", code(ConvertArea.exchangeDetail(params("goodsId", "11"), shop)));
        assertEquals("300", code(ConvertArea.exchangeDetail(params(), shop)));
    }

    @Test
    public void orderFormHasTheBalance() {
        assertEquals("401", code(ConvertArea.exchangeOrderView(params("productId", "4"), shop)));
        assertEquals("300", code(ConvertArea.exchangeOrderView(params("userId", "1", "productId", "1"), shop)));
        JsonObject d = ConvertArea.exchangeOrderView(params("userId", "1", "productId", "4", "productNum", "2"), shop)
                .getAsJsonObject("data");
        assertEquals("79.80", d.get("totalPrice").getAsString());
        assertEquals("128.50", d.get("userCash").getAsString());
        assertEquals("50.00", d.get("userCoupon").getAsString());
        assertEquals("1", d.getAsJsonObject("userAddress").get("userAddressId").getAsString());
        // above the purchase limit (5) the form is refused
        assertEquals("300", code(ConvertArea.exchangeOrderView(params("userId", "1", "productId", "4", "productNum", "6"), shop)));
    }

    @Test
    public void freeOrderOrdersByKindAndState() throws Exception {
        assertEquals("401", code(ConvertArea.collageOrders(params(), shop, "1")));
        JsonArray inGroup = ConvertArea.collageOrders(params("userId", "1", "state", "0"), shop, "1").getAsJsonArray("data");
        assertEquals(1, inGroup.size());
        JsonObject o = inGroup.get(0).getAsJsonObject();
        assertEquals("4", o.get("orderId").getAsString());
        assertEquals("拼团中", o.get("stateStr").getAsString());
        assertEquals("39.90", o.get("price").getAsString());
        assertTrue(o.get("url").getAsString().endsWith("orderId=4"));
        assertEquals("免单成功", ConvertArea.collageOrders(params("userId", "1", "state", "1"), shop, "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("stateStr").getAsString());
        assertEquals(0, ConvertArea.collageOrders(params("userId", "1", "state", "0", "productName", "面霜"), shop, "1").getAsJsonArray("data").size());
        assertEquals(1, ConvertArea.collageOrders(params("userId", "1"), shop, "3").getAsJsonArray("data").size());
        assertEquals(0, ConvertArea.collageOrders(params("userId", "1"), shop, "2").getAsJsonArray("data").size());

        // an order that the voucher and balance pay for at once joins the group list; an unpaid one does not
        JsonObject paid = CartArea.placeOrder(params("userId", "1", "productId", "7", "productNum", "1", "userAddressId", "1",
                "isUserCoupon", "1", "isUserCash", "1"), shop, true);
        assertEquals("200", code(paid));
        assertEquals(0.0, paid.get("orderPaymentAll").getAsDouble(), 0.001);
        JsonArray kt = ConvertArea.collageOrders(params("userId", "1", "state", "0"), shop, "2").getAsJsonArray("data");
        assertEquals(1, kt.size());
        assertEquals("冷压橙汁 6瓶", kt.get(0).getAsJsonObject().get("productName").getAsString());
        assertEquals("200", code(CartArea.placeOrder(params("userId", "1", "productId", "6", "productNum", "1", "userAddressId", "1"), shop, true)));
        assertEquals(1, ConvertArea.collageOrders(params("userId", "1", "state", "0"), shop, "2").getAsJsonArray("data").size());
    }

    @Test
    public void confirmReceiptOnlyOfASentOrder() {
        assertEquals("300", code(ConvertArea.confirmReceipt(params("userId", "1", "orderId", "4"), shop)));
        assertEquals("300", code(ConvertArea.confirmReceipt(params("userId", "2", "orderId", "5"), shop)));
        assertEquals("200", code(ConvertArea.confirmReceipt(params("userId", "1", "orderId", "5"), shop)));
        assertEquals("4", Shop.str(shop.find("orders", "orderId", "5"), "orderState"));
    }

    @Test
    public void newsNewestFirst() {
        JsonArray news = ConvertArea.news(params("pageNum", "1"), shop).getAsJsonArray("data");
        assertEquals(2, news.size());
        assertEquals("1", news.get(0).getAsJsonObject().get("newId").getAsString());
        assertTrue(news.get(1).getAsJsonObject().getAsJsonArray("newImgList").size() > 2);
    }
}
