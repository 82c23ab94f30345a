/*
 * Stand-in for the ad SDK's interstitial video listener (an ad service is not rebuilt here).
 */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener extends IAdListener {
    void onVideoPlayComplete();
}
