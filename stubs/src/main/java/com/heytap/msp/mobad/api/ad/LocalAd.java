/*
 * Stand-in for the ad SDK's ads (an ad service is not rebuilt here): placeholder ads served locally.
 * Every answer comes later on the main looper, never inside the call, and a destroyed ad answers
 * nothing more. A load fails when MobAdManager was not initialised or the position id is empty.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;

import java.util.function.BiConsumer;

abstract class LocalAd {
    static final int ERROR_NOT_INITIALISED = 1;
    static final int ERROR_NO_POSITION_ID = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private boolean destroyed;

    LocalAd(String posId) {
        this.posId = posId;
    }

    void answer(Runnable answer, long delayMillis) {
        handler.postDelayed(() -> {
            if (!destroyed) {
                answer.run();
            }
        }, delayMillis);
    }

    void load(Runnable served, BiConsumer<Integer, String> failed) {
        answer(() -> {
            if (!MobAdManager.getInstance().isInitialised()) {
                failed.accept(ERROR_NOT_INITIALISED, "MobAdManager is not initialised");
            } else if (TextUtils.isEmpty(posId)) {
                failed.accept(ERROR_NO_POSITION_ID, "no position id");
            } else {
                served.run();
            }
        }, 0);
    }

    public void destroyAd() {
        destroyed = true;
    }

    /** The placeholder that stands for an ad's picture: one solid shape with the word AD. */
    static TextView placeholder(Context context, int colour) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        view.setPadding(0, 24, 0, 24);
        return view;
    }
}
