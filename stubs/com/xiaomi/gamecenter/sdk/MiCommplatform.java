package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for Xiaomi's game centre (sign-in and billing): no account service and no payment.
 * Login and exit ask the player with a plain dialog and answer with the game centre's codes; pay
 * always answers unpaid.
 */
public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final int LOGIN_SUCCESS = 0;
    private static final int LOGIN_CANCEL = -12;
    private static final int PAY_FAILURE = -18003;
    private static final int EXIT_GAME = 10001;
    private static final int CONTINUE_GAME = 10002;
    private static MiCommplatform instance;

    protected MiCommplatform() {
    }

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void onUserAgreed(Context context) {
        Log.i(TAG, "onUserAgreed " + context.getPackageName());
    }

    /** Login: the account is this install's own, kept in its preferences; the session is new. */
    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("mi_account", Context.MODE_PRIVATE);
        if (!prefs.contains("uid")) {
            // The uid here is a random number kept for each install in this stub, unlike Xiaomi's
            // game centre, which signs the player in to their Xiaomi account and gives that
            // account's uid.
            prefs.edit().putLong("uid", Math.abs(new Random().nextLong() % 1000000000L)).apply();
        }
        final String uid = String.valueOf(prefs.getLong("uid", 0));
        new AlertDialog.Builder(activity)
                .setTitle("小米账号")
                .setMessage(uid)
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> listener.finishLoginProcess(LOGIN_SUCCESS,
                        new MiAccountInfo(uid, UUID.randomUUID().toString(), "mi_" + uid)))
                .setNegativeButton("取消", (dialog, which) -> listener.finishLoginProcess(LOGIN_CANCEL, null))
                .show();
    }

    /** Billing: no payment can be made here, so every order answers unpaid. */
    public void miUniPay(Activity activity, MiBuyInfo miBuyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + miBuyInfo.getCpOrderId() + " amount " + miBuyInfo.getAmount()
                + " extra " + miBuyInfo.getExtraInfo() + " user " + miBuyInfo.getCpUserInfo());
        // No payment page opens in this stub, while Xiaomi's game centre shows its payment screen
        // and reports how the player's payment ended.
        listener.finishPayProcess(PAY_FAILURE);
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏?")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(EXIT_GAME))
                .setNegativeButton("继续游戏", (dialog, which) -> listener.onExit(CONTINUE_GAME))
                .show();
    }

    public String getVersion() {
        return "stand-in";
    }
}
