package com.midevio.master.callback;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the master SDK's broadcast callback. */
public interface JSMasterBroadcastCallBack {
    void onReceiver(Context mContext, Intent mIntent);

    void onReceiver(Context mContext, String mCallBack, int masterTag);
}
