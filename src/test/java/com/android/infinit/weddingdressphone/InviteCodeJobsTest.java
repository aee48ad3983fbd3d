package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.personalbum.FriendAlbumManager;
import com.android.infinit.weddingdressphone.personalbum.MyAlbumManager;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.FriendInviteCodeJsonBean;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.GetLicenseJsonBean;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.MyInviteCodeJsonBean;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.PersonAlbumJsonBean;
import com.ixrivik.tatsujin.domain.CetinviteCodeMsg;
import com.ixrivik.tatsujin.domain.CleanLicenseResultMsg;
import com.ixrivik.tatsujin.domain.CodeMsg;
import com.ixrivik.tatsujin.domain.DeleteLicenseResultMsg;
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

import java.net.URLEncoder;
import java.util.function.BiConsumer;

import stubserver.StubServer;

/** Invite codes ("license") and personal albums: the User calls and the two album managers. */
@RunWith(AppTestRunner.class)
public class InviteCodeJobsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        server.store.load();
    }

    /** Runs one User job with a filter of user id, shop id and code id; returns the answer. */
    private static <T> T userJob(BiConsumer<User, UserFilter> job, String userid, String shopId, String incId) throws Exception {
        Recorder recorder = new Recorder();
        User user = new User();
        user.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        UserFilter filter = new UserFilter();
        filter.setUserid(userid);
        filter.setShopId(shopId);
        filter.setIncId(incId);
        job.accept(user, filter);
        return recorder.result();
    }

    private static Parameter param(String... pairs) {
        Parameter param = new Parameter();
        for (int i = 0; i < pairs.length; i += 2)
            param.addParam(pairs[i], pairs[i + 1]);
        return param;
    }

    private static <T> T friendCode(String code) throws Exception {
        Recorder recorder = new Recorder();
        FriendAlbumManager manager = new FriendAlbumManager();
        manager.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        manager.checkFriendInviteCode(param("invCode", URLEncoder.encode(code, "UTF-8")));
        return recorder.result();
    }

    private int codesOf(String userid) {
        return server.store.select("invitecodes", row -> row.get("USER_ID").equals(userid)).size();
    }

    @Test
    public void licenseListMarksExpiredCodes() throws Exception {
        GetLicenseJsonBean bean = userJob(User::getLicenseMaintain, "1", null, null);
        assertEquals("0", bean.getResult());
        assertEquals(2, bean.getInviteCodeList().size());
        assertEquals("52013140", bean.getInviteCodeList().get(0).getINVITE_CODE_NO());
        assertEquals("1", bean.getInviteCodeList().get(0).getStateFlag());
        assertEquals("2", bean.getInviteCodeList().get(1).getStateFlag());
    }

    @Test
    public void generatedCodeIsKeptOnePerShop() throws Exception {
        CetinviteCodeMsg msg = userJob(User::getinviteCode, "1", "2", null);
        assertEquals("0", msg.getResult());
        CodeMsg code = msg.getGentinviteCode().get(0);
        assertEquals("0", code.getCodeflag());
        assertNotNull(server.store.find("invitecodes", "INVITE_CODE_NO", code.getCode()));

        CetinviteCodeMsg second = userJob(User::getinviteCode, "1", "2", null);
        CodeMsg again = second.getGentinviteCode().get(0);
        assertEquals("1", again.getCodeflag());
        assertEquals(code.getCode(), again.getCode());
        assertEquals(3, codesOf("1"));
    }

    @Test
    public void deleteRemovesTheCode() throws Exception {
        DeleteLicenseResultMsg msg = userJob(User::deleteLicense, null, null, "2");
        assertEquals("0", msg.getResult());
        assertEquals("删除成功", msg.getDesc());
        assertNull(server.store.find("invitecodes", "INVITE_CODE_ID", "2"));
    }

    @Test
    public void cleanRemovesOnlyTheUsersCodes() throws Exception {
        CleanLicenseResultMsg msg = userJob(User::cleanLicense, "1", null, null);
        assertEquals("0", msg.getResult());
        assertEquals("清空成功", msg.getDesc());
        assertEquals(0, codesOf("1"));
        assertEquals(1, codesOf("2"));
    }

    @Test
    public void verificationGivesTheCodeAndCountsTheUse() throws Exception {
        VerificationCodeMsg msg = userJob(User::verificationCode, null, null, "52013140");
        assertEquals("0", msg.getResult());
        VerificationMsg info = msg.getInvCodeInfo().get(0);
        assertEquals("1", info.getInviteId());
        assertEquals("2099-12-31", info.getEndTime());
        assertEquals("1", info.getUserId());
        assertEquals("4", info.getUserHits());
        assertEquals("4", server.store.find("invitecodes", "INVITE_CODE_ID", "1").get("USE_HITS"));
    }

    @Test
    public void friendCodeGivesTheFriend() throws Exception {
        FriendInviteCodeJsonBean bean = friendCode("88886666");
        assertEquals("0", bean.getResult());
        assertEquals("2", bean.getInvCodeInfo().get(0).getUSER_ID());
        assertEquals("zhangwei", bean.getInvCodeInfo().get(0).getUsername());
    }

    @Test
    public void unknownOrExpiredCodeIsRefused() throws Exception {
        FriendInviteCodeJsonBean unknown = friendCode("00000000");
        assertEquals("1", unknown.getResult());
        assertEquals("邀请码不存在", unknown.getDesc());
        assertTrue(unknown.getInvCodeInfo().isEmpty());

        VerificationCodeMsg expired = userJob(User::verificationCode, null, null, "11223344");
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
    public void myAlbumGivesTheAlbumsWithTheirShop() throws Exception {
        Recorder recorder = new Recorder();
        MyAlbumManager manager = new MyAlbumManager();
        manager.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        manager.getMyAlbum(param("userid", "1", "count", "1", "pagenum", "2"));
        PersonAlbumJsonBean bean = recorder.result();
        assertEquals("0", bean.getResult());
        assertEquals(1, bean.getTypelist().size());
        assertEquals("102", bean.getTypelist().get(0).getTYPE_ID());
        assertEquals("2", bean.getTypelist().get(0).getTotalrows());
        assertEquals(server.store.find("shops", "SHOP_ID", "1").get("SHOP_NAME"), bean.getTypelist().get(0).getSHOP_NAME());
    }

    @Test
    public void myInviteCodeGivesTheShopsCode() throws Exception {
        Recorder recorder = new Recorder();
        MyAlbumManager manager = new MyAlbumManager();
        manager.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        manager.getMyInvateCode(param("userid", "1", "shopId", "1"));
        MyInviteCodeJsonBean bean = recorder.result();
        assertEquals("0", bean.getResult());
        assertEquals("52013140", bean.getGetinviteCode().get(0).getINVITE_CODE_NO());
        assertEquals("1", bean.getGetinviteCode().get(0).getINVITE_FLAG());
    }

    @Test
    public void friendAlbumGivesTheFriendsAlbumsOrNone() throws Exception {
        Recorder recorder = new Recorder();
        FriendAlbumManager manager = new FriendAlbumManager();
        manager.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        manager.getFriendAlbum(param("userid", "2", "count", "100000"));
        PersonAlbumJsonBean bean = recorder.result();
        assertEquals("0", bean.getResult());
        assertEquals("城堡之旅", bean.getTypelist().get(0).getTYPE_NAME());

        recorder = new Recorder();
        manager.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        manager.getFriendAlbum(param("userid", "3", "count", "100000"));
        PersonAlbumJsonBean none = recorder.result();
        assertEquals("1", none.getResult());
        assertTrue(none.getTypelist().isEmpty());
    }
}
