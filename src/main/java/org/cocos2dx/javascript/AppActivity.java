/*
 * Runs the Cocos game inside an Android activity and connects it to an ad SDK and a game-center
 * SDK. Startup waits on a privacy callback: after acceptance the game-center SDK is initialized
 * and permissions are checked, and once READ_PHONE_STATE is granted (or on API 22 and below)
 * initSdk starts the ad manager and preloads the reward and interstitial videos. Public static
 * entry points such as showVideo, addBanner and showInsert share static flags with the ad
 * listeners (onlyClickVideo, isTriggerVideo, bannerFlag), and outcomes go back to script through
 * cocosCallback. These statics dereference mActivity and root, so they need onCreate to have run
 * first.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.wonder.common.CommonSdk;
import com.wonder.common.callback.PrivacyCallback;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Static handle to the running activity, stored by onCreate; every static helper and listener
     * reaches the activity through it.
     */
    private static AppActivity mActivity;
    /**
     * Becomes true once the permission gate passes; showVideo checks it to decide between showing
     * an ad and starting a permission check.
     */
    private static Boolean isHasPermissions = false;
    /**
     * Set by showVideo when it has to go through the permission check; onAdSuccess also shows a
     * loaded video when this is set. initAd and a permission denial clear it.
     */
    private static Boolean noShowfetchSplashAd = false;

    /**
     * Returns the instance recorded by onCreate when one exists.
     */
    public static AppActivity getInstance() {
        if (mActivity == null) {
            mActivity = new AppActivity();
        }
        return mActivity;
    }

    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private static Vibrator vibrator;

    private static String TAG = "##yjr";
    private static String InsertAd_ID = "258266";
    private static String BannerAd_ID = "258253";

    private static String App_ID = "YOUR_APP_ID";

    private static String SplashAd_ID = "";
    private static InterstitialAd mInterstitialBannerAd;
    private static InterstitialVideoAd mInterstitialVideoAd;
    private static RewardVideoAd mRewardVideoAd;
    private static BannerAd mBannerAd;

    private static String VideoAd_ID = "258244";
    private static RelativeLayout mAdContainer;


    public static FrameLayout root;


    /**
     * Set by addBanner and cleared on banner close, failure or destroy; in the shown code it is
     * only logged.
     */
    private static boolean isTriggerBanner = false;

    /**
     * True while showVideo has asked for a video that has not yet been shown. onAdSuccess shows a
     * freshly loaded ad only when this or noShowfetchSplashAd is set, so background preloads stay
     * silent.
     */
    private static boolean isTriggerVideo = false;

    private static boolean m_agreePrivacyFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is started on top of an existing task it returns right after
        // super.onCreate, so SDKs are not initialized twice and the statics keep pointing at the
        // first instance.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().init(this);
        // root is static and captured only once; all banner code adds and removes views on it
        // through root.post.
        if (root == null) {
            root = getWindow().getDecorView().findViewById(android.R.id.content);
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mActivity = this;
        // From API 28 the window is allowed to draw into the short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // 设置使用刘海屏区域
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
        initAll();
    }


    private void initAll() {
        showPrivacy();
    }

    /**
     * Guards initGameCenterSDK against repeat privacy callbacks; it is set only on success, so a
     * failed init is retried on the next acceptance.
     */
    private boolean isInit = false;

    private void showPrivacy() {
        // Only logged; initialization is driven by the callback below, not by this value.
        Boolean isPrivacyAccept = CommonSdk.getInstance().isPrivacyAccept();
        Log.v(TAG, "isPrivacyAccept:" + isPrivacyAccept);
        // Nothing else starts here: the game-center SDK, permissions and ads all wait until
        // onPrivacyAccept fires.
        CommonSdk.getInstance().registerCallback(new PrivacyCallback() {
            @Override
            public void onPrivacyAccept() {
                Log.v(TAG, "## android 同意隐私");
                initGameCenterSDK();
                initCheckPermissions();
            }
        });
    }

    private void initGameCenterSDK() {
        if (isInit) {
            return;
        }
        // Any exception from init is caught and logged, leaving isInit false.
        try {
            GameCenterSDK.init("YOUR_GAME_CENTER_APP_SECRET", mActivity);
            isInit = true;
            Log.v("yjr_log:", "init GameCenterSDK suc");
        } catch (Exception e) {
            Log.v("yjr_log:", "init GameCenterSDK fail " + e);
        }
    }

    /**
     * Called only after the permission gate passes, from initCheckPermissions,
     * checkAndRequestPermissions or onRequestPermissionsResult.
     */
    private void initSdk() {
        Log.v("yjr", "----Application-----");
        InitParams initParams = new InitParams.Builder()
                .setDebug(false) // 建议开发调试阶段打开，发布版本时去除
                .build();
        // initAd runs right after this call, so the reward and interstitial ad objects are created
        // only after the ad manager has been initialized.
        MobAdManager.getInstance().init(mActivity, "YOUR_MOB_AD_APP_ID", initParams);
        initAd();
    }

    /**
     * Both video flags are cleared before preloading, so the load started by createVideo does not
     * pop the ad up when it completes.
     */
    public void initAd() {
        noShowfetchSplashAd = false;
        isTriggerVideo = false;
        //初始化激励视频
        createVideo();
        //初始化插屏视频
        initInterstitialVideoAd();
        if (noShowfetchSplashAd) {
        } else {
        }
    }

    private static boolean isAgreePrivacy() {
        System.out.println("##   isAgreePrivacy" + "  m_agreePrivacyFlag:  " + m_agreePrivacyFlag);
        return m_agreePrivacyFlag;
    }

    public static void initCheckPermissions() {
        // Above API 22 (Android 6.0 and later) permissions are granted at runtime and must be
        // checked; below that they were granted at install, so the SDK starts at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Log.v("yjr", "---- 游戏权限检测");
            mActivity.checkAndRequestPermissions();
        } else {
            isHasPermissions = true;
            Log.v("yjr", "---- 不需要游戏权限检测");
            mActivity.initSdk();
        }
    }

    /**
     * The permissions still missing. Each call to checkAndRequestPermissions clears it first, so
     * each missing permission is requested once per request.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    /**
     * 检查是否拥有指定的所有权限
     */
    private void checkAndRequestPermissions() {
        mNeedRequestPMSList.clear();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // With nothing missing the SDK starts without a system dialog; otherwise the missing
        // entries are requested together (for example, only storage missing gives a one-element
        // array) and the answer arrives in onRequestPermissionsResult under code 100.
        if (mNeedRequestPMSList.size() == 0) {
            isHasPermissions = true;
            initSdk();
        } else {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Only READ_PHONE_STATE decides the outcome, so a denied WRITE_EXTERNAL_STORAGE still
            // starts the SDK. On denial initSdk is not called, and ads stay uninitialized until
            // checkPermissions runs again. No ad callback comes then, so the showVideo tap lock is
            // released here.
            if (hasNecessaryPMSGranted()) {
                isHasPermissions = true;
                initSdk();
            } else {
                noShowfetchSplashAd = false;
                onlyClickVideo = false;
                Toast.makeText(this, "应用缺少SDK运行必须的READ_PHONE_STATE权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                //引导用户到应用权限设置中重新授予权限
                Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(settingIntent);
            }
        }
    }


    /**
     * Reads the current grant state rather than the grantResults array, so a permission granted
     * earlier still counts.
     */
    private boolean hasNecessaryPMSGranted() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Unlike initCheckPermissions, on API 22 and below this only sets the flag and does not call
     * initSdk; above it, a full grant still leads to initSdk through checkAndRequestPermissions.
     */
    public static void checkPermissions() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            mActivity.checkAndRequestPermissions();
        } else {
            isHasPermissions = true;
        }
    }

    /**
     * Only writes a log line.
     */
    private void initUM() {
        Log.v(TAG, "初始化友盟:");
    }

    /**
     * Both sendMsg overloads only log their arguments.
     */
    public static void sendMsg(String key, String value) {
        Log.v(TAG, "## sendMsg" + "  key:" + key + "  param: " + value);
    }

    public static void sendMsg(String value) {
        Log.v(TAG, "## sendMsg" + "  param: " + value);
    }

    /**
     * 调用cocos2d-x 方法
     */
    public void cocosCallback(final String param) {
        Log.v(TAG, "cocosCallback:" + param);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(param);
            }
        });
    }

    /**
     * Releases the current reward ad and nulls the field, so createVideo replaces rather than
     * duplicates the instance bound to mVideoAdListener.
     */
    private static void destroyVideo() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
            mRewardVideoAd = null;
        }
    }

    private void createVideo() {
        Log.v("yjr", "----初始化激励视频-----" + noShowfetchSplashAd + isTriggerVideo);
        destroyVideo();
        // Each new reward ad reports to the shared mVideoAdListener, which drives the flags and
        // the script callbacks; the ad is loaded whichever branch is taken below.
        mRewardVideoAd = new RewardVideoAd(this, "440133", mVideoAdListener);
        if (noShowfetchSplashAd || isTriggerVideo) {
            loadVideo();
        } else {
            loadVideo();
        }
    }

    private void loadVideo() {
        // loadAd is posted to the UI thread because showVideo and the listeners may call this from
        // other threads; the log line below runs before the load has actually started.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fetch timeout of 10000 ms, that is 10 seconds.
                RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder().setFetchTimeout(10000).build();
                mRewardVideoAd.loadAd(rewardVideoAdParams);
            }
        });
        Log.v("yjr", "---- 初始化 加载 激励视频成功-----");
    }

    /**
     * Public so other code can read or clear the tap lock; see showVideo.
     */
    public static boolean onlyClickVideo = false;

    public static void showVideo(String param) {
        Log.v("yjr", "---- 显示激励视频-----" + isHasPermissions + onlyClickVideo);
        // onlyClickVideo is a tap lock. It is cleared by the reward-video callbacks or by the 2 s
        // timer below. The permission path and the isTriggerVideo return do not schedule the
        // timer: on those paths the lock stays set until a callback, or a permission denial,
        // clears it.
        if (onlyClickVideo) {
            return;
        } else {
            onlyClickVideo = true;
        }
        if (!isHasPermissions) {
            noShowfetchSplashAd = true;
            checkPermissions();
            return;
        }
        // From here permissions are held, so the permission-path marker is cleared.
        noShowfetchSplashAd = false;
        if (isTriggerVideo) return;
        if (mRewardVideoAd != null) {
            Log.v("yjr", "---- 存在激励视频-----");
            // isTriggerVideo is set before loading so that onAdSuccess shows the ad as soon as the
            // load finishes.
            isTriggerVideo = true;
            if (mRewardVideoAd.isReady()) {
                Log.v("yjr", "---- 存在激励视频--showAd---");
                mRewardVideoAd.showAd();
            } else {
                Log.v("yjr", "---- 存在激励视频--loadVideo---");
                mActivity.loadVideo();
            }
        } else {
            Log.v("yjr", "---- 不存在激励视频-----");
            isTriggerVideo = true;
            mActivity.createVideo();
        }
        // 创建主线程的 Handler
        Handler handler = new Handler(Looper.getMainLooper());
        // 2 秒后重置点击状态
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onlyClickVideo = false;
                isTriggerVideo = false;
            }
        }, 2000);
    }

    /**
     * Vibrates for 500 ms using the service fetched in onCreate.
     */
    public static void vibrate() {
        vibrator.vibrate(500);
    }


    /**
     * Receives reward-video events, clears the tap lock and the pending flag, and reports to
     * script: playback start calls rewardVideoSuccess, reward calls videoFinish, close calls
     * videoUnfinish and the two-argument failure calls videoError.
     */
    public IRewardVideoAdListener mVideoAdListener = new IRewardVideoAdListener() {

        @Override
        public void onAdSuccess() { // 激励视频加载成功时回调
            Log.v("yjr", "---- 激励视频加载成功-----");
            // A load that nobody asked to show (for example the preload from initAd) is kept ready
            // for the next showVideo instead of being displayed.
            if (isTriggerVideo || noShowfetchSplashAd) {
                if (mRewardVideoAd.isReady()) {
                    mRewardVideoAd.showAd();
                }
            }
            isTriggerVideo = false;
            onlyClickVideo = false;
        }

        @Override
        public void onVideoPlayError(String msg) {
            onlyClickVideo = false;
            isTriggerVideo = false;
        }

        @Override
        public void onLandingPageOpen() {
        }

        @Override
        public void onLandingPageClose() {
        }

        @Override
        public void onVideoPlayStart() { // 视频广告开始播放时回调
            isTriggerVideo = false;
            // isTriggerVideo is cleared at playback start so that a later load does not replay the
            // ad on its own.
            AppActivity.this.cocosCallback("window.rewardVideoSuccess();");
        }

        @Override
        public void onVideoPlayComplete() { // 视频广告播放完成时回调
            onlyClickVideo = false;
            isTriggerVideo = false;
            Log.v("yjr", "---- onVideoPlayComplete-----");

        }

        @Override
        public void onVideoPlayClose(long l) { // 视频广告关闭时回调
            Log.v("yjr", "---- onVideoPlayClose-----" + l);
            // Sent on every close, whether or not onReward came first, and followed by a new
            // preload so that the next showVideo finds isReady true.
            AppActivity.this.cocosCallback("window.videoUnfinish();");
            isTriggerVideo = false;
            onlyClickVideo = false;
            mActivity.loadVideo();
        }

        @Override
        public void onReward(Object... objects) {//激励视频发放奖励
            onlyClickVideo = false;
            Log.v("yjr", "---- 激励视频发放奖励-----");
            AppActivity.this.cocosCallback("window.videoFinish();");

        }

        @Override
        @Deprecated
        public void onAdFailed(String msg) {//激励视频广告下载失败时回调
            isTriggerVideo = false;
            onlyClickVideo = false;
        }

        @Override
        public void onAdClick(long l) {
        }

        @Override
        public void onAdFailed(int errorCode, String msg) {
            isTriggerVideo = false;
            onlyClickVideo = false;
            Log.v("yjr", "---- 请求视频广告失败-----code:" + errorCode + ",msg:" + msg);
            AppActivity.this.cocosCallback("window.videoError();");
        }
    };

    /**
     * Static listener shared by every banner instance that initbanner creates.
     */
    public static IBannerAdListener iBannerAdListener = new IBannerAdListener() {
        @Override
        public void onAdShow() {
            Log.v(TAG, "----onAdShow-----");
            mActivity.cocosCallback("window.unionSdkCallback.onBannerShow();");
            // If hideBanner or a close cleared bannerFlag while the load was running, the banner
            // is taken down as soon as it appears.
            if (!bannerFlag) {
                hideBanner();
            }
        }

        @Override
        public void onAdReady() {
            Log.v(TAG, "----onAdReady-----");
            //加载成功;
            mAdContainer.setVisibility(View.VISIBLE);
            if (!bannerFlag) {
                hideBanner();
            }
        }

        @Override
        public void onAdClick() {
        }

        // A close destroys the ad and clears both flags, so the next addBanner builds a fresh
        // banner through initbanner.
        @Override
        public void onAdClose() {
            isTriggerBanner = false;
            bannerFlag = false;
            if (mBannerAd != null) {
                mBannerAd.destroyAd();
                mBannerAd = null;
            }
        }

        @Override
        public void onAdFailed(int errorCode, String msg) {
            Log.v(TAG, "----onAdFailed-----" + errorCode + " ,s:" + msg);
            isTriggerBanner = false;
        }

        @Override
        public void onAdFailed(String msg) {
            Log.v("yjr", "----onAdFailed-----" + msg);
        }
    };


    /**
     * Replaces the banner: destroys the old ad, queues removal of the old container, then builds a
     * new container and ad and queues their attach and load on the UI thread.
     */
    public static void initbanner() {
        Log.v("yjr", "---初始化banner-----");
        // On the addBanner path mBannerAd is already null here, so destroyBanner does nothing and
        // the bannerFlag just set by addBanner survives.
        destroyBanner();
        if (mAdContainer != null) {
            // mAdContainer is reassigned below before the posted runnable runs, so the old
            // container is captured first to remove the right view.
            final RelativeLayout oldAdContainer = mAdContainer;
            root.post(new Runnable() {
                @Override
                public void run() {
                    // 更新UI或执行其他UI操作
                    root.removeView(oldAdContainer);
                }
            });
        }
        mAdContainer = new RelativeLayout(mActivity);
        mBannerAd = new BannerAd(mActivity, "440012");
        // 广告监听器
        mBannerAd.setAdListener(iBannerAdListener);
        View adView = mBannerAd.getAdView();
        // If the SDK gives no ad view, nothing is attached or loaded, while mBannerAd stays set
        // for a later loadAd from addBanner.
        if (adView != null) {
            RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mAdContainer.setLayoutParams(adViewParams);
            // The rule is added to the same params object already given to the container and to
            // the ad view, so the ad sits full width at the bottom.
            adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdContainer.addView(adView, adViewParams);
            root.post(new Runnable() {
                @Override
                public void run() {
                    // 更新UI或执行其他UI操作
                    root.addView(mAdContainer);
                    mAdContainer.setVisibility(View.VISIBLE);
                    mBannerAd.loadAd();
                    Log.v(TAG, "---mBannerAd.loadAd-----");
                }
            });

        }
    }

    /**
     * The flags are reset only when an ad existed; with no ad this only logs.
     */
    public static void destroyBanner() {
        Log.v(TAG, "----destroyBanner-----");
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
            mBannerAd = null;
            mActivity.resetBannerFlag();
        }
    }

    public void resetBannerFlag() {
        isTriggerBanner = false;
        bannerFlag = false;
    }

    public static boolean bannerFlag = false;

    /**
     * bannerFlag works as a single-banner lock: a second call while it is true returns at once,
     * and it is cleared only by destroyBanner, resetBannerFlag or a close.
     */
    public static void addBanner(final String param) {
        Log.v(TAG, "----addBanner-----" + isTriggerBanner + bannerFlag);
        isTriggerBanner = true;
        if (bannerFlag) {
            return;
        }
        bannerFlag = true;
        root.post(new Runnable() {
            @Override
            public void run() {
                // An existing ad is reloaded in place; otherwise initbanner builds the container
                // and the ad.
                if (mBannerAd != null) {
                    Log.v(TAG, "---普通banner-----");
                    mBannerAd.loadAd();
                } else {
                    initbanner();
                }
            }
        });
    }

    /**
     * Hides the container and then destroys the ad, which also clears bannerFlag; the container
     * stays attached to root until the next initbanner removes it.
     */
    public static void hideBanner() {
        Log.v(TAG, "----hideBanner-----");
        if (mAdContainer == null) {
            return;
        }
        root.post(new Runnable() {
            @Override
            public void run() {
                // 更新UI或执行其他UI操作
                mAdContainer.setVisibility(View.INVISIBLE);
                destroyBanner();
            }
        });
    }


    /**
     * This and the following native-banner methods only log and post an empty runnable to root.
     */
    public static void showNativeAdvanceGroupBanner() {
        Log.v(TAG, "----showNativeAdvanceGroupBanner-----");
        root.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void hideNativeAdvanceGroupBanner() {
        Log.v(TAG, "----hideNativeAdvanceGroupBanner-----");
        root.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showNativeAdvanceBigBanner() {
        Log.v(TAG, "----showNativeAdvanceBigBanner-----");
        root.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showNativeAdvanceBigBanner(boolean b) {
        Log.v(TAG, "----showNativeAdvanceBigBanner-----" + b);
        root.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void hideNativeAdvanceBigBanner() {
        Log.v(TAG, "----hideNativeAdvanceBigBanner-----");
        root.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showNativeAdvanceBigBannerScaledDown() {
        Log.v(TAG, "----showNativeAdvanceBigBannerScaledDown-----");
        root.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showNativeAdvanceBigBannerScaledDown(boolean b) {
        Log.v(TAG, "----showNativeAdvanceBigBannerScaledDown-----" + b);
        root.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void hideNativeAdvanceBigBannerScaledDown() {
        Log.v(TAG, "----hideNativeAdvanceBigBannerScaledDown-----");
        root.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 初始化插屏视频
     */
    private void initInterstitialVideoAd() {
        Log.v(TAG, "----初始化插屏initInterstitialVideoAd-----");
        mInterstitialVideoAd = new InterstitialVideoAd(this, "440015", iInterstitialVideoAdListener);
    }

    /**
     * Only builds the plain interstitial and registers its listener; loading happens in
     * showInsert.
     */
    private void initInterstitialBannerAd() {
        Log.v(TAG, "----初始化插屏initInterstitialBannerAd-----");
        mInterstitialBannerAd = new InterstitialAd(this, "");
        //注册插屏广告监听类
        mInterstitialBannerAd.setAdListener(iInterstitialAdListener);
    }


    /**
     * Normally initAd has created the video interstitial, so this just loads it and it shows on
     * ready. Without it, the video ad is created but not loaded, and the plain interstitial is
     * loaded, or only created if it did not exist yet.
     */
    public static void showInsert(String param) {
        if (null != mInterstitialVideoAd) {
            mInterstitialVideoAd.loadAd();
            Log.v(TAG, "----显示插屏showInsert 1-----");
        } else {
            mActivity.initInterstitialVideoAd();
            if (mInterstitialBannerAd != null) {
                mInterstitialBannerAd.loadAd();
            } else {
                mActivity.initInterstitialBannerAd();
            }
            Log.v(TAG, "----显示插屏showInsert 2-----");
        }
    }


    /**
     * Same load-or-create step as the first branch of showInsert, without the plain interstitial
     * fallback.
     */
    public static void showInsertBanner(String param) {
        Log.v(TAG, "----showInsertBanner 1-----");
        if (null != mInterstitialVideoAd) {
            mInterstitialVideoAd.loadAd();
        } else {
            mActivity.initInterstitialVideoAd();
        }
    }

    public static void showInsertBanner(int type, boolean isFull) {
        Log.v(TAG, "----showInsertBanner 2-----" + type + isFull);
        // The splash flag is reset first, so only type 4 leaves it true; isFull is only logged.
        Constants.isCloseNativeAdShowSplashAd = false;
        // Types: 0 loads the video interstitial, 1 does nothing, 2 runs the String overload, 3
        // opens the splash screen, 4 sets the splash flag; any other value only resets the flag.
        if (type == 0) {
            if (null != mInterstitialVideoAd) {
                mInterstitialVideoAd.loadAd();
            } else {
                mActivity.initInterstitialVideoAd();
            }
        } else if (type == 1) {
        } else if (type == 2) {
            showInsertBanner("");
        } else if (type == 3) {
            showSplashAd("");
        } else if (type == 4) {
            Constants.isCloseNativeAdShowSplashAd = true;
        }
    }

    /**
     * Starts SplashActivity on top of this activity; its behavior lives in that class.
     */
    public static void showSplashAd(String param) {
        Log.v(TAG, "showSplashAd ");
        Intent intent = new Intent(mActivity, SplashActivity.class);
        mActivity.startActivity(intent);
    }

    public void showSplashAd() {
        showSplashAd("");
    }


    /**
     * 插屏视频 监听回调
     */
    public IInterstitialVideoAdListener iInterstitialVideoAdListener = new IInterstitialVideoAdListener() {
        @Override
        public void onAdShow() {
            Log.v(TAG, "---- 插屏 onAdShow-----");
        }

        @Override
        public void onAdReady() {
            Log.v(TAG, "---- 插屏 请求广告成功-----");
            // 展示广告
            mInterstitialVideoAd.showAd();
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClose() {
        }


        @Override
        public void onVideoPlayComplete() {
        }

        @Override
        public void onAdFailed(String msg) {
            Log.v(TAG, "---- 插屏 onAdFailed-----" + msg);
        }

        @Override
        public void onAdFailed(int code, String msg) {
            Log.v(TAG, "---- 插屏 请求广告失败-----" + code + "msg" + msg);
        }
    };


    /**
     * 普通插屏 监听回调
     */
    public IInterstitialAdListener iInterstitialAdListener = new IInterstitialAdListener() {
        @Override
        public void onAdShow() {
            Log.v(TAG, "---- 插屏 onAdShow-----");
        }

        @Override
        public void onAdReady() {
            Log.v(TAG, "---- 插屏 请求广告成功-----");
            // 展示广告
            mInterstitialBannerAd.showAd();
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdFailed(String msg) {
            Log.v(TAG, "---- 插屏 onAdFailed-----" + msg);
        }

        @Override
        public void onAdFailed(int code, String msg) {
            Log.v(TAG, "---- 插屏 请求广告失败-----" + code + "msg" + msg);
        }
    };


    /**
     * Delegates to the game-center SDK.
     */
    public static void jumpLeisureSubject() {
        Log.v(TAG, "jumpLeisureSubject ");
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.i(TAG, "dispatchKeyEvent: keyCode -- " + event.getKeyCode());
        // Back key-down is consumed and sent to the game-center exit flow, whose exitGame callback
        // ends the process; other events, including Back key-up, go to the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {
                @Override
                public void exitGame() {
                    AppUtil.exitGameProcess(mActivity);
                }
            });
        } else {
            return super.dispatchKeyEvent(event);
        }
        return false;
    }

    /**
     * Opens the privacy text through the same SDK that sends the acceptance callback.
     */
    public static void lookPrivacyPolicy() {
        Log.v(TAG, "lookPrivacyPolicy");
        CommonSdk.getInstance().showPrivacyContent();
    }

    /**
     * Most lifecycle hooks forward to SDKWrapper after the superclass call; onStart,
     * onBackPressed, onConfigurationChanged and the instance-state hooks forward before it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
}
