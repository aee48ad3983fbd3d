/*
 * Drives a shop's screens in Robolectric against the stub server. Each test opens an activity by
 * intent and polls with idleUntil until the server's data fills the view. It then taps controls
 * and checks what follows: the intent the app starts next (read through nextActivity), the dialog
 * or toast it shows, or the row the server's store now holds. shopHome and theme build the two
 * entry intents most tests start from. Tests that need a signed-in user call Screens.login first,
 * except the reservation test, which signs in from the login prompt through loginFirst.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.awaitToast;
import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.loginFirst;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static com.android.infinit.weddingdressphone.Screens.open;
import static com.android.infinit.weddingdressphone.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.ui.AlbumCommentActivity;
import com.android.infinit.weddingdressphone.ui.CommonZThemeActivity;
import com.android.infinit.weddingdressphone.ui.IntroduceActivity;
import com.android.infinit.weddingdressphone.ui.OrderActivity;
import com.android.infinit.weddingdressphone.ui.PhotoCommentActivity;
import com.android.infinit.weddingdressphone.ui.RecommendDialog;
import com.android.infinit.weddingdressphone.ui.ShareEventDialog;
import com.android.infinit.weddingdressphone.ui.ShareManagerActivity;
import com.android.infinit.weddingdressphone.ui.ShopIntroductionActivity;
import com.android.infinit.weddingdressphone.ui.ZCommonTheameDetailActivity;
import com.android.infinit.weddingdressphone.ui.ZTheameDetailActivity;
import com.android.infinit.weddingdressphone.ui.ZoomLargeActivity;
import com.android.infinit.weddingdressphone.ui.widget.Switcher;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ConfirmOrderDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.NeedLoginDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ShopOrderDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ZShopInfoDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A shop's pages from the home tab: themes, goods, photo viewer, comments, orders, reservations, info, recommend. */
@RunWith(AppTestRunner.class)
public class ShopPagesTest {

    /**
     * Context for every intent built here; its shadow is where started activities are read from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Fetched before each test so the assertions read the store of the server the screens talk
        // to.
        server = Screens.server();
        // External storage is reported as mounted so code that writes under the SD path sees it as
        // available; the photo test then checks files there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The shop's home as the home tab's shop row opens it. */
    private CommonZThemeActivity shopHome(String shopid, String name) throws Exception {
        // The extras are the ones the javadoc attributes to the home tab's shop row, with the logo
        // address derived from the shop id.
        Intent intent = new Intent(app, CommonZThemeActivity.class);
        intent.putExtra("shopid", shopid);
        intent.putExtra("shoplogourl", "http://www.weddingshop.example/Hunsha/Upload/shop/" + shopid + ".png");
        intent.putExtra("shopName", name);
        intent.putExtra("shopaddress", "");
        CommonZThemeActivity home = open(intent);
        // Returns only once the theme list has at least one row, so callers always see loaded
        // data.
        idleUntil(() -> rows(home, R.id.themelist) > 0);
        return home;
    }

    private static int rows(Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        // Footer views are subtracted because a ListView with footers counts them in its adapter:
        // six themes plus the "more" footer give 7 - 1 = 6. Returns 0 while no adapter is set, so
        // idleUntil can poll this before loading ends.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static void click(Activity activity, int id) {
        // performClick runs the listener at once on the test thread; anything it posts waits for
        // the looper.
        activity.findViewById(id).performClick();
    }

    /** Taps a button that waits for the screen's data until it starts the next screen. */
    private Intent clickWhenLoaded(Activity activity, int id) throws Exception {
        // The tap is repeated on every poll because a tap made before the data arrives starts
        // nothing; the loop ends at the first started activity.
        idleUntil(() -> {
            click(activity, id);
            // peek leaves the intent queued, so nextActivity below still receives it.
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        return nextActivity();
    }

    /** The token of the emoticon panel's first cell. */
    private static Object firstEmoticon(Activity comments) {
        ListView brows = comments.findViewById(R.id.brow_listview);
        // Builds row 0 of the emoticon list on its own and reads the tag stored under the brow2
        // key on its first cell.
        return brows.getAdapter().getView(0, null, brows).findViewById(R.id.brow1).getTag(R.id.brow2);
    }

    /** The comment box (the rows of the list hold another view named content). */
    private static EditText input(Activity comments) {
        // The search starts from the send button's parent so it finds the input box rather than a
        // list row's view with the same id, which a search from the activity could return first.
        return (EditText) ((View) comments.findViewById(R.id.send).getParent()).findViewById(R.id.content);
    }

    private String credits() {
        // Credits come back as a string; callers parse it to compare totals before and after an
        // action.
        return server.store.find("users", "USER_ID", "1").get("CREDITS_TOTAL");
    }

    private ZCommonTheameDetailActivity theme(String typeId) throws Exception {
        Intent intent = new Intent(app, ZCommonTheameDetailActivity.class);
        intent.putExtra("typeId", typeId);
        // Every theme opened here belongs to shop 1.
        intent.putExtra("shopId", "1");
        intent.putExtra("shopName", "北京花嫁婚纱摄影");
        intent.putExtra("typeUrl", "");
        ZCommonTheameDetailActivity detail = open(intent);
        // Waits until the goods grid holds items, so callers never see an empty grid.
        idleUntil(() -> ((AdapterView<?>) detail.findViewById(R.id.gcontent)).getCount() > 0);
        return detail;
    }

    @Test
    public void shopHomeListsItsThemesPageByPageAndOpensOne() throws Exception {
        CommonZThemeActivity home = shopHome("5", "上海巴黎春天婚纱");
        // The first page shows 6 themes; tapping "more" loads the seventh, after which the button
        // is hidden because nothing is left to load.
        assertEquals(6, rows(home, R.id.themelist));
        click(home, R.id.get_more);
        idleUntil(() -> rows(home, R.id.themelist) == 7);
        assertEquals(View.GONE, home.findViewById(R.id.get_more).getVisibility());

        ListView list = (ListView) home.findViewById(R.id.themelist);
        // Position 0 opens that theme's detail; the intent carries the shop's id and name taken
        // from the home screen.
        list.performItemClick(null, 0, 0);
        Intent next = nextActivity(ZCommonTheameDetailActivity.class);
        assertEquals("5", next.getStringExtra("typeId"));
        assertEquals("5", next.getStringExtra("shopId"));
        assertEquals("上海巴黎春天婚纱", next.getStringExtra("shopName"));
    }

    @Test
    public void themeDetailShowsItsGoodsAndIntroduction() throws Exception {
        ZCommonTheameDetailActivity detail = theme("1");
        // Theme 1 has three goods in the stub data, and its title shows in the header.
        assertEquals(3, ((AdapterView<?>) detail.findViewById(R.id.gcontent)).getCount());
        assertEquals("浪漫海景", text(detail, R.id.themeTitle));

        click(detail, R.id.btn_introduce);
        // The introduction opens as its own activity, and its picture gallery is checked after
        // opening.
        IntroduceActivity intro = open(nextActivity(IntroduceActivity.class));
        assertEquals(3, ((AdapterView<?>) intro.findViewById(R.id.introduce_pic)).getCount());
    }

    /**
     * Native graphics make the views draw and encode real bitmaps, which the saved-file checks
     * depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoViewerSavesThePhotoAndOpensTheOriginalToSave() throws Exception {
        ZCommonTheameDetailActivity detail = theme("1");
        ((AdapterView<?>) detail.findViewById(R.id.gcontent)).performItemClick(null, 1, 1);
        ZTheameDetailActivity viewer = open(nextActivity(ZTheameDetailActivity.class));
        assertEquals("浪漫海景", text(viewer, R.id.titleName));
        click(viewer, R.id.mSharetv);
        // Share starts ShareEventDialog with the photo's id.
        assertEquals("1", nextActivity(ShareEventDialog.class).getStringExtra("id"));
        // Save is tapped only after the progress bar is gone, that is, once the photo has loaded.
        idleUntil(() -> viewer.findViewById(R.id.mProgressBar).getVisibility() == View.GONE);
        // The viewer's save writes the photo as 2_p.jpg under SaveHSDR on the SD path.
        File saved = new File(ZTheameDetailActivity.getSDPath() + "/SaveHSDR/2_p.jpg");
        click(viewer, R.id.mSavetv);
        assertTrue(saved.exists());

        click(viewer, R.id.mLargetv);
        // The large-image button first asks through an AlertDialog; its positive button starts
        // ZoomLargeActivity with the original's address.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent large = nextActivity(ZoomLargeActivity.class);
        assertEquals("http://www.bridalphotos.example/Hunsha/Upload/pro/2.jpg", large.getStringExtra("largeimgurl"));
        ZoomLargeActivity zoom = open(large);
        // The zoom screen is saved only after its own loader is gone; it then writes 2.jpg next to
        // the smaller copy and reports the folder in a toast.
        idleUntil(() -> zoom.findViewById(R.id.load_big_img_progressBar).getVisibility() == View.GONE);
        click(zoom, R.id.btn_large_save);
        assertEquals("保存成功,保存路径为：/SaveHSDR/", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(ZTheameDetailActivity.getSDPath() + "/SaveHSDR/2.jpg").exists());
    }

    @Test
    public void collectedThemeAndShopAreInTheFavourites() throws Exception {
        // Favourites are kept per user, so the test signs in as user 1 before collecting.
        Screens.login("13800000001", "123456");
        ZCommonTheameDetailActivity detail = theme("2");
        click(detail, R.id.btn_collect);
        awaitToast("收藏成功");
        assertEquals(1, ShopJobsTest.favTypes("1"));

        CommonZThemeActivity home = shopHome("5", "上海巴黎春天婚纱");
        // Cleared so the second awaitToast cannot match the earlier toast with the same text.
        ShadowToast.reset();
        click(home, R.id.btn_shopcollect);
        awaitToast("收藏成功");
        // The collected shop is the only entry on the list the stub returns for user 1.
        assertEquals(Arrays.asList("上海巴黎春天婚纱"), ShopJobsTest.favShops("1", "1", "10"));
    }

    @Test
    public void reservingFromTheShopAsksForLoginThenOrdersWithPoints() throws Exception {
        CommonZThemeActivity home = shopHome("1", "北京花嫁婚纱摄影");
        click(home, R.id.btn_reserve);
        // Reserving while signed out shows the login prompt; loginFirst signs in from it, after
        // which OrderActivity starts with the shop id and flag1 set to 1.
        loginFirst(home, 1, "13800000001");
        Intent next = nextActivity(OrderActivity.class);
        assertEquals("1", next.getStringExtra("shopID"));
        assertEquals(1, next.getIntExtra("flag1", 0));

        OrderActivity order = open(next);
        EditText phone = (EditText) order.findViewById(R.id.telelphonenumber);
        // The phone field is filled with the signed-in user's number only after the screen loads,
        // so the test waits for it.
        idleUntil(() -> "13800000001".equals(phone.getText().toString()));
        assertEquals("北京花嫁婚纱摄影", text(order, R.id.tvshopName));
        phone.setText("");
        click(order, R.id.submitbt);
        // A blank phone is refused with an error on the field, and no confirmation dialog opens.
        assertEquals("手机号不能为空", phone.getError().toString());

        phone.setText("13800000001");
        click(order, R.id.submitbt);
        // A valid phone opens ConfirmOrderDialog, showing the reservation name.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmOrderDialog);
        assertEquals("王莉", ((TextView) confirm.findViewById(R.id.resName)).getText().toString());
        String before = credits();
        confirm.findViewById(R.id.sure).performClick();
        // Waits for both the screen to finish and the stored total to change, so the parse below
        // never reads the old value; for example "100" before becomes "110".
        idleUntil(() -> order.isFinishing() && !before.equals(credits()));
        assertEquals(Integer.parseInt(before) + 10, Integer.parseInt(credits()));
        List<Map<String, String>> mine = server.store.select("reservations",
                r -> r.get("USER_ID").equals("1") && r.get("SHOP_ID").equals("1"));
        assertEquals("王莉", mine.get(0).get("RESERVATION_NAME"));
    }

    @Test
    public void themeCommentsListAndTakeACommentFromASignedInUser() throws Exception {
        Screens.login("13800000001", "123456");
        Intent intent = new Intent(app, AlbumCommentActivity.class).putExtra("typeId", "201").putExtra("userId", "1");
        AlbumCommentActivity comments = open(intent);
        // Theme 201 starts with one comment; sending adds a second row once the list reloads.
        idleUntil(() -> rows(comments, R.id.comment_list) == 1);
        input(comments).setText("想预约这个主题");
        click(comments, R.id.send);
        idleUntil(() -> rows(comments, R.id.comment_list) == 2);
        // Index 1 assumes the store returns theme 201's comments in insertion order.
        assertEquals("想预约这个主题", server.store.select("comments", c -> "201".equals(c.get("TYPE_ID"))).get(1).get("COMMENT_CONTENT"));
        // The first emoticon cell carries this token as its tag.
        assertEquals("@#000#@", firstEmoticon(comments));
    }

    @Test
    public void photoCommentsRefuseEmptyTextAndAskAGuestToSignIn() throws Exception {
        Intent intent = new Intent(app, PhotoCommentActivity.class).putExtra("Proid", "301").putExtra("Gprid", "401");
        PhotoCommentActivity comments = open(intent);
        idleUntil(() -> rows(comments, R.id.comment_list) == 1);
        EditText content = input(comments);
        // Text of spaces only counts as empty and is refused with an error on the box.
        content.setText("  ");
        click(comments, R.id.send);
        assertEquals("您还没有输入评论内容", content.getError().toString());

        content.setText("海边真美");
        click(comments, R.id.send);
        // A guest with text gets NeedLoginDialog instead of a posted comment.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NeedLoginDialog);
        assertEquals("@#000#@", firstEmoticon(comments));
    }

    @Test
    public void shopIntroductionRoutesPlaysTheVideoSlideAndReservesTheShop() throws Exception {
        CommonZThemeActivity home = shopHome("5", "上海巴黎春天婚纱");
        // The intro button starts its screen only after the shop's data has loaded, hence
        // clickWhenLoaded.
        Intent next = clickWhenLoaded(home, R.id.shop_intro);
        assertEquals(ShopIntroductionActivity.class.getName(), next.getComponent().getClassName());
        // Signing in before opening the intro makes the reservation below carry the user's phone.
        Screens.login("13800000001", "123456");
        ShopIntroductionActivity intro = open(next);

        click(intro, R.id.addresstv);
        // Tapping the address starts a navigation intent whose data uses the google.navigation
        // scheme.
        assertTrue(nextActivity().getDataString().startsWith("google.navigation:q="));
        Switcher switcher = (Switcher) intro.findViewById(R.id.shop_switch);
        // The switcher holds two slides; the second shows the video's caption and the type image,
        // so it is a video entry.
        assertEquals(2, switcher.getCount());
        switcher.setSelection(1);
        assertEquals("古堡婚礼短片。", text(intro, R.id.shopintrotv));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.typeimage).getVisibility());
        switcher.performItemClick(switcher.getSelectedView(), 1, 0);
        Intent video = nextActivity();
        assertEquals("video/*", video.getType());
        assertEquals("http://www.shopserver.example/Hunsha/Upload/video/5_2.mp4", video.getDataString());

        click(intro, R.id.shopintrorder);
        Dialog reserve = ShadowDialog.getLatestDialog();
        assertTrue(reserve instanceof ShopOrderDialog);
        // The dialog's exit button is what submits the registration, as the toast that follows
        // shows.
        reserve.findViewById(R.id.exit).performClick();
        awaitToast("登记成功");
        List<Map<String, String>> booked = server.store.select("shop_reservations", r -> r.get("SHOP_ID").equals("5"));
        // The last row is read because shop 5 may already hold earlier reservations.
        assertEquals("13800000001", booked.get(booked.size() - 1).get("RESERVATION_TEL"));
    }

    @Test
    public void shopInfoScoresAndRecommendOpenFromTheShopHome() throws Exception {
        CommonZThemeActivity home = shopHome("5", "上海巴黎春天婚纱");
        click(home, R.id.shop_info);
        // The info dialog appears only after its data loads, so the test polls for it.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ZShopInfoDialog);
        Dialog info = ShadowDialog.getLatestDialog();
        // The address is compared with the store's own row, not a literal.
        assertEquals(server.store.find("shops", "SHOP_ID", "5").get("SHOP_ADDRESS"),
                ((TextView) info.findViewById(R.id.shopadress)).getText().toString());

        Intent score = clickWhenLoaded(home, R.id.btn_score);
        // The score screen is compared by class name; it gets the shop's id and its score as a
        // string.
        assertEquals("com.android.infinit.weddingdressphone.ui.ScoreCommentGroup", score.getComponent().getClassName());
        assertEquals("5", score.getStringExtra("shopId"));
        assertEquals("4.9", score.getStringExtra("shopScore"));

        click(home, R.id.btn_recommend);
        // RecommendDialog is an activity, so it is opened from its intent; email then starts
        // ShareManagerActivity with the same logo address shopHome passed in.
        RecommendDialog recommend = open(nextActivity(RecommendDialog.class));
        click(recommend, R.id.email);
        Intent share = nextActivity(ShareManagerActivity.class);
        assertEquals("shareShopMail", share.getStringExtra("from"));
        assertEquals("上海巴黎春天婚纱", share.getStringExtra("shopname"));
        assertEquals("http://www.weddingshop.example/Hunsha/Upload/shop/5.png", share.getStringExtra("shoplogourl"));
    }
}
