/*
 * A lazily made singleton whose init hands the given context straight on to CommonSdk's init,
 * which the class note says needs an activity for its dialogs. Every other method has an empty
 * body, so the game view and lifecycle calls can be forwarded in any order without effect. init
 * should run before anything asks CommonSdk for consent.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.wonder.common.CommonSdk;

/**
 * Joins the activity to the SDKs. Only the privacy SDK needs the activity, for its dialogs; no SDK
 * here takes the game view or the lifecycle calls, so they pass nothing on.
 */
public class SDKWrapper {
    private static SDKWrapper mInstance;

    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Context context) {
        CommonSdk.getInstance().init(context);
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
