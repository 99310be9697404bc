package com.dornelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Window;

import com.ydtx.rhsdk.YDSDK;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Launches the activity and waits until the readiness poll has handed off to the main thread. */
    static ActivityController<MainActivity> launch() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 100 && !log("YDSDK").contains("init " + controller.get()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    @Test
    public void appAndGameScreenStart() throws Exception {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        assertSame(app, YDSDK.getInstance().getApplication());
        assertEquals(List.of("init " + app), log("Helper"));
        assertEquals(List.of("fromApplicationAttachBaseContext " + app, "fromApplicationOnCreate " + app), log("Docking"));

        MainActivity activity = launch().get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(log("Docking").contains("fromActivityOnCreate " + activity));
        assertTrue(log("YDSDK").contains("init " + activity));
        assertTrue(log("YDUniAdSDK").containsAll(List.of("onCreate", "setContext " + activity, "showFloatingView " + activity)));
        assertTrue(log("AdUtils").isEmpty());
    }
}
