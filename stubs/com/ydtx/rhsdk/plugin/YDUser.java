// Stand-in for the channel SDK's user plugin: takes every feature, logs exit.
package com.ydtx.rhsdk.plugin;

import android.util.Log;

public class YDUser {
    private static final YDUser INSTANCE = new YDUser();

    public static YDUser getInstance() {
        return INSTANCE;
    }

    public boolean isSupport(String feature) {
        return true;
    }

    public void exit() {
        Log.i("YDUser", "exit");
    }
}
