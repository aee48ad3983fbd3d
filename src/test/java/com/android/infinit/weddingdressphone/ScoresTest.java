/*
 * Drives a shop's score-and-comment screen and the score form under Robolectric against the stub
 * server. scores() starts ScoreCommentGroup as the shop page does, with a shop id and a shop
 * score. It keeps the controller for a later pause and resume, and waits for the progress bar to
 * hide. rows() reads one text from each list row, pull() fakes a drag gesture, rate() presses the
 * score button and returns the form's intent, and score() fills in the form and submits it. Tests
 * change the shopscores rows before the screen loads, then check toasts, intents and the store.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.loginFirst;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static com.android.infinit.weddingdressphone.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.scorecomment.MyScoreCommentJsonBean.MyScoreCommentMessageJsonBean;
import com.android.infinit.weddingdressphone.ui.CommentGroup;
import com.android.infinit.weddingdressphone.ui.ScoreCommentGroup;
import com.android.infinit.weddingdressphone.ui.ScoreRuleActivity;
import com.android.infinit.weddingdressphone.ui.widget.refresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** A shop's scores and comments: the list and its pages, item comments, my score, add, edit, the rules. */
@RunWith(AppTestRunner.class)
public class ScoresTest {

    private StubServer server;
    /**
     * Set by scores(); pausing and resuming it makes the scores screen reload after a score is
     * added.
     */
    private ActivityController<ScoreCommentGroup> controller;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        // Clears earlier toasts, so getTextOfLatestToast sees only this test's toasts.
        ShadowToast.reset();
    }

    /** The scores screen of a shop, as the shop page starts it, with its first page shown. */
    private ScoreCommentGroup scores(String shopId) throws Exception {
        // The screen shows the shopScore extra as its total score, as in "总评分：4.2分" below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreCommentGroup.class)
                .putExtra("shopId", shopId).putExtra("shopScore", "4.2");
        controller = Robolectric.buildActivity(ScoreCommentGroup.class, intent).setup();
        ScoreCommentGroup screen = controller.get();
        // The progress bar going GONE is the sign that the first page has loaded.
        idleUntil(() -> screen.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return screen;
    }

    private static List<String> rows(Activity screen, int textId) {
        // Rows are read from the ListView inside the pull-to-refresh wrapper; with no adapter the
        // result is empty, so the method can be polled before a load.
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.refreshList)).getRefreshableView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        return texts;
    }

    /** A finger pulling the list from one height to another. */
    private static void pull(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** My score on the shop, as CommentGroup gets it from the scores screen's 我要评分. */
    private Intent rate(ScoreCommentGroup screen) throws Exception {
        // Without a login this click goes through the login screen instead, as the last tests
        // show.
        screen.findViewById(R.id.editScore).performClick();
        return nextActivity(CommentGroup.class);
    }

    /**
     * Sets all three rating bars and the comment, then presses submit; the form's checks run on
     * that click.
     */
    private static void score(CommentGroup form, float works, float shops, float servers, String comment) {
        ((RatingBar) form.findViewById(R.id.ratingBarWorks)).setRating(works);
        ((RatingBar) form.findViewById(R.id.ratingBarShops)).setRating(shops);
        ((RatingBar) form.findViewById(R.id.ratingBarServers)).setRating(servers);
        ((EditText) form.findViewById(R.id.editComment)).setText(comment);
        form.findViewById(R.id.summit).performClick();
    }

    @Test
    public void scoreListShowsTheShopsScoresAndAPullUpLoadsTheNextPage() throws Exception {
        // Adds 50 copies of row 801, each with its own text, on top of shop 1's two scores; the
        // first page is expected to hold 50 rows, newest first.
        for (int i = 0; i < 50; i++) {
            Map<String, String> row = new LinkedHashMap<>(server.store.find("shopscores", "ID", "801"));
            row.put("SCORE_DESC", "第" + i + "条评分");
            server.store.insert("shopscores", "ID", row);
        }
        ScoreCommentGroup screen = scores("1");
        assertEquals("总评分：4.2分", ((TextView) screen.findViewById(R.id.txtgroups)).getText().toString());
        List<String> first = rows(screen, R.id.txtComment);
        assertEquals(50, first.size());
        assertEquals("第49条评分", first.get(0));
        assertEquals("作品喜爱程度：5分   影楼服务质量：4分   服务性价比：5分", rows(screen, R.id.txtScore).get(0));

        PullToRefreshListView refresh = screen.findViewById(R.id.refreshList);
        ListView list = refresh.getRefreshableView();
        // Selecting row 49 and idling puts the list at its end, so the drag up below counts as a
        // pull-up that loads the next page, containing the two original scores.
        list.setSelection(49);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, 300, 0);
        idleUntil(() -> rows(screen, R.id.txtComment).size() == 52);
        assertEquals(List.of("还可以，等待时间有点长", "服务很好，照片也很满意"), rows(screen, R.id.txtComment).subList(50, 52));
        // the last page: a pull-up starts no refresh
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, 300, 0);
        // A scrollY of 0 means the wrapper moved into no refresh state.
        assertEquals(0, refresh.getScrollY());
        // a pull-down starts again from the first page
        server.store.delete("shopscores", row -> true);
        // The list is scrolled to the top so the drag down counts as a refresh; with the store
        // emptied, the no-score view shows and the adapter is cleared.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, 10, 300);
        idleUntil(() -> screen.findViewById(R.id.noscore).getVisibility() == View.VISIBLE);
        assertNull(list.getAdapter());
    }

    @Test
    public void itemCommentsShowTheCommentsOnTheShopsThemes() throws Exception {
        // Shop 3 has no scores, so the no-score view shows. The item tab hides both the score
        // button and that view, and lists the shop's two theme comments.
        ScoreCommentGroup screen = scores("3");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noscore).getVisibility());
        screen.findViewById(R.id.itemComment).performClick();
        idleUntil(() -> screen.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.editScore).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.noscore).getVisibility());
        List<String> themes = rows(screen, R.id.txtItem);
        assertEquals(2, themes.size());
        // Each store comment of shop 3 must appear in a row beginning with "评论主题：" followed by its
        // TYPE_NAME.
        for (Map<String, String> comment : server.store.select("comments", c -> "3".equals(c.get("SHOP_ID"))))
            assertTrue(themes.toString(), themes.stream().anyMatch(t -> t.startsWith("评论主题：" + comment.get("TYPE_NAME"))));
    }

    @Test
    public void addedScoreIsInTheListAndIsMyScore() throws Exception {
        // Logged in first, so rate() opens the form directly. flat "评分" marks a new score, and the
        // separate Flat key carries the screen title.
        Screens.login("13800000001", "123456");
        ScoreCommentGroup screen = scores("1");
        Intent add = rate(screen);
        assertEquals("评分", add.getStringExtra("flat"));
        assertEquals("评分评论", add.getStringExtra("Flat"));
        assertEquals("1", add.getStringExtra("shopId"));
        CommentGroup form = open(add);
        idleUntil(() -> form.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        score(form, 4, 5, 3, "拍得很好，服务也很周到");
        // The total is shown on the form right after submit, computed from the three ratings.
        assertEquals("3.9", ((TextView) form.findViewById(R.id.txtgroups)).getText().toString());
        // The form finishes itself after the success toast and starts no other activity.
        idleUntil(form::isFinishing);
        assertEquals("评分成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // Pause and resume make the scores screen reload. The new score must come first of three,
        // and the score button now opens the form in edit mode with my score and its id.
        controller.pause().resume();
        idleUntil(() -> rows(screen, R.id.txtComment).size() == 3);
        assertEquals("拍得很好，服务也很周到", rows(screen, R.id.txtComment).get(0));
        assertEquals("作品喜爱程度：4分   影楼服务质量：5分   服务性价比：3分", rows(screen, R.id.txtScore).get(0));
        Intent mine = rate(screen);
        assertEquals("编辑", mine.getStringExtra("flat"));
        @SuppressWarnings("unchecked")
        List<MyScoreCommentMessageJsonBean> my = (List<MyScoreCommentMessageJsonBean>) mine.getSerializableExtra("myScoreCommentMsg");
        assertEquals("拍得很好，服务也很周到", my.get(0).getSCORE_DESC());
        assertEquals(my.get(0).getID(), mine.getStringExtra("id"));
    }

    @Test
    public void editedScoreReplacesMyScore() throws Exception {
        Screens.login("13800000001", "123456");
        // A copy of row 801 given user id 1, which the test takes as the logged-in user, becomes
        // my score; the form then opens filled in from it.
        Map<String, String> mine = new LinkedHashMap<>(server.store.find("shopscores", "ID", "801"));
        mine.put("USER_ID", "1");
        mine.put("SCORE_ALL", "4.7");
        server.store.insert("shopscores", "ID", mine);
        CommentGroup form = open(rate(scores("1")));
        assertEquals("5", ((TextView) form.findViewById(R.id.txtWorks)).getText().toString());
        assertEquals(4f, ((RatingBar) form.findViewById(R.id.ratingBarShops)).getRating(), 0);
        assertEquals("服务很好，照片也很满意", ((EditText) form.findViewById(R.id.editComment)).getText().toString());
        idleUntil(() -> form.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // Ratings of 2, 2, 2 are stored as "2" with a total of "2.0". Shop 1 still has three rows,
        // so the edit replaced my score instead of adding one.
        score(form, 2, 2, 2, "后来取片等了很久，有点失望");
        idleUntil(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> row = server.store.find("shopscores", "ID", mine.get("ID"));
        assertEquals("后来取片等了很久，有点失望", row.get("SCORE_DESC"));
        assertEquals(List.of("2", "2", "2", "2.0"),
                List.of(row.get("SCORE_NO1"), row.get("SCORE_NO2"), row.get("SCORE_NO3"), row.get("SCORE_ALL")));
        assertEquals(3, server.store.select("shopscores", r -> "1".equals(r.get("SHOP_ID"))).size());
    }

    @Test
    public void scoreRulesShowTheRulesText() throws Exception {
        ScoreCommentGroup screen = scores("1");
        screen.findViewById(R.id.rule).performClick();
        ScoreRuleActivity rules = open(nextActivity(ScoreRuleActivity.class));
        TextView text = rules.findViewById(R.id.txtRule);
        // The rules text arrives after a load, so the test waits until it is non-empty.
        idleUntil(() -> text.length() > 0);
        assertEquals("评分分作品喜爱程度、影楼服务质量、服务性价比三项，每项1到5分。", text.getText().toString().trim());
    }

    @Test
    public void scoringWithoutLoginGoesThroughTheLogin() throws Exception {
        ScoreCommentGroup screen = scores("1");
        // Logged out: the score button goes through loginFirst with code 110 and then opens the
        // form to add a score.
        screen.findViewById(R.id.editScore).performClick();
        loginFirst(screen, 110, "13800000001");
        Intent add = nextActivity(CommentGroup.class);
        assertEquals("评分", add.getStringExtra("flat"));
    }

    @Test
    public void myScoreOpensForEditingAfterTheLogin() throws Exception {
        // The row of user 1, inserted before the login, makes the form open in edit mode once that
        // user logs in.
        Map<String, String> mine = new LinkedHashMap<>(server.store.find("shopscores", "ID", "801"));
        mine.put("USER_ID", "1");
        server.store.insert("shopscores", "ID", mine);
        ScoreCommentGroup screen = scores("1");
        screen.findViewById(R.id.editScore).performClick();
        loginFirst(screen, 110, "13800000001");
        assertEquals("编辑", nextActivity(CommentGroup.class).getStringExtra("flat"));
    }

    @Test
    public void aScoreNeedsEveryItemAndTenCharacters() throws Exception {
        Screens.login("13800000001", "123456");
        CommentGroup form = open(rate(scores("1")));
        // An empty submit names the first missing rating. An empty comment and a two-character one
        // both get the ten-character toast. The form stays open, and shop 1 keeps its two rows.
        form.findViewById(R.id.summit).performClick();
        assertEquals("请您为“作品喜爱程度”评分!", ShadowToast.getTextOfLatestToast());
        score(form, 4, 4, 4, "");
        assertEquals("请输入不低于10个字的意见或建议", ShadowToast.getTextOfLatestToast());
        score(form, 4, 4, 4, "还行");
        assertEquals("请输入不低于10个字的意见或建议", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!form.isFinishing());
        assertEquals(2, server.store.select("shopscores", r -> "1".equals(r.get("SHOP_ID"))).size());
    }
}
