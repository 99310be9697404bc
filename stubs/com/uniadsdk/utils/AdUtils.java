// Stand-in for the ad SDK's report helper: logs each report.
package com.uniadsdk.utils;

import android.util.Log;

public class AdUtils {
    public static void doTDCommonReport(String event, String key, String value) {
        Log.i("AdUtils", "doTDCommonReport " + event + " " + key + " " + value);
    }
}
