/*
 * Builds a SplashAd on create with a fixed position id and sets no content view of its own, so
 * anything shown comes from the ad. Either listener callback, dismissal or a failed load, finishes
 * this activity, which brings back the activity below it. The ad object is not kept, so only these
 * callbacks end the activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;

/**
 * Shows the ad SDK's splash ad over the game, and returns to the game when it is dismissed or fails.
 */
public class SplashActivity extends Activity {
    private static String TAG = "##yjr";
    private static String SplashAd_ID = "440016";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SplashAd(this, SplashAd_ID, new ISplashAdListener() {
            @Override
            public void onAdDismissed() {
                Log.v(TAG, "---- 开屏 onAdDismissed-----");
                finish();
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.v(TAG, "---- 开屏 请求广告失败-----" + code + "msg" + msg);
                finish();
            }
        });
    }
}
