/*
 * Checks the two layers every request rests on. The JSON adapter binds a reply into bean classes,
 * and the request core sends a Parameter either appended to a GET URL or as a POST form. The send
 * helper runs one request through NetworkCore.perform with a runnable that captures the body
 * stream as text. It returns the body, the text perform returned (null when the request succeeded)
 * and the URL the message held afterwards. The stub version page answers a different version for
 * each ChannelId, so the reply shows which parameters arrived.
 */
package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.tips.jsonbean.TipsMainjson;

import java.io.InputStream;

import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.DoRequestRunnable;
import net.ixrivik.framework.network.NetworkCore;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/** The rules every request rests on: JSON binding, and Parameter sent as a GET URL or a POST form. */
@RunWith(AppTestRunner.class)
public class FrameworkTest {

    private static final String VERSION_URL = "http://www.update-host.example/darenManage/getVersion.aspx?";

    @Before
    public void startServer() throws Exception {
        StubServer.start().store.load();
    }

    @Test
    public void bindsListsOfInnerClassesKeepingInitialValues() throws Exception {
        // The unknown key is ignored, and the missing readflag keeps its initial empty value. The
        // empty string given for a list field binds as an empty list, and the numeric result binds
        // as the string "0".
        TipsMainjson tips = HttpJsonAdapter.getInstance().get("{\"serviceid\":\"getTipList\",\"result\":0,"
                + "\"fixedTipList\":[{\"ID\":\"1\",\"tip_name\":\"选婚纱\",\"unknown\":\"x\"}],\"variableTipList\":\"\"}",
                TipsMainjson.class);
        assertEquals("0", tips.getResult());
        assertEquals("选婚纱", tips.getFixedTipList().get(0).getTIP_NAME());
        assertEquals("", tips.getFixedTipList().get(0).getReadflag());
        assertTrue(tips.getVariableTipList().isEmpty());
    }

    @Test(expected = BizException.class)
    public void malformedJsonIsABizException() throws Exception {
        HttpJsonAdapter.getInstance().get("{\"result\":", TipsMainjson.class);
    }

    private static String[] send(String type, Parameter param, String url) {
        final NetworkRequestMsg msg = new NetworkRequestMsg(url, type, param, false, "10.0.0.172", 80, null);
        final String[] body = new String[2];
        // The anonymous runnable can write only into an array, so body[0] gets the text from the
        // stream callback and body[1] gets what perform returns.
        body[1] = NetworkCore.Instance().perform(new DoRequestRunnable(msg) {
            @Override
            public String doHandleStream(InputStream in) {
                body[0] = InputStreamTools.Stream2String(in);
                return null;
            }

            @Override
            public void run() {
            }
        });
        // The URL is read after perform, because a GET changes it by appending the query.
        return new String[] {body[0], body[1], msg.getUrl()};
    }

    @Test
    public void getAppendsParametersInOrderToTheUrl() throws Exception {
        Parameter param = new Parameter();
        param.addParam("os", "android");
        param.addParam("ChannelId", "10003");
        String[] reply = send("GET", param, VERSION_URL);
        assertNull(reply[1]);
        // The parameters are joined with & in the order they were added, right after the ? the URL
        // already ends with.
        assertEquals(VERSION_URL + "os=android&ChannelId=10003", reply[2]);
        assertTrue(reply[0], reply[0].contains("\"SOFT_VER_NUMBER\":\"1.1\""));
        // After a GET the Parameter no longer holds any names.
        assertFalse(param.getParamNames().iterator().hasNext());
    }

    @Test
    public void postSendsParametersAsAForm() throws Exception {
        Parameter param = new Parameter();
        param.addParam("ChannelId", "10002");
        String[] reply = send("POST", param, VERSION_URL);
        assertNull(reply[1]);
        // A POST leaves the URL as given, and ChannelId 10002 still reaches the page, as the
        // version 2.0 reply shows.
        assertEquals(VERSION_URL, reply[2]);
        assertTrue(reply[0], reply[0].contains("\"SOFT_VER_NUMBER\":\"2.0\""));
    }

    @Test
    public void aNon200ReplyIsReportedAsNoData() throws Exception {
        // A page that does not answer with status 200 gives this text back from perform in place
        // of a body. A null Parameter is accepted here.
        assertEquals("返回数据为空", send("GET", null, "http://www.update-host.example/darenManage/none.aspx")[1]);
    }
}
