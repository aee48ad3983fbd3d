/*
 * Calls the message, deal and tip managers directly against the stub server and reads each answer
 * through Recorder.call, with no screen involved. The store is reloaded before every test, so view
 * counts and message states start from the same data each time. It covers other users' messages,
 * view counting on deals and unknown ids that answer result 1 or an empty list.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.message.MessageFilter;
import com.android.infinit.weddingdressphone.message.MessageManager;
import com.android.infinit.weddingdressphone.message.jsonbean.DelMessageJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.GetInboxMessageJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.MessageListJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.ReadMessageJsonBean;
import com.android.infinit.weddingdressphone.preference.PreferenceInfoFilter;
import com.android.infinit.weddingdressphone.preference.PreferenceManager;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceInfoJsonBean;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceMsgJsonBean;
import com.android.infinit.weddingdressphone.tips.TipsFilter;
import com.android.infinit.weddingdressphone.tips.TipsManager;
import com.android.infinit.weddingdressphone.tips.jsonbean.TipsInfojson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.ixrivik.framework.util.PhoneInfoTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Messages, deals and tips: the rules no screen test reaches (the jobs: FavouritesMessagesTest, DealsTipsTest, MoreTabTest). */
@RunWith(AppTestRunner.class)
public class InfoJobsTest {

    @Before
    public void startServer() throws Exception {
        // Reloading resets counters such as HITS, which
        // getPreferenceInfoGivesTheDealAndCountsTheView expects to be 8 on its first call.
        StubServer.start().store.load();
    }

    @After
    public void keepServer() throws Exception {
        StubServer.start();
    }

    /**
     * Maps each row to one field in order, so a whole column can be compared with List.of.
     */
    static <E> List<String> column(List<E> rows, Function<E, String> get) {
        List<String> values = new ArrayList<>();
        for (E row : rows)
            values.add(get.apply(row));
        return values;
    }

    // ---- messages

    private static MessageFilter message(String userid, String mesid) {
        // A null mesid asks for the user's whole inbox, as inbox() does.
        MessageFilter filter = new MessageFilter();
        filter.setUserid(userid);
        filter.setMesid(mesid);
        return filter;
    }

    private static List<MessageListJsonBean> inbox(String userid) throws Exception {
        GetInboxMessageJsonBean inbox = call(new MessageManager(), m -> m.getMessage(message(userid, null))).result();
        // The inbox must answer "0"; a failed inbox stops the test here rather than at a later
        // assertion.
        assertEquals("0", inbox.getResult());
        return inbox.getGetMessageList();
    }

    @Test
    public void anotherUsersMessageCanBeNeitherReadNorDeleted() throws Exception {
        // User 2 reading user 1's message gets result "1" and the same answer as for a missing
        // message.
        ReadMessageJsonBean read = call(new MessageManager(), m -> m.readMessage(message("2", "1"))).result();
        assertEquals("1", read.getResult());
        assertEquals("消息不存在", read.getDesc());
        DelMessageJsonBean deleted = call(new MessageManager(), m -> m.deleteMessage(message("2", "2"))).result();
        assertEquals("1", deleted.getResult());
        // User 1's inbox still has both messages with their isnew flags 1 and 0, so neither
        // refused call changed or removed anything.
        assertEquals(List.of("1", "0"), column(inbox("1"), MessageListJsonBean::getIsnew));
    }

    // ---- deals

    private static List<PreferenceMsgJsonBean> dealInfo(String id) throws Exception {
        PreferenceInfoFilter filter = new PreferenceInfoFilter();
        filter.setPreId(id);
        // Each call counts as one view of the deal.
        PreferenceInfoJsonBean info = call(new PreferenceManager(), m -> m.getPreferenceInfo(filter)).result();
        return info.getNew_info();
    }

    @Test
    public void getPreferenceInfoGivesTheDealAndCountsTheView() throws Exception {
        PreferenceMsgJsonBean deal = dealInfo("3").get(0);
        assertEquals("新人礼包", deal.getNEWS_TITLE());
        assertEquals("上海", deal.getAREA_NAME());
        // Two calls in a row give 8 and then 9: each call adds one view.
        assertEquals("8", deal.getHITS());
        assertEquals("9", dealInfo("3").get(0).getHITS());
        // An unknown id gives an empty list, not null.
        assertTrue(dealInfo("99").isEmpty());
    }

    // ---- tips

    private static TipsInfojson tipContents(String tipid) throws Exception {
        TipsFilter filter = new TipsFilter();
        filter.setTipid(tipid);
        // The tip request carries the device's display metrics as its type.
        filter.setType(PhoneInfoTools.getDisplayMetrics(RuntimeEnvironment.getApplication()));
        return call(new TipsManager(), m -> m.getTipsInfoList(filter)).result();
    }

    @Test
    public void anUnknownTipAnswersResult1() throws Exception {
        TipsInfojson contents = tipContents("99");
        // An unknown tip answers result "1" with an empty content list rather than failing.
        assertEquals("1", contents.getResult());
        assertEquals("该贴士不存在", contents.getDesc());
        assertTrue(contents.getTipContentList().isEmpty());
    }
}
