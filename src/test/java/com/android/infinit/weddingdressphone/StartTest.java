/*
 * Drives the app's start under Robolectric: it launches the manifest's launcher activity, follows
 * the started intents to MainActivityGroup and its ZMainActivity, and checks the no-network,
 * unreachable-server and upgrade-prompt branches on the way. Push notices are exercised by sending
 * the alarm broadcast and running PullInfoService by hand, and GPS through GpsTask with a
 * simulated fix. Screens supplies the shared server, the cell location and the idle helpers. Setup
 * clears WeddingConfig's static cache and flags and DataStore's location before each test, and the
 * server is started again after each one, so a test that stopped it leaves it running for the
 * next.
 */
package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.locateIn;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.ui.MainActivityGroup;
import com.android.infinit.weddingdressphone.ui.NotificationDisplay;
import com.android.infinit.weddingdressphone.ui.ZMainActivity;
import com.android.infinit.weddingdressphone.ui.ZWelcomeActivity;
import com.android.infinit.weddingdressphone.ui.lbs.AddressTask;
import com.android.infinit.weddingdressphone.ui.lbs.GpsTask;
import com.android.infinit.weddingdressphone.ui.lbs.GpsTaskCallBack;
import com.android.infinit.weddingdressphone.ui.service.AlarmReceiver;
import com.android.infinit.weddingdressphone.ui.service.PullInfoService;
import com.android.infinit.weddingdressphone.ui.service.UpdateForService;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ZUpdateDialogActivity;
import com.android.infinit.weddingdressphone.util.DataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The start: splash → main screen, its error paths, the upgrade prompt and the push notices. */
@RunWith(AppTestRunner.class)
public class StartTest {

    /**
     * The Robolectric application that every helper uses for system services, preferences and the
     * queues of started activities and services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        // the app's static state lives as long as the process: each test starts a fresh one
        WeddingConfig.listShopsCache.clear();
        WeddingConfig.flashflag = false;
        WeddingConfig.updateFlag = false;
        DataStore.getInstance().setLocation(null);
        // the device sits in a cell that the geolocation service places in Beijing
        locateIn(6175, 4113);
    }

    @After
    public void keepServer() throws Exception {
        // A test that called StubServer.stop() would otherwise leave the following tests with no
        // server.
        StubServer.start();
    }

    @Test
    public void startChainShowsTheSavedCitysShopsWithTheirDistances() throws Exception {
        // The saved city is the one the cell places the device in, so the main screen takes the
        // path for being located in the saved city.
        WeddingConfig.saveCityname(app, "北京");
        ZWelcomeActivity splash = launch();
        // The splash must have started MainActivityGroup and be finishing itself.
        Intent next = nextActivity();
        assertEquals(MainActivityGroup.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash also schedules a repeating alarm every hour (60 × 60 × 1000 = 3,600,000 ms)
        // that broadcasts the same action pull() sends by hand below.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(60 * 60 * 1000, alarm.getIntervalMs());
        assertEquals("infinit.alarm.action", shadowOf(alarm.operation).getSavedIntent().getAction());

        // The group is built from the splash's own intent so it gets the same extras;
        // ZMainActivity is looked up under that id in the group's LocalActivityManager.
        MainActivityGroup group = Robolectric.buildActivity(MainActivityGroup.class, next).setup().get();
        ZMainActivity main = (ZMainActivity) group.getLocalActivityManager().getActivity("ZMainActivity");
        // located in the saved city: its shops come again and are kept in the cache
        idleUntil(() -> WeddingConfig.listShopsCache.get("cacheshops") != null);
        // The city resolved for the device is stored as the APN city and shown on the city button.
        assertEquals("北京", WeddingConfig.getApnCityname(app));
        assertEquals("北京", ((Button) main.findViewById(R.id.cityname)).getText().toString());
        ListView list = main.findViewById(R.id.shops_List_view);
        List<String> names = new ArrayList<>();
        // The expected names come from the store (every shop whose AREA_NAME is the city), so the
        // test follows whatever rows the store holds.
        for (Map<String, String> shop : server.store.select("shops", s -> "北京".equals(s.get("AREA_NAME"))))
            names.add(shop.get("SHOP_NAME"));
        List<String> shown = new ArrayList<>();
        // Each row is built without a recycled view; its distance must be digits and dots followed
        // by m or km, for example "850m" or "1.2km".
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            shown.add(((TextView) row.findViewById(R.id.shop_name)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.shopdis)).getText().toString().matches("[0-9.]+k?m"));
        }
        // An equal count plus containsAll makes the check independent of the order in which the
        // screen lists the shops.
        assertEquals(names.size(), shown.size());
        assertTrue(shown.containsAll(names));
        // One indicator dot per ad whose AREA_ID is 11.
        int ads = server.store.select("ads", a -> "11".equals(a.get("AREA_ID"))).size();
        assertEquals(ads, ((LinearLayout) main.findViewById(R.id.pointlayout)).getChildCount());
    }

    @Test
    public void noNetworkOffersTheSettings() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Both mobile and Wi-Fi are marked disconnected, so the splash finds no connection of
        // either type.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI})
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        ZWelcomeActivity splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络连接失败?", shadowOf(dialog).getMessage().toString());
        // The click's work is posted, so the main looper is idled before checking that the
        // wireless settings screen was started and the splash is finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableServerToastsAndTheSplashStays() throws Exception {
        // With no server, the splash's request fails: a toast appears, no next activity is started
        // and the splash stays open.
        StubServer.stop();
        ZWelcomeActivity splash = launch();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void forcedUpgradeOnlyConfirmsAndOpensTheDownload() throws Exception {
        // FORCE_UPDATE "2" is the forced case: the prompt hides its negative button, leaving only
        // the one that opens the download.
        newerVersion("2");
        ZWelcomeActivity splash = launch();
        AlertDialog dialog = awaitUpgradePrompt();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The link ends in the SOFT_Download_PATH that newerVersion stored.
        assertEquals("http://www.apps.example/manage/Upload/hunsha_3.0.apk", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void optionalUpgradeGoesOnAndIsOfferedAgainFromTheMainScreen() throws Exception {
        // FORCE_UPDATE "1" is the optional case, where declining the prompt still goes on to the
        // main screen.
        newerVersion("1");
        WeddingConfig.updateFlag = true;
        launch();
        awaitUpgradePrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent next = nextActivity();
        assertEquals(MainActivityGroup.class.getName(), next.getComponent().getClassName());

        // the main screen asks UpdateForService, which shows ZUpdateDialogActivity
        Robolectric.buildActivity(MainActivityGroup.class, next).setup();
        // Building the group starts UpdateForService.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateForService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is created and given
        // one start command here.
        Robolectric.buildService(UpdateForService.class, service).create().startCommand(0, 1);
        Intent prompt = nextActivity();
        assertEquals(ZUpdateDialogActivity.class.getName(), prompt.getComponent().getClassName());
        ZUpdateDialogActivity update = Robolectric.buildActivity(ZUpdateDialogActivity.class, prompt).setup().get();
        assertEquals("新版本", ((TextView) update.findViewById(R.id.updatetext)).getText().toString());
        update.findViewById(R.id.sure).performClick();
        // This link is built on a different host than the splash's download link, though both end
        // in the same download path.
        assertEquals("http://www.app-updates.example/appManage/Upload/hunsha_3.0.apk",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void pushNoticeIsPostedAndOpensTheApp() throws Exception {
        pull(); // the first pull only notes the messages there are
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(notifications).size());

        // A new push row for this OS and platform; the Id the store assigns to it is the
        // notification id checked below.
        Map<String, String> push = new LinkedHashMap<>();
        push.put("SOFT_INFO_ID", "SOFT00000000001");
        push.put("OS", "android");
        push.put("Platform", "gphone");
        push.put("Title", "新店入驻");
        push.put("Message_Content", "北京新增三家影楼");
        int id = Integer.parseInt(server.store.insert("pushes", "Id", push).get("Id"));
        // The second pull finds one message past the recorded point and posts exactly one
        // notification.
        pull();
        assertEquals(1, shadowOf(notifications).size());
        Notification notice = shadowOf(notifications).getNotification(id);
        assertEquals("新店入驻", shadowOf(notice).getContentTitle().toString());

        // The notification's PendingIntent opens NotificationDisplay, which shows the message
        // body.
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(NotificationDisplay.class.getName(), open.getComponent().getClassName());
        NotificationDisplay display = Robolectric.buildActivity(NotificationDisplay.class, open).setup().get();
        assertEquals("北京新增三家影楼", ((TextView) display.findViewById(R.id.noticetext)).getText().toString());
        // OK cancels the notification, starts the splash again and finishes the display.
        display.findViewById(R.id.btnok).performClick();
        assertEquals(0, shadowOf(notifications).size());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(ZWelcomeActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(display.isFinishing());
    }

    @Test
    public void gpsGivesItsFixOrTimesOutAndTheFixIsPlacedInItsCity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> told = new ArrayList<>();
        GpsTaskCallBack callBack = new GpsTaskCallBack() {
            public void gpsConnected(GpsTask.GpsData data) {
                told.add(data);
            }

            public void gpsConnectedTimeOut() {
                told.add("timeout");
            }
        };
        // With a 300 ms limit and no location simulated, only the timeout callback can come.
        new GpsTask(activity, callBack, 300).execute();
        idleUntil(() -> !told.isEmpty());
        assertEquals("timeout", told.remove(0));

        // A 20-second limit leaves room for the simulated fix, which comes back through
        // gpsConnected.
        new GpsTask(activity, callBack, 20000).execute();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        idleUntil(() -> !told.isEmpty());
        GpsTask.GpsData data = (GpsTask.GpsData) told.get(0);
        // AddressTask turns the fix's coordinates into a city; these coordinates must be placed in
        // Shanghai.
        assertEquals("上海市", new AddressTask(activity, 2).doGpsPost(data.getLatitude(), data.getLongitude()).getCity());
    }

    /** The launcher activity of the manifest, started as the launcher starts it. */
    private ZWelcomeActivity launch() {
        // The intent comes from the manifest's launcher entry, so the test fails if a different
        // activity becomes the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ZWelcomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ZWelcomeActivity.class, intent).setup().get();
    }

    /** A newer version (3.0) of the manifest's channel on the server. */
    private void newerVersion(String force) {
        // The existing row for channel 10001 is copied and inserted as a new row at version 3.0,
        // so the original row stays in the store.
        Map<String, String> version = new LinkedHashMap<>(server.store.find("versions", "CHANNEL_ID", "10001"));
        version.put("SOFT_VER_NUMBER", "3.0");
        version.put("SOFT_Download_PATH", "/Upload/hunsha_3.0.apk");
        version.put("SOFT_VER_INTRO", "新版本");
        version.put("FORCE_UPDATE", force);
        server.store.insert("versions", "id", version);
    }

    private AlertDialog awaitUpgradePrompt() throws Exception {
        // Waits for any alert dialog, then checks it is the upgrade prompt showing the intro text
        // that newerVersion stored.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("升级", shadowOf(dialog).getTitle().toString());
        assertEquals("新版本", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /** The hourly alarm's broadcast: AlarmReceiver starts PullInfoService, which is run until its answer is in. */
    private void pull() throws Exception {
        // Setting the class sends the broadcast straight to AlarmReceiver; idling the looper lets
        // the receiver start the service.
        app.sendBroadcast(new Intent("infinit.alarm.action").setClass(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PullInfoService.class.getName(), service.getComponent().getClassName());
        // The latestversion preference marks how far the pulls have read, so waiting for it to
        // grow shows the pull has finished, whether or not it posted anything.
        int before = latestPush();
        Robolectric.buildService(PullInfoService.class, service).create().startCommand(0, 1);
        idleUntil(() -> latestPush() > before);
    }

    private int latestPush() {
        // Gives 0 when the preference has never been written.
        return app.getSharedPreferences("pull_info", Context.MODE_PRIVATE).getInt("latestversion", 0);
    }
}
