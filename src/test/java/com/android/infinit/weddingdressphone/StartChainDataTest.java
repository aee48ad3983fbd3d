/*
 * Checks the data the start chain loads (ads by area, top ads, marquee notices, shop search and
 * paged shop lists) by calling each manager directly through Recorder.call and reading the bean it
 * answers with. Each test starts the server and reloads its store first, so results are compared
 * against the rows load() puts there and not against anything an earlier test wrote. Small helpers
 * build the filters and flatten each bean into a list of titles or names, so every assertion
 * compares plain string lists, order included.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.ad.AdFilter;
import com.android.infinit.weddingdressphone.ad.InfAdManager;
import com.android.infinit.weddingdressphone.ad.jsonbean.AdJsonBean;
import com.android.infinit.weddingdressphone.ad.jsonbean.AdMsgJsonBean;
import com.android.infinit.weddingdressphone.marquee.MarqueeManager;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopSearchJsonBean;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopSearchMsgJsonbean;
import com.ixrivik.tatsujin.domain.InfMarqueeList;
import com.ixrivik.tatsujin.domain.InfMarqueeMsg;
import com.ixrivik.tatsujin.domain.InfShopsList;
import com.ixrivik.tatsujin.domain.InfShopsMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/** The start chain's data: ads, marquee, shop search and lists, where no screen test checks them (the start: StartTest, HomeTabTest). */
@RunWith(AppTestRunner.class)
public class StartChainDataTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start().store.load();
    }


    /**
     * Each helper makes a fresh manager for every call, so no manager state carries from one
     * request to the next; result() is the answer Recorder captured.
     */
    private static AdJsonBean ads(AdFilter filter) throws Exception {
        return call(new InfAdManager(), m -> m.getInfAdByArea(filter)).result();
    }

    /**
     * Only flag and search are set; every other filter field stays as the no-argument constructor
     * leaves it.
     */
    private static ShopSearchJsonBean search(String flag, String search) throws Exception {
        ShopsFilter filter = new ShopsFilter();
        filter.setFlag(flag);
        filter.setSearch(search);
        return call(new InfShopsManager(), m -> m.getShopSearch(filter)).result();
    }

    /**
     * Answers an InfShopsList, not an ad bean, filtered by the five-argument ShopsFilter.
     */
    private static InfShopsList shops(ShopsFilter filter) throws Exception {
        return call(new InfShopsManager(), m -> m.getInfAdByArea(filter)).result();
    }

    private static List<String> adTitles(AdJsonBean bean) {
        List<String> titles = new ArrayList<>();
        for (AdMsgJsonBean ad : bean.getAdList())
            titles.add(ad.getADVERTISEMENT_TITLE());
        return titles;
    }

    /**
     * Takes either element type, because shop lists hold InfShopsMsg and search results hold
     * ShopSearchMsgJsonbean; any other element fails with a ClassCastException.
     */
    private static List<String> shopNames(List<? extends Object> shops) {
        List<String> names = new ArrayList<>();
        for (Object shop : shops)
            names.add(shop instanceof InfShopsMsg ? ((InfShopsMsg) shop).getSHOP_NAME() : ((ShopSearchMsgJsonbean) shop).getSHOP_NAME());
        return names;
    }

    @Test
    public void nationwideAdsAreLevel0() throws Exception {
        // Level "0" with empty area arguments asks for the nationwide ads; the titles must match
        // exactly and in this order.
        assertEquals(Arrays.asList("全国婚纱节", "春季新品发布"), adTitles(ads(new AdFilter("0", "", ""))));
    }

    @Test
    public void aCityWithoutAdsAnswersResult2AndNoAds() throws Exception {
        // Area 33 has no ads in the loaded store, so the answer carries result "2" and an empty
        // list; the list must exist, since isEmpty on null would throw.
        AdJsonBean bean = ads(new AdFilter("1", "33", ""));
        assertEquals("2", bean.getResult());
        assertTrue(bean.getAdList().isEmpty());
    }

    @Test
    public void topAdsAreTheNationwideOnes() throws Exception {
        // getTopInfAd takes no filter and must give the same titles, in the same order, as the
        // level-0 query.
        AdJsonBean bean = call(new InfAdManager(), InfAdManager::getTopInfAd).result();
        assertEquals(Arrays.asList("全国婚纱节", "春季新品发布"), adTitles(bean));
    }

    @Test
    public void marqueeGivesTheNoticesInOrder() throws Exception {
        InfMarqueeList marquee = call(new MarqueeManager(), MarqueeManager::getMarquee).result();
        List<String> names = new ArrayList<>();
        for (InfMarqueeMsg msg : marquee.getMarquee())
            names.add(msg.getMARQUEE_NAME());
        // The expected list fixes the order in which the notices arrive, not just which ones
        // arrive.
        assertEquals(Arrays.asList("新版上线啦，欢迎体验！", "五一婚纱节，多家影楼优惠中", "晒场活动火热进行中"), names);
    }

    @Test
    public void shopSearchByNameMatchesNamesOrAnswersResult2() throws Exception {
        // A name fragment is enough to match; a name that matches nothing answers result "2"
        // rather than an empty list.
        assertEquals(Arrays.asList("上海巴黎春天婚纱"), shopNames(search("byname", "巴黎").getShoplist()));
        assertEquals("2", search("byname", "不存在的影楼").getResult());
    }

    @Test
    public void shopListPagesAndKeepsOnlyHotShopsWhenAsked() throws Exception {
        // Area 11 has three shops in all, and pages of two rows leave only the third shop on page
        // 2; totalrows on that row reports the full count, 3, not the size of the page.
        ShopsFilter second = new ShopsFilter("11", "2", "2", "0", "0");
        InfShopsList page = shops(second);
        assertEquals(Arrays.asList("北京时光印象摄影"), shopNames(page.getShoplist()));
        assertEquals("3", page.getShoplist().get(0).getTotalrows());
        // Same area with a ten-row first page but the last argument set to 1: only one shop is
        // kept.
        assertEquals(Arrays.asList("北京花嫁婚纱摄影"), shopNames(shops(new ShopsFilter("11", "1", "10", "0", "1")).getShoplist()));
    }
}
