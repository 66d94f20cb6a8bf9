/*
 * Drives the cart tab, the order forms, their payment, the pay results and the address screens
 * under Robolectric, using the backend that Host.start returns. Each test checks both what the
 * screens show and what that backend's shop data holds afterwards. Each test starts the backend
 * first, logs in user 1 through tab or tabs, and finds views by the text they show; row climbs
 * from that text to its list item so the item's own buttons can be tapped. Robolectric does not
 * launch started activities, so next reads each started intent and the test builds or opens the
 * target itself. Tests that change the shop take a snapshot with keep before acting and run it in
 * finally.
 */
package com.quaratra.yopro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.host.Host;
import com.quaratra.praise.view.CityInterface;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.ui.activity.*;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/**
 * The cart tab, the order form and its payment (the stand-ins leave it unpaid), the pay
 * results and the addresses, each opened from its caller.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CartTest {

    /**
     * Searches start at the decor view, so the whole window is covered and not only the content
     * frame.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * After the click the main looper is idled, so handlers posted by the click have run before
     * the caller asserts anything.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with the expected text as its message unless Host.waitFor reports that text shown
     * somewhere in the window.
     */
    private static void show(Activity a, String text) throws Exception {
        assertTrue(text, Host.waitFor(() -> Host.shows(root(a), text)));
    }

    /**
     * ShadowToast.showedToast matches any toast shown so far, not just the latest one, so a later
     * toast cannot hide the one expected here.
     */
    private static void toast(String text) throws Exception {
        assertTrue(text, Host.waitFor(() -> ShadowToast.showedToast(text)));
    }

    /**
     * Reads a TextView's current text by id; the cast fails if the id names another kind of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list row (its item view) that shows the text. */
    private static View row(Activity a, String text) {
        // Climbs from the view showing the text until its parent is a RecyclerView. If the text is
        // not inside such a list, the climb runs past the window's root and throws instead of
        // returning.
        View v = Host.text(root(a), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * After Host.settle(500) it takes the intent from Host.started and requires its component to
     * be the expected class. The intent is returned so the caller can build or open that activity
     * with its extras.
     */
    private static Intent next(Class<?> type) throws Exception {
        Host.settle(500);
        Intent i = Host.started();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * MainActivity on the tab, user 1 logged in. The host's clock starts anew in each test while
     * the app's statics stay, so the double-tap guard is made to forget the last test's tap.
     */
    private static MainActivity tab(int page) throws Exception {
        return tabs(page).get();
    }

    private static ActivityController<MainActivity> tabs(int page) throws Exception {
        Host.openTapGuards();
        // The uid is saved before the activity is built, because setup runs create, start and
        // resume in one call and the tab's first load must already see user 1.
        UserUtils.getInstance().saveUid("1");
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", page)).setup();
    }

    /** Puts back the shop's lists and user 1's voucher and balance as they were. */
    private static Runnable keep(BackendStandIn b, String... lists) {
        // Deep copies, so changes the test makes to the shop's live objects never reach the
        // snapshot.
        JsonObject user = b.shop().user("1").deepCopy();
        JsonArray[] saved = new JsonArray[lists.length];
        for (int i = 0; i < lists.length; i++) {
            saved[i] = b.shop().list(lists[i]).deepCopy();
        }
        // Restoring re-adds each saved list under its own name on the shop root, which replaces
        // that list whole. Of user 1 only userCoupon and userCash are put back; any other user
        // field stays as the test left it.
        return () -> {
            for (int i = 0; i < lists.length; i++) {
                b.shop().root().add(lists[i], saved[i]);
            }
            b.shop().user("1").add("userCoupon", user.get("userCoupon"));
            b.shop().user("1").add("userCash", user.get("userCash"));
        };
    }

    /**
     * Appends a cart row for user 1 whose cartId is 9 followed by the product id. For example,
     * product 10 gives cartId 910, which the limits test then looks up.
     */
    private static void addCartRow(BackendStandIn b, String productId, String count) {
        JsonObject row = new JsonObject();
        row.addProperty("cartId", "9" + productId);
        row.addProperty("userId", "1");
        row.addProperty("productId", productId);
        row.addProperty("productNum", count);
        row.addProperty("insertTime", "2099-01-01 00:00:00");
        b.shop().add("cart", row);
    }

    private static String lastOrder(BackendStandIn b, String field) {
        // The last element is taken as the newest order, so the order under test must have been
        // appended at the end. An empty list makes get(-1) throw.
        JsonArray orders = b.shop().list("orders");
        return orders.get(orders.size() - 1).getAsJsonObject().get(field).getAsString();
    }

    private static String at(BackendStandIn b, String list, String key, String id, String field) {
        // Finds the row of the list whose key field equals id and returns one field as a string. A
        // missing row comes back from find as null, as the assertNull checks show, and so fails
        // here.
        return b.shop().find(list, key, id).get(field).getAsString();
    }

    /** Ticks the goods' row in the cart tab and settles: the order form the cart opens. */
    private static ActivityController<SettlementGoodsActivity> settle(String goods) throws Exception {
        // Page 2 of MainActivity is the cart tab; the goods row must be shown before it can be
        // ticked.
        MainActivity main = tab(2);
        show(main, goods);
        // The tab asks for the cart twice on its first display (onResume and lazyLoad): a tick before the second answer is lost.
        Host.settle(1100);
        // The row's checkbox is ticked, and then the settle button starts the order form for the
        // ticked rows.
        click(row(main, goods).findViewById(R.id.item_cart_row_cb));
        click(main.findViewById(R.id.frag_cart_tv_solve));
        // The form is built from the intent the cart started. Once the goods show on it, the host
        // settles again before the form is handed back.
        ActivityController<SettlementGoodsActivity> form = Robolectric.buildActivity(SettlementGoodsActivity.class, next(SettlementGoodsActivity.class)).setup();
        show(form.get(), goods);
        Host.settle(1100);
        return form;
    }

    /** Taps the area of that name in the area picker once it is listed. */
    private static void pick(View v, String name) throws Exception {
        // Descends through view groups but stops at a ListView. Every ListView reached must come
        // to list the name or the assertion fails, and leaves that are neither are skipped.
        if (v instanceof ViewGroup && !(v instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pick(((ViewGroup) v).getChildAt(i), name);
            }
        } else if (v instanceof ListView) {
            ListView list = (ListView) v;
            // A one-element array lets the lambda store the index it finds; if several items
            // match, the last one wins.
            int[] at = {-1};
            assertTrue(name, Host.waitFor(() -> {
                // The adapter may still be null or empty while the area list loads, so both cases
                // are checked inside the waited condition.
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    at[0] = ((CityInterface) list.getAdapter().getItem(i)).getCityName().equals(name) ? i : at[0];
                }
                return at[0] >= 0;
            }));
            // The item is clicked with a null view and its index as both position and id.
            list.performItemClick(null, at[0], at[0]);
        }
    }

    @Test
    public void theCartTabShowsTheRowsAndRecommendedGoodsAndOpensTheirDetail() throws Exception {
        Host.start();
        MainActivity main = tab(2);
        // The cart rows are awaited first; the recommended goods are expected after the host has
        // settled.
        show(main, "红富士苹果 5斤");
        Host.settle(300);
        show(main, "每日坚果 30袋");
        // The item count reads 3 for user 1's cart as the shop holds it at the start.
        assertEquals("（共3件）", text(main, R.id.tv_good_num));
        // Tapping a row's item view opens the goods detail with that row's productId: 5 for the
        // cart row, 2 for the recommended goods.
        click(row(main, "保湿面霜 50g"));
        assertEquals("5", next(GoodsDetailActivity.class).getStringExtra("productId"));
        click(row(main, "每日坚果 30袋"));
        assertEquals("2", next(GoodsDetailActivity.class).getStringExtra("productId"));
    }

    @Test
    public void tickingAndCountingChangeTheTotalsAndTheShop() throws Exception {
        BackendStandIn backend = Host.start();
        // Only the cart list needs restoring, since the counts changed here are written to the
        // shop's cart rows.
        Runnable restore = keep(backend, "cart");
        try {
            ActivityController<MainActivity> tabs = tabs(2);
            MainActivity main = tabs.get();
            show(main, "红富士苹果 5斤");
            Host.settle(1100);
            click(row(main, "红富士苹果 5斤").findViewById(R.id.item_cart_row_cb));
            // One ticked row at count 2 gives 59.80. After the add below, count 3 gives 89.70, so
            // each unit adds 29.90.
            assertEquals("59.80积分", text(main, R.id.shopping_cat_total));
            // The tick rebinds the list: the row is looked up again.
            click(row(main, "红富士苹果 5斤").findViewById(R.id.item_cart_row_add));
            // Once the ticked row reaches 3, the settle label reads 结算(3). The shop row with
            // cartId 1 holds the same count, and the tab's item count rises from 3 to 4.
            show(main, "结算(3)");
            assertEquals("3", at(backend, "cart", "cartId", "1", "productNum"));
            assertEquals("89.70积分", text(main, R.id.shopping_cat_total));
            assertEquals("（共4件）", text(main, R.id.tv_good_num));
            // The cart empties at the shop with a row ticked: the tab, loaded again, counts nothing.
            backend.shop().remove("cart", r -> r.get("userId").getAsString().equals("1"));
            // Pause then resume makes the tab load the cart again from the shop; the tick made
            // earlier does not keep a count alive.
            tabs.pause().resume();
            show(main, "购物车还是空的");
            assertEquals("（共0件）", text(main, R.id.tv_good_num));
        } finally {
            restore.run();
        }
    }

    @Test
    public void loggingInWhileTheCartTabIsOpenShowsTheCartOnResume() throws Exception {
        Host.start();
        Host.openTapGuards();
        // With no user id saved, the tab shows 0 items and, even after the host settles, none of
        // user 1's rows.
        UserUtils.getInstance().saveUid("");
        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2)).setup();
        MainActivity main = tabs.get();
        show(main, "（共0件）");
        Host.settle(500);
        assertFalse(Host.shows(root(main), "红富士苹果 5斤"));
        // The uid is saved while the tab stays open, and user 1's cart is expected after the next
        // resume.
        UserUtils.getInstance().saveUid("1");
        tabs.pause().resume();
        show(main, "红富士苹果 5斤");
    }

    @Test
    public void settlingNothingDeletingNothingAndCountsPastTheLimitsAreRefused() throws Exception {
        BackendStandIn backend = Host.start();
        Runnable restore = keep(backend, "cart");
        try {
            // A row of product 10 at count 200, used below to hit the stock limit.
            addCartRow(backend, "10", "200");
            MainActivity main = tab(2);
            show(main, "洗面奶 120g");
            // Settling with no row ticked gives a toast and starts no activity.
            click(main.findViewById(R.id.frag_cart_tv_solve));
            assertEquals("未选中购买的商品╭(╯^╰)╮", getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The minus button on this row is refused with a toast.
            click(row(main, "保湿面霜 50g").findViewById(R.id.item_cart_row_minus));
            assertEquals("不能再减了", getTextOfLatestToast());
            // The add button on the count-200 row is refused as over stock, and the shop row keeps
            // 200.
            click(row(main, "洗面奶 120g").findViewById(R.id.item_cart_row_add));
            assertEquals("超出最大库存", getTextOfLatestToast());
            assertEquals("200", at(backend, "cart", "cartId", "910", "productNum"));
            // Edit mode brings the delete button, which also refuses with a toast when nothing is
            // ticked.
            click(main.findViewById(R.id.frag_cart_rl_edit));
            click(main.findViewById(R.id.frag_cart_tv_delete));
            assertEquals("未选中删除的商品╭(╯^╰)╮", getTextOfLatestToast());
        } finally {
            restore.run();
        }
    }

    @Test
    public void deletingAllSelectedRowsEmptiesTheCartInTheShop() throws Exception {
        BackendStandIn backend = Host.start();
        Runnable restore = keep(backend, "cart");
        try {
            MainActivity main = tab(2);
            show(main, "红富士苹果 5斤");
            Host.settle(1100);
            click(main.findViewById(R.id.frag_cart_rl_edit));
            // Select-all ticks every row, and the delete only reaches the shop once the dialog's
            // confirm is tapped.
            click(main.findViewById(R.id.shopping_cart_check));
            click(main.findViewById(R.id.frag_cart_tv_delete));
            click(((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm());
            show(main, "（共0件）");
            // No cart row of user 1 is left in the shop, and the bottom bar is hidden once the
            // cart is empty.
            assertTrue(backend.shop().where("cart", r -> r.get("userId").getAsString().equals("1")).isEmpty());
            assertEquals(View.GONE, main.findViewById(R.id.shopping_cart_rlBottom).getVisibility());
        } finally {
            restore.run();
        }
    }

    @Test
    public void settlingTheCartPlacesAnOrderThatStaysUnpaidWithoutTheVoucher() throws Exception {
        BackendStandIn backend = Host.start();
        // Orders are kept too, since settling appends an order and removes the settled cart row.
        Runnable restore = keep(backend, "cart", "orders");
        try {
            SettlementGoodsActivity form = settle("红富士苹果 5斤").get();
            show(form, "浙江省 杭州市 西湖区文一路100号3幢");
            // The default address and the voucher worth 50.00 are shown. The voucher starts
            // applied, so 59.80 less 50.00 gives 9.80, and unticking it brings back 59.80.
            show(form, "免单券可抵扣50.00元");
            assertTrue(Host.waitFor(() -> text(form, R.id.order_detial_PriceTotal).equals("9.80")));
            click(form.findViewById(R.id.item_ticket_cb));
            assertTrue(Host.waitFor(() -> text(form, R.id.order_detial_PriceTotal).equals("59.80")));
            // Submitting without the voucher leads to the order list at page 0 and a failed
            // payment. The new order stays in state 0 with couponMoney 0.00, and the cart row with
            // cartId 1 is gone from the shop.
            click(form.findViewById(R.id.frag_cart_tv_solve));
            assertEquals(0, next(MineOrderActivity.class).getIntExtra("page", -1));
            assertEquals("支付失败", getTextOfLatestToast());
            assertEquals("0", lastOrder(backend, "orderState"));
            assertEquals("0.00", lastOrder(backend, "couponMoney"));
            assertNull(backend.shop().find("cart", "cartId", "1"));
        } finally {
            restore.run();
        }
    }

    @Test
    public void anAddressPickedForTheOrderIsUsedAndAlipayMissingLeavesItUnpaid() throws Exception {
        BackendStandIn backend = Host.start();
        // Addresses are kept as well, because the address list may change what it holds while one
        // is picked.
        Runnable restore = keep(backend, "cart", "orders", "addresses");
        try {
            ActivityController<SettlementGoodsActivity> form = settle("红富士苹果 5斤");
            click(form.get().findViewById(R.id.rl_address_info));
            // Tapping the address area opens the address list; tapping a row there hands it back
            // and finishes the list.
            GoodsAddrsActivity addresses = Host.open(GoodsAddrsActivity.class, next(GoodsAddrsActivity.class));
            show(addresses, "解放路22号");
            click(row(addresses, "解放路22号"));
            assertTrue(Host.waitFor(addresses::isFinishing));
            // Pause and resume make the form show the address that was picked.
            form.pause().resume();
            show(form.get(), "浙江省 杭州市 上城区解放路22号");
            // With Alipay ticked and not installed, the submit only toasts. The next resume
            // queries payQuery, which leaves the order unpaid and opens the order list.
            click(form.get().findViewById(R.id.item_alipay_cart_cb));
            click(form.get().findViewById(R.id.frag_cart_tv_solve));
            toast("您还未安装支付宝哦~");
            form.pause().resume();
            assertEquals(0, next(MineOrderActivity.class).getIntExtra("page", -1));
            toast("支付失败");
            assertTrue(backend.requestLog().contains("POST /app/home/payQuery -> 200"));
            assertEquals("0", lastOrder(backend, "orderState"));
            // The order is saved with address 2, the one picked, and stays in state 0.
            assertEquals("2", lastOrder(backend, "userAddressId"));
        } finally {
            restore.run();
        }
    }

    @Test
    public void pickupNeedsAReservedPhoneAndAVoucherCoveringItPaysIt() throws Exception {
        BackendStandIn backend = Host.start();
        Runnable restore = keep(backend, "cart", "orders");
        try {
            // Product 11 at count 1 is the goods the pickup form is opened for.
            addCartRow(backend, "11", "1");
            SettlementGoodsActivity pickup = settle("精品果切拼盘").get();
            // The form shows the pickup option, and submitting without a reserved phone is
            // refused.
            show(pickup, "到店自取");
            click(pickup.findViewById(R.id.frag_cart_tv_solve));
            assertEquals("请输入您的预留手机号", getTextOfLatestToast());
            ((EditText) pickup.findViewById(R.id.et_store_phone)).setText("13900000000");
            click(pickup.findViewById(R.id.frag_cart_tv_solve));
            // With the phone filled in, the voucher covers the order. PayResultsActivity opens,
            // the order reaches state 3 with the phone saved as its remark, and user 1's voucher
            // drops to 25.00.
            PayResultsActivity result = Host.open(PayResultsActivity.class, next(PayResultsActivity.class));
            assertEquals("支付成功", getTextOfLatestToast());
            assertEquals("3", lastOrder(backend, "orderState"));
            assertEquals("13900000000", lastOrder(backend, "remark"));
            assertEquals("25.00", at(backend, "users", "userId", "1", "userCoupon"));
            click(result.findViewById(R.id.pay_result_to_home));
            // The home button restarts MainActivity with page as the string 0, whereas tabs passes
            // page as an int.
            assertEquals("0", next(MainActivity.class).getStringExtra("page"));
        } finally {
            restore.run();
        }
    }

    @Test
    public void confirmingAConvertOrderWithVoucherAndBalancePaysItAndShowsThePayResult() throws Exception {
        BackendStandIn backend = Host.start();
        // Only orders and user 1's voucher and balance change here, and keep puts those back.
        Runnable restore = keep(backend, "orders");
        try {
            // Called with the convert tab as its context; next then requires that it started
            // SettlementConvertGoodsActivity.
            IntentUtils.IntentToConvertGoodsOrder(tab(1), "2", null, "1");
            SettlementConvertGoodsActivity convert = Host.open(SettlementConvertGoodsActivity.class, next(SettlementConvertGoodsActivity.class));
            show(convert, "每日坚果 30袋");
            click(convert.findViewById(R.id.convert_settle_submit));
            ConfirmOrderActivity confirm = Host.open(ConfirmOrderActivity.class, next(ConfirmOrderActivity.class));
            // Switching on both the voucher and the balance brings the amount left to pay down to
            // 0.00.
            click(confirm.findViewById(R.id.settlement_cashCoupon_switch_btn));
            click(confirm.findViewById(R.id.settlement_cart_switch_btn));
            assertTrue(Host.waitFor(() -> text(confirm, R.id.tv_amount_pic).equals("0.00")));
            Host.settle(1100);
            // Paying opens PayResultActivity. The order reaches state 1 with cashMoney 19.00, and
            // user 1's balance is left at 109.50.
            click(confirm.findViewById(R.id.confrim_pay));
            PayResultActivity result = Host.open(PayResultActivity.class, next(PayResultActivity.class));
            assertEquals("支付成功", getTextOfLatestToast());
            assertEquals("1", lastOrder(backend, "orderState"));
            assertEquals("19.00", lastOrder(backend, "cashMoney"));
            assertEquals("109.50", at(backend, "users", "userId", "1", "userCash"));
            // The result page's order button opens the order list at page 0.
            click(result.findViewById(R.id.pay_result_to_order));
            assertEquals(0, next(MineOrderActivity.class).getIntExtra("page", -1));
        } finally {
            restore.run();
        }
    }

    @Test
    public void withoutAnAddressTheFormRefusesAndAnAddressWithAnEmptyFieldIsRefusedToo() throws Exception {
        BackendStandIn backend = Host.start();
        Runnable restore = keep(backend, "addresses");
        try {
            // All of user 1's addresses are removed, so the form starts with none.
            backend.shop().remove("addresses", a -> a.get("userId").getAsString().equals("1"));
            ActivityController<SettlementGoodsActivity> form = settle("红富士苹果 5斤");
            click(form.get().findViewById(R.id.frag_cart_tv_solve));
            assertEquals("您还没有地址，请先去添加地址！", getTextOfLatestToast());
            // This area of the form opens the address editor.
            click(form.get().findViewById(R.id.rl_address_infos));
            EditAddAddressActivity edit = Host.open(EditAddAddressActivity.class, next(EditAddAddressActivity.class));
            View save = edit.findViewById(R.id.btn_withdraw_pic);
            // Saving checks the fields in turn: name, phone, area, then detail. Each attempt below
            // fills one more field and gets the next refusal.
            click(save);
            assertEquals("请填写您的真实姓名", getTextOfLatestToast());
            ((EditText) edit.findViewById(R.id.et_contacts_name)).setText("李四");
            click(save);
            assertEquals("请填写您的手机号", getTextOfLatestToast());
            ((EditText) edit.findViewById(R.id.et_contacts_phone)).setText("13911112222");
            click(save);
            assertEquals("请选择地区", getTextOfLatestToast());
            click(edit.findViewById(R.id.tv_edit_add_city));
            // The area picker is a dialog; the three names are picked from it in turn and joined
            // with spaces into the area text.
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            pick(picker, "浙江省");
            pick(picker, "杭州市");
            pick(picker, "西湖区");
            assertEquals("浙江省 杭州市 西湖区", text(edit, R.id.tv_edit_add_city));
            click(save);
            assertEquals("请输入详细地址", getTextOfLatestToast());
            // Nothing reaches the shop while a field is still missing.
            assertNull(backend.shop().find("addresses", "userName", "李四"));
            ((EditText) edit.findViewById(R.id.et_edit_detailed_address)).setText("人民路1号");
            click(save);
            toast("地址保存成功");
            // The saved row carries addressIds as the three comma-joined values the picks
            // produced.
            assertEquals("330000,330100,330106", at(backend, "addresses", "userName", "李四", "addressIds"));
            // Resuming the form shows the newly saved address.
            form.pause().resume();
            show(form.get(), "浙江省 杭州市 西湖区人民路1号");
        } finally {
            restore.run();
        }
    }

    @Test
    public void anAddressInTheListIsMadeDefaultEditedAndDeleted() throws Exception {
        BackendStandIn backend = Host.start();
        Runnable restore = keep(backend, "addresses");
        try {
            // Page 4 of MainActivity is the mine tab, from which the address list is opened.
            click(tab(4).findViewById(R.id.tv_content_dz));
            GoodsAddrsActivity list = Host.open(GoodsAddrsActivity.class, next(GoodsAddrsActivity.class));
            show(list, "解放路22号");
            // Ticking address 2 makes it the default: its defaultType becomes 1 and address 1's
            // becomes 0.
            click(row(list, "解放路22号").findViewById(R.id.item_cart_cb));
            toast("默认地址修改成功");
            assertEquals("1", at(backend, "addresses", "userAddressId", "2", "defaultType"));
            assertEquals("0", at(backend, "addresses", "userAddressId", "1", "defaultType"));
            // Editing keeps the default flag. After the detail changes to 解放路23号, address 2's
            // defaultType is still 1.
            click(row(list, "解放路22号").findViewById(R.id.goods_addr_edit));
            EditAddAddressActivity edit = Host.open(EditAddAddressActivity.class, next(EditAddAddressActivity.class));
            EditText detail = edit.findViewById(R.id.et_edit_detailed_address);
            assertEquals("解放路22号", detail.getText().toString());
            detail.setText("解放路23号");
            click(edit.findViewById(R.id.btn_withdraw_pic));
            toast("地址保存成功");
            assertEquals("解放路23号", at(backend, "addresses", "userAddressId", "2", "addressDetail"));
            assertEquals("1", at(backend, "addresses", "userAddressId", "2", "defaultType"));
            click(row(list, "文一路100号3幢").findViewById(R.id.goods_addr_edit));
            EditAddAddressActivity other = Host.open(EditAddAddressActivity.class, next(EditAddAddressActivity.class));
            // The editor of the other address shows its default switch off.
            assertFalse(((SwitchView) other.findViewById(R.id.settlement_cart_switch_btn)).isOpened());
            click(row(list, "解放路22号").findViewById(R.id.goods_addr_delete));
            // The dialog's 确定 text sits inside a clickable parent, and that parent is what gets
            // clicked.
            click((View) Host.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").getParent());
            toast("删除地址成功");
            assertNull(backend.shop().find("addresses", "userAddressId", "2"));
            // The prefix 解放路2 matches both the old and the edited detail, so neither may remain on
            // screen.
            assertTrue(Host.waitFor(() -> !Host.shows(root(list), "解放路2")));
        } finally {
            restore.run();
        }
    }

    @Test
    public void theCityPickerOfTheConvertTabHandsBackACity() throws Exception {
        Host.start();
        MainActivity main = tab(1);
        // The city area of the convert tab opens the city list; the intent that started it is kept
        // for feeding back the result.
        click(main.findViewById(R.id.scanning_layout));
        Intent request = next(AddListActivity.class);
        AddListActivity cities = Host.open(AddListActivity.class, request);
        show(cities, "浙江省");
        ListView list = cities.findViewById(R.id.add_list_list);
        // Item 2 of the first list leads to a list showing 杭州市; item 0 there picks it and finishes
        // the activity.
        list.performItemClick(null, 2, 2);
        show(cities, "杭州市");
        list.performItemClick(null, 0, 0);
        assertTrue(cities.isFinishing());
        // Robolectric does not deliver activity results itself, so the list's result code and
        // intent are handed to MainActivity by hand.
        shadowOf(main).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertTrue(Host.waitFor(() -> text(main, R.id.tv_location).equals("杭州市")));
        // With location granted, switching to home and back to the convert tab must leave the
        // picked city in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(main.findViewById(R.id.main_tab_home));
        click(main.findViewById(R.id.main_tab_convert));
        Host.settle(500);
        assertEquals("杭州市", text(main, R.id.tv_location));
    }
}
