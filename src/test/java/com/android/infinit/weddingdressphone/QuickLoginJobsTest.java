/*
 * Checks the quick-login manager's QQ and Sina sign-ins by calling the manager directly against
 * the stub server. Each test starts the server and loads its store. quickLogin() builds a manager
 * and attaches a new Recorder. It then runs the given job, a method reference such as getQQLogin,
 * with the filter, and waits for the answer bean. The QQ case uses an open id already linked to a
 * user. The Sina case uses an unknown uid, and the user table must grow by exactly one across two
 * identical calls.
 */
package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.android.infinit.weddingdressphone.quicklogin.QuickLoginFilter;
import com.android.infinit.weddingdressphone.quicklogin.QuickLoginManager;
import com.android.infinit.weddingdressphone.quicklogin.jsonbean.QQLoginjson;
import com.android.infinit.weddingdressphone.quicklogin.jsonbean.SinaLoginjson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BiConsumer;

import stubserver.StubServer;

/** Quick login: an account already linked signs in as its user, once created (the sign-ins themselves: SignInTest). */
@RunWith(AppTestRunner.class)
public class QuickLoginJobsTest {

    /**
     * Kept so the Sina test can count rows in the users table.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        server.store.load();
    }

    /**
     * The generic T lets each test receive its own bean type; result() casts without checking, so
     * a wrong type fails only at the assignment.
     */
    private static <T> T quickLogin(BiConsumer<QuickLoginManager, QuickLoginFilter> job, QuickLoginFilter filter) throws Exception {
        Recorder recorder = new Recorder();
        QuickLoginManager manager = new QuickLoginManager();
        manager.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        job.accept(manager, filter);
        return recorder.result();
    }

    @Test
    public void qqLoginSignsInTheLinkedUser() throws Exception {
        QuickLoginFilter filter = new QuickLoginFilter();
        // This open id is expected to be linked to user 2 in the loaded store, so the answer
        // carries that user's id and name.
        filter.setQqopenid("QQOPENID0002");
        filter.setQqnickname("阿伟");
        filter.setQqsex("男");
        filter.setQqheadurl("http://img.example/qq/head.png");
        QQLoginjson bean = quickLogin(QuickLoginManager::getQQLogin, filter);
        assertEquals("0", bean.getResult());
        assertEquals("2", bean.getUserid());
        assertEquals("zhangwei", bean.getUsername());
    }

    @Test
    public void sinaLoginCreatesTheUserOnceThenLinks() throws Exception {
        QuickLoginFilter filter = new QuickLoginFilter();
        filter.setSinauid("1700000001");
        filter.setSinanickname("微博新娘");
        filter.setSinaname("weibo_bride");
        filter.setSinasex("f");
        // The count is taken before the first call. The second identical call must return the same
        // user id, and the table must grow by one only, so the second call links to the user the
        // first call created.
        int users = server.store.rows("users").size();
        SinaLoginjson first = quickLogin(QuickLoginManager::getSinaLogin, filter);
        assertEquals("0", first.getResult());
        assertEquals("微博新娘", first.getUsername());
        assertNotEquals("", first.getUserid());
        SinaLoginjson again = quickLogin(QuickLoginManager::getSinaLogin, filter);
        assertEquals(first.getUserid(), again.getUserid());
        assertEquals(users + 1, server.store.rows("users").size());
    }
}
