/*
 * Calls the User jobs for invite codes and personal albums, and the friend-album manager, directly
 * against the stub server and reads each answer from a Recorder. The store is reloaded before
 * every test, so code counts and USE_HITS start from the same data. userJob fills a UserFilter
 * with user id, shop id and code id; fields a job does not use are passed as null. Expired codes
 * show in the list as state flag 2, and verifying one answers result "2".
 */
package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.personalbum.FriendAlbumManager;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.GetLicenseJsonBean;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.PersonAlbumJsonBean;
import com.ixrivik.tatsujin.domain.CetinviteCodeMsg;
import com.ixrivik.tatsujin.domain.CodeMsg;
import com.ixrivik.tatsujin.domain.PersonAlbumMsg;
import com.ixrivik.tatsujin.domain.VerificationCodeMsg;
import com.ixrivik.tatsujin.domain.VerificationMsg;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import net.ixrivik.framework.network.Parameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BiConsumer;

import stubserver.StubServer;

/** Invite codes ("license") and personal albums: the calls and rules no screen test reaches (the jobs: AlbumsInviteCodesTest). */
@RunWith(AppTestRunner.class)
public class InviteCodeJobsTest {

    /**
     * Kept so tests can read the invitecodes table after a job.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // Reloading resets generated codes and use counts; generatedCodeIsKeptOnePerShop expects
        // exactly two loaded codes for user 1.
        server.store.load();
    }

    /** Runs one User job with a filter of user id, shop id and code id; returns the answer. */
    private static <T> T userJob(BiConsumer<User, UserFilter> job, String userid, String shopId, String incId) throws Exception {
        Recorder recorder = new Recorder();
        User user = new User();
        // The Recorder is the notify target, so the job's answer lands there for result() to
        // return.
        user.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        UserFilter filter = new UserFilter();
        filter.setUserid(userid);
        filter.setShopId(shopId);
        filter.setIncId(incId);
        job.accept(user, filter);
        return recorder.result();
    }

    /**
     * Takes key, value pairs in turn; an odd count makes pairs[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private static Parameter param(String... pairs) {
        Parameter param = new Parameter();
        for (int i = 0; i < pairs.length; i += 2)
            param.addParam(pairs[i], pairs[i + 1]);
        return param;
    }

    private int codesOf(String userid) {
        // Counts the user's rows in the store, generated codes included.
        return server.store.select("invitecodes", row -> row.get("USER_ID").equals(userid)).size();
    }

    @Test
    public void licenseListMarksExpiredCodes() throws Exception {
        GetLicenseJsonBean bean = userJob(User::getLicenseMaintain, "1", null, null);
        assertEquals("0", bean.getResult());
        assertEquals(2, bean.getInviteCodeList().size());
        assertEquals("52013140", bean.getInviteCodeList().get(0).getINVITE_CODE_NO());
        // Flag 1 marks a usable code, flag 2 the expired one.
        assertEquals("1", bean.getInviteCodeList().get(0).getStateFlag());
        assertEquals("2", bean.getInviteCodeList().get(1).getStateFlag());
    }

    @Test
    public void generatedCodeIsKeptOnePerShop() throws Exception {
        CetinviteCodeMsg msg = userJob(User::getinviteCode, "1", "2", null);
        assertEquals("0", msg.getResult());
        CodeMsg code = msg.getGentinviteCode().get(0);
        // Codeflag "0" means a new code, which the store now holds.
        assertEquals("0", code.getCodeflag());
        assertNotNull(server.store.find("invitecodes", "INVITE_CODE_NO", code.getCode()));

        CetinviteCodeMsg second = userJob(User::getinviteCode, "1", "2", null);
        CodeMsg again = second.getGentinviteCode().get(0);
        // The same user and shop get codeflag "1" and the code already made, not a new one.
        assertEquals("1", again.getCodeflag());
        assertEquals(code.getCode(), again.getCode());
        // Worked check: two loaded codes plus the one generated give 3; the second call added
        // nothing.
        assertEquals(3, codesOf("1"));
    }

    @Test
    public void verificationGivesTheCodeAndCountsTheUse() throws Exception {
        VerificationCodeMsg msg = userJob(User::verificationCode, null, null, "52013140");
        assertEquals("0", msg.getResult());
        VerificationMsg info = msg.getInvCodeInfo().get(0);
        assertEquals("1", info.getInviteId());
        assertEquals("2099-12-31", info.getEndTime());
        assertEquals("1", info.getUserId());
        // Verifying raises the use count to 4, and the stored USE_HITS matches what the answer
        // reports.
        assertEquals("4", info.getUserHits());
        assertEquals("4", server.store.find("invitecodes", "INVITE_CODE_ID", "1").get("USE_HITS"));
    }

    @Test
    public void anExpiredCodeIsRefused() throws Exception {
        VerificationCodeMsg expired = userJob(User::verificationCode, null, null, "11223344");
        // An expired code answers result "2" and no code details.
        assertEquals("2", expired.getResult());
        assertEquals("邀请码已过期", expired.getDesc());
        assertTrue(expired.getInvCodeInfo().isEmpty());
    }

    @Test
    public void personAlbumListsTheUsersAlbums() throws Exception {
        PersonAlbumMsg msg = userJob(User::getPersonAlbum, "1", null, null);
        assertEquals("0", msg.getResult());
        assertEquals(2, msg.getTypelist().size());
        assertEquals("101", msg.getTypelist().get(0).getTypeID());
        assertEquals("复古内景", msg.getTypelist().get(1).getTypeName());
    }

    @Test
    public void aFriendWithoutAlbumsAnswersResult1() throws Exception {
        Recorder recorder = new Recorder();
        FriendAlbumManager manager = new FriendAlbumManager();
        manager.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        // User 3 has no albums; count 100000 asks for more than any list holds, yet the answer is
        // still result "1" with an empty list.
        manager.getFriendAlbum(param("userid", "3", "count", "100000"));
        PersonAlbumJsonBean none = recorder.result();
        assertEquals("1", none.getResult());
        assertTrue(none.getTypelist().isEmpty());
    }
}
