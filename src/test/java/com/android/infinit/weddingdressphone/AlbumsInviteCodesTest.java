/*
 * Drives the album and invite-code screens under Robolectric against the stub server, logging in
 * by phone number before each screen is opened. Helpers open a screen, wait for its grid adapter,
 * and read cell names by building each cell through the adapter. The expected values are selected
 * from the server's store instead of written as literals, so the tests follow whatever data the
 * store holds. The invite-code tests check both the intents the screens start and the store rows
 * they change.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.ui.FriendAlbumActivity;
import com.android.infinit.weddingdressphone.ui.FriendAlbumPhotoActivity;
import com.android.infinit.weddingdressphone.ui.FriendAlbumRequestActivity;
import com.android.infinit.weddingdressphone.ui.GetInviteCodeActivitity;
import com.android.infinit.weddingdressphone.ui.LicenseMaintainActivity;
import com.android.infinit.weddingdressphone.ui.MyAlbumActivity;
import com.android.infinit.weddingdressphone.ui.MyAlbumPhotoActivity;
import com.android.infinit.weddingdressphone.ui.ShareEventDialog;
import com.android.infinit.weddingdressphone.ui.ZTheameDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** My albums, friends' albums by invite code, and the invite codes, logged in, through their screens (drawn as on a device). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumsInviteCodesTest {

    /**
     * Used to build the intents and to read started activities through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void reset() throws Exception {
        // The server is kept so that tests can read its store directly and compare it with what
        // the screens show.
        server = Screens.server();
    }

    /** Logs in and opens the screen, waiting until its grid has an adapter (or the test's own condition). */
    private <A extends Activity> A open(String phone, Class<A> screen) throws Exception {
        // Every screen here is opened by a logged-in user with the same password, and the phone
        // number picks the user.
        Screens.login(phone, "123456");
        return Screens.open(new Intent(app, screen));
    }

    private static GridView grid(Activity screen) throws Exception {
        GridView grid = screen.findViewById(R.id.gridView);
        // The adapter may not be set yet when the screen opens, and reading cells before that
        // would fail on a null adapter, so the helper waits first.
        idleUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        // Cells are built through the adapter instead of read from on-screen children, so albums
        // outside the visible area are counted too.
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            names.add(((TextView) cell(grid, i).findViewById(R.id.albumName)).getText().toString());
        return names;
    }

    private static View cell(GridView grid, int position) {
        // A null convertView asks the adapter for a new view, which is not attached to the grid.
        return grid.getAdapter().getView(position, null, grid);
    }

    private List<String> albumsOf(String user) {
        List<String> names = new ArrayList<>();
        // Expected names are the TYPE_NAME of that user's rows in the types table, in the order
        // the store returns them, so the grid must keep that order.
        for (Map<String, String> type : server.store.select("types", t -> user.equals(t.get("USER_ID"))))
            names.add(type.get("TYPE_NAME"));
        return names;
    }

    /** Taps the album named 我们的海边婚纱照 and opens the photo screen it starts; taps its first photo. */
    private Intent firstPhotoOfTheSeaAlbum(GridView albums, Class<? extends Activity> photoScreen) throws Exception {
        // The album is found by name rather than by position, so the test does not depend on where
        // the album sorts.
        cell(albums, names(albums).indexOf("我们的海边婚纱照")).performClick();
        Intent photos = nextActivity(photoScreen);
        // The photo screen must receive the album's id and name as extras.
        assertEquals("203", photos.getStringExtra("typeId"));
        assertEquals("我们的海边婚纱照", photos.getStringExtra("typeName"));
        GridView grid = grid(Screens.open(photos));
        // The album is expected to hold three photos.
        assertEquals(3, grid.getAdapter().getCount());
        // a cell on the screen is its 100dp thumbnail high, not a strip
        idleUntil(() -> grid.getChildCount() > 0);
        // The expected value converts 100dp to pixels, for example Math.round(100 * 1.5) = 150 at
        // density 1.5.
        assertEquals(Math.round(100 * grid.getResources().getDisplayMetrics().density), grid.getChildAt(0).getHeight());
        cell(grid, 0).performClick();
        Intent viewer = nextActivity(ZTheameDetailActivity.class);
        // Tapping the first photo must open the viewer at index 0, carrying the album name.
        assertEquals(0, viewer.getIntExtra("pos", -1));
        assertEquals("我们的海边婚纱照", viewer.getStringExtra("typename"));
        // The viewer intent is returned so that each caller checks the toolbar flag for its own
        // kind of album.
        return viewer;
    }

    @Test
    public void myAlbumsOpenTheirPhotosInTheViewer() throws Exception {
        // This phone is expected to belong to user 1001, whose albums are in the store.
        MyAlbumActivity screen = open("13700000001", MyAlbumActivity.class);
        GridView albums = grid(screen);
        assertEquals(albumsOf("1001"), names(albums));
        // Own albums mark the viewer with the myalbum flag, while the friend path expects friend.
        assertEquals("myalbum", firstPhotoOfTheSeaAlbum(albums, MyAlbumPhotoActivity.class).getStringExtra("toobarflag"));

        // The back button must finish the screen with RESULT_OK, not just close it.
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void noAlbumsShowsTheHint() throws Exception {
        // This phone's user has no albums, so the hint must show and the grid must be hidden.
        MyAlbumActivity screen = open("13900000001", MyAlbumActivity.class);
        View none = screen.findViewById(R.id.noalbum_layout);
        // The test waits on the hint because it becomes visible only after the empty answer
        // arrives.
        idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.gridView).getVisibility());
    }

    @Test
    public void inviteCodeForMyAlbumsStudioIsShared() throws Exception {
        MyAlbumActivity albums = open("13700000001", MyAlbumActivity.class);
        // The invite button opens the code screen and passes the studio id and name.
        albums.findViewById(R.id.btnInvite).performClick();
        Intent intent = nextActivity(GetInviteCodeActivitity.class);
        // the studio that holds the customer's albums, as the login answer gives it
        String shop = server.store.select("types", t -> "1001".equals(t.get("USER_ID"))).get(0).get("SHOP_ID");
        assertEquals(shop, intent.getStringExtra("shopId"));
        // The studio name expected in the intent is looked up in the shops table by that id.
        assertEquals(server.store.find("shops", "SHOP_ID", shop).get("SHOP_NAME"), intent.getStringExtra("shopname"));

        GetInviteCodeActivitity screen = Screens.open(intent);
        TextView codeNum = screen.findViewById(R.id.codeNum);
        // The code text is filled in only after the server answers, so the test waits for any text
        // to appear.
        idleUntil(() -> codeNum.getText().length() > 0);
        // The expected code is the first invitecodes row for this user and studio.
        Map<String, String> code = server.store.select("invitecodes",
                c -> c.get("USER_ID").equals("1001") && c.get("SHOP_ID").equals(shop)).get(0);
        // The text shown is a fixed prefix followed by the code number.
        assertEquals("生成的邀请码为：" + code.get("INVITE_CODE_NO"), codeNum.getText().toString());

        // Sharing passes the bare code, without the prefix, and marks the share type as a code
        // share.
        screen.findViewById(R.id.btnshare).performClick();
        Intent share = nextActivity(ShareEventDialog.class);
        assertEquals(code.get("INVITE_CODE_NO"), share.getStringExtra("code"));
        assertEquals("shareCode", share.getStringExtra("sharetype"));
    }

    /** Enters a friend's code on the request screen and taps OK. */
    private FriendAlbumRequestActivity enterCode(String code) throws Exception {
        // This phone belongs to a user other than the album owner, so the friend path is exercised
        // from another account.
        FriendAlbumRequestActivity screen = open("13800000001", FriendAlbumRequestActivity.class);
        ((EditText) screen.findViewById(R.id.txt_inviteCode)).setText(code);
        // The toast count is taken before the tap, so the wait detects a new toast even when it
        // repeats an earlier text.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btn_ok).performClick();
        // Each code tried here is expected to end in a toast, which the helper treats as the sign
        // that the answer has arrived.
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        return screen;
    }

    @Test
    public void friendsCodeOpensTheirAlbumsAndPhotos() throws Exception {
        enterCode("66668888");
        Intent intent = nextActivity(FriendAlbumActivity.class);
        // A valid code opens the friend album screen with the owner's user id, 1001.
        assertEquals("1001", intent.getStringExtra("friendId"));
        FriendAlbumActivity friend = Screens.open(intent);
        assertEquals("ajie的相册", ((TextView) friend.findViewById(R.id.title)).getText().toString());
        GridView albums = grid(friend);
        // The friend must see the same albums in the same order as the owner sees on the own-album
        // screen.
        assertEquals(albumsOf("1001"), names(albums));
        // The same photo walk is reused, but here the viewer must be flagged as a friend's album.
        assertEquals("friend", firstPhotoOfTheSeaAlbum(albums, FriendAlbumPhotoActivity.class).getStringExtra("toobarflag"));
    }

    @Test
    public void wrongOrOwnCodeIsRefused() throws Exception {
        // An unknown code shows the not-found toast and starts nothing.
        enterCode("00000000");
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity pops the intent it returns, so the later check sees only what the
        // own-code attempt starts.
        assertNull(shadowOf(app).getNextStartedActivity());

        // This is the user's own code, listed first in myCodesAreListedDeletedAndCleared, and it
        // must be refused.
        enterCode("52013140");
        assertEquals("请不要输入您自己的邀请码！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Long-presses a code and picks a context-menu item. */
    private static void menu(LicenseMaintainActivity screen, GridView grid, int position, int item) {
        // The long-press listener is called directly with a freshly built cell, as a real long
        // press would call it.
        AdapterView.OnItemLongClickListener press = grid.getOnItemLongClickListener();
        press.onItemLongClick(grid, cell(grid, position), position, 0);
        // RoboMenuItem carries only the item id, so the screen has to take the position from the
        // preceding long press.
        screen.onContextItemSelected(new RoboMenuItem(item));
    }

    private int codesOf(String user) {
        // Counts a user's invite-code rows in the store, independent of what any screen shows.
        return server.store.select("invitecodes", c -> c.get("USER_ID").equals(user)).size();
    }

    @Test
    public void myCodesAreListedDeletedAndCleared() throws Exception {
        // This user owns two codes, and 52013140 comes first.
        LicenseMaintainActivity screen = open("13800000001", LicenseMaintainActivity.class);
        GridView grid = grid(screen);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("52013140", ((TextView) cell(grid, 0).findViewById(R.id.inviteNum)).getText().toString());

        // Menu.FIRST on the second code asks for deletion, which is confirmed in a dialog.
        menu(screen, grid, 1, Menu.FIRST);
        // The button with id exit in the latest dialog is the one that confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        idleUntil(() -> grid.getAdapter().getCount() == 1);
        // The deletion must reach the server, removing the store row with INVITE_CODE_ID 2.
        assertNull(server.store.find("invitecodes", "INVITE_CODE_ID", "2"));

        // Menu.FIRST + 2 clears all of the user's codes, so the grid becomes empty.
        menu(screen, grid, 0, Menu.FIRST + 2);
        idleUntil(() -> grid.getAdapter().getCount() == 0);
        assertEquals(0, codesOf("1"));
        // Clearing affects only the logged-in user's codes, so user 2 keeps one.
        assertEquals(1, codesOf("2"));
    }
}
