/*
 * Stand-in for the ad SDK's listeners' common part (an ad service is not rebuilt here).
 */
package com.heytap.msp.mobad.api.listener;

public interface IAdListener {
    void onAdShow();

    void onAdReady();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);
}
