/*
 * Exercises the merchant-facing screens under Robolectric with native graphics, so that QR bitmaps
 * can be drawn, saved as PNG files and handed back to the scanner as if picked from a gallery.
 * Static helpers find list rows by their text, tap dialog choices in sequence, and route a picture
 * through the home tab's scan button into QRCodeActivity's result handling. Each test logs a user
 * in by uid and adds or edits records in the backend shop. It then drives the screens, checks both
 * what they show and what the shop holds, and undoes its changes in finally. Uid 1 acts as the
 * customer; uid 2 acts on the store's side when scanning and viewing the store.
 */
package com.quaratra.yopro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonObject;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.backend.Shop;
import com.quaratra.host.Host;
import com.quaratra.yopro.ui.activity.CheckWaitActivity;
import com.quaratra.yopro.ui.activity.MineOrderDetailActivity;
import com.quaratra.yopro.ui.activity.MyBillListActivity;
import com.quaratra.yopro.ui.activity.QRCodeActivity;
import com.quaratra.yopro.ui.activity.QrRevealViewActivity;
import com.quaratra.yopro.ui.activity.StoreInfoActivity;
import com.quaratra.yopro.ui.activity.StoreOrderActivity;
import com.quaratra.yopro.ui.activity.StoreProfitListActivity;
import com.quaratra.yopro.ui.activity.StoreSettleInActivity;
import com.quaratra.yopro.ui.activity.VipPayActivity;
import com.quaratra.yopro.ui.activity.VipPayResultActivity;
import com.quaratra.yopro.utils.CodeUtils;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;

import io.valuesfeng.picker.Picker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant side: the messages tab, the settle-in application, and scanning a paid order's code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MerchantTest {

    /** The shown row of a list (or list dialog) under root whose text is the given one. */
    static View row(View root, String text) {
        // A hidden view is skipped together with its whole subtree, so text inside a closed panel
        // is never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // On an exact text match, climbs to the ancestor whose parent is an AdapterView or a
        // RecyclerView, which is the row itself.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof AdapterView || v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            // The climb also stops at the top view, whose parent is not a View; matching text
            // outside any list then gives null, and the search goes on among later siblings.
            return v.getParent() instanceof View ? v : null;
        }
        // The instanceof check in the condition lets leaf views skip the loop; the first match in
        // child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the rows with these texts, one after the other, in the dialog shown. */
    static void tap(String... texts) throws Exception {
        for (String text : texts) {
            // Polls until the latest dialog is showing and holds the row, because each tap can
            // replace the dialog or reload its list; the message names the text that was missing.
            assertTrue("shows " + text, Host.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                    && row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null));
            View v = row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
            // An AdapterView's item listener is reached through performItemClick with the row's
            // position, while RecyclerView rows handle their own clicks.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
            } else {
                v.performClick();
            }
        }
    }

    static int id(Activity a, String name) {
        // Builds view ids from their names so the numbered photo ids can be produced in a loop;
        // getIdentifier returns 0 when no such id exists.
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    static void click(View v) throws Exception {
        // The always-true condition runs Host.waitFor once, so whatever it processes while waiting
        // is done before the click.
        Host.waitFor(() -> true);
        v.performClick();
    }

    static boolean toast(String text) throws Exception {
        return Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The picture as a file of the gallery. */
    static Uri save(String name, Bitmap picture) throws Exception {
        // The picture is stored in the app's cache dir as lossless PNG, so the scanner decodes
        // exactly the drawn pixels; PNG ignores the quality of 100, and the same name overwrites
        // an earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** The home tab's scan button opens the scanner; a picture of the code is picked in it. */
    static QRCodeActivity scan(Uri code) throws Exception {
        // Permissions are granted up front so that no permission request stands between the taps
        // and the scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A fresh MainActivity is built for every scan; tapping its layout_qr starts the scanner,
        // whose intent is then taken from Host.started().
        click(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.layout_qr));
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, Host.started()).setup().get();
        click(scanner.findViewById(R.id.title_rl_next));
        // receiveResult matches the answer to the request by the intent passed, so this must be
        // the intent the title tap started; the picture's Uri goes back as the result's data.
        shadowOf(scanner).receiveResult(Host.started(), Activity.RESULT_OK, new Intent().setData(code));
        return scanner;
    }

    static JsonObject record(String... fields) {
        JsonObject o = new JsonObject();
        // Reads alternating name and value pairs and stores each value as a string; an odd count
        // throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        return o;
    }

    @Test
    public void theMessagesTabShowsTheUsersMessagesOpensAnUnreadOneAndMarksAllRead() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("1");
        // The user's own messages and their isRead values are kept in parallel lists, so finally
        // can put each flag back.
        List<JsonObject> mine = backend.shop().where("messages", m -> "1".equals(Shop.str(m, "userId")));
        List<String> read = new ArrayList<>();
        mine.forEach(m -> read.add(Shop.str(m, "isRead")));
        // Adds one unread message with the next free userMsgId; the returned object is kept so its
        // isRead can be watched and it can be removed by identity.
        JsonObject msg = backend.shop().add("messages", record("userMsgId", backend.shop().nextId("messages", "userMsgId"),
                "userId", "1", "msgTitle", "分红到账", "state", "0", "isRead", "0", "toType", "1", "insertTime", "2099-01-01"));
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // Tapping layout_msg starts MainActivity again with page "3"; newIntent hands that
            // intent to the running activity, as the system would.
            click(controller.get().findViewById(R.id.layout_msg));
            Intent tab = Host.started();
            assertEquals("3", tab.getStringExtra("page"));
            controller.newIntent(tab);
            View root = controller.get().getWindow().getDecorView();
            Host.settle(600);
            assertTrue(Host.waitFor(() -> Host.shows(root, "订单已发货") && Host.shows(root, "分红到账")));
            // The test expects this message not to appear in user 1's list.
            assertFalse(Host.shows(root, "店铺有一笔新订单"));
            // Opening the added message starts MyBillListActivity with tag "0" and marks just that
            // message read.
            row(root, "分红到账").performClick();
            Intent bill = Host.started();
            assertEquals(MyBillListActivity.class.getName(), bill.getComponent().getClassName());
            assertEquals("0", bill.getStringExtra("tag"));
            assertTrue(Host.waitFor(() -> "1".equals(Shop.str(msg, "isRead"))));
            // Compares the first of the user's older messages with its saved flag to show that
            // opening one message changes no other.
            assertEquals(read.get(0), Shop.str(mine.get(0), "isRead")); // only the one opened is read
            // This tap is expected to mark every message of the user read.
            click(root.findViewById(R.id.frag_cart_rl_edit));
            assertTrue(Host.waitFor(() -> mine.stream().allMatch(m -> "1".equals(Shop.str(m, "isRead")))));
        } finally {
            // Removes the added message by identity, then restores each older flag by index from
            // the parallel list.
            backend.shop().remove("messages", m -> m == msg);
            for (int i = 0; i < mine.size(); i++) {
                mine.get(i).addProperty("isRead", read.get(i));
            }
        }
    }

    @Test
    public void theMerchantScansTheCodeOfAnOrderToUseAtTheStoreAndItIsReceived() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("1");
        String id = backend.shop().nextId("orders", "orderId");
        // A type "2" order in state "1" with isPast "1", which the detail screen shows as '待使用'.
        JsonObject o = backend.shop().add("orders", record("orderId", id, "userId", "1", "shopId", "1", "orderNum", "O2099" + id,
                "orderState", "1", "orderType", "2", "isPast", "1", "orderShouldPay", "25.00"));
        try {
            IntentUtils.IntentToOrderDetail(Robolectric.buildActivity(MainActivity.class).setup().get(), Shop.str(o, "orderId"), "1");
            Activity detail = Robolectric.buildActivity(MineOrderDetailActivity.class, Host.started()).setup().get();
            assertTrue(Host.waitFor(() -> Host.shows(detail.getWindow().getDecorView(), "待使用")));
            click(detail.findViewById(R.id.order_detial_delete));
            QrRevealViewActivity reveal = Robolectric.buildActivity(QrRevealViewActivity.class, Host.started()).setup().get();
            assertTrue(Host.waitFor(() -> Host.shows(reveal.getWindow().getDecorView(), Shop.str(o, "orderNum"))));
            ImageView image = reveal.findViewById(R.id.iv_center_qr_code);
            // Waits for a bitmap, not just any drawable, because the code's pixels are needed for
            // the saved file.
            assertTrue(Host.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap() != null));
            Uri code = save("order", ((BitmapDrawable) image.getDrawable()).getBitmap());

            // The scan is made as uid 2, the other party to the order.
            UserUtils.getInstance().saveUid("2");
            scan(code);
            assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && Host.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认收货成功")));
            // A successful scan moves orderState from "1" to "3".
            assertEquals("3", Shop.str(o, "orderState"));
            // A second scan of the same code finds the order no longer waiting for receipt, shows
            // the toast and finishes the scanner.
            QRCodeActivity again = scan(code);
            assertTrue(toast("该订单不是待收货的订单"));
            assertTrue(again.isFinishing());
        } finally {
            backend.shop().remove("orders", x -> x == o);
        }
    }

    @Test
    public void aScannedInvitationOpensTheSettleInFormWhoseApplicationMakesAStoreWaitingForReview() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("1");
        // The user record is held so finally can clear the shopId the application writes onto it.
        JsonObject user = backend.shop().user("1");
        try {
            // The invitation code carries type 1 and id 2; that id reappears below as the store's
            // inviteId.
            scan(save("invitation", CodeUtils.createQRCode("https://www.shop.example/settle?type=1&id=2", 400, null)));
            Intent next = Host.started();
            assertEquals(StoreSettleInActivity.class.getName(), next.getComponent().getClassName());
            StoreSettleInActivity form = Robolectric.buildActivity(StoreSettleInActivity.class, next).setup().get();
            click(form.findViewById(R.id.et_myinfo_id_num_));
            // Dialog choices are tapped in order: the category, then province, city and district
            // for the store and again for the bank, then the bank, then a branch after typing a
            // filter.
            tap("美食", "快餐");
            click(form.findViewById(R.id.tv_city_));
            tap("浙江省", "杭州市", "西湖区");
            click(form.findViewById(R.id.tv_bank_city_other));
            tap("浙江省", "杭州市", "西湖区");
            click(form.findViewById(R.id.tv_bank_other));
            tap("招商银行");
            click(form.findViewById(R.id.tv_bank_branch));
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_name)).setText("西湖");
            tap("招商银行杭州市西湖区支行");
            // Ids and values pair by index; the assertions below show that et_myinfo_id_num's text
            // ends up as the store's shopName.
            int[] fields = {R.id.et_myinfo_id_num, R.id.tv_store_phone, R.id.tv_city_detail, R.id.tv_store_name,
                    R.id.tv_store_tel, R.id.ev_bank_branch, R.id.ev_bank_cardnum};
            String[] values = {"新开小馆", "057100000009", "文一路9号", "王小明", "13800000001", "招商银行杭州市西湖区支行", "6225000000000009"};
            for (int i = 0; i < fields.length; i++) {
                ((TextView) form.findViewById(fields[i])).setText(values[i]);
            }
            // Eight picture slots whose ids are built by name; each tap reports that no gallery
            // can open, so the gallery's answer is delivered by hand with request code 100 and the
            // picked Uri list.
            for (int i = 1; i <= 8; i++) {
                View slot = form.findViewById(id(form, "judge_show_offer" + i));
                click(form.findViewById(id(form, "judge_offer" + i + "_rl" + i)));
                assertEquals("此环境无法打开相册", ShadowToast.getTextOfLatestToast());
                ArrayList<Uri> chosen = new ArrayList<>();
                chosen.add(save("photo" + i, CodeUtils.createQRCode("photo " + i, 400, null)));
                // what the gallery would hand back
                shadowOf(form).callOnActivityResult(100, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Picker.EXTRA_RESULT_SELECTION, chosen));
                // The slot's tag is set once the picture has been uploaded, and that marks the
                // slot as filled.
                assertTrue(Host.waitFor(() -> slot.getTag() != null)); // uploaded, its picture asked for
            }
            click(form.findViewById(R.id.mine_personal_pwd_btn));
            // Without the agreement box ticked, the submit is refused before any upload of the
            // form.
            assertEquals("请同意并点击查看协议", ShadowToast.getTextOfLatestToast());
            ((CheckBox) form.findViewById(R.id.check_protoro)).setChecked(true);
            click(form.findViewById(R.id.mine_personal_pwd_btn));
            assertTrue(toast("提交成功，请等待审核"));
            // The store is found through the shopId that the application wrote onto the user;
            // classifyId, bankCode and the address names come from the dialog picks, and inviteId
            // comes from the scanned code.
            JsonObject store = backend.shop().find("stores", "shopId", Shop.str(user, "shopId"));
            assertEquals("新开小馆", Shop.str(store, "shopName"));
            assertEquals("1011", Shop.str(store, "classifyId"));
            assertEquals("浙江省,杭州市,西湖区", Shop.str(store, "addressNames"));
            assertEquals("6330106", Shop.str(store, "bankCode"));
            assertEquals("2", Shop.str(store, "inviteId"));
            assertEquals("0", Shop.str(store, "loadnumState"));
        } finally {
            String shopId = Shop.str(user, "shopId");
            // The emptiness check keeps the filter from matching stores whose shopId is also empty
            // when no application was saved.
            backend.shop().remove("stores", s -> !shopId.isEmpty() && shopId.equals(Shop.str(s, "shopId")));
            user.addProperty("shopId", "");
        }
    }

    @Test
    public void theSettleInFormRefusesAnEmptyRequiredFieldWithItsOwnMessage() throws Exception {
        Host.start();
        UserUtils.getInstance().saveUid("1");
        // resultString carries what a scanned invitation would hand over, so the form opens
        // without a scan.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreSettleInActivity.class)
                .putExtra("resultString", "type=1&id=2");
        StoreSettleInActivity form = Robolectric.buildActivity(StoreSettleInActivity.class, intent).setup().get();
        click(form.findViewById(R.id.mine_personal_pwd_btn));
        // Submitting at once is refused for the category; once a category is picked, the next
        // refusal names the store name, so the first empty required field decides the message.
        assertTrue(toast("请选择店铺分类"));
        click(form.findViewById(R.id.et_myinfo_id_num_));
        tap("美食", "快餐");
        click(form.findViewById(R.id.mine_personal_pwd_btn));
        assertTrue(toast("请输入店铺名称"));
    }

    @Test
    public void theMerchantsStoreShowsItsFiguresAndOpensItsProfitsAndOrders() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("2");
        // The current time, in the format the shop's records use, is given to the new order as
        // both payTime and insertTime.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String id = backend.shop().nextId("orders", "orderId");
        JsonObject o = backend.shop().add("orders", record("orderId", id, "userId", "1", "shopId", "1", "orderNum", "O2099" + id,
                "orderState", "4", "orderType", "2", "orderShouldPay", "37.50", "orderPayment", "37.50", "payTime", now, "insertTime", now));
        try {
            // The expected count covers store 1's orders other than those in states "0" and "7",
            // taken after the new order has been added so that it is included.
            int paid = backend.shop().where("orders", x -> "1".equals(Shop.str(x, "shopId"))
                    && !"0".equals(Shop.str(x, "orderState")) && !"7".equals(Shop.str(x, "orderState"))).size();
            // Nothing in the program opens StoreInfoActivity: opened as its code expects, with the store's "shopId".
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("shopId", "1");
            StoreInfoActivity store = Robolectric.buildActivity(StoreInfoActivity.class, intent).setup().get();
            TextView count = store.findViewById(R.id.tv_dividend_yset_pic);
            assertTrue(Host.waitFor(() -> String.valueOf(paid).equals(count.getText().toString())));
            click(store.findViewById(R.id.tv_sy));
            StoreProfitListActivity profits = Host.open(StoreProfitListActivity.class, Host.started());
            View profitRoot = profits.getWindow().getDecorView();
            // The profit list must show the new order number with its amount signed as a gain.
            assertTrue(Host.until(() -> Host.shows(profitRoot, "O2099" + id) && Host.shows(profitRoot, "+37.50")));
            click(store.findViewById(R.id.tv_order));
            StoreOrderActivity orders = Host.open(StoreOrderActivity.class, Host.started());
            View orderRoot = orders.getWindow().getDecorView();
            assertTrue(Host.until(() -> Host.shows(orderRoot, "O2099" + id) && Host.shows(orderRoot, "37.50元")));
            // The payment code: its picture, scanned by a customer, opens the payment to this store.
            click(store.findViewById(R.id.tv_qr));
            ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.store_qrcode_image);
            // The dialog's image is loaded through Glide, so the wait is for a GlideBitmapDrawable
            // before its bitmap is saved.
            assertTrue(Host.waitFor(() -> code.getDrawable() instanceof GlideBitmapDrawable));
            // The collection code is scanned as customer uid 1.
            UserUtils.getInstance().saveUid("1");
            scan(save("collection", ((GlideBitmapDrawable) code.getDrawable()).getBitmap()));
            VipPayActivity pay = Host.open(VipPayActivity.class, Host.started());
            // The scanner hands on the code's text as resultString; the collection code carries
            // shopId=1.
            assertEquals("shopId=1", pay.getIntent().getStringExtra("resultString"));
            // The two clicks leave the payment choice the checks below expect: '微信支付' on the
            // result screen and orderPayType "1" in the shop.
            click(pay.findViewById(R.id.item_alipay_cart_cb));
            click(pay.findViewById(R.id.item_alipay_cart_cb));
            ((TextView) pay.findViewById(R.id.et_withdraw_pic)).setText("8.8");
            // Sets the result the payment plugin reports; finally resets it so later tests do not
            // see it.
            UnifyPayPlugin.setResultForTest("0000", "支付成功");
            Host.openTapGuards();
            click(pay.findViewById(R.id.confrim_pay));
            VipPayResultActivity result = Host.open(VipPayResultActivity.class, Host.started());
            assertTrue(Host.waitFor(() -> Host.shows(result.getWindow().getDecorView(), "微信支付")));
            assertEquals("1", Shop.str(backend.shop().find("qrPayOrders", "orderPayment", "8.80"), "orderPayType"));
        } finally {
            UnifyPayPlugin.resetForTest();
            backend.shop().remove("orders", x -> x == o);
            backend.shop().remove("qrPayOrders", x -> "8.80".equals(Shop.str(x, "orderPayment")));
        }
    }

    @Test
    public void theReviewScreenShowsTheStateTheShopHoldsForTheStore() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("2");
        // Store 1's record is edited in place, so the three fields are saved beforehand.
        JsonObject store = backend.shop().find("stores", "shopId", "1");
        String[] keys = {"loadnumState", "unionpayState", "errorMsg"};
        String[] kept = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // A null marks a field that was absent, so finally removes it instead of leaving an
            // empty value behind.
            kept[i] = store.has(keys[i]) ? Shop.str(store, keys[i]) : null;
        }
        // Nothing in the program opens CheckWaitActivity: opened as its code expects, with the store's "shopId".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckWaitActivity.class).putExtra("shopId", "1");
        try {
            store.addProperty("loadnumState", "0"); // as a settle-in application leaves it
            store.addProperty("unionpayState", "0");
            CheckWaitActivity waiting = Robolectric.buildActivity(CheckWaitActivity.class, intent).setup().get();
            View root = waiting.getWindow().getDecorView();
            // The waiting screen shows both review states and the store's name from the shop
            // record.
            assertTrue(Host.waitFor(() -> Host.shows(root, "平台审核中") && Host.shows(root, "银联待审核") && Host.shows(root, "鲜果小铺")));
            assertEquals(View.VISIBLE, waiting.findViewById(R.id.rl_state_1).getVisibility());
            assertEquals(View.GONE, waiting.findViewById(R.id.cl_error_success_view).getVisibility());

            store.addProperty("loadnumState", "2");
            store.addProperty("errorMsg", "门头图不清晰");
            // A new screen is built so that it loads the changed record, now refused with an error
            // message.
            CheckWaitActivity refused = Robolectric.buildActivity(CheckWaitActivity.class, intent).setup().get();
            View again = refused.getWindow().getDecorView();
            assertTrue(Host.waitFor(() -> Host.shows(again, "门头图不清晰") && Host.shows(again, "重新提交资料")));
            assertEquals(View.GONE, refused.findViewById(R.id.rl_state_1).getVisibility());
            click(refused.findViewById(R.id.tv_error_btn));
            Intent resubmit = Host.started();
            assertEquals(StoreSettleInActivity.class.getName(), resubmit.getComponent().getClassName());
            // The resubmit tap opens the settle-in form with shopState "error".
            assertEquals("error", resubmit.getStringExtra("shopState"));
        } finally {
            // Restores each field, removing any that had been absent before the test.
            for (int i = 0; i < keys.length; i++) {
                if (kept[i] == null) {
                    store.remove(keys[i]);
                } else {
                    store.addProperty(keys[i], kept[i]);
                }
            }
        }
    }
}
