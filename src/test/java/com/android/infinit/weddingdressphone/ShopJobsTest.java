/*
 * Calls the shop and favourites managers directly through Recorder.call, handing each job a filter
 * built by the helpers, and checks the beans that come back from a freshly loaded StubServer. The
 * server is restarted and reloaded before every test, so deletions in one test do not show in
 * another. Signing in here only stores a userid in login_info. signIn, user, favShops and favTypes
 * are package-visible statics, so other tests in the package can reuse them.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Recorder.call;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.infinit.weddingdressphone.shopDetails.InfShopDetailsManager;
import com.android.infinit.weddingdressphone.shopDetails.ShopDetailsFilter;
import com.android.infinit.weddingdressphone.shopDetails.jsonbean.ShopInfoJsonbean;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopIntroJsonBean;
import com.ixrivik.tatsujin.domain.InfFavDeleteMsg;
import com.ixrivik.tatsujin.domain.InfFavShopList;
import com.ixrivik.tatsujin.domain.InfFavShopMsg;
import com.ixrivik.tatsujin.domain.InfFavTypeList;
import com.ixrivik.tatsujin.domain.InfReservationShopMsg;
import com.ixrivik.tatsujin.domain.InfResShopListMsg;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Shop intro and info, favourites: rules no screen test reaches (jobs: ShopPagesTest, FavouritesMessagesTest); reservations. */
@RunWith(AppTestRunner.class)
public class ShopJobsTest {

    @Before
    public void startServer() throws Exception {
        // load restores the seed data, undoing deletions from earlier tests.
        StubServer.start().store.load();
    }


    /**
     * Runs the job on a new InfShopsManager and returns its result; T is taken from the
     * assignment, so a wrong bean type fails with ClassCastException there.
     */
    private static <T> T shops(Consumer<InfShopsManager> job) throws Exception {
        return call(new InfShopsManager(), job).result();
    }

    /** Signs the user in as the app stores it (login_info), so helpers send useridhit/userid. */
    static void signIn(String userid) {
        // commit writes synchronously, so the next job already sees the userid.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_info", Context.MODE_PRIVATE)
                .edit().putString("userid", userid).commit();
    }

    /**
     * Null pagenum and count are passed through for jobs that do not page.
     */
    static ShopsFilter user(String userid, String pagenum, String count) {
        ShopsFilter filter = new ShopsFilter();
        filter.setUserid(userid);
        filter.setPagenum(pagenum);
        filter.setCount(count);
        return filter;
    }

    static List<String> favShops(String userid, String pagenum, String count) throws Exception {
        InfFavShopList list = shops(m -> m.getFavoritesShops(user(userid, pagenum, count)));
        List<String> names = new ArrayList<>();
        // Names are collected in the order the server returns them.
        for (InfFavShopMsg shop : list.getShopList())
            names.add(shop.getShopNmae());
        return names;
    }

    static int favTypes(String userid) throws Exception {
        // Counts only the first page of up to ten favourite themes.
        InfFavTypeList list = shops(m -> m.getFavoritesType(user(userid, "1", "10")));
        return list.getTypeList().size();
    }

    private static InfFavDeleteMsg deleteFavorites(String userid, String ids) throws Exception {
        ShopsFilter filter = user(userid, null, null);
        // The ids string goes to the server as given.
        filter.setFavoritesid(ids);
        return shops(m -> m.deleteFavorites(filter));
    }

    @Test
    public void shopIntroductionGivesTheShopItsIntrosAndWhetherTheUserKeepsIt() throws Exception {
        signIn("1001");
        ShopsFilter filter = new ShopsFilter();
        filter.setShopid("1");
        ShopIntroJsonBean bean = shops(m -> m.getShopIntroduce(filter));
        assertEquals("北京花嫁婚纱摄影", bean.getShopinfo().get(0).getSHOP_NAME());
        // With user 1001 signed in, isFav says this user keeps shop 1.
        assertEquals("1", bean.getShopinfo().get(0).getIsFav());
        assertEquals("121", bean.getShopinfo().get(0).getSHOP_HIT()); // each view counts
        assertEquals("外景基地位于怀柔雁栖湖。", bean.getShopintro().get(1).getINTRO_TEXT());
        // the screen gets it as a Serializable extra
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(bean);
    }

    @Test
    public void anUnknownShopsInfoAnswersResult1() throws Exception {
        ShopDetailsFilter filter = new ShopDetailsFilter();
        filter.setShopid("99");
        // The cast fixes the generic result type to the bean read.
        assertEquals("1", ((ShopInfoJsonbean) call(new InfShopDetailsManager(), m -> m.getShopInfo(filter)).result()).getResult());
    }

    @Test
    public void favouriteShopsArePaged() throws Exception {
        // Page 2 with one item per page gives only the second favourite shop.
        assertEquals(Arrays.asList("上海巴黎春天婚纱"), favShops("1001", "2", "1"));
    }

    @Test
    public void deletingAnotherUsersFavouriteAnswersResult1() throws Exception {
        // Favourite 4 is not user 1001's, so deletion is refused and user 1002's favourite stays.
        assertEquals("1", deleteFavorites("1001", "4").getResult());
        assertEquals(Arrays.asList("北京爱尚婚纱摄影"), favShops("1002", "1", "10"));
    }

    @Test
    public void deletingAFavouriteThemeByItsId() throws Exception {
        ShopsFilter filter = user("1001", null, null);
        filter.setFavoritesid("1");
        // deleteFavorite (singular) removes favourite theme 1: the themes drop to zero while both
        // favourite shops remain.
        InfFavDeleteMsg msg = shops(m -> m.deleteFavorite(filter));
        assertEquals("0", msg.getResult());
        assertEquals(0, favTypes("1001"));
        assertEquals(2, favShops("1001", "1", "10").size());
    }

    @Test
    public void reservationListGivesTheUsersBookingsWithTheirShops() throws Exception {
        // The user's reservations need no paging, so pagenum and count stay null.
        InfResShopListMsg list = shops(m -> m.getReserveShopsList(user("1001", null, null)));
        assertEquals(1, list.getReserveList().size());
        InfReservationShopMsg booking = list.getReserveList().get(0);
        assertEquals("张小姐", booking.getReservationName());
        assertEquals("北京花嫁婚纱摄影", booking.getShopName());
    }
}
