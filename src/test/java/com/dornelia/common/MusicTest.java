/*
 * Robolectric tests of the game's background music, built on MainActivityTest's launch helper.
 * players() and storeMusicOn() must run before launch: the first captures each MediaPlayer the app
 * creates, and the second writes the stored music setting. The tests then read each player's
 * ShadowMediaPlayer state. MainActivity keeps music state in static fields, so @After switches it
 * off for the next test.
 */
package com.dornelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /** Hands each player that the app makes to the returned list; media info is the host's part. */
    static List<MediaPlayer> players() {
        // Every data source gets the same info, 1000 ms long with no preparation delay, so
        // Robolectric's player accepts whatever file the app names and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Players are added in creation order, so index 0 is the first player and index 1 the one
        // made on resume.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    /** Stores the music setting on, as the game does. */
    static void storeMusicOn() {
        Context app = RuntimeEnvironment.getApplication();
        // The file name is the package name plus a decrypt_string suffix, and the key is a
        // decrypt_string value; commit() finishes before launch reads it.
        app.getSharedPreferences(app.getPackageName() + decrypt_string.decrypt(new int[]{0x27d5,0xfb,0xa3,0xe7,0xfb,0xa5,0xb9,0xb4,0xac,0xb0,0xa7,0xa5,0xa7,0xb0,0xb3,0xa6}), Context.MODE_PRIVATE)
                .edit().putBoolean(decrypt_string.decrypt(new int[]{0xbfee,0x8c,0x89,0x83,0x9b,0x9d,0x87,0x8d}), true).commit();
    }

    @After
    public void musicOff() {
        // These statics outlive one test; stopMusic takes null here because no activity is at
        // hand.
        MainActivity.musicEnabled = false;
        MainActivity.stopMusic(null);
    }

    @Test
    public void settingOnPlaysLoopsAndReleasesMusic() throws Exception {
        List<MediaPlayer> players = players();
        storeMusicOn();
        ActivityController<MainActivity> controller = MainActivityTest.launch();
        // Exactly one player, started during launch because the setting is stored on.
        assertEquals(1, players.size());
        assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
        // Looping is off until the first playback ends; the completion listener then switches it
        // on.
        assertFalse(players.get(0).isLooping());
        shadowOf(players.get(0)).invokeCompletionListener();
        assertTrue(players.get(0).isLooping());

        // Pausing releases the player (END), and resuming makes a new one rather than restarting
        // the old one.
        controller.pause();
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        controller.resume();
        assertEquals(State.STARTED, shadowOf(players.get(1)).getState());
        MainActivity.stopMusic(controller.get());
        assertEquals(State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void settingAbsentPlaysNoMusicButPrepareMusicPlaysOnce() throws Exception {
        List<MediaPlayer> players = players();
        MainActivity activity = MainActivityTest.launch().get();
        // Without the stored setting, launch makes no player, yet prepareMusic still starts one,
        // not looping because no completion has fired.
        assertTrue(players.isEmpty());
        activity.prepareMusic();
        assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
        assertFalse(players.get(0).isLooping());
    }
}
