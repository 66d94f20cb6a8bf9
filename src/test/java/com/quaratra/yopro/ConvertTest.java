/*
 * Drives the exchange mall screens under Robolectric against the backend that Host.start returns,
 * checking what each screen shows, which screen it starts next and what it leaves in the backend's
 * shop data. Tests that change shop records deep-copy them first and write the copy's fields back
 * in a finally block. Tests that create orders snapshot the existing order ids and remove any new
 * ones afterwards, so later tests see the same data. The helpers chain: detail opens goods through
 * the web bridge, and confirmScreen walks from that detail to the confirm screen, which both
 * payment tests reuse.
 */
package com.quaratra.yopro;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonObject;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.host.Host;
import com.quaratra.yopro.base.webview.AndroidInterface;
import com.quaratra.yopro.ui.activity.ConfirmOrderActivity;
import com.quaratra.yopro.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.yopro.ui.activity.ConvertPayResultActivity;
import com.quaratra.yopro.ui.activity.EditAddAddressActivity;
import com.quaratra.yopro.ui.activity.LoginActivity;
import com.quaratra.yopro.ui.activity.MyConvertOrderActivity;
import com.quaratra.yopro.ui.activity.PayResultActivity;
import com.quaratra.yopro.ui.activity.SettlementConvertGoodsActivity;
import com.quaratra.yopro.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The convert (exchange) mall: the convert tab, a convert goods from its detail through the order
 * form and payment to the user's convert orders.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConvertTest {

    /** Waits with the clock running (lists load after a delay) until the text shows. */
    private static boolean waitShows(Activity a, String text) throws Exception {
        // Polls at most 100 rounds, calling Host.settle(100) after each miss, and stops as soon as
        // the text is found under the window's decor view.
        for (int i = 0; i < 100 && !Host.shows(a.getWindow().getDecorView(), text); i++) {
            Host.settle(100);
        }
        // Checks once more after the loop so the answer reflects the last settle; it returns false
        // instead of throwing when the text never shows, and callers wrap it in assertTrue.
        return Host.shows(a.getWindow().getDecorView(), text);
    }

    /** The convert goods' detail as the web pages' JS bridge opens it. */
    private static ConvertGoodsDetailActivity detail(String goodsId) throws Exception {
        // A set-up MainActivity is needed only as the page the bridge works from; AndroidInterface
        // gets null as its first argument.
        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        new AndroidInterface(null, page).jumpExchangeGoods(goodsId);
        // The bridge call starts the detail screen instead of returning it, so the started intent
        // is taken from Host.started and opened through Host.open.
        return Host.open(ConvertGoodsDetailActivity.class, Host.started());
    }

    /** Detail, 立即兑换, the order form, 提交订单: the confirm screen of one goods. */
    private static ConfirmOrderActivity confirmScreen(String goodsId) throws Exception {
        ConvertGoodsDetailActivity detail = detail(goodsId);
        // Waiting for the stock label means the detail has loaded its goods before the exchange
        // button is clicked.
        assertTrue(waitShows(detail, "库存"));
        detail.findViewById(R.id.convert_detail_exchange).performClick();
        SettlementConvertGoodsActivity settle = Host.open(SettlementConvertGoodsActivity.class, Host.started());
        // The form only shows this address name once it has loaded the saved user's address, so
        // callers must have saved uid 1 before calling.
        assertTrue(waitShows(settle, "王小明"));
        // Lets a further 1100 of settle time pass before submitting;
        // theOrderFormWithoutAnAddressAsksForOneFirst settles the same amount before the same
        // submit.
        Host.settle(1100);
        settle.findViewById(R.id.convert_settle_submit).performClick();
        Intent next = Host.started();
        // The submit must hand on PayType convert, and the confirm screen is then opened from that
        // same checked intent.
        assertEquals("convert", next.getStringExtra("PayType"));
        ConfirmOrderActivity confirm = Host.open(ConfirmOrderActivity.class, next);
        Host.settle(1100);
        return confirm;
    }

    /**
     * Writes every field of the saved copy back onto the live object the backend holds, so the
     * object itself stays the one the backend refers to; a field that was added after the copy was
     * taken is not removed.
     */
    private static void restore(JsonObject live, JsonObject copy) {
        for (Map.Entry<String, com.google.gson.JsonElement> e : copy.entrySet()) {
            live.add(e.getKey(), e.getValue());
        }
    }

    /**
     * Snapshots the ids of the orders held now; tests take it before acting and later count or
     * remove only orders whose id is not in it.
     */
    private static Set<String> orderIds(BackendStandIn backend) {
        Set<String> ids = new HashSet<>();
        backend.shop().list("orders").forEach(o -> ids.add(o.getAsJsonObject().get("orderId").getAsString()));
        return ids;
    }

    @Test
    public void theConvertTabShowsTheShopsCategoriesActivitiesAndGoodsTabs() throws Exception {
        BackendStandIn backend = Host.start();
        // The page extra is passed as the string "1", which opens the main screen on the tab this
        // test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The expected category is read from the first shopClassifies record instead of being
        // written in, so it follows the backend's data.
        String category = backend.shop().list("shopClassifies").get(0).getAsJsonObject().get("classifyName").getAsString();
        assertTrue(waitShows(main, category));
        assertTrue(waitShows(main, "面部护理套餐"));
        ((RecyclerView) main.findViewById(R.id.xrecyclerView)).scrollToPosition(3);
        // These lower sections are only checked after the list has been scrolled to position 3.
        assertTrue(waitShows(main, "猜你喜欢"));
        assertTrue(waitShows(main, "鲜果小铺"));
        // The log line ties the shown shops to a getShopProductList call that was answered with
        // 200.
        assertTrue(backend.requestLog().contains("POST /app/product/getShopProductList -> 200"));
    }

    @Test
    public void theConvertTabWithoutStoreLuckyGoodsShowsItsOtherGoods() throws Exception {
        BackendStandIn backend = Host.start();
        // Goods 14 is switched off by setting productState "0" on the live record; the tab must
        // still show its other goods.
        JsonObject lucky = backend.shop().find("goods", "productId", "14");
        JsonObject before = lucky.deepCopy();
        lucky.addProperty("productState", "0");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "1");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            assertTrue(waitShows(main, "面部护理套餐"));
        } finally {
            // Runs even when an assertion fails, so goods 14 is back in its old state for the next
            // test.
            restore(lucky, before);
        }
    }

    @Test
    public void anExchangePaidWithTheVoucherShowsInMyConvertOrders() throws Exception {
        BackendStandIn backend = Host.start();
        // Signs in as user 1 by saving the uid; the user and goods records are copied before the
        // flow changes them.
        UserUtils.getInstance().saveUid("1");
        JsonObject user = backend.shop().user("1");
        JsonObject goods = backend.shop().find("goods", "productId", "4");
        JsonObject userBefore = user.deepCopy();
        JsonObject goodsBefore = goods.deepCopy();
        // The order count before the flow is also the index where the new order is expected: with
        // 5 orders, the new one is read from index 5.
        int orders = backend.shop().list("orders").size();
        Set<String> before = orderIds(backend);
        try {
            ConfirmOrderActivity confirm = confirmScreen("4");
            // Turns the voucher switch on before paying; the userCoupon check below depends on the
            // voucher being used.
            confirm.findViewById(R.id.settlement_cashCoupon_switch_btn).performClick();
            Host.settle(100);
            confirm.findViewById(R.id.confrim_pay).performClick();
            // Success is read from the latest toast, and PayResultActivity must then be the next
            // started screen.
            assertTrue(Host.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast())));
            Host.settle(500);
            assertEquals(PayResultActivity.class.getName(), Host.started().getComponent().getClassName());
            assertEquals(orders + 1, backend.shop().list("orders").size());
            JsonObject order = backend.shop().list("orders").get(orders).getAsJsonObject();
            assertEquals("1", order.get("orderState").getAsString());
            // The balance is compared as a string, so its two-decimal form is part of what is
            // checked.
            assertEquals("10.10", user.get("userCoupon").getAsString());

            // Extra tag "1" opens the convert order list, and the new order is found there by its
            // insertTime text.
            MyConvertOrderActivity list = Host.open(MyConvertOrderActivity.class, new Intent(confirm, MyConvertOrderActivity.class).putExtra("tag", "1"));
            assertTrue(waitShows(list, order.get("insertTime").getAsString()));
        } finally {
            restore(user, userBefore);
            restore(goods, goodsBefore);
            // Removes every order whose id was not in the snapshot, so a test that fails midway
            // still leaves no extra order.
            backend.shop().remove("orders", o -> !before.contains(o.get("orderId").getAsString()));
        }
    }

    @Test
    public void aPaymentLeftUnpaidEndsOnMyConvertOrdersAPaidOneOnTheResult() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("1");
        Set<String> before = orderIds(backend);
        // The voucher balance is kept to prove that an unpaid order does not spend it.
        String coupon = backend.shop().user("1").get("userCoupon").getAsString();
        try {
            ConfirmOrderActivity confirm = confirmScreen("4");
            confirm.findViewById(R.id.confrim_pay).performClick();
            // Before any result is set on UnifyPayPlugin, paying gives the failure toast, and the
            // screen then starts MyConvertOrderActivity with int extra page 0.
            assertTrue(Host.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
            Intent orders = Host.started();
            assertEquals(MyConvertOrderActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(0, orders.getIntExtra("page", -1));
            // Exactly one new order must exist, and it must be in state "0".
            assertEquals(1, backend.shop().where("orders", o -> !before.contains(o.get("orderId").getAsString())
                    && "0".equals(o.get("orderState").getAsString())).size());
            assertEquals(coupon, backend.shop().user("1").get("userCoupon").getAsString());

            // Sets the payment plugin's result so the second pass succeeds; resetForTest in
            // finally clears it for later tests.
            UnifyPayPlugin.setResultForTest("0000", "支付成功");
            // Builds a fresh confirm screen through the whole flow instead of clicking pay again
            // on the first one.
            confirm = confirmScreen("4");
            confirm.findViewById(R.id.confrim_pay).performClick();
            ConvertPayResultActivity result = Host.open(ConvertPayResultActivity.class, Host.started());
            assertTrue(waitShows(result, "补贴成功"));
            // The result screen's order button must open the list on its third page, index 2.
            result.findViewById(R.id.pay_result_btn_order).performClick();
            MyConvertOrderActivity list = Host.open(MyConvertOrderActivity.class, Host.started());
            assertEquals(2, ((ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem());
            // The list's own request answers within this test, not in the next one's start.
            Host.settle(1500);
        } finally {
            UnifyPayPlugin.resetForTest();
            backend.shop().remove("orders", o -> !before.contains(o.get("orderId").getAsString()));
        }
    }

    @Test
    public void theDetailRefusesOtherGoodsKeepsTheCountWithinTheLimitAndAsksForLogin() throws Exception {
        Host.start();
        // An empty uid leaves the user signed out, which is why the last exchange click starts
        // LoginActivity.
        UserUtils.getInstance().saveUid("");
        ConvertGoodsDetailActivity specs = detail("1");
        // Goods 1 is refused by the convert detail with its not-exchangeable message.
        assertTrue(waitShows(specs, "该商品不存在或不能兑换"));

        ConvertGoodsDetailActivity one = detail("8");
        assertTrue(waitShows(one, "库存"));
        // For goods 8 the count cannot leave 1: minus gives the at-least-one toast, plus gives the
        // maximum toast, and the count field still reads 1.
        one.findViewById(R.id.convert_detail_minus).performClick();
        assertEquals("至少兑换1件", ShadowToast.getTextOfLatestToast());
        one.findViewById(R.id.convert_detail_plus).performClick();
        assertEquals("已达到可兑换的最大数量", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) one.findViewById(R.id.convert_detail_num)).getText().toString());
        one.findViewById(R.id.convert_detail_exchange).performClick();
        assertEquals(LoginActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void theOrderFormWithoutAnAddressAsksForOneFirst() throws Exception {
        Host.start();
        // User 2 is used because the form shows no address for this user and asks for one.
        UserUtils.getInstance().saveUid("2");
        ConvertGoodsDetailActivity detail = detail("5");
        assertTrue(waitShows(detail, "库存"));
        detail.findViewById(R.id.convert_detail_exchange).performClick();
        SettlementConvertGoodsActivity settle = Host.open(SettlementConvertGoodsActivity.class, Host.started());
        assertTrue(waitShows(settle, "保湿面霜"));
        assertTrue(waitShows(settle, "请添加收货地址"));
        Host.settle(1100);
        settle.findViewById(R.id.convert_settle_submit).performClick();
        // Submitting without an address only shows this toast; the address row must then start
        // EditAddAddressActivity with state "add".
        assertEquals("您还没有地址，请先去添加地址！", ShadowToast.getTextOfLatestToast());
        Host.settle(100);
        settle.findViewById(R.id.convert_settle_address).performClick();
        Intent add = Host.started();
        assertEquals(EditAddAddressActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("add", add.getStringExtra("state"));
    }

    @Test
    public void myConvertOrdersFromTheMineTabShowTheKindChosen() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("1");
        // Page "4" opens the mine tab, where the judge row is found by its text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(waitShows(main, "拼团免单"));
        View judge = Host.text(main.getWindow().getDecorView(), "拼团免单");
        // Climbs parent by parent from the text to the view with id rl_mine_judge, which takes the
        // click; the text must sit inside that row.
        while (judge.getId() != R.id.rl_mine_judge) {
            judge = (View) judge.getParent();
        }
        judge.performClick();
        Intent mine = Host.started();
        // The row passes tag "1", and the list opened from it shows user 1's group goods.
        assertEquals("1", mine.getStringExtra("tag"));
        MyConvertOrderActivity group = Host.open(MyConvertOrderActivity.class, mine);
        assertTrue(waitShows(group, "原木抽纸 24包"));

        MyConvertOrderActivity lucky = Host.open(MyConvertOrderActivity.class, new Intent(main, MyConvertOrderActivity.class).putExtra("tag", "2"));
        assertTrue(waitShows(lucky, "手撕面包 1kg"));
        // With tag "2" the pager holds a single page, showing the lucky goods.
        assertEquals(1, ((ViewPager) lucky.findViewById(R.id.viewpager)).getAdapter().getCount());

        MyConvertOrderActivity head = Host.open(MyConvertOrderActivity.class, new Intent(main, MyConvertOrderActivity.class).putExtra("tag", "0"));
        // Tag "0" finds no orders for this user, so the empty message and the recommendations
        // show, the latter loaded through ktUserCollageList.
        assertTrue(waitShows(head, "您还没有相关订单"));
        assertTrue(waitShows(head, "为你推荐"));
        assertTrue(backend.requestLog().contains("POST /app/home/ktUserCollageList -> 200"));
    }
}
