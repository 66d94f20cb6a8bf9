/*
 * Robolectric tests of the store screens as a logged-in shopper, or as user 2 for the store
 * owner's pages, meets them. Each test starts the backend, sets the user through UserUtils, and
 * opens every screen from the intent its caller starts, using open() and next(). tap() finds a
 * shown text, climbs to the nearest view that handles clicks or to a list item, and clicks it in
 * the way that view expects. Outcomes are read from the next started intent, dialogs, toasts, and
 * the collections and stores lists in the backend's shop.
 */
package com.quaratra.yopro;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.host.Host;
import com.quaratra.yopro.base.webview.AndroidInterface;
import com.quaratra.yopro.base.webview.CommonWebViewActivity;
import com.quaratra.yopro.ui.activity.*;
import com.quaratra.yopro.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Stores as a shopper sees them, each screen opened the way its caller opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreTest {

    /**
     * The saved coordinates are where the distances on the store list are measured from, such as
     * the 1.4km checked below.
     */
    private static void shopper() {
        UserUtils.getInstance().saveUid("1");
        UserUtils.getInstance().saveLatitude("30.27");
        UserUtils.getInstance().saveLongitude("120.15");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The class is taken from the intent's component, so a screen opens as whatever the app
        // actually started; the unchecked cast only fails when the caller assigns it to another
        // type.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are taken as name/value pairs and stored as strings; an odd count would run past
        // the end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static boolean shows(Activity a, String text) throws Exception {
        return Host.until(() -> Host.shows(root(a), text));
    }

    /** The nearest view around the shown text that listens for clicks, or an item of a list. */
    private static View clickable(View root, String text) {
        View v = Host.text(root, text);
        // The loop stops at the first ancestor with a click listener or at a direct child of an
        // AdapterView. The text must sit under one of these, or the climb runs out of parents.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void tap(View root, String text) throws Exception {
        assertTrue("shows " + text, Host.until(() -> Host.shows(root, text)));
        View v = clickable(root, text);
        // AdapterView items do not use their own click listeners; the item click is sent through
        // the list with the item's position, and the row id passed is 0.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
    }

    private static Intent next(Class<?> expected) throws Exception {
        Intent started = Host.started();
        assertNotNull("started " + expected.getSimpleName(), started);
        // The started screen is compared by full class name, so a tap that opens a different
        // screen fails here.
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    private static int collections(BackendStandIn backend, String shopId) {
        // Entries without a shopId are skipped instead of failing, and the rest are compared by
        // their string value.
        return backend.shop().where("collections", c -> c.has("shopId") && shopId.equals(c.get("shopId").getAsString())).size();
    }

    /** Another store's page, opened from the shop list of store 1's page (StoreDetailActivity). */
    private static Activity storePage(String name) throws Exception {
        // Store 1's page lists other stores; tapping a name starts StoreDetailsActivity, which is
        // opened and waited on until the name shows.
        tap(root(open(intent(StoreDetailActivity.class, "shopId", "1"))), name);
        Activity page = open(next(StoreDetailsActivity.class));
        assertTrue(shows(page, name));
        return page;
    }

    @Test
    public void theConvertTabFindsStoresByCategoryAndByHotWord() throws Exception {
        Host.start();
        shopper();
        MainActivity main = open(intent(MainActivity.class, "page", "1"));
        // a store category of the menu, then a sub-category: the stores alone
        tap(root(main), "美食");
        Activity categories = open(next(StoreChooseTypeActivity.class));
        tap(root(categories), "快餐");
        Activity byCategory = open(next(StoreSearchListActivity.class));
        assertTrue(shows(byCategory, "老街快餐"));
        // The category search returns only stores of that sub-category.
        assertFalse(Host.shows(root(byCategory), "鲜果小铺"));
        // The "商品" goods heading stays absent because a category search returns stores only.
        assertFalse(Host.shows(root(byCategory), "商品"));
        // a hot word: goods and stores by name
        tap(root(main), "快餐");
        Activity byWord = open(next(StoreSearchListActivity.class));
        assertTrue(shows(byWord, "老街快餐"));
        assertFalse(Host.shows(root(byWord), "鲜果小铺"));
        // The name search adds the goods heading next to the store.
        assertTrue(Host.shows(root(byWord), "商品"));
    }

    @Test
    public void theStoreListShowsTheStoresNearestFirstAndOpensAStore() throws Exception {
        Host.start();
        shopper();
        // as KillViewHolder's "more" opens it
        Activity list = open(intent(StoreListActivity.class));
        assertTrue(shows(list, "丽人美容馆"));
        // The first distance label found is checked against 1.4km, measured from the shopper's
        // saved coordinates.
        assertEquals("距离1.4km", Host.text(root(list), "距离").getText().toString());
        tap(root(list), "鲜果小铺");
        // The trailing "&" keeps shopId=1 from matching a longer id such as 10.
        assertTrue(next(CommonWebViewActivity.class).getStringExtra("URL").contains("shopId=1&"));
    }

    @Test
    public void theStorePagesRouteWithoutCoordinatesOpensNothing() throws Exception {
        Host.start();
        shopper();
        tap(root(open(intent(StoreListActivity.class))), "鲜果小铺");
        Activity page = open(next(CommonWebViewActivity.class));
        // The page's WebView is the first child of web_container, and the JavaScript bridge is
        // read from it under the name the page registers.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_container)).getChildAt(0);
        AndroidInterface bridge = (AndroidInterface) shadowOf(web).getJavascriptInterface(CommonWebViewActivity.JS_NAME);
        // The route request carries two empty strings before the address; the screen must neither
        // start another activity nor finish.
        bridge.jumpAddress("", "", "杭州市西湖区文三路1号");
        Host.settle(200);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void collectingAStoreChangesTheShopBothWays() throws Exception {
        BackendStandIn backend = Host.start();
        shopper();
        Activity page = storePage("丽人美容馆");
        // Store 3 is this store; the count starts from whatever the shop already holds, so earlier
        // collections do not matter.
        int before = collections(backend, "3");
        tap(root(page), "收藏");
        assertTrue(shows(page, "已收藏"));
        assertEquals(before + 1, collections(backend, "3"));
        tap(root(page), "已收藏");
        // Tapping the collected label again removes the collection, and the shop's count returns
        // to where it started.
        assertTrue(Host.until(() -> !Host.shows(root(page), "已收藏")));
        assertEquals(before, collections(backend, "3"));
    }

    @Test
    public void callingAStoreDialsItsPhone() throws Exception {
        Host.start();
        shopper();
        Activity page = storePage("老街快餐");
        tap(root(page), "电话");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.shows(dialog.getWindow().getDecorView(), "拨打057188880002热线"));
        dialog.findViewById(R.id.normal_content_confirm).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        // The dialog's confirm button starts ACTION_DIAL with a tel: URI built from the number
        // shown in the dialog.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880002", dial.getDataString());
    }

    @Test
    public void aGoodsOfTheStoreOpensItsDetail() throws Exception {
        Host.start();
        shopper();
        tap(root(storePage("老街快餐")), "招牌牛肉饭");
        assertEquals("12", next(GoodsDetailActivity.class).getStringExtra("productId"));
    }

    @Test
    public void aRouteGoesToTheStoreTapped() throws Exception {
        Host.start();
        shopper();
        Activity page = open(intent(StoreDetailActivity.class, "shopId", "1"));
        assertTrue(shows(page, "老街快餐"));
        // Each store row of store 1's page has its own route button, found under that row's
        // clickable view.
        clickable(root(page), "老街快餐").findViewById(R.id.goods_similar_btn).performClick();
        // With no map app installed, the screen shows a toast and opens the market page for the
        // map app's package.
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(page).getNextStartedActivity().getDataString());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing the package in the shadow package manager makes the next route attempt open
        // the map app with the tapped store's address.
        shadowOf(page.getPackageManager()).installPackage(amap);
        clickable(root(page), "丽人美容馆").findViewById(R.id.goods_similar_btn).performClick();
        assertEquals("杭州市拱墅区湖墅南路20号", poi(page));
        // a store's own page routes to the store itself
        Activity other = storePage("老街快餐");
        // On another store's own page, tapping the address routes to that same store.
        tap(root(other), "杭州市上城区河坊街8号");
        assertEquals("杭州市上城区河坊街8号", poi(other));
    }

    private static String poi(Activity page) {
        // getNextStartedActivity removes the intent it returns, so each call reads the route that
        // the latest tap started.
        return shadowOf(page).getNextStartedActivity().getData().getQueryParameter("poiname");
    }

    @Test
    public void theStoreInfoPageShowsItsDetailsAndPictures() throws Exception {
        Host.start();
        // User 2 is the one whose store info pages are opened here.
        UserUtils.getInstance().saveUid("2");
        // The title bar's next button on the store info screen opens the detail screen.
        open(intent(StoreInfoActivity.class, "shopId", "1")).findViewById(R.id.title_rl_next).performClick();
        Activity detail = open(next(StoreInfoDetailActivity.class));
        assertTrue(shows(detail, "浙江省杭州市西湖区文三路1号"));
        // The detail shows only the last four digits of the card number.
        assertTrue(Host.shows(root(detail), "**** **** **** 1234"));
        tap(root(detail), "查看门店环境照片");
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The "1/2" counter shows the preview opened on the first of two pictures.
        assertTrue(Host.shows(preview.getWindow().getDecorView(), "1/2"));
    }

    @Test
    public void aCallWaitsForThePhonePermissionAndNeedsANumber() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("2");
        Activity info = open(intent(StoreInfoDetailActivity.class, "shopId", "1"));
        tap(root(info), "057188880001");
        // The first tap only asks for READ_PHONE_STATE; no dialog opens until the permission is
        // granted.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());
        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(phone);
        // Robolectric does not call back after a permission request, so the grant is delivered by
        // hand with request code 123.
        info.onRequestPermissionsResult(123, phone, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Host.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打057188880001热线"));

        JsonObject store = backend.shop().find("stores", "shopId", "2");
        String number = store.get("shopPhone").getAsString();
        // Store 2's phone is blanked in the shop and restored in finally, so later tests see the
        // number again.
        store.addProperty("shopPhone", "");
        try {
            shopper();
            Activity page = storePage("老街快餐");
            int dialogs = ShadowDialog.getShownDialogs().size();
            tap(root(page), "电话");
            assertEquals("无法获取联系电话，请检查网络稍后再试", ShadowToast.getTextOfLatestToast());
            // An unchanged dialog count proves that no call dialog opened for an empty number,
            // only the toast.
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        } finally {
            store.addProperty("shopPhone", number);
        }
    }

    @Test
    public void theMapMarksTheOpenStoresAndOpensTheOneTapped() throws Exception {
        Host.start();
        shopper();
        // as FeedsViewHolder's map button opens it
        Activity map = open(intent(StoreMapActivity.class));
        assertTrue(shows(map, "丽人美容馆"));
        tap(root(map), "老街快餐");
        // The map's tapped store opens its web page with shopId=2.
        assertTrue(next(CommonWebViewActivity.class).getStringExtra("URL").contains("shopId=2&"));
    }

    @Test
    public void theConvertTabsSeckillMoreListsTheStoresGoods() throws Exception {
        Host.start();
        shopper();
        MainActivity main = open(intent(MainActivity.class, "page", "1"));
        // The seckill block builds its "more" button and attaches its click listener after
        // loading, so the test waits for both.
        assertTrue(Host.until(() -> main.findViewById(R.id.home_seckill_rl_more) != null
                && main.findViewById(R.id.home_seckill_rl_more).hasOnClickListeners()));
        main.findViewById(R.id.home_seckill_rl_more).performClick();
        tap(root(open(next(StoreSecKillListActivity.class))), "面部护理套餐");
        // The goods tapped on the seckill list opens its detail with productId 13.
        assertEquals("13", next(GoodsDetailActivity.class).getStringExtra("productId"));
    }

    @Test
    public void theMineTabsGiftBagListsTheUsersStoreGifts() throws Exception {
        Host.start();
        shopper();
        MainActivity main = open(intent(MainActivity.class, "page", "4"));
        assertTrue(Host.until(() -> main.findViewById(R.id.rl_mine_commissions) != null));
        main.findViewById(R.id.rl_mine_commissions).performClick();
        Activity bag = open(next(StoreGiftBagActivity.class));
        assertTrue(shows(bag, "面部护理套餐"));
        // The bag shows a total of one gift, listed under store 3.
        assertTrue(Host.shows(root(bag), "共1张"));
        tap(root(bag), "丽人美容馆");
        assertTrue(next(CommonWebViewActivity.class).getStringExtra("URL").contains("shopId=3&"));
    }

    @Test
    public void collectingNeedsALogin() throws Exception {
        BackendStandIn backend = Host.start();
        // With an empty uid saved, the collect tap starts LoginActivity instead of collecting.
        UserUtils.getInstance().saveUid("");
        int collections = backend.shop().list("collections").size();
        tap(root(storePage("丽人美容馆")), "收藏");
        next(LoginActivity.class);
        // The collections list must be the same size as before, so no collection was added without
        // a login.
        assertEquals(collections, backend.shop().list("collections").size());
    }
}
