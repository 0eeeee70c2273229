package com.midevio.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.midevio.master.callback.JSMasterCallBack;
import com.midevio.master.callback.JSMasterInitCallBack;
import com.midevio.master.callback.JSMasterQuitCallBack;
import com.midevio.master.contacts.JSMasterGameAction;
import com.midevio.master.entity.JSMasterErrorInfo;
import com.midevio.master.entity.pay.JSMasterCpPayInfo;
import com.midevio.master.entity.pay.JSMasterGotPayInfo;
import com.midevio.master.entity.user.JSMasterGotUserInfo;
import com.midevio.master.entity.user.JSMasterPlatformSubUserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the master SDK's base (the aggregation sign-in and billing service): no server. It
 * keeps the activity and the callbacks that a channel reads, guards pay frequency, and answers
 * what its server would (user info, order info) from the request alone.
 */
public abstract class JSMasterBaseSDK {
    private static final String TAG = "JSMasterBaseSDK";
    /** A pay within this many milliseconds of the last one is refused. */
    private static final long PAY_INTERVAL = 3000;
    private static final Map<String, Long> registerTimes = new HashMap<>();
    private static final Map<String, String> tokenUsers = new HashMap<>();
    private static final Map<String, Integer> payTimes = new HashMap<>();

    protected Activity mActivity;
    protected JSMasterInitCallBack initCallBack;
    protected JSMasterCallBack<JSMasterGotUserInfo> loginCallBack;
    protected JSMasterCallBack<Bundle> payCallBack;
    protected JSMasterCallBack<JSMasterGotUserInfo> switchCallBack;
    protected JSMasterQuitCallBack quitCallBack;
    protected long startTime;

    public void onCreate(Context mContext) {
        Log.i(TAG, "onCreate");
    }

    public void initGameActivity(Activity context) {
        mActivity = context;
    }

    public void initGameActivity(Activity baseActivity, JSMasterInitCallBack initCallback) {
        Log.i(TAG, "initGameActivity " + baseActivity.getLocalClassName());
        mActivity = baseActivity;
        initCallBack = initCallback;
    }

    public void login(Context mContext, JSMasterCallBack<JSMasterGotUserInfo> masterLoginCallBack) {
        loginCallBack = masterLoginCallBack;
    }

    /** True when no pay started within PAY_INTERVAL before now. */
    protected boolean timeOut(long startTime) {
        return System.currentTimeMillis() - startTime > PAY_INTERVAL;
    }

    public void doPayBySDK(Context mContext, JSMasterCpPayInfo masterCPPayInfo, JSMasterCallBack<Bundle> masterPayCallBack) {
        payCallBack = masterPayCallBack;
        startTime = System.currentTimeMillis();
    }

    public void submitUserInfo(Context mContext, JSMasterGameAction gameAction, JSMasterPlatformSubUserInfo subUserInfo) {
        Log.i(TAG, "submitUserInfo " + gameAction + " " + subUserInfo);
    }

    public void setFloatViewSwitchAccountListener(Context mContext, JSMasterCallBack<JSMasterGotUserInfo> masterSwitchCallBack) {
        switchCallBack = masterSwitchCallBack;
    }

    /** The float view's switch-account entry: the player leaves the account, and no new one is given yet. */
    public void switchAccount(Context mContext) {
        if (switchCallBack != null) {
            switchCallBack.onSuccess(null);
        }
    }

    public void quit(Context mContext, JSMasterQuitCallBack masterCallBack) {
        quitCallBack = masterCallBack;
    }

    /**
     * The server's login exchange: the master account is the channel's uid under the channel name;
     * it keeps the time it first saw the account and the orders made for it.
     */
    protected void onGotUserInfo(Activity activity, String channelName, Map<String, String> channelData,
                                 JSMasterCallBack<JSMasterGotUserInfo> callBack) {
        String uid = channelData.get("uid");
        String session = channelData.get("session");
        if (uid == null || session == null) {
            callBack.onFailed(new JSMasterErrorInfo(-1, "no channel account"));
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        String userName = channelName + "_" + uid;
        if (!registerTimes.containsKey(userName)) {
            registerTimes.put(userName, now);
        }
        JSMasterGotUserInfo userInfo = new JSMasterGotUserInfo();
        userInfo.setUserName(userName);
        String token = UUID.nameUUIDFromBytes((userName + session).getBytes()).toString();
        tokenUsers.put(token, userName);
        userInfo.setToken(token);
        userInfo.setSession_id(session);
        userInfo.setExtra(channelData.toString());
        userInfo.setTimestamp(String.valueOf(now));
        userInfo.setRegister_time(String.valueOf(registerTimes.get(userName)));
        userInfo.setPay_times(payTimes.containsKey(userName) ? payTimes.get(userName) : 0);
        callBack.onSuccess(userInfo);
    }

    /** The server's order: a new order id for the token's account, with the game's order in its extra data. */
    protected void onGotOrderInfo(Activity activity, String channelName, String token, JSMasterCpPayInfo payInfo,
                                  Map<String, Object> payMap, JSMasterCallBack<JSMasterGotPayInfo> callBack) {
        String userName = tokenUsers.get(token);
        if (userName == null || payInfo.getAmount() <= 0) {
            callBack.onFailed(new JSMasterErrorInfo(-1, "no account or no amount"));
            return;
        }
        int orders = (payTimes.containsKey(userName) ? payTimes.get(userName) : 0) + 1;
        payTimes.put(userName, orders);
        String orderId = channelName + System.currentTimeMillis() + orders;
        callBack.onSuccess(new JSMasterGotPayInfo(orderId, payInfo.getTerminalId() + "|" + payInfo.getExtraData()));
    }

    public void onPause(Context mContext) {
        Log.i(TAG, "onPause");
    }

    public void onResume(Context mContext) {
        Log.i(TAG, "onResume");
    }

    public void onNewIntent(Context context, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public void onStop(Context mContext) {
        Log.i(TAG, "onStop");
    }

    public void onRestart(Context mContext) {
        Log.i(TAG, "onRestart");
    }

    public void onDestroy(Context mContext) {
        Log.i(TAG, "onDestroy");
    }

    public void onStart(Context mContext) {
        Log.i(TAG, "onStart");
    }

    public void onActivityResult(Context mContext, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode);
    }

    public void destroySDK(Context mContext) {
        Log.i(TAG, "destroySDK");
    }

    public abstract boolean hadPlatformQuitUI();

    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public abstract String getUsername();

    public abstract String getPlatformVersion();
}
