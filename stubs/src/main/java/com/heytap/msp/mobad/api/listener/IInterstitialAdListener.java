/*
 * Stand-in for the ad SDK's interstitial listener (an ad service is not rebuilt here).
 */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener extends IAdListener {
}
