// Stand-in for the ad/channel glue's set-up helper: logs its call.
package com.unigame.android;

import android.app.Application;
import android.util.Log;

public class Helper {
    public static void init(Application application) {
        Log.i("Helper", "init " + application);
    }
}
