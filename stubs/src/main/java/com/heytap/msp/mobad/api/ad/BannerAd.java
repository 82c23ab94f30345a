/*
 * Stand-in for the ad SDK's banner (an ad service is not rebuilt here): its view is a blue bar.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends LocalAd {
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        super(posId);
        adView = placeholder(activity, 0xFF1565C0);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        load(() -> {
            listener.onAdReady();
            answer(listener::onAdShow, 0);
        }, listener::onAdFailed);
    }
}
