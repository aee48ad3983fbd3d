/*
 * Robolectric tests of the home tab inside MainActivityGroup, run against a stub server, checking
 * what each ad tap, city choice, location fix and back press starts or changes. setUp resets the
 * static cache and flags and the stored location, and places the device in a known cell, so no
 * earlier test's state can satisfy a wait. Most tests call home() first, which sets group,
 * groupController and main. Robolectric does not deliver activity results on its own, so tests
 * hand them to main with receiveResult, using the intent kept in request. Asynchronous loads are
 * awaited by polling with idleUntil, and the shops cache entry "cacheshops" serves as the sign
 * that the first load has finished.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.locateIn;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static com.android.infinit.weddingdressphone.Screens.open;
import static com.android.infinit.weddingdressphone.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.infinit.weddingdressphone.areas.InfAreasManager;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceMsgJsonBean;
import com.android.infinit.weddingdressphone.ui.CommonZThemeActivity;
import com.android.infinit.weddingdressphone.ui.MainActivityGroup;
import com.android.infinit.weddingdressphone.ui.PhotoYardDetailActivity;
import com.android.infinit.weddingdressphone.ui.PreferenceInfoActivity;
import com.android.infinit.weddingdressphone.ui.SearchResultActivity;
import com.android.infinit.weddingdressphone.ui.ShowAdPicActivity;
import com.android.infinit.weddingdressphone.ui.ShowAdVideoActivity;
import com.android.infinit.weddingdressphone.ui.ZCitySelectActivity;
import com.android.infinit.weddingdressphone.ui.ZCommonTheameDetailActivity;
import com.android.infinit.weddingdressphone.ui.ZMainActivity;
import com.android.infinit.weddingdressphone.ui.ZPopActivity;
import com.android.infinit.weddingdressphone.ui.ZWelcomeActivity;
import com.android.infinit.weddingdressphone.ui.widget.AutoScrollTextView;
import com.android.infinit.weddingdressphone.ui.widget.dialog.SetDefaultCityDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ZExitDialog;
import com.android.infinit.weddingdressphone.util.DataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer;

/** The home tab (ZMainActivity): ad taps, city choice, location, the area's shops and the exit dialog. */
@RunWith(AppTestRunner.class)
public class HomeTabTest {

    /**
     * Prefix of every image and video URL the ad extras carry; assertions append the path the stub
     * data gives.
     */
    private static final String IMG = "http://www.weddingshop.example/Hunsha/";

    /**
     * Used to read the saved city, to resolve intents through the package manager and to reach
     * shadowed system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its store gives the expected shops, so assertions follow the stub data rather than fixed
     * names.
     */
    private StubServer server;
    /**
     * Kept so the scrolling test can drive the group through pause, stop and destroy.
     */
    private ActivityController<MainActivityGroup> groupController;
    private MainActivityGroup group;
    /**
     * The home tab, looked up by its id "ZMainActivity" in the group's LocalActivityManager.
     */
    private ZMainActivity main;
    /** The last screen the tab started for a result. */
    private Intent request;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // These statics outlive a test in the same JVM; a "cacheshops" entry left from an earlier
        // test would end the first-load waits at once.
        WeddingConfig.listShopsCache.clear();
        WeddingConfig.flashflag = false;
        WeddingConfig.updateFlag = false;
        // Location must come from this test's cell or GPS fix, never from an earlier test.
        DataStore.getInstance().setLocation(null);
        locateIn(6175, 4113); // a cell that the geolocation service places in Beijing
    }

    @After
    public void keepServer() throws Exception {
        // Runs StubServer.start() after every test, so the next test starts with a server.
        StubServer.start();
    }

    @Test
    public void adTapsStartTheirTargetsWithTheAdsExtras() throws Exception {
        home("天津");
        Intent shop = tapAd(0, CommonZThemeActivity.class);
        assertEquals("4", shop.getStringExtra("shopid"));
        assertEquals(IMG + "Upload/shop/4.png", shop.getStringExtra("shoplogourl"));
        assertEquals("天津蓝色海岸婚纱", shop.getStringExtra("shopName"));

        ShowAdPicActivity pic = open(tapAd(1, ShowAdPicActivity.class));
        View big = pic.findViewById(R.id.big_ad_img);
        // The big image loads asynchronously and its tag carries the URL once it is set, so the
        // test waits for the tag before checking that the spinner is gone.
        idleUntil(() -> (IMG + "Upload/ad/7_l.jpg").equals(big.getTag()));
        assertEquals(View.GONE, pic.findViewById(R.id.load_big_img_progressBar).getVisibility());
        // Tapping the full-size picture closes the screen.
        big.performClick();
        assertTrue(pic.isFinishing());

        Intent theme = tapAd(2, ZCommonTheameDetailActivity.class);
        assertEquals("1", theme.getStringExtra("typeId"));
        assertEquals("1", theme.getStringExtra("shopId"));
        assertEquals("", theme.getStringExtra("typeUrl"));

        // Position 3 starts an implicit intent with no class, so it is read below with the
        // unfiltered nextActivity().
        tapAd(3, null);
        Intent video = nextActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("video/*", video.getType());
        assertEquals(ShowAdVideoActivity.class.getName(),
                app.getPackageManager().resolveActivity(video, 0).activityInfo.name);
        // setClass makes the copy explicit so open() can build the player, which must then carry
        // the video URL from the ad.
        ShowAdVideoActivity player = open(new Intent(video).setClass(app, ShowAdVideoActivity.class));
        assertEquals(IMG + "Upload/video/9.mp4",
                shadowOf((VideoView) player.findViewById(R.id.surface_view)).getVideoURIString());

        Intent deal = tapAd(4, PreferenceInfoActivity.class);
        assertEquals("1", ((PreferenceMsgJsonBean) deal.getSerializableExtra("PreferenceMsgJsonBean")).getNEWS_ID());
        assertEquals(1, deal.getIntExtra("howtogo", 0));

        Intent event = tapAd(5, PhotoYardDetailActivity.class);
        assertEquals("401", event.getStringExtra("gprid"));
        assertEquals("最美婚纱照", event.getStringExtra("title"));
        assertEquals("2013-03-01", event.getStringExtra("begin"));
    }

    @Test
    public void cityPickerSortsBySpellingSearchesAndTheChosenCityReloads() throws Exception {
        home("北京");
        // Waits for the first shop load so the later reload for the new city can be told apart
        // from it.
        idleUntil(() -> WeddingConfig.listShopsCache.get("cacheshops") != null);
        main.findViewById(R.id.cityname).performClick();
        Intent pick = nextActivity(ZCitySelectActivity.class);
        assertTrue(pick.getBooleanExtra("isFromShop", false));
        ZCitySelectActivity cities = open(pick);
        // Worked check: the per-city counts 3+0+2+1 add up to the 6 of the nationwide row.
        assertEquals("全国(6)", text(cities, R.id.global_tv));
        assertEquals("北京", text(cities, R.id.gps_tv));
        ListView list = cities.findViewById(R.id.listview);
        List<String> rows = new ArrayList<>(), letters = new ArrayList<>();
        // getView with a null convertView builds every row fresh, so rows beyond the visible area
        // are read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.city_name)).getText().toString());
            letters.add(((TextView) row.findViewById(R.id.text_first_char_hint)).getText().toString());
        }
        // Rows are ordered by the spelled initial (B, H, S, T), not by character code, which is
        // why 上海 comes after 杭州.
        assertEquals(List.of("北京(3)", "杭州(0)", "上海(2)", "天津(1)"), rows);
        assertEquals(List.of("B", "H", "S", "T"), letters);

        TextView search = cities.findViewById(R.id.Txtsearch);
        // A city not in the list only raises a toast and leaves the picker open.
        search.setText("广州");
        cities.findViewById(R.id.btnsearch).performClick();
        assertEquals("找不到该城市，请重新搜索", ShadowToast.getTextOfLatestToast());
        search.setText("上海");
        cities.findViewById(R.id.btnsearch).performClick();
        assertTrue(cities.isFinishing());
        // The picker answers with result code 2, not RESULT_OK, and the chosen city's area id.
        assertEquals(2, shadowOf(cities).getResultCode());
        assertEquals("31", shadowOf(cities).getResultIntent().getStringExtra("areaid"));

        // The same request intent is passed so the tab treats this as the answer to its picker
        // request.
        shadowOf(main).receiveResult(pick, 2, shadowOf(cities).getResultIntent());
        assertEquals("上海", WeddingConfig.getCityname(app));
        assertShopsOf("上海");
        idleUntil(() -> pointCount() == 1); // 上海's one ad
    }

    @Test
    public void areaPopReturnsTheCityItSavesAndTheTabReloadsIt() throws Exception {
        home("北京");
        idleUntil(() -> WeddingConfig.listShopsCache.get("cacheshops") != null);
        ZPopActivity pop = pop(0); // 华东, 上海
        // Row 1 of the city list under 华东 is 杭州, shown with its shop count.
        assertEquals("杭州(0)", ((ListView) pop.findViewById(R.id.citynamelist)).getAdapter().getItem(1));
        assertEquals(Activity.RESULT_OK, shadowOf(pop).getResultCode());
        assertEquals("31", shadowOf(pop).getResultIntent().getStringExtra("choiceCityNameid"));
        // The popup saves the city itself, before the tab gets the result.
        assertEquals("上海", WeddingConfig.getCityname(app));

        // request holds the popup intent that pop() captured.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(pop).getResultIntent());
        assertEquals("上海影楼", text(main, R.id.areashopname));
        assertShopsOf("上海");
    }

    @Test
    public void aCityWithNoShopsIsToldOrSwitchedToNationwide() throws Exception {
        // The saved 天津 differs from the located 北京, so the default-city dialog comes up first.
        home("天津");
        // located in 北京: declined, 天津 stays
        awaitDialog(SetDefaultCityDialog.class).findViewById(R.id.no).performClick();
        // from the area popup: a toast only, the saved city stays
        ZPopActivity pop = pop(1); // 华东, 杭州(0)
        // A city with no shops gives no area id in the result.
        assertEquals(null, shadowOf(pop).getResultIntent().getStringExtra("choiceCityNameid"));
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(pop).getResultIntent());
        assertEquals("杭州暂无影楼信息", ShadowToast.getTextOfLatestToast());
        assertEquals("天津", WeddingConfig.getCityname(app));

        // from the city picker: it is saved, and the dialog offers nationwide
        main.findViewById(R.id.cityname).performClick();
        // request is replaced so the result below matches the picker request, not the earlier
        // popup.
        request = nextActivity(ZCitySelectActivity.class);
        ZCitySelectActivity cities = open(request);
        click(cities.findViewById(R.id.listview), 1); // 杭州(0)
        // Unlike the popup, a picker answer with zero shops is saved as the city, and a dialog
        // then offers nationwide.
        shadowOf(main).receiveResult(request, 2, shadowOf(cities).getResultIntent());
        assertEquals("杭州", WeddingConfig.getCityname(app));
        SetDefaultCityDialog ask = awaitDialog(SetDefaultCityDialog.class);
        assertEquals("该城市暂无影楼，是否切换到全国", text(ask, R.id.set_default_citys));
        ask.findViewById(R.id.exit).performClick();
        // Nationwide is stored as an empty city name, and every shop in the store is listed.
        assertEquals("", WeddingConfig.getCityname(app));
        assertShopsOf(null);
    }

    @Test
    public void locatedInAnotherCityTheDialogMakesItTheDefaultWithDistances() throws Exception {
        home("天津");
        // Here the message names the located city; confirming it replaces the saved 天津.
        SetDefaultCityDialog ask = awaitDialog(SetDefaultCityDialog.class);
        assertEquals("GPS定位发现您在北京，是否设置北京为默认城市?", text(ask, R.id.set_default_citys));
        ask.findViewById(R.id.exit).performClick();
        assertEquals("北京", WeddingConfig.getCityname(app));
        assertShopsOf("北京");
        assertEquals("北京", ((Button) main.findViewById(R.id.cityname)).getText().toString());
        // A distance such as "850m" or "1.2km" shows only once the tab has a position.
        assertTrue(distance(0).matches("[0-9.]+k?m"));
    }

    @Test
    public void withoutACellTheGpsFixGivesTheShopsDistances() throws Exception {
        // With no cell the cell lookup cannot place the device, so the position has to come from
        // the GPS fix.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCellLocation(null);
        home("上海");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        LocationManager locations = app.getSystemService(LocationManager.class);
        idleUntil(() -> {
            // The fix is sent again on each poll because a fix sent before the tab registers its
            // listener reaches no one.
            shadowOf(locations).simulateLocation(fix);
            return WeddingConfig.listShopsCache.get("cacheshops") != null;
        });
        // The city is derived from the fix, and the shops then carry distances.
        assertEquals("上海", WeddingConfig.getApnCityname(app));
        assertShopsOf("上海");
        assertTrue(distance(0).matches("[0-9.]+k?m"));
    }

    @Test
    public void gpsTimeOutKeepsTheLabelAndClearsTheSavedCity() throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setCellLocation(null);
        home("上海");
        long end = System.currentTimeMillis() + 40000; // GpsTask waits 20 s for a fix
        // The timeout runs on the real clock, not on Robolectric's scheduler, so the loop sleeps
        // in real time and idles the main looper to deliver what has been posted; 40 s leaves
        // twice the wait.
        while (!"".equals(WeddingConfig.getCityname(app)) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("", WeddingConfig.getCityname(app));
        // The button keeps showing 上海 even though the saved city is now empty.
        assertEquals("上海", ((Button) main.findViewById(R.id.cityname)).getText().toString());
        ListView list = main.findViewById(R.id.shops_List_view);
        // Without a fix the distance field of a shop row is hidden.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.shopdis).getVisibility());
    }

    @Test
    public void searchResultListsTheAreasShopsAndOpensOne() throws Exception {
        // Opened directly with the area extras; this test does not go through home().
        Intent area = new Intent(app, SearchResultActivity.class)
                .putExtra("choiceCityNameid", "11").putExtra("choiceCityName", "北京");
        SearchResultActivity result = open(area);
        assertEquals("北京影楼", text(result, R.id.areashopname));
        ListView list = result.findViewById(R.id.shops_List_view);
        idleUntil(() -> list.getAdapter() != null);
        // the screen asks for the area's new shops: three to a row
        List<Map<String, String>> shops = server.store.select("shops",
                s -> "11".equals(s.get("AREA_ID")) && "1".equals(s.get("SHOP_ISNEW")));
        // One new shop in area 11 fills a single slot of the row, so the next slot's layout is
        // hidden.
        assertEquals(1, shops.size());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.RelativeLayout012).getVisibility());
        // The first image slot opens that shop with its id and name.
        row.findViewById(R.id.ImageView01).performClick();
        Intent shop = nextActivity(CommonZThemeActivity.class);
        assertEquals(shops.get(0).get("SHOP_ID"), shop.getStringExtra("shopid"));
        assertEquals(shops.get(0).get("SHOP_NAME"), shop.getStringExtra("shopName"));
    }

    @Test
    public void backOnTheTabAsksAndOnlyConfirmClosesTheApp() throws Exception {
        home("北京");
        idleUntil(() -> WeddingConfig.listShopsCache.get("cacheshops") != null);
        // true means the tab consumed the key rather than letting the activity close.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ZExitDialog exit = awaitDialog(ZExitDialog.class);
        // Cancelling only dismisses the dialog; the tab keeps running.
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        awaitDialog(ZExitDialog.class).findViewById(R.id.exit).performClick();
        // on a device the tab's finish() closes MainActivityGroup too (finishFromChild)
        assertTrue(main.isFinishing());
    }

    /** The live threads that scroll the tab's text. */
    private static Set<Thread> scrollWorkers() {
        // Collects threads whose current stack has a frame of AutoScrollTextView or its nested
        // classes, which the startsWith check also matches.
        Set<Thread> workers = new HashSet<>();
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            for (StackTraceElement frame : stack)
                if (frame.getClassName().startsWith(AutoScrollTextView.class.getName()))
                    workers.add(thread);
        });
        return workers;
    }

    @Test
    public void theScrollingTextRunsWhileTheTabIsShownAndStopsWithTheApp() throws Exception {
        // Threads from earlier tests that are still alive are taken out of every later count.
        Set<Thread> before = scrollWorkers();
        home("北京");
        Set<Thread> first = scrollWorkers();
        first.removeAll(before);
        assertEquals(1, first.size());

        // another tab and back: the text scrolls on in one worker
        Screens.tab(group, R.id.btnModule5, "MoreActivity");
        Screens.tab(group, R.id.btnModule1, "ZMainActivity");
        // Waits up to 1 s for the first worker to end, so a stopping worker is not counted as a
        // second one.
        for (Thread old : first)
            old.join(1000);
        Set<Thread> back = scrollWorkers();
        back.removeAll(before);
        assertEquals(1, back.size());

        // Destroying the whole group must end the worker; joins give it time before the final
        // count.
        groupController.pause().stop().destroy();
        for (Thread worker : back)
            worker.join(1000);
        Set<Thread> left = scrollWorkers();
        left.removeAll(before);
        assertEquals(Set.of(), left);
    }

    /** The start with a saved city, up to the home tab inside MainActivityGroup. */
    private void home(String city) throws Exception {
        // Saved before launch, so the start-up and the home tab read this city.
        WeddingConfig.saveCityname(app, city);
        // The launcher intent from the manifest starts the welcome screen as a device start would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(ZWelcomeActivity.class, launch).setup();
        // The group is built from the intent the welcome screen started; setup() takes it through
        // create, start and resume.
        groupController = Robolectric.buildActivity(MainActivityGroup.class, nextActivity(MainActivityGroup.class)).setup();
        group = groupController.get();
        main = (ZMainActivity) group.getLocalActivityManager().getActivity("ZMainActivity");
    }

    /** The area popup that the areas' answer opens from the tab: the region 华东 and its city at a row, tapped. */
    private ZPopActivity pop(int city) throws Exception {
        // A fresh InfAreasManager with main as its target makes the areas call whose answer opens
        // the popup, without waiting for the tab's own call.
        InfAreasManager areas = new InfAreasManager();
        areas.setNotifyObj(main, main);
        areas.getInfAdByArea();
        // Kept in request so the test can return the popup's result to main.
        request = nextActivity(ZPopActivity.class);
        ZPopActivity pop = open(request);
        // Row 2 of the area list is 华东; the given row is then tapped in its city list.
        click(pop.findViewById(R.id.areanamelist), 2);
        click(pop.findViewById(R.id.citynamelist), city);
        assertTrue(pop.isFinishing());
        return pop;
    }

    /** Taps the ad at a position of the header gallery; the started screen, checked to be of the class. */
    private Intent tapAd(int position, Class<? extends Activity> target) throws Exception {
        click(main.findViewById(R.id.ad_switch), position);
        // With a null target it returns null and the caller reads the implicit intent itself.
        return target == null ? null : nextActivity(target);
    }

    private static void click(AdapterView<?> view, int position) {
        // The id passed is the position; each tap gets a newly built row view.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    /** Waits until the tab lists the shops of the city (null: every shop). */
    private void assertShopsOf(String city) throws Exception {
        List<String> names = new ArrayList<>();
        // Expected names come from the stub store, filtered by AREA_NAME, or with no filter for
        // nationwide.
        for (Map<String, String> shop : server.store.select("shops", s -> city == null || city.equals(s.get("AREA_NAME"))))
            names.add(shop.get("SHOP_NAME"));
        ListView list = main.findViewById(R.id.shops_List_view);
        idleUntil(() -> {
            // The counts must match before the names are compared, so a list with extra shops
            // fails; order does not matter.
            if (list.getAdapter() == null || list.getAdapter().getCount() != names.size())
                return false;
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < names.size(); i++)
                shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.shop_name)).getText().toString());
            return shown.containsAll(names);
        });
    }

    private String distance(int row) {
        ListView list = main.findViewById(R.id.shops_List_view);
        // Reads the distance text from a freshly built row, so rows off screen work as well.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.shopdis)).getText().toString();
    }

    private int pointCount() {
        // One indicator point is added per loaded ad.
        return ((LinearLayout) main.findViewById(R.id.pointlayout)).getChildCount();
    }

    private static <D extends Dialog> D awaitDialog(Class<D> type) throws Exception {
        // The isShowing check stops an earlier, already dismissed dialog of the same type from
        // being returned again.
        idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }
}
