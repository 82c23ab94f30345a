/*
 * Stand-in for the ad SDK's entry point (an ad service is not rebuilt here): it records that the SDK
 * was initialised, which every ad asks before it loads.
 */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    private static MobAdManager instance;
    private boolean initialised;

    public static MobAdManager getInstance() {
        if (instance == null) {
            instance = new MobAdManager();
        }
        return instance;
    }

    public void init(Context context, String appId, InitParams initParams) {
        Log.i("MobAdManager", "init " + appId);
        initialised = true;
    }

    public boolean isInitialised() {
        return initialised;
    }
}
