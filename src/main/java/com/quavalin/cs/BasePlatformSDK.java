/*
 * Holds an activity and a native-runtime handle, and offers many platform hooks: login, payment,
 * ads, sharing, lifecycle callbacks and key handling. The bodies here are empty or return fixed
 * defaults, so a caller can invoke any hook, and a subclass can override only what it needs. Only
 * openUrl does real work, by launching a view intent. The listener interface carries an event code
 * and a JSON payload.
 */
package com.quavalin.cs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;

public class BasePlatformSDK {

    /**
     * Set only by the constructor; no method in this class reads either field.
     */
    protected Activity mContext = null;
    protected EgretNativeAndroid mNativeAndroid = null;

    /**
     * Boxed Boolean that starts false; no method here changes it.
     */
    protected Boolean isLogin = false;
    /**
     * Never assigned in this class, so it stays null until set elsewhere.
     */
    protected OnSdkEventrListener mSdkEventListener;
    protected String channelName = "";
    /**
     * Public flag that is false by default; this class never reads it, and onKeyDown here always
     * returns false.
     */
    public boolean overrideOnKeyDown = false;

    public BasePlatformSDK(Activity context, EgretNativeAndroid nativeAndroid) {
        this.mContext = context;
        this.mNativeAndroid = nativeAndroid;
    }

    /**
     * Starts an ACTION_VIEW intent from the given activity, not from mContext. Any exception is
     * printed and swallowed, such as when no app handles the URI, so the caller gets no failure
     * signal.
     */
    public void openUrl(MainActivity activity, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sdkLogin() {
    }

    public void sdkLogout() {
    }

    public void sdkPay(String jsonStr) {
    }

    public void sdkSwitchAccount() {

    }

    public void showBindDialog() {

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Returns the text "0" rather than a boolean, so callers compare strings.
     */
    public String isAdReady() {
        return "0";
    }

    public void showAd() {
    }

    public void downloadFinish() {
    }

    public void updateAssetsFinish() {
    }

    public void checkAccountBind() {
    }

    public void sdkShare() {
    }

    public void showQiYuDialog() {
    }

    public void showCafeDialog() {
    }

    public void showCustomerService() {
    }

    public void showLoadingView() {
    }

    public void showActionsMenu() {
    }

    public void vnSpecialAdjustEvent(String eventName) {
    }

    public void adjustEvent(String eventName) {
    }

    public void kktShareFun(String shareData) {
    }

    public void shareInviteCode(String inviteCode) {
    }

    public void subUserInfo(String serverId) {
    }

    public void submitUserOnlineTime(int serverId, int onlineTime) {
    }

    public void pollOnlineTime(int serverId, int onlineTime) {

    }

    public void submitGiftCode(String code) {
    }

    public void showUserCenter() {
    }

    public void ShowSdkSocreView() {
    }

    public void translateText(String filewords) {
    }

    public void filterWord(String word, int type) {
    }

    /**
     * 三个跨平台检测更新方法
     */
    public void onUpdateProgress(long downloadTotal) {
    }

    public void startUpdateAssets() {
    }

    public void startDownload() {
    }

    public void onBackPressed() {
    }

    // ============================ 处理系统回调 ================================

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    protected void onRestart() {
    }

    protected void onStart() {
    }

    protected void onWindowFocusChanged(boolean hasFocus) {
    }

    protected void _sdkInit() {
    }


    public void onCreate(Bundle savedInstanceState) {
    }

    public void finish(){

    }

    public void switchAccount() {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    public void onConfigurationChanged(Configuration options) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    protected void attachBaseContext(Context base) {
    }

    /**
     * Returns the given context unchanged, while attachBaseContext does nothing.
     */
    public Context getAttachBaseContext(Context base) {
        return base;
    }

    public void showVipService() {
    }

    /**
     * Returning false reports the key as not consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }


    /**
     * Event callback that takes an integer event type and a JSON payload.
     */
    public interface OnSdkEventrListener {
        void onSdkEvent(int eventType, JSONObject data);
    }


    /**
     * Package-private; the empty string means the SDK supplies no language.
     */
    String getLanguageBySdk(){
        return "";
    }

    public void destroySDK(){}

}
