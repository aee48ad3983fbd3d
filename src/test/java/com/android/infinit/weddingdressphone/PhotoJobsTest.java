package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.infinit.weddingdressphone.personphotos.AlbumAndPhotoManager;
import com.android.infinit.weddingdressphone.personphotos.AlbumFilter;
import com.android.infinit.weddingdressphone.personphotos.PhotoFilter;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.AlbumsBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.CanUpPhotoBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.JoinResultBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.PhotoBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.PhotosBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.UpPhotoMailBean;
import com.android.infinit.weddingdressphone.shaichang.InfShaichangManager;
import com.android.infinit.weddingdressphone.shaichang.ScIndexFilter;
import com.android.infinit.weddingdressphone.shaichang.ShaichangFilter;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.ActInfo;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.AddCommentJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.EventDetailsJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.EventJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.HotEventJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.MyJoinJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.MyPhotoJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.MyPhotoListJsonBean2;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.PeoplePhotoJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.PeoplePhotoListJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.ScIndexHotListJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.ScIndexJsonBean;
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
import com.android.infinit.weddingdressphone.upload.UploadManager;
import com.ixrivik.tatsujin.NotifyUIable;
import com.ixrivik.tatsujin.user.UserFilter;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import stubserver.StubServer;

/** The photo yard, my albums and photos, joining, upload, votes, photo intro and share texts. */
@RunWith(AppTestRunner.class)
public class PhotoJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Recorder recorder;

    @Before
    public void startServer() throws Exception {
        StubServer.start().store.load();
    }

    private <M extends NotifyUIable> M manager(M manager) {
        manager.setNotifyObj(context, recorder = new Recorder());
        return manager;
    }

    private InfShaichangManager yard() {
        return manager(new InfShaichangManager());
    }

    private AlbumAndPhotoManager photos() {
        return manager(new AlbumAndPhotoManager());
    }

    private ShaichangFilter filter(String userid, String gprid) {
        ShaichangFilter filter = new ShaichangFilter();
        filter.setUserid(userid);
        filter.setGprid(gprid);
        return filter;
    }

    private static List<String> galleries(List<ScIndexHotListJsonBean> list) {
        List<String> ids = new ArrayList<>();
        for (ScIndexHotListJsonBean g : list)
            ids.add(g.getGALLERY_PROPERTY_ID());
        return ids;
    }

    private List<String> peoplePhotos(String gprid, String orderby) throws Exception {
        ShaichangFilter filter = filter(null, gprid);
        filter.setOrderby(orderby);
        yard().getPeoplePhotoList(filter);
        List<String> ids = new ArrayList<>();
        for (PeoplePhotoListJsonBean p : recorder.<PeoplePhotoJsonBean>result().getGalleryphoto())
            ids.add(p.getGALLERY_PHOTO_ID());
        return ids;
    }

    private MyPhotoJsonBean myPhotos(String userid, String gprid) throws Exception {
        yard().getMyPhotoList(filter(userid, gprid));
        return recorder.result();
    }

    private String canUpload(String userid, String gprid) throws Exception {
        photos().getCanUploadCount(new PhotoFilter(userid, gprid, ""));
        CanUpPhotoBean bean = recorder.result();
        assertEquals("0", bean.getResult());
        return bean.getCanUpPhotoCount().get(0).getCanUploadCount();
    }

    private PhotoIntroMsgJsonbean intro(String gphid) throws Exception {
        PhotoIntroFilter filter = new PhotoIntroFilter();
        filter.setGphid(gphid);
        manager(new PhotoIntroManager()).getPhotoIntro(filter);
        return recorder.<PhotointroJsonbean>result().getPhotointro().get(0);
    }

    private UpAndDownJsonBean vote(String gphid, String flag) throws Exception {
        UpAndDownFilter filter = new UpAndDownFilter();
        filter.setGphid(gphid);
        filter.setFlag(flag);
        manager(new UpAndDownManager()).sendUpAndDown(filter);
        return recorder.result();
    }

    /** Uploads the placeholder PNG as UploadPhotoActivity does and returns what the callback was told. */
    private Object upload(String userid, String gprid) throws Exception {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        Files.copy(Paths.get("stubs/server/placeholder.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Object[] told = new Object[1];
        UploadManager.getInstance().uploadFile(null, (requestId, entity) -> told[0] = entity, file.getPath(), "png", userid, gprid);
        long end = System.currentTimeMillis() + 20000;
        while (told[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from the upload", told[0]);
        return told[0];
    }

    @Test
    public void scIndexGivesHotAndNewestGalleriesWithTheirCounts() throws Exception {
        yard().getScIndex(new ScIndexFilter());
        ScIndexJsonBean index = recorder.result();
        assertEquals(List.of("401", "403"), galleries(index.getGalleryInfoHot()));
        assertEquals(List.of("402", "401", "403"), galleries(index.getGalleryInfoNew()));
        assertEquals("2", index.getGalleryInfoHot().get(0).getPhotoCount());
        assertEquals("2", index.getGalleryInfoHot().get(0).getUserCount());
    }

    @Test
    public void myJoinActivityGivesTheGalleriesWithMyPublishedOrPendingPhotos() throws Exception {
        ScIndexFilter filter = new ScIndexFilter();
        filter.setUserID("1002");
        yard().getMyJoinActivity(filter);
        assertEquals(List.of("401", "402"), galleries(recorder.<MyJoinJsonBean>result().getGalleryindexmine()));
        filter.setUserID("1003");
        yard().getMyJoinActivity(filter);
        assertTrue(recorder.<MyJoinJsonBean>result().getGalleryindexmine().isEmpty());
    }

    @Test
    public void actInfoGivesTheGalleryOrNothingForAnUnknownOne() throws Exception {
        yard().getActInfo(filter(null, "401"));
        ActInfo info = recorder.result();
        assertEquals("最美婚纱照", info.getGallery_Info().get(0).getGALLERY_NAME());
        assertEquals("2", info.getGallery_Info().get(0).getGALLERY_PHOTO_COUNT());
        yard().getActInfo(filter(null, "999"));
        assertTrue(recorder.<ActInfo>result().getGallery_Info().isEmpty());
    }

    @Test
    public void eventListGivesTheCategoriesWithTheirLatestGallery() throws Exception {
        yard().getEventList();
        EventJsonBean events = recorder.result();
        assertEquals("婚纱晒场", events.getCategory().get(0).getCATEGORY_NAME());
        assertEquals("401", events.getCategory().get(0).getHAS_GALLERY_PROPERTY_ID());
        assertEquals("402", events.getCategory().get(1).getHAS_GALLERY_PROPERTY_ID());
    }

    @Test
    public void hotEventsLeaveOutEndedGalleries() throws Exception {
        yard().getHotEvent(filter("1001", null));
        HotEventJsonBean hot = recorder.result();
        assertEquals(1, hot.getGalleryindex().size());
        assertEquals("401", hot.getGalleryindex().get(0).getGALLERY_PROPERTY_ID());
    }

    @Test
    public void eventDetailsGiveTheGalleryOfTheUrlsGprid() throws Exception {
        yard().getEventDetailsList(filter(null, "402"));
        EventDetailsJsonBean details = recorder.result();
        assertEquals("海岛旅拍", details.getGalleryinfo().get(0).getGALLERY_NAME());
        assertEquals("0", details.getGalleryinfo().get(0).getPhotoCount());
    }

    @Test
    public void myPhotoListGivesMyPublishedAndPendingPhotosOfTheGallery() throws Exception {
        MyPhotoJsonBean mine = myPhotos("1001", "401");
        assertEquals("501", mine.getGalleryphoto().get(0).getGALLERY_PHOTO_ID());
        assertTrue(mine.getPendingphoto().isEmpty());
        mine = myPhotos("1002", "402");
        assertTrue(mine.getGalleryphoto().isEmpty());
        assertEquals("601", mine.getPendingphoto().get(0).getPENDING_ID());
    }

    @Test
    public void peoplePhotosAreNewestFirstOrByTheOrderbyColumn() throws Exception {
        assertEquals(List.of("502", "501"), peoplePhotos("401", ""));
        yard().getPeoplePhotoList(filter(null, "401"));
        assertEquals("1", recorder.<PeoplePhotoJsonBean>result().getGalleryphoto().get(1).getCountComment());
        StubServer.start().store.find("galleryphotos", "GALLERY_PHOTO_ID", "501").put("GOOD_GRADE", "20");
        assertEquals(List.of("501", "502"), peoplePhotos("401", "GOOD_GRADE"));
    }

    @Test
    public void addcommentChangesThePhotosDescription() throws Exception {
        ShaichangFilter filter = new ShaichangFilter();
        filter.setGphid("501");
        yard().addcomment(filter, "新的照片描述");
        assertEquals("0", recorder.<AddCommentJsonBean>result().getResult());
        assertEquals("新的照片描述", intro("501").getPHOTO_DESC());
    }

    @Test
    public void deletPhotoRemovesMyPhotoFromTheGallery() throws Exception {
        ShaichangFilter filter = filter(null, "401");
        filter.setProid("301");
        yard().deletPhoto(filter);
        assertEquals("删除成功", recorder.<AddCommentJsonBean>result().getDesc());
        assertEquals(List.of("502"), peoplePhotos("401", ""));
    }

    @Test
    public void deletMyPhotoRemovesMyPendingPhoto() throws Exception {
        ShaichangFilter filter = filter(null, "402");
        filter.setPedid("601");
        yard().deletMyPhoto(filter);
        assertEquals("0", recorder.<AddCommentJsonBean>result().getResult());
        assertTrue(myPhotos("1002", "402").getPendingphoto().isEmpty());
    }

    @Test
    public void albumsGiveTheUsersAlbums() throws Exception {
        UserFilter user = new UserFilter();
        user.setUserid("1001");
        photos().getAlbums(user);
        AlbumsBean albums = recorder.result();
        assertEquals("0", albums.getResult());
        assertEquals(2, albums.getTypelist().size());
        assertEquals("我们的海边婚纱照", albums.getTypelist().get(0).getTYPE_NAME());
    }

    @Test
    public void joinPutsTheChosenPhotosInTheGalleryOnce() throws Exception {
        photos().join(new PhotoFilter("1001", "401", "301,302"));
        JoinResultBean joined = recorder.result();
        assertEquals("0", joined.getResult());
        assertEquals(List.of("503", "502", "501"), peoplePhotos("401", ""));

        photos().getPhotos(new AlbumFilter("203", "401"));
        List<String> isJoin = new ArrayList<>();
        for (PhotoBean photo : recorder.<PhotosBean>result().getMyphoto())
            isJoin.add(photo.getIsJoin());
        assertEquals(List.of("1", "1", "0"), isJoin);
        assertEquals("1", canUpload("1001", "401"));
    }

    @Test
    public void joiningWithNoPhotosIsRefused() throws Exception {
        photos().join(new PhotoFilter("1001", "401", ""));
        JoinResultBean refused = recorder.result();
        assertEquals("1", refused.getResult());
        assertEquals("您没有选择照片", refused.getDesc());
    }

    @Test
    public void uploadMailAddressIsTheServersSetting() throws Exception {
        photos().getUploadEMialAddress();
        UpPhotoMailBean mail = recorder.result();
        assertEquals("0", mail.getResult());
        assertEquals("upload@photos.example", mail.getGetInfo().get(0).getITEM_TEXT_CN());
    }

    @Test
    public void uploadStoresThePhotoAsPendingAmongMyPhotos() throws Exception {
        assertEquals("2", canUpload("1001", "402"));
        assertEquals("成功", upload("1001", "402"));
        MyPhotoListJsonBean2 pending = myPhotos("1001", "402").getPendingphoto().get(0);
        assertEquals(String.valueOf(new File("stubs/server/placeholder.png").length()), pending.getPENDING_IMG_SIZE());
        assertTrue(pending.getPENDING_IMG().endsWith(".png"));
        assertEquals("1", canUpload("1001", "402"));
    }

    @Test
    public void uploadBeyondTheGallerysLimitIsRefused() throws Exception {
        assertEquals("成功", upload("1001", "402"));
        assertEquals("成功", upload("1001", "402"));
        assertEquals("0", canUpload("1001", "402"));
        assertEquals("您在本活动上传的照片已达上限", upload("1001", "402"));
        assertEquals(2, myPhotos("1001", "402").getPendingphoto().size());
    }

    @Test
    public void photoIntroGivesThePhotosAlbumShopAndGrades() throws Exception {
        PhotoIntroMsgJsonbean photo = intro("501");
        assertEquals("爱尚婚纱摄影", photo.getSHOP_NAME());
        assertEquals("我们的海边婚纱照", photo.getTYPE_NAME());
        assertEquals(5, Integer.parseInt(photo.getGOOD_GRADE()));
        assertEquals(1, Integer.parseInt(photo.getBAD_GRADE()));
    }

    @Test
    public void aVoteCountsOncePerDeviceKey() throws Exception {
        assertEquals("0", vote("501", "good").getResult());
        UpAndDownJsonBean again = vote("501", "bad");
        assertEquals("1", again.getResult());
        assertEquals("您已经评价过了", again.getDesc());

        WifiInfo other = ShadowWifiInfo.newInstance();
        shadowOf(other).setMacAddress("11:22:33:44:55:66");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(other);
        assertEquals("0", vote("501", "bad").getResult());
        assertEquals("6", intro("501").getGOOD_GRADE());
        assertEquals("2", intro("501").getBAD_GRADE());
    }

    @Test
    public void shareInfoGivesTheTextOfTheShareKey() throws Exception {
        ShareFilter filter = new ShareFilter();
        filter.setValue(ShareManager.SHARE_PHOTO_QQ);
        manager(new ShareManager()).getShareInfo(filter);
        ShareJsonbean share = recorder.result();
        assertEquals(1, share.getGetInfo().size());
        assertEquals("快来看看这张婚纱照：", share.getGetInfo().get(0).getITEM_TEXT_CN());
    }

    @Test
    public void allShareInfoGivesEveryShareText() throws Exception {
        manager(new ShareManager()).getAllShareInfo();
        ShareAllJsonbean all = recorder.result();
        assertEquals(11, all.getGetInfo().size());
        assertEquals(ShareManager.SHARE_PROMOTE_SINA, all.getGetInfo().get(0).getITEM_VALUE());
    }
}
