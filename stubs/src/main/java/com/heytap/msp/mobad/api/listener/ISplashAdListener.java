/*
 * Stand-in for the ad SDK's splash listener (an ad service is not rebuilt here).
 */
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdDismissed();

    void onAdFailed(int code, String msg);
}
