// Stand-in for the ad SDK: shows no ads, logs each call.
package com.uniadsdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

public class YDUniAdSDK {
    private static final YDUniAdSDK INSTANCE = new YDUniAdSDK();

    public static YDUniAdSDK getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        Log.i("YDUniAdSDK", "setContext " + context);
    }

    public void showFloatingView(Activity activity) {
        Log.i("YDUniAdSDK", "showFloatingView " + activity);
    }

    public void onScreenTouchEvent() {
        Log.i("YDUniAdSDK", "onScreenTouchEvent");
    }

    public void onScreenTouchEventXY(MotionEvent event) {
        Log.i("YDUniAdSDK", "onScreenTouchEventXY " + event.getX() + " " + event.getY());
    }

    public void onCreate() {
        Log.i("YDUniAdSDK", "onCreate");
    }

    public void onStart() {
        Log.i("YDUniAdSDK", "onStart");
    }

    public void onResume() {
        Log.i("YDUniAdSDK", "onResume");
    }

    public void onPause() {
        Log.i("YDUniAdSDK", "onPause");
    }

    public void onStop() {
        Log.i("YDUniAdSDK", "onStop");
    }

    public void onDestory() {
        Log.i("YDUniAdSDK", "onDestory");
    }
}
