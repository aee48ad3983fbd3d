/*
 * Checks sign-in and the person centre against the stub server and the app's DataStore. Each test
 * drives LoginActivity, RegisterActivity, PersonCenter or a profile screen, then checks three
 * things: the login state in DataStore, the users row in the server's store, and for phone login
 * the "login_info" shared preferences. reset runs before every test, taking the server and
 * clearing the login type and toasts. The three quick logins share quickLogin; Sina's web sign-in
 * is played by handing the dialog's WebView client a redirect address carrying a token.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.awaitToast;
import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static com.android.infinit.weddingdressphone.Screens.open;
import static com.android.infinit.weddingdressphone.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.album.CommentManager;
import com.android.infinit.weddingdressphone.album.CommentParams;
import com.android.infinit.weddingdressphone.sina.Weibo;
import com.android.infinit.weddingdressphone.ui.CollectionListActivity;
import com.android.infinit.weddingdressphone.ui.FriendAlbumRequestActivity;
import com.android.infinit.weddingdressphone.ui.LicenseMaintainActivity;
import com.android.infinit.weddingdressphone.ui.LoginActivity;
import com.android.infinit.weddingdressphone.ui.LotteryManageActivity;
import com.android.infinit.weddingdressphone.ui.MainActivityGroup;
import com.android.infinit.weddingdressphone.ui.ModifyPasswoldActivity;
import com.android.infinit.weddingdressphone.ui.MyAlbumActivity;
import com.android.infinit.weddingdressphone.ui.PersonCenter;
import com.android.infinit.weddingdressphone.ui.PersonMessageActivity;
import com.android.infinit.weddingdressphone.ui.RegisterActivity;
import com.android.infinit.weddingdressphone.ui.ReserveListActivity;
import com.android.infinit.weddingdressphone.ui.ShareSetActivity;
import com.android.infinit.weddingdressphone.ui.widget.dialog.NeedLoginDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.domain.InfMarqueeList;

import net.ixrivik.framework.util.MD5Encryption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

/** Sign-in and the person centre: phone login, register, quick login (QQ, Renren, Sina), profile, password, logout. */
@RunWith(AppTestRunner.class)
public class SignInTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests read login state from this instance after the screens act.
     */
    private final DataStore store = DataStore.getInstance();
    private StubServer server;

    @Before
    public void reset() throws Exception {
        server = Screens.server();
        // Cleared so a login type left by an earlier test, such as the "normal" loggedIn sets,
        // cannot satisfy a later check.
        store.setLogintype(null);
        // Cleared so a null latest toast really means no toast in this test, and awaitToast sees
        // only new ones.
        ShadowToast.reset();
    }

    private SharedPreferences loginInfo() {
        // The preferences hold PHONE, PASSWORD, FLAG and AutoLogin, as the tests write and read
        // them.
        return app.getSharedPreferences("login_info", Context.MODE_PRIVATE);
    }

    private Map<String, String> user(String userid) {
        return server.store.find("users", "USER_ID", userid);
    }

    /** Waits until the screen finishes, and checks that it answered RESULT_OK. */
    private static void finishedOk(Activity screen) throws Exception {
        idleUntil(screen::isFinishing);
        // Only RESULT_OK passes; a screen that finishes after a cancel fails here.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    private LoginActivity loginScreen() throws Exception {
        return open(new Intent(app, LoginActivity.class));
    }

    @Test
    public void logInFromThePersonCentreReturnsToIt() throws Exception {
        PersonCenter centre = open(new Intent(app, PersonCenter.class));
        centre.findViewById(R.id.person_info_layout).performClick();
        // Tapping the info row while signed out starts LoginActivity for a result with request
        // code 1.
        ShadowActivity.IntentForResult asked = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(1, asked.requestCode);

        LoginActivity login = open(asked.intent);
        type(login, R.id.telelphonenumber, "13800000001");
        type(login, R.id.edpasswold, "123456");
        // Ticking remember-password is what makes the login store FLAG "save" and turn AutoLogin
        // on.
        login.findViewById(R.id.rempasswold).performClick();
        login.findViewById(R.id.submit).performClick();
        finishedOk(login);
        assertTrue(store.isIslogin());
        assertEquals("normal", store.getLogintype());
        assertEquals("1", store.getUserid(app));
        assertEquals("save", loginInfo().getString("FLAG", ""));
        assertTrue(loginInfo().getBoolean("AutoLogin", false));

        // Handing RESULT_OK back to the centre makes it go on to the profile screen.
        shadowOf(centre).receiveResult(asked.intent, Activity.RESULT_OK, null);
        nextActivity(PersonMessageActivity.class);
    }

    @Test
    public void emptyPhoneOrPasswordIsNotSent() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.submit).performClick();
        // The phone is checked before the password, so the first tap reports only the phone.
        assertEquals("请输入手机号", ((TextView) login.findViewById(R.id.telelphonenumber)).getError().toString());
        type(login, R.id.telelphonenumber, "13800000001");
        login.findViewById(R.id.submit).performClick();
        assertEquals("请输入密码", ((TextView) login.findViewById(R.id.edpasswold)).getError().toString());
        // nothing went to the server: no answer comes
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersDesc() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.telelphonenumber, "13800000001");
        type(login, R.id.edpasswold, "654321");
        login.findViewById(R.id.submit).performClick();
        awaitToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(store.isIslogin());
    }

    @Test
    public void rememberedLoginSignsInAtStart() throws Exception {
        loginInfo().edit().putString("PHONE", "13800000002").putString("PASSWORD", "654321")
                .putString("FLAG", "save").putBoolean("AutoLogin", true).commit();
        // setup runs the activity through create, start and resume; the marquee extra is an empty
        // list.
        Robolectric.buildActivity(MainActivityGroup.class, new Intent(app, MainActivityGroup.class)
                .putExtra("marquee", new InfMarqueeList())).setup();
        idleUntil(store::isIslogin);
        // The stored username is that of the remembered account.
        assertEquals("zhangwei", store.getUsername());
    }

    @Test
    public void registerShowsThePromptAndLogsIn() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.mregister).performClick();
        // Register is started for a result, so the login screen can finish once registration
        // succeeds.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = open(asked.intent);
        // The expected prompt is read from the store's registerPrompt item rather than written
        // out.
        awaitToast(server.store.find("infoitems", "ITEM_VALUE", "registerPrompt").get("ITEM_TEXT_CN"));

        type(register, R.id.registeractivity_telelphonenumber, "13600000001");
        type(register, R.id.registeractivity_edpasswold, "abc123");
        register.findViewById(R.id.registeractivity_isckpasswd).performClick();
        register.findViewById(R.id.registeractivity_register).performClick();
        finishedOk(register);
        Map<String, String> user = server.store.find("users", "USER_MOBILE", "13600000001");
        // The password reaches the server as the MD5 of the typed text.
        assertEquals(MD5Encryption.encode("abc123"), user.get("USER_PASSWORD"));
        assertEquals(user.get("USER_ID"), store.getUserid(app));
        assertTrue(store.isIslogin());

        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, null);
        // The login screen passes the register screen's OK on by finishing with OK itself.
        finishedOk(login);
    }

    @Test
    public void registerWithATakenPhoneIsRefused() throws Exception {
        int users = server.store.rows("users").size();
        SharedPreferences saved = app.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        // A saved phone and password are set beforehand so the test can show that a refused
        // registration leaves them untouched.
        saved.edit().putString("PHONE", "13700000002").putString("PASSWORD", "123456").commit();
        RegisterActivity register = open(new Intent(app, RegisterActivity.class));
        type(register, R.id.registeractivity_telelphonenumber, "13800000001");
        type(register, R.id.registeractivity_edpasswold, "abc123");
        register.findViewById(R.id.registeractivity_isckpasswd).performClick();
        register.findViewById(R.id.registeractivity_register).performClick();
        awaitToast("该手机号已注册");
        assertFalse(register.isFinishing());
        // No user row is added when the phone is already taken.
        assertEquals(users, server.store.rows("users").size());
        assertEquals("13700000002", saved.getString("PHONE", null));
        assertEquals("123456", saved.getString("PASSWORD", null));
    }

    /** Taps a quick-login button and returns the server's user the app is then logged in as. */
    private Map<String, String> quickLogin(int button, String logintype) throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(button).performClick();
        // The login finishes with OK once the button is tapped; no other input is needed.
        finishedOk(login);
        assertTrue(store.isIslogin());
        assertEquals(logintype, store.getLogintype());
        // The row returned is the one whose USER_ID DataStore now holds.
        return user(store.getUserid(app));
    }

    @Test
    public void quickLoginByQQ() throws Exception {
        Map<String, String> user = quickLogin(R.id.btn_qq, "qq");
        // The stored open id matches both the server's row and the Tencent object DataStore keeps.
        assertEquals(store.getOpenid(app), user.get("QQ_OPENID"));
        assertEquals(store.getOpenid(app), store.getMtencent().getOpenId());
    }

    @Test
    public void quickLoginByRenren() throws Exception {
        Map<String, String> user = quickLogin(R.id.btn_renren, "renren");
        // A Renren login leaves a non-empty Renren id on the row, and its nickname becomes the
        // username.
        assertFalse(user.get("RENREN_UID").isEmpty());
        assertEquals(user.get("USER_NICKNAME"), store.getUsername());
    }

    /** Taps the Sina button and plays Sina's sign-in page: it sends the browser to the redirect address with a token. */
    private LoginActivity sinaSignIn(String uid) throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.btn_sina).performClick();
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.weibo_webview);
        // The dialog's WebView first loads Sina's authorize address, which carries the
        // redirect_uri parameter.
        Uri authorize = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertTrue(authorize.toString().startsWith(Weibo.URL_OAUTH2_AUTHORIZE));
        // Starting a page at the redirect address stands for Sina's reply: the fragment carries
        // the token, an expiry of 86400 seconds and the uid. The uid the caller picks selects the
        // server's answer: 1800000001 signs in, and 1899999999 gets error 20003.
        shadowOf(page).getWebViewClient().onPageStarted(page, authorize.getQueryParameter("redirect_uri")
                + "#access_token=2.00SINASTANDIN&expires_in=86400&uid=" + uid, null);
        return login;
    }

    @Test
    public void quickLoginBySina() throws Exception {
        finishedOk(sinaSignIn("1800000001"));
        assertEquals("sina", store.getLogintype());
        Map<String, String> user = user(store.getUserid(app));
        assertEquals("1800000001", user.get("SINA_UID"));
        assertEquals("微博新娘", user.get("USER_NICKNAME"));
        // The token from the fragment is kept on DataStore's Weibo object.
        assertEquals("2.00SINASTANDIN", store.getMweibo().getAccessToken().getToken());
    }

    @Test
    public void sinaErrorCodeShowsItsMessage() throws Exception {
        LoginActivity login = sinaSignIn("1899999999");
        // The error's text comes from the app's err_20003 string, and the user stays signed out.
        awaitToast(app.getString(R.string.err_20003));
        assertFalse(login.isFinishing());
        assertFalse(store.isIslogin());
    }

    private void loggedIn() throws Exception {
        Screens.login("13800000001", "123456");
        // The login type is set by hand to "normal", the value a phone login records.
        store.setLogintype("normal");
    }

    @Test
    public void myProfileIsShownAndSaved() throws Exception {
        loggedIn();
        PersonMessageActivity profile = open(new Intent(app, PersonMessageActivity.class));
        // The layout becomes visible only once the profile has loaded, so the fields hold server
        // values.
        idleUntil(() -> profile.findViewById(R.id.personmessageLayout).getVisibility() == View.VISIBLE);
        assertEquals("13800000001", ((TextView) profile.findViewById(R.id.phoneNumber)).getText().toString());
        assertEquals("莉莉", ((TextView) profile.findViewById(R.id.nickname)).getText().toString());
        type(profile, R.id.nickname, "莉莉新娘");
        // The space and the ampersand check that the address reaches the server unchanged.
        type(profile, R.id.etAdress, "建国路 1&2号");
        profile.findViewById(R.id.submit).performClick();
        awaitToast("修改成功");
        assertEquals("莉莉新娘", user("1").get("USER_NICKNAME"));
        assertEquals("建国路 1&2号", user("1").get("USER_ADDRESS"));
    }

    private ModifyPasswoldActivity changePassword(String old) throws Exception {
        loggedIn();
        ModifyPasswoldActivity screen = open(new Intent(app, ModifyPasswoldActivity.class));
        type(screen, R.id.oldPassword, old);
        type(screen, R.id.newpassword, "888888");
        // The new password is typed twice, the same both times, so only the old one can be wrong.
        type(screen, R.id.newpasswordConfirm, "888888");
        screen.findViewById(R.id.btnOK).performClick();
        return screen;
    }

    @Test
    public void passwordIsChanged() throws Exception {
        changePassword("123456");
        awaitToast("密码修改成功");
        assertEquals(MD5Encryption.encode("888888"), user("1").get("USER_PASSWORD"));
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        changePassword("000000");
        awaitToast("原密码错误");
        // The refused change leaves the stored hash of the first password.
        assertEquals(MD5Encryption.encode("123456"), user("1").get("USER_PASSWORD"));
    }

    @Test
    public void logoutTurnsAutoLoginOff() throws Exception {
        loggedIn();
        // AutoLogin is turned on first; the default of true in the check below also fails if the
        // key is simply removed.
        loginInfo().edit().putBoolean("AutoLogin", true).commit();
        PersonCenter centre = open(new Intent(app, PersonCenter.class));
        // The logo control logs out, and the success toast is shown at once.
        centre.findViewById(R.id.person_logo).performClick();
        assertFalse(store.isIslogin());
        assertFalse(loginInfo().getBoolean("AutoLogin", true));
        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personCentreOpensEachItem() throws Exception {
        loggedIn();
        PersonCenter centre = open(new Intent(app, PersonCenter.class));
        // Password change is shown for this "normal" login.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.psw_info_layout).getVisibility());
        // The two arrays run in parallel: item i must start screens[i].
        int[] items = {R.id.person_info_layout, R.id.psw_info_layout, R.id.collect_info_layout, R.id.myAlbum,
                R.id.friendAlbum, R.id.invite_code_layout, R.id.message_layout, R.id.gift_ticket_layout, R.id.share_setting_layout};
        Class<?>[] screens = {PersonMessageActivity.class, ModifyPasswoldActivity.class, CollectionListActivity.class,
                MyAlbumActivity.class, FriendAlbumRequestActivity.class, LicenseMaintainActivity.class,
                ReserveListActivity.class, LotteryManageActivity.class, ShareSetActivity.class};
        for (int i = 0; i < items.length; i++) {
            centre.findViewById(items[i]).performClick();
            // getNextStartedActivity removes each intent, so every pass sees only the one its own
            // tap started.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void commentAsksForLoginOrPostsWithout() throws Exception {
        // A bare activity hosts the dialog, so only the dialog's own behaviour is tested.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder posted = new Recorder();
        CommentManager manager = new CommentManager();
        // The recorder is notified once the comment request completes; await below blocks on it.
        manager.setNotifyObj(screen, posted);
        CommentParams params = new CommentParams();
        params.setProId("1");
        params.setGrade("5");
        params.setContent("拍得真好");
        NeedLoginDialog dialog = new NeedLoginDialog(screen, R.style.favdeleteDialog, manager, params);
        dialog.show();

        dialog.findViewById(R.id.login).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The login button starts LoginActivity for a result with request code 20.
        assertEquals(20, asked.requestCode);

        // Tapping sure posts the comment without signing in and closes the dialog.
        dialog.findViewById(R.id.sure).performClick();
        posted.await();
        assertFalse(dialog.isShowing());
        Map<String, String> comment = server.store.find("comments", "COMMENT_CONTENT", "拍得真好");
        assertNotNull(comment);
        // A guest's comment is stored under the guest name.
        assertEquals("游客", comment.get("COMMENT_USER_NAME"));
    }
}
