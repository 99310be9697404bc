// Stand-in for the Unity engine's activity: a plain Activity, no engine.
package com.unity3d.player;

import android.app.Activity;

/**
 * An empty Activity here, unlike Unity's class, which creates the engine's player view and runs
 * it.
 */
public class UnityPlayerActivity extends Activity {
}
