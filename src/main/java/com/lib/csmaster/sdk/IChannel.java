/*
 * Declares the calls a channel adapter must take, from setup through login, pay, role report and
 * quitting. init comes first, since its callback receives every later outcome.
 */
package com.lib.csmaster.sdk;

import android.content.Context;

/**
 * A channel SDK adapter. Results go to the ChannelResultCallback given to init.
 */
public interface IChannel {
    void init(Context context, Object t1, ChannelResultCallback callback);

    void channelLogin(Context context);

    void channelPay(Context context, Object t);

    void submitUserInfoData(Context context, Object t, Object t1);

    void quitGame(Context context);

    String getChannelSdkVersion();
}
