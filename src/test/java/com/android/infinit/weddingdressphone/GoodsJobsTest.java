/*
 * Calls the goods, themes and bookings managers directly against the stub server's seeded store,
 * without any screen. The tests pin down theme paging, the favourite flag on goods, repeated
 * collecting and ordering, and deleting bookings. Each helper fills the manager's parameter
 * object, runs the call through Recorder and takes the result bean. The tests then read that
 * bean's fields as the server sent them. Some checks use ShopJobsTest helpers to sign in or to
 * count a user's theme favourites.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.goods.CollectGoodsParam;
import com.android.infinit.weddingdressphone.goods.GoodsFilter;
import com.android.infinit.weddingdressphone.goods.InfGoodsManager;
import com.android.infinit.weddingdressphone.goods.InfThemesManager;
import com.android.infinit.weddingdressphone.goods.OrderCustomerLookManager;
import com.android.infinit.weddingdressphone.goods.OrderCustomerLookParam;
import com.android.infinit.weddingdressphone.goods.OrderGoodsParam;
import com.android.infinit.weddingdressphone.goods.ThemesFilter;
import com.android.infinit.weddingdressphone.goods.jsonbean.CollectGoodsResultJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.GoodsInfJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.OrderGoodsResultJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.ThemesInfJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.ThemesInfMsgJsonbean;
import com.ixrivik.tatsujin.domain.InfOrderCustomerLookList;
import com.ixrivik.tatsujin.domain.InfOrderCustomerLookMsg;
import com.ixrivik.tatsujin.domain.InfOrderDeleteMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/** Themes and goods of a shop, collecting, ordering: the rules no screen test reaches (the jobs: ShopPagesTest); a shop's bookings. */
@RunWith(AppTestRunner.class)
public class GoodsJobsTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start().store.load();
    }


    /**
     * The page number and page size are passed as strings, and the theme type names come back in
     * reply order.
     */
    private static List<String> themes(String shopid, String pagenum, String count) throws Exception {
        ThemesInfJsonbean bean = call(new InfThemesManager(), m -> m.getInfThemes(new ThemesFilter(shopid, pagenum, count))).result();
        List<String> names = new ArrayList<>();
        for (ThemesInfMsgJsonbean type : bean.getTypelist())
            names.add(type.getTYPE_NAME());
        return names;
    }

    private static GoodsInfJsonbean goods(String typeid, String pagenum, String count) throws Exception {
        return call(new InfGoodsManager(), m -> m.getInfThemesDetail(new GoodsFilter(typeid, pagenum, count))).result();
    }

    private static CollectGoodsResultJsonbean collect(String userid, String info, String flag) throws Exception {
        CollectGoodsParam param = new CollectGoodsParam();
        param.setUserid(userid);
        param.setFavoriteInfo(info);
        param.setFavoriteflag(flag);
        return call(new InfGoodsManager(), m -> m.collectGoods(param)).result();
    }

    private static OrderGoodsResultJsonbean order(String userid, String shopid) throws Exception {
        OrderGoodsParam param = new OrderGoodsParam();
        param.setResName("孙小姐");
        param.setResPrice("3999");
        param.setResSex("0");
        param.setResTel("13700000000");
        param.setShopid(shopid);
        param.setUserid(userid);
        param.setShopName("北京爱尚婚纱摄影");
        param.setRemark("周末拍摄");
        return call(new InfGoodsManager(), m -> m.orderGoods(param)).result();
    }

    private static List<InfOrderCustomerLookMsg> bookings(String shopid, String date) throws Exception {
        InfOrderCustomerLookList list = call(new OrderCustomerLookManager(),
                m -> m.getOrderCustomerLook(new OrderCustomerLookParam(shopid, date))).result();
        return list.getTypelist();
    }

    @Test
    public void themesOfAShopArePagedWithoutCustomerAlbums() throws Exception {
        // With a page size of 2, shop 1's first page holds two themes and its second page the
        // remaining one.
        assertEquals(Arrays.asList("浪漫海景", "宫廷复古"), themes("1", "1", "2"));
        assertEquals(Arrays.asList("森系清新"), themes("1", "2", "2"));
    }

    @Test
    public void goodsTellWhetherTheSignedInUserKeepsTheThemeAndAnswerResult2PastTheEnd() throws Exception {
        // Signing in as 1001 lets the reply report whether this user keeps theme 1.
        ShopJobsTest.signIn("1001");
        // Page 3 with two goods per page lies past the last of theme 1's goods. The server answers
        // result 2 with an empty product list, but the type info still flags the theme as kept.
        GoodsInfJsonbean bean = goods("1", "3", "2");
        assertEquals("1", bean.getTypeinfo().get(0).getIsFav());
        assertEquals("2", bean.getResult());
        assertTrue(bean.getProductlist().isEmpty());
    }

    @Test
    public void collectingTwiceAnswersFalg1AndKeepsOneFavourite() throws Exception {
        // User 1001 already keeps theme 1 under flag 1. Collecting it again is not an error:
        // result is "0", falg is "1", and the user's favourite count stays at 1.
        CollectGoodsResultJsonbean again = collect("1001", "1", "1");
        assertEquals("0", again.getResult());
        assertEquals("1", again.getFalg());
        assertEquals(1, ShopJobsTest.favTypes("1001"));
    }

    @Test
    public void orderingTheSameShopAgainAnswersFalg1() throws Exception {
        // A repeat order at the same shop is reported through falg "1", not through the result.
        assertEquals("1", order("1001", "1").getFalg());
    }

    @Test
    public void bookingsOfAShopOnADay() throws Exception {
        // Shop 1 has one booking on this day, and its delete flag "0" marks it as not deleted.
        List<InfOrderCustomerLookMsg> list = bookings("1", "2012-10-01");
        assertEquals(1, list.size());
        assertEquals("王芳", list.get(0).getRESERVATION_BRIDE_NAME());
        assertEquals("国庆档期", list.get(0).getREMARK());
        assertEquals("0", list.get(0).getDELETE_FLAG());
    }

    @Test
    public void deletingABookingRemovesItAndAnUnknownOneAnswersResult1() throws Exception {
        // The first delete succeeds, and the day booking 2 was on then lists nothing. Deleting the
        // same id again answers result "1" because the booking no longer exists.
        InfOrderDeleteMsg msg = call(new OrderCustomerLookManager(), m -> m.getOrderCustomerLookDetele("2")).result();
        assertEquals("0", msg.getResult());
        assertTrue(bookings("1", "2012-10-02").isEmpty());
        msg = call(new OrderCustomerLookManager(), m -> m.getOrderCustomerLookDetele("2")).result();
        assertEquals("1", msg.getResult());
    }
}
