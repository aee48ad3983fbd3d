/*
 * Calls the comment and score managers directly, without screens, against the stub server, whose
 * store is loaded before each test. A Recorder is set as each manager's notify target, and the
 * tests read the parsed answer back from it with result(). The tests cover deleting a comment
 * twice, scoring the same shop twice, and editing a score that belongs to another user, checking
 * both the answer's result and desc and the store rows afterwards.
 */
package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;

import com.android.infinit.weddingdressphone.album.CommentManager;
import com.android.infinit.weddingdressphone.album.CommentParams;
import com.android.infinit.weddingdressphone.album.jsonbean.Comment;
import com.android.infinit.weddingdressphone.album.jsonbean.CommentJsonBean;
import com.android.infinit.weddingdressphone.album.jsonbean.CommentOptionResultJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.EditScoreJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.EditScoreManager;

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

/** Comments and shop scores: the rules no screen test reaches (the jobs themselves: ShopPagesTest, ScoresTest). */
@RunWith(AppTestRunner.class)
public class CommentJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Recorder recorder;

    @Before
    public void startServer() throws Exception {
        // Each test starts from the store's loaded rows, so a comment deleted in one test is
        // present again in the next.
        StubServer.start().store.load();
    }

    private CommentManager comments() {
        CommentManager manager = new CommentManager();
        // A new Recorder for every manager makes result() read this call's answer rather than an
        // earlier one.
        manager.setNotifyObj(context, recorder = new Recorder());
        return manager;
    }

    /** As PhotoCommentActivity: the photo's id goes in typeId, its gallery in gprid. */
    private List<String> photoComments(String proid, String gprid) throws Exception {
        CommentParams params = new CommentParams();
        // The photo id goes into typeId as the screen sends it, not into a separate photo field.
        params.setTypeId(proid);
        params.setGprid(gprid);
        comments().getComment(params);
        // The answer is reduced to the comment texts so the test can compare it with a plain list.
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
        // Arguments are read in pairs, so params("a","1","b","2") adds a=1 and then b=2, and an
        // odd count throws on the missing value.
        for (int i = 0; i < pairs.length; i += 2)
            p.addParam(pairs[i], pairs[i + 1]);
        return p;
    }

    private Parameter score(String idKey, String id, String content) throws Exception {
        // The three part scores and the total are fixed; only the text varies, URL-encoded as
        // UTF-8 because Parameter keeps values exactly as given.
        return params(idKey, id, "s1", "4", "s2", "5", "s3", "3", "sall", "3.9",
                "content", URLEncoder.encode(content, "UTF-8"), "userid", "1001");
    }

    @Test
    public void delCommentRemovesItOnceOnly() throws Exception {
        CommentParams params = new CommentParams();
        params.setComId("701");
        comments().delComment(params);
        // Result "0" means the deletion succeeded, after which photo 301 in gallery 401 has no
        // comments left.
        assertEquals("0", recorder.<CommentOptionResultJsonBean>result().getResult());
        assertEquals(List.of(), photoComments("301", "401"));
        // Deleting the same id a second time must fail with result "1" and the not-found message.
        comments().delComment(params);
        CommentOptionResultJsonBean again = recorder.result();
        assertEquals("1", again.getResult());
        assertEquals("评论不存在", again.getDesc());
    }

    @Test
    public void aSecondScoreOfTheSameShopIsRefused() throws Exception {
        EditScoreManager editor = new EditScoreManager();
        editor.setNotifyObj(context, recorder = new Recorder());
        // The first score of shop 1 by user 1001 is accepted.
        editor.addScore(score("shopid", "1", "照片拍得很用心"));
        assertEquals("0", recorder.<EditScoreJsonBean>result().getResult());

        // A fresh recorder keeps the second answer apart from the first.
        editor.setNotifyObj(context, recorder = new Recorder());
        // The same shop and user with different text must be refused as already scored.
        editor.addScore(score("shopid", "1", "再评一次试试看"));
        EditScoreJsonBean twice = recorder.result();
        assertEquals("1", twice.getResult());
        assertEquals("您已经评过分了", twice.getDesc());
    }

    @Test
    public void editingAnotherUsersScoreIsRefused() throws Exception {
        EditScoreManager editor = new EditScoreManager();
        editor.setNotifyObj(context, recorder = new Recorder());
        // Score 801 is not this user's, so the edit must fail with result "1".
        editor.editScore(score("sid", "801", "不是我的评分"));
        assertEquals("1", recorder.<EditScoreJsonBean>result().getResult());
        // The stored description must still be the original text, which shows that nothing was
        // written.
        assertEquals("服务很好，照片也很满意", StubServer.start().store.find("shopscores", "ID", "801").get("SCORE_DESC"));
    }
}
