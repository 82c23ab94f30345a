/*
 * Stand-in for the Cocos2d-x engine's Java side (an engine and its renderer are not rebuilt here):
 * the game activity that sets the engine's game view as its content.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second instance that is not its task's root is not a game: it only closes.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // This stub only builds the view; the engine's activity also loads the game's native
        // library.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(onCreateView());
        setContentView(frameLayout);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
