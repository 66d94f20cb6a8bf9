/*
 * Drives the hospital and doctor booking screens under Robolectric. It enters them through the JS
 * bridge object that a web screen registers on its WebView, then walks from hospital to doctor to
 * booking screen by tapping rows and waiting for text. Each screen is opened from the intent the
 * previous tap started, taken through Host.started(). Every test snapshots the four backend lists
 * a booking can change before any tap, and puts them back in finally. New reservations are counted
 * against that snapshot, so leftovers from earlier tests do not skew the counts.
 */
package com.quaratra.yopro;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.host.Host;
import com.quaratra.yopro.base.webview.AndroidInterface;
import com.quaratra.yopro.base.webview.CommonWebViewActivity;
import com.quaratra.yopro.ui.activity.DoctorDetailActivity;
import com.quaratra.yopro.ui.activity.HospDeatilsActivity;
import com.quaratra.yopro.ui.activity.LoginActivity;
import com.quaratra.yopro.ui.activity.mBespeakActivity;
import com.quaratra.yopro.ui.activity.mBespeaksActivity;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hospital and doctor booking. No tab, list or search of the program opens these screens; the web
 * pages do, through the JS bridge (window.android.jumpHositalDetail / jumpDoctorDetail) that the
 * program's web screen registers. Here the bridge is called as a page's script calls it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HospitalTest {

    /**
     * Searches the whole decor view rather than one widget, and leaves the retrying to
     * Host.waitFor so that text loaded asynchronously can still be found.
     */
    private static boolean shows(Activity a, String text) throws Exception {
        return Host.waitFor(() -> Host.shows(a.getWindow().getDecorView(), text));
    }

    /** The bridge that a web screen, opened as the program opens one, gives its page. */
    private static AndroidInterface bridge() throws Exception {
        // A set-up MainActivity serves only as the context IntentToCommonWebView starts from; only
        // the bridge object is used, so the page path is incidental.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentUtils.IntentToCommonWebView(main, true, false, R.color.CE8_3C_3C2, true, "/page/about.jsp");
        // Host.started() gives the intent that the call above launched, so the web screen is built
        // exactly as IntentToCommonWebView configured it.
        CommonWebViewActivity web = Host.open(CommonWebViewActivity.class, Host.started());
        // The WebView is taken as the first child of web_container; if the layout puts another
        // view first, this cast fails.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.web_container)).getChildAt(0);
        // Robolectric's WebView shadow keeps the objects added through addJavascriptInterface, so
        // looking one up under JS_NAME returns the object a page's script reaches.
        return (AndroidInterface) shadowOf(page).getJavascriptInterface(CommonWebViewActivity.JS_NAME);
    }

    private static void clickRow(Activity a, int listId, int position) throws Exception {
        RecyclerView list = a.findViewById(listId);
        // Rows are bound only after layout, so the view holder is polled for first; a position
        // past the adapter's items fails this assertion instead of throwing a NullPointerException
        // below.
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        // performClick fires whatever listener the adapter put on the row's view, and that
        // listener starts the next screen's intent.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the booking screen's slot (of its one doctor) and then 提交预约. */
    private static void book(mBespeakActivity book, int slot) throws Exception {
        // Waiting for '可预约' first makes sure the doctor and slot lists have loaded before any view
        // holder is looked up.
        assertTrue(shows(book, "可预约"));
        RecyclerView doctors = book.findViewById(R.id.doctor_recyclerview);
        assertTrue(Host.waitFor(() -> doctors.findViewHolderForAdapterPosition(0) != null));
        // The slots form a RecyclerView nested inside the first doctor's row, so this helper
        // reaches only doctor position 0.
        RecyclerView slots = doctors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.time_recyclerView);
        assertTrue(Host.waitFor(() -> slots.findViewHolderForAdapterPosition(slot) != null));
        slots.findViewHolderForAdapterPosition(slot).itemView.performClick();
        // The submit tap comes straight after the slot tap, so a full slot or a missing login
        // appears in the toast or started intent that the caller checks.
        book.findViewById(R.id.btn_withdraw_pic).performClick();
        // Gives the submit's response time to arrive before callers read the toast or the backend.
        Host.settle(300);
    }

    /**
     * Lists both snapshot and restore walk; a list added here is saved and put back with no other
     * change.
     */
    private static final String[] TOUCHED = {"reservations", "hospitals", "doctors", "hospitalGoods"};

    private static JsonObject snapshot(BackendStandIn backend) {
        JsonObject copy = new JsonObject();
        for (String list : TOUCHED) {
            // deepCopy detaches the saved array from the live one, so later writes by the screens
            // leave the snapshot unchanged.
            copy.add(list, backend.shop().list(list).deepCopy());
        }
        return copy;
    }

    private static void restore(BackendStandIn backend, JsonObject copy) {
        for (String list : TOUCHED) {
            // JsonObject.add replaces the existing member, so each list returns to its saved state
            // and anything added, edited or removed during the test is discarded.
            backend.shop().root().add(list, copy.get(list));
        }
    }

    private static List<JsonObject> reservations(BackendStandIn backend) {
        // The always-true filter returns every reservation; callers compare the size with the
        // snapshot and treat the last entry as the one just made.
        return backend.shop().where("reservations", r -> true);
    }

    @Test
    public void aHospitalPageLeadsToADoctorWhoseSlotIsBooked() throws Exception {
        BackendStandIn backend = Host.start();
        // User 1 is logged in before any screen opens; the saved reservation's userId is later
        // checked against it.
        UserUtils.getInstance().saveUid("1");
        // Taken before the try block, so the finally clause always has a snapshot to restore.
        JsonObject seed = snapshot(backend);
        try {
            // Calls the bridge method directly, as a page's script would, with hospital id "1".
            bridge().jumpHositalDetail("1");
            HospDeatilsActivity hosp = Host.open(HospDeatilsActivity.class, Host.started());
            assertTrue(shows(hosp, "仁心口腔医院"));
            assertTrue(shows(hosp, "口腔护理"));
            clickRow(hosp, R.id.hosp_detail_doctors, 0);
            DoctorDetailActivity doctor = Host.open(DoctorDetailActivity.class, Host.started());
            assertTrue(shows(doctor, "张明"));
            clickRow(doctor, R.id.doctor_detail_goods, 0);
            mBespeakActivity book = Host.open(mBespeakActivity.class, Host.started());
            assertTrue(shows(book, "超声波洁牙"));
            // Slot position 1 is chosen; with the seeded data it is saved as doctorDateTypeId "2",
            // while position 0 gives "1" in the other tests.
            book(book, 1);
            assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
            // Both labels must appear after the submit, so the screen has to redraw its slots
            // after success and not only show the toast.
            assertTrue(shows(book, "已预约"));
            assertTrue(shows(book, "已约满"));
            List<JsonObject> made = reservations(backend);
            // Exactly one reservation more than the seed: both a double booking and a missing one
            // fail here.
            assertEquals(1, made.size() - seed.getAsJsonArray("reservations").size());
            JsonObject r = made.get(made.size() - 1);
            // The four ids are joined so that one failure message shows all of them: user 1,
            // doctor 1, goods 1, slot type 2.
            assertEquals("1 1 1 2", r.get("userId").getAsString() + " " + r.get("doctorId").getAsString() + " "
                    + r.get("goodsId").getAsString() + " " + r.get("doctorDateTypeId").getAsString());
        } finally {
            restore(backend, seed);
        }
    }

    @Test
    public void aDoctorsHospitalOffersAProjectBookedWithItsDoctorOnAnotherDay() throws Exception {
        BackendStandIn backend = Host.start();
        UserUtils.getInstance().saveUid("1");
        JsonObject seed = snapshot(backend);
        try {
            bridge().jumpDoctorDetail("3");
            DoctorDetailActivity doctor = Host.open(DoctorDetailActivity.class, Host.started());
            assertTrue(shows(doctor, "康宁体检中心"));
            // Host.text finds the view that shows the hospital's name; tapping it is how the
            // doctor screen leads to its hospital.
            Host.text(doctor.getWindow().getDecorView(), "康宁体检中心").performClick();
            HospDeatilsActivity hosp = Host.open(HospDeatilsActivity.class, Host.started());
            assertTrue(shows(hosp, "入职体检"));
            // Goods row 1, the second project, is chosen; the check below expects its booking to
            // carry goodsId 5.
            clickRow(hosp, R.id.hosp_detail_goods, 1);
            mBespeakActivity book = Host.open(mBespeaksActivity.class, Host.started());
            assertTrue(shows(book, "入职体检"));
            assertTrue(shows(book, "王强"));
            // The second date is read from the screen, not computed here, so the expected heading
            // and appointmentDate follow whatever day the screen lists, independent of today's
            // date.
            RecyclerView dates = book.findViewById(R.id.date_recyclerview);
            assertTrue(Host.waitFor(() -> dates.findViewHolderForAdapterPosition(1) != null));
            android.widget.TextView second = dates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_settle_price);
            String day = second.getText().toString();
            second.performClick();
            // The heading must match exactly, spaces inside the parentheses included, which
            // confirms that the tap switched the day shown.
            assertTrue(shows(book, "( " + day + " )预约时间"));
            book(book, 0);
            assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
            JsonObject r = reservations(backend).get(reservations(backend).size() - 1);
            // Expects doctor 3, goods 5, the chosen day, and slot type 1 for slot position 0.
            assertEquals("3 5 " + day + " 1", r.get("doctorId").getAsString() + " " + r.get("goodsId").getAsString() + " "
                    + r.get("appointmentDate").getAsString() + " " + r.get("doctorDateTypeId").getAsString());
        } finally {
            restore(backend, seed);
        }
    }

    @Test
    public void aBookingNeedsALoginAndAFreeChosenSlot() throws Exception {
        // No uid is saved in this test before the guest attempt, so that attempt is made without a
        // login.
        BackendStandIn backend = Host.start();
        JsonObject seed = snapshot(backend);
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The intent built here for goods "1" is reused for all three booking screens below.
            IntentUtils.IntentToReser(main, "1", null);
            Intent intent = Host.started();
            mBespeakActivity guest = Host.open(mBespeaksActivity.class, intent);
            book(guest, 0);
            // Without a login the submit starts LoginActivity instead of booking.
            assertEquals(LoginActivity.class.getName(), Host.started().getComponent().getClassName());

            UserUtils.getInstance().saveUid("1");
            // Both screens are opened before either one books, so both show slot 0 as free; this
            // sets up the competing bookings checked below.
            mBespeakActivity first = Host.open(mBespeaksActivity.class, intent);
            mBespeakActivity second = Host.open(mBespeaksActivity.class, intent);
            assertTrue(shows(second, "可预约"));
            second.findViewById(R.id.btn_withdraw_pic).performClick();
            // A submit with no slot chosen is refused on the screen itself.
            assertEquals("请选择预约时段", ShadowToast.getTextOfLatestToast());
            book(first, 0);
            assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
            book(second, 0);
            // The second screen still offers slot 0, and the refusal only comes back with the
            // response, hence the wait.
            assertTrue(Host.waitFor(() -> "该时段已约满".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(1, reservations(backend).size() - seed.getAsJsonArray("reservations").size());
            // After its own booking, the first screen marks slot 0 as full, so tapping it selects
            // nothing and the next submit asks for a slot again without adding a reservation.
            assertTrue(shows(first, "已约满"));
            book(first, 0);
            assertEquals("请选择预约时段", ShadowToast.getTextOfLatestToast());
            assertEquals(1, reservations(backend).size() - seed.getAsJsonArray("reservations").size());
        } finally {
            restore(backend, seed);
        }
    }
}
