/*
 * Adapts the MiCommplatform game SDK to IChannel through a lazily created singleton that keeps the
 * ChannelResultCallback given to init. The login, pay and exit flows each turn SDK result codes
 * into onSuccess or onFailure calls on that callback, tagged with an ActionCode. init must run
 * first: until then callback is null and every result is dropped. Login, pay and quit cast their
 * Context to Activity, and pay turns a caller-supplied Map into a MiBuyInfo with a Bundle of role
 * details.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;
import java.util.Map;

public class ChannelXiaomi implements IChannel {
    private static final String TAG = "ChannelXiaomi";
    /**
     * Shared instance, built on the first getInstance call and returned unchanged afterwards.
     */
    private static ChannelXiaomi channelXiaomi = null;
    private String uid;
    //渠道结果回调
    private ChannelResultCallback callback;
    private boolean inited = false;

    private ChannelXiaomi() {
    }

    /**
     * The outer null check avoids locking once the instance exists; the inner check stops two
     * threads that both saw null from each building an instance.
     */
    public static ChannelXiaomi getInstance() {
        if (channelXiaomi == null) {
            synchronized (ChannelXiaomi.class) {
                if (channelXiaomi == null) {
                    channelXiaomi = new ChannelXiaomi();
                }
            }
        }
        return channelXiaomi;
    }

    @Override
    public void init(Context context, Object t1, ChannelResultCallback callback) {
        // Every SDK listener reads this field when its result arrives, so calling init again sends
        // results of flows still in progress to the newest callback; t1 is not used.
        this.callback = callback;
        MiCommplatform.getInstance().onUserAgreed(context);
    }

    @Override
    public void channelLogin(Context context) {
        // context must be an Activity; any other Context throws ClassCastException before the SDK
        // is reached.
        MiCommplatform.getInstance().miLogin((Activity) context, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {

                // Code 0 reports success with the account map and -12 reports failure -12. -18006
                // sends nothing, and any other code reports the fixed code -102, so the SDK's own
                // code is lost.
                switch (code) {
                    case 0:// 登录成功
                        String uid = miAccountInfo.getUid();
                        String session = miAccountInfo.getSessionId();//会话 session 用于校验登录态
                        String nikename = miAccountInfo.getNikename();
                        Map<String, String> map = new HashMap<>();
                        map.put("uid", uid);
                        map.put("session", session);
                        // String concatenation turns a null nickname into the text "null" rather
                        // than storing null.
                        map.put("nikename", "" + nikename);
                        Log.e(TAG, "uid:" + uid + "    nikename:" + nikename);
                        if (callback != null) {
                            callback.onSuccess(ActionCode.LOGIN, map);
                        }
                        break;
                    case -18006:
                        break;
                    case -12://登录取消
                        if (callback != null) {
                            callback.onFailure(ActionCode.LOGIN, -12, "登录取消");
                        }
                        break;
                    default://登录失败
                        if (callback != null) {
                            callback.onFailure(ActionCode.LOGIN, -102, "登录失败");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void channelPay(Context context, Object t) {
        // Null order data returns with no callback, so the caller never hears a result.
        if (t == null) {
            return;
        }
        // A non-Map argument throws ClassCastException here, outside the try block, so onFailure
        // is not called.
        final Map<String, Object> payMap = (Map<String, Object>) t;
        final String terminalId = (String) payMap.get("orderId");
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(terminalId);//订单号
        miBuyInfo.setCpUserInfo((String) payMap.get("extraData"));
        // amount may be any object whose toString parses as an int, such as Integer 600 or "600"
        // giving 600. A missing key throws NullPointerException and non-numeric text throws
        // NumberFormatException, both before the try.
        miBuyInfo.setAmount(Integer.valueOf(payMap.get("amount").toString()));

        //调支付前加入 extraInfo
        Bundle mBundle = new Bundle();
        // Each value is cast to String, so a non-String value throws ClassCastException; a missing
        // key stores null.
        mBundle.putString("balance", (String) payMap.get("balance"));//余额
        mBundle.putString("vip", (String) payMap.get("vipLevel"));//vip等级
        mBundle.putString("lv", (String) payMap.get("gameLevel"));//角色等级
        mBundle.putString("partyName", (String) payMap.get("partyName"));//帮派
        mBundle.putString("roleName", (String) payMap.get("roleName"));//角色名称
        mBundle.putString("roleId", (String) payMap.get("roleId"));//角色id
        mBundle.putString("serverName", (String) payMap.get("zoneName"));//服务器昵称
        miBuyInfo.setExtraInfo(mBundle);
        // Only exceptions thrown by the miUniPay call itself become failure -100204.
        try {
            MiCommplatform.getInstance().miUniPay((Activity) context, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int code) {
                    Log.e("tag", code + "====");
                    // Code 0 reports success with a Bundle holding the cp order id under
                    // key_order_id. -18004 and -18003 pass their own codes, -18006 sends nothing,
                    // and any other code is passed through as-is with the same message as -18003.
                    switch (code) {
                        case 0://支付成功
                            Bundle bundle = new Bundle();
                            bundle.putString("key_order_id", terminalId);
                            if (callback != null) {
                                callback.onSuccess(ActionCode.PURCHASE, bundle);
                            }
                            break;
                        case -18004:// 取消支付
                            if (callback != null) {
                                callback.onFailure(ActionCode.PURCHASE, -18004, "取消支付");
                            }
                            break;
                        case -18003://支付失败
                            if (callback != null) {
                                callback.onFailure(ActionCode.PURCHASE, -18003, "生成订单失败");
                            }
                            break;
                        case -18006:
                            break;
                        default:
                            if (callback != null) {
                                callback.onFailure(ActionCode.PURCHASE, code, "生成订单失败");
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(ActionCode.PURCHASE, -100204, "生成订单失败");
            }
            e.printStackTrace();
        }
    }

    @Override
    public void submitUserInfoData(Context context, Object t, Object t1) {

    }

    @Override
    public void quitGame(Context context) {
        MiCommplatform.getInstance().miAppExit((Activity) context, new OnExitListner() {
            // Only code 10001 reports EXIT success, with 0 as its data; every other code reports
            // EXIT failure -1.
            @Override
            public void onExit(int code) {
                //SDK弹出游戏退出页面，用户选择退出游戏时
                if (code == 10001) {
                    if (callback != null) {
                        callback.onSuccess(ActionCode.EXIT, 0);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(ActionCode.EXIT, -1, "继续游戏");
                    }
                }
            }
        });
    }

    /**
     * Returns a constant true without reading any state.
     */
    public boolean hadPlatformQuitUI() {
        return true;
    }

    @Override
    public String getChannelSdkVersion() {
        // Returns the version string straight from the MiCommplatform singleton.
        return MiCommplatform.getInstance().getVersion();
    }
}
