package com.dornelia.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, the project's Android host: BaseApp is created from the
 * manifest, then the launcher activity runs until the readiness poll has handed off. Not part of
 * the test run; README names the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivityTest.launch();
    }
}
