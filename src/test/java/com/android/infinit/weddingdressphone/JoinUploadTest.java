/*
 * Robolectric tests that drive the app's photo screens against a stub server and then check the
 * rows the server stored. Before each test, setUp takes the server from Screens, answers
 * MediaStore queries with DeviceMediaProvider, and empties external storage. Each test then writes
 * only the pictures it needs through image(), so gallery and folder contents are fully known. The
 * tests tap through the screens as a user would, and pending() reads back the pending-photo rows
 * an upload produced for one user and event.
 */
package com.android.infinit.weddingdressphone;

import static com.android.infinit.weddingdressphone.Screens.awaitToast;
import static com.android.infinit.weddingdressphone.Screens.idleUntil;
import static com.android.infinit.weddingdressphone.Screens.nextActivity;
import static com.android.infinit.weddingdressphone.Screens.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.personphotos.AlbumAndPhotoManager;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.AlbumsBean;
import com.android.infinit.weddingdressphone.ui.PhotoSelectActivity;
import com.android.infinit.weddingdressphone.ui.PhotoYardDetailActivity;
import com.android.infinit.weddingdressphone.ui.ShowAdPicActivity;
import com.android.infinit.weddingdressphone.ui.UploadPhotoActivity;
import com.android.infinit.weddingdressphone.ui.UseGiftTicketActivity;
import com.android.infinit.weddingdressphone.ui.widget.SelectImageView;
import com.android.infinit.weddingdressphone.ui.widget.dialog.LocalPhotoSelectDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ProcessbarDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ShowPhotoDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.Upload2PhotoDialog;
import com.android.infinit.weddingdressphone.util.FileUtil;
import com.ixrivik.media.GalleryOriginal;
import com.ixrivik.tatsujin.user.UserFilter;
import com.ixrivik.wallpaper.RandomDataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Joining an event with album photos, uploading from the device's gallery or a local folder, mail, gift tickets. */
@RunWith(AppTestRunner.class)
public class JoinUploadTest {

    /**
     * Application context from Robolectric, used to build the intents that start each screen.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;
    private File sdcard;

    @Before
    public void setUp() throws Exception {
        // Fetched again for every test, so each test reads the store of the server its screens
        // talk to.
        server = Screens.server();
        // Registers DeviceMediaProvider under the MediaStore authority, so the app's media queries
        // reach it instead of failing for want of a provider.
        Robolectric.setupContentProvider(DeviceMediaProvider.class, MediaStore.AUTHORITY);
        sdcard = Environment.getExternalStorageDirectory();
        // Walking and then deleting in reverse path order puts every child before its parent, so
        // each directory is already empty when its own delete runs; the storage root is deleted
        // too.
        try (var files = Files.walk(sdcard.toPath())) {
            // With descending order "DCIM/Camera/a.png" sorts before "DCIM/Camera" and before
            // "DCIM", so files go first and folders after.
            files.sorted((a, b) -> b.compareTo(a)).map(java.nio.file.Path::toFile).forEach(File::delete);
        } catch (java.nio.file.NoSuchFileException none) {
            // nothing written yet
        }
    }

    /** A PNG of the given size written to the device's external storage. */
    private File image(String path, int width, int height) throws Exception {
        // The path is relative to external storage, e.g. "DCIM/a.png" lands in the DCIM folder
        // that the gallery lists.
        File file = new File(sdcard, path);
        // ImageIO cannot create missing folders, so the parents are made first.
        file.getParentFile().mkdirs();
        // An all-black RGB image whose size is what tests later compare; a 6 by 4 picture is
        // stored with width "6".
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private List<Map<String, String>> pending(String userid, String gprid) {
        // Both columns are compared as strings, so gprid "402" only matches rows whose
        // GALLERY_PROPERTY_ID is exactly "402".
        return server.store.select("pendingphotos", r -> r.get("USER_ID").equals(userid) && r.get("GALLERY_PROPERTY_ID").equals(gprid));
    }

    // ---- join with album photos

    /** The album photos screen for an event, user 1001 signed in with the albums the server lists. */
    private Intent albumPhotosFor(String gprid) throws Exception {
        // Signs in before the albums are requested, so the album call runs with the session of
        // user 1001.
        Screens.login("13700000001", "123456");
        UserFilter user = new UserFilter();
        user.setUserid("1001");
        // The albums come from the stub server through the app's own manager, so the screen
        // receives exactly what the server lists.
        AlbumsBean albums = Recorder.call(new AlbumAndPhotoManager(), m -> m.getAlbums(user)).result();
        // This screen reads the event id under "Gprid", while UploadPhotoActivity reads "gprid";
        // the keys are case-sensitive.
        return new Intent(context, PhotoSelectActivity.class).putExtra("Gprid", gprid).putExtra("albums", albums);
    }

    @Test
    public void joinWithTwoAlbumPhotosPutsThemAmongTheEventsPhotos() throws Exception {
        PhotoSelectActivity screen = open(albumPhotosFor("401"));
        ListView photos = screen.findViewById(R.id.photo_listview);
        // The photo list fills in asynchronously, so its adapter is awaited before row 0 is drawn.
        idleUntil(() -> photos.getAdapter() != null);
        View row = photos.getAdapter().getView(0, null, photos);

        // showing: a tap opens the big picture
        row.findViewById(R.id.image1).performClick();
        // In showing mode a tap on the first cell starts the big-picture screen, whose intent is
        // captured here.
        Intent big = nextActivity(ShowAdPicActivity.class);
        assertEquals("http://img.example/Hunsha//Hunsha/Upload/pro/301_p.jpg", big.getStringExtra("largePic"));
        assertEquals(big.getStringExtra("largePic"), big.getStringExtra("microPic"));

        // Switches the list into selecting mode; pressing show with nothing chosen only raises the
        // toast.
        screen.findViewById(R.id.select).performClick();
        screen.findViewById(R.id.show).performClick();
        awaitToast("您没有选择照片！");

        // Product 301 is already among event 401's photos, so this tap does not add it, leaving
        // 302 and 303 as the two that the dialog title counts.
        row.findViewById(R.id.image1).performClick(); // 301 is already in the event: not chosen
        row.findViewById(R.id.image2).performClick();
        row.findViewById(R.id.image3).performClick();
        screen.findViewById(R.id.show).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ShowPhotoDialog);
        assertTrue(((TextView) confirm.findViewById(R.id.title)).getText().toString().contains("2张"));
        // Tapping the dialog's exit view sends the choice; the screen then finishes and reports
        // success.
        confirm.findViewById(R.id.exit).performClick();
        idleUntil(screen::isFinishing);
        awaitToast("晒照片成功");
        Set<String> joined = new HashSet<>();
        for (Map<String, String> p : server.store.select("galleryphotos", r -> r.get("USER_ID").equals("1001")))
            joined.add(p.get("GALLERY_PROPERTY_ID") + "/" + p.get("PRODUCT_ID"));
        // 401/301 was already stored, and the two chosen photos add 401/302 and 401/303.
        assertEquals(Set.of("401/301", "401/302", "401/303"), joined);
    }

    /** The address of the first photo that the photo list shows. */
    private static String firstPhoto(ListView photos) {
        SelectImageView cell = photos.getAdapter().getView(0, null, photos).findViewById(R.id.image1);
        // The cell's image view carries the photo address as its tag, which is how tests tell the
        // lists apart.
        return String.valueOf(cell.getImageView().getTag());
    }

    @Test
    public void aReturnToTheScreenKeepsEachAlbumsPhotos() throws Exception {
        ActivityController<PhotoSelectActivity> controller = Robolectric.buildActivity(PhotoSelectActivity.class,
                albumPhotosFor("401")).setup();
        PhotoSelectActivity screen = controller.get();
        ListView photos = screen.findViewById(R.id.photo_listview);
        idleUntil(() -> photos.getAdapter() != null);

        // the second album, then the screen left and come back to: the first album's photos show again
        ListView albumList = screen.findViewById(R.id.album_listview);
        // Position 1 is the second album; its first photo ends in "/7_p.jpg".
        albumList.performItemClick(null, 1, 1);
        idleUntil(() -> firstPhoto(photos).endsWith("/7_p.jpg"));
        // Leaving and coming back resets the list to the first album, then picking the second
        // album again must show its photos as before.
        controller.pause().stop().restart().resume();
        idleUntil(() -> firstPhoto(photos).endsWith("/301_p.jpg"));
        albumList.performItemClick(null, 1, 1);
        assertTrue(firstPhoto(photos), firstPhoto(photos).endsWith("/7_p.jpg"));
    }

    // ---- upload from the device's gallery

    private UploadPhotoActivity upload(String gprid) throws Exception {
        // Opens the gallery-upload screen for one event.
        return open(new Intent(context, UploadPhotoActivity.class).putExtra("gprid", gprid));
    }

    /**
     * Written by pick() while the gallery is open and read afterwards by the test.
     */
    private boolean galleryShowedPicture;

    /** Taps "选择图片", picks the gallery's images at these places, and hands the result back. */
    private void pick(UploadPhotoActivity screen, int... places) throws Exception {
        screen.findViewById(R.id.btn_recommend).performClick();
        // The activity the upload screen started is captured here and opened, since Robolectric
        // does not launch it on its own.
        Intent start = nextActivity(GalleryOriginal.class);
        GalleryOriginal gallery = open(start);
        GridView grid = gallery.findViewById(R.id.gridview);
        ImageView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.image);
        // A BitmapDrawable in the first cell means the gallery decoded the stored picture, not a
        // placeholder.
        galleryShowedPicture = first.getDrawable() instanceof BitmapDrawable;
        for (int place : places)
            grid.performItemClick(null, place, place);
        gallery.findViewById(R.id.sure).performClick();
        assertTrue(gallery.isFinishing());
        // Robolectric does not deliver results between activities, so the gallery's result code
        // and intent are handed to the upload screen by hand.
        shadowOf(screen).receiveResult(start, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    @Test
    public void aPictureFromTheDeviceIsUploadedAmongMyPhotos() throws Exception {
        Screens.login("13700000001", "123456");
        // Width 6 is chosen so the stored PENDING_IMG_WIDTH can be checked against it.
        image("DCIM/Camera/a.png", 6, 4);
        UploadPhotoActivity screen = upload("402");
        pick(screen, 0);
        assertTrue("the gallery shows the picture", galleryShowedPicture);
        screen.findViewById(R.id.btn_lbs).performClick();
        // The progress dialog must be up during the upload and gone once the success toast shows.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProcessbarDialog);
        awaitToast("上传成功，将尽快为您审核发布！");
        assertFalse(progress.isShowing());
        List<Map<String, String>> mine = pending("1001", "402");
        assertEquals(1, mine.size());
        assertEquals("6", mine.get(0).get("PENDING_IMG_WIDTH"));
    }

    @Test
    public void choosingMorePicturesThanTheEventStillTakesIsRefused() throws Exception {
        // Only one of the event's two places is free for user 1002, so picking two pictures must
        // be refused.
        Screens.login("13700000002", "123456"); // one of the two places already holds a pending photo
        image("DCIM/a.png", 4, 4);
        image("DCIM/b.png", 4, 4);
        UploadPhotoActivity screen = upload("402");
        // Uploading before anything is picked gives the "nothing chosen" toast.
        screen.findViewById(R.id.btn_lbs).performClick();
        awaitToast("您还未选择图片，请选择图片后再操作");
        pick(screen, 0, 1);
        screen.findViewById(R.id.btn_lbs).performClick();
        awaitToast("对不起，您现在最多能上传1张，请重新选择！");
        // Only the photo the user already had remains pending; the refused pick added nothing.
        assertEquals(1, pending("1002", "402").size());
    }

    @Test
    public void theServersRefusalOfAnUploadIsShown() throws Exception {
        Screens.login("13700000001", "123456");
        File broken = image("DCIM/broken.png", 4, 4);
        // The name still ends in ".png" but its bytes are text, so the server rejects it and its
        // message is shown as a toast.
        Files.writeString(broken.toPath(), "not a picture");
        UploadPhotoActivity screen = upload("402");
        pick(screen, 0);
        screen.findViewById(R.id.btn_lbs).performClick();
        awaitToast("不是图片文件");
        assertTrue(pending("1001", "402").isEmpty());
    }

    // ---- the event's local folder, then upload or mail

    /** On the event's page, taps "本地照片" (logging in first), the one folder, chooses its pictures and confirms. */
    private Upload2PhotoDialog chooseFromFolder(PhotoYardDetailActivity event) throws Exception {
        event.findViewById(R.id.layout_upload).performClick();
        // Tapping upload while signed out raises a sign-in prompt, which Screens.loginFirst
        // answers.
        Screens.loginFirst(event, 4, "13700000001");
        GridView folders = ShadowDialog.getLatestDialog().findViewById(R.id.mGridView);
        // The only folder is "wedding", made by the test's pictures under Pictures/wedding.
        assertEquals("wedding", ((TextView) folders.getAdapter().getView(0, null, folders).findViewById(R.id.name)).getText());
        folders.performItemClick(null, 0, 0);

        Dialog select = ShadowDialog.getLatestDialog();
        assertTrue(select instanceof LocalPhotoSelectDialog);
        GridView pictures = select.findViewById(R.id.mGridView);
        idleUntil(() -> pictures.getAdapter() != null);
        // Both pictures in the folder are listed; in one test b.jpg holds PNG bytes under a .jpg
        // name and is still counted.
        assertEquals(2, pictures.getAdapter().getCount());
        for (int i = 0; i < 2; i++)
            pictures.getAdapter().getView(i, null, pictures).findViewById(R.id.image).performClick();
        // The title counts the chosen pictures, here both of them.
        assertEquals("本地相册(已选中2张图片)", ((TextView) select.findViewById(R.id.title)).getText());
        select.findViewById(R.id.sure).performClick();
        Upload2PhotoDialog upload = (Upload2PhotoDialog) ShadowDialog.getLatestDialog();
        // Level and experience shown for the signed-in user in the upload dialog.
        assertEquals("您的等级：1（新人），经验值：0", Screens.text(upload, R.id.txt_i));
        return upload;
    }

    @Test
    public void picturesChosenFromALocalFolderOfTheEventAreUploadedAmongMyPhotos() throws Exception {
        image("Pictures/wedding/a.png", 5, 5);
        image("Pictures/wedding/b.jpg", 5, 5);
        PhotoYardDetailActivity event = Screens.event(server, "402");
        Upload2PhotoDialog upload = chooseFromFolder(event);
        upload.findViewById(R.id.dengji_bt).performClick();
        TextView state = upload.findViewById(R.id.loading_tv);
        // The loading text reports progress as done/total, so "2/2成功" means both uploads
        // succeeded.
        idleUntil(() -> state.getText().toString().equals("上传：2/2成功"));
        assertEquals(2, pending("1001", "402").size());
        // Uploaded pictures are dropped from the selection, so uploading again finds nothing
        // chosen.
        upload.findViewById(R.id.dengji_bt).performClick(); // the uploaded ones are no longer chosen
        awaitToast("您还未选择图片，请选择图片后再操作");

        event.findViewById(R.id.join_activity_button).performClick();
        LinearLayout audit = event.findViewById(R.id.auditphoto_list);
        // The audit list is filled asynchronously; one row is expected after the join tap.
        idleUntil(() -> audit.getChildCount() == 1);
        assertEquals(View.VISIBLE, audit.getChildAt(0).findViewById(R.id.RelativeLayout022).getVisibility());
        assertEquals(View.INVISIBLE, audit.getChildAt(0).findViewById(R.id.RelativeLayout033).getVisibility());
    }

    @Test
    public void mailSendsTheChosenPicturesToTheUploadAddressWithTheEvent() throws Exception {
        image("Pictures/wedding/a.png", 5, 5);
        image("Pictures/wedding/b.png", 5, 5);
        chooseFromFolder(Screens.event(server, "401")).findViewById(R.id.mail_bt).performClick();
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[] {"upload@photos.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        List<File> chosen = FileUtil.instance().getGetpicslist();
        // The streamed URIs must match, in order, the files FileUtil's shared instance holds as
        // chosen.
        assertEquals(List.of(Uri.fromFile(chosen.get(0)), Uri.fromFile(chosen.get(1))), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // The mail body carries the user id and the name of event 401.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("我的UserID：1001\n我要参加活动：最美婚纱照"));
    }

    // ---- gift ticket of the event's shop

    @Test
    public void aGiftTicketCodeIsUsedAtTheEventsShop() throws Exception {
        Screens.login("13700000001", "123456");
        // The extras describe the shop; the row title is built from mHasShopName.
        UseGiftTicketActivity screen = open(new Intent(context, UseGiftTicketActivity.class)
                .putExtra("mHasShopName", "爱尚婚纱摄影").putExtra("mHasShopId", "1")
                .putExtra("mHasShopImg", "/Hunsha/Upload/shop/1.png").putExtra("mHasShopDesc", "参加即送相框"));
        ListView list = screen.findViewById(R.id.use_gift_ticket_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("爱尚婚纱摄影礼金券验证码：", ((TextView) row.findViewById(R.id.shoptitle)).getText());
        row.findViewById(R.id.use).performClick();
        // Pressing use with an empty code only shows the prompt; nothing is sent.
        awaitToast("请输入礼金券验证码！");
        ((EditText) row.findViewById(R.id.code)).setText("31415926");
        row.findViewById(R.id.use).performClick();
        awaitToast("礼金券验证码使用成功");
        // The server binds code 31415926 to the signed-in user 1001.
        assertEquals("1001", server.store.find("promotecodes", "CREATE_CODE", "31415926").get("BIND_USER_ID"));
    }

    // ---- the slideshow's random picture

    @Test
    public void theRandomSlideIsAPictureOfTheDevice() throws Exception {
        image("DCIM/only.png", 7, 3);
        // The device holds one picture only, so index 0 must decode to it and keep its 7 by 3
        // size.
        Bitmap slide = new RandomDataSource().getBitmapForIndex(context, 0);
        assertEquals(7, slide.getWidth());
        assertEquals(3, slide.getHeight());
    }
}
