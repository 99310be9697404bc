/*
 * Robolectric tests that start BaseApp and MainActivity and check which SDK calls the app makes,
 * and in what order, by reading back Android log output. Every SDK class these tests watch writes
 * one message per call under its own tag. log() reads those messages from ShadowLog, and launch()
 * brings the activity up and waits for YDSDK's init message. Each test then drives one area:
 * start-up, the readiness time-out, login results, keys, touches or lifecycle. Many asserts
 * compare exact ordered lists, so an extra call or a missing call fails.
 */
package com.dornelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.common.decrypt_string;
import com.uniadsdk.report.td.TDEventContans;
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

    /**
     * Returns the messages logged under the tag, oldest first; ShadowLog is cleared between tests,
     * so an unused tag gives an empty list.
     */
    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Launches the activity and waits until the readiness poll has handed off to the main thread. */
    static ActivityController<MainActivity> launch() throws InterruptedException {
        // setup() runs create, start, post-create and resume and makes the activity visible, so
        // those lifecycle calls are logged before polling begins.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls at most 200 times, 100 ms apart (about 20 s), and returns even if init never
        // appeared, leaving the failure to the test's own asserts; the match uses the activity's
        // toString, which YDSDK.init logs.
        for (int i = 0; i < 200 && !log("YDSDK").contains("init " + controller.get()); i++) {
            // The real sleep lets the readiness poll's wall-clock wait pass; idling then runs what
            // was posted to the main looper, since under Robolectric posted tasks wait until the
            // test runs them.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    @Test
    public void appAndGameScreenStart() throws Exception {
        // The application is created from the manifest before the test body, so its start-up calls
        // are already logged here.
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        // The YDSDK singleton must hold this very application object.
        assertSame(app, YDSDK.getInstance().getApplication());
        assertEquals(List.of("init " + app), log("Helper"));
        // Exact lists: Helper.init runs once, and the attach-base-context hook is logged before
        // the on-create hook, once each.
        assertEquals(List.of("fromApplicationAttachBaseContext " + app, "fromApplicationOnCreate " + app), log("Docking"));

        MainActivity activity = launch().get();
        // requestWindowFeature only works before content is set, so this also pins when the
        // activity asks for no title.
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(log("Docking").contains("fromActivityOnCreate " + activity));
        assertTrue(log("YDSDK").contains("init " + activity));
        assertTrue(log("YDUniAdSDK").containsAll(List.of("onCreate", "setContext " + activity, "showFloatingView " + activity)));
        // A normal end of the readiness poll sends no ad-config report, unlike the time-out test,
        // where exactly one is logged.
        assertTrue(log("AdUtils").isEmpty());
    }

    @Test
    public void readinessTimeOutInitsAndReports() throws Exception {
        // Writes 0 under a decrypt_string key into the ydsdk preferences, the file
        // SimplePreference reads; commit() finishes before launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ydsdk", Context.MODE_PRIVATE).edit()
                .putInt(decrypt_string.decrypt(new int[]{0x9d95,0xe0,0xfb,0xfc,0xf4,0xf1,0xca,0xfc,0xe6,0xca,0xfa,0xfe}), 0).commit();
        // Wall-clock time, because the wait being measured is real time, not Robolectric's clock.
        long start = System.currentTimeMillis();
        MainActivity activity = launch().get();
        // With the stored 0, launch must take at least 5500 ms, so the poll runs out instead of
        // returning early.
        assertTrue(System.currentTimeMillis() - start >= 5500);
        assertTrue(log("YDSDK").contains("init " + activity));
        assertTrue(log("YDUniAdSDK").containsAll(List.of("setContext " + activity, "showFloatingView " + activity)));
        // Exactly one report after a time-out: event request_ad_config with two decrypt_string
        // values.
        assertEquals(List.of("doTDCommonReport " + TDEventContans.TD_EVENT_REQUEST_AD_CONFIG
                + " " + decrypt_string.decrypt(new int[]{0x1d6,0xa5,0xb2,0xbd,0x5708,0x8dd5,0x8c53,0x6420})
                + " " + decrypt_string.decrypt(new int[]{0x9cc5})), log("AdUtils"));
    }

    @Test
    public void loginResultsAreReported() throws Exception {
        // Launched first so MainActivity is YDSDK's listener; YDSDK.onResult hands each call
        // straight to it on the test thread.
        launch();
        YDSDK.getInstance().onResult(5, "refused");
        YDSDK.getInstance().onResult(4, "fine");
        YDSDK.getInstance().onResult(3, "other");
        String report = "doLoginReport " + decrypt_string.decrypt(new int[]{0xe6da,0xb6,0xb5,0xbd,0xb3,0xb4,0x85,0xa8,0xbf,0xa9,0xaf,0xb6,0xae});
        // Code 5 gives status 0 with its message passed on; code 4 gives status 1 with a fixed
        // decrypt_string message in place of "fine"; code 3 gives no report.
        assertEquals(List.of(report + " 0 refused",
                report + " 1 " + decrypt_string.decrypt(new int[]{0xe1a6,0x97dd,0xbef3,0x83b6,0xb339})), log("AdManager"));
    }

    @Test
    public void backAsksTheUserPluginToExitAndKeyUpIsSwallowed() throws Exception {
        MainActivity activity = launch().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back does not call exit directly: the call is posted to the main looper and only runs on
        // idle; the single "exit" shows the menu key started nothing.
        assertTrue(log("YDUser").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("exit"), log("YDUser"));
        // The back key-up is consumed and the activity is not finishing, so the default back
        // handling did not close it.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void touchesAreCountedAndHandedOn() throws Exception {
        MainActivity activity = launch().get();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // MotionEvent.obtain with down time and event time 0, point (10, 20) and no meta
            // state; coordinates are floats, hence 10.0 and 20.0 in the messages.
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 20, 0));
        }
        String xy = "onScreenTouchEventXY 10.0 20.0";
        // Three events give five SDK calls in this order, so some event reaches the SDK more than
        // once; the filter drops lifecycle messages under the same tag.
        assertEquals(List.of(xy, "onScreenTouchEvent", "onScreenTouchEvent", xy, xy),
                log("YDUniAdSDK").stream().filter(msg -> msg.startsWith("onScreenTouch")).collect(Collectors.toList()));
    }

    @Test
    public void lifecycleReachesTheSDKs() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        Intent intent = new Intent("next");
        // restart() follows stop, so onRestart is logged before the second onStart; newIntent
        // passes the intent to onNewIntent.
        controller.pause().stop().restart().resume().newIntent(intent);
        activity.onActivityResult(1, 2, intent);
        activity.onRequestPermissionsResult(3, new String[]{"camera"}, new int[]{0});
        controller.pause().stop().destroy();
        // Exact order: init follows the first onResume because it waits for the readiness
        // hand-off; every later callback is forwarded once.
        assertEquals(List.of("onCreate", "onStart", "onResume", "init " + activity, "onPause", "onStop",
                "onRestart", "onStart", "onResume", "onNewIntent " + intent, "onActivityResult 1 2 " + intent,
                "onRequestPermissionResult 3 [camera] [0]", "onPause", "onStop", "onDestroy"), log("YDSDK"));
        // YDUniAdSDK gets no restart, intent, activity-result or permission calls, and its destroy
        // method is named onDestory.
        assertEquals(List.of("onCreate", "onStart", "onResume", "setContext " + activity, "showFloatingView " + activity,
                "onPause", "onStop", "onStart", "onResume", "onPause", "onStop", "onDestory"), log("YDUniAdSDK"));
    }
}
