/*
 * Adapts the master SDK for the game. onCreate starts it and registers the init and switch-account
 * listeners. The game's login, logout, switch, pay and role calls become master SDK calls, whose
 * callbacks report back as SDKConst events on the listener given to setSdkCompletionListener.
 * isLogin, kept in the base class, turns true on a successful login and false on logout or an
 * SDK-side switch. Failures produce no event; showError logs and toasts them instead. Lifecycle
 * calls and back presses are passed to the master SDK with the same activity.
 */
package com.quavalin.cs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lib.jsmaster.sdk.JSMasterSDK;
import com.midevio.master.callback.JSMasterCallBack;
import com.midevio.master.callback.JSMasterInitCallBack;
import com.midevio.master.callback.JSMasterQuitCallBack;
import com.midevio.master.contacts.JSMasterGameAction;
import com.midevio.master.entity.JSMasterErrorInfo;
import com.midevio.master.entity.pay.JSMasterCpPayInfo;
import com.midevio.master.entity.pay.JSMasterCpUserInfo;
import com.midevio.master.entity.user.JSMasterGotUserInfo;
import com.midevio.master.entity.user.JSMasterPlatformSubUserInfo;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This channel's SDK adapter: every call goes to JSMasterSDK, and its results come back to the
 * listener as SDKConst events.
 */
public class PlatformSDK extends BasePlatformSDK {
    private static final String TAG = "PlatformSDK";
    /**
     * Fetched once when the adapter is built; every call below goes to this same instance.
     */
    private final JSMasterSDK masterSDK = JSMasterSDK.getInstance();

    public PlatformSDK(Activity context, EgretNativeAndroid nativeAndroid) {
        super(context, nativeAndroid);
    }

    /**
     * Every callback below calls mSdkEventListener with no null check, so this must be set before
     * onCreate starts the SDK.
     */
    public void setSdkCompletionListener(OnSdkEventrListener listener) {
        this.mSdkEventListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The master SDK's onCreate runs before _sdkInit registers the init callback.
        masterSDK.onCreate(mContext);
        _sdkInit();
    }

    @Override
    protected void _sdkInit() {
        // Success sends EVENT_SDK_INIT_COMPLETE with null data. A failure is only logged, so the
        // listener never hears of it and nothing waiting on that event goes ahead.
        masterSDK.initGameActivity(mContext, new JSMasterInitCallBack() {
            @Override
            public void onSuccess() {
                mSdkEventListener.onSdkEvent(SDKConst.EVENT_SDK_INIT_COMPLETE, null);
            }

            @Override
            public void onFail() {
                Log.e(TAG, "SDK init failed");
            }
        });
        // A switch chosen in the master SDK ends the current account, as the game's own switch does.
        masterSDK.setFloatViewSwitchAccountListener(mContext, new JSMasterCallBack<JSMasterGotUserInfo>() {
            @Override
            public void onSuccess(JSMasterGotUserInfo result) {
                // The delivered user info is never read, so a null result is handled; isLogin is
                // cleared before the event goes out.
                isLogin = false;
                mSdkEventListener.onSdkEvent(SDKConst.EVENT_SWITCH, null);
            }

            @Override
            public void onFailed(JSMasterErrorInfo errorInfo) {
                showError(errorInfo);
            }
        });
    }

    /**
     * Shared failure path for login, switch and pay: code and message are logged, the message is
     * toasted, and the game gets no reply.
     */
    private void showError(JSMasterErrorInfo errorInfo) {
        Log.e(TAG, errorInfo.getCode() + " " + errorInfo.getMsg());
        Toast.makeText(mContext, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sdkLogin() {
        masterSDK.login(mContext, new JSMasterCallBack<JSMasterGotUserInfo>() {
            @Override
            public void onSuccess(JSMasterGotUserInfo userInfo) {
                // isLogin is set before the JSON is built, so it stays true even if building stops
                // part way.
                isLogin = true;
                JSONObject user = new JSONObject();
                // A put that throws leaves the later keys out, yet the partial object is still
                // sent; a getter returning null makes put drop that key.
                try {
                    user.put("userName", userInfo.getUserName());
                    user.put("token", userInfo.getToken());
                    user.put("sessionId", userInfo.getSession_id());
                    user.put("channelUid", userInfo.getChanenelUid());
                    user.put("extra", userInfo.getExtra());
                    user.put("timestamp", userInfo.getTimestamp());
                    user.put("registerTime", userInfo.getRegister_time());
                    user.put("payTimes", userInfo.getPay_times());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSdkEventListener.onSdkEvent(SDKConst.EVENT_LOGIN, user);
            }

            @Override
            public void onFailed(JSMasterErrorInfo errorInfo) {
                showError(errorInfo);
            }
        });
    }

    @Override
    public void sdkLogout() {
        // Logout is local only: the master SDK is not called, and only the flag and EVENT_LOGOUT
        // change.
        isLogin = false;
        mSdkEventListener.onSdkEvent(SDKConst.EVENT_LOGOUT, null);
    }

    @Override
    public void sdkSwitchAccount() {
        // The outcome does not come back here; it arrives through the switch listener registered
        // in _sdkInit.
        masterSDK.switchAccount(mContext);
    }

    /**
     * jsonStr is the game's order, e.g. {"orderId":"g1","amount":6,"productId":"p6",
     * "productName":"60 gems","count":60,"extraData":"","zoneId":"3","zoneName":"S3",
     * "roleId":"r1","roleName":"Ann","roleLevel":"20","vipLevel":"2","balance":"0"}.
     */
    @Override
    public void sdkPay(String jsonStr) {
        try {
            JSONObject order = new JSONObject(jsonStr);
            JSMasterCpUserInfo role = new JSMasterCpUserInfo();
            // The role fields fill the cp user info attached to the pay info; roleLevel becomes
            // the game level.
            role.setRoleId(order.optString("roleId"));
            role.setRoleName(order.optString("roleName"));
            role.setGameLevel(order.optString("roleLevel"));
            role.setVipLevel(order.optString("vipLevel"));
            role.setBalance(order.optString("balance"));
            JSMasterCpPayInfo payInfo = new JSMasterCpPayInfo();
            payInfo.setCpUserInfo(role);
            // orderId and amount use get methods, so a missing or ill-typed one throws
            // JSONException and the order is dropped with a log line. The other fields fall back
            // to "", and count falls back to 1. The game's orderId becomes the terminal id.
            payInfo.setTerminalId(order.getString("orderId"));
            // getInt also takes a numeric string and truncates fractions: "amount":"6" and 6.5
            // both give 6.
            payInfo.setAmount(order.getInt("amount"));
            payInfo.setExtraData(order.optString("extraData"));
            payInfo.setProductId(order.optString("productId"));
            payInfo.setProductName(order.optString("productName"));
            payInfo.setCount(order.optInt("count", 1));
            payInfo.setZoneId(order.optString("zoneId"));
            payInfo.setZoneName(order.optString("zoneName"));
            masterSDK.doPayBySDK(mContext, payInfo, new JSMasterCallBack<Bundle>() {
                @Override
                public void onSuccess(Bundle result) {
                    // EVENT_PAY carries null data; the result Bundle is not passed on, so the
                    // event does not say which order was paid.
                    mSdkEventListener.onSdkEvent(SDKConst.EVENT_PAY, null);
                }

                @Override
                public void onFailed(JSMasterErrorInfo errorInfo) {
                    showError(errorInfo);
                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "sdkPay: bad order " + jsonStr, e);
        }
    }

    /**
     * jsonStr is the role, e.g. {"action":"ENTER_SERVER","roleId":"r1","roleName":"Ann",
     * "roleLevel":"20","zoneId":"3","zoneName":"S3"}; action is a JSMasterGameAction name.
     */
    @Override
    public void subUserInfo(String jsonStr) {
        try {
            JSONObject role = new JSONObject(jsonStr);
            JSMasterPlatformSubUserInfo subUserInfo = new JSMasterPlatformSubUserInfo();
            subUserInfo.setRoleId(role.optString("roleId"));
            subUserInfo.setRoleName(role.optString("roleName"));
            subUserInfo.setRoleLevel(role.optString("roleLevel"));
            subUserInfo.setZoneId(role.optString("zoneId"));
            subUserInfo.setZoneName(role.optString("zoneName"));
            // valueOf needs the exact constant name such as ENTER_SERVER. A lower-case or unknown
            // name throws IllegalArgumentException, and a missing action throws JSONException.
            // Either way nothing is submitted and no event is sent.
            masterSDK.submitUserInfo(mContext, JSMasterGameAction.valueOf(role.getString("action")), subUserInfo);
            // The listener gets the same parsed role object, and only after submitUserInfo
            // returned without throwing.
            mSdkEventListener.onSdkEvent(SDKConst.EVENT_SUBUSERINFO, role);
        } catch (JSONException | IllegalArgumentException e) {
            Log.e(TAG, "subUserInfo: bad role " + jsonStr, e);
        }
    }

    @Override
    public void onBackPressed() {
        // Choosing quit finishes the activity; cancel does nothing, so the game keeps running.
        masterSDK.quit(mContext, new JSMasterQuitCallBack() {
            @Override
            public void quit() {
                mContext.finish();
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    protected void onResume() {
        // Each lifecycle call below is passed on with the activity held by the base class.
        masterSDK.onResume(mContext);
    }

    @Override
    protected void onPause() {
        masterSDK.onPause(mContext);
    }

    @Override
    protected void onStop() {
        masterSDK.onStop(mContext);
    }

    @Override
    protected void onDestroy() {
        masterSDK.onDestroy(mContext);
    }

    @Override
    protected void onRestart() {
        masterSDK.onRestart(mContext);
    }

    @Override
    protected void onStart() {
        masterSDK.onStart(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        masterSDK.onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        masterSDK.onNewIntent(mContext, intent);
    }

    @Override
    public void destroySDK() {
        masterSDK.destroySDK(mContext);
    }
}
