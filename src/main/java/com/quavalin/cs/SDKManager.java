/*
 * Wraps a PlatformSDK built from the activity and the Egret native bridge, passing game requests
 * and activity lifecycle callbacks through to it. Results flow the other way: the constructor
 * registers sdkEventListener with the PlatformSDK, and that listener turns event codes into
 * callExternalInterface calls on the bridge, or into calls on MainActivity for init and logout.
 * The activity and bridge are stored once and shared by the listener and openUrl. Only
 * attachBaseContext and getAttachBaseContext check platformSDK for null; the rest rely on the
 * constructor having set it.
 */
package com.quavalin.cs;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;

public class SDKManager {
    /**
     * Used by the listener for init and for video removal on logout, and passed as the context to
     * openUrl.
     */
    private MainActivity mActivity = null;
    /**
     * Every result the listener reports goes through callExternalInterface on this bridge, as a
     * named function plus a string argument.
     */
    private EgretNativeAndroid mNativeAndroid = null;
    private PlatformSDK platformSDK = null;
    // Forwards platform SDK events (see SDKConst) to the game side
    BasePlatformSDK.OnSdkEventrListener sdkEventListener = new BasePlatformSDK.OnSdkEventrListener() {
        @Override
        public void onSdkEvent(int eventType, JSONObject msg) {
            // Login, sub-user info and ad events call msg.toString(), so msg must be non-null for
            // them. Only the logout and switch path accepts a null msg. Pay and unknown codes
            // match no branch and are dropped.
            if (eventType == SDKConst.EVENT_LOGIN) {
                Reporter.track("SDK_LOGIN_END");
                SDKManager.this.mNativeAndroid.callExternalInterface("onSdkLoginBack", msg.toString());
            } else if (eventType == SDKConst.EVENT_SUBUSERINFO) {
                SDKManager.this.mNativeAndroid.callExternalInterface("noticeSubUserInfo", msg.toString());
            } else if (eventType != SDKConst.EVENT_LOGOUT && eventType != SDKConst.EVENT_SWITCH) {
                // Reached for codes 1 and 5 through 7 plus any unknown code; only 5, 6 and 7 take
                // an action.
                if (eventType == SDKConst.EVENT_SHARE) {
                    // Share sends an empty string whatever msg holds, so a null msg is fine here.
                    SDKManager.this.mNativeAndroid.callExternalInterface("onSdkShare", "");
                } else if (eventType == SDKConst.EVENT_ON_SHOW_AD) {
                    SDKManager.this.mNativeAndroid.callExternalInterface("OnShowAd", msg.toString());
                } else if (eventType == SDKConst.EVENT_SDK_INIT_COMPLETE) {
                    // Init complete goes to MainActivity.init rather than to the game bridge, and
                    // msg is ignored.
                    SDKManager.this.mActivity.init();
                }
            } else {
                // Logout and switch both end up here. The video is removed first, then the
                // game gets onSdkLogout with msg as text, or "" when msg is null.
                SDKManager.this.mActivity.getVideoHelper().removeVideo();
                String arg = "";
                if (msg != null) {
                    arg = msg.toString();
                }
                SDKManager.this.mNativeAndroid.callExternalInterface("onSdkLogout", arg);
            }
        }
    };

    /**
     * The PlatformSDK gets the same activity and bridge, and the listener is registered straight
     * after, so events from later calls on this wrapper reach sdkEventListener.
     */
    public SDKManager(MainActivity activity, EgretNativeAndroid nativeAndroid) {
        this.mActivity = activity;
        this.mNativeAndroid = nativeAndroid;
        this.platformSDK = new PlatformSDK(activity, nativeAndroid);
        this.platformSDK.setSdkCompletionListener(this.sdkEventListener);
    }

    /**
     * Like most methods below, hands its argument unchanged to the PlatformSDK method of the same
     * name.
     */
    public void adjustEvent(String message) {
        this.platformSDK.adjustEvent(message);
    }

    public void finish() {
        this.platformSDK.finish();
    }

    public void onBackPressed() {
        this.platformSDK.onBackPressed();
    }

    /**
     * If the SDK reports EVENT_LOGIN, the listener tracks it and passes the login JSON to
     * onSdkLoginBack.
     */
    public void sdkLogin() {
        this.platformSDK.sdkLogin();
    }

    /**
     * An EVENT_LOGOUT reported back removes the video and sends onSdkLogout to the game.
     */
    public void sdkLogout() {
        this.platformSDK.sdkLogout();
    }

    /**
     * The SDK only sees this lifecycle step if the activity calls this method.
     */
    public void onCreate(Bundle savedInstanceState) {
        this.platformSDK.onCreate(savedInstanceState);
    }

    /**
     * An EVENT_SHARE reported back calls onSdkShare with an empty string.
     */
    public void sdkShare() {
        this.platformSDK.sdkShare();
    }

    /**
     * An EVENT_PAY code reported back matches no listener branch, so the game gets no callback
     * from this wrapper.
     */
    public void sdkPay(String message) {
        this.platformSDK.sdkPay(message);
    }

    public void submitGiftCode(String message) {
        this.platformSDK.submitGiftCode(message);
    }

    /**
     * EVENT_SUBUSERINFO results are relayed to noticeSubUserInfo with the message text.
     */
    public void subUserInfo(String message) {
        this.platformSDK.subUserInfo(message);
    }

    /**
     * Interval and flag pass through unchanged; this wrapper does no checks on them.
     */
    public void submitUserOnlineTime(int interval, int flag) {
        this.platformSDK.submitUserOnlineTime(interval, flag);
    }

    public void pollOnlineTime(int interval, int flag) {
        this.platformSDK.pollOnlineTime(interval, flag);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.platformSDK.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unlike the other forwarders, supplies the stored activity as the context alongside the url.
     */
    public void openUrl(String url) {
        this.platformSDK.openUrl(this.mActivity, url);
    }

    public void showUserCenter() {
        this.platformSDK.showUserCenter();
    }

    public void showCustomerService() {
        this.platformSDK.showCustomerService();
    }

    public void showQiYuDialog() {
        this.platformSDK.showQiYuDialog();
    }

    public void showVipService() {
        this.platformSDK.showVipService();
    }

    public void showCafeDialog() {
        this.platformSDK.showCafeDialog();
    }

    public void kktShareFun(String args) {
        this.platformSDK.kktShareFun(args);
    }

    public void vnSpecialAdjustEvent(String args) {
        this.platformSDK.vnSpecialAdjustEvent(args);
    }

    public void ShowSdkSocreView() {
        this.platformSDK.ShowSdkSocreView();
    }

    public void showBindDialog() {
        this.platformSDK.showBindDialog();
    }

    public void checkAccountBind() {
        this.platformSDK.checkAccountBind();
    }

    public void translateText(String str) {
        this.platformSDK.translateText(str);
    }

    public void filterWord(String str, int type) {
        this.platformSDK.filterWord(str, type);
    }

    public void onNewIntent(Intent newIntent) {
        this.platformSDK.onNewIntent(newIntent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        this.platformSDK.onConfigurationChanged(newConfig);
    }

    /**
     * When platformSDK is null the call is skipped without error.
     */
    protected void attachBaseContext(Context newBase) {
        if (this.platformSDK != null) {
            this.platformSDK.attachBaseContext(newBase);
        }
    }

    /**
     * Returns the SDK's replacement context, or the given context unchanged when platformSDK is
     * null.
     */
    public Context getAttachBaseContext(Context context) {
        if (this.platformSDK != null) {
            return this.platformSDK.getAttachBaseContext(context);
        }
        return context;
    }

    public void onSaveInstanceState(Bundle outState) {
        this.platformSDK.onSaveInstanceState(outState);
    }

    protected void onStart() {
        this.platformSDK.onStart();
    }

    protected void onResume() {
        this.platformSDK.onResume();
    }

    protected void onPause() {
        this.platformSDK.onPause();
    }

    protected void onStop() {
        this.platformSDK.onStop();
    }

    protected void onRestart() {
        this.platformSDK.onRestart();
    }

    protected void onDestroy() {
        this.platformSDK.onDestroy();
    }

    protected void onWindowFocusChanged(boolean hasFocus) {
        this.platformSDK.onWindowFocusChanged(hasFocus);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.platformSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void destroySDK() {
        this.platformSDK.destroySDK();
    }

    public void showActionsMenu() {
        this.platformSDK.showActionsMenu();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        this.platformSDK.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    /**
     * Returns the language string from PlatformSDK unchanged.
     */
    public String getLanguageBySdk() {
        return this.platformSDK.getLanguageBySdk();
    }

    /**
     * An EVENT_ON_SHOW_AD from the SDK is relayed to the game's OnShowAd with the message text.
     */
    public void showAd() {
        this.platformSDK.showAd();
    }

    public void shareInviteCode(String args) {
        this.platformSDK.shareInviteCode(args);
    }

    /**
     * Readiness comes back from PlatformSDK as a String, not a boolean.
     */
    public String isAdReady() {
        return this.platformSDK.isAdReady();
    }

    public void startUpdateAssets() {
        this.platformSDK.startUpdateAssets();
    }

    public void updateAssetsFinish() {
        this.platformSDK.updateAssetsFinish();
    }

    public void showLoadingView() {
        this.platformSDK.showLoadingView();
    }

    public void startDownload() {
        this.platformSDK.startDownload();
    }

    public void downloadFinish() {
        this.platformSDK.downloadFinish();
    }

    /**
     * An EVENT_SWITCH reported back is handled by the listener's logout branch, which removes the
     * video and calls onSdkLogout.
     */
    public void sdkSwitchAccount() {
        this.platformSDK.sdkSwitchAccount();
    }

    /**
     * The current progress count is forwarded as a long, unchanged.
     */
    public void onUpdateProgress(long current) {
        this.platformSDK.onUpdateProgress(current);
    }

    /**
     * Returns PlatformSDK's overrideOnKeyDown field as it stands, not a method result.
     */
    public boolean overrideOnKeyDown() {
        return this.platformSDK.overrideOnKeyDown;
    }

    /**
     * Returns whatever PlatformSDK.onKeyDown reports; by Android convention true means the key was
     * handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return this.platformSDK.onKeyDown(keyCode, keyEvent);
    }
}
