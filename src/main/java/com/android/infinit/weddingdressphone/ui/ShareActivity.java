/*
 * Shows a share screen where the user edits a caption for an image fetched from the URL in the
 * launching intent, then posts it to the service chosen by the "flag" extra: Sina Weibo, Tencent
 * Weibo, Renren or QQ Zone. onCreate downloads the image on a worker thread, shows it, then starts
 * a second thread that writes it as share.png in a folder on external storage and sets imageSaved.
 * The Sina-with-image and Renren paths upload that saved file and refuse to send until imageSaved
 * is true. Sina results come back through the RequestListener methods this activity implements,
 * Renren results arrive at the handler as messages, and QQ Zone results reach BaseApiListener. The
 * Tencent Weibo post runs entirely inside the click handler.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.sina.AccessToken;
import com.android.infinit.weddingdressphone.sina.AsyncWeiboRunner;
import com.android.infinit.weddingdressphone.sina.SinaError;
import com.android.infinit.weddingdressphone.sina.Weibo;
import com.android.infinit.weddingdressphone.sina.WeiboException;
import com.android.infinit.weddingdressphone.sina.WeiboParameters;
import com.android.infinit.weddingdressphone.upload.json.HttpJsonAdapter;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.renren.api.connect.android.AsyncRenren;
import com.renren.api.connect.android.Renren;
import com.renren.api.connect.android.common.AbstractRequestListener;
import com.renren.api.connect.android.exception.RenrenError;
import com.renren.api.connect.android.photos.PhotoUploadRequestParam;
import com.renren.api.connect.android.photos.PhotoUploadResponseBean;
import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.Tencent;
import com.tencent.weibo.api.TAPI;
import com.tencent.weibo.api.UserAPI;
import com.tencent.weibo.oauthv1.OAuthV1;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import net.ixrivik.framework.network.NetworkData;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief 分享界面
 */
public class ShareActivity extends Activity implements
        AsyncWeiboRunner.RequestListener {

    private Button back;
    private Button btnSend;
    private EditText content;
    private TextView shareName;
    private TextView wordNum;
    private ImageView shareImage;
    /**
     * The loading bar is hidden in onCreate and no code in this class shows it again.
     */
    private ProgressBar loading;

    /**
     * Message what codes sent from the Renren upload listener to handler, one each for success, a
     * Renren error and a fault; they only need to differ from each other.
     */
    private static final int DATA_COMPLETE = 0xFFFF;
    private static final int DATA_ERROR = 0xFFFE;
    private static final int DATA_FAULT = 0xFFFD;
    /**
     * Ends with a slash so file names can be appended directly; saveFile and the Tencent Weibo
     * branch both write into this folder.
     */
    private static final String SDCARD_PATH = Environment
            .getExternalStorageDirectory() + "/share_download/";
    /**
     * Image URL from the "shareurl" extra; it is downloaded for the preview, passed as the picture
     * for Tencent Weibo and QQ Zone, and, when empty, switches Sina to a text-only post.
     */
    private String shareUrl = "";
    private String sharecontent = "";
    /**
     * Matched with equals against "Sina", "QQ", "Renren" and "Qzone", so a null or unknown value
     * leaves the title unchanged and makes the send button do nothing.
     */
    private String flag = "";

    /**
     * Bundle keys shared by the Renren listener that writes messages and the handler that reads
     * them.
     */
    private static final String BEAN_LABEL = "bean";
    private static final String ERROR_LABEL = "error";

    /**
     * Latest caption text, refreshed by the watcher on every edit.
     */
    private String weibocontent = "";
    /**
     * Assigned on the download thread before saveFileRunnable's thread is started, so the saver
     * always sees the decoded bitmap.
     */
    private Bitmap bitmap = null;
    private String fileName = "share.png";
    /**
     * Volatile because it is written on the saver thread and read by the click handler on the UI
     * thread. It turns true only after saveFile returns normally with a non-null bitmap. Example:
     * if decodeByteArray returns null, saveFile writes nothing, this stays false, and Sina image
     * posts and Renren posts show "Image error!".
     */
    private volatile boolean imageSaved = false;

    /**
     * Created fresh on each Tencent Weibo send and shut down once that send ends.
     */
    TAPI tAPI;
    UserAPI userAPI;

    // 这三行 是新浪微博的
    private String mAccessToken = "";
    /**
     * Sina credentials, reloaded from the intent extras on every Sina send.
     */
    private String mTokenSecret = "";
    private String mSinaExpires = "";

    /**
     * Dialog id passed to showDialog and dismissDialog; onCreateDialog builds a ProgressDialog
     * only for this id.
     */
    public static final int PROGRESS = 99; // 等待数据

    /**
     * Caption character limit. The counter shows the remaining count and the send button is
     * disabled once the text is longer than this.
     */
    public static final int WEIBO_MAX_LENGTH = 140;

    // 腾讯QQ的
    private OAuthV1 oAuthV;
    private Tencent mTencent;
    private String qqSpaceAccessToken;
    private String qqSpaceOpenId;
    private String qqSpaceAppId = "YOUR_QQ_APP_ID";

    /**
     * Kept across sends; a caption is set only when non-blank, so a blank caption leaves whatever
     * an earlier Renren send stored here.
     */
    PhotoUploadRequestParam photoParam = new PhotoUploadRequestParam();

    /**
     * 图片的标题
     */
    private String mContent = "";

    /**
     * Points at the saved share.png; reassigned on each Renren send.
     */
    File file;

    /**
     * Raw response text from the Tencent Weibo picture post, parsed right after the call.
     */
    String response;

    /**
     * Read from the "Renren" parcelable extra and initialised with this activity only when
     * present; the Renren branch wraps it in AsyncRenren at send time.
     */
    protected Renren renren;

    /**
     * Binds the views, reads the extras, starts the image download, sets the title for the chosen
     * service and installs the send logic. The title and send behaviour both depend on flag being
     * set before the button can be used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);

        back = (Button) findViewById(R.id.back);
        btnSend = (Button) findViewById(R.id.btnSend);
        content = (EditText) findViewById(R.id.content);
        shareImage = (ImageView) findViewById(R.id.shareImage);
        shareName = (TextView) findViewById(R.id.shareName);
        wordNum = (TextView) findViewById(R.id.wordNum);
        loading = (ProgressBar) findViewById(R.id.loading);
        loading.setVisibility(View.GONE);
        if (this.getIntent() != null) {
            shareUrl = this.getIntent().getStringExtra("shareurl");
            flag = this.getIntent().getStringExtra("flag");
            sharecontent = this.getIntent().getStringExtra("sharecontent");
        }
        // The counter starts from the prefilled text. Example: a 20-character caption shows 120.
        content.setText(sharecontent);
        wordNum.setText(String.valueOf(WEIBO_MAX_LENGTH
                - content.getText().toString().length()));
        content.addTextChangedListener(watcher);
        // Requires the launching intent to carry extras; the "oauth" value is used only by the
        // Tencent Weibo branch.
        oAuthV = (OAuthV1) getIntent().getExtras().getSerializable("oauth");
        final Intent intent = getIntent();
        // The Tencent instance is taken from the shared DataStore singleton; ready() and
        // shareToQQSpace call it, so it must be non-null for QQ Zone sends.
        mTencent = DataStore.getInstance().getMtencent();

        // Network I/O runs off the UI thread, and view changes are posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = getImage(shareUrl);
                    Log.d("wjh", "shareUrl=" + shareUrl);
                    // A null result from getImage disables sending. Exceptions such as a malformed
                    // URL or a failed connection are only printed, which leaves the button enabled
                    // and imageSaved false.
                    if (data != null) {
                        final Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                        bitmap = bmp;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shareImage.setImageBitmap(bmp);
                            }
                        });
                        // Started after bitmap is assigned on this same thread, so Thread.start
                        // guarantees the saver sees that assignment.
                        new Thread(saveFileRunnable).start();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShareActivity.this, "Image error!", Toast.LENGTH_LONG).show();
                                btnSend.setEnabled(false);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        renren = (Renren) getIntent().getParcelableExtra("Renren");
        if (renren != null) {
            renren.init(this);
        }
        // Each flag gets its own title. Only Qzone also reads extra tokens at creation time.
        if ("Sina".equals(flag)) {
            shareName.setText("新浪分享");
        }
        if ("QQ".equals(flag)) {
            shareName.setText("腾讯分享");
        }
        if ("Renren".equals(flag)) {
            shareName.setText("人人分享");
        }
        if ("Qzone".equals(flag)) {
            shareName.setText("QQ空间分享");
            qqSpaceAccessToken = intent.getStringExtra("qqSpaceAccessToken");
            qqSpaceOpenId = intent.getStringExtra("qqSpaceOpenId");
        }
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the Sina access token from the intent extras on every click and installs
                // it on the shared Weibo instance before the request is made.
                if ("Sina".equals(flag)) {
                    showDialog(PROGRESS);
                    mAccessToken = intent.getStringExtra("sinaToken");
                    mTokenSecret = intent.getStringExtra("sinaSecret");
                    mSinaExpires = intent.getStringExtra("sinaExpires");
                    AccessToken accessToken = new AccessToken(mAccessToken,
                            mTokenSecret);
                    accessToken.setExpiresIn(mSinaExpires);
                    Weibo weibo = Weibo.getInstance();
                    weibo.setAccessToken(accessToken);
                    try {
                        mContent = content.getText().toString();
                        // With an image URL, the saved file is uploaded through
                        // statuses/upload.json. Without one, only the text is posted through
                        // statuses/update.json.
                        if (!TextUtils.isEmpty(shareUrl)) {
                            if (!imageSaved) {
                                // The dialog was already shown above, so it must be dismissed
                                // before returning early.
                                dismissDialog(PROGRESS);
                                Toast.makeText(ShareActivity.this, "Image error!", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Empty lon and lat strings make upload add neither location
                            // parameter.
                            upload(weibo, Weibo.getAppKey(), SDCARD_PATH
                                    + fileName, mContent, "", "");
                        } else {
                            update(weibo, Weibo.getAppKey(), mContent, "", "");
                        }
                    } catch (MalformedURLException e) {
                        dismissDialog(PROGRESS);
                        e.printStackTrace();
                    } catch (IOException e) {
                        dismissDialog(PROGRESS);
                        e.printStackTrace();
                    } catch (WeiboException e) {
                        dismissDialog(PROGRESS);
                        e.printStackTrace();
                    }
                }
                // Runs synchronously in the click handler. It makes sure tencent.png exists by
                // copying a bundled resource once, posts the caption and shareUrl with addPic,
                // then parses the JSON reply. An errcode of "0" shows success and closes the
                // screen; any other code shows the server message. Shutdown and dismissal run
                // after the try, whatever happens inside it.
                if ("QQ".equals(flag)) {
                    showDialog(PROGRESS);
                    tAPI = new TAPI("1.0");
                    try {
                        File dirfile = new File(SDCARD_PATH);
                        if (!dirfile.exists()) {
                            dirfile.mkdirs();
                        }
                        // This local file shadows the field of the same name. The copy runs only
                        // when the file is missing, so later sends skip it.
                        File file = new File(SDCARD_PATH + "tencent.png");
                        if (!file.exists()) {
                            file.createNewFile();
                            InputStream inputStream = ShareActivity.class
                                    .getResourceAsStream("/res/drawable-hdpi/logo_qweibo.jpg");
                            FileOutputStream fileOutputStream = new FileOutputStream(
                                    file);
                            byte[] buf = new byte[1024];
                            int count = 0;
                            while ((count = inputStream.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, count);
                            }
                            inputStream.close();
                            fileOutputStream.close();
                        }
                        response = tAPI.addPic(oAuthV, "json", content.getText()
                                .toString(), "127.0.0.1", shareUrl);
                        // The response is parsed into QqWeiboJsonbean; only errcode and msg are
                        // read from it.
                        QqWeiboJsonbean jsonbean = HttpJsonAdapter
                                .getInstance().get(response,
                                        QqWeiboJsonbean.class);
                        if ("0".equals(jsonbean.getErrcode())) {
                            Toast.makeText(ShareActivity.this, "分享成功!", 100).show();
                            finish();
                        } else {
                            Toast.makeText(ShareActivity.this,
                                    jsonbean.getMsg(), 100).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tAPI.shutdownConnection();
                    dismissDialog(PROGRESS);
                }
                // No progress dialog is used here; the toast at the end is the only feedback until
                // the listener reports back.
                if ("Renren".equals(flag)) {
                    if (!imageSaved) {
                        Toast.makeText(ShareActivity.this, "Image error!", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String caption = content.getText().toString();
                    if (caption != null && !"".equals(caption.trim())) {
                        photoParam.setCaption(caption);
                    }
                    file = new File(SDCARD_PATH + fileName);
                    photoParam.setFile(file);
                    AsyncRenren asynRenren = new AsyncRenren(renren);
                    // publishPhoto is asynchronous. Each listener callback packs its result into a
                    // Message for handler, so the UI work happens on the thread that created
                    // handler. A null argument sends nothing, so the user then sees no result.
                    asynRenren
                            .publishPhoto(
                                    photoParam,
                                    new AbstractRequestListener<PhotoUploadResponseBean>() {

                                        @Override
                                        public void onRenrenError(
                                                RenrenError renrenError) {
                                            if (renrenError != null) {
                                                Message msg = new Message();
                                                Bundle b = new Bundle();
                                                b.putString(ERROR_LABEL,
                                                        renrenError.getMessage());
                                                msg.what = DATA_ERROR;
                                                msg.setData(b);
                                                handler.sendMessage(msg);
                                            }
                                        }

                                        @Override
                                        public void onFault(Throwable fault) {
                                            if (fault != null) {
                                                Message msg = new Message();
                                                Bundle b = new Bundle();
                                                b.putString(ERROR_LABEL,
                                                        fault.getMessage());
                                                msg.what = DATA_FAULT;
                                                msg.setData(b);
                                                handler.sendMessage(msg);
                                            }
                                        }

                                        @Override
                                        public void onComplete(
                                                PhotoUploadResponseBean bean) {
                                            if (bean != null) {
                                                Message msg = new Message();
                                                Bundle b = new Bundle();
                                                b.putParcelable(BEAN_LABEL,
                                                        bean);
                                                msg.what = DATA_COMPLETE;
                                                msg.setData(b);
                                                handler.sendMessage(msg);
                                            }
                                        }
                                    });

                    // Shown as soon as the request is queued, before any result arrives.
                    Toast.makeText(ShareActivity.this, "正在分享...", 1000).show();
                }
                if ("Qzone".equals(flag)) {
                    shareToQQSpace();
                }

            }
        });
    }

    /**
     * Only PROGRESS gets a dialog; any other id returns null. The activity keeps the dialog it
     * creates, so showDialog and dismissDialog with the same id act on the same instance.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog progress;
        switch (id) {
            case PROGRESS:
                progress = new ProgressDialog(this);
                ((ProgressDialog) progress).setMessage("请求中,请稍等...");
                break;
            default:
                progress = null;
                break;
        }
        return progress;
    }

    /**
     * Collects source, pic path and status, adds lon and lat only when non-empty, and POSTs to
     * statuses/upload.json through AsyncWeiboRunner with this activity as listener. It returns an
     * empty string at once; the real outcome arrives through onComplete, onIOException or onError.
     */
    private String upload(Weibo weibo, String source, String file,
            String status, String lon, String lat) throws WeiboException {
        WeiboParameters bundle = new WeiboParameters();
        bundle.add("source", source);
        bundle.add("pic", file);
        bundle.add("status", status);
        if (!TextUtils.isEmpty(lon)) {
            bundle.add("lon", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            bundle.add("lat", lat);
        }
        String rlt = "";
        String url = Weibo.SERVER + "statuses/upload.json";
        AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(weibo);
        weiboRunner.request(this, url, bundle, "POST", this);
        return rlt;
    }

    /**
     * Only afterTextChanged does any work; it keeps the counter and send button in step with the
     * caption length.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            weibocontent = content.getText().toString();
            // This test equals length <= 140. Example: 150 characters gives -10, so the button is
            // disabled and the counter keeps its last shown value.
            if (WEIBO_MAX_LENGTH - weibocontent.length() > -1) {
                wordNum.setText(String.valueOf(WEIBO_MAX_LENGTH
                        - weibocontent.length()));
                btnSend.setEnabled(true);
            } else {
                btnSend.setEnabled(false);
            }
        }
    };

    /**
     * Runs on its own thread after the download. An IOException from saveFile leaves imageSaved
     * false, which blocks the file-based sends.
     */
    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                saveFile(bitmap, fileName);
                imageSaved = bitmap != null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Same as upload, but without the pic parameter, and it POSTs to statuses/update.json for a
     * text-only status.
     */
    private String update(Weibo weibo, String source, String status,
            String lon, String lat) throws MalformedURLException, IOException,
            WeiboException {
        WeiboParameters bundle = new WeiboParameters();
        bundle.add("source", source);
        bundle.add("status", status);
        if (!TextUtils.isEmpty(lon)) {
            bundle.add("lon", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            bundle.add("lat", lat);
        }
        String rlt = "";
        String url = Weibo.SERVER + "statuses/update.json";
        AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(weibo);
        weiboRunner.request(this, url, bundle, "POST", this);
        return rlt;
    }

    /**
     * Sina success callback. The toast is posted to the UI thread because the runner may call back
     * from another thread, and then the screen is closed.
     */
    @Override
    public void onComplete(String response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ShareActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            }
        });
        finish();
    }

    /**
     * An I/O failure of a Sina request closes the progress dialog and tells the user; the screen
     * stays open.
     */
    @Override
    public void onIOException(IOException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog(PROGRESS);
                Toast.makeText(ShareActivity.this, "分享失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sina error callback. One specific status code also stores isSina=false in the "sina_login"
     * preferences. Both branches show SinaError's message for the code, and the screen closes
     * either way.
     */
    @Override
    public void onError(final WeiboException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("21301".equals(String.valueOf(e.getStatusCode()))) {
                    Toast.makeText(
                            ShareActivity.this,
                            SinaError.getErrorMessage(ShareActivity.this,
                                    e.getStatusCode()), Toast.LENGTH_LONG).show();
                    SharedPreferences.Editor editor = getSharedPreferences("sina_login",
                            MODE_PRIVATE).edit();
                    editor.putBoolean("isSina", false);
                    editor.commit();
                } else {
                    Toast.makeText(
                            ShareActivity.this,
                            SinaError.getErrorMessage(ShareActivity.this,
                                    e.getStatusCode()), Toast.LENGTH_LONG).show();
                }
            }
        });
        finish();
    }

    /**
     * Created as a field while the activity is constructed, so it handles messages on that thread.
     * DATA_COMPLETE shows success and closes the screen. DATA_FAULT and DATA_ERROR show the error
     * text, if any, and leave the screen open.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = null;
            switch (msg.what) {
                case DATA_COMPLETE:
                    b = msg.getData();
                    if (b != null) {
                        PhotoUploadResponseBean bean = b
                                .getParcelable(BEAN_LABEL);
                    }
                    Toast.makeText(ShareActivity.this, "分享成功", 1000).show();
                    ShareActivity.this.finish();
                    break;
                case DATA_FAULT:
                    b = msg.getData();
                    if (b != null) {
                        String error = b.getString(ERROR_LABEL);
                        if (error != null) {
                            Toast.makeText(ShareActivity.this, error, 1000)
                                    .show();
                        }
                    }
                    break;
                case DATA_ERROR:
                    b = msg.getData();
                    if (b != null) {
                        String error = b.getString(ERROR_LABEL);
                        if (error != null) {
                            Toast.makeText(ShareActivity.this, error, 1000)
                                    .show();
                        }
                    }
                    break;
            }
        }

    };

    /**
     * Does nothing for a null bitmap. mkdir creates only the last folder level, not missing
     * parents. The image is encoded as JPEG at quality 100 whatever the file name's extension, and
     * it replaces any earlier file of that name. The finally block closes the stream even if
     * compress or flush throws.
     */
    public void saveFile(Bitmap bm, String fileName) throws IOException {
        if (bm != null) {
            File dirfile = new File(SDCARD_PATH);
            if (!dirfile.exists()) {
                dirfile.mkdir();
            }
            File myCaptureFile = new File(SDCARD_PATH + fileName);
            Log.d("wjh", "Img path=" + SDCARD_PATH + fileName);
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(myCaptureFile));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        }
    }

    /**
     * Sets a 5-second connect timeout and issues a GET request. getInputStream is called before
     * the status check, and HttpURLConnection throws from it for error statuses such as 404, so
     * those reach the caller's catch. A 200 response returns the whole body; any other status that
     * gets past that call returns null.
     */
    public byte[] getImage(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        InputStream inStream = conn.getInputStream();
        if (conn.getResponseCode() == 200) {
            return readStream(inStream);
        }
        return null;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams,
     * including the caller's input. Example: a 2500-byte body is read as 1024, 1024 and 452 bytes.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    /**
     * When ready() passes, it shows the dialog and sends a share/add_share POST through mTencent.
     * The request carries a fixed title and link, the caption as summary, shareUrl as the image
     * and a fixed type value; BaseApiListener receives the result. When not ready, ready() has
     * already shown one toast and a second is shown here.
     */
    private void shareToQQSpace() {
        if (ready()) {
            showDialog(PROGRESS);
            Bundle parmas = new Bundle();
            parmas.putString("title", "婚纱写真达人");
            parmas.putString("url",
                    "http://www.share-site.example/hunsha/index.aspx");
            parmas.putString("comment", "");
            parmas.putString("summary", content.getText()
                    .toString());
            parmas.putString("images", shareUrl);
            parmas.putString("type", "4");
            mTencent.requestAsync("share/add_share", parmas,
                    "POST", new BaseApiListener(), null);
        } else {
            Toast.makeText(ShareActivity.this, "chongdenglu", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ready means the Tencent session is valid and an open id is known. It shows its own toast
     * when either is missing.
     */
    private boolean ready() {
        boolean ready = mTencent.isSessionValid()
                && null != mTencent.getOpenId();
        if (!ready) {
            Toast.makeText(this, "login and get openId first, please!",
                    Toast.LENGTH_SHORT).show();
        }
        return ready;
    }

    /**
     * 腾讯QQ分享回调Listener
     */
    private class BaseApiListener implements IRequestListener {
        @Override
        public void onComplete(JSONObject response, Object state) {
            Log.d("wxl", response.toString());
            doComplete(response, state);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog(PROGRESS);
                    Toast.makeText(ShareActivity.this, "分享成功!",
                            Toast.LENGTH_SHORT).show();
                    // 关闭此页面
                    finish();
                }
            });
        }

        /**
         * Empty hook, called with the response before the success UI is posted.
         */
        protected void doComplete(JSONObject response, Object state) {
        }

        @Override
        public void onIOException(final IOException e, Object state) {
            Log.d("wjh", "分享失败:" + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog(PROGRESS);
                    Toast.makeText(ShareActivity.this, "分享失败!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onMalformedURLException(final MalformedURLException e,
                Object state) {
            Log.d("wjh", "分享失败:" + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog(PROGRESS);
                    Toast.makeText(ShareActivity.this, "分享失败!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onJSONException(final JSONException e, Object state) {
            Log.d("wjh", "分享失败:" + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog(PROGRESS);
                    Toast.makeText(ShareActivity.this, "分享失败!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onConnectTimeoutException(ConnectTimeoutException e,
                Object state) {
            Log.d("wjh", "分享失败:" + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog(PROGRESS);
                    Toast.makeText(ShareActivity.this, "分享失败!",
                            Toast.LENGTH_SHORT).show();
                }
            });

        }

        @Override
        public void onSocketTimeoutException(SocketTimeoutException e,
                Object state) {
            Log.d("wjh", "分享失败:" + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog(PROGRESS);
                    Toast.makeText(ShareActivity.this, "分享失败!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onUnknowException(Exception e, Object state) {
            Log.d("wjh", "分享失败:" + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog(PROGRESS);
                    Toast.makeText(ShareActivity.this, "分享失败!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onHttpStatusException(HttpStatusException e, Object state) {
            Log.d("wjh", "分享失败:" + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog(PROGRESS);
                    Toast.makeText(ShareActivity.this, "分享失败!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onNetworkUnavailableException(
                NetworkUnavailableException e, Object state) {
            Log.d("wjh", "分享失败:" + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog(PROGRESS);
                    Toast.makeText(ShareActivity.this, "分享失败!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Holds the errcode and msg values that the Tencent Weibo branch reads after HttpJsonAdapter
     * parses the addPic reply into it.
     */
    public class QqWeiboJsonbean extends NetworkData {
        private static final long serialVersionUID = 4852814433704373542L;
        private String errcode;
        private String msg;

        public String getErrcode() {
            return errcode;
        }

        public void setErrcode(String errcode) {
            this.errcode = errcode;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
}
