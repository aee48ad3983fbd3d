/*
 * Drives the sharing screens under Robolectric against StubServer: each test opens a screen from
 * an Intent, taps a view, runs the main looper until something happens, and checks the Intent
 * handed to the next activity, the toast, the stored preferences or the rows the server keeps.
 * Every test starts from a reloaded server, a cleared DataStore value, no remembered toast and no
 * saved share picture, so each wait sees only what that test caused. Sina sign-in is played by
 * handing the sign-in dialog's WebView client a redirect that carries a token, and later checks
 * find that token in the posted status or the preferences.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.locateIn;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static com.android.infinit.weddingdressphone.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.infinit.weddingdressphone.sina.Weibo;
import com.android.infinit.weddingdressphone.ui.CommonZThemeActivity;
import com.android.infinit.weddingdressphone.ui.MainActivityGroup;
import com.android.infinit.weddingdressphone.ui.PhotoYardDetailActivity;
import com.android.infinit.weddingdressphone.ui.RecommendDialog;
import com.android.infinit.weddingdressphone.ui.ShareActivity;
import com.android.infinit.weddingdressphone.ui.ShareEventDialog;
import com.android.infinit.weddingdressphone.ui.ShareManagerActivity;
import com.android.infinit.weddingdressphone.ui.ShareSetActivity;
import com.android.infinit.weddingdressphone.ui.ZWelcomeActivity;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.tencent.weibo.oauthv1.OAuthV1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Sharing: the share chooser to each channel, a shop's recommendation, the share accounts, following a shop's weibo. */
@RunWith(AppTestRunner.class)
public class SharingTest {

    /**
     * The chooser gets this as its shopname extra, and the expected share texts are built by
     * concatenating it, so changing it changes input and expectations together.
     */
    private static final String SHOP = "北京花嫁婚纱摄影";
    /**
     * Sent as shareurl and as the shop logo URL; the mail test expects it after a newline at the
     * end of the invite text.
     */
    private static final String IMAGE = "http://images.example/Hunsha/Upload/icon01.png";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * DataStore is a singleton shared by all tests in the process, which is why reset() clears
     * what an earlier test set on it.
     */
    private final DataStore store = DataStore.getInstance();
    /**
     * Replaced before each test; posted() reads the rows of this instance's store.
     */
    private StubServer server;
    /**
     * The picture ShareActivity saves before it can send; send() waits for this file to exist.
     */
    private File picture;

    @Before
    public void reset() throws Exception {
        // Besides reloading the server, this also sets DataStore's login flag to false.
        server = Screens.server();
        // Cleared through the shared singleton so a value set by an earlier test cannot carry over
        // into this one.
        store.setMtencent(null);
        // toast() waits for the latest toast to equal a text, so a matching toast left by an
        // earlier test would let it pass at once.
        ShadowToast.reset();
        // ShareActivity keeps the storage path of the first test that loads it; the host removes each test's storage
        Field path = ShareActivity.class.getDeclaredField("SDCARD_PATH");
        // The field is private and static, hence setAccessible and get(null).
        path.setAccessible(true);
        picture = new File((String) path.get(null), "share.png");
        // mkdirs recreates the folder the host removed, and delete makes sure the file send()
        // waits for is written in this test.
        picture.getParentFile().mkdirs();
        picture.delete();
    }

    /** The chooser as a caller opens it: sharetype, shareurl and the names its text is filled from. */
    private ShareEventDialog chooser(String sharetype, String... extras) throws Exception {
        // sharetype and shareurl go in for every chooser; the remaining extras differ per test.
        Intent intent = new Intent(app, ShareEventDialog.class).putExtra("sharetype", sharetype)
                .putExtra("shareurl", IMAGE).putExtra("id", "");
        // The extras are read as name/value pairs: ("shopname", SHOP, "themename", "海景") adds two
        // extras; an odd count throws ArrayIndexOutOfBoundsException on extras[i + 1].
        for (int i = 0; i < extras.length; i += 2)
            intent.putExtra(extras[i], extras[i + 1]);
        return open(intent);
    }

    /** Taps a channel of the chooser and opens the share screen it hands on to. */
    private ShareActivity shareScreen(ShareEventDialog chooser, int channel, String flag, String text) throws Exception {
        chooser.findViewById(channel).performClick();
        return handedOn(chooser, flag, text);
    }

    /**
     * Kept apart from shareScreen for the case where a sign-in step comes between the tap and the
     * hand-on.
     */
    private ShareActivity handedOn(ShareEventDialog chooser, String flag, String text) throws Exception {
        Intent next = nextActivity(ShareActivity.class);
        // The chooser finishes itself once it hands on.
        assertTrue(chooser.isFinishing());
        assertEquals(flag, next.getStringExtra("flag"));
        assertEquals(text, next.getStringExtra("sharecontent"));
        ShareActivity share = open(next);
        // The text must arrive both as the sharecontent extra and in the share screen's editable
        // content field.
        assertEquals(text, ((EditText) share.findViewById(R.id.content)).getText().toString());
        return share;
    }

    /** Sends from the share screen once its picture is saved; the screen closes with its toast. */
    private void send(ShareActivity share, String toast) throws Exception {
        // Send is tapped only once the picture is saved; the Sina test checks that the posted row
        // has pic_bytes above 0.
        idleUntil(picture::isFile);
        share.findViewById(R.id.btnSend).performClick();
        toast(toast);
        idleUntil(share::isFinishing);
    }

    private static void toast(String text) throws Exception {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Plays Sina's sign-in page that the last tap opened: it redirects with a token. */
    private static void sinaPage(String token) {
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.weibo_webview);
        // The dialog's WebView loaded the authorize URL; its redirect_uri parameter is the address
        // the client watches for.
        Uri authorize = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertTrue(authorize.toString().startsWith(Weibo.URL_OAUTH2_AUTHORIZE));
        // Starting a page at the redirect address with a fragment, e.g. token "2.00BIND" gives
        // redirect_uri + "#access_token=2.00BIND&expires_in=86400&uid=1800000001", stands for the
        // browser finishing the sign-in.
        shadowOf(page).getWebViewClient().onPageStarted(page, authorize.getQueryParameter("redirect_uri")
                + "#access_token=" + token + "&expires_in=86400&uid=1800000001", null);
    }

    private List<Map<String, String>> posted() {
        // Each Sina post adds a row with text, access_token and pic_bytes; after a reload this
        // table is empty, so get(0) is this test's post.
        return server.store.rows("weibostatuses");
    }

    private boolean sinaBound() {
        // False when the sina_login preferences have no isSina key.
        return app.getSharedPreferences("sina_login", Context.MODE_PRIVATE).getBoolean("isSina", false);
    }

    @Test
    public void themeToSinaSignsInAndUploadsThePicture() throws Exception {
        ShareEventDialog chooser = chooser("shareTheme", "shopname", SHOP, "themename", "海景");
        // Sina is not bound yet, so the tap opens the sign-in page before anything is handed on;
        // hence handedOn after sinaPage instead of shareScreen.
        chooser.findViewById(R.id.sinaImage).performClick();
        sinaPage("2.00SHARESINA");
        assertTrue(sinaBound());
        // Built from the shopname and themename extras passed above.
        String text = SHOP + "的主题《海景》很漂亮，快来看看！";
        send(handedOn(chooser, "Sina", text), "分享成功");
        Map<String, String> status = posted().get(0);
        assertEquals(text, status.get("text"));
        assertEquals("2.00SHARESINA", status.get("access_token"));
        assertTrue(Integer.parseInt(status.get("pic_bytes")) > 0);
    }

    @Test
    public void eventToTencentWeibo() throws Exception {
        // Event 401's page, opened as "我参加的" opens it; its share button starts the chooser.
        PhotoYardDetailActivity event = Screens.event(server, "401");
        event.findViewById(R.id.btn_share).performClick();
        ShareActivity share = shareScreen(open(nextActivity(ShareEventDialog.class)), R.id.qqImage, "QQ",
                "我在参加「最美婚纱照」，快来一起晒婚纱照");
        OAuthV1 oAuth = (OAuthV1) share.getIntent().getSerializableExtra("oauth");
        // The QQ share screen gets the OAuth object as a Serializable extra whose token is the
        // stored QQ user key.
        assertEquals(store.getQQUserKey(app), oAuth.getOauthToken());
        // No wait for the picture here, unlike send(); the toast and finishing are checked
        // directly.
        share.findViewById(R.id.btnSend).performClick();
        toast("分享成功!");
        assertTrue(share.isFinishing());
    }

    @Test
    public void eventPhotoToRenren() throws Exception {
        ShareActivity share = shareScreen(chooser("shareGPH", "eventname", "春季婚纱秀"), R.id.renren, "Renren",
                "我在「春季婚纱秀」晒了婚纱照，快来投票！");
        // The Renren channel must hand on a Parcelable under the "Renren" key.
        assertNotNull(share.getIntent().getParcelableExtra("Renren"));
        send(share, "分享成功");
    }

    @Test
    public void promotionCodeToQQSpace() throws Exception {
        ShareActivity share = shareScreen(chooser("sharePromote", "shopname", SHOP, "promotecode", "31415926"),
                R.id.qqSpace, "Qzone", SHOP + "礼金券验证码：31415926");
        // The QZone screen receives the stored openid as an extra.
        assertEquals(store.getOpenid(app), share.getIntent().getStringExtra("qqSpaceOpenId"));
        share.findViewById(R.id.btnSend).performClick();
        toast("分享成功!");
        assertTrue(share.isFinishing());
    }

    @Test
    public void inviteCodeByMail() throws Exception {
        ShareEventDialog chooser = chooser("shareCode", "shopname", SHOP, "code", "27182818");
        chooser.findViewById(R.id.email).performClick();
        Intent next = nextActivity();
        // Mail goes through the system chooser wrapping an ACTION_SEND intent, whose text is the
        // invite text, a newline and shareurl.
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        Intent mail = next.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("我在" + SHOP + "的相册邀请码是27182818，用它就能看我的婚纱照\n" + IMAGE,
                mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void themeToWeChatMoments() throws Exception {
        ShareEventDialog chooser = chooser("shareTheme", "shopname", SHOP, "themename", "海景");
        // WeChat Moments starts no screen here; only the toast and the chooser finishing are
        // checked.
        chooser.findViewById(R.id.weixinquan).performClick();
        toast("已发送到微信");
        assertTrue(chooser.isFinishing());
    }

    /** The shop's recommendation as RecommendDialog opens it for Sina, with the shop's logo. */
    private ShareManagerActivity recommend(int button) throws Exception {
        RecommendDialog dialog = open(new Intent(app, RecommendDialog.class)
                .putExtra("shoplogourl", IMAGE).putExtra("shopName", SHOP));
        // Each button of the recommend dialog starts ShareManagerActivity.
        dialog.findViewById(button).performClick();
        ShareManagerActivity screen = open(nextActivity(ShareManagerActivity.class));
        // Waits until the shop logo has been set on the image view.
        idleUntil(() -> ((ImageView) screen.findViewById(R.id.share_photo_img)).getDrawable() != null);
        return screen;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendShopToSinaWithItsLogo() throws Exception {
        ShareManagerActivity screen = recommend(R.id.sinaImage);
        EditText text = screen.findViewById(R.id.edit_postmessage);
        // The message field is filled after opening, so it is waited for before reading.
        idleUntil(() -> text.getText().length() > 0);
        assertEquals("推荐一家影楼：" + SHOP, text.getText().toString());
        // The posted text is the prefilled text plus what the user appends.
        text.append("，服务很好");
        screen.findViewById(R.id.do_postmicroblog_button).performClick();
        // Here the Sina page opens after the post tap, not on choosing the channel.
        sinaPage("2.00RECOMMEND");
        toast("分享成功");
        assertTrue(screen.isFinishing());
        Map<String, String> status = posted().get(0);
        assertEquals("推荐一家影楼：" + SHOP + "，服务很好", status.get("text"));
        assertTrue(Integer.parseInt(status.get("pic_bytes")) > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emptyOrTooLongRecommendationIsNotSent() throws Exception {
        ShareManagerActivity screen = recommend(R.id.qqImage);
        EditText text = screen.findViewById(R.id.edit_postmessage);
        idleUntil(() -> text.getText().length() > 0);
        // Whitespace-only counts as empty and is refused with a toast.
        text.setText("  ");
        screen.findViewById(R.id.do_postmicroblog_button).performClick();
        // Read without waiting: the refusal toast is shown within the click.
        assertEquals("请输入分享内容", ShadowToast.getTextOfLatestToast());
        // 141 NUL chars each replaced by 好 give 141 characters; the limit counter shows 140 minus
        // 141, that is -1.
        text.setText(new String(new char[141]).replace('\0', '好'));
        assertEquals("-1", ((android.widget.TextView) screen.findViewById(R.id.tv_text_limit)).getText().toString());
        screen.findViewById(R.id.do_postmicroblog_button).performClick();
        assertEquals("分享内容不能超过140字", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(store.isIsqq(app)); // not sent, so not even signed in
    }

    @Test
    public void bindAndUnbindShareAccounts() throws Exception {
        ShareSetActivity set = open(new Intent(app, ShareSetActivity.class));
        // Only Sina of the four needs the sign-in page; the others bind at once on a tap.
        int[] accounts = { R.id.sidebutton_sina, R.id.sidebutton_qq, R.id.sidebutton_qq_space, R.id.sidebutton_renren };
        for (int id : accounts) {
            CompoundButton button = set.findViewById(id);
            assertFalse(button.isChecked());
            button.performClick();
            if (id == R.id.sidebutton_sina)
                sinaPage("2.00BIND");
            assertTrue(button.isChecked());
        }
        assertTrue(sinaBound());
        // The token from the redirect is kept as the Sina user key.
        assertEquals("2.00BIND", store.getSinaUserKey(app));
        assertTrue(store.isIsqq(app));
        assertTrue(store.getIsQQSpaceLogin(app));
        // kept: a new screen shows them bound; a tap unbinds
        set = open(new Intent(app, ShareSetActivity.class));
        for (int id : accounts) {
            CompoundButton button = set.findViewById(id);
            assertTrue(button.isChecked());
            button.performClick();
            assertFalse(button.isChecked());
        }
        assertFalse(sinaBound());
        assertFalse(store.isIsqq(app));
        assertFalse(store.getIsQQSpaceLogin(app));
        // Renren's state has no DataStore getter checked here, so a third screen is opened to read
        // it.
        assertFalse(((CompoundButton) open(new Intent(app, ShareSetActivity.class))
                .findViewById(R.id.sidebutton_renren)).isChecked());
    }

    @Test
    public void followTheShopsWeibo() throws Exception {
        // from the launcher to the home tab's first shop: the list keeps the shop's weibo as it opens the shop
        WeddingConfig.saveCityname(app, "北京");
        // With a saved city and a placed cell, the home list loads without a GPS wait.
        locateIn(6175, 4113);
        Robolectric.buildActivity(ZWelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        MainActivityGroup group = open(nextActivity(MainActivityGroup.class));
        // The home tab is read by its name in the group's LocalActivityManager.
        ListView shops = group.getLocalActivityManager().getActivity("ZMainActivity").findViewById(R.id.shops_List_view);
        idleUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() > 0);
        // Row 0 is built through the adapter and its ll view clicked as a user would; that click
        // starts CommonZThemeActivity.
        shops.getAdapter().getView(0, null, shops).findViewById(R.id.ll).performClick();
        Activity shop = open(nextActivity(CommonZThemeActivity.class));
        // Sina is not bound yet, so this tap opens the sign-in page first.
        shop.findViewById(R.id.shop_wei).performClick();
        sinaPage("2.00FOLLOW");
        toast(app.getString(R.string.focuse_sucess));
        Map<String, String> follow = server.store.rows("weibofollows").get(0);
        // The shop's SHOP_WEIBO is a screen name; the follow row must hold that user's idstr.
        String weibo = server.store.find("shops", "SHOP_ID", shop.getIntent().getStringExtra("shopid")).get("SHOP_WEIBO");
        assertEquals(server.store.find("weibousers", "screen_name", weibo).get("idstr"), follow.get("idstr"));
        assertEquals("2.00FOLLOW", follow.get("access_token"));
        shop.findViewById(R.id.shop_wei).performClick(); // bound now: straight to Sina, which says it is followed
        toast(app.getString(R.string.err_20506));
        // The second follow is refused, so the server keeps only one follow row.
        assertEquals(1, server.store.rows("weibofollows").size());
    }

    @Test
    public void sinaAuthFailureClearsTheBinding() throws Exception {
        // a binding whose token Sina no longer takes
        app.getSharedPreferences("sina_login", Context.MODE_PRIVATE).edit().putBoolean("isSina", true).commit();
        app.getSharedPreferences("login_info", Context.MODE_PRIVATE).edit().putString("sinaUserKey", "").commit();
        // No name extras are passed, so the text expected has no shop in it.
        ShareActivity share = shareScreen(chooser("sharePromote"), R.id.sinaImage, "Sina", "我在晒婚纱照，一起来晒吧！");
        // Sina's refusal shows err_21301 as the send toast, then the binding is dropped and
        // nothing is posted.
        send(share, app.getString(R.string.err_21301));
        assertFalse(sinaBound());
        assertTrue(posted().isEmpty());
    }
}
