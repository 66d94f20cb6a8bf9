/*
 * Drives the mine tab's pages and the screens reached from it under Robolectric, together with the
 * app update and the group list, using the backend that Host.start returns. Each test checks what
 * the screens show and what the shop data holds afterwards. Most tests log in user 1 through user1
 * and open screens with Host.open, either on intents built by to or on ones taken from
 * Host.started. Views are found by their shown text with at, conditions are awaited through
 * Host.until, and taps that a double-tap guard could swallow go through tap. Tests that add or
 * remove shop rows undo their own changes in finally by matching the rows they touched.
 */
package com.quaratra.yopro;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.backend.Shop;
import com.quaratra.host.Host;
import com.quaratra.praise.dialog.*;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.base.webview.AndroidInterface;
import com.quaratra.yopro.base.webview.CommonWebViewActivity;
import com.quaratra.yopro.ui.activity.*;
import com.quaratra.yopro.utils.SecondClickUtils;
import com.quaratra.yopro.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's VIP, invitation, collections, history and web pages; the app update; the group list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineTest {

    private static BackendStandIn user1() throws Exception {
        // The backend is started before uid 1 is saved and is returned, so tests can read and
        // change its shop.
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("1");
        return backend;
    }

    private static boolean toast(String text) throws Exception {
        // Unlike CartTest's helper, only the latest toast is compared, so another toast appearing
        // before the wait ends would make the check fail.
        return Host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent to(Class<?> type) {
        return new Intent(app(), type);
    }

    private static boolean shows(Activity a, String text) throws Exception {
        // Waits for the text to show anywhere in the window; gone below waits for it to disappear.
        return Host.until(() -> Host.shows(a.getWindow().getDecorView(), text));
    }

    private static boolean gone(Activity a, String text) throws Exception {
        return Host.until(() -> !Host.shows(a.getWindow().getDecorView(), text));
    }

    /** A tap past the double-tap guards (SecondClickUtils, ButterKnife's debouncing). */
    private static void tap(Activity a, int id) throws Exception {
        // The guards are reopened and the main looper drained before the click, so tasks left over
        // from earlier taps have already run.
        Host.openTapGuards();
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
    }

    /** The clickable view (a list row or a button) that shows the text. */
    private static View at(Activity a, String text) throws Exception {
        // The text must first be shown. The climb then stops at the first clickable ancestor, or
        // at the list item view when no clickable one comes first.
        assertTrue(text, shows(a, text));
        View v = Host.text(a.getWindow().getDecorView(), text);
        while (!v.isClickable() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The menu row of the mine tab, logged in as user 1. */
    private static View mineMenu() throws Exception {
        UserUtils.getInstance().saveUid("1");
        // Here page is passed as the string 4 to open the mine tab.
        MainActivity main = Host.open(MainActivity.class, to(MainActivity.class).putExtra("page", "4"));
        RecyclerView list = main.findViewById(R.id.myRecyclerView);
        // The item at position 1 is scrolled into view and awaited, because findViewByPosition
        // returns null until that item is laid out.
        list.scrollToPosition(1);
        assertTrue(Host.until(() -> list.getLayoutManager().findViewByPosition(1) != null));
        return list.getLayoutManager().findViewByPosition(1);
    }

    private static int count(BackendStandIn backend, String list, String field, String value) {
        // Counts user 1's rows of the list whose field equals value, comparing through Shop.str.
        return backend.shop().where(list, r -> "1".equals(Shop.str(r, "userId")) && value.equals(Shop.str(r, field))).size();
    }

    private static void confirm() {
        ((CustomNormalContentDialog) dialog()).getTvConfirm().performClick();
    }

    /** Taps 微信 in the share sheet: the ShareSDK stand-in can't send, the app says so. */
    private static void shareFails(Dialog sheet) throws Exception {
        ((GridView) sheet.findViewById(R.id.share_grid)).performItemClick(null, 0, 0);
        // Item 0 of the share grid is tapped, and the latest toast must then read 分享失败.
        assertTrue(toast("分享失败"));
    }

    private static WebView web(Activity a, int container) {
        // The WebView is taken as the first child of its container.
        return (WebView) ((ViewGroup) a.findViewById(container)).getChildAt(0);
    }

    @Test
    public void theVipPageShowsItsBenefitsAndItsPaymentToThePlatformStaysUnpaid() throws Exception {
        BackendStandIn backend = user1();
        // The number of user 1's orders with an empty shopId is read first, so that exactly one
        // new order can be checked afterwards.
        int orders = count(backend, "qrPayOrders", "shopId", "");
        try {
            MineVipActivity vip = Host.open(MineVipActivity.class, to(MineVipActivity.class));
            assertTrue(shows(vip, "推广分红"));
            assertTrue(shows(vip, "138****0001"));
            // Paying from the VIP page opens VipPayActivity and finishes the VIP page.
            tap(vip, R.id.confrim_pay);
            VipPayActivity pay = Host.open(VipPayActivity.class, Host.started());
            assertTrue(vip.isFinishing());
            // An empty amount is refused. With 99 entered the payment fails, one such order is
            // added, and no further activity starts.
            tap(pay, R.id.confrim_pay);
            assertTrue(toast("请输入支付金额"));
            ((EditText) pay.findViewById(R.id.et_withdraw_pic)).setText("99");
            tap(pay, R.id.confrim_pay);
            assertTrue(toast("支付失败"));
            assertEquals(orders + 1, count(backend, "qrPayOrders", "shopId", ""));
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            // The order is removed by its amount 99.00, the two-decimal form of the 99 entered.
            backend.shop().remove("qrPayOrders", o -> "99.00".equals(Shop.str(o, "orderPayment")));
        }
    }

    @Test
    public void payingAStoreByItsQrCodeAsksForThePaymentAndShowsTheResultOnlyWhenPaid() throws Exception {
        BackendStandIn backend = user1();
        try {
            ActivityController<VipPayActivity> c = Robolectric.buildActivity(VipPayActivity.class,
                    to(VipPayActivity.class).putExtra("resultString", "shopId=1")).setup();
            VipPayActivity pay = c.get();
            assertTrue(shows(pay, "鲜果小铺"));
            ((EditText) pay.findViewById(R.id.et_withdraw_pic)).setText("12.5");
            tap(pay, R.id.item_alipay_cart_cb);
            tap(pay, R.id.confrim_pay);
            // Alipay is not installed, yet the order is already recorded with amount 12.50 and
            // orderPayType 0.
            assertTrue(toast("您还未安装支付宝哦~"));
            assertEquals(1, count(backend, "qrPayOrders", "orderPayment", "12.50"));
            assertEquals(1, count(backend, "qrPayOrders", "orderPayType", "0"));
            // back from Alipay it asks the stand-in: unpaid
            c.pause().resume();
            assertTrue(toast("支付失败"));
            assertTrue(backend.requestLog().contains("POST /app/home/payQuery -> 200"));

            // setResultForTest makes the WeChat payment report success, so the result page opens
            // with the method and the amount. resetForTest in finally clears it for later tests.
            UnifyPayPlugin.setResultForTest("0000", "支付成功");
            tap(pay, R.id.item_wechat_cart_cb);
            tap(pay, R.id.confrim_pay);
            VipPayResultActivity result = Host.open(VipPayResultActivity.class, Host.started());
            assertTrue(shows(result, "微信支付"));
            assertTrue(shows(result, "12.5"));
            tap(result, R.id.tv_to_home);
            // The result page's home button starts MainActivity with page as the string 0.
            assertEquals("0", Host.started().getStringExtra("page"));
        } finally {
            UnifyPayPlugin.resetForTest();
            backend.shop().remove("qrPayOrders", o -> "12.50".equals(Shop.str(o, "orderPayment")));
        }
    }

    @Test
    public void theProfitAndWalletListsShowTheUsersRecords() throws Exception {
        user1();
        // Page 0 opens on a list showing order 0002 but not 0005. Moving the pager to item 1 shows
        // 0005, and page 1 opens on 0003.
        VipDialogListActivity dividends = Host.open(VipDialogListActivity.class, to(VipDialogListActivity.class).putExtra("page", "0"));
        assertTrue(shows(dividends, "订单:O202404200002"));
        assertFalse(Host.shows(dividends.getWindow().getDecorView(), "O202404210005"));
        ((ViewPager) dividends.findViewById(R.id.iv_viewPager)).setCurrentItem(1);
        assertTrue(shows(dividends, "订单:O202404210005"));
        VipDialogListActivity equity = Host.open(VipDialogListActivity.class, to(VipDialogListActivity.class).putExtra("page", "1"));
        assertTrue(shows(equity, "订单:O202404220003"));

        VipDialogList2Activity wallet = Host.open(VipDialogList2Activity.class, to(VipDialogList2Activity.class).putExtra("page", "0"));
        // The wallet shows 128.50 and a record; its withdraw button starts myWithdraws2Activity
        // with type 1.
        assertTrue(shows(wallet, "128.50"));
        assertTrue(shows(wallet, "注册奖励"));
        tap(wallet, R.id.tv_my_info_friend);
        Intent withdraw = Host.started();
        assertEquals(myWithdraws2Activity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("1", withdraw.getStringExtra("type"));
    }

    @Test
    public void theInviteShowsItsRulesAndItsSharedInvitationFailsAtTheStandIn() throws Exception {
        user1();
        InviteFriendActivity invite = Host.open(InviteFriendActivity.class, to(InviteFriendActivity.class));
        tap(invite, R.id.tv_rules);
        // The rules button shows WithdrawDocDialog carrying the invite rules' title and text.
        assertTrue(Host.until(() -> dialog() instanceof WithdrawDocDialog));
        WithdrawDocDialog rules = (WithdrawDocDialog) dialog();
        assertEquals("邀请规则", rules.getTitle().getText().toString());
        assertEquals("1.邀请好友注册得奖励\n2.好友下单再得奖励", rules.getDesc().getText().toString());
        // The forward button opens the share sheet, where sharing fails.
        tap(invite, R.id.tv_forward_invitation);
        assertTrue(Host.until(() -> dialog() instanceof CustomShareDialog && dialog().isShowing()));
        shareFails(dialog());
    }

    @Test
    public void aGoodsCollectedOnItsPageShowsInMyCollectionsWhereRemovingItChangesTheShop() throws Exception {
        BackendStandIn backend = user1();
        try {
            GoodsDetailActivity detail = Host.open(GoodsDetailActivity.class, to(GoodsDetailActivity.class).putExtra("productId", "8"));
            // The 收藏 button of goods 8 adds one collection row for user 1 to the shop.
            at(detail, "收藏").performClick();
            assertTrue(Host.until(() -> count(backend, "collections", "productId", "8") == 1));

            // The menu row's collections entry opens MineCollectsActivity; tapping the goods there
            // opens its detail with productId 8.
            mineMenu().findViewById(R.id.tv_content_sc1).performClick();
            MineCollectsActivity collects = Host.open(MineCollectsActivity.class, Host.started());
            at(collects, "手撕面包 1kg").performClick();
            assertEquals("8", Host.started().getStringExtra("productId"));
            // After title_tv_next, delete with nothing ticked is refused. Ticking the row and
            // confirming then removes the collection from both the shop and the screen.
            tap(collects, R.id.title_tv_next);
            tap(collects, R.id.tv_collects_delete);
            assertTrue(toast("请选择要删除的收藏"));
            at(collects, "手撕面包 1kg").findViewById(R.id.item_cart_cbs).performClick();
            tap(collects, R.id.tv_collects_delete);
            confirm();
            assertTrue(Host.until(() -> count(backend, "collections", "productId", "8") == 0));
            assertTrue(gone(collects, "手撕面包 1kg"));
        } finally {
            // Removes any product 8 collection, whether or not the test got that far.
            backend.shop().remove("collections", c -> "8".equals(Shop.str(c, "productId")));
        }
    }

    @Test
    public void theCollectionListsShowGoodsAndStoresAndRemovingOneChangesTheShop() throws Exception {
        BackendStandIn backend = user1();
        // An extra collection of product 9 is added for user 1, and the existing product 2 row is
        // held so it can be put back.
        JsonObject mine = new Gson().fromJson("{collectionId:a12,userId:1,productId:9,insertTime:'2099-01-01'}", JsonObject.class);
        backend.shop().add("collections", mine);
        JsonObject nuts = backend.shop().find("collections", "productId", "2");
        try {
            MineBrowseActivity browse = Host.open(MineBrowseActivity.class, to(MineBrowseActivity.class));
            assertTrue(shows(browse, "竹纤维毛巾 3条"));
            // The goods count label must equal the number of user 1's collections that have a
            // product id.
            int goods = backend.shop().where("collections", c -> "1".equals(Shop.str(c, "userId")) && !Shop.str(c, "productId").isEmpty()).size();
            assertEquals(String.valueOf(goods), ((TextView) browse.findViewById(R.id.tv_collet_goods_num)).getText().toString());
            // tv_all_video hides the goods, and tv_all_project brings them back.
            tap(browse, R.id.tv_all_video);
            assertTrue(gone(browse, "竹纤维毛巾 3条"));
            tap(browse, R.id.tv_all_project);
            assertTrue(shows(browse, "竹纤维毛巾 3条"));
            RecyclerView grid = browse.findViewById(R.id.xrecyclerView);
            // The delete icon of the grid's second child removes the product 9 collection from the
            // shop.
            grid.getChildAt(1).findViewById(R.id.iv_conver_good_del).performClick();
            assertTrue(Host.until(() -> count(backend, "collections", "productId", "9") == 0));

            MineCollectionActivity lists = Host.open(MineCollectionActivity.class, to(MineCollectionActivity.class));
            assertTrue(shows(lists, "每日坚果 30袋"));
            // MineCollectionActivity's delete, once confirmed, removes the product 2 collection.
            lists.findViewById(R.id.mine_collection_ll_delete).performClick();
            confirm();
            assertTrue(Host.until(() -> count(backend, "collections", "productId", "2") == 0));
            assertTrue(gone(lists, "每日坚果 30袋"));
            ((ViewPager) lists.findViewById(R.id.viewpager)).setCurrentItem(1);
            at(lists, "老街快餐").performClick();
            assertTrue(Host.started().getStringExtra("URL").contains("&shopId=2&"));
        } finally {
            // Both rows are removed by identity, and only the original product 2 row is added
            // back.
            backend.shop().remove("collections", c -> c == mine || c == nuts);
            backend.shop().add("collections", nuts);
        }
    }

    @Test
    public void clearingTheCollectionListAsksFirstAndThenRemovesEveryShownCollection() throws Exception {
        BackendStandIn backend = user1();
        // A snapshot of user 1's collections. In finally, those still present are removed and then
        // every snapshot row is added back.
        List<JsonObject> mine = backend.shop().where("collections", c -> "1".equals(Shop.str(c, "userId")));
        try {
            MineBrowseActivity browse = Host.open(MineBrowseActivity.class, to(MineBrowseActivity.class));
            assertTrue(shows(browse, "每日坚果 30袋"));
            // Clearing first shows a confirm dialog; once confirmed, no collection of user 1 is
            // left and the list empties.
            tap(browse, R.id.tv_all_clear);
            assertTrue(Host.until(() -> dialog() instanceof CustomNormalContentDialog && dialog().isShowing()));
            confirm();
            assertTrue(Host.until(() -> backend.shop().where("collections", c -> "1".equals(Shop.str(c, "userId"))).isEmpty()));
            assertTrue(gone(browse, "每日坚果 30袋"));
        } finally {
            backend.shop().remove("collections", mine::contains);
            mine.forEach(c -> backend.shop().add("collections", c));
        }
    }

    @Test
    public void aViewedGoodsShowsInTheHistoryWhereDeletingItChangesTheShop() throws Exception {
        BackendStandIn backend = user1();
        try {
            // Opening the detail of product 9 records one browse record for user 1.
            Host.open(GoodsDetailActivity.class, to(GoodsDetailActivity.class).putExtra("productId", "9"));
            assertTrue(Host.until(() -> count(backend, "browseRecords", "productId", "9") == 1));
            // The menu row's history entry opens MyHistoryListActivity; tapping the goods there
            // opens its detail with productId 9.
            mineMenu().findViewById(R.id.tv_content_zd).performClick();
            MyHistoryListActivity history = Host.open(MyHistoryListActivity.class, Host.started());
            at(history, "竹纤维毛巾 3条").performClick();
            assertEquals("9", Host.started().getStringExtra("productId"));
            // Deleting with nothing ticked is refused. After title_tv_next and a tick, confirming
            // removes the record from the shop and the screen.
            tap(history, R.id.frag_cart_tv_solve);
            assertTrue(toast("未选中商品╭(╯^╰)╮"));
            tap(history, R.id.title_tv_next);
            at(history, "竹纤维毛巾 3条").findViewById(R.id.item_cart_cbs).performClick();
            tap(history, R.id.frag_cart_tv_solve);
            confirm();
            assertTrue(Host.until(() -> count(backend, "browseRecords", "productId", "9") == 0));
            assertTrue(gone(history, "竹纤维毛巾 3条"));
        } finally {
            backend.shop().remove("browseRecords", r -> "9".equals(Shop.str(r, "productId")));
        }
    }

    @Test
    public void webPagesComeFromTheStandInTheirBridgeSharesAndNoAddressIsRefused() throws Exception {
        BackendStandIn backend = Host.start();
        // The menu row's about entry opens CommonWebViewActivity, which loads getMyShare for user
        // 1 from the backend's base URL.
        mineMenu().findViewById(R.id.tv_content_about).performClick();
        CommonWebViewActivity page = Host.open(CommonWebViewActivity.class, Host.started());
        WebView web = web(page, R.id.web_container);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "/app/user/getMyShare?userId=1", url);
        // The page is fetched with OkHttp to check that its body names A1001 and calls
        // android.moreOneOrder1, the bridge method called next.
        String html = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html, html.contains("A1001") && html.contains("android.moreOneOrder1("));
        // The object registered under CommonWebViewActivity.JS_NAME is called directly, as the
        // page's script would call it, and it opens the share sheet.
        AndroidInterface bridge = (AndroidInterface) shadowOf(web).getJavascriptInterface(CommonWebViewActivity.JS_NAME);
        bridge.moreOneOrder1("https://www.shop.example/share", "送你新人礼", "", "邀请你");
        assertTrue(Host.until(() -> dialog() instanceof CustomShareDialog));
        shareFails(dialog());

        // A full URL on the shop's host ends up loaded from the backend's base URL, keeping its
        // path.
        NormalWebViewActivity banner = Host.open(NormalWebViewActivity.class, to(NormalWebViewActivity.class)
                .putExtra("url", "https://www.shop.example/page/about.jsp").putExtra("title", "no"));
        assertEquals(backend.baseUrl() + "/page/about.jsp", shadowOf(web(banner, R.id.normal_web_container)).getLastLoadedUrl());
        // A blank URL is refused with a toast, and the page finishes.
        CommonWebViewActivity none = Host.open(CommonWebViewActivity.class, to(CommonWebViewActivity.class).putExtra("URL", " "));
        assertTrue(toast("页面地址为空"));
        assertTrue(none.isFinishing());
        // A path without a host is appended to the base URL, and ISSHARE lets web_tv_right open
        // the share sheet.
        CommonWebViewActivity shared = Host.open(CommonWebViewActivity.class, to(CommonWebViewActivity.class)
                .putExtra("URL", "/page/agreement.html").putExtra("ISSHARE", true));
        assertEquals(backend.baseUrl() + "/page/agreement.html", shadowOf(web(shared, R.id.web_container)).getLastLoadedUrl());
        shared.findViewById(R.id.web_tv_right).performClick();
        shareFails(dialog());
    }

    @Test
    public void theUpdateDownloadsFromTheStandInAndHandsOnlyTheAppsOwnPackageToTheInstaller() throws Exception {
        BackendStandIn backend = Host.start();
        // The first-run protocol flag is off and storage is granted, and with these set the splash
        // reaches the update dialog awaited below.
        UserUtils.getInstance().saveIsFirstProtocol(false);
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        JsonObject version = backend.shop().object("appVersion");
        // The version object gets appVersion 9.9 and appLen 2097152 (2 × 1024 × 1024). Both are
        // set back in finally once the update intent has been taken.
        version.addProperty("appVersion", "9.9");
        version.addProperty("appLen", "2097152");
        Intent update;
        try {
            Robolectric.buildActivity(SplashActivity.class, to(SplashActivity.class)).setup();
            assertTrue(Host.until(() -> dialog() instanceof UpdateDialog));
            ((UpdateDialog) dialog()).getForce().performClick();
            ((android.support.v7.app.AlertDialog) dialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            update = Host.started();
        } finally {
            version.addProperty("appVersion", "1.0");
            version.addProperty("appLen", "0");
        }
        // the stand-in's body is no package of this app
        UpdateActivity first = Host.open(UpdateActivity.class, update);
        // The downloaded body fails the package check, so a toast appears, MainActivity is started
        // and the update activity finishes.
        assertTrue(toast("安装包校验失败,请稍后再试"));
        assertEquals(MainActivity.class.getName(), Host.started().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // the host takes the download for a package signed as the app
        File apk = new File(app().getExternalFilesDir("downLoad"), "app.apk");
        // The same signature is set on the installed app and on the archive info registered for
        // the download path, so the second run passes the check.
        Signature[] sign = {new Signature("0a0b0c")};
        String name = app().getPackageName();
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(name).signatures = sign;
        PackageInfo archive = new PackageInfo();
        archive.packageName = name;
        archive.signatures = sign;
        shadowOf(app().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        Host.open(UpdateActivity.class, update);
        // The install intent matches what InstallUtil builds: ACTION_VIEW, the package-archive
        // type, a content address and the read grant.
        Intent install = Host.started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the address through the content resolver shows that it resolves to the
        // downloaded file, since available reports that file's length.
        try (java.io.InputStream in = app().getContentResolver().openInputStream(install.getData())) {
            assertEquals(apk.length(), in.available());
        }
    }

    @Test
    public void theHomeTabsGroupRowOpensTheGroupListByCategory() throws Exception {
        Host.start();
        MainActivity main = Host.open(MainActivity.class, to(MainActivity.class).putExtra("page", "0"));
        // The group row is awaited until the home tab has laid it out.
        assertTrue(Host.until(() -> main.findViewById(R.id.home_pt_rl_more) != null));
        main.findViewById(R.id.home_pt_rl_more).performClick();
        ViewPagerActivity group = Host.open(ViewPagerActivity.class, Host.started());
        // The group list shows its flow title, the 美妆个护 category and a goods in it, while 蓝牙耳机
        // must not be shown.
        assertTrue(shows(group, "拼团免单流程"));
        assertTrue(shows(group, "美妆个护"));
        assertTrue(shows(group, "原木抽纸 24包"));
        assertFalse(Host.shows(group.getWindow().getDecorView(), "蓝牙耳机"));
    }
}
