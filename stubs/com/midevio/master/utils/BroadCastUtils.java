package com.midevio.master.utils;

import com.midevio.master.callback.JSMasterBroadcastCallBack;

/** Stand-in for the master SDK's broadcast helper: it keeps the receiver that the channel sets. */
public class BroadCastUtils {
    private static JSMasterBroadcastCallBack broadcastCallBack;

    public static void setBroadcastReceiverBack(JSMasterBroadcastCallBack callBack) {
        broadcastCallBack = callBack;
    }
}
