/*
 * Robolectric tests that drive the app's wallet screens as user 1 against the shop data held by
 * the backend object that Host.start returns. Each test reaches a screen by clicking, catches the
 * Intent it fired with Host.started, opens it with Host.open, and polls with Host.until because
 * the screens load their data asynchronously. Tests that change the shop take a deepCopy of its
 * root first and call restore in a finally block, so later tests see the seed data again.
 * UserUtils' saved uid and the shop root are the state the tests share.
 */
package com.quaratra.yopro;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.backend.Shop;
import com.quaratra.host.Host;
import com.quaratra.yopro.base.webview.AndroidInterface;
import com.quaratra.yopro.base.webview.CommonWebViewActivity;
import com.quaratra.yopro.ui.activity.ActivationCouponListActivity;
import com.quaratra.yopro.ui.activity.LaunchCashListActivity;
import com.quaratra.yopro.ui.activity.MineCashVoucherActivity;
import com.quaratra.yopro.ui.activity.MineCashVoucherDetailActivity;
import com.quaratra.yopro.ui.activity.MineCashVoucherListActivity;
import com.quaratra.yopro.ui.activity.MyBalanceActivity;
import com.quaratra.yopro.ui.activity.MyBillListActivity;
import com.quaratra.yopro.ui.activity.MyIncomeListActivity;
import com.quaratra.yopro.ui.activity.MySubsidyListActivity;
import com.quaratra.yopro.ui.activity.myWithdraws2Activity;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.widget.controller.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's wallet: balance, bills, withdrawals, income, vouchers, subsidies and coupons. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletTest {
    /**
     * The shop lists that restore puts back; restore touches only these keys, so a change a test
     * makes to any other list stays in the shop for the tests after it.
     */
    private static final String[] TOUCHED = {"users", "bills", "cashouts", "userAccounts", "smsCodes", "vipProfits"};

    /** Puts back the parts of the shop a test changes. */
    private static void restore(Shop shop, JsonObject saved) {
        // For each key, the snapshot's list replaces the current one; a list the snapshot lacks is
        // removed, which drops one that a test created.
        for (String key : TOUCHED) {
            if (saved.has(key)) {
                shop.root().add(key, saved.get(key));
            } else {
                shop.root().remove(key);
            }
        }
    }

    /** The head row of MainActivity's mine tab for user 1, once the user's data has arrived. */
    private static View mineHead(Shop shop) throws Exception {
        // The uid must be saved before the activity is built, so the tab requests user 1's data.
        UserUtils.getInstance().saveUid("1");
        // The extra page "4" selects the mine tab that the caller's comment names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "4");
        RecyclerView list = Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(R.id.myRecyclerView);
        // The head row only shows the user's userCash once the getUser answer has been bound, so
        // waiting for that text proves the data has arrived and not just that the row exists.
        String cash = user(shop, "1", "userCash");
        assertTrue(Host.until(() -> list.getChildCount() > 0 && Host.shows(list.getChildAt(0), cash)));
        return list.getChildAt(0);
    }

    /**
     * Searches the whole window, so text in any view of the screen counts.
     */
    private static boolean shows(Activity screen, String text) {
        return Host.shows(screen.getWindow().getDecorView(), text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * This is the most recent toast of the run, not one tied to the last click, so a check after a
     * click can also match an older toast with the same text.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String user(Shop shop, String id, String field) {
        return shop.user(id).get(field).getAsString();
    }

    /**
     * Only reads the shop, so no snapshot is taken; each head row is checked for the screen it
     * opens and the tag extra it passes.
     */
    @Test
    public void theMineTabShowsTheMoneyAndOpensTheWalletScreens() throws Exception {
        Shop shop = Host.start().shop();
        View head = mineHead(shop);
        assertTrue(Host.shows(head.findViewById(R.id.tv_account_pic), user(shop, "1", "userCoupon")));
        head.findViewById(R.id.rl_mine_commission).performClick();
        Intent balance = Host.started();
        assertEquals(MyBalanceActivity.class.getName(), balance.getComponent().getClassName());
        assertEquals("0", balance.getStringExtra("tag"));
        head.findViewById(R.id.rl_mine_wallet).performClick();
        Intent bills = Host.started();
        assertEquals(MyBillListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals("1", bills.getStringExtra("tag"));
        head.findViewById(R.id.rl_mine_judge).performClick();
        // This is the MyBillListActivity that theBillsList test opens from the same row, here with
        // tag "0".
        assertEquals("0", Host.started().getStringExtra("tag"));
    }

    @Test
    public void aWithdrawalLowersTheBalanceInTheShopAndShowsInTheBills() throws Exception {
        Shop shop = Host.start().shop();
        // A deep copy, so the later changes to the shop's objects do not reach the snapshot.
        JsonObject saved = shop.root().deepCopy();
        String before = user(shop, "1", "userCash");
        // BigDecimal keeps the larger scale, so a balance of "10.00" gives "8.50" and a balance of
        // "10" also gives "8.50"; the result is compared as text with the screen and the shop, so
        // both must keep that format.
        String after = new BigDecimal(before).subtract(new BigDecimal("1.50")).toPlainString();
        try {
            mineHead(shop).findViewById(R.id.rl_mine_commission).performClick();
            MyBalanceActivity balance = Host.open(MyBalanceActivity.class, Host.started());
            balance.findViewById(R.id.tv_coupon_commission).performClick();
            myWithdraws2Activity withdraw = Host.open(myWithdraws2Activity.class, Host.started());
            // The screen reads the balance itself; submitting before it has arrived would check
            // the amount against an empty balance.
            assertTrue(Host.until(() -> before.equals(text(withdraw, R.id.tv_withdraw_balance))));
            ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).setText("1.50");
            ((EditText) withdraw.findViewById(R.id.et_withdraw_account)).setText("a11@alipay.example");
            withdraw.findViewById(R.id.tv_withdraw_submit).performClick();
            // The balance must fall both on the screen and in the shop record.
            assertTrue(Host.until(() -> after.equals(text(withdraw, R.id.tv_withdraw_balance))));
            assertEquals(after, user(shop, "1", "userCash"));
            assertTrue(toast().contains("提现申请已提交"));

            withdraw.findViewById(R.id.title_rl_next).performClick();
            LaunchCashListActivity records = Host.open(LaunchCashListActivity.class, Host.started());
            assertTrue(Host.until(() -> shows(records, "支付宝提现 (尾号mple)")));
            assertTrue(shows(records, "审核中"));
            // A new screen with tag "0" is built, so its list and balance are read again from the
            // shop, not from the first screen's cached state.
            MyBalanceActivity again = Host.open(MyBalanceActivity.class, new Intent(balance, MyBalanceActivity.class).putExtra("tag", "0"));
            assertTrue(Host.until(() -> shows(again, "余额提现-支付宝")));
            assertTrue(shows(again, "-1.50"));
            assertEquals(after, text(again, R.id.tv_dividend_yset_pic));
        } finally {
            restore(shop, saved);
        }
    }

    /**
     * Four wrong inputs must be refused by the screen before anything is sent; then a change to
     * the shop makes the backend refuse a valid-looking one.
     */
    @Test
    public void anEmptyOrTooLargeWithdrawalIsRefusedAsTheCodeSays() throws Exception {
        BackendStandIn backend = Host.start();
        Shop shop = backend.shop();
        JsonObject saved = shop.root().deepCopy();
        String before = user(shop, "1", "userCash");
        try {
            mineHead(shop).findViewById(R.id.rl_mine_wallet).performClick();
            Host.open(MyBillListActivity.class, Host.started()).findViewById(R.id.tv_my_info_friend).performClick();
            Intent toWithdraw = Host.started();
            // The bill list's withdraw button passes type "1", unlike the balance screen's button.
            assertEquals("1", toWithdraw.getStringExtra("type"));
            myWithdraws2Activity withdraw = Host.open(myWithdraws2Activity.class, toWithdraw);
            assertTrue(Host.until(() -> before.equals(text(withdraw, R.id.tv_withdraw_balance))));
            EditText money = withdraw.findViewById(R.id.et_withdraw_money);
            View submit = withdraw.findViewById(R.id.tv_withdraw_submit);
            // The request count before the clicks; it must not change while the screen refuses the
            // first four inputs.
            int requests = backend.requestLog().size();
            submit.performClick();
            assertEquals("请输入提现金额", toast());
            ((EditText) withdraw.findViewById(R.id.et_withdraw_account)).setText("6222000000001111");
            // One cent over the balance, e.g. "10.00" gives "10.01".
            money.setText(new BigDecimal(before).add(new BigDecimal("0.01")).toPlainString());
            submit.performClick();
            assertEquals("提现金额不能大于可提现余额", toast());
            money.setText("0.50");
            submit.performClick();
            // 0.50 is below the one-yuan minimum named in the toast.
            assertEquals("单笔提现不能少于1.00元", toast());
            ((RadioButton) withdraw.findViewById(R.id.rb_withdraw_bank)).setChecked(true);
            money.setText("2");
            submit.performClick();
            // With the bank option chosen, a bank name is required as well.
            assertEquals("请输入开户银行", toast());
            // Gives any request a click might have started time to be logged before the count is
            // compared.
            Host.settle(200);
            assertEquals(requests, backend.requestLog().size());

            // the balance went down elsewhere since the screen read it: the backend refuses, the screen says so
            ((EditText) withdraw.findViewById(R.id.et_withdraw_bank)).setText("建设银行");
            // The shop now holds less than the 2 entered, while the screen still shows the old
            // balance, so only the backend can refuse.
            shop.user("1").addProperty("userCash", "1.00");
            submit.performClick();
            // The backend's 300 answer is logged, and the button is enabled again once the answer
            // has been handled.
            assertTrue(Host.until(() -> backend.requestLog().contains("POST /app/user/saveUsercash -> 300") && submit.isEnabled()));
            assertEquals("提现金额不能大于可提现余额", toast());
            assertEquals("1.00", user(shop, "1", "userCash"));
            // No cashout record was added: the count equals the snapshot's.
            assertEquals(saved.getAsJsonArray("cashouts").size(), shop.list("cashouts").size());
        } finally {
            restore(shop, saved);
        }
    }

    @Test
    public void theBillsListTheWalletAndLeadToTheCouponsWaitingForActivation() throws Exception {
        Shop shop = Host.start().shop();
        View head = mineHead(shop);
        head.findViewById(R.id.rl_mine_judge).performClick();
        MyBillListActivity vouchers = Host.open(MyBillListActivity.class, Host.started());
        assertTrue(Host.until(() -> shows(vouchers, "好友赠送") && shows(vouchers, "购买每日坚果")));
        assertFalse(shows(vouchers, "注册奖励"));
        head.findViewById(R.id.rl_mine_wallet).performClick();
        MyBillListActivity bills = Host.open(MyBillListActivity.class, Host.started());
        assertTrue(Host.until(() -> shows(bills, "注册奖励")));
        assertFalse(shows(bills, "购买每日坚果"));
        // The bill list's header shows the user's userCoupon value.
        assertEquals(user(shop, "1", "userCoupon"), text(bills, R.id.tv_dividend_pic));
        // The filter: vouchers, money out.
        bills.findViewById(R.id.rl_filter_title).performClick();
        // The filter opens in a PopupWindow, found through the application's shadow as the latest
        // one shown.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.tv_cash_coupons_btns).performClick();
        filter.findViewById(R.id.tv_expenses_btn).performClick();
        filter.findViewById(R.id.tv_determine_btn).performClick();
        // With the voucher and expense filters confirmed, the purchase appears and the
        // registration reward goes away.
        assertTrue(Host.until(() -> shows(bills, "购买每日坚果") && !shows(bills, "注册奖励")));
        assertTrue(shows(bills, "赠送给好友"));
        assertFalse(shows(bills, "好友赠送"));
        bills.findViewById(R.id.tv_coupon_commission).performClick();
        ActivationCouponListActivity coupons = Host.open(ActivationCouponListActivity.class, Host.started());
        // The first activation of user 1 in the shop, whose text the coupon list must show.
        String first = shop.where("activations", a -> "1".equals(Shop.str(a, "userId"))).get(0).get("text").getAsString();
        assertTrue(Host.until(() -> shows(coupons, first)));
    }

    @Test
    public void aGiftFromTheBalanceScreenNeedsTheCodeAndMovesVouchersToTheFriend() throws Exception {
        Shop shop = Host.start().shop();
        JsonObject saved = shop.root().deepCopy();
        BigDecimal mine = new BigDecimal(user(shop, "1", "userCoupon"));
        BigDecimal theirs = new BigDecimal(user(shop, "2", "userCoupon"));
        // Declared outside try so finally can stop the countdown even when an assertion fails.
        MyBalanceActivity balance = null;
        try {
            mineHead(shop).findViewById(R.id.rl_mine_commission).performClick();
            // The chained assignment gives the lambdas an effectively final variable, screen,
            // while balance stays reachable from finally.
            MyBalanceActivity screen = balance = Host.open(MyBalanceActivity.class, Host.started());
            assertTrue(Host.until(() -> shows(screen, "注册奖励")));
            screen.findViewById(R.id.tv_my_info_friends).performClick();
            CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
            // The dialog's header is the fixed label followed by the balance exactly as the shop
            // writes it.
            assertEquals("当前可用积分 " + mine.toPlainString(), dialog.getCurrentIntegral().getText().toString());
            // The friend is named by user 2's phone number.
            dialog.getDesc().setText(user(shop, "2", "userPhone"));
            dialog.getEtInputNum().setText("1.5");
            dialog.getUpdate().performClick();
            // Without a code the gift is refused before it is sent.
            assertEquals("请输入验证码", toast());
            dialog.getTitle().performClick();
            // The title acts as the send-code button; a label ending in "s" shows that its
            // countdown has started.
            assertTrue(Host.until(() -> "验证码已发送".equals(toast()) && dialog.getTitle().getText().toString().endsWith("s")));
            String phone = user(shop, "1", "userPhone");
            // Reads the code the backend issued to user 1's phone from smsCodes.
            dialog.getNickName().setText(shop.find("smsCodes", "userPhone", phone).get("code").getAsString());
            dialog.getUpdate().performClick();
            assertTrue(Host.until(() -> "赠送成功".equals(toast())));
            // BigDecimal.equals also compares scale, so "10.00" minus 1.5 must come back as "8.50"
            // and not "8.5".
            assertEquals(mine.subtract(new BigDecimal("1.5")), new BigDecimal(user(shop, "1", "userCoupon")));
            assertEquals(theirs.add(new BigDecimal("1.5")), new BigDecimal(user(shop, "2", "userCoupon")));
        } finally {
            if (balance != null) {
                // Stops the dialog's countdown, so its timer does not keep running after the test.
                Host.stopCountdown(balance);
            }
            restore(shop, saved);
        }
    }

    @Test
    public void theGiftDialogOpensBeforeTheBalanceScreensDataHasArrived() throws Exception {
        Shop shop = Host.start().shop();
        mineHead(shop).findViewById(R.id.rl_mine_commission).performClick();
        MyBalanceActivity balance = Host.open(MyBalanceActivity.class, Host.started());
        balance.findViewById(R.id.tv_my_info_friends).performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The header has not been filled yet, because the dialog opened before the balance data
        // arrived.
        assertFalse(dialog.getCurrentIntegral().getText().toString().startsWith("当前可用积分 "));
        // Waits for the data anyway, so the screen finishes loading while the test still runs.
        assertTrue(Host.until(() -> shows(balance, "注册奖励")));
    }

    @Test
    public void theEarningsPageOpensTheIncomeOfAPeriodWhenItHasAny() throws Exception {
        Shop shop = Host.start().shop();
        JsonObject saved = shop.root().deepCopy();
        // The head row's parent is the tab's RecyclerView.
        RecyclerView list = (RecyclerView) mineHead(shop).getParent();
        list.scrollToPosition(1);
        // Row 1 is laid out only after the scroll has been handled, so the test polls for it
        // before clicking.
        assertTrue(Host.until(() -> list.getLayoutManager().findViewByPosition(1) != null));
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_content_sy).performClick();
        CommonWebViewActivity page = Host.open(CommonWebViewActivity.class, Host.started());
        WebView web = webView(page.findViewById(R.id.web_container));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/app/goods/getMyEarnings?userId=1"));
        // The page's JavaScript bridge is the object registered under
        // CommonWebViewActivity.JS_NAME, called here as the page would call it.
        AndroidInterface bridge = (AndroidInterface) shadowOf(web).getJavascriptInterface(CommonWebViewActivity.JS_NAME);
        bridge.toDay("0,0,0.00");
        Host.settle(200);
        // With a zero in the second field of the string, no income screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        JsonObject profit = new JsonObject();
        profit.addProperty("userId", "1");
        profit.addProperty("profitType", "0");
        profit.addProperty("orderNum", "A11");
        profit.addProperty("profitMoney", "7.77");
        // The date is taken at run time, so the profit always falls in today's period.
        profit.addProperty("insertTime", java.time.LocalDate.now() + " 08:00:00");
        shop.add("vipProfits", profit);
        try {
            bridge.toDay("0,1,7.77");
            // With a one in the second field, the bridge opens the income list.
            MyIncomeListActivity income = Host.open(MyIncomeListActivity.class, Host.started());
            assertTrue(Host.until(() -> shows(income, "订单 A11")));
            assertTrue(shows(income, "今日收益") && shows(income, "1笔") && shows(income, "¥7.77"));
        } finally {
            restore(shop, saved);
        }
    }

    private static WebView webView(View view) {
        // Follows first children down at most nine levels until a WebView is found; if none is
        // found the cast below throws.
        for (int i = 0; view instanceof android.view.ViewGroup && !(view instanceof WebView) && i < 9; i++) {
            view = ((android.view.ViewGroup) view).getChildAt(0);
        }
        return (WebView) view;
    }

    @Test
    public void theVoucherDetailLeadsToTheVoucherRecords() throws Exception {
        Shop shop = Host.start().shop();
        UserUtils.getInstance().saveUid("1");
        // nothing in the program opens this screen: it is opened here by its class
        MineCashVoucherDetailActivity detail = Host.open(MineCashVoucherDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineCashVoucherDetailActivity.class));
        // The label followed by user 1's userCoupon, as the shop holds it.
        String giftable = "可赠现金(券) " + user(shop, "1", "userCoupon");
        assertTrue(Host.until(() -> giftable.equals(text(detail, R.id.tv_give_away_pic))));
        detail.findViewById(R.id.tv_freeze_pic).performClick();
        // The freeze label opens a dialog that explains how vouchers are used.
        assertTrue(Host.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现金券可在下单时抵扣"));
        ShadowDialog.getLatestDialog().dismiss();
        Host.settle(100); // ButterKnife takes one click at a time
        detail.findViewById(R.id.rl_total_all).performClick();
        MineCashVoucherListActivity records = Host.open(MineCashVoucherListActivity.class, Host.started());
        // The voucher records list credits, such as gifts from friends and rebates on orders.
        assertTrue(Host.until(() -> shows(records, "+10.00")));
        assertTrue(shows(records, "好友赠送") && shows(records, "下单返券"));
    }

    @Test
    public void theSubsidyTabShowsTheSubsidiesOfItsKind() throws Exception {
        Host.start();
        UserUtils.getInstance().saveUid("1");
        // nothing in the program opens MineCashVoucherActivity either
        MineCashVoucherActivity tiles = Host.open(MineCashVoucherActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MineCashVoucherActivity.class).putExtra("sumCoupon", "5.00").putExtra("sumCash", "30.00"));
        tiles.findViewById(R.id.rl_collet_video_num).performClick();
        Intent toVouchers = Host.started();
        // The tile asks for page 1 as an int extra, with -1 meaning it was not sent.
        assertEquals(1, toVouchers.getIntExtra("page", -1));
        MySubsidyListActivity subsidies = Host.open(MySubsidyListActivity.class, toVouchers);
        assertTrue(Host.until(() -> shows(subsidies, "评价奖励券")));
    }
}
