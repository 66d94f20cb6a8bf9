/*
 * Robolectric tests that drive the user's order screens against the backend that Host.start()
 * brings up. Each test seeds its own order with order(), opens a screen the way the app opens it,
 * and taps through rows, dialogs and buttons. It then checks the toast, the requests the backend
 * logged, and the order's orderState as the shop holds it. Screens load their data asynchronously,
 * so every lookup waits through Host.waitFor. The finally block of each test calls drop(), so a
 * failed assertion still removes the order and any refund or comment records it produced.
 */
package com.quaratra.yopro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.backend.Shop;
import com.quaratra.host.Host;
import com.quaratra.yopro.ui.activity.*;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders as the program opens them (the mine tab, the list's rows and buttons, the detail's
 * buttons, IntentUtils); each test works on an order of its own in the stand-in's shop and drops it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderTest {

    /** A new order of user 1, newest of all; sent ones ("2", "3") have two tracking steps. */
    private static JsonObject order(BackendStandIn backend, String state, String goods) {
        // The order lists show the saved user's orders, so the uid must match the userId "1"
        // written into the order below; every test therefore runs as user 1.
        UserUtils.getInstance().saveUid("1");
        // Only states "2" and "3" get a carrier string and two tracking steps; any other state
        // adds nothing, so the JSON closes right after the products array.
        String sent = "2".equals(state) || "3".equals(state) ? ",'logistics':'顺丰 SF77','expressSteps':["
                + "{'time':'2099-01-01 12:00:00','context':'快件已揽收'},{'time':'2099-01-02 08:00:00','context':'快件派送中'}]" : "";
        // The JSON is written with single quotes and every ' becomes " before parsing, so a goods
        // name must not contain an apostrophe or a double quote. System.nanoTime() keeps orderNum
        // different for orders seeded in the same test, as with the cup and the lamp.
        JsonObject o = new Gson().fromJson(("{'orderId':'" + backend.shop().nextId("orders", "orderId")
                + "','orderNum':'T" + System.nanoTime() + "','userId':'1','orderState':'" + state
                + "','orderShouldPay':'12.00','orderPayment':'12.00','orderPayType':'1','userAddressId':'1',"
                + "'insertTime':'2099-01-01 10:00:00','products':[{'productId':'2','productName':'" + goods
                + "','productPrice':'12.00','productNum':'1'}]" + sent + "}").replace('\'', '"'), JsonObject.class);
        // The tests read orderState back from this returned object after the screens act, so they
        // rely on it reflecting the shop's later updates.
        return backend.shop().add("orders", o);
    }

    /**
     * Refund and comment records are matched by the same orderId, so whatever a test submitted is
     * removed together with the order.
     */
    private static void drop(BackendStandIn backend, JsonObject o) {
        String id = Shop.str(o, "orderId");
        for (String list : new String[]{"orders", "refunds", "comments"}) {
            backend.shop().remove(list, x -> id.equals(Shop.str(x, "orderId")));
        }
    }

    /**
     * The int extra "page" picks the tab that opens first; the tests use 0 for search, 1 for
     * unpaid orders and 4 for orders to comment.
     */
    private static MineOrderActivity orders(int page) {
        return Host.open(MineOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class).putExtra("page", page));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The shown tab page of an order list screen. */
    private static View page(Activity list) {
        // Only the pager's shown fragment has its user-visible hint set, so text on the tabs next
        // to it is not matched. If no fragment qualifies, the whole window is searched.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        return root(list);
    }

    /** The row of the shown list page whose goods name holds the text. */
    private static View row(Activity list, String goods) throws Exception {
        // The test fails here with the goods name in its message if the row never loads. The text
        // must sit inside an ll_order_item view, because the loop only stops at that id; the
        // refund list's rows use the same id.
        assertTrue(goods + " is listed", Host.waitFor(() -> Host.shows(page(list), goods)));
        View v = Host.text(page(list), goods);
        while (v.getId() != R.id.ll_order_item) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Asserting that the dialog is showing makes a missing confirmation step fail here rather than
     * at a later toast check.
     */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.normal_content_confirm).performClick();
    }

    /**
     * The match is exact and only against the latest toast, so an earlier toast with the same text
     * does not count once another has appeared.
     */
    private static boolean toast(String text) throws Exception {
        return Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The trailing space keeps longer paths that begin with "/app/home/refund" out of the count.
     */
    private static long refunds(BackendStandIn backend) {
        return backend.requestLog().stream().filter(l -> l.startsWith("POST /app/home/refund ")).count();
    }

    /** A screen that calls IntentUtils.IntentToOrderDetail (the message list, the convert order list). */
    private static Activity caller() {
        // A bare activity is enough as the starting context; the detail intent itself comes from
        // IntentUtils.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theMineTabsEntryListsOrdersToReceiveAndOneConfirmedMovesToItsNextTab() throws Exception {
        BackendStandIn backend = Host.start();
        JsonObject o = order(backend, "2", "收货测试围巾");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "4")).setup().get();
            // The mine tab builds its views after setup, so the entry button is waited for before
            // it is clicked.
            assertTrue(Host.waitFor(() -> main.findViewById(R.id.frag_mine_tv3) != null));
            main.findViewById(R.id.frag_mine_tv3).performClick();
            MineOrderActivity list = Host.open(MineOrderActivity.class, Host.started());
            ViewPager pager = list.findViewById(R.id.viewpager);
            // The entry must open the list on tab 3, the tab where this state-"2" order appears.
            assertEquals(3, pager.getCurrentItem());
            View row = row(list, "收货测试围巾");
            assertTrue(Host.shows(row, "待收货"));
            // The row's pay_bottom_pay button carries the action for the order's current state;
            // here it asks for a confirmation before receiving.
            row.findViewById(R.id.pay_bottom_pay).performClick();
            confirm();
            assertTrue(toast("确认收货成功"));
            // The confirmation moves orderState from "2" to "3".
            assertEquals("3", Shop.str(o, "orderState"));
            // The list reloads after the change, and the order has to leave the tab it was on.
            assertTrue(Host.waitFor(() -> !Host.shows(page(list), "收货测试围巾")));
            // Tab 4 lists state-"3" orders, so the same goods should reappear there with the new
            // label.
            pager.setCurrentItem(4);
            assertTrue(Host.shows(row(list, "收货测试围巾"), "待评价"));
        } finally {
            drop(backend, o);
        }
    }

    @Test
    public void theSearchKeepsTheOrdersWhoseGoodsHoldTheWord() throws Exception {
        BackendStandIn backend = Host.start();
        JsonObject cup = order(backend, "1", "搜索测试茶杯");
        JsonObject lamp = order(backend, "1", "搜索测试台灯");
        try {
            // Tapping the search field on the list opens a separate search screen instead of
            // filtering in place.
            orders(0).findViewById(R.id.search_modify_et).performClick();
            MineOrderSearchActivity search = Host.open(MineOrderSearchActivity.class, Host.started());
            // The screen first lists every order; a search typed before that list arrives would be overwritten by it.
            assertTrue(Host.waitFor(() -> Host.shows(root(search), "搜索测试台灯")));
            EditText word = search.findViewById(R.id.et_content);
            word.setText("茶杯");
            // 3 is EditorInfo.IME_ACTION_SEARCH, the action the keyboard's search key sends.
            word.onEditorAction(3);
            // Both halves must hold together: the cup matches the word and the lamp, which no
            // longer matches, is gone.
            assertTrue(Host.waitFor(() -> Host.shows(root(search), "搜索测试茶杯") && !Host.shows(root(search), "搜索测试台灯")));
        } finally {
            drop(backend, cup);
            drop(backend, lamp);
        }
    }

    @Test
    public void anUnpaidOrdersDetailPaysAgainWithoutBeingPaidThenCancels() throws Exception {
        BackendStandIn backend = Host.start();
        JsonObject o = order(backend, "0", "待付测试水杯");
        try {
            // Tab 1 lists the state-"0" order; the row body, not its buttons, opens the detail.
            row(orders(1), "待付测试水杯").findViewById(R.id.rl_order_item).performClick();
            MineOrderDetailActivity detail = Host.open(MineOrderDetailActivity.class, Host.started());
            assertTrue(Host.waitFor(() -> Host.shows(root(detail), "待付测试水杯")));
            assertTrue(Host.shows(root(detail), "订单还没有支付"));
            detail.findViewById(R.id.order_detial_pay).performClick();
            Dialog pay = ShadowDialog.getLatestDialog();
            ((ViewGroup) pay.findViewById(R.id.ll_order_pay_modes)).getChildAt(1).performClick();
            pay.findViewById(R.id.tv_order_pay_finish).performClick();
            // The screen reports failure even though the backend answered payAgain with 200, and
            // the order stays unpaid at "0".
            assertTrue(toast("支付失败"));
            assertTrue(backend.requestLog().contains("POST /app/home/payAgain -> 200"));
            assertEquals("0", Shop.str(o, "orderState"));

            // In state "0" the order_detial_delete button cancels, after a confirmation, and moves
            // orderState to "7".
            detail.findViewById(R.id.order_detial_delete).performClick();
            confirm();
            assertTrue(toast("订单已取消"));
            assertEquals("7", Shop.str(o, "orderState"));
        } finally {
            drop(backend, o);
        }
    }

    @Test
    public void aSentOrdersDetailOpensItsLogisticsNewestStepFirst() throws Exception {
        BackendStandIn backend = Host.start();
        JsonObject o = order(backend, "2", "物流测试台灯");
        try {
            IntentUtils.IntentToOrderDetail(caller(), Shop.str(o, "orderId"), "1");
            MineOrderDetailActivity detail = Host.open(MineOrderDetailActivity.class, Host.started());
            // The detail waits for the later tracking step, which shows the screen has loaded the
            // logistics.
            assertTrue(Host.waitFor(() -> Host.shows(root(detail), "快件派送中")));
            // For a state-"2" order the same order_detial_delete button opens the logistics screen
            // rather than cancelling.
            detail.findViewById(R.id.order_detial_delete).performClick();
            MineLogicalDetialActivity logistics = Host.open(MineLogicalDetialActivity.class, Host.started());
            // Only the part of the stored carrier string after the space is shown as the waybill
            // number.
            assertTrue(Host.waitFor(() -> Host.shows(root(logistics), "运单编号：SF77")));
            RecyclerView steps = logistics.findViewById(R.id.recyclerView);
            assertEquals(2, steps.getAdapter().getItemCount());
            // The first child is the later of the two stored steps, so the list reverses the
            // stored order.
            assertTrue(Host.shows(steps.getChildAt(0), "快件派送中"));
        } finally {
            drop(backend, o);
        }
    }

    @Test
    public void aRefundAppliedForShowsInTheRefundList() throws Exception {
        BackendStandIn backend = Host.start();
        JsonObject o = order(backend, "1", "退款测试毛巾");
        try {
            IntentUtils.IntentToOrderDetail(caller(), Shop.str(o, "orderId"), "1");
            MineOrderDetailActivity detail = Host.open(MineOrderDetailActivity.class, Host.started());
            assertTrue(Host.waitFor(() -> Host.shows(root(detail), "待发货")));
            detail.findViewById(R.id.tv_refund).performClick(); // hidden in every state: its handler is the way in
            MineRefundDetailActivity refund = Host.open(MineRefundDetailActivity.class, Host.started());
            RecyclerView reasons = refund.findViewById(R.id.refund_list_recyclerview);
            // The reason list fills asynchronously; the test waits for all four rows before
            // picking one.
            assertTrue(Host.waitFor(() -> reasons.getChildCount() == 4));
            // The second reason's text becomes the record's refundReason, checked below.
            reasons.getChildAt(1).findViewById(R.id.refund_dialog_rl_).performClick();
            ((EditText) refund.findViewById(R.id.et_remarks)).setText("颜色不对");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(24)); // past SecondClickUtils' last tap
            refund.findViewById(R.id.tv_buttom).performClick();
            confirm();
            assertTrue(toast("退款申请已提交"));
            // A submitted refund moves orderState from "1" to "5" and adds a record under refunds.
            assertEquals("5", Shop.str(o, "orderState"));
            JsonObject record = backend.shop().find("refunds", "orderId", Shop.str(o, "orderId"));
            assertEquals("商品与描述不符", Shop.str(record, "refundReason"));
            assertEquals("颜色不对", Shop.str(record, "refundDesc"));

            // The refund list opens with no extras and shows the user's refunds, including this
            // one.
            MineRefundListActivity refunds = Host.open(MineRefundListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MineRefundListActivity.class));
            View row = row(refunds, "退款测试毛巾");
            assertTrue(Host.shows(row, "退款中"));
        } finally {
            drop(backend, o);
        }
    }

    @Test
    public void aRefundWithoutAReasonOrRemarksIsRefusedOnTheScreen() throws Exception {
        BackendStandIn backend = Host.start();
        JsonObject o = order(backend, "1", "拒退测试袜子");
        try {
            MineRefundDetailActivity refund = Host.open(MineRefundDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    MineRefundDetailActivity.class).putExtra("orderId", Shop.str(o, "orderId")));
            RecyclerView reasons = refund.findViewById(R.id.refund_list_recyclerview);
            assertTrue(Host.waitFor(() -> reasons.getChildCount() == 4));
            // The count taken before both attempts lets the test prove that neither attempt sent a
            // refund request.
            long sent = refunds(backend);
            ((EditText) refund.findViewById(R.id.et_remarks)).setText("不要了");
            refund.findViewById(R.id.tv_buttom).performClick();
            // A missing reason is checked first, even though remarks are filled in.
            assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
            Host.settle(100);
            reasons.getChildAt(0).findViewById(R.id.refund_dialog_rl_).performClick();
            ((EditText) refund.findViewById(R.id.et_remarks)).setText("");
            refund.findViewById(R.id.tv_buttom).performClick();
            assertEquals("请输入退款理由", ShadowToast.getTextOfLatestToast());
            Host.settle(300);
            assertEquals(sent, refunds(backend));
            // The order keeps state "1" because nothing reached the backend.
            assertEquals("1", Shop.str(o, "orderState"));
        } finally {
            drop(backend, o);
        }
    }

    @Test
    public void aReceivedOrderIsCommentedFromTheListAndLeavesItsTab() throws Exception {
        BackendStandIn backend = Host.start();
        JsonObject o = order(backend, "3", "评价测试枕头");
        try {
            MineOrderActivity list = orders(4);
            View row = row(list, "评价测试枕头");
            assertTrue(Host.shows(row, "待评价"));
            row.findViewById(R.id.pay_bottom_pay).performClick();
            // The comment screen is started for a result, so its intent is taken from the result
            // queue and reused when the result is delivered.
            Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
            PostJudgeGoodsActivity judge = Host.open(PostJudgeGoodsActivity.class, intent);
            RatingBar stars = judge.findViewById(R.id.post_judge_rating);
            View submit = judge.findViewById(R.id.post_judge_tv_submit);
            // A rating of 0 is refused before the content is checked, and a rating of 4 with empty
            // content is refused next.
            stars.setRating(0);
            submit.performClick();
            assertEquals("请为商品打分", ShadowToast.getTextOfLatestToast());
            stars.setRating(4);
            submit.performClick();
            assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
            ((EditText) judge.findViewById(R.id.post_judge_et_content)).setText("很软，睡得好");
            submit.performClick();
            assertTrue(toast("评价成功"));
            assertEquals("4", Shop.str(o, "orderState"));
            JsonObject comment = backend.shop().find("comments", "orderId", Shop.str(o, "orderId"));
            assertEquals("很软，睡得好", Shop.str(comment, "commentContent"));
            // The 4-star rating is stored as the string "4".
            assertEquals("4", Shop.str(comment, "commentScore"));
            // Robolectric does not pass results between activities built separately, so the
            // comment screen's result code and data are handed to the list by hand; the list then
            // reloads and drops the now state-"4" order from tab 4.
            shadowOf(list).receiveResult(intent, shadowOf(judge).getResultCode(), shadowOf(judge).getResultIntent());
            assertTrue(Host.waitFor(() -> !Host.shows(page(list), "评价测试枕头")));
        } finally {
            drop(backend, o);
        }
    }
}
