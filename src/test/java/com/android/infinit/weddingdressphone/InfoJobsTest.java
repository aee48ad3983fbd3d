package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.feedback.FeedBackFilter;
import com.android.infinit.weddingdressphone.feedback.FeedBackManager;
import com.android.infinit.weddingdressphone.feedback.jsonbean.AddList;
import com.android.infinit.weddingdressphone.feedback.jsonbean.MyList;
import com.android.infinit.weddingdressphone.feedback.jsonbean.MyListMsg;
import com.android.infinit.weddingdressphone.message.MessageFilter;
import com.android.infinit.weddingdressphone.message.MessageManager;
import com.android.infinit.weddingdressphone.message.jsonbean.DelMessageJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.GetInboxMessageJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.MessageListJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.ReadMessageJsonBean;
import com.android.infinit.weddingdressphone.preference.PreferenceFilter;
import com.android.infinit.weddingdressphone.preference.PreferenceInfoFilter;
import com.android.infinit.weddingdressphone.preference.PreferenceManager;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceInfoJsonBean;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceJsonBean;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceMsgJsonBean;
import com.android.infinit.weddingdressphone.shopjoin.ShopJoinJsonbean;
import com.android.infinit.weddingdressphone.shopjoin.ShopJoinManager;
import com.android.infinit.weddingdressphone.tips.TipsFilter;
import com.android.infinit.weddingdressphone.tips.TipsManager;
import com.android.infinit.weddingdressphone.tips.jsonbean.TipsInfojson;
import com.android.infinit.weddingdressphone.tips.jsonbean.TipsMainjson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.PhoneInfoTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** About, feedback, messages, deals, tips and shop join, each through its manager as the screens call it. */
@RunWith(AppTestRunner.class)
public class InfoJobsTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start().store.load();
    }

    @After
    public void keepServer() throws Exception {
        StubServer.start();
    }

    static <E> List<String> column(List<E> rows, Function<E, String> get) {
        List<String> values = new ArrayList<>();
        for (E row : rows)
            values.add(get.apply(row));
        return values;
    }

    // ---- feedback

    private static FeedBackFilter feedback(String userid, String contents) {
        FeedBackFilter filter = new FeedBackFilter();
        filter.setUserid(userid);
        filter.setEmail("zhangwei@mail.example");
        filter.setContents(contents);
        return filter;
    }

    private static List<String> myFeedback(String userid) throws Exception {
        MyList mine = call(new FeedBackManager(), m -> m.getMyFeedList(feedback(userid, null))).result();
        return column(mine.getContactmylist(), MyListMsg::getCONTENTS);
    }

    @Test
    public void addFeedListIsKeptUnderItsUserOnly() throws Exception {
        AddList added = call(new FeedBackManager(), m -> m.addFeedList(feedback("1", "照片能否快点上传？"))).result();
        assertEquals("0", added.getResult());
        assertEquals("反馈已提交，谢谢您的意见", added.getDesc());
        assertEquals(List.of("希望增加更多城市。", "照片能否快点上传？"), myFeedback("1"));
        assertEquals(List.of("怎样领取礼金券？"), myFeedback("2"));
    }

    @Test
    public void addFeedListWithoutContentsIsRefused() throws Exception {
        AddList added = call(new FeedBackManager(), m -> m.addFeedList(feedback("1", " "))).result();
        assertEquals("1", added.getResult());
        assertEquals(List.of("希望增加更多城市。"), myFeedback("1"));
    }

    // ---- messages

    private static MessageFilter message(String userid, String mesid) {
        MessageFilter filter = new MessageFilter();
        filter.setUserid(userid);
        filter.setMesid(mesid);
        return filter;
    }

    private static List<MessageListJsonBean> inbox(String userid) throws Exception {
        GetInboxMessageJsonBean inbox = call(new MessageManager(), m -> m.getMessage(message(userid, null))).result();
        assertEquals("0", inbox.getResult());
        return inbox.getGetMessageList();
    }

    @Test
    public void getMessageGivesTheUsersInbox() throws Exception {
        List<MessageListJsonBean> inbox = inbox("1");
        assertEquals(List.of("预约成功", "优惠提醒"), column(inbox, MessageListJsonBean::getMESSAGE_TITLE));
        assertEquals(List.of("1", "0"), column(inbox, MessageListJsonBean::getIsnew));
    }

    @Test
    public void readMessageMarksItRead() throws Exception {
        ReadMessageJsonBean read = call(new MessageManager(), m -> m.readMessage(message("1", "1"))).result();
        assertEquals("0", read.getResult());
        assertEquals(List.of("0", "0"), column(inbox("1"), MessageListJsonBean::getIsnew));
    }

    @Test
    public void deleteMessageRemovesIt() throws Exception {
        DelMessageJsonBean deleted = call(new MessageManager(), m -> m.deleteMessage(message("1", "2"))).result();
        assertEquals("0", deleted.getResult());
        assertEquals(List.of("1"), column(inbox("1"), MessageListJsonBean::getMESSAGE_ID));
    }

    @Test
    public void anotherUsersMessageCanBeNeitherReadNorDeleted() throws Exception {
        ReadMessageJsonBean read = call(new MessageManager(), m -> m.readMessage(message("2", "1"))).result();
        assertEquals("1", read.getResult());
        assertEquals("消息不存在", read.getDesc());
        DelMessageJsonBean deleted = call(new MessageManager(), m -> m.deleteMessage(message("2", "2"))).result();
        assertEquals("1", deleted.getResult());
        assertEquals(List.of("1", "0"), column(inbox("1"), MessageListJsonBean::getIsnew));
    }

    // ---- deals

    @Test
    public void getPreferenceGivesTheCitysDeals() throws Exception {
        PreferenceFilter filter = new PreferenceFilter();
        filter.setCity("北京");
        PreferenceJsonBean deals = call(new PreferenceManager(), m -> m.getPreference(filter)).result();
        assertEquals("0", deals.getResult());
        assertEquals(List.of("春季婚纱照八五折", "外景套系送相册"), column(deals.getVoucherlist(), PreferenceMsgJsonBean::getNEWS_TITLE));
    }

    private static List<PreferenceMsgJsonBean> dealInfo(String id) throws Exception {
        PreferenceInfoFilter filter = new PreferenceInfoFilter();
        filter.setPreId(id);
        PreferenceInfoJsonBean info = call(new PreferenceManager(), m -> m.getPreferenceInfo(filter)).result();
        return info.getNew_info();
    }

    @Test
    public void getPreferenceInfoGivesTheDealAndCountsTheView() throws Exception {
        PreferenceMsgJsonBean deal = dealInfo("3").get(0);
        assertEquals("新人礼包", deal.getNEWS_TITLE());
        assertEquals("上海", deal.getAREA_NAME());
        assertEquals("8", deal.getHITS());
        assertEquals("9", dealInfo("3").get(0).getHITS());
        assertTrue(dealInfo("99").isEmpty());
    }

    // ---- tips

    @Test
    public void tipsMainListGivesFixedAndVariableTips() throws Exception {
        TipsMainjson tips = call(new TipsManager(), m -> m.getTipsMainList(new TipsFilter())).result();
        assertEquals("0", tips.getResult());
        assertEquals(List.of("婚纱照拍摄准备", "婚礼流程"), column(tips.getFixedTipList(), t -> t.getTIP_NAME()));
        assertEquals(List.of("3", "4"), column(tips.getVariableTipList(), t -> t.getID()));
    }

    private static TipsInfojson tipContents(String tipid) throws Exception {
        TipsFilter filter = new TipsFilter();
        filter.setTipid(tipid);
        filter.setType(PhoneInfoTools.getDisplayMetrics(RuntimeEnvironment.getApplication()));
        return call(new TipsManager(), m -> m.getTipsInfoList(filter)).result();
    }

    @Test
    public void tipsInfoListGivesTheTipsContentsInOrder() throws Exception {
        TipsInfojson contents = tipContents("1");
        assertEquals("0", contents.getResult());
        assertEquals(List.of("提前预约影楼", "准备好证件和服装"), column(contents.getTipContentList(), c -> c.getTIPCON_POINT()));
        assertEquals("1", tipContents("99").getResult());
    }

    // ---- shop join

    private static ShopJoinJsonbean join(String qq) throws Exception {
        Parameter param = new Parameter();
        String[][] fields = {{"companyName", "星光婚纱摄影"}, {"province", "浙江"}, {"city", "杭州"}, {"address", "西湖区文三路3号"},
                {"email", ""}, {"webSite", ""}, {"contact", "王芳"}, {"mobile", "13900000003"}, {"qq", qq}, {"reamrk", "希望加盟"}};
        for (String[] field : fields)
            param.addParam(field[0], URLEncoder.encode(field[1], "UTF-8"));
        ShopJoinManager manager = new ShopJoinManager();
        Recorder recorder = new Recorder();
        manager.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        manager.sendJoin(param);
        return recorder.result();
    }

    @Test
    public void sendJoinWithoutARequiredFieldIsRefused() throws Exception {
        ShopJoinJsonbean joined = join("");
        assertEquals("1", joined.getResult());
        assertEquals("请填写完整的申请信息", joined.getDesc());
    }
}
