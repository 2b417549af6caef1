// Stand-in for the Cocos2d-x engine's JS bridge: there is no JS engine here, so each script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + value);
        return 0;
    }
}
