package com.midevio.master.utils;

import android.util.Log;

/** Stand-in for the master SDK's log helper. */
public class LogUtil {
    public static void i(String msg) {
        Log.i("JSMaster", msg);
    }
}
