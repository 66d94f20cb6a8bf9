/*
 * Drives the app's launch in Robolectric against the backend that Host.start() brings up at the
 * top of every test. Each test then builds SplashActivity or MainActivity from intents and
 * inspects dialogs, started activities, the current page or the fragments. Between them, the tests
 * lean on the application's started-activity queue, ShadowDialog's latest dialog and the
 * first-protocol flag in UserUtils. Tests that set that flag to false skip the first-run prompt.
 * The test that edits the shop's appVersion object puts the old values back in finally blocks so
 * the edit does not outlast it.
 */
package com.quaratra.yopro;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.host.Host;
import com.quaratra.praise.dialog.PromptDocDialog;
import com.quaratra.praise.dialog.UpdateDialog;
import com.quaratra.yopro.ui.activity.SplashActivity;
import com.quaratra.yopro.ui.mainHomeFrag.CartFrag;
import com.quaratra.yopro.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as the launcher runs it: splash, the first-run prompt, the version check,
 * then MainActivity and its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    /**
     * Asks the package manager for the launch intent of the app's own package, so the tests start
     * the same component the launcher would; the first test checks that it names SplashActivity.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void firstStartGoesThroughThePromptToTheHomeTabWithTheShopsGoods() throws Exception {
        // Host.start() comes before any activity is built; the returned backend gives the test the
        // shop data and the request log.
        BackendStandIn backend = Host.start();
        Intent launch = launcher();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // This test never calls saveIsFirstProtocol(false), and the latest dialog after setup must
        // be the PromptDocDialog.
        final Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PromptDocDialog);
        ((PromptDocDialog) prompt).getForce().performClick();
        // Peeking leaves the queued intent in place, so getNextStartedActivity can take it once
        // the wait succeeds.
        assertTrue(Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The shadow application only records a start and creates no activity, so the recorded
        // intent is fed into a new MainActivity by hand.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(0, main.getCurrentPage());
        // The expected name is read from the first entry of the shop's goods list, so the check
        // follows whatever data the backend holds.
        JsonObject good = backend.shop().list("goods").get(0).getAsJsonObject();
        final String name = good.get("productName").getAsString();
        assertTrue("the home tab shows " + name, Host.waitFor(() -> Host.shows(main.getWindow().getDecorView(), name)));
        // Each log entry reads as method, path, arrow and status; the home tab must have posted to
        // indexHome and received 200.
        assertTrue(backend.requestLog().contains("POST /app/home/indexHome -> 200"));
    }

    @Test
    public void thePageExtraChoosesTheTabAsStringOrInt() throws Exception {
        Host.start();
        // The page extra is given as the string "4", then as the int 2 through newIntent, then as
        // "x"; the expected pages are 4, 2 and 0, so a value that is not a number lands on the
        // first tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "4");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(4, controller.get().getCurrentPage());
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2));
        assertEquals(2, controller.get().getCurrentPage());
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "x"));
        assertEquals(0, controller.get().getCurrentPage());
    }

    @Test
    public void aNewerVersionInTheShopShowsTheUpdatePrompt() throws Exception {
        BackendStandIn backend = Host.start();
        // Setting the first-protocol flag to false skips the first-run prompt, so the splash goes
        // straight to the version check.
        UserUtils.getInstance().saveIsFirstProtocol(false);
        JsonObject version = backend.shop().object("appVersion");
        // The old version and length are kept for the finally block; "9.9" makes the shop report a
        // newer version, with appLen 2097152 bytes, that is 2 × 1024 × 1024.
        String old = version.get("appVersion").getAsString();
        String oldLen = version.get("appLen").getAsString();
        version.addProperty("appVersion", "9.9");
        version.addProperty("appLen", "2097152");
        try {
            Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
            assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
            // The dialog shows the shop's version with a "v" in front; for the size, the test only
            // requires text to be present.
            assertEquals("v9.9", dialog.getVersion().getText().toString());
            assertNotNull(dialog.getSize().getText());

            // remove returns the old appForce element so it can be re-added; with it gone, a
            // second launch must still show a new UpdateDialog that is not the first one.
            JsonElement force = version.remove("appForce");
            try {
                Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
                assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != dialog
                        && ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing()));
            } finally {
                version.add("appForce", force);
            }
        } finally {
            version.addProperty("appVersion", old);
            version.addProperty("appLen", oldLen);
        }
    }

    @Test
    public void aLaterStartOpensTheMainScreenOnceAfterTheVersionAndTheFade() throws Exception {
        Host.start();
        UserUtils.getInstance().saveIsFirstProtocol(false);
        Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        // Host.settle(2500) gives the version check and the fade time to finish; every started
        // intent is then drained, and MainActivity must appear exactly once.
        Host.settle(2500);
        int mains = 0;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            mains += MainActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, mains);
    }

    @Test
    public void aRecreatedMainScreenKeepsOneFragmentPerTab() throws Exception {
        Host.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // recreate() tears the activity down and rebuilds it from saved state; afterwards, exactly
        // one CartFrag and exactly one visible fragment catch tab fragments being added again on
        // top of restored ones.
        controller.recreate();
        Host.settle(300);
        int carts = 0;
        int visible = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            carts += f instanceof CartFrag ? 1 : 0;
            visible += f.isVisible() ? 1 : 0;
        }
        assertEquals(1, carts);
        assertEquals(1, visible);
    }
}
