package com.dornelia.common;

import android.content.Context;

import com.common.decrypt_string;
import com.google.android.gms.Docking;
import com.unigame.android.Helper;
import com.ydtx.rhsdk.YDApplication;

public class BaseApp extends YDApplication{
    static {
        // Runs once when the class loads, before attachBaseContext, so the library is present for
        // every later call.
        System.loadLibrary(decrypt_string.decrypt(new int[]{0x2c43,0x2d,0x22,0x37,0x2a,0x35,0x26,0x6e,0x2f,0x2a,0x21}));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Helper.init(this);
        Docking.fromApplicationAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Docking.fromApplicationOnCreate(this);
    }
}
