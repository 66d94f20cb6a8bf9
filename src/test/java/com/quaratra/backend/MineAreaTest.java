package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stand-in's collections, history, VIP lists, store pay-QR order and web pages (MineArea). */
public class MineAreaTest {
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

    private static JsonArray rows(JsonObject answer) {
        return answer.getAsJsonObject("data").getAsJsonArray("userCollections");
    }

    @Test
    public void collectingShowsInTheListsAndRemovingChangesTheShop() throws Exception {
        JsonObject all = MineArea.collections(params("userId", "1"), shop);
        assertEquals("1", all.getAsJsonObject("data").get("collectionCount").getAsString());
        assertEquals("1", all.getAsJsonObject("data").get("videoCount").getAsString());
        // the app's types: "0" a store, "1" a platform goods, "2" a store's goods
        assertEquals("1", rows(all).get(0).getAsJsonObject().get("collectionType").getAsString());
        assertEquals("0", rows(all).get(1).getAsJsonObject().get("collectionType").getAsString());
        assertEquals("老街快餐", rows(MineArea.collections(params("userId", "1", "collectionType", "0"), shop))
                .get(0).getAsJsonObject().get("shopName").getAsString());

        // collecting a store's goods on its detail (GoodsArea) puts it first in the goods tab
        assertEquals("200", GoodsArea.collect(params("userId", "1", "productId", "11"), shop).get("code").getAsString());
        JsonObject goods = rows(MineArea.collections(params("userId", "1", "collectionType", "1"), shop)).get(0).getAsJsonObject();
        assertEquals("11", goods.get("productId").getAsString());
        assertEquals("2", goods.get("collectionType").getAsString());
        assertEquals("鲜果小铺", goods.get("shopName").getAsString());

        // removing it here (collectionIds) leaves the shop without it
        String id = goods.get("collectionId").getAsString();
        assertEquals("200", GoodsArea.collect(params("userId", "1", "collectionIds", id), shop).get("code").getAsString());
        assertEquals(1, rows(MineArea.collections(params("userId", "1", "collectionType", "1"), shop)).size());
        assertEquals("401", MineArea.collections(params(), shop).get("code").getAsString());
    }

    @Test
    public void historyListsViewsAndDeletes() throws Exception {
        GoodsArea.detail(params("userId", "1", "productId", "2"), shop);
        JsonArray list = MineArea.history(params("userId", "1"), shop).getAsJsonArray("data");
        assertEquals(2, list.size());
        JsonObject goods = list.get(0).getAsJsonObject();
        assertEquals("2", goods.get("recordType").getAsString());
        assertEquals("", goods.get("shopId").getAsString());
        assertEquals("0", list.get(1).getAsJsonObject().get("recordType").getAsString());

        assertEquals("300", MineArea.deleteHistory(params("userId", "1", "userRecordIds", "99"), shop).get("code").getAsString());
        assertEquals("200", MineArea.deleteHistory(params("userId", "1", "userRecordIds",
                goods.get("recordId").getAsString() + ",1"), shop).get("code").getAsString());
        assertEquals(0, MineArea.history(params("userId", "1"), shop).getAsJsonArray("data").size());
    }

    @Test
    public void vipListsAndBills() throws Exception {
        JsonArray direct = MineArea.profits(params("userId", "1", "type", "0"), shop, "0").getAsJsonArray("data");
        assertEquals(1, direct.size());
        assertEquals("6.90", direct.get(0).getAsJsonObject().get("profitMoney").getAsString());
        assertEquals(1, MineArea.profits(params("userId", "1", "type", "1"), shop, "0").getAsJsonArray("data").size());
        assertEquals(0, MineArea.profits(params("userId", "1", "type", "1"), shop, "1").getAsJsonArray("data").size());

        JsonObject bill = MineArea.bills(params("userId", "1", "billType", "1"), shop).getAsJsonObject("data");
        assertEquals("5.00", bill.getAsJsonArray("userBills").get(0).getAsJsonObject().get("money").getAsString());
        assertEquals("74.00", bill.get("couponMoney").getAsString());
        assertEquals("401", MineArea.bills(params("userId", "9"), shop).get("code").getAsString());
    }

    @Test
    public void qrPayOrderStaysUnpaid() throws Exception {
        JsonObject a = MineArea.payQrCodeOrder(params("userId", "1", "shopId", "1", "orderPayment", "12.5", "orderPayType", "1"), shop);
        assertEquals("200", a.get("code").getAsString());
        assertEquals(12.5, a.get("orderPaymentAll").getAsDouble(), 0.001);
        JsonObject order = shop.find("qrPayOrders", "orderNum", a.get("orderNum").getAsString());
        assertEquals("0", order.get("orderState").getAsString());
        assertEquals("300", MineArea.payQrCodeOrder(params("userId", "1", "shopId", "99", "orderPayment", "5"), shop).get("code").getAsString());
        assertEquals("300", MineArea.payQrCodeOrder(params("userId", "1", "shopId", "1", "orderPayment", "0"), shop).get("code").getAsString());
        assertEquals("401", MineArea.payQrCodeOrder(params("shopId", "1", "orderPayment", "5"), shop).get("code").getAsString());
    }

    @Test
    public void pagesAreHtml() throws Exception {
        BackendStandIn backend = new BackendStandIn(shop);
        String base = backend.start();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/weChatWeb/shopDetail.html?shopId=1&useId=1").openConnection();
            assertEquals(200, c.getResponseCode());
            assertTrue(c.getContentType().startsWith("text/html"));
            String page = read(c.getInputStream());
            assertTrue(page.contains("<title>鲜果小铺</title>"));
            assertTrue(page.contains("android.jumpSearch('1')"));

            c = (HttpURLConnection) new URL(base + "/page/agreement.html").openConnection();
            assertTrue(read(c.getInputStream()).contains("<title>用户协议</title>"));
            c = (HttpURLConnection) new URL(base + "/app/user/getMyShare?userId=1").openConnection();
            assertTrue(read(c.getInputStream()).contains("A1001"));
        } finally {
            backend.stop();
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
