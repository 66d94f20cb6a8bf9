/*
 * Walks the search, category, goods list and goods detail screens the way a user reaches them,
 * tapping shown text and following the intent each tap starts. Each test begins with Host.start,
 * signs in by saving a uid where it needs to, and takes the next screen from Host.started before
 * opening it with open, which checks the class. Collection tests count user 1's collection records
 * before acting and remove them in finally, so a toggled collection does not carry into later
 * tests. The helpers build on each other: tab opens the main screen on a page, searchFrom and
 * detailFromHome start from a tab, and both tap forms turn text into the view that handles the
 * click.
 */
package com.quaratra.yopro;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.kongzue.stacklabelview.StackLabel;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.backend.Shop;
import com.quaratra.host.Host;
import com.quaratra.praise.dialog.ProjectShareDialog;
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

import static org.junit.Assert.*;

/**
 * Search, categories, goods lists and goods detail, each opened from its caller.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoodsTest {

    /** Opens the started intent's screen, which must be the expected one, and lets it load. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // Fails early and names both classes when the started intent points elsewhere, then builds
        // and sets up the activity and settles 600 so its first load can answer.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        Host.settle(600);
        return a;
    }

    private static Intent to(Class<?> screen) {
        // Uses the application as the context, so the intent works without any caller screen.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static MainActivity tab(int page) throws Exception {
        // The page goes in as an int extra here.
        return open(MainActivity.class, to(MainActivity.class).putExtra("page", page));
    }

    private static boolean shows(Activity a, String text) throws Exception {
        // Goes through Host.waitFor, so text that only arrives after a delayed load still counts.
        return Host.waitFor(() -> Host.shows(a.getWindow().getDecorView(), text));
    }

    /** Taps the shown text as a finger would: the nearest view that takes the click gets it. */
    private static void tap(View root, String text) throws Exception {
        // The text doubles as the assertion message, which names what never showed.
        assertTrue(text, Host.waitFor(() -> Host.shows(root, text)));
        View v = Host.text(root, text);
        // Climbs until a view is clickable, or its parent is an AdapterView, or it has no View
        // parent. For example, a label inside a ListView row stops at the row, and the row is then
        // clicked through performItemClick with its index among the list's children, because rows
        // report taps to the list and not through their own click.
        while (!(v.getParent() instanceof AdapterView) && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.indexOfChild(v), 0);
        } else {
            // Otherwise the view that was reached must accept the click; performClick returning
            // false fails the test.
            assertTrue(text, v.performClick());
        }
        Host.settle(100);
    }

    private static boolean hides(Activity a, String text) {
        // Checks once and does not wait, so callers either use it after shows has seen the screen
        // load, or wrap it in Host.waitFor.
        return !Host.shows(a.getWindow().getDecorView(), text);
    }

    private static void tap(Activity a, String text) throws Exception {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Opens goods from the home tab's list, as a shopper does. */
    private static GoodsDetailActivity detailFromHome(String name) throws Exception {
        // Taps the goods by name on the home tab, opens the detail that tap starts, and waits for
        // the name there too.
        tap(tab(0), name);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, Host.started());
        assertTrue(shows(detail, name));
        return detail;
    }

    /** User 1's collections of the goods or store; with remove, takes them away. */
    private static int collections(BackendStandIn backend, String field, String id, boolean remove) {
        // Matches collection records by userId "1" and by the given field, so the field name
        // decides whether store or goods collections are counted.
        java.util.function.Predicate<com.google.gson.JsonObject> mine = c -> "1".equals(Shop.str(c, "userId")) && id.equals(Shop.str(c, field));
        // Returns the number removed when remove is set, otherwise the number of matches.
        return remove ? backend.shop().remove("collections", mine) : backend.shop().where("collections", mine).size();
    }

    private static SearchActivity searchFrom(int page, String word) throws Exception {
        // The search bar is tapped on whichever tab page is given.
        tab(page).findViewById(R.id.main_search_layout).performClick();
        SearchActivity search = open(SearchActivity.class, Host.started());
        EditText et = search.findViewById(R.id.search_modify_et);
        et.setText(word);
        // Sends the keyboard's search action after setting the text, which is what runs the search
        // with the typed word.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void theHomeSearchBarFindsGoodsByTheWordAndKeepsIt() throws Exception {
        Host.start();
        SearchActivity search = searchFrom(0, "苹果");
        assertTrue(shows(search, "耳机"));
        // The word is kept in the history followed by "#,".
        assertEquals("苹果#,", UserUtils.getInstance().getSearchHistory());
        assertTrue(Host.shows(search.findViewById(R.id.search_modify_history), "苹果"));
        // Besides the search screen's own results, the search starts a product list filtered by
        // the word: apples show, nuts do not.
        ProductSearchListActivity list = open(ProductSearchListActivity.class, Host.started());
        assertTrue(shows(list, "红富士苹果 5斤"));
        assertTrue(hides(list, "每日坚果"));
        tap(list, "红富士苹果 5斤");
        // Tapping a result passes that goods' productId, here "1".
        assertEquals("1", Host.started().getStringExtra("productId"));
    }

    @Test
    public void anEmptyWordListsAllGoodsUnkeptAndAHistoryWordCanBeDeleted() throws Exception {
        Host.start();
        // Seeds two history words so that a deletion can be checked.
        UserUtils.getInstance().saveSearchHistory("坚果#,耳机#,");
        SearchActivity search = searchFrom(0, "");
        // An empty word leaves the history as it was, and the started list shows all goods.
        assertEquals("坚果#,耳机#,", UserUtils.getInstance().getSearchHistory());
        ProductSearchListActivity list = open(ProductSearchListActivity.class, Host.started());
        assertTrue(shows(list, "红富士苹果") && shows(list, "每日坚果"));
        StackLabel history = search.findViewById(R.id.search_modify_history);
        // Tapping a history word starts a search with it as searchTag.
        tap(history, "坚果");
        assertEquals("坚果", Host.started().getStringExtra("searchTag"));
        // After the clean button, tapping the word deletes it and starts nothing, so only that
        // word leaves the history: "坚果#,耳机#," becomes "耳机#,".
        search.findViewById(R.id.search_modify_clean_history).performClick();
        tap(history, "坚果");
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("耳机#,", UserUtils.getInstance().getSearchHistory());
        assertEquals("[耳机]", history.getLabels().toString());
    }

    @Test
    public void theStoreTabSearchShowsStoreGoodsAndStoresThatCanBeCollected() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("1");
        // Counts user 1's collections of store 1 before the toggle.
        int before = collections(backend, "shopId", "1", false);
        searchFrom(1, "鲜");
        StoreSearchListActivity list = open(StoreSearchListActivity.class, Host.started());
        try {
            assertTrue(shows(list, "鲜榨西瓜汁"));
            assertTrue(hides(list, "精品果切拼盘"));
            // Switches the results to the store tab before collecting the store.
            tap(list, "店铺");
            tap(list, "收藏");
            assertTrue(shows(list, "已收藏"));
            assertEquals(before + 1, collections(backend, "shopId", "1", false));
            tap(list, "已收藏");
            // Un-collecting is checked by waiting for the count to return to its starting value.
            assertTrue(Host.waitFor(() -> collections(backend, "shopId", "1", false) == before));
        } finally {
            // Removes any collection of store 1 left by a failed step.
            collections(backend, "shopId", "1", true);
        }
    }

    @Test
    public void aHomeMenuIconOpensTheCategoriesAndACellItsGoods() throws Exception {
        Host.start();
        // The home menu icon opens the category screen, whose cell list shows paper goods.
        tap(tab(0), "家居日用");
        ChooseTypeActivity types = open(ChooseTypeActivity.class, Host.started());
        assertTrue(shows(types, "纸品"));
        // Picks the left category, then its cell; the started list shows only that cell's goods.
        tap(types, "食品生鲜");
        tap(types, "零食");
        ProductSearchListActivity list = open(ProductSearchListActivity.class, Host.started());
        assertTrue(shows(list, "每日坚果"));
        assertTrue(hides(list, "红富士苹果"));
    }

    @Test
    public void aStoreTabMenuIconOpensTheStoreCategoriesAndACellItsStores() throws Exception {
        Host.start();
        // The store tab's menu icon works the same way, with store categories and stores.
        tap(tab(1), "美食");
        StoreChooseTypeActivity types = open(StoreChooseTypeActivity.class, Host.started());
        tap(types, "快餐");
        StoreSearchListActivity list = open(StoreSearchListActivity.class, Host.started());
        assertTrue(shows(list, "老街快餐"));
        assertTrue(hides(list, "鲜果小铺"));
    }

    @Test
    public void buyingNowChoosesTheSpecAndGoesToSettlement() throws Exception {
        Host.start();
        UserUtils.getInstance().saveUid("1");
        GoodsDetailActivity detail = detailFromHome("不粘炒锅 32cm");
        detail.findViewById(R.id.goods_detial_buy).performClick();
        // The spec chooser is a dialog, so the test waits until the latest dialog shows the
        // confirm text, then taps inside its window.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Host.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定购买")));
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(chooser, "确定购买");
        // Confirming before a colour is chosen gives the choose-colour toast.
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        tap(chooser, "红色");
        // Red plus one tap of "＋" gives count 2, so the settlement intent carries goods "3", sku
        // "302" and count "2".
        tap(chooser, "＋");
        tap(chooser, "确定购买");
        Intent order = Host.started();
        assertEquals(SettlementGoodsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("3", order.getStringExtra("goodsIds"));
        assertEquals("302", order.getStringExtra("skuId"));
        assertEquals("2", order.getStringExtra("goodsNum"));
    }

    @Test
    public void collectingTogglesTheShopsCollectionAndShareShowsThePoster() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("1");
        // Counts user 1's collections of goods 3 before the toggle.
        int before = collections(backend, "productId", "3", false);
        GoodsDetailActivity detail = detailFromHome("不粘炒锅 32cm");
        try {
            tap(detail, "收藏");
            assertTrue(shows(detail, "已收藏"));
            assertEquals(before + 1, collections(backend, "productId", "3", false));
            tap(detail, "已收藏");
            assertTrue(Host.waitFor(() -> collections(backend, "productId", "3", false) == before));
        } finally {
            // Removes any leftover collection before the share part runs.
            collections(backend, "productId", "3", true);
        }
        detail.findViewById(R.id.goods_detial_rl_share).performClick();
        // Share must open a ProjectShareDialog and call productShare.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProjectShareDialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.requestLog().contains("POST /app/product/productShare -> 200"));
    }

    @Test
    public void signedOutBuyAndCollectAskForLoginAndActivityGoodsBuyWithOrWithoutTheActivity() throws Exception {
        BackendStandIn backend = Host.start();
        GoodsDetailActivity detail = detailFromHome("原木抽纸 24包");
        // Counts userCollection log lines so that the signed-out taps can be shown to send none.
        long collects = backend.requestLog().stream().filter(l -> l.contains("userCollection")).count();
        detail.findViewById(R.id.goods_detial_buy).performClick();
        assertEquals(LoginActivity.class.getName(), Host.started().getComponent().getClassName());
        tap(detail, "收藏");
        assertEquals(LoginActivity.class.getName(), Host.started().getComponent().getClassName());
        // Signed out, both buy and collect start LoginActivity, and the userCollection count is
        // unchanged.
        assertEquals(collects, backend.requestLog().stream().filter(l -> l.contains("userCollection")).count());

        UserUtils.getInstance().saveUid("1");
        // Signed in, buying this activity goods starts settlement with activityType "1" and no
        // skuId; the buy-alone choice sends the same goods without activityType.
        detail.findViewById(R.id.goods_detial_buy).performClick();
        Intent join = Host.started();
        assertEquals("4", join.getStringExtra("goodsIds"));
        assertEquals("1", join.getStringExtra("activityType"));
        assertNull(join.getStringExtra("skuId"));
        tap(detail, "单独购买");
        Intent alone = Host.started();
        assertEquals("4", alone.getStringExtra("goodsIds"));
        assertNull(alone.getStringExtra("activityType"));
    }

    @Test
    public void goodsTheShopDoesNotHoldGetTheStandInsErrorAndEachScreensHandling() throws Exception {
        BackendStandIn backend = Host.start();
        MainActivity main = tab(0);
        // Opens goods 999, which the shop does not hold.
        IntentUtils.IntentToGoodsDetial(main, "999", null);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, Host.started());
        assertEquals("该商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        // The backend answers the detail request for 999 with 300.
        assertTrue(backend.requestLog().contains("POST /app/product/getProductDetail -> 300"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.goods_detial_rl_no_detail).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.goods_detial_recyclerView).getVisibility());
        // After 1500 of settle time the first detail screen is finishing, while
        // GoodsDetailsActivity showing the same toast stays open.
        Host.settle(1500);
        assertTrue(detail.isFinishing());

        IntentUtils.IntentToOtherGoodsDetial(main, "999");
        GoodsDetailsActivity other = open(GoodsDetailsActivity.class, Host.started());
        assertEquals("该商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        Host.settle(1500);
        assertFalse(other.isFinishing());
    }

    @Test
    public void theRecommendationsOpenTheOtherDetailScreen() throws Exception {
        Host.start();
        GoodsDetailActivity detail = detailFromHome("不粘炒锅 32cm");
        // Recommended goods open GoodsDetailsActivity, not another GoodsDetailActivity.
        tap(detail, "每日坚果 30袋");
        GoodsDetailsActivity other = open(GoodsDetailsActivity.class, Host.started());
        assertTrue(shows(other, "七种坚果果干"));
    }

    @Test
    public void theOtherDetailScreenLoadsTheRecommendationsAtTheBottom() throws Exception {
        BackendStandIn backend = Host.start();
        IntentUtils.IntentToOtherGoodsDetial(tab(0), "11");
        GoodsDetailsActivity other = open(GoodsDetailsActivity.class, Host.started());
        assertTrue(shows(other, "精品果切拼盘"));
        // Counts earlier recommendation calls so that only a new one, made after scrolling,
        // passes.
        long asked = backend.requestLog().stream().filter(l -> l.contains("getRecommendProductList -> 200")).count();
        RecyclerView list = other.findViewById(R.id.goods_detial_recyclerView);
        // Scrolling to the last item must cause another getRecommendProductList call, whose goods
        // then show.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Host.until(() -> backend.requestLog().stream().filter(l -> l.contains("getRecommendProductList -> 200")).count() > asked));
        assertTrue(shows(other, "红富士苹果 5斤"));
    }

    @Test
    public void theCommentsShowTheCountsAndEachTabItsComments() throws Exception {
        Host.start();
        IntentUtils.IntentToJudgeList(tab(0), "1", null);
        JudgeActivity judge = open(JudgeActivity.class, Host.started());
        // The tab labels carry the counts: three in all, one bad.
        assertTrue(shows(judge, "苹果很甜") && shows(judge, "全部(3)") && shows(judge, "差评(1)"));
        // Picking the bad tab shows only its comment.
        tap(judge, "差评");
        assertTrue(shows(judge, "偏酸"));
        assertTrue(hides(judge, "苹果很甜"));
    }

    @Test
    public void theLuckyListsMoreOpensTheGoodsOfThatGroup() throws Exception {
        Host.start();
        // The lucky section's more button opens the lucky goods list.
        tab(0).findViewById(R.id.home_xy_rl_more).performClick();
        LuckGoodListActivity lucky = open(LuckGoodListActivity.class, Host.started());
        tap(lucky, "竹纤维毛巾 3条");
        // A goods row passes its productId, "9".
        assertEquals("9", Host.started().getStringExtra("productId"));
        // The group's more link opens the list of that group's goods only.
        tap(lucky, "查看更多");
        ProductListActivity list = open(ProductListActivity.class, Host.started());
        assertTrue(shows(list, "手撕面包 1kg"));
        assertTrue(hides(list, "竹纤维毛巾"));
    }

    @Test
    public void theSearchScreensWithoutACallerListTheWordsGoodsAndRefuseAnEmptyWord() throws Exception {
        Host.start();
        // Opened directly with a searchTag, the screen lists only the goods matching that word.
        HomeSearchListActivity home = open(HomeSearchListActivity.class, to(HomeSearchListActivity.class).putExtra("searchTag", "西瓜"));
        assertTrue(shows(home, "鲜榨西瓜汁"));
        assertTrue(hides(home, "精品果切拼盘"));
        // With hospitalId "1" and no word, the list shows goods unfiltered.
        HospSearchListActivity search = open(HospSearchListActivity.class, to(HospSearchListActivity.class).putExtra("hospitalId", "1"));
        assertTrue(shows(search, "精品果切拼盘"));
        // With the field empty, the button refuses with the enter-text toast; after text is typed,
        // the same button searches.
        search.findViewById(R.id.search_modify_cancel).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_modify_et)).setText("西瓜");
        Host.settle(100);
        search.findViewById(R.id.search_modify_cancel).performClick();
        Host.settle(600);
        // Waits until the unmatched goods are gone before checking the match.
        assertTrue(Host.waitFor(() -> hides(search, "精品果切拼盘")));
        assertTrue(shows(search, "鲜榨西瓜汁"));
    }
}
