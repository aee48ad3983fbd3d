package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;

import com.ixrivik.tatsujin.domain.InfModifyMsg;
import com.ixrivik.tatsujin.domain.LoginMsg;
import com.ixrivik.tatsujin.domain.RegisterMsg;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;
import com.ixrivik.tatsujin.user.jsonbean.RegDescribeBean;

import net.ixrivik.framework.util.MD5Encryption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubserver.StubServer;

/** The user jobs: login, register, registration prompt, user message, modify message and password. */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        server.store.load();
    }

    private static User user(Recorder recorder) {
        User user = new User();
        user.setNotifyObj(RuntimeEnvironment.getApplication(), recorder);
        return user;
    }

    private static LoginMsg login(String phone, String password) throws Exception {
        Recorder recorder = new Recorder();
        User user = user(recorder);
        user.setPhoneNum(phone);
        user.setPassword(MD5Encryption.encode(password));
        user.login();
        return recorder.result();
    }

    private static RegisterMsg register(String phone, String password) throws Exception {
        Recorder recorder = new Recorder();
        User user = user(recorder);
        user.setPhoneNum(phone);
        user.setSex("1");
        user.setPassword(MD5Encryption.encode(password));
        user.setEmail("new@example.com");
        user.register();
        return recorder.result();
    }

    private static InfModifyMsg modifyPassword(String userid, String oldPassword, String newPassword) throws Exception {
        Recorder recorder = new Recorder();
        UserFilter filter = new UserFilter();
        filter.setUserid(userid);
        filter.setServiceid("changeUserPassword");
        filter.setOldPassword(MD5Encryption.encode(oldPassword));
        filter.setNewPassword(MD5Encryption.encode(newPassword));
        user(recorder).modifyPassword(filter);
        return recorder.result();
    }

    private Map<String, String> userRow(String userid) {
        return server.store.find("users", "USER_ID", userid);
    }

    @Test
    public void loginGivesTheUserAndHisLevel() throws Exception {
        LoginMsg msg = login("13900000001", "123456");
        assertEquals("0", msg.getResult());
        assertEquals("3", msg.getUserid());
        assertEquals("weimei", msg.getUsername());
        assertEquals("2", msg.getRole());
        assertEquals("1", msg.getShopid());
        assertEquals(server.store.find("shops", "SHOP_ID", "1").get("SHOP_NAME"), msg.getShopname());
        assertEquals("新人", msg.getLevelname());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginMsg msg = login("13800000001", "000000");
        assertEquals("1", msg.getResult());
        assertEquals("手机号或密码错误", msg.getDesc());
    }

    @Test
    public void registeredUserCanLogIn() throws Exception {
        RegisterMsg msg = register("13700000009", "abc123");
        assertEquals("0", msg.getResult());
        assertEquals("新人", msg.getLevelname());
        assertEquals("女", userRow(msg.getUserid()).get("USER_SEX"));
        assertEquals(msg.getUserid(), login("13700000009", "abc123").getUserid());
    }

    @Test
    public void duplicatePhoneIsRefused() throws Exception {
        int users = server.store.rows("users").size();
        RegisterMsg msg = register("13800000001", "abc123");
        assertEquals("1", msg.getResult());
        assertEquals("该手机号已注册", msg.getDesc());
        assertEquals(users, server.store.rows("users").size());
    }

    @Test
    public void registerPromptGivesTheText() throws Exception {
        Recorder recorder = new Recorder();
        user(recorder).getRegDescribe();
        RegDescribeBean bean = recorder.result();
        assertEquals("0", bean.getResult());
        assertEquals(server.store.find("items", "ITEM_VALUE", "registerPrompt").get("ITEM_TEXT_CN"),
                bean.getGetInfo().get(0).getITEM_TEXT_CN());
    }

    @Test
    public void userMessageFillsTheUser() throws Exception {
        Recorder recorder = new Recorder();
        UserFilter filter = new UserFilter();
        filter.setUserid("2");
        filter.setServiceid("getUserMsg");
        user(recorder).getUserMessage(filter);
        User user = recorder.result();
        assertEquals("13800000002", user.getPhoneNum());
        assertEquals("zhangwei", user.getName());
        assertEquals("张伟", user.getNickname());
        assertEquals("上海", user.getInhabit());
        assertEquals("560", user.getCredits_total());
        assertEquals("婚纱达人", user.getLevelname());
    }

    @Test
    public void modifyMessageStoresTheFields() throws Exception {
        Recorder recorder = new Recorder();
        User user = user(recorder);
        user.setPhoneNum("13800000001");
        user.setName("lily");
        user.setNickname("小莉");
        user.setRealname("王莉");
        user.setEmail("lily@example.com");
        user.setSex("女");
        user.setAge("27");
        user.setQq("10001");
        user.setMsn("");
        user.setInhabit("天津");
        user.setAddress("天津市和平区南京路5号");
        UserFilter filter = new UserFilter();
        filter.setUserid("1");
        filter.setServiceid("changeUserMsg");
        user.modifyMsg(filter);
        assertEquals("修改成功", recorder.<InfModifyMsg>result().getDesc());
        assertEquals("小莉", userRow("1").get("USER_NICKNAME"));
        assertEquals("天津市和平区南京路5号", userRow("1").get("USER_ADDRESS"));
        assertEquals("10001", userRow("1").get("USER_QQ"));
    }

    @Test
    public void modifiedPasswordLogsIn() throws Exception {
        assertEquals("密码修改成功", modifyPassword("1", "123456", "888888").getDesc());
        assertEquals("0", login("13800000001", "888888").getResult());
    }

    @Test
    public void wrongOldPasswordKeepsThePassword() throws Exception {
        assertEquals("原密码错误", modifyPassword("1", "111111", "888888").getDesc());
        assertEquals(MD5Encryption.encode("123456"), userRow("1").get("USER_PASSWORD"));
    }
}
