/*
 * Replacement for the privacy-consent SDK's callback (outside code that can't be had here).
 */
package com.wonder.common.callback;

public interface PrivacyCallback {
    void onPrivacyAccept();
}
