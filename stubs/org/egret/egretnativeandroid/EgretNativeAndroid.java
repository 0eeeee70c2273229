package org.egret.egretnativeandroid;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Egret native engine: no rendering and no game. It keeps the calls that the game
 * may make by name, lets a caller play the game's part (callFromGame), and records and logs what
 * native code sends to the game with callExternalInterface.
 */
public class EgretNativeAndroid {
    private static final String TAG = "EgretNativeAndroid";
    private final FrameLayout rootFrameLayout;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private final Map<String, String> sent = new HashMap<>();
    private String gameUrl;

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
    }

    public boolean initialize(String url) {
        gameUrl = url;
        Log.i(TAG, "initialize " + url);
        // This stub loads nothing and always reports success, unlike Egret's engine, which starts
        // the game from this URL.
        return true;
    }

    public boolean isInitialized() {
        return gameUrl != null;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String value) {
        Log.i(TAG, "to game: " + name + " " + value);
        // Here the value is only logged and kept, while in Egret's engine it reaches the game's
        // script.
        sent.put(name, value);
    }

    /** The game's side: calls what native code registered under name, as the game's script would. */
    public void callFromGame(String name, String message) {
        INativePlayer.INativeInterface callback = interfaces.get(name);
        Log.i(TAG, "from game: " + name + " " + message + (callback == null ? " (not registered)" : ""));
        if (callback != null) {
            callback.callback(message);
        }
    }

    /** The last value sent to the game under name, or null when none was sent. */
    public String lastSent(String name) {
        return sent.get(name);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }
}
