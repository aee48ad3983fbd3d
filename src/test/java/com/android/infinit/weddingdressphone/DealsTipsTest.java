/*
 * Exercises the deals tab and the tips tab under Robolectric against the stub server. Deal helpers
 * open the deals tab, wait for its progress bar to hide, and read rows by building each list cell
 * through the adapter. pickCity delivers a city-list result directly to the tab. Tip helpers fix a
 * location, open the main screen group, switch to the fourth tab, and wait until keyword views fly
 * into the third flow. The tests assert on view text, started intents, toasts, and the read list
 * kept in the tips SharedPreferences.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.loginFirst;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static com.android.infinit.weddingdressphone.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceMsgJsonBean;
import com.android.infinit.weddingdressphone.tips.jsonbean.TipsInfojson.TipsInfoMsgjson;
import com.android.infinit.weddingdressphone.ui.CommonZThemeActivity;
import com.android.infinit.weddingdressphone.ui.MainActivityGroup;
import com.android.infinit.weddingdressphone.ui.OrderActivity;
import com.android.infinit.weddingdressphone.ui.PreferenceActivity;
import com.android.infinit.weddingdressphone.ui.PreferenceInfoActivity;
import com.android.infinit.weddingdressphone.ui.TipsHomeActivity;
import com.android.infinit.weddingdressphone.ui.TipsInfoActivity;
import com.android.infinit.weddingdressphone.ui.ZCitySelectActivity;
import com.android.infinit.weddingdressphone.ui.widget.HorizontalListView;
import com.android.infinit.weddingdressphone.ui.widget.MyLayout;
import com.android.infinit.weddingdressphone.ui.widget.dialog.SetDefaultSportDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Tab 3, the deals (a city's, a deal, ordering it, its shop), and tab 4, the tips (list, contents, keywords). */
@RunWith(AppTestRunner.class)
public class DealsTipsTest {

    /**
     * Used to read started activities and the tips SharedPreferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Screens.server() is called for its effect before each test, and its return value is not
        // kept.
        Screens.server();
        // Clears toasts from earlier tests, which would otherwise satisfy getTextOfLatestToast
        // checks here.
        ShadowToast.reset();
    }

    // ---- deals

    private static PreferenceActivity dealsTab() throws Exception {
        PreferenceActivity tab = open(new Intent(RuntimeEnvironment.getApplication(), PreferenceActivity.class));
        // The progress bar hides when loading ends, on success and on failure alike, which the
        // unreachable-server test relies on.
        idleUntil(() -> tab.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return tab;
    }

    private static List<View> rows(PreferenceActivity tab) {
        ListView list = tab.findViewById(R.id.activity_list);
        List<View> rows = new ArrayList<>();
        // Each row is built from the adapter, so every deal is read, not only the ones laid out on
        // screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    private static List<String> titles(PreferenceActivity tab) {
        List<String> titles = new ArrayList<>();
        // Reads the title view from each built row, in list order.
        for (View row : rows(tab))
            titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        return titles;
    }

    /** Another city picked in the city list, as it answers (result 2, areaname). */
    private static void pickCity(PreferenceActivity tab, String city) throws Exception {
        // Tapping the city button must start the city list.
        tab.findViewById(R.id.cityname).performClick();
        Intent select = nextActivity(ZCitySelectActivity.class);
        // The city list must be started for a result with request code 8.
        assertEquals(8, shadowOf(tab).getNextStartedActivityForResult().requestCode);
        // The result goes straight to the tab without running the city list.
        shadowOf(tab).receiveResult(select, 2, new Intent().putExtra("areaname", city).putExtra("areaid", "-1"));
        // Picking a city reloads the deals, so the helper waits for the progress bar again.
        idleUntil(() -> tab.findViewById(R.id.progressbar).getVisibility() == View.GONE);
    }

    /** The deal of the given row, opened from the tab. */
    private PreferenceInfoActivity deal(int row) throws Exception {
        // Each call opens a fresh deals tab, and the click goes to the row's inner layout, which
        // opens the deal.
        rows(dealsTab()).get(row).findViewById(R.id.RelativeLayout01).performClick();
        Intent info = nextActivity(PreferenceInfoActivity.class);
        // The deal screen must receive howtogo 1 when it is opened from this path.
        assertEquals(1, info.getIntExtra("howtogo", 0));
        return open(info);
    }

    @Test
    public void dealsTabListsTheDeals() throws Exception {
        PreferenceActivity tab = dealsTab();
        // With no city chosen, all three deals appear, in this order.
        assertEquals(List.of("春季婚纱照八五折", "外景套系送相册", "新人礼包"), titles(tab));
        View first = rows(tab).get(0);
        // Each row shows the deal's city after a prefix, and its start and end joined by a tilde.
        assertEquals("所在城市：北京", ((TextView) first.findViewById(R.id.city)).getText().toString());
        assertEquals("2013-03-01~2030-03-31", ((TextView) first.findViewById(R.id.time)).getText().toString());
        // The city button keeps its default label until a city is picked.
        assertEquals("城市", ((Button) tab.findViewById(R.id.cityname)).getText().toString());
    }

    @Test
    public void anotherCityListsItsDeals() throws Exception {
        PreferenceActivity tab = dealsTab();
        pickCity(tab, "上海");
        // After picking, the button shows the chosen city.
        assertEquals("上海", ((Button) tab.findViewById(R.id.cityname)).getText().toString());
        // Only that city's single deal remains.
        assertEquals(List.of("新人礼包"), titles(tab));
    }

    @Test
    public void aCityWithNoDealsOffersAllCities() throws Exception {
        PreferenceActivity tab = dealsTab();
        // A city with no deals hides the list and shows the dialog that offers all cities.
        pickCity(tab, "天津");
        assertEquals(View.GONE, tab.findViewById(R.id.activity_list).getVisibility());
        SetDefaultSportDialog dialog = (SetDefaultSportDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The button with id exit in that dialog accepts the offer, after which the list returns
        // with all three deals and the default label.
        dialog.findViewById(R.id.exit).performClick();
        idleUntil(() -> tab.findViewById(R.id.activity_list).getVisibility() == View.VISIBLE);
        assertEquals(3, titles(tab).size());
        assertEquals("城市", ((Button) tab.findViewById(R.id.cityname)).getText().toString());
    }

    @Test
    public void dealInfoShowsTheDeal() throws Exception {
        PreferenceInfoActivity info = deal(0);
        assertEquals("春季婚纱照八五折", ((TextView) info.findViewById(R.id.title)).getText().toString());
        // The info screen joins start and end with a hyphen instead of the list's tilde.
        assertEquals("活动时间：2013-03-01-2030-03-31", ((TextView) info.findViewById(R.id.time)).getText().toString());
        // The message is trimmed, so surrounding whitespace in the shown text does not matter.
        assertEquals("三月内预约任意套系享八五折。", ((TextView) info.findViewById(R.id.msg)).getText().toString().trim());
        // The go-shop button is visible for this deal.
        assertEquals(View.VISIBLE, info.findViewById(R.id.goshop).getVisibility());
    }

    @Test
    public void orderingADealLogsInFirstThenOpensTheOrder() throws Exception {
        PreferenceInfoActivity info = deal(0);
        // Not logged in yet, so ordering must first go through the login handled by loginFirst.
        info.findViewById(R.id.submitbt).performClick();
        loginFirst(info, 1, "13800000001");
        Intent order = nextActivity(OrderActivity.class);
        // The order screen receives the whole deal bean as a Serializable extra, and its NEWS_ID
        // must be the first deal's.
        assertEquals("1", ((PreferenceMsgJsonBean) order.getSerializableExtra("PreferenceMsgJsonBean")).getNEWS_ID());
        // logged in: straight to the order
        info.findViewById(R.id.submitbt).performClick();
        assertEquals("1", ((PreferenceMsgJsonBean) nextActivity(OrderActivity.class)
                .getSerializableExtra("PreferenceMsgJsonBean")).getNEWS_ID());
    }

    @Test
    public void anExpiredDealCannotBeOrdered() throws Exception {
        // Logging in first makes the refusal come from the expiry check rather than from the login
        // step.
        Screens.login("13800000001", "123456");
        // Row 1 is expected to be the expired deal.
        PreferenceInfoActivity info = deal(1);
        info.findViewById(R.id.submitbt).performClick();
        assertEquals("抱歉，该优惠活动已过期", ShadowToast.getTextOfLatestToast());
        // No screen is started for an expired deal.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void goShopOpensTheDealsShop() throws Exception {
        // Go-shop opens the deal's shop, passing its id and name as extras.
        deal(0).findViewById(R.id.goshop).performClick();
        Intent shop = nextActivity(CommonZThemeActivity.class);
        assertEquals("1", shop.getStringExtra("shopid"));
        assertEquals("罗马婚纱摄影", shop.getStringExtra("shopName"));
    }

    @Test
    public void unreachableServerToastsOnTheDealsTab() throws Exception {
        // Stopping the server makes the tab's request fail; the finally block restarts it, so
        // later tests have a server even when an assertion fails.
        StubServer.stop();
        try {
            dealsTab();
            // The toast is the only sign of the failure, and dealsTab still returns because the
            // progress bar also hides on error.
            assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        } finally {
            StubServer.start();
        }
    }

    // ---- tips

    /** The tips tab inside the main screen, its keywords flown in. */
    private static TipsHomeActivity tipsTab() throws Exception {
        Screens.locateIn(6175, 4113); // the home tab locates the device at once, with no GPS wait
        // The tips tab lives inside the main screen group, so the group is opened first.
        MainActivityGroup group = open(new Intent(RuntimeEnvironment.getApplication(), MainActivityGroup.class));
        // Screens.tab switches with the fourth module button and returns the embedded activity
        // registered under that id.
        TipsHomeActivity tab = Screens.tab(group, R.id.btnModule4, "TipsHomeActivity");
        // The first variable tip lands on the third flow, so a child there shows that keywords
        // have started to arrive.
        idleUntil(() -> ((ViewGroup) tab.findViewById(R.id.frameLayout3)).getChildCount() > 0);
        return tab;
    }

    /** The keywords a flow shows: each MyLayout holds its tip's id. */
    private static List<MyLayout> keywords(Activity tab, int flow) {
        ViewGroup group = tab.findViewById(flow);
        List<MyLayout> items = new ArrayList<>();
        // Every child of a flow is cast to MyLayout, so any other kind of view would throw
        // ClassCastException.
        for (int i = 0; i < group.getChildCount(); i++)
            items.add((MyLayout) group.getChildAt(i));
        return items;
    }

    @Test
    public void tipsTabListsTheFixedTipsAndATapOpensOne() throws Exception {
        TipsHomeActivity tab = tipsTab();
        HorizontalListView top = tab.findViewById(R.id.toplist1);
        // The fixed-tips strip is expected to hold two items once it is laid out.
        idleUntil(() -> top.getChildCount() == 2);
        assertEquals("婚礼流程", ((TextView) top.getChildAt(1).findViewById(R.id.modelname)).getText().toString());
        View second = top.getChildAt(1);
        // The tap point is the centre of the second item in the strip's coordinates, where x adds
        // the item's left edge and y assumes the item starts at the top.
        float x = second.getLeft() + second.getWidth() / 2f, y = second.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one spot form a tap, which the strip must turn into a
        // click on position 1.
        top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent tip = nextActivity(TipsInfoActivity.class);
        assertEquals(1, tip.getIntExtra("pos", -1));
        // A fixed tip opens the info screen with its position and the fixed flag.
        assertEquals("fixed", tip.getStringExtra("flag"));
        // the variable tips fly in: the first on the third flow, the next on the second
        assertEquals(0, keywords(tab, R.id.frameLayout1).size());
        // getTextView returns the tip id a keyword holds, 4 on the second flow and 3 on the third.
        assertEquals("4", keywords(tab, R.id.frameLayout2).get(0).getTextView());
        assertEquals("3", keywords(tab, R.id.frameLayout3).get(0).getTextView());
    }

    @Test
    public void tipContentsShowTheTipsPictures() throws Exception {
        ((HorizontalListView) tipsTab().findViewById(R.id.toplist1)).performItemClick(null, 0, 0);
        // The started intent is opened as a real screen so that its pictures load.
        TipsInfoActivity info = open(nextActivity(TipsInfoActivity.class));
        ListView pictures = info.findViewById(R.id.bottmlist1);
        // The pictures arrive after the screen opens, so the test waits for the list adapter.
        idleUntil(() -> pictures.getAdapter() != null);
        // Each picture item keeps its relative upload path, in order.
        assertEquals(List.of("Upload/tips/1_1.png", "Upload/tips/1_2.png"), List.of(
                ((TipsInfoMsgjson) pictures.getAdapter().getItem(0)).getTIPCON_URL(),
                ((TipsInfoMsgjson) pictures.getAdapter().getItem(1)).getTIPCON_URL()));
        // The indicator row has one child per picture, two here.
        assertEquals(2, ((ViewGroup) info.findViewById(R.id.mPointbottom)).getChildCount());
        // Opening a fixed tip does not add anything to the read list.
        assertEquals("", app.getSharedPreferences("tips_info", Context.MODE_PRIVATE).getString("readlist", ""));
    }

    @Test
    public void aKeywordTapOpensItsTipAndRemembersItRead() throws Exception {
        // Marks tip 3 as read before the tab opens, in the stored form of an @ before each id.
        app.getSharedPreferences("tips_info", Context.MODE_PRIVATE).edit().putString("readlist", "@3").commit();
        TipsHomeActivity tab = tipsTab();
        MyLayout read = keywords(tab, R.id.frameLayout3).get(0), fresh = keywords(tab, R.id.frameLayout2).get(0);
        // A read keyword hides its new badge, while an unread one shows it.
        assertEquals(View.GONE, read.findViewById(R.id.imagenew).getVisibility());
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.imagenew).getVisibility());
        // Tapping the unread keyword must open it as a variable tip at position 1.
        fresh.performClick();
        Intent tip = nextActivity(TipsInfoActivity.class);
        assertEquals(1, tip.getIntExtra("pos", -1));
        assertEquals("variable", tip.getStringExtra("flag"));
        TipsInfoActivity info = open(tip);
        // The read list is checked only after the tip screen has finished loading.
        idleUntil(() -> info.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // The new id is appended after the old one, so @3 followed by @4 gives @3@4.
        assertEquals("@3@4", app.getSharedPreferences("tips_info", Context.MODE_PRIVATE).getString("readlist", ""));
    }
}
