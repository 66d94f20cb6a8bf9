package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store endpoints of the backend stand-in, on the seed shop: what a store's page reads and how collecting changes it. */
public class StoreAreaTest {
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

    @Test
    public void storePageAndCollect() throws Exception {
        JsonObject page = StoreArea.storePage(params("shopId", "1", "userId", "1", "shopLatitude", "30.27", "shopLongitude", "120.15"), shop);
        assertEquals("200", page.get("code").getAsString());
        JsonObject d = page.getAsJsonObject("data");
        assertEquals("鲜果小铺", d.get("shopName").getAsString());
        assertEquals("0", d.get("isBusiness").getAsString());
        assertEquals("1.4km", d.get("juli").getAsString());
        assertEquals("0", d.get("isCollection").getAsString());
        assertEquals("11", d.getAsJsonArray("classifys").get(0).getAsJsonObject().get("classify_id").getAsString());
        assertEquals(0, d.getAsJsonArray("goodBeans").size());
        JsonArray shops = d.getAsJsonArray("shops");
        assertEquals(2, shops.size());
        assertEquals("3", shops.get(0).getAsJsonObject().get("shopId").getAsString());

        // collecting the store (GoodsArea's toggle) shows on its page, and again uncollects it
        assertEquals("200", GoodsArea.collect(params("userId", "1", "shopId", "1"), shop).get("code").getAsString());
        assertEquals("1", StoreArea.storePage(params("shopId", "1", "userId", "1"), shop).getAsJsonObject("data").get("isCollection").getAsString());
        assertEquals("300", GoodsArea.collect(params("userId", "1", "shopId", "1"), shop).get("code").getAsString());
        assertEquals("0", StoreArea.storePage(params("shopId", "1", "userId", "1"), shop).getAsJsonObject("data").get("isCollection").getAsString());
    }

    @Test
    public void storePageRules() throws Exception {
        assertEquals("300", StoreArea.storePage(params("shopId", "99"), shop).get("code").getAsString());
        // without a shopId: the user's own store
        assertEquals("1", StoreArea.storePage(params("userId", "2"), shop).getAsJsonObject("data").get("shopId").getAsString());
        JsonObject info = StoreArea.storeInfo(params("shopId", "1"), shop).getAsJsonObject("data");
        assertEquals("**** **** **** 1234", info.get("bankCardNumber").getAsString());
        assertEquals("浙江省杭州市西湖区文三路1号", info.get("addressNameDetail").getAsString());
        assertEquals(3, StoreArea.storeAddresses(params(), shop).getAsJsonArray("data").size());
    }

    @Test
    public void giftBag() throws Exception {
        assertEquals("401", StoreArea.giftBag(params(), shop).get("code").getAsString());
        JsonArray bag = StoreArea.giftBag(params("userId", "1", "shopLatitude", "30.27", "shopLongitude", "120.15"), shop).getAsJsonArray("data");
        assertEquals(2, bag.size());
        JsonObject first = bag.get(0).getAsJsonObject();
        assertEquals(1, first.get("shopId").getAsInt());
        JsonObject gift = first.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("精品果切拼盘", gift.get("productName").getAsString());
        assertEquals("1", gift.get("maximumPurchase").getAsString());
        // a used coupon leaves the bag
        for (JsonObject c : shop.where("coupons", c -> "11".equals(Shop.str(c, "productId")))) {
            c.addProperty("couponState", "1");
        }
        JsonArray after = StoreArea.giftBag(params("userId", "1"), shop).getAsJsonArray("data");
        assertEquals(1, after.size());
        assertTrue(after.get(0).getAsJsonObject().get("shopName").getAsString().contains("丽人"));
    }
}
