package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.ui.LoginActivity;
import com.android.infinit.weddingdressphone.ui.MainActivityGroup;
import com.android.infinit.weddingdressphone.ui.PhotoYardDetailActivity;

import com.android.infinit.weddingdressphone.util.DataStore;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the screen tests share: the server reset, waiting on the main looper, the next screen, a tab of the main screen, a logged-in user, the device's cell, texts and toasts. */
public final class Screens {

    private Screens() {
    }

    /** The server stand-in, running and reloaded from its seed; nobody logged in. */
    public static StubServer server() throws Exception {
        StubServer server = StubServer.start();
        server.store.load();
        DataStore.getInstance().setIslogin(false);
        return server;
    }

    /** Runs the main looper until done, failing after 20 seconds. */
    public static void idleUntil(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity the app starts, waited for. */
    public static Intent nextActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next activity the app starts, checked to be of the given class. */
    public static Intent nextActivity(Class<? extends Activity> expected) throws Exception {
        Intent next = nextActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the activity that the intent names, as the system would, through onResume. */
    public static <A extends Activity> A open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The tab that the main screen's button opens, by its name in the group. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A tab(MainActivityGroup group, int button, String name) {
        group.findViewById(button).performClick();
        A tab = (A) group.getLocalActivityManager().getActivity(name);
        // Android hands LocalActivityManager's parent to the embedded activity; Robolectric's host leaves it null
        shadowOf(tab).setParent(group);
        return tab;
    }

    /** An event's page as "我参加的" opens it (gprid and title only), its people's photos shown. */
    public static PhotoYardDetailActivity event(StubServer server, String gprid) throws Exception {
        PhotoYardDetailActivity event = open(new Intent(RuntimeEnvironment.getApplication(), PhotoYardDetailActivity.class)
                .putExtra("gprid", gprid)
                .putExtra("title", server.store.find("galleries", "GALLERY_PROPERTY_ID", gprid).get("GALLERY_NAME")));
        idleUntil(() -> event.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return event;
    }

    /** Logs in on the login screen as the user does; the screen keeps the answer (DataStore, "login_info"). */
    public static void login(String phone, String password) throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.telelphonenumber, phone);
        type(screen, R.id.edpasswold, password);
        screen.findViewById(R.id.submit).performClick();
        idleUntil(screen::isFinishing);
        assertTrue(DataStore.getInstance().isIslogin());
    }

    /** The screen opened the login page for a result with this request code; the user logs in and the screen goes on. */
    public static void loginFirst(Activity screen, int requestCode, String phone) throws Exception {
        Intent login = nextActivity(LoginActivity.class);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(requestCode, asked.requestCode);
        login(phone, "123456");
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, null);
    }

    /** The device sits in a cell that the geolocation service places (6175/4113: Beijing): locating answers at once, with no GPS wait. */
    public static void locateIn(int lac, int cid) {
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(lac, cid);
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setCellLocation(cell);
        shadowOf(phone).setNetworkOperator("46000");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits until the latest toast says the text. */
    public static void awaitToast(String text) throws Exception {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
