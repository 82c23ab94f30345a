/*
 * Stand-in for the ad SDK's banner listener (an ad service is not rebuilt here).
 */
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener extends IAdListener {
}
