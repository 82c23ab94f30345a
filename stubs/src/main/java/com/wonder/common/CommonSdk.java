/*
 * Small working replacement for the privacy-consent SDK (outside code that can't be had here): it
 * keeps the player's answer, asks for consent in a dialog until it is given, and shows the policy.
 */
package com.wonder.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.wonder.common.callback.PrivacyCallback;

public class CommonSdk {
    private static final String POLICY_TEXT = "Privacy policy: a placeholder text. The game and its"
            + " ad and game-center services may read the phone state and write to storage.";
    private static CommonSdk instance;
    private Context context;

    public static CommonSdk getInstance() {
        if (instance == null) {
            instance = new CommonSdk();
        }
        return instance;
    }

    /** context shows the dialogs, so it has to be an activity. */
    public void init(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("common_sdk_privacy", Context.MODE_PRIVATE);
    }

    public boolean isPrivacyAccept() {
        return preferences().getBoolean("accepted", false);
    }

    /** Calls back at once when consent was given before, else when the player agrees. */
    public void registerCallback(final PrivacyCallback callback) {
        if (isPrivacyAccept()) {
            callback.onPrivacyAccept();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Privacy")
                .setMessage(POLICY_TEXT)
                .setPositiveButton("Agree", (dialog, which) -> {
                    preferences().edit().putBoolean("accepted", true).apply();
                    callback.onPrivacyAccept();
                })
                .setNegativeButton("Refuse", null)
                .show();
    }

    public void showPrivacyContent() {
        new AlertDialog.Builder(context)
                .setTitle("Privacy policy")
                .setMessage(POLICY_TEXT)
                .setPositiveButton("Close", null)
                .show();
    }
}
