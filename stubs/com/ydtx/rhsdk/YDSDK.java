// Stand-in for the channel/sign-in SDK: keeps the app and the listener, logs each call.
package com.ydtx.rhsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

public class YDSDK {
    private static final YDSDK INSTANCE = new YDSDK();
    Application application;
    private IYDActivitySDKListener listener;

    public static YDSDK getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public void setSDKListener(IYDActivitySDKListener listener) {
        this.listener = listener;
    }

    /** How the channel reports a result, such as a login, to the app. */
    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void init(Activity activity) {
        Log.i("YDSDK", "init " + activity);
    }

    public void onCreate() {
        Log.i("YDSDK", "onCreate");
    }

    public void onStart() {
        Log.i("YDSDK", "onStart");
    }

    public void onResume() {
        Log.i("YDSDK", "onResume");
    }

    public void onPause() {
        Log.i("YDSDK", "onPause");
    }

    public void onStop() {
        Log.i("YDSDK", "onStop");
    }

    public void onRestart() {
        Log.i("YDSDK", "onRestart");
    }

    public void onDestroy() {
        Log.i("YDSDK", "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i("YDSDK", "onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("YDSDK", "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("YDSDK", "onRequestPermissionResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
