// Stand-in for the channel SDK's application base: registers the app with YDSDK.
package com.ydtx.rhsdk;

import android.app.Application;

public class YDApplication extends Application {
    public YDApplication() {
        YDSDK.getInstance().application = this;
    }
}
