/*
 * Runs the start-up screen. If a mobile or Wi-Fi network is up, it registers the WeChat API,
 * schedules an hourly AlarmReceiver broadcast and sends an upgrade request. Each network reply
 * comes back through dataUpdate, which sends the next request according to the reply's type:
 * version info, then the area list, then area ads, then the shop list, then the marquee. When the
 * marquee arrives, the cached ads and shops go to the DataStore singleton and the screen hands off
 * to MainActivityGroup. The fields hold each reply until that hand-off.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Window;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.AppConfig;
import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.WeddingConfig;
import com.android.infinit.weddingdressphone.ad.AdFilter;
import com.android.infinit.weddingdressphone.ad.InfAdManager;
import com.android.infinit.weddingdressphone.ad.jsonbean.AdJsonBean;
import com.android.infinit.weddingdressphone.areas.InfAreasManager;
import com.android.infinit.weddingdressphone.marquee.MarqueeManager;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopSearchJsonBean;
import com.android.infinit.weddingdressphone.ui.service.AlarmReceiver;
import com.android.infinit.weddingdressphone.ui.service.UpdateForService;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.app.TatsujinApp;
import com.ixrivik.tatsujin.domain.InfAreasList;
import com.ixrivik.tatsujin.domain.InfMarqueeList;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.util.IntentTools;
import net.ixrivik.framework.util.PhoneInfoTools;

/**
 * Implements DataUpdateAction so that every manager registered with setNotifyObj(this, this)
 * reports back into dataUpdate, both on success and on error.
 */
public class ZWelcomeActivity extends Activity implements DataUpdateAction {

    /**
     * Each of these fields keeps the last reply of its type. The ads and shops are kept until the
     * marquee reply so they can be stored together before MainActivityGroup opens.
     */
    private InfAreasList mInfAreasList;
    // 各区域活动
    private AdJsonBean mInfAdList;

    // 店铺列表
    private ShopSearchJsonBean mInfShopsList;

    private InfMarqueeList mInfMarqueeList;

    /**
     * Set only from the version reply in dataUpdate, and read by downloadAPK; the TatsujinApp
     * created in versionCheck is a separate local object.
     */
    private TatsujinApp mTatsujinApp;

    private String mChannelId;

    /**
     * Re-read from WeddingConfig at the start of every callback and used as the city filter for
     * both the ad request and the shop request.
     */
    private String savedCityname;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zwelcomeactivity);

        // When no network is up, checkNetworkInfo has already shown a dialog that ends with
        // finish(), so none of the requests below are sent.
        if (checkNetworkInfo()) {
            api = WXAPIFactory.createWXAPI(this, AppConfig.WeChatAPP_ID, false);  //微信id
            api.registerApp(AppConfig.WeChatAPP_ID);
            // The alarm is scheduled before the version check, and the version reply is what
            // starts the rest of the request chain.
            do_pullinfo();
            versionCheck();
        }
    }

    /**
     * 版本检查
     */
    private void versionCheck() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The Channel_ID value from the manifest meta-data is passed to the upgrade request.
        mChannelId = appInfo.metaData.get("Channel_ID").toString();
        TatsujinApp mTatsujinApp = new TatsujinApp();
        mTatsujinApp.setNotifyObj(this, this);
        // The reply arrives in dataUpdate as a TatsujinApp, because this activity was registered
        // as the notify target.
        mTatsujinApp.upgrade(mChannelId);
    }

    private void do_pullinfo() {
        // Using the same action and request code 0 produces a matching PendingIntent on each
        // launch, so the AlarmManager replaces the earlier repeating alarm instead of adding a
        // second one.
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction("infinit.alarm.action");
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        long firstime = SystemClock.elapsedRealtime();
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The first broadcast is due at once, then repeats every 1000 * 60 * 60 = 3,600,000 ms,
        // which is one hour, on the elapsed-realtime clock, and it can wake the device.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime, 1000 * 60 * 60, sender);
    }

    private void downloadAPK() {
        // Does nothing until a version reply with a download path has been received. The path is
        // appended to a fixed base URL and opened in the browser.
        if (mTatsujinApp != null && mTatsujinApp.getDownloadURL() != null) {

            IntentTools.openBrowser(this, "http://www.apps.example/manage" + mTatsujinApp.getDownloadURL());
        }
    }

    @Override
    public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
        savedCityname = WeddingConfig.getCityname(ZWelcomeActivity.this);
        // Any error shows a toast and sends no further request, so the start-up chain stops at
        // this step.
        if (errorMsg != null) {
            Toast.makeText(ZWelcomeActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            if (mNetworkData instanceof TatsujinApp) {
                mTatsujinApp = (TatsujinApp) mNetworkData;
                String sVersionName = PhoneInfoTools.getVersionName(this);
                String sNewVersionName = mTatsujinApp.getVersionName();
                // When either version name is missing, no comparison is possible, so the chain
                // goes straight on to the area list.
                if (sNewVersionName == null || sVersionName == null) {
                    // 获取区域列表
                    InfAreasManager mInfAreasManager = new InfAreasManager();
                    mInfAreasManager.setNotifyObj(this, this);
                    mInfAreasManager.getInfAdByArea();
                    return;
                }
                // A positive result from compareVersion, called with the server version first,
                // triggers the upgrade dialog. Otherwise the else branch below continues with the
                // area list.
                if (UpdateForService.compareVersion(sNewVersionName, sVersionName) > 0) {
                    // A FORCE_UPDATE value of "2" offers only the confirm button, which opens the
                    // download and closes this screen. There is no button that continues the
                    // start-up chain.
                    if ("2".equals(mTatsujinApp.getFORCE_UPDATE())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(mTatsujinApp.getSOFT_VER_INTRO());
                        builder.setTitle("升级");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadAPK();
                                finish();
                            }
                        });
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(mTatsujinApp.getSOFT_VER_INTRO());
                        builder.setTitle("升级");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadAPK();
                                finish();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 获取区域列表
                                InfAreasManager mInfAreasManager = new InfAreasManager();
                                mInfAreasManager.setNotifyObj(ZWelcomeActivity.this, ZWelcomeActivity.this);
                                mInfAreasManager.getInfAdByArea();
                            }
                        });
                        builder.show();
                    }
                } else {
                    // 获取区域列表
                    InfAreasManager mInfAreasManager = new InfAreasManager();
                    mInfAreasManager.setNotifyObj(ZWelcomeActivity.this, ZWelcomeActivity.this);
                    mInfAreasManager.getInfAdByArea();
                }
            }

            // 区域
            if (mNetworkData instanceof InfAreasList) {
                mInfAreasList = (InfAreasList) mNetworkData;
                // The area list is also published through the static WeddingConfig field for other
                // screens.
                WeddingConfig.mInfAreasList = mInfAreasList;
                savedCityname = WeddingConfig.getCityname(ZWelcomeActivity.this);
                // A result of "0" means success. Any other value shows the server's description
                // and stops the chain.
                if (!"0".equals(mInfAreasList.getResult())) {
                    Toast.makeText(ZWelcomeActivity.this, mInfAreasList.getDesc(), Toast.LENGTH_LONG).show();
                } else {
                    InfAdManager mInfAdManager = new InfAdManager();
                    mInfAdManager.setNotifyObj(this, this);
                    // 获取各区域活动
                    if (savedCityname.equals("")) {
                        mInfAdManager.getInfAdByArea(new AdFilter("0", "", ""));
                    } else {
                        AdFilter mAdFilter = new AdFilter();
                        mAdFilter.setAdAreaID("-1");
                        mAdFilter.setAdAreaName(savedCityname);
                        mAdFilter.setAdLevel("1");
                        mInfAdManager.getInfAdByArea(mAdFilter);
                    }
                }
            }
            // 各区域活动
            else if (mNetworkData instanceof AdJsonBean) {
                mInfAdList = (AdJsonBean) mNetworkData;
                // 获取店铺列表
                InfShopsManager mInfShopsManager = new InfShopsManager();
                mInfShopsManager.setNotifyObj(this, this);
                ShopsFilter mShopsFilter = new ShopsFilter();
                // Shops are searched with the "bycity" flag, using the same saved city name as the
                // ad request.
                mShopsFilter.setFlag("bycity");
                mShopsFilter.setSearch(savedCityname);
                mInfShopsManager.getShopSearch(mShopsFilter);

                // The ads are stored right away and stored again at the marquee step, so DataStore
                // holds them even before the hand-off.
                DataStore.getInstance().setAdBean(mInfAdList);
                Toast.makeText(ZWelcomeActivity.this, R.string.load_theme,
                        Toast.LENGTH_SHORT).show();

            }
            // 店铺数据
            else if (mNetworkData instanceof ShopSearchJsonBean) {
                mInfShopsList = (ShopSearchJsonBean) mNetworkData;
                // 获取滚动公告
                MarqueeManager mMarqueeManager = new MarqueeManager();
                mMarqueeManager.setNotifyObj(this, this);
                mMarqueeManager.getMarquee();

            }
            // 滚动公告
            else if (mNetworkData instanceof InfMarqueeList) {
                mInfMarqueeList = (InfMarqueeList) mNetworkData;

                Intent intent = new Intent(ZWelcomeActivity.this, MainActivityGroup.class);
                DataStore.getInstance().setAdBean(mInfAdList);

                DataStore.getInstance().setShopsList(mInfShopsList);

                // The marquee travels as an intent extra, while ads and shops go through
                // DataStore.
                intent.putExtra("marquee", mInfMarqueeList);
                // CLEAR_TOP together with NEW_TASK, followed by finish(), keeps this screen out of
                // the back stack once the main screen is open.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                UIcommon.openWindow(ZWelcomeActivity.this, intent, R.anim.activity_zoomfade_open_in, R.anim.activity_zoomfade_open_out);
                ZWelcomeActivity.this.finish();
            }
        }

    }

    /**
     * Returns true as soon as either the mobile or the Wi-Fi connection is connected or still
     * connecting.
     */
    private Boolean checkNetworkInfo() {
        ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // mobile 3G Data Network
        State mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();

        // wifi
        State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        // 如果3G网络和wifi网络都未连接，且不是处于正在连接状态 则提示用户进入网络设置界面配置网络连接
        if (mobile == State.CONNECTED || mobile == State.CONNECTING)
            return true;
        if (wifi == State.CONNECTED || wifi == State.CONNECTING)
            return true;

        // Neither network is up, so the user is asked either to open the wireless settings or to
        // quit, and both choices finish this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so the back key cannot dismiss it and leave a blank
        // start-up screen.
        builder.setMessage("网络连接失败?").setCancelable(false).setPositiveButton(
                "进行网络配置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        ZWelcomeActivity.this.finish();
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ZWelcomeActivity.this.finish();
            }
        });
        builder.show();
        // False tells onCreate to skip the WeChat registration, the alarm and the version check.
        return false;
    }
}
