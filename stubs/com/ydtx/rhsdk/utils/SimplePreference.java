// Stand-in for the channel SDK's preference helper: reads an int from the app's SharedPreferences.
package com.ydtx.rhsdk.utils;

import android.content.Context;

public class SimplePreference {
    public static int getInt(String key, int defaultValue, Context context) {
        return context.getSharedPreferences("ydsdk", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
