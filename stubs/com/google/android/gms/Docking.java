// Stand-in for the ad/channel glue's lifecycle hooks (not Google's): logs each hook.
package com.google.android.gms;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class Docking {
    public static void fromApplicationAttachBaseContext(Application application) {
        Log.i("Docking", "fromApplicationAttachBaseContext " + application);
    }

    public static void fromApplicationOnCreate(Application application) {
        Log.i("Docking", "fromApplicationOnCreate " + application);
    }

    public static void fromActivityOnCreate(Activity activity) {
        Log.i("Docking", "fromActivityOnCreate " + activity);
    }
}
