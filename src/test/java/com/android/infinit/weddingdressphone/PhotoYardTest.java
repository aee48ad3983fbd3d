/*
 * Drives the photo yard screens under Robolectric against the stub server. It covers the event
 * list tab, an event's page with its photo grids, categories and buttons, a photo's detail page
 * with up and down votes, and the logged-in user's own photos, where descriptions are edited and
 * passed or pending photos are deleted. Each test gets a fresh server from Screens.server() and
 * opens a screen through the Screens helpers. It then clicks views and waits with idleUntil for
 * the asynchronous loads. Finally it checks the extras of the next started activity, the toasts,
 * or the store's rows. Some tests edit store rows before a screen opens, so that the screen loads
 * the changed data.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.locateIn;
import static com.android.infinit.weddingdressphone.Screens.loginFirst;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static com.android.infinit.weddingdressphone.Screens.open;
import static com.android.infinit.weddingdressphone.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.personphotos.jsonbean.AlbumsBean;
import com.android.infinit.weddingdressphone.ui.GiftTicketListActivity;
import com.android.infinit.weddingdressphone.ui.MainActivityGroup;
import com.android.infinit.weddingdressphone.ui.PhotoCommentActivity;
import com.android.infinit.weddingdressphone.ui.PhotoIntroActivity;
import com.android.infinit.weddingdressphone.ui.PhotoYardActivity;
import com.android.infinit.weddingdressphone.ui.PhotoYardDetailActivity;
import com.android.infinit.weddingdressphone.ui.ShareEventDialog;
import com.android.infinit.weddingdressphone.ui.UseGiftTicketActivity;
import com.android.infinit.weddingdressphone.ui.ZMainActivity;
import com.android.infinit.weddingdressphone.ui.ZPeoPhotoDetailActivity;
import com.android.infinit.weddingdressphone.ui.ZPhotoDetailActivity;
import com.android.infinit.weddingdressphone.ui.ZWelcomeActivity;
import com.android.infinit.weddingdressphone.ui.ZoomLargeActivity;
import com.android.infinit.weddingdressphone.util.DataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The photo yard tab, an event's page, its photos' pages and intro, votes, my photos' descriptions and deletes. */
@RunWith(AppTestRunner.class)
public class PhotoYardTest {

    /**
     * The Robolectric application; it builds intents and supplies the package name for class-name
     * checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The current test's stub server; tests read and change its store directly.
     */
    private StubServer server;

    @Before
    public void reset() throws Exception {
        // Replaces server before every test; the tests' store lookups go through this reference.
        server = Screens.server();
    }

    /** The "我的照片" tab of a logged-in user, loaded. */
    private PhotoYardDetailActivity myPhotos(String phone, String gprid) throws Exception {
        Screens.login(phone, "123456");
        PhotoYardDetailActivity event = Screens.event(server, gprid);
        event.findViewById(R.id.join_activity_button).performClick();
        idleUntil(() -> event.findViewById(R.id.my_loading_layout).getVisibility() == View.GONE);
        return event;
    }

    /** The cell's view of a photo list's row, three photos a row. */
    private static View cell(Activity screen, int list, int index, int[] ids) {
        return ((LinearLayout) screen.findViewById(list)).getChildAt(index / 3).findViewById(ids[index % 3]);
    }

    /**
     * Column-ordered view ids for a grid row: IMAGES holds the three photo images and UPS the
     * three up-count texts.
     */
    private static final int[] IMAGES = {R.id.ImageView01, R.id.ImageView02, R.id.ImageView03};
    private static final int[] UPS = {R.id.up_count1, R.id.up_count2, R.id.up_count3};

    /**
     * Polls until a toast with exactly this text has been shown.
     */
    private static void awaitToast(String text) throws Exception {
        idleUntil(() -> ShadowToast.showedToast(text));
    }

    /**
     * Builds each row through the adapter with no recycled view and reads its m_name01 text,
     * giving event names in adapter order; callers first wait for the adapter, since a null
     * adapter would throw here.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.m_name01)).getText().toString());
        return names;
    }

    @Test
    public void tabListsHotAndNewEventsAndOpensOne() throws Exception {
        PhotoYardActivity yard = open(new Intent(app, PhotoYardActivity.class));
        ListView list = yard.findViewById(R.id.activity_list);
        // The adapter is set only after the event index loads; the hot order is the default.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("最美婚纱照", "冬日婚纱"), names(list));

        // The assertion follows the click with no wait, so the new order is expected to come from
        // the index already loaded.
        yard.findViewById(R.id.new_activity_button).performClick();
        assertEquals(List.of("海岛旅拍", "最美婚纱照", "冬日婚纱"), names(list));
        // Row 0 of the new list is built through the adapter; clicking it must pass the event's
        // id, title and begin and end dates to the detail page.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("0人参加", ((TextView) row.findViewById(R.id.m_usercount01)).getText().toString());
        row.performClick();
        Intent detail = nextActivity(PhotoYardDetailActivity.class);
        assertEquals("402", detail.getStringExtra("gprid"));
        assertEquals("海岛旅拍", detail.getStringExtra("title"));
        assertEquals("2013-06-01", detail.getStringExtra("begin"));
        assertEquals("2013-08-31", detail.getStringExtra("end"));
    }

    @Test
    public void hotAndNewWaitForTheEventIndex() throws Exception {
        // With the server stopped, the index load fails with the connection toast; afterwards the
        // hot and new buttons must leave the list without an adapter.
        StubServer.stop();
        PhotoYardActivity yard = open(new Intent(app, PhotoYardActivity.class));
        awaitToast("连接失败");
        yard.findViewById(R.id.hot_activity_button).performClick();
        yard.findViewById(R.id.new_activity_button).performClick();
        assertNull(((ListView) yard.findViewById(R.id.activity_list)).getAdapter());
    }

    @Test
    public void joinedEventsAndGiftTicketsNeedALoginFirst() throws Exception {
        PhotoYardActivity yard = open(new Intent(app, PhotoYardActivity.class));
        ListView list = yard.findViewById(R.id.activity_list);
        idleUntil(() -> list.getAdapter() != null);
        // Without a login, this tab goes through loginFirst, here with code 2; after that the list
        // is expected to show the user's joined events.
        yard.findViewById(R.id.join_activity_button).performClick();
        loginFirst(yard, 2, "13700000002");
        idleUntil(() -> names(list).contains("海岛旅拍"));
        assertEquals(List.of("最美婚纱照", "海岛旅拍"), names(list));

        // The user is logged in by now, so the gift ticket button goes straight to its list.
        yard.findViewById(R.id.gift_ticket_button).performClick();
        nextActivity(GiftTicketListActivity.class);
    }

    @Test
    public void homeAdSixOpensItsEvent() throws Exception {
        // Copies ad 1 as action 6 with order 0 and type 403; the copy goes back under
        // ADVERTISEMENT_ID, and order 0 is meant to put it at the position clicked below.
        Map<String, String> ad = new LinkedHashMap<>(server.store.find("ads", "ADVERTISEMENT_ID", "1"));
        ad.put("ADVERTISEMENT_ACTION", "6");
        ad.put("ADVERTISEMENT_ORDER", "0");
        ad.put("TYPE_ID", "403");
        server.store.insert("ads", "ADVERTISEMENT_ID", ad);
        // the home screen locates the device by its cell (else its GPS wait holds up later tasks)
        locateIn(6175, 4113);
        // The welcome screen is started with the launcher intent. MainActivityGroup is then built
        // from the intent the welcome screen starts. The home tab is read from the group's local
        // activity manager by its id.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(ZWelcomeActivity.class, intent).setup();
        MainActivityGroup group = Robolectric.buildActivity(MainActivityGroup.class, nextActivity(MainActivityGroup.class)).setup().get();
        ZMainActivity home = (ZMainActivity) group.getLocalActivityManager().getActivity("ZMainActivity");
        AdapterView<?> ads = home.findViewById(R.id.ad_switch);
        // Clicking ad position 0 is expected to open the event named by TYPE_ID.
        ads.performItemClick(null, 0, 0);

        // The event name shows at once, but the description arrives with the load, hence the wait
        // before checking the times and description.
        PhotoYardDetailActivity event = open(nextActivity(PhotoYardDetailActivity.class));
        assertEquals("冬日婚纱", text(event, R.id.activity_name));
        idleUntil(() -> text(event, R.id.desc).length() > 0);
        assertEquals("2012-12-01~2013-01-31", text(event, R.id.eventtime));
        assertEquals("冬日婚纱照", text(event, R.id.desc));
    }

    @Test
    public void eventShowsDetailsPhotosInTheirOrderHotEventsAndCategories() throws Exception {
        // Raises photo 501's up count to 20 before the page loads, so it leads the hot order.
        server.store.find("galleryphotos", "GALLERY_PHOTO_ID", "501").put("GOOD_GRADE", "20");
        PhotoYardDetailActivity event = Screens.event(server, "401");
        // Opening the event is expected to store its name in the DataStore singleton.
        assertEquals("最美婚纱照", DataStore.getInstance().getEventname());
        // Two children in the category frame are taken as the sign that the page's loads are done.
        idleUntil(() -> ((LinearLayout) event.findViewById(R.id.main_category_frame)).getChildCount() == 2);
        assertEquals("2013-03-01~2013-05-31", text(event, R.id.eventtime));
        assertEquals("晒出最美的婚纱照", text(event, R.id.desc));
        assertEquals("参加即送相框", text(event, R.id.coupontext1));
        // 最热：按顶的次数；最新：新晒的在前
        assertEquals("顶 20", ((TextView) cell(event, R.id.listphotolayout, 0, UPS)).getText().toString());
        // The new tab reloads the grid, so the test waits until the first cell shows the newest
        // photo's count.
        event.findViewById(R.id.new_activity_button).performClick();
        idleUntil(() -> ((TextView) cell(event, R.id.listphotolayout, 0, UPS)).getText().toString().equals("顶 9"));
        // Event 401 has two photos, so the third column of row 0 is INVISIBLE; only ids[2] is
        // read, and the zeros are placeholders.
        assertEquals(View.INVISIBLE, cell(event, R.id.listphotolayout, 2, new int[] {0, 0, R.id.RelativeLayout033}).getVisibility());

        // The hot-events strip holds a single entry, which reopens event 401; category child 1
        // opens another event by its title.
        LinearLayout hot = event.findViewById(R.id.eventlist);
        assertEquals(1, hot.getChildCount());
        hot.getChildAt(0).performClick();
        assertEquals("401", nextActivity(PhotoYardDetailActivity.class).getStringExtra("gprid"));
        ((LinearLayout) event.findViewById(R.id.main_category_frame)).getChildAt(1).performClick();
        assertEquals("海岛旅拍", nextActivity(PhotoYardDetailActivity.class).getStringExtra("title"));

        // The coupon button passes the shop's name and id; the share button passes the type
        // "shareGPR" with the event's id and name.
        event.findViewById(R.id.couponbtn1).performClick();
        Intent coupon = nextActivity(UseGiftTicketActivity.class);
        assertEquals("爱尚婚纱摄影", coupon.getStringExtra("mHasShopName"));
        assertEquals("1", coupon.getStringExtra("mHasShopId"));
        event.findViewById(R.id.btn_share).performClick();
        Intent share = nextActivity(ShareEventDialog.class);
        assertEquals("shareGPR", share.getStringExtra("sharetype"));
        assertEquals("401", share.getStringExtra("id"));
        assertEquals("最美婚纱照", share.getStringExtra("eventname"));

        // The second image (index 1) passes its position as the string "1", together with the
        // event name and the event's whole photo list of two.
        cell(event, R.id.listphotolayout, 1, IMAGES).performClick();
        Intent photo = nextActivity(ZPeoPhotoDetailActivity.class);
        assertEquals("1", photo.getStringExtra("pos"));
        assertEquals("最美婚纱照", photo.getStringExtra("EventName"));
        assertEquals(2, ((List<?>) photo.getSerializableExtra("photolistpeo")).size());
    }

    @Test
    public void aPhotoIsVotedUpOnceFromADevice() throws Exception {
        // In the hot order, cell 0 is expected to be photo 502, as the store check below confirms.
        PhotoYardDetailActivity event = Screens.event(server, "401");
        cell(event, R.id.listphotolayout, 0, IMAGES).performClick();
        ZPeoPhotoDetailActivity photo = open(nextActivity(ZPeoPhotoDetailActivity.class));
        // The counts are shown with a leading space; the test waits for the load, then the up vote
        // must raise both the screen and the store to 10.
        idleUntil(() -> text(photo, R.id.r1).equals(" 9"));
        photo.findViewById(R.id.r1).performClick();
        awaitToast("评价成功");
        assertEquals(" 10", text(photo, R.id.r1));
        assertEquals("10", server.store.find("galleryphotos", "GALLERY_PHOTO_ID", "502").get("GOOD_GRADE"));

        // A down vote from the same device is refused with the already-voted toast, and neither
        // the screen nor the store count changes.
        photo.findViewById(R.id.r2).performClick();
        awaitToast("您已经评价过了");
        assertEquals(" 0", text(photo, R.id.r2));
        assertEquals("0", server.store.find("galleryphotos", "GALLERY_PHOTO_ID", "502").get("BAD_GRADE"));
    }

    @Test
    public void myPhotoIsVotedDownAndOpensItsIntroCommentsAndOriginal() throws Exception {
        // This user's passed photo in event 401 opens its own detail page, titled with the event
        // name.
        PhotoYardDetailActivity event = myPhotos("13700000001", "401");
        cell(event, R.id.passphoto_list, 0, IMAGES).performClick();
        ZPhotoDetailActivity photo = open(nextActivity(ZPhotoDetailActivity.class));
        assertEquals("最美婚纱照", text(photo, R.id.titleName));
        // Waiting for " 1" means the grades have loaded; the down vote then raises the count to "
        // 2" with no toast wait.
        idleUntil(() -> text(photo, R.id.r2).equals(" 1"));
        assertEquals("1", text(photo, R.id.commentCount));
        photo.findViewById(R.id.r2).performClick();
        idleUntil(() -> text(photo, R.id.r2).equals(" 2"));

        // The intro button opens a page showing the shop, theme, description and upload time.
        photo.findViewById(R.id.mIntrotv).performClick();
        PhotoIntroActivity intro = open(nextActivity(PhotoIntroActivity.class));
        assertEquals("爱尚婚纱摄影", text(intro, R.id.intro_shopname));
        assertEquals("我们的海边婚纱照", text(intro, R.id.intro_themename));
        assertEquals("我们的海边婚纱照", text(intro, R.id.dectext));
        assertEquals("上传时间：2013-03-05 10:00:00", text(intro, R.id.createdate));

        // The comments page gets Gprid and Proid; these extra keys are case-sensitive, unlike the
        // gprid key used elsewhere.
        photo.findViewById(R.id.mCommenttv).performClick();
        Intent comments = nextActivity(PhotoCommentActivity.class);
        assertEquals("401", comments.getStringExtra("Gprid"));
        assertEquals("301", comments.getStringExtra("Proid"));
        // The large-image button asks for confirmation first; only the positive button starts
        // ZoomLargeActivity, with the image address built from the photo.
        photo.findViewById(R.id.mLargetv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("http://www.photohost.example/Hunsha//Hunsha/Upload/pro/301.jpg",
                nextActivity(ZoomLargeActivity.class).getStringExtra("largeimgurl"));
    }

    @Test
    public void myPhotosDescriptionIsWritten() throws Exception {
        // The one-element id array reaches only cell 0. The dialog opens with the current
        // description, and commit writes the new text to row 502's PHOTO_DESC once the success
        // toast shows.
        PhotoYardDetailActivity event = myPhotos("13700000002", "401");
        cell(event, R.id.passphoto_list, 0, new int[] {R.id.addcomment_01}).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText content = dialog.findViewById(R.id.content_et);
        assertEquals("花园里的婚纱照", content.getText().toString());
        content.setText("我们在花园");
        dialog.findViewById(R.id.commit).performClick();
        awaitToast("修改成功");
        assertEquals("我们在花园", server.store.find("galleryphotos", "GALLERY_PHOTO_ID", "502").get("PHOTO_DESC"));
    }

    @Test
    public void myPhotoIsDeletedFromTheEvent() throws Exception {
        // In event 401 this user has only a passed photo, so the pending section stays GONE.
        // Deleting the photo needs the dialog's exit button; afterwards row 502 is gone, and the
        // passed section hides once it is empty.
        PhotoYardDetailActivity event = myPhotos("13700000002", "401");
        assertEquals(View.GONE, event.findViewById(R.id.auditphoto).getVisibility());
        cell(event, R.id.passphoto_list, 0, new int[] {R.id.delet_01}).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        awaitToast("删除成功");
        assertNull(server.store.find("galleryphotos", "GALLERY_PHOTO_ID", "502"));
        idleUntil(() -> event.findViewById(R.id.passphoto).getVisibility() == View.GONE);
    }

    @Test
    public void myPendingPhotoIsDeleted() throws Exception {
        // The mirror case in event 402: only a pending photo exists. Its deletion removes row 601
        // from pendingphotos and hides the pending section.
        PhotoYardDetailActivity event = myPhotos("13700000002", "402");
        assertEquals(View.GONE, event.findViewById(R.id.passphoto).getVisibility());
        cell(event, R.id.auditphoto_list, 0, new int[] {R.id.delet_01}).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        awaitToast("删除成功");
        assertNull(server.store.find("pendingphotos", "PENDING_ID", "601"));
        idleUntil(() -> event.findViewById(R.id.auditphoto).getVisibility() == View.GONE);
    }

    @Test
    public void myPhotosAndJoiningNeedALoginFirstThenJoinAndUploadOpen() throws Exception {
        // Logged out, the join-activity click goes through login with code 1; the user's passed
        // photos then show, and the public grid hides.
        PhotoYardDetailActivity event = Screens.event(server, "401");
        event.findViewById(R.id.join_activity_button).performClick();
        loginFirst(event, 1, "13700000001");
        idleUntil(() -> event.findViewById(R.id.passphoto).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, event.findViewById(R.id.listphotolayout).getVisibility());

        // Forcing the logged-out state makes btn_join ask for a login again, here with code 2 and
        // another user. The next activity is checked by its class name string.
        DataStore.getInstance().setIslogin(false);
        event.findViewById(R.id.btn_join).performClick();
        loginFirst(event, 2, "13800000001");
        Intent join = nextActivity();
        assertEquals(app.getPackageName() + ".ui.PhotoSelectActivity", join.getComponent().getClassName());
        assertEquals("401", join.getStringExtra("Gprid"));
        assertEquals(2, ((AlbumsBean) join.getSerializableExtra("albums")).getTypelist().size());

        // The user is still logged in, so the upload button opens directly, passing gprid in
        // lowercase.
        event.findViewById(R.id.btn_photo).performClick();
        Intent upload = nextActivity();
        assertEquals(app.getPackageName() + ".ui.UploadPhotoActivity", upload.getComponent().getClassName());
        assertEquals("401", upload.getStringExtra("gprid"));
    }
}
