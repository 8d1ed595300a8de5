/*
 * Stand-in for the Unity engine's UnityPlayerActivity, which cannot be had here. The project calls
 * only Activity's own methods through it, so it is a plain Activity.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty here, unlike Unity's class, which creates a UnityPlayer view and passes lifecycle calls to
 * it.
 */
public class UnityPlayerActivity extends Activity {
}
