/*
 * Runs the favourites screen and the message list against the stub server's seeded store, logging
 * in first and then opening each screen as an activity. The helpers wait until a screen's requests
 * have answered, with rows filled or toasts shown. They read row texts by asking the list adapter
 * to build each row, and they confirm delete dialogs and then wait for the reply toast. Assertions
 * compare what the lists show with the server store. Some tests change the store between the click
 * and the confirm so that the server refuses the delete.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.goods.CollectGoodsParam;
import com.android.infinit.weddingdressphone.goods.InfGoodsManager;
import com.android.infinit.weddingdressphone.ui.CollectionListActivity;
import com.android.infinit.weddingdressphone.ui.CommonZThemeActivity;
import com.android.infinit.weddingdressphone.ui.MainActivityGroup;
import com.android.infinit.weddingdressphone.ui.ReserveListActivity;
import com.android.infinit.weddingdressphone.ui.ZCommonTheameDetailActivity;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.domain.InfMarqueeList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The favourites screen and the message list, logged in, through their screens (drawn as on a device). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouritesMessagesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void reset() throws Exception {
        // Tests keep this handle so they can read the store for expected texts and edit it to
        // force refusals.
        server = Screens.server();
    }

    // --- favourites (seed user 1001 has shops 1 and 5 and theme 1) ---

    private CollectionListActivity favourites(String phone) throws Exception {
        Screens.login(phone, "123456");
        CollectionListActivity screen = Screens.open(new Intent(app, CollectionListActivity.class));
        // The screen fills both lists after the server replies, so the rows are read only after
        // both have answered.
        idleUntil(() -> answered(screen));
        return screen;
    }

    /** Both lists answered: each has rows, or said why not. */
    private static boolean answered(CollectionListActivity screen) {
        // A toast counts in place of an empty list. Seed user 1001 gives 2 filled lists and 0
        // toasts; a user with no favourites gives 0 lists and 2 toasts; either way the total
        // reaches 2.
        int toasts = ShadowToast.shownToastCount();
        int lists = 0;
        for (int id : new int[] {R.id.themelist, R.id.collectlist})
            if (((ListView) screen.findViewById(id)).getAdapter().getCount() > 0)
                lists++;
        return lists + toasts >= 2;
    }

    private static List<String> texts(ListView list, int id) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            shown.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        return shown;
    }

    private static View row(ListView list, int position) {
        // Passing a null convert view has the adapter build a new row, so this works even if the
        // ListView has not laid its rows out. The tests click views on such rows and expect the
        // adapter's listeners to react.
        return list.getAdapter().getView(position, null, list);
    }

    /** Confirms the dialog just opened and waits for the server's answer (a toast). */
    private static void confirm() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The count is taken before the click, so the wait ends on the reply toast and not on one
        // shown earlier.
        int toasts = ShadowToast.shownToastCount();
        // In these dialogs the exit view is the one that confirms.
        dialog.findViewById(R.id.exit).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
    }

    private int favouritesOf(String user, String flag) {
        // Flag 0 counts shop favourites and flag 1 counts theme favourites. This follows from the
        // tests: collecting with flag 0 fills the shop list, and emptying the shop list clears
        // only the flag 0 rows.
        return server.store.select("favorites", f -> f.get("USER_ID").equals(user) && f.get("FAVORITE_FLAG").equals(flag)).size();
    }

    @Test
    public void shopsAndThemesCollectedOnTheShopPagesAreListed() throws Exception {
        // This phone logs in as user 1, the id set in the params below. noFavouritesSaysSo shows
        // this user starts with no favourites.
        Screens.login("13800000001", "123456");
        // Each pair holds a flag and then an item: shop 2 with flag 0, and theme 4 with flag 1.
        for (String[] fav : new String[][] {{"0", "2"}, {"1", "4"}}) {
            CollectGoodsParam param = new CollectGoodsParam();
            param.setUserid("1");
            param.setFavoriteflag(fav[0]);
            param.setFavoriteInfo(fav[1]);
            Recorder.call(new InfGoodsManager(), m -> m.collectGoods(param)).result();
        }
        CollectionListActivity screen = favourites("13800000001");
        ListView shops = screen.findViewById(R.id.collectlist), themes = screen.findViewById(R.id.themelist);
        // The shop name is read from the store, so the expectation follows the seed data. The
        // theme row shows its type name and the name of its shop, which is shop 2.
        assertEquals(List.of(server.store.find("shops", "SHOP_ID", "2").get("SHOP_NAME")), texts(shops, R.id.shopname));
        assertEquals(List.of("城市街拍"), texts(themes, R.id.typeName));
        assertEquals(List.of(server.store.find("shops", "SHOP_ID", "2").get("SHOP_NAME")), texts(themes, R.id.shopname));
    }

    @Test
    public void aFavouriteOpensItsShopOrTheme() throws Exception {
        // This phone logs in as seed user 1001, so the shop list holds two rows and the theme list
        // one.
        CollectionListActivity screen = favourites("13700000001");
        row(screen.findViewById(R.id.collectlist), 0).performClick();
        Intent shop = nextActivity(CommonZThemeActivity.class);
        assertEquals("1", shop.getStringExtra("shopid"));
        assertEquals(server.store.find("shops", "SHOP_ID", "1").get("SHOP_NAME"), shop.getStringExtra("shopName"));
        // The logo extra may carry a prefix before the stored logo path, so only its end is
        // compared.
        assertTrue(shop.getStringExtra("shoplogourl").endsWith(server.store.find("shops", "SHOP_ID", "1").get("SHOP_LOGO")));

        row(screen.findViewById(R.id.themelist), 0).performClick();
        Intent theme = nextActivity(ZCommonTheameDetailActivity.class);
        assertEquals("1", theme.getStringExtra("typeId"));
        assertEquals("1", theme.getStringExtra("shopId"));
    }

    @Test
    public void deleteOneRemovesItFromTheList() throws Exception {
        CollectionListActivity screen = favourites("13700000001");
        ListView shops = screen.findViewById(R.id.collectlist);
        // Row 0 of the shop list is favourite 1, which the store no longer holds afterwards. The
        // single theme row is left untouched.
        row(shops, 0).findViewById(R.id.deleteshop).performClick();
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The shop count is awaited rather than read at once, and it drops from two rows to one.
        idleUntil(() -> shops.getAdapter().getCount() == 1);
        assertNull(server.store.find("favorites", "FAVORITE_ID", "1"));
        assertEquals(1, ((ListView) screen.findViewById(R.id.themelist)).getAdapter().getCount());
    }

    @Test
    public void emptyClearsOneKindOnly() throws Exception {
        CollectionListActivity screen = favourites("13700000001");
        screen.findViewById(R.id.btn_shopcollect).performClick();
        // The title, leading spaces included, marks this as the dialog for emptying, not for
        // deleting one item.
        assertEquals("    是否确认清空", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.deleteTitle)).getText().toString());
        confirm();
        idleUntil(() -> ((ListView) screen.findViewById(R.id.collectlist)).getAdapter().getCount() == 0);
        // The flag 0 rows of user 1001 are gone, while the theme favourite stays in both the store
        // and the screen.
        assertEquals(0, favouritesOf("1001", "0"));
        assertEquals(1, favouritesOf("1001", "1"));
        assertEquals(1, ((ListView) screen.findViewById(R.id.themelist)).getAdapter().getCount());
    }

    @Test
    public void noFavouritesSaysSo() throws Exception {
        // Neither list gets rows here, so answered already waited for both toasts.
        favourites("13800000001");
        assertTrue(ShadowToast.showedToast("暂无收藏的主题"));
        assertTrue(ShadowToast.showedToast("暂无收藏的影楼"));
    }

    @Test
    public void deleteRefusedKeepsTheList() throws Exception {
        CollectionListActivity screen = favourites("13700000001");
        row(screen.findViewById(R.id.themelist), 0).findViewById(R.id.deletetype).performClick();
        // Deleting favourite 3, the theme row, after the dialog opens but before it is confirmed
        // makes the server refuse the delete. The row stays shown.
        server.store.delete("favorites", f -> f.get("FAVORITE_ID").equals("3"));
        confirm();
        assertEquals("收藏不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) screen.findViewById(R.id.themelist)).getAdapter().getCount());
    }

    // --- messages (seed user 1 has message 1 unread and message 2 read) ---

    private ListView messages() throws Exception {
        // This phone is seed user 1, with message 1 unread and message 2 read, as the section note
        // says.
        Screens.login("13800000001", "123456");
        ReserveListActivity screen = Screens.open(new Intent(app, ReserveListActivity.class));
        ListView list = screen.findViewById(R.id.reserverList);
        // A set adapter is taken to mean that the message list has loaded.
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** The main screen as the start leaves it (no marquee notices), in a cell the geolocation service knows (no GPS wait). */
    private MainActivityGroup mainScreen() {
        Screens.locateIn(6175, 4113);
        Intent intent = new Intent(app, MainActivityGroup.class).putExtra("marquee", new InfMarqueeList());
        return Robolectric.buildActivity(MainActivityGroup.class, intent).setup().get();
    }

    @Test
    public void theListClearsTheNewMessageMark() throws Exception {
        // With the stored count cleared, the main screen shows the new-message mark. Opening the
        // list then stores the number it saw, 2.
        app.getSharedPreferences("localMsgCount", Context.MODE_PRIVATE).edit().clear().commit();
        Screens.login("13800000001", "123456");
        MainActivityGroup main = mainScreen();
        View mark = main.findViewById(R.id.newpoint);
        idleUntil(() -> mark.getVisibility() == View.VISIBLE);
        assertTrue(DataStore.getInstance().isNewMessage());

        ListView list = messages();
        assertEquals(List.of("预约成功", "优惠提醒"), texts(list, R.id.messagetitle));
        assertEquals(2, app.getSharedPreferences("localMsgCount", Context.MODE_PRIVATE).getInt("msgCount", 0));
        // The flag is raised by hand so the check shows that a new main screen clears it again.
        // Once the stored count matches the server's two messages, the screen also hides the mark.
        DataStore.getInstance().setNewMessage(true);
        View markAgain = mainScreen().findViewById(R.id.newpoint);
        idleUntil(() -> !DataStore.getInstance().isNewMessage());
        assertEquals(View.GONE, markAgain.getVisibility());
    }

    @Test
    public void readingAnUnreadMessageMarksItRead() throws Exception {
        ListView list = messages();
        View row = row(list, 0);
        // The row starts collapsed. Clicking its header expands the body, and the unread message 1
        // then gets isnew "0" on the server.
        assertEquals(View.GONE, row.findViewById(R.id.messageLayout).getVisibility());
        row.findViewById(R.id.reserveparent).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.messageLayout).getVisibility());
        assertEquals("您已成功预约罗马婚纱摄影，请按时到店。", ((TextView) row.findViewById(R.id.message)).getText().toString());
        idleUntil(() -> "0".equals(server.store.find("messages", "MESSAGE_ID", "1").get("isnew")));
    }

    @Test
    public void deleteOneMessage() throws Exception {
        ListView list = messages();
        // Row 1 is message 2, the read one, so after confirming only message 1's title remains.
        row(list, 1).findViewById(R.id.delete).performClick();
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("预约成功"), texts(list, R.id.messagetitle));
        assertNull(server.store.find("messages", "MESSAGE_ID", "2"));
    }

    @Test
    public void deleteRefusedKeepsTheMessages() throws Exception {
        ListView list = messages();
        row(list, 0).findViewById(R.id.delete).performClick();
        // Message 1 is removed from the store between the click and the confirm, so the server
        // refuses. Both rows stay shown.
        server.store.delete("messages", m -> m.get("MESSAGE_ID").equals("1"));
        confirm();
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
    }
}
