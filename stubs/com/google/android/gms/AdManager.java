// Stand-in for the ad/channel glue's report manager (not Google's): logs each report.
package com.google.android.gms;

import android.util.Log;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void doLoginReport(String gameCode, int status, String msg) {
        Log.i("AdManager", "doLoginReport " + gameCode + " " + status + " " + msg);
    }
}
