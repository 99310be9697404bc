/*
 * Reuses MusicTest's player capture and MainActivityTest's launch, then logs each created player's
 * state under tag Start.
 */
package com.dornelia.common;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, the project's Android host: BaseApp is created from the
 * manifest, then the launcher activity runs until the readiness poll has handed off. With
 * -Dmusic=true the game's music setting is stored on first. Not part of the test run; README names
 * the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        List<MediaPlayer> players = MusicTest.players();
        // Boolean.getBoolean reads the system property and is true only for "true", ignoring case;
        // if the property is absent, it is false.
        if (Boolean.getBoolean("music")) {
            MusicTest.storeMusicOn();
        }
        MainActivityTest.launch();
        // The list fills during launch and stays empty when no music was started.
        for (MediaPlayer player : players) {
            Log.i("Start", "music player " + shadowOf(player).getState());
        }
    }
}
