/*
 * Hosts the game. onCreate sets up device info, the Egret engine, the video helper and SDKManager.
 * Lifecycle, back and key events are handed to SDKManager. The engine is only loaded when
 * SDKManager calls init() back once its SDK is ready. init() shows the engine's root layout and
 * binds named external interfaces, so the game's script can reach native code. Most names go
 * straight to SDKManager, while getAssetPaths and getDeviceInfo answer the game through
 * callExternalInterface under a reply name of their own.
 */
package com.quavalin.cs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: creates the engine and the SDK; once the SDK is ready, init() starts the game and
 * registers the calls that it makes by name.
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";
    /**
     * Passed to nativeAndroid.initialize in init; if the engine rejects it, init stops there.
     */
    private static final String GAME_URL = "http://game/index.html";
    // Set by DeviceInfo.getLanguage when the language was chosen anew rather than read from cache.
    public static boolean queryLastLogin = false;

    /**
     * Package-private so MainActivityTest can read the engine straight from the activity.
     */
    EgretNativeAndroid nativeAndroid;
    private SDKManager sdkManager;
    private VideoHelper videoHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceInfo.init(this);
        nativeAndroid = new EgretNativeAndroid(this);
        // The helper works on the same root layout that init later makes the content view, so the
        // videos it removes are ones laid over the game.
        videoHelper = new VideoHelper(nativeAndroid.getRootFrameLayout());
        // SDKManager gets this activity so it can call init() back later; its onCreate receives
        // the saved state right away.
        sdkManager = new SDKManager(this, nativeAndroid);
        sdkManager.onCreate(savedInstanceState);
    }

    /**
     * Called by SDKManager when the SDK init completes.
     */
    public void init() {
        // On failure no content view is set and no interface is bound, so the names below get no
        // handler.
        if (!nativeAndroid.initialize(GAME_URL)) {
            Log.e(TAG, "engine initialize failed");
            return;
        }
        setContentView(nativeAndroid.getRootFrameLayout());
        // Each name is what the game's script calls. message is the string it passes: sdkPay and
        // subUserInfo parse it as JSON, openUrl and copyText use it as given, and the login,
        // logout and switch handlers ignore it.
        nativeAndroid.setExternalInterface("sdkLogin", message -> sdkManager.sdkLogin());
        nativeAndroid.setExternalInterface("sdkLogout", message -> sdkManager.sdkLogout());
        nativeAndroid.setExternalInterface("sdkSwitchAccount", message -> sdkManager.sdkSwitchAccount());
        nativeAndroid.setExternalInterface("sdkPay", message -> sdkManager.sdkPay(message));
        nativeAndroid.setExternalInterface("subUserInfo", message -> sdkManager.subUserInfo(message));
        nativeAndroid.setExternalInterface("openUrl", message -> sdkManager.openUrl(message));
        nativeAndroid.setExternalInterface("copyText", message -> DeviceInfo.copyText(this, message));
        // Replies go back under a second name: onAssetPaths carries DeviceInfo's answer for the
        // folder named in message, and onDeviceInfo carries the JSON text built by getDeviceInfo.
        nativeAndroid.setExternalInterface("getAssetPaths",
                message -> nativeAndroid.callExternalInterface("onAssetPaths", DeviceInfo.getAssetPaths(this, message)));
        nativeAndroid.setExternalInterface("getDeviceInfo",
                message -> nativeAndroid.callExternalInterface("onDeviceInfo", getDeviceInfo().toString()));
    }

    /**
     * Each put may throw; the first failure skips the keys after it, and the object built so far
     * is still returned. Under Android's org.json a null value removes the key instead of storing
     * null, so the game may find a key absent.
     */
    private JSONObject getDeviceInfo() {
        // Starts from the notch facts: hasNotchInScreen and notchHeight.
        JSONObject info = new JSONObject(DeviceInfo.hasNotchInScreen(this));
        try {
            info.put("appName", DeviceInfo.getAppName(this));
            info.put("versionCode", DeviceInfo.getVersionCode(this));
            info.put("msaId", DeviceInfo.getMsaId(this));
            info.put("model", DeviceInfo.getModel());
            info.put("brand", DeviceInfo.getBrand());
            info.put("osVersion", DeviceInfo.getVersion());
            info.put("sdkVersion", DeviceInfo.getSdkVersion());
            info.put("language", DeviceInfo.getLanguage(this));
            info.put("isFold", DeviceInfo.isFoldDisplay(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public VideoHelper getVideoHelper() {
        return videoHelper;
    }

    @Override
    public void onBackPressed() {
        sdkManager.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When SDKManager claims key handling, its answer is returned and the framework's
        // onKeyDown is skipped entirely.
        if (sdkManager.overrideOnKeyDown()) {
            return sdkManager.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        // This and the callbacks below run the framework's handler first, then pass the same
        // arguments to SDKManager unchanged.
        super.onStart();
        sdkManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The engine resumes before the SDK, and in onPause it is paused before the SDK as well.
        nativeAndroid.resume();
        sdkManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        nativeAndroid.pause();
        sdkManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdkManager.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdkManager.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdkManager.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdkManager.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdkManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdkManager.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sdkManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdkManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        sdkManager.onWindowFocusChanged(hasFocus);
    }
}
