/*
 * Stand-in for the game engine's launcher activity: it holds the engine's UnityPlayer.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity's version also sets it as the content view.
        mUnityPlayer = new UnityPlayer(this);
    }
}
