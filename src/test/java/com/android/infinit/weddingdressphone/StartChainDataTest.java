package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.ad.AdFilter;
import com.android.infinit.weddingdressphone.ad.InfAdManager;
import com.android.infinit.weddingdressphone.ad.jsonbean.AdJsonBean;
import com.android.infinit.weddingdressphone.ad.jsonbean.AdMsgJsonBean;
import com.android.infinit.weddingdressphone.areas.InfAreasManager;
import com.android.infinit.weddingdressphone.marquee.MarqueeManager;
import com.android.infinit.weddingdressphone.pullinfo.PullInfoFilter;
import com.android.infinit.weddingdressphone.pullinfo.PullInfoManager;
import com.android.infinit.weddingdressphone.pullinfo.jsonbean.PullInfoMsgjson;
import com.android.infinit.weddingdressphone.pullinfo.jsonbean.PullInfojson;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopSearchJsonBean;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopSearchMsgJsonbean;
import com.ixrivik.tatsujin.domain.InfAreasList;
import com.ixrivik.tatsujin.domain.InfAreasMsg;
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

/** The start chain's data: areas, ads, marquee, push notices, the shops of a city. */
@RunWith(AppTestRunner.class)
public class StartChainDataTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start().store.load();
    }


    private static AdJsonBean ads(AdFilter filter) throws Exception {
        return call(new InfAdManager(), m -> m.getInfAdByArea(filter)).result();
    }

    private static ShopSearchJsonBean search(String flag, String search) throws Exception {
        ShopsFilter filter = new ShopsFilter();
        filter.setFlag(flag);
        filter.setSearch(search);
        return call(new InfShopsManager(), m -> m.getShopSearch(filter)).result();
    }

    private static InfShopsList shops(ShopsFilter filter) throws Exception {
        return call(new InfShopsManager(), m -> m.getInfAdByArea(filter)).result();
    }

    private static List<String> adTitles(AdJsonBean bean) {
        List<String> titles = new ArrayList<>();
        for (AdMsgJsonBean ad : bean.getAdList())
            titles.add(ad.getADVERTISEMENT_TITLE());
        return titles;
    }

    private static List<String> shopNames(List<? extends Object> shops) {
        List<String> names = new ArrayList<>();
        for (Object shop : shops)
            names.add(shop instanceof InfShopsMsg ? ((InfShopsMsg) shop).getSHOP_NAME() : ((ShopSearchMsgJsonbean) shop).getSHOP_NAME());
        return names;
    }

    @Test
    public void areasGiveEachRegionsCitiesWithTheirShopCounts() throws Exception {
        InfAreasList areas = call(new InfAreasManager(), InfAreasManager::getInfAdByArea).result();
        assertEquals("0", areas.getResult());
        assertEquals(3, areas.getArealist().size());
        InfAreasMsg north = areas.getArealist().get(1);
        assertEquals(Arrays.asList("11", "12"), north.getCityidList());
        assertEquals(Arrays.asList("北京", "天津"), north.getCityNameList());
        assertEquals(Arrays.asList("3", "1"), north.getShopNumList());
    }

    @Test
    public void adsOfACityByItsName() throws Exception {
        AdFilter filter = new AdFilter();
        filter.setAdLevel("1");
        filter.setAdAreaID("-1");
        filter.setAdAreaName("北京");
        AdJsonBean bean = ads(filter);
        assertEquals("0", bean.getResult());
        assertEquals(Arrays.asList("花嫁京城特惠", "爱尚婚礼跟拍"), adTitles(bean));
    }

    @Test
    public void adsNationwideOrOfACityId() throws Exception {
        assertEquals(Arrays.asList("全国婚纱节", "春季新品发布"), adTitles(ads(new AdFilter("0", "", ""))));
        assertEquals(Arrays.asList("巴黎春天沪上献礼"), adTitles(ads(new AdFilter("1", "31", ""))));
    }

    @Test
    public void aCityWithoutAdsAnswersResult2AndNoAds() throws Exception {
        AdJsonBean bean = ads(new AdFilter("1", "33", ""));
        assertEquals("2", bean.getResult());
        assertTrue(bean.getAdList().isEmpty());
    }

    @Test
    public void topAdsAreTheNationwideOnes() throws Exception {
        AdJsonBean bean = call(new InfAdManager(), InfAdManager::getTopInfAd).result();
        assertEquals(Arrays.asList("全国婚纱节", "春季新品发布"), adTitles(bean));
    }

    @Test
    public void marqueeGivesTheNoticesInOrder() throws Exception {
        InfMarqueeList marquee = call(new MarqueeManager(), MarqueeManager::getMarquee).result();
        List<String> names = new ArrayList<>();
        for (InfMarqueeMsg msg : marquee.getMarquee())
            names.add(msg.getMARQUEE_NAME());
        assertEquals(Arrays.asList("新版上线啦，欢迎体验！", "五一婚纱节，多家影楼优惠中", "晒场活动火热进行中"), names);
    }

    @Test
    public void pushListGivesThePhonesNoticesAfterTheVersion() throws Exception {
        PullInfoFilter filter = new PullInfoFilter();
        filter.setVersion("1");
        PullInfojson bean = call(new PullInfoManager(), m -> m.getPullInfoList(filter)).result();
        List<String> ids = new ArrayList<>();
        for (PullInfoMsgjson msg : bean.getGetPushList())
            ids.add(msg.getId());
        assertEquals(Arrays.asList("2", "3"), ids);
        assertEquals("优惠通知", bean.getGetPushList().get(1).getTitle());
    }

    @Test
    public void shopSearchByCityGivesItsShops() throws Exception {
        ShopSearchJsonBean bean = search("bycity", "北京");
        assertEquals("0", bean.getResult());
        assertEquals(Arrays.asList("北京花嫁婚纱摄影", "北京爱尚婚纱摄影", "北京时光印象摄影"), shopNames(bean.getShoplist()));
        assertEquals("39.9080", bean.getShoplist().get(0).getSHOP_LATITUDE());
    }

    @Test
    public void shopSearchWithoutCityIsNationwideAndByNameMatchesNames() throws Exception {
        assertEquals(6, search("bycity", "").getShoplist().size());
        assertEquals(Arrays.asList("上海巴黎春天婚纱"), shopNames(search("byname", "巴黎").getShoplist()));
    }

    @Test
    public void anEmptySearchAnswersResult2AndNoShops() throws Exception {
        ShopSearchJsonBean city = search("bycity", "杭州");
        assertEquals("2", city.getResult());
        assertEquals("该城市暂无影楼", city.getDesc());
        assertTrue(city.getShoplist().isEmpty());
        assertEquals("2", search("byname", "不存在的影楼").getResult());
    }

    @Test
    public void shopListOfACity() throws Exception {
        ShopsFilter filter = new ShopsFilter("", "1", "9999", "0", "0");
        filter.setAreaid("11");
        InfShopsList list = shops(filter);
        assertEquals("0", list.getResult());
        assertEquals(Arrays.asList("北京花嫁婚纱摄影", "北京爱尚婚纱摄影", "北京时光印象摄影"), shopNames(list.getShoplist()));
        assertEquals("北京市朝阳区建国路88号", list.getShoplist().get(0).getSHOP_ADDRESS());
    }

    @Test
    public void shopListPagesAndKeepsOnlyHotShopsWhenAsked() throws Exception {
        ShopsFilter second = new ShopsFilter("11", "2", "2", "0", "0");
        InfShopsList page = shops(second);
        assertEquals(Arrays.asList("北京时光印象摄影"), shopNames(page.getShoplist()));
        assertEquals("3", page.getShoplist().get(0).getTotalrows());
        assertEquals(Arrays.asList("北京花嫁婚纱摄影"), shopNames(shops(new ShopsFilter("11", "1", "10", "0", "1")).getShoplist()));
    }
}
