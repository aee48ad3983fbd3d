/*
 * Checks TatsujinApp.upgrade against the server: the version fields returned for a channel, and
 * the error message when no server answers.
 */
package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;

import com.ixrivik.tatsujin.app.TatsujinApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(AppTestRunner.class)
public class VersionCheckTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start().store.load();
    }

    @After
    public void keepServer() throws Exception {
        StubServer.start();
    }

    private Recorder upgrade(String channel) throws Exception {
        // upgrade reports to the Recorder given to setNotifyObj, and await returns that Recorder
        // so the test can read its result or error.
        TatsujinApp app = new TatsujinApp();
        Recorder recorder = new Recorder();
        app.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        app.upgrade(channel);
        return recorder.await();
    }

    @Test
    public void upgradeGivesTheChannelsVersion() throws Exception {
        // result() is the TatsujinApp itself, filled in with channel 10002's version fields.
        TatsujinApp app = upgrade("10002").result();
        assertEquals("2.0", app.getVersionName());
        assertEquals("2", app.getFORCE_UPDATE());
        assertEquals("必须升级：修复登录问题", app.getSOFT_VER_INTRO());
        assertEquals("/Upload/hunsha_2.0.apk", app.getDownloadURL());
    }

    @Test
    public void noServerGivesConnectionFailed() throws Exception {
        StubServer.stop();
        // When the server is down, the failure comes back as errorMsg instead of a result.
        assertEquals("连接失败", upgrade("10001").errorMsg);
    }
}
