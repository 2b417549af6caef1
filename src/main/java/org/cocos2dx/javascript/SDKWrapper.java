package org.cocos2dx.javascript;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Joins the engine's activity and its game view to the Java side: AdManager adds banners to the game
 * view and reports rewards to the game script through here.
 */
public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();
    private Cocos2dxActivity activity;
    private ViewGroup gameView;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Cocos2dxActivity activity, ViewGroup gameView) {
        this.activity = activity;
        this.gameView = gameView;
    }

    public ViewGroup getGameView() {
        return gameView;
    }

    /** Tells the game script that the reward was earned; scripts run on the engine's thread. */
    public void callJsSuccess() {
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("callJsSuccess()"));
    }
}
