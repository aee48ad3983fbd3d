package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.goods.AddOrderFilter;
import com.android.infinit.weddingdressphone.goods.CollectGoodsParam;
import com.android.infinit.weddingdressphone.goods.GoodsFilter;
import com.android.infinit.weddingdressphone.goods.InfGoodsManager;
import com.android.infinit.weddingdressphone.goods.InfThemesManager;
import com.android.infinit.weddingdressphone.goods.OrderCustomerLookManager;
import com.android.infinit.weddingdressphone.goods.OrderCustomerLookParam;
import com.android.infinit.weddingdressphone.goods.OrderGoodsParam;
import com.android.infinit.weddingdressphone.goods.ThemesFilter;
import com.android.infinit.weddingdressphone.goods.jsonbean.AddOderResultJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.CollectGoodsResultJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.GoodsInfJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.GoodsInfMsgJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.OrderGoodsResultJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.ThemesInfJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.ThemesInfMsgJsonbean;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.ixrivik.tatsujin.domain.InfOrderCustomerLookList;
import com.ixrivik.tatsujin.domain.InfOrderCustomerLookMsg;
import com.ixrivik.tatsujin.domain.InfOrderDeleteMsg;
import com.ixrivik.tatsujin.domain.InfResShopListMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/** Themes and goods of a shop, collecting, ordering, and a shop's bookings. */
@RunWith(AppTestRunner.class)
public class GoodsJobsTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start().store.load();
    }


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
        assertEquals(Arrays.asList("浪漫海景", "宫廷复古"), themes("1", "1", "2"));
        assertEquals(Arrays.asList("森系清新"), themes("1", "2", "2"));
    }

    @Test
    public void goodsOfAThemeComePagedWithTheThemeAndAllItsIntros() throws Exception {
        GoodsInfJsonbean bean = goods("1", "1", "2");
        assertEquals("0", bean.getResult());
        List<String> names = new ArrayList<>();
        for (GoodsInfMsgJsonbean product : bean.getProductlist())
            names.add(product.getPRODUCT_NAME());
        assertEquals(Arrays.asList("海边日落", "礁石之吻"), names);
        assertEquals("浪漫海景", bean.getTypeinfo().get(0).getTYPE_NAME());
        assertEquals("北京花嫁婚纱摄影", bean.getTypeinfo().get(0).getSHOP_NAME());
        assertEquals("0", bean.getTypeinfo().get(0).getIsFav());
        assertEquals(3, bean.getTypeintro().size());
    }

    @Test
    public void goodsTellWhetherTheSignedInUserKeepsTheThemeAndAnswerResult2PastTheEnd() throws Exception {
        ShopJobsTest.signIn("1001");
        GoodsInfJsonbean bean = goods("1", "3", "2");
        assertEquals("1", bean.getTypeinfo().get(0).getIsFav());
        assertEquals("2", bean.getResult());
        assertTrue(bean.getProductlist().isEmpty());
    }

    @Test
    public void collectingAThemeOrShopShowsItInTheFavourites() throws Exception {
        CollectGoodsResultJsonbean theme = collect("1002", "2", "1");
        assertEquals("0", theme.getResult());
        assertEquals("0", theme.getFalg());
        assertEquals(2, ShopJobsTest.favTypes("1002"));
        collect("1002", "6", "0");
        assertEquals(Arrays.asList("北京爱尚婚纱摄影", "上海维纳斯摄影"), ShopJobsTest.favShops("1002", "1", "10"));
    }

    @Test
    public void collectingTwiceAnswersFalg1AndKeepsOneFavourite() throws Exception {
        CollectGoodsResultJsonbean again = collect("1001", "1", "1");
        assertEquals("0", again.getResult());
        assertEquals("1", again.getFalg());
        assertEquals(1, ShopJobsTest.favTypes("1001"));
    }

    @Test
    public void orderingAShopShowsInTheUsersReservations() throws Exception {
        OrderGoodsResultJsonbean bean = order("1001", "2");
        assertEquals("0", bean.getResult());
        assertEquals("0", bean.getFalg());
        InfResShopListMsg list = call(new InfShopsManager(),
                m -> m.getReserveShopsList(ShopJobsTest.user("1001", null, null))).result();
        assertEquals("孙小姐", list.getReserveList().get(1).getReservationName());
        assertEquals("北京爱尚婚纱摄影", list.getReserveList().get(1).getShopName());
    }

    @Test
    public void orderingTheSameShopAgainAnswersFalg1() throws Exception {
        assertEquals("1", order("1001", "1").getFalg());
    }

    @Test
    public void bookingsOfAShopOnADay() throws Exception {
        List<InfOrderCustomerLookMsg> list = bookings("1", "2012-10-01");
        assertEquals(1, list.size());
        assertEquals("王芳", list.get(0).getRESERVATION_BRIDE_NAME());
        assertEquals("国庆档期", list.get(0).getREMARK());
        assertEquals("0", list.get(0).getDELETE_FLAG());
    }

    @Test
    public void addingABookingShowsItOnItsDay() throws Exception {
        AddOrderFilter filter = new AddOrderFilter();
        filter.setShopid("1");
        filter.setResTel("13600000000");
        filter.setXnName("林美");
        filter.setXlName("郑凯");
        filter.setResPrice("5999");
        filter.setResDate("2012-10-05");
        filter.setRemark("中午到店");
        AddOderResultJsonbean bean = call(new OrderCustomerLookManager(), m -> m.addOderMessage(filter)).result();
        assertEquals("0", bean.getResult());
        List<InfOrderCustomerLookMsg> list = bookings("1", "2012-10-05");
        assertEquals("林美", list.get(0).getRESERVATION_BRIDE_NAME());
        assertEquals("中午到店", list.get(0).getREMARK());
    }

    @Test
    public void deletingABookingRemovesItAndAnUnknownOneAnswersResult1() throws Exception {
        InfOrderDeleteMsg msg = call(new OrderCustomerLookManager(), m -> m.getOrderCustomerLookDetele("2")).result();
        assertEquals("0", msg.getResult());
        assertTrue(bookings("1", "2012-10-02").isEmpty());
        msg = call(new OrderCustomerLookManager(), m -> m.getOrderCustomerLookDetele("2")).result();
        assertEquals("1", msg.getResult());
    }
}
