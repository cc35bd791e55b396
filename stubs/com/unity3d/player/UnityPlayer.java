/*
 * Stand-in for the game engine, which is not rebuilt here: UnitySendMessage logs what the game
 * receives, under the tag "Unity".
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "Unity";

    public UnityPlayer(Context context) {
    }

    /**
     * Only logs; Unity calls the target object's method.
     */
    public static void UnitySendMessage(String target, String method, String data) {
        Log.i(TAG, target + "." + method + ": " + data);
    }
}
