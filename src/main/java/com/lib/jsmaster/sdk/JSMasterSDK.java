/*
 * Adapts a game-facing master SDK base class to one payment and login channel, forwarding init,
 * login, pay and quit requests to the ChannelXiaomi singleton and turning its results into master
 * callbacks. Every channel result comes back through the single resultCallBack field, which
 * dispatches on ActionCode to the inherited init, login, pay and quit callbacks. Login and pay
 * each have two paths chosen by ConfigUtil.isCombine: combine mode first exchanges data through
 * the inherited onGotUserInfo/onGotOrderInfo calls, while the other mode builds results locally.
 * The login user info and the last pay request are kept in fields, so payment in combine mode
 * relies on an earlier combine-mode login.
 */
package com.lib.jsmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.midevio.master.api.JSMasterBaseSDK;
import com.midevio.master.callback.JSMasterBroadcastCallBack;
import com.midevio.master.callback.JSMasterCallBack;
import com.midevio.master.callback.JSMasterInitCallBack;
import com.midevio.master.callback.JSMasterQuitCallBack;
import com.midevio.master.contacts.JSMasterGameAction;
import com.midevio.master.entity.JSMasterErrorInfo;
import com.midevio.master.entity.pay.JSMasterCpPayInfo;
import com.midevio.master.entity.pay.JSMasterGotPayInfo;
import com.midevio.master.entity.user.JSMasterGotUserInfo;
import com.midevio.master.entity.user.JSMasterPlatformSubUserInfo;
import com.midevio.master.utils.BroadCastUtils;
import com.midevio.master.utils.ConfigUtil;
import com.midevio.master.utils.LogUtil;
import com.midevio.master.widget.JSFloatViewManager;
import com.lib.csmaster.sdk.ActionCode;
import com.lib.csmaster.sdk.ChannelResultCallback;
import com.lib.csmaster.sdk.ChannelXiaomi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSMasterSDK extends JSMasterBaseSDK {

    private static JSMasterSDK masterSDK;

    public JSMasterSDK() {
    }

    /**
     * Lazily creates one shared instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static JSMasterSDK getInstance() {
        if (masterSDK == null) {
            synchronized (JSMasterSDK.class) {
                if (masterSDK == null) {
                    masterSDK = new JSMasterSDK();
                }
            }
        }
        return masterSDK;
    }

    @Override
    public void initGameActivity(Activity context) {
        super.initGameActivity(context);
        // Passing null means no init success callback is fired from initXiaomi on this overload.
        initXiaomi(context, null);
    }

    @Override
    public void initGameActivity(Activity baseActivity, JSMasterInitCallBack initCallback) {
        super.initGameActivity(baseActivity, initCallback);
        initXiaomi(baseActivity, initCallback);
    }

    private void initXiaomi(Activity context, JSMasterInitCallBack initCallback) {
        // Channel results, including INIT, arrive asynchronously in resultCallBack rather than as
        // a return value.
        ChannelXiaomi.getInstance().init(mActivity, "", resultCallBack);
        // The caller's callback gets success right after the channel init call is issued, without
        // waiting for the channel's INIT result.
        if (initCallback != null) {
            initCallback.onSuccess();
        }

        // Registers a receiver so that any broadcast it gets re-runs the combine-mode order flow
        // for the most recently stored mPayInfo, which doPayBySDK sets.
        BroadCastUtils.setBroadcastReceiverBack(new JSMasterBroadcastCallBack() {
            @Override
            public void onReceiver(Context mContext, Intent mIntent) {
                miPay(mPayInfo);
            }

            @Override
            public void onReceiver(Context mContext, String mCallBack, int masterTag) {

            }
        });

    }

    @Override
    public void onCreate(Context mContext) {
        super.onCreate(mContext);
    }

    @Override
    public void login(Context mContext, JSMasterCallBack<JSMasterGotUserInfo> masterLoginCallBack) {
        super.login(mContext, masterLoginCallBack);

        // The login outcome is delivered later to resultCallBack as LOGIN, whose success result is
        // handed to masterLogin.
        ChannelXiaomi.getInstance().channelLogin(mActivity);
    }

    /**
     * Turns the channel's login result into a JSMasterGotUserInfo and reports it to the inherited
     * loginCallBack; a null result returns silently with no callback.
     */
    private void masterLogin(Object obj) {
        if (obj == null) {
            return;
        }
        // Unchecked cast: the channel result must be a string map carrying the keys uid, session
        // and nikename, or a ClassCastException follows.
        final Map<String, String> map = (Map<String, String>) obj;
        final String uid = map.get("uid");
        final String session = map.get("session");
        final String nikename = map.get("nikename");

        Handler mHandler = new Handler(Looper.getMainLooper());
        // Posting with zero delay to the main looper makes the callback run on the main thread
        // after the current message finishes, whatever thread the channel reported on.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ConfigUtil.isCombine(mActivity)) {
                    // Combine mode sends the whole channel map through onGotUserInfo and only
                    // reports success once that call answers.
                    onGotUserInfo(mActivity, getChannelName(), map, new JSMasterCallBack<JSMasterGotUserInfo>() {
                        @Override
                        public void onSuccess(JSMasterGotUserInfo gotUserInfo) {
                            mUserInfo = gotUserInfo;
                            userName = gotUserInfo.getUserName();
                            // Long.valueOf throws NumberFormatException if the timestamp or
                            // register time string is not numeric, so the login callback would
                            // then never be reached.
                            curTime = Long.valueOf(gotUserInfo.getTimestamp());
                            registerTime = Long.valueOf(gotUserInfo.getRegister_time());
                            pay_times = gotUserInfo.getPay_times();
                            JSFloatViewManager.getInstance().setCSMasterGotUserInfo(gotUserInfo);
                            JSFloatViewManager.getInstance().showFloatView(mActivity);

                            // Set after the float view is shown so the returned info also carries
                            // the channel's own uid.
                            gotUserInfo.setChanenelUid(uid);

                            loginCallBack.onSuccess(gotUserInfo);
                        }

                        @Override
                        public void onFailed(JSMasterErrorInfo errorInfo) {
                            loginCallBack.onFailed(new JSMasterErrorInfo(-100103, "登录失败"));
                        }
                    });
                } else {
                    // Without combine mode the user info is built locally: uid doubles as the user
                    // name and session fills both token and session id, with the raw three values
                    // kept as a JSON string in extra.
                    JSMasterGotUserInfo masterGotUserInfo = new JSMasterGotUserInfo();
                    masterGotUserInfo.setChanenelUid(uid);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("uid",uid);
                        jsonObject.put("session",session);
                        jsonObject.put("nikename",nikename);
                        masterGotUserInfo.setExtra(jsonObject.toString());
                        masterGotUserInfo.setUserName(uid);
                        masterGotUserInfo.setToken(session);
                        masterGotUserInfo.setSession_id(session);
                        loginCallBack.onSuccess(masterGotUserInfo);
                    } catch (JSONException e) {
                        loginCallBack.onFailed(new JSMasterErrorInfo(-100103, "登录失败"));
                        throw new RuntimeException(e);
                    }
                }
            }
        }, 0);
    }


    @Override
    public void doPayBySDK(Context mContext, JSMasterCpPayInfo masterCPPayInfo, JSMasterCallBack<Bundle> masterPayCallBack) {
        // timeOut(startTime) gates repeated pay requests; when it returns false the request is
        // only logged and no pay callback is fired.
        if (timeOut(startTime)) {
            super.doPayBySDK(mContext, masterCPPayInfo, masterPayCallBack);
            // Stored so a later broadcast can replay the order flow for this same request.
            mPayInfo = masterCPPayInfo;
            // Combine mode must first obtain an order id, so the channel is called from miPay's
            // success path instead of here.
            if (ConfigUtil.isCombine(mContext)) {// 进行订单号获取
                miPay(masterCPPayInfo);
            } else {
                Map<String, Object> paymap = new HashMap<>();
                // In this path the caller's terminal id is sent as the channel order id unchanged.
                paymap.put("orderId", masterCPPayInfo.getTerminalId());
                paymap.put("extraData", masterCPPayInfo.getExtraData());
                paymap.put("amount", masterCPPayInfo.getAmount());
                paymap.put("balance", masterCPPayInfo.getCpUserInfo().getBalance());
                paymap.put("vipLevel", masterCPPayInfo.getCpUserInfo().getVipLevel());
                paymap.put("gameLevel", masterCPPayInfo.getCpUserInfo().getGameLevel());
                paymap.put("roleId", masterCPPayInfo.getCpUserInfo().getRoleId());
                paymap.put("roleName", masterCPPayInfo.getCpUserInfo().getRoleName());
                paymap.put("partyName", "无");
                // An empty zone name falls back to the zone id, so zoneName "" with zoneId "7"
                // sends "7".
                paymap.put("zoneName", TextUtils.isEmpty(masterCPPayInfo.getZoneName()) ? masterCPPayInfo.getZoneId() : masterCPPayInfo.getZoneName());
                paymap.put("zoneId", masterCPPayInfo.getZoneId());
                paymap.put("productId", masterCPPayInfo.getProductId());
                paymap.put("productName", masterCPPayInfo.getProductName());
                paymap.put("productNameNoCount", masterCPPayInfo.getProductNameNoCount());
                paymap.put("count", masterCPPayInfo.getCount());
                paymap.put("developerUrl", masterCPPayInfo.getDeveloperUrl());
                paymap.put("privateInfo", masterCPPayInfo.getPrivateInfo());
                paymap.put("ratio", masterCPPayInfo.getRatio());
                ChannelXiaomi.getInstance().channelPay(mActivity, paymap);
            }
        } else {
            Log.e("sample libMaster", "支付操作频繁");
        }
    }

    /**
     * Requests an order from onGotOrderInfo using the stored login token, writes the returned
     * order id and extra back into the caller's pay info, then starts the channel payment;
     * mUserInfo is set only by a combine-mode login, so calling this before one throws
     * NullPointerException.
     */
    private void miPay(final JSMasterCpPayInfo masterCPPayInfo) {
        final Map<String, Object> paymap = new HashMap<>();
        onGotOrderInfo(mActivity, getChannelName(), mUserInfo.getToken(), masterCPPayInfo, paymap, new JSMasterCallBack<JSMasterGotPayInfo>() {
            @Override
            public void onSuccess(JSMasterGotPayInfo gotPayInfo) {
                masterCPPayInfo.setTerminalId(gotPayInfo.getOrderId());
                masterCPPayInfo.setExtraData(gotPayInfo.getExtra());
                // This map shadows the outer paymap and carries the same keys as the non-combine
                // path in doPayBySDK.
                Map<String, Object> paymap = new HashMap<>();
                paymap.put("orderId", masterCPPayInfo.getTerminalId());
                paymap.put("extraData", masterCPPayInfo.getExtraData());
                paymap.put("amount", masterCPPayInfo.getAmount());
                paymap.put("balance", masterCPPayInfo.getCpUserInfo().getBalance());
                paymap.put("vipLevel", masterCPPayInfo.getCpUserInfo().getVipLevel());
                paymap.put("gameLevel", masterCPPayInfo.getCpUserInfo().getGameLevel());
                paymap.put("roleId", masterCPPayInfo.getCpUserInfo().getRoleId());
                paymap.put("roleName", masterCPPayInfo.getCpUserInfo().getRoleName());
                paymap.put("partyName", "无");
                paymap.put("zoneName", TextUtils.isEmpty(masterCPPayInfo.getZoneName()) ? masterCPPayInfo.getZoneId() : masterCPPayInfo.getZoneName());
                paymap.put("zoneId", masterCPPayInfo.getZoneId());
                paymap.put("productId", masterCPPayInfo.getProductId());
                paymap.put("productName", masterCPPayInfo.getProductName());
                paymap.put("productNameNoCount", masterCPPayInfo.getProductNameNoCount());
                paymap.put("count", masterCPPayInfo.getCount());
                paymap.put("developerUrl", masterCPPayInfo.getDeveloperUrl());
                paymap.put("privateInfo", masterCPPayInfo.getPrivateInfo());
                paymap.put("ratio", masterCPPayInfo.getRatio());
                ChannelXiaomi.getInstance().channelPay(mActivity, paymap);
            }

            @Override
            public void onFailed(JSMasterErrorInfo errorInfo) {
                // An order failure is reported with the same code and text as a channel purchase
                // failure other than cancel.
                payCallBack.onFailed(new JSMasterErrorInfo(-100204, "生成订单失败"));
            }
        });
    }

    @Override
    public void submitUserInfo(Context mContext, JSMasterGameAction gameAction, JSMasterPlatformSubUserInfo subUserInfo) {
        super.submitUserInfo(mContext, gameAction, subUserInfo);
    }

    @Override
    public void setFloatViewSwitchAccountListener(Context mContext,
                                                  JSMasterCallBack<JSMasterGotUserInfo> masterSwitchCallBack) {
        super.setFloatViewSwitchAccountListener(mContext, masterSwitchCallBack);
        // Stored here as well as passed to the superclass; nothing else in this class reads it.
        this.switchCallBack = masterSwitchCallBack;
    }

    @Override
    public void quit(Context mContext, JSMasterQuitCallBack masterCallBack) {
        LogUtil.i("==========quit==========");
        quitCallBack = masterCallBack;
        ChannelXiaomi.getInstance().quitGame(mActivity);
    }

    /**
     * Each lifecycle override below only forwards to the superclass and adds no channel calls.
     */
    @Override
    public void onPause(Context mContext) {
        super.onPause(mContext);
    }

    @Override
    public void onResume(Context mContext) {
        super.onResume(mContext);
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        super.onNewIntent(context, intent);
    }

    @Override
    public void onStop(Context mContext) {
        super.onStop(mContext);
    }

    @Override
    public void onRestart(Context mContext) {
        super.onRestart(mContext);
    }

    @Override
    public void onDestroy(Context mContext) {
        super.onDestroy(mContext);
    }

    @Override
    public void onStart(Context mContext) {
        super.onStart(mContext);
    }

    @Override
    public void onActivityResult(Context mContext, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public void destroySDK(Context mContext) {
        super.destroySDK(mContext);
    }

    @Override
    public boolean hadPlatformQuitUI() {
        // Whether a platform exit dialog exists is decided by the channel SDK, not by this class.
        return ChannelXiaomi.getInstance().hadPlatformQuitUI();
    }

    @Override
    public String[] getConfigKeys() {
        // Names the two config entries this channel reads.
        return new String[]{"appKey", "appId"};
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    @Override
    public String getUsername() {
        // Null until a combine-mode login succeeds, because only that path assigns userName.
        return userName;
    }

    @Override
    public String getPlatformVersion() {
        return ChannelXiaomi.getInstance().getChannelSdkVersion();
    }

    private final String CHANNEL_NAME = "xiaomi";
    /**
     * curTime, registerTime and pay_times are likewise filled only by a combine-mode login
     * success.
     */
    private long curTime;
    private long registerTime;
    // 获取支付次数
    private int pay_times = 0;
    private String userName;
    private JSMasterGotUserInfo mUserInfo;
    private JSMasterCpPayInfo mPayInfo;
    private JSMasterCallBack<JSMasterGotUserInfo> switchCallBack;


    /**
     * Single dispatcher for every asynchronous channel result; each ActionCode case forwards to
     * the matching inherited callback, and action codes without a case are ignored.
     */
    ChannelResultCallback resultCallBack = new ChannelResultCallback() {
        @Override
        public void onSuccess(ActionCode actionCode, Object result) {
            switch (actionCode) {
                case INIT:

                   // Guarded because the no-callback init overload may leave no init callback; the
                   // LOGIN and PURCHASE cases have no such guard.
                   if(initCallBack!=null){
                       initCallBack.onSuccess();
                   }
                    break;
                case LOGIN:
                    masterLogin(result);
                    break;
                case EXIT:
                    if(quitCallBack!=null){
                        quitCallBack.quit();
                    }
                    break;
                case PURCHASE:
                    if (result != null) {
                        // A null purchase result produces no pay callback at all; a non-null
                        // result must be a Bundle or the cast throws.
                        payCallBack.onSuccess((Bundle) result);
                    }
                    break;
            }
        }

        @Override
        public void onFailure(ActionCode actionCode, int code, String msg) {
            switch (actionCode) {
                case INIT:
                    if(initCallBack!=null){
                        initCallBack.onFail();
                    }
                    break;
                case LOGIN:
                    // Only two channel login codes are mapped: -102 becomes failure -100103 and
                    // -12 becomes cancel -100101; any other code ends the login with no callback.
                    if(code==-102){
                        loginCallBack.onFailed(new JSMasterErrorInfo(-100103, "登录失败"));

                    }else if(code==-12){
                        loginCallBack.onFailed(new JSMasterErrorInfo(-100101, "登陆取消"));
                    }


                    break;
                case EXIT:
                    if(quitCallBack!=null){
                        quitCallBack.cancel();
                    }
                    break;
                case PURCHASE:
                    // Channel code -18004 becomes cancel -100200; every other purchase failure is
                    // reported as order failure -100204.
                    if(code==-18004){
                        payCallBack.onFailed(new JSMasterErrorInfo(-100200, "支付取消"));
                    }else {
                        payCallBack.onFailed(new JSMasterErrorInfo(-100204, "生成订单失败"));
                    }


                    break;
            }
        }
    };

}
