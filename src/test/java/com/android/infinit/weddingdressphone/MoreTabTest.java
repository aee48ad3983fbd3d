/*
 * Robolectric tests of the "More" tab and every screen it leads to, each run against the stub
 * server that Screens supplies. Most tests sign in through Screens.login, open a screen, tap its
 * views, then check toasts, field errors, the intents started, or the rows the server stored.
 * dialogRows() reads the rows of the latest list dialog, and fillJoin() types a fixed shop
 * application into the join form. StubServer.start() is called after every test, and setUp fixes
 * the device's cell location.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.awaitToast;
import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.locateIn;
import static com.android.infinit.weddingdressphone.Screens.login;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static com.android.infinit.weddingdressphone.Screens.open;
import static com.android.infinit.weddingdressphone.Screens.text;
import static com.android.infinit.weddingdressphone.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.infinit.weddingdressphone.ui.AboutActivity;
import com.android.infinit.weddingdressphone.ui.FeedBackActivity;
import com.android.infinit.weddingdressphone.ui.GiftTicketListActivity;
import com.android.infinit.weddingdressphone.ui.GiftTicketRuleActivity;
import com.android.infinit.weddingdressphone.ui.LoginActivity;
import com.android.infinit.weddingdressphone.ui.LotteryManageActivity;
import com.android.infinit.weddingdressphone.ui.MainActivityGroup;
import com.android.infinit.weddingdressphone.ui.MoreActivity;
import com.android.infinit.weddingdressphone.ui.ShareEventDialog;
import com.android.infinit.weddingdressphone.ui.ShareSetActivity;
import com.android.infinit.weddingdressphone.ui.ShopJoinActivity;
import com.android.infinit.weddingdressphone.ui.ShopJoinRuleActivity;
import com.android.infinit.weddingdressphone.ui.UserGuideActivity;
import com.android.infinit.weddingdressphone.ui.service.UpdateForService;
import com.android.infinit.weddingdressphone.ui.widget.Switcher;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ZExitDialog;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ixrivik.framework.util.PhoneInfoTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The "More" tab and the screens it opens: about, feedback, shop join, user guide, gift tickets, coupons. */
@RunWith(AppTestRunner.class)
public class MoreTabTest {

    /**
     * Robolectric's application, used for shared preferences and for reading the activities and
     * services that were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // MainActivityGroup's first tab locates the device: a known cell answers at once, with no 20 s GPS wait
        locateIn(6175, 4113);
    }

    @After
    public void keepServer() throws Exception {
        // JUnit runs @After methods even when a test fails, so this call follows every test.
        StubServer.start();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        // Static so the static helpers can build intents without an instance.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The rows of the latest list dialog, as its adapter draws them. */
    private static List<View> dialogRows() throws Exception {
        // Dialog lists load asynchronously, so the helper waits until an alert dialog exists; a
        // dialog left from earlier would end the wait at once.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    // ---- the tab

    @Test
    public void everyMoreEntryOpensItsScreen() throws Exception {
        MainActivityGroup group = open(intent(MainActivityGroup.class));
        MoreActivity more = Screens.tab(group, R.id.btnModule5, "MoreActivity");
        // Drops activities started while the group opened, so each nextActivity below sees only
        // the start caused by its own tap.
        shadowOf(app).clearNextStartedActivities();
        // Pairs of entry view and expected screen; each nextActivity consumes the next start in
        // order.
        Object[][] entries = {{R.id.bt_help, UserGuideActivity.class}, {R.id.bt_about, AboutActivity.class},
                {R.id.bt_feedback, FeedBackActivity.class}, {R.id.share_setting_layout, ShareSetActivity.class},
                {R.id.shopJoin, ShopJoinActivity.class}};
        for (Object[] entry : entries) {
            more.findViewById((Integer) entry[0]).performClick();
            nextActivity((Class<? extends Activity>) entry[1]);
        }
        more.findViewById(R.id.recommend).performClick();
        // The recommend entry starts a share chooser whose text names the app.
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("婚纱达人"));

        // the version check: UpdateForService asks the server and offers a newer version (StartTest)
        more.findViewById(R.id.bt_version).performClick();
        // The version entry starts UpdateForService instead of an activity.
        assertEquals(UpdateForService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // person centre when logged out: sign-in for the group, whose RESULT_OK shows PersonCenter
        assertEquals("未登录", text(more, R.id.txtperson));
        more.findViewById(R.id.bt_person).performClick();
        // The sign-in request is recorded on the group, not on the tab's activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(group).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Back on the tab raises the exit dialog and does not close the screen.
        more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ZExitDialog);
    }

    @Test
    public void logoutEndsTheSessionAndTheAutoLogin() throws Exception {
        login("13800000001", "123456");
        // commit() writes at once, so the flag is stored before the screen opens.
        app.getSharedPreferences("login_info", Context.MODE_PRIVATE).edit().putBoolean("AutoLogin", true).commit();
        MoreActivity more = open(intent(MoreActivity.class));
        assertEquals("lily", text(more, R.id.txtperson));
        more.findViewById(R.id.bt_logout).performClick();
        assertFalse(DataStore.getInstance().isIslogin());
        // The default is true, so the check passes only if logout wrote false.
        assertFalse(app.getSharedPreferences("login_info", Context.MODE_PRIVATE).getBoolean("AutoLogin", true));
        assertEquals("未登录", text(more, R.id.txtperson));
        // A second logout while signed out just shows the toast.
        more.findViewById(R.id.bt_logout).performClick();
        assertEquals("您还没有登录！", ShadowToast.getTextOfLatestToast());
    }

    // ---- about, feedback

    @Test
    public void aboutShowsTheServersText() throws Exception {
        AboutActivity about = open(intent(AboutActivity.class));
        // The about text arrives from the server later, so the test waits until it is not empty.
        idleUntil(() -> !text(about, R.id.about_content).isEmpty());
        assertEquals(server.store.find("infoitems", "ITEM_VALUE", "about").get("ITEM_TEXT_CN"), text(about, R.id.about_content));
        // The version line uses the app's own version name.
        assertEquals("版本 V:" + PhoneInfoTools.getVersionName(app), text(about, R.id.version));
    }

    @Test
    public void feedbackIsSentWithTheUsersContactDetails() throws Exception {
        login("13800000001", "123456");
        FeedBackActivity feedback = open(intent(FeedBackActivity.class));
        // The mailbox is filled from the signed-in user's profile after a request, hence the wait.
        idleUntil(() -> !text(feedback, R.id.feedback_mailbox).isEmpty());
        assertEquals("lily@example.com", text(feedback, R.id.feedback_mailbox));
        type(feedback, R.id.feedback_content, "希望多些外景");
        feedback.findViewById(R.id.myfeedback).performClick();
        awaitToast("反馈已提交，谢谢您的意见");
        Map<String, String> sent = server.store.find("feedbacks", "CONTENTS", "希望多些外景");
        // User 13800000001 has USER_ID "1" on the server, and the phone and mailbox are sent with
        // the content.
        assertEquals("1", sent.get("USER_ID"));
        assertEquals("13800000001", sent.get("TEL"));
        assertEquals("lily@example.com", sent.get("EMAIL"));
        // The content field is cleared after a successful send.
        assertEquals("", text(feedback, R.id.feedback_content));
    }

    @Test
    public void emptyFeedbackOrBadEmailIsNotSent() throws Exception {
        FeedBackActivity feedback = open(intent(FeedBackActivity.class));
        // Row count before any attempt, compared at the end.
        int before = server.store.rows("feedbacks").size();
        feedback.findViewById(R.id.myfeedback).performClick();
        // An empty body is refused with an error on the content field.
        assertEquals("反馈内容不能为空", ((EditText) feedback.findViewById(R.id.feedback_content)).getError().toString());
        type(feedback, R.id.feedback_content, "内容");
        // "lily@example" has no dot after the @, so the mailbox check rejects it.
        type(feedback, R.id.feedback_mailbox, "lily@example");
        feedback.findViewById(R.id.myfeedback).performClick();
        assertEquals("邮箱格式不正确", ((EditText) feedback.findViewById(R.id.feedback_mailbox)).getError().toString());
        // The pause and idle let any request already in flight reach the server before the count
        // is compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.store.rows("feedbacks").size());
    }

    @Test
    public void myFeedbackListsMineAndLoggedOutTheAnsweredOnes() throws Exception {
        login("13800000001", "123456");
        FeedBackActivity feedback = open(intent(FeedBackActivity.class));
        feedback.findViewById(R.id.get_more).performClick();
        List<View> mine = dialogRows();
        assertEquals(1, mine.size());
        // Signed in, the list shows the user's own question, not yet answered.
        assertEquals("希望增加更多城市。", text(mine.get(0), R.id.feedquestion));
        assertEquals("答复：暂无答复", text(mine.get(0), R.id.feedanswer));

        // Signs out directly through DataStore, then the list shows only answered questions from
        // others.
        DataStore.getInstance().setIslogin(false);
        // Clears the old dialog so dialogRows waits for the new one instead of reading the
        // previous list.
        ShadowAlertDialog.reset();
        feedback.findViewById(R.id.get_more).performClick();
        List<View> answered = dialogRows();
        assertEquals(1, answered.size());
        assertEquals("怎样领取礼金券？", text(answered.get(0), R.id.feedquestion));
        assertEquals("答复：在商家页面点击礼金券即可获取验证码。", text(answered.get(0), R.id.feedanswer));
    }

    // ---- shop join

    private static final int[] JOIN_FIELDS = {R.id.company, R.id.province, R.id.city, R.id.address, R.id.contact,
            R.id.phone, R.id.qq, R.id.email};

    /**
     * values[i] goes into JOIN_FIELDS[i]; both have eight entries, and only the phone differs
     * between tests.
     */
    private static void fillJoin(ShopJoinActivity join, String phone) {
        String[] values = {"幸福婚纱摄影", "北京", "北京", "朝阳区1号", "王经理", phone, "12345", "boss@shop.example"};
        for (int i = 0; i < values.length; i++)
            type(join, JOIN_FIELDS[i], values[i]);
    }

    @Test
    public void shopJoinShowsTheRulesAndSendsTheApplication() throws Exception {
        ShopJoinActivity join = open(intent(ShopJoinActivity.class));
        join.findViewById(R.id.txtJoin).performClick();
        // The rules link starts ShopJoinRuleActivity, opened here to read its text.
        ShopJoinRuleActivity rules = open(nextActivity(ShopJoinRuleActivity.class));
        assertTrue(text(rules, R.id.rules).contains("加盟条件"));

        fillJoin(join, "13912345678");
        join.findViewById(R.id.submit).performClick();
        // A successful application finishes the screen and then shows the toast.
        idleUntil(join::isFinishing);
        assertEquals("申请已提交，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        // The server stores the application under these column names.
        Map<String, String> sent = server.store.find("joinapplications", "companyName", "幸福婚纱摄影");
        assertEquals("13912345678", sent.get("mobile"));
        assertEquals("boss@shop.example", sent.get("email"));
    }

    @Test
    public void shopJoinNeedsTheRequiredFieldsAndAMobileNumber() throws Exception {
        ShopJoinActivity join = open(intent(ShopJoinActivity.class));
        join.findViewById(R.id.submit).performClick();
        // With every field empty, the first error lands on the company field.
        assertEquals("公司名称不能为空", ((EditText) join.findViewById(R.id.company)).getError().toString());
        // "010-1234" fills every field but is not a mobile number, so the phone check refuses it.
        fillJoin(join, "010-1234");
        join.findViewById(R.id.submit).performClick();
        assertEquals("手机号码格式不正确", ((EditText) join.findViewById(R.id.phone)).getError().toString());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // A refused form neither finishes the screen nor stores an application.
        assertFalse(join.isFinishing());
        assertTrue(server.store.rows("joinapplications").isEmpty());
    }

    // ---- user guide

    @Test
    public void userGuideIsShownOncePerVersionAndClosesOnTheSecondTapOfTheLastPage() throws Exception {
        open(intent(MainActivityGroup.class));
        // The guide is started after a delay, so a second of looper time is let pass.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        UserGuideActivity guide = open(nextActivity(UserGuideActivity.class));
        shadowOf(app).clearNextStartedActivities();
        open(intent(MainActivityGroup.class));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // A second open of the main group in the same run starts no guide.
        assertNull(shadowOf(app).getNextStartedActivity());

        LinearLayout points = guide.findViewById(R.id.pointlayout);
        // One point per page, so pages 0 to 4, with 4 the last.
        assertEquals(5, points.getChildCount());
        Switcher switcher = guide.findViewById(R.id.ad_switch);
        View last = switcher.getAdapter().getView(4, null, switcher);
        // The first tap on the last page only prompts; the second one finishes the guide.
        switcher.performItemClick(last, 4, 0);
        assertEquals("再点一次开始体验", ShadowToast.getTextOfLatestToast());
        assertFalse(guide.isFinishing());
        switcher.performItemClick(last, 4, 0);
        assertTrue(guide.isFinishing());
    }

    // ---- gift tickets

    @Test
    public void giftTicketOfAShopGetsItsCodeToShare() throws Exception {
        login("13800000001", "123456");
        GiftTicketListActivity list = open(intent(GiftTicketListActivity.class));
        ListView tickets = list.findViewById(R.id.gift_ticket_listview);
        idleUntil(() -> tickets.getAdapter() != null);
        ListAdapter rows = tickets.getAdapter();
        // The list holds two tickets: Rome at 0 with no code yet and Paris at 1 with 16180339.
        assertEquals(2, rows.getCount());
        View paris = rows.getView(1, null, tickets);
        assertEquals("巴黎婚纱摄影", text(paris, R.id.shop_name));
        assertEquals("16180339", text(paris, R.id.code));
        View rome = rows.getView(0, null, tickets);
        assertEquals(View.GONE, rome.findViewById(R.id.code).getVisibility());

        // Tapping a ticket row finishes the list and opens its rule screen with an empty shopcode.
        rome.findViewById(R.id.RelativeLayout01).performClick();
        assertTrue(list.isFinishing());
        Intent ruleIntent = nextActivity(GiftTicketRuleActivity.class);
        assertEquals("", ruleIntent.getStringExtra("shopcode"));
        GiftTicketRuleActivity rule = open(ruleIntent);
        assertEquals("商家名称：罗马婚纱摄影", text(rule, R.id.shopname));
        // With no code given, the rule screen obtains an eight-digit code from the server.
        idleUntil(() -> text(rule, R.id.ticketId).matches("礼金券验证码：\\d{8}"));
        String code = text(rule, R.id.ticketId).substring("礼金券验证码：".length());
        // The code shown must equal the one stored for user 1 and shop 1.
        assertEquals(code, server.store.select("promotecodes",
                row -> "1".equals(row.get("USER_ID")) && "1".equals(row.get("SHOP_ID"))).get(0).get("CREATE_CODE"));

        rule.findViewById(R.id.btn_share).performClick();
        // Sharing passes the code and the share type to ShareEventDialog.
        Intent share = nextActivity(ShareEventDialog.class);
        assertEquals(code, share.getStringExtra("promotecode"));
        assertEquals("sharePromote", share.getStringExtra("sharetype"));
    }

    // ---- coupons

    private LotteryManageActivity lottery() throws Exception {
        login("13800000001", "123456");
        LotteryManageActivity lottery = open(intent(LotteryManageActivity.class));
        // The progress bar hides once the coupon list has loaded.
        idleUntil(() -> lottery.findViewById(R.id.progressbar1).getVisibility() == View.GONE);
        return lottery;
    }

    /**
     * Types a promotion code and presses the bind button.
     */
    private static void bind(LotteryManageActivity lottery, String code) {
        type(lottery, R.id.shopcode, code);
        lottery.findViewById(R.id.btn_shopcode).performClick();
    }

    @Test
    public void boundPromotionsShopCouponIsReceivedOnceAndListedAsMine() throws Exception {
        LotteryManageActivity lottery = lottery();
        ExpandableListView list = lottery.findViewById(R.id.expandlist);
        ExpandableListAdapter shops = list.getExpandableListAdapter();
        // Before binding, the user has no shops with coupons.
        assertEquals(0, shops.getGroupCount());

        bind(lottery, "31415926");
        awaitToast("礼金券验证码使用成功");
        // Binding 31415926 adds the Rome shop as the only group.
        idleUntil(() -> shops.getGroupCount() == 1);
        assertEquals("罗马婚纱摄影", text(shops.getGroupView(0, false, null, list), R.id.eventname));

        list.expandGroup(0);
        // Expanding the group loads its two coupons asynchronously.
        idleUntil(() -> shops.getChildrenCount(0) == 2);
        View discount = shops.getChildView(0, 0, false, null, list);
        assertTrue(text(discount, R.id.childdec).startsWith("8.5折"));
        assertEquals("未领取", text(discount, R.id.childcode));
        discount.findViewById(R.id.lotteryok).performClick();
        awaitToast("领取成功");
        // The row is drawn again to read its new eight-digit coupon number.
        idleUntil(() -> text(shops.getChildView(0, 0, false, null, list), R.id.childcode).matches("券号：\\d{8}"));
        // Claiming the same coupon again is refused by the server.
        discount.findViewById(R.id.lotteryok).performClick();
        awaitToast("您已领取过该优惠券");

        lottery.findViewById(R.id.record).performClick();
        List<View> mine = dialogRows();
        // The record lists the one claimed coupon, not yet used.
        assertEquals(1, mine.size());
        assertEquals("罗马婚纱摄影", text(mine.get(0), R.id.myshopname));
        assertEquals("8.5折", text(mine.get(0), R.id.mycharge));
        assertEquals("未使用", text(mine.get(0), R.id.mystation));
    }

    @Test
    public void promotionCodeMustBeGivenAndValid() throws Exception {
        LotteryManageActivity lottery = lottery();
        // An empty code gets a field error; a code the server does not know gets the "invalid"
        // toast.
        bind(lottery, "");
        assertEquals("请输入推广码", ((EditText) lottery.findViewById(R.id.shopcode)).getError().toString());
        bind(lottery, "00000000");
        awaitToast("礼金券验证码无效");
        // 16180339 is the code shown for the Paris ticket, and the server reports it as already
        // used.
        bind(lottery, "16180339");
        awaitToast("该礼金券验证码已使用");
        // None of the three attempts bound a shop.
        assertEquals(0, ((ExpandableListView) lottery.findViewById(R.id.expandlist)).getExpandableListAdapter().getGroupCount());
    }
}
