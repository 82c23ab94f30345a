/*
 * Holds static ad state; GameTest resets it to false before each test.
 */
package org.cocos2dx.javascript;

public class Constants {
    // Set by showInsertBanner(4, ...) and cleared by its every other call.
    public static boolean isCloseNativeAdShowSplashAd = false;
}
