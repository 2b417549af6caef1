// Stand-in for the Cocos2d-x engine's activity (the engine is not to be had here): its content view is
// the game's FrameLayout, holding a plain solid view where the GL surface would be.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        View surface = new View(this);
        surface.setBackgroundColor(Color.DKGRAY);
        mFrameLayout.addView(surface);
        setContentView(mFrameLayout);
    }

    /** The engine's thread is the UI thread here. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
