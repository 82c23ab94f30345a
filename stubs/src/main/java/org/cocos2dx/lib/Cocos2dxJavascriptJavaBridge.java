/*
 * Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge. There is no JS engine here, so
 * each script is logged under TAG: that line is what the game would have been told.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    /**
     * The engine's evalString is a native call that runs the script and returns an int, while this
     * one only logs it and returns nothing.
     */
    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
