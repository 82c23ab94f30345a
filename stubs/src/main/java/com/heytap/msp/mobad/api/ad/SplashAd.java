/*
 * Stand-in for the ad SDK's splash ad (an ad service is not rebuilt here): once loaded, a purple
 * full-screen placeholder fills the activity and is dismissed after a short countdown.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;

public class SplashAd extends LocalAd {
    public static final long COUNTDOWN_MILLIS = 3000;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener) {
        super(posId);
        load(() -> {
            activity.setContentView(placeholder(activity, 0xFF6A1B9A));
            answer(listener::onAdDismissed, COUNTDOWN_MILLIS);
        }, listener::onAdFailed);
    }
}
