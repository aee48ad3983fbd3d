package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.infinit.weddingdressphone.album.CommentManager;
import com.android.infinit.weddingdressphone.album.CommentParams;
import com.android.infinit.weddingdressphone.album.jsonbean.Comment;
import com.android.infinit.weddingdressphone.album.jsonbean.CommentJsonBean;
import com.android.infinit.weddingdressphone.album.jsonbean.CommentOptionResultJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.EditScoreJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.EditScoreManager;
import com.android.infinit.weddingdressphone.scorecomment.ItemCommentJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.ItemCommentMananger;
import com.android.infinit.weddingdressphone.scorecomment.MyScoreCommentJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.MyScoreCommentManager;
import com.android.infinit.weddingdressphone.scorecomment.ScoreCommentJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.ScoreCommentManager;
import com.android.infinit.weddingdressphone.scorecomment.ScoreRuleJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.ScoreRuleManager;
import com.android.infinit.weddingdressphone.scorecomment.ScoreValueJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.ScoreValueManager;

import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.network.Parameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Comments of a theme or photo, and shop scores. */
@RunWith(AppTestRunner.class)
public class CommentJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Recorder recorder;

    @Before
    public void startServer() throws Exception {
        StubServer.start().store.load();
    }

    private CommentManager comments() {
        CommentManager manager = new CommentManager();
        manager.setNotifyObj(context, recorder = new Recorder());
        return manager;
    }

    /** As PhotoCommentActivity: the photo's id goes in typeId, its gallery in gprid. */
    private List<String> photoComments(String proid, String gprid) throws Exception {
        CommentParams params = new CommentParams();
        params.setTypeId(proid);
        params.setGprid(gprid);
        comments().getComment(params);
        return contents(recorder.<CommentJsonBean>result().getGetComment());
    }

    /** As AlbumCommentActivity: the theme's id goes in proId. */
    private List<String> themeComments(String typeId) throws Exception {
        CommentParams params = new CommentParams();
        params.setProId(typeId);
        comments().getComment(params);
        return contents(recorder.<CommentJsonBean>result().getGetComment());
    }

    private static List<String> contents(List<Comment> list) {
        List<String> out = new ArrayList<>();
        for (Comment c : list)
            out.add(c.getCOMMENT_CONTENT());
        return out;
    }

    private Parameter params(String... pairs) {
        Parameter p = new Parameter();
        for (int i = 0; i < pairs.length; i += 2)
            p.addParam(pairs[i], pairs[i + 1]);
        return p;
    }

    private Parameter score(String idKey, String id, String content) throws Exception {
        return params(idKey, id, "s1", "4", "s2", "5", "s3", "3", "sall", "3.9",
                "content", URLEncoder.encode(content, "UTF-8"), "userid", "1001");
    }

    @Test
    public void getCommentGivesThePhotosCommentsOfThatGallery() throws Exception {
        assertEquals(List.of("好漂亮的海边！"), photoComments("301", "401"));
        assertEquals(List.of(), photoComments("301", "402"));
    }

    @Test
    public void addCommentToAThemeShowsInItsCommentsAndTheShopsItemComments() throws Exception {
        CommentParams params = new CommentParams();
        params.setProId("201");
        params.setGrade("5");
        params.setContent("拍得真好");
        params.setUserid("1001");
        params.setUserName("阿杰");
        comments().addComment(params);
        CommentOptionResultJsonBean added = recorder.result();
        assertEquals("0", added.getResult());
        assertEquals("评论成功", added.getDesc());
        assertEquals(List.of("主题很浪漫", "拍得真好"), themeComments("201"));

        ItemCommentMananger items = new ItemCommentMananger();
        items.setNotifyObj(context, recorder = new Recorder());
        items.getItemComment(params("shopid", "1", "pagesize", "10", "pagenum", "1"));
        ItemCommentJsonBean list = recorder.result();
        assertEquals("拍得真好", list.getShopTypeComList().get(0).getCOMMENT_CONTENT());
        assertEquals("浪漫海滩", list.getShopTypeComList().get(0).getTYPE_NAME());
        assertEquals(3, list.getShopTypeComList().size());
    }

    @Test
    public void addCommentWithoutUserToAPhotoShowsAsGuest() throws Exception {
        CommentParams params = new CommentParams();
        params.setTypeId("301");
        params.setGprid("401");
        params.setContent("路过点赞");
        comments().addComment(params);
        assertEquals("0", recorder.<CommentOptionResultJsonBean>result().getResult());
        comments().getComment(params);
        Comment last = recorder.<CommentJsonBean>result().getGetComment().get(1);
        assertEquals("路过点赞", last.getCOMMENT_CONTENT());
        assertEquals("游客", last.getCOMMENT_USER_NAME());
    }

    @Test
    public void delCommentRemovesItOnceOnly() throws Exception {
        CommentParams params = new CommentParams();
        params.setComId("701");
        comments().delComment(params);
        assertEquals("0", recorder.<CommentOptionResultJsonBean>result().getResult());
        assertEquals(List.of(), photoComments("301", "401"));
        comments().delComment(params);
        CommentOptionResultJsonBean again = recorder.result();
        assertEquals("1", again.getResult());
        assertEquals("评论不存在", again.getDesc());
    }

    @Test
    public void scoreListPagesTheShopsScoresAndEndsWithANonZeroResult() throws Exception {
        ScoreCommentManager manager = new ScoreCommentManager();
        manager.setNotifyObj(context, recorder = new Recorder());
        manager.getScoreComment(params("shopid", "1", "pagesize", "1", "pagenum", "1"));
        ScoreCommentJsonBean first = recorder.result();
        assertEquals("0", first.getResult());
        assertEquals("802", first.getShopScoreList().get(0).getID());
        assertEquals("2", first.getShopScoreList().get(0).getPageAll());

        manager.setNotifyObj(context, recorder = new Recorder());
        manager.getScoreComment(params("shopid", "1", "pagesize", "1", "pagenum", "3"));
        ScoreCommentJsonBean past = recorder.result();
        assertEquals("1", past.getResult());
        assertTrue(past.getShopScoreList().isEmpty());
    }

    @Test
    public void myScoreIsFoundOnlyAfterAddScoreAndASecondAddIsRefused() throws Exception {
        MyScoreCommentManager mine = new MyScoreCommentManager();
        mine.setNotifyObj(context, recorder = new Recorder());
        mine.getMyScoreComment(params("shopid", "1", "userid", "1001"));
        assertEquals("1", recorder.<MyScoreCommentJsonBean>result().getResult());

        EditScoreManager editor = new EditScoreManager();
        editor.setNotifyObj(context, recorder = new Recorder());
        editor.addScore(score("shopid", "1", "照片拍得很用心"));
        assertEquals("0", recorder.<EditScoreJsonBean>result().getResult());

        mine.setNotifyObj(context, recorder = new Recorder());
        mine.getMyScoreComment(params("shopid", "1", "userid", "1001"));
        MyScoreCommentJsonBean found = recorder.result();
        assertEquals("0", found.getResult());
        assertEquals("3.9", found.getMyShopScore().get(0).getSCORE_ALL());
        assertEquals("照片拍得很用心", found.getMyShopScore().get(0).getSCORE_DESC());

        editor.setNotifyObj(context, recorder = new Recorder());
        editor.addScore(score("shopid", "1", "再评一次试试看"));
        EditScoreJsonBean twice = recorder.result();
        assertEquals("1", twice.getResult());
        assertEquals("您已经评过分了", twice.getDesc());
    }

    @Test
    public void editScoreChangesOnlyTheUsersOwnScore() throws Exception {
        EditScoreManager editor = new EditScoreManager();
        editor.setNotifyObj(context, recorder = new Recorder());
        editor.editScore(score("sid", "801", "不是我的评分"));
        assertEquals("1", recorder.<EditScoreJsonBean>result().getResult());

        editor.setNotifyObj(context, recorder = new Recorder());
        editor.addScore(score("shopid", "2", "第一次评分内容"));
        recorder.result();
        String id = StubServer.start().store.find("shopscores", "SHOP_ID", "2").get("ID");
        editor.setNotifyObj(context, recorder = new Recorder());
        editor.editScore(score("sid", id, "改过之后的评分内容"));
        EditScoreJsonBean edited = recorder.result();
        assertEquals("0", edited.getResult());
        assertEquals("修改成功", edited.getDesc());
        assertEquals("改过之后的评分内容", StubServer.start().store.find("shopscores", "ID", id).get("SCORE_DESC"));
    }

    @Test
    public void scoreValuesGiveTheThreeWeights() throws Exception {
        ScoreValueManager manager = new ScoreValueManager();
        manager.setNotifyObj(context, recorder = new Recorder());
        manager.getScoreValue();
        List<ScoreValueJsonBean.ScoreValueMessageJsonBean> weights = recorder.<ScoreValueJsonBean>result().getGetInfo();
        assertEquals(3, weights.size());
        assertEquals(1.0f, Float.parseFloat(weights.get(0).getITEM_TEXT_CN()) + Float.parseFloat(weights.get(1).getITEM_TEXT_CN())
                + Float.parseFloat(weights.get(2).getITEM_TEXT_CN()), 0.001f);
    }

    @Test
    public void scoreRuleGivesTheRulesText() throws Exception {
        ScoreRuleManager manager = new ScoreRuleManager();
        manager.setNotifyObj(context, recorder = new Recorder());
        manager.getScoreRule();
        ScoreRuleJsonBean rule = recorder.result();
        assertEquals("0", rule.getResult());
        assertTrue(rule.getGetInfo().get(0).getITEM_TEXT_CN().startsWith("<p>评分"));
    }
}
