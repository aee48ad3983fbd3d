/*
 * Calls the vote, photo-intro and share managers straight against the stub server, with no screen
 * involved. Before each test the server is started and its store loaded. manager() attaches a new
 * Recorder to a manager as its notify target and keeps that Recorder in the recorder field. The
 * caller then runs the manager's job, and recorder.result() waits for the answer and casts it.
 * intro() and vote() wrap this pattern for a photo id. Because every manager() call replaces
 * recorder, each answer must be read before the next manager is built.
 */
package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.android.infinit.weddingdressphone.share.ShareFilter;
import com.android.infinit.weddingdressphone.share.ShareManager;
import com.android.infinit.weddingdressphone.share.jsonbean.ShareAllJsonbean;
import com.android.infinit.weddingdressphone.share.jsonbean.ShareJsonbean;
import com.android.infinit.weddingdressphone.show.PhotoIntroFilter;
import com.android.infinit.weddingdressphone.show.PhotoIntroManager;
import com.android.infinit.weddingdressphone.show.jsonbean.PhotoIntroMsgJsonbean;
import com.android.infinit.weddingdressphone.show.jsonbean.PhotointroJsonbean;
import com.android.infinit.weddingdressphone.upanddown.UpAndDownFilter;
import com.android.infinit.weddingdressphone.upanddown.UpAndDownManager;
import com.android.infinit.weddingdressphone.upanddown.jsonbean.UpAndDownJsonBean;
import com.ixrivik.tatsujin.NotifyUIable;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

/** The vote rule and share texts (albums, joining, upload: JoinUploadTest; the photo yard's jobs: PhotoYardTest). */
@RunWith(AppTestRunner.class)
public class PhotoJobsTest {

    /**
     * The Robolectric application; it is each manager's notify context and also supplies the Wi-Fi
     * system service used to change the device.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the Recorder of the manager built most recently; manager() reassigns it, so the
     * helpers read it right after their own job.
     */
    private Recorder recorder;

    @Before
    public void startServer() throws Exception {
        // Runs before every test so that the managers' requests read and change a freshly loaded
        // store.
        StubServer.start().store.load();
    }

    /**
     * Wires a manager as the screens do and returns the same object, so the job call can be
     * chained; the generic M keeps the concrete type so getPhotoIntro and the other jobs stay
     * callable.
     */
    private <M extends NotifyUIable> M manager(M manager) {
        manager.setNotifyObj(context, recorder = new Recorder());
        return manager;
    }

    /**
     * Fetches the intro of the photo gphid and returns the first entry of its photointro list;
     * result() fails the test on an error message or on no answer.
     */
    private PhotoIntroMsgJsonbean intro(String gphid) throws Exception {
        PhotoIntroFilter filter = new PhotoIntroFilter();
        filter.setGphid(gphid);
        manager(new PhotoIntroManager()).getPhotoIntro(filter);
        // The explicit type witness is needed because result() is generic only in its return type,
        // and the chained getPhotointro call gives it no target type.
        return recorder.<PhotointroJsonbean>result().getPhotointro().get(0);
    }

    /**
     * Sends one vote on gphid with the given flag ("good" or "bad" in these tests) and returns the
     * server's answer bean.
     */
    private UpAndDownJsonBean vote(String gphid, String flag) throws Exception {
        UpAndDownFilter filter = new UpAndDownFilter();
        filter.setGphid(gphid);
        filter.setFlag(flag);
        manager(new UpAndDownManager()).sendUpAndDown(filter);
        return recorder.result();
    }

    @Test
    public void aVoteCountsOncePerDeviceKey() throws Exception {
        // The first vote from this device is accepted ("0"); a second vote on the same photo is
        // refused ("1") with the already-voted message, even though its flag differs.
        assertEquals("0", vote("501", "good").getResult());
        UpAndDownJsonBean again = vote("501", "bad");
        assertEquals("1", again.getResult());
        assertEquals("您已经评价过了", again.getDesc());

        // Giving the shadow Wi-Fi manager a connection with another MAC address makes the next
        // vote come from a different device key, so the same photo accepts it.
        WifiInfo other = ShadowWifiInfo.newInstance();
        shadowOf(other).setMacAddress("11:22:33:44:55:66");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(other);
        assertEquals("0", vote("501", "bad").getResult());
        // Each intro() call builds its own manager and Recorder; the grades read here are expected
        // to include the two accepted votes and not the refused one.
        assertEquals("6", intro("501").getGOOD_GRADE());
        assertEquals("2", intro("501").getBAD_GRADE());
    }

    @Test
    public void shareInfoGivesTheTextOfTheShareKey() throws Exception {
        // Asks for the text of a single key; the answer must hold exactly one entry, carrying that
        // key's Chinese text.
        ShareFilter filter = new ShareFilter();
        filter.setValue(ShareManager.SHARE_PHOTO_QQ);
        manager(new ShareManager()).getShareInfo(filter);
        ShareJsonbean share = recorder.result();
        assertEquals(1, share.getGetInfo().size());
        assertEquals("快来看看这张婚纱照：", share.getGetInfo().get(0).getITEM_TEXT_CN());
    }

    @Test
    public void allShareInfoGivesEveryShareText() throws Exception {
        // getAllShareInfo takes no filter; the first entry is expected to be SHARE_PROMOTE_SINA,
        // so the order of the server's answer matters here.
        manager(new ShareManager()).getAllShareInfo();
        ShareAllJsonbean all = recorder.result();
        assertEquals(ShareManager.SHARE_PROMOTE_SINA, all.getGetInfo().get(0).getITEM_VALUE());
        // a text for every key that ShareManager names
        Set<String> keys = new HashSet<>(), texts = new HashSet<>();
        // Reads every public field of ShareManager through reflection; get(null) works only on
        // static fields, and the cast requires each of them to be a String key.
        for (Field key : ShareManager.class.getFields())
            keys.add((String) key.get(null));
        // Only entries with a non-empty Chinese text count. Comparing the sets then requires the
        // keys that have texts to match ShareManager's keys exactly; duplicate entries collapse.
        for (ShareAllJsonbean.ShareAllInfoJsonbean info : all.getGetInfo())
            if (!info.getITEM_TEXT_CN().isEmpty())
                texts.add(info.getITEM_VALUE());
        assertEquals(keys, texts);
    }
}
