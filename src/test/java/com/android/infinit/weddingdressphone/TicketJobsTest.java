/*
 * Checks issuing and using gift-ticket codes, and receiving coupons, by calling GiftTicketManager
 * and LotteryManager directly through Recorder.call. The store is reloaded before each test so
 * that codes issued or used in one test do not carry into the next, and the server is started
 * again after each one. Helpers unwrap each bean to the part the assertions compare: the ticket
 * list, the issued code or the text describing a use.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Recorder.call;
import static com.android.infinit.weddingdressphone.InfoJobsTest.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.giftticket.GiftTicketManager;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.GiftTicketBean;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.GiftTicketCodeResBean;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.GiftTicketListBean;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.UseTicketCodeResBean;
import com.android.infinit.weddingdressphone.lottery.LotteryFilter;
import com.android.infinit.weddingdressphone.lottery.LotteryManager;
import com.android.infinit.weddingdressphone.lottery.jsonbean.ReceiveCouponJson;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/** Gift tickets and coupons: the rules no screen test reaches (the jobs: MoreTabTest, JoinUploadTest). */
@RunWith(AppTestRunner.class)
public class TicketJobsTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start().store.load();
    }

    @After
    public void keepServer() throws Exception {
        StubServer.start();
    }

    // ---- gift tickets

    private static List<GiftTicketBean> tickets(String userid) throws Exception {
        // Fails the test unless the list call answers result "0".
        GiftTicketListBean list = call(new GiftTicketManager(), m -> m.getGiftTicketList(userid)).result();
        assertEquals("0", list.getResult());
        return list.getGetPromoteList();
    }

    private static GiftTicketCodeResBean code(String userid, String shopid) throws Exception {
        return call(new GiftTicketManager(), m -> m.getGiftTicketCode(userid, shopid)).result();
    }

    private static String use(String userid, String code, String shopid) throws Exception {
        UseTicketCodeResBean used = call(new GiftTicketManager(), m -> m.useGiftTicketCode(userid, code, shopid)).result();
        return used.getDesc();
    }

    @Test
    public void giftTicketCodeIsGivenOncePerUserAndShop() throws Exception {
        // For user 2 at shop 2 the first request issues an eight-digit code, and asking again
        // gives back the same code rather than a new one.
        GiftTicketCodeResBean first = code("2", "2");
        assertEquals("0", first.getResult());
        String code = first.getCreateCode().get(0).getCREATE_CODE();
        assertTrue(code.matches("\\d{8}"));
        assertEquals(code, code("2", "2").getCreateCode().get(0).getCREATE_CODE());
        // User 2's ticket list then holds a code already in the store followed by the newly issued
        // one.
        assertEquals(List.of("31415926", code), column(tickets("2"), GiftTicketBean::getCREATE_CODE));
        // Another user at the same shop gets a different code, and shop 99 answers result "1".
        assertNotEquals(code, code("1", "2").getCreateCode().get(0).getCREATE_CODE());
        assertEquals("1", code("2", "99").getResult());
    }

    @Test
    public void giftTicketCodeIsUsableOnceAtItsShop() throws Exception {
        // These calls depend on their order: the code is refused at shop 2, the first use at shop
        // 1 succeeds, and a later use by any user is refused as already used.
        assertEquals("礼金券验证码无效", use("1", "31415926", "2"));
        assertEquals("礼金券验证码使用成功", use("1", "31415926", "1"));
        assertEquals("该礼金券验证码已使用", use("3", "31415926", "1"));
        assertEquals("礼金券验证码无效", use("1", "00000000", "1"));
    }

    // ---- coupons

    private static LotteryFilter lottery(String userid, String shopid) {
        LotteryFilter filter = new LotteryFilter();
        filter.setUserid(userid);
        filter.setShopid(shopid);
        return filter;
    }

    private static ReceiveCouponJson receive(String userid, String shopid, String action) throws Exception {
        // The filter carries user, shop and action; no other field is set.
        LotteryFilter filter = lottery(userid, shopid);
        filter.setAction(action);
        return call(new LotteryManager(), m -> m.getReceiveCoupon(filter)).result();
    }

    @Test
    public void aShopWithoutTheCouponHasNoneToReceive() throws Exception {
        // Shop 2 with action 1 answers result "1", a description and an empty, non-null coupon
        // list.
        ReceiveCouponJson none = receive("1", "2", "1");
        assertEquals("1", none.getResult());
        assertEquals("该商家没有可领取的优惠券", none.getDesc());
        assertTrue(none.getReceivecoupon().isEmpty());
    }
}
