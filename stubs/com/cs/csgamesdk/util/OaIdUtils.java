package com.cs.csgamesdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the CS SDK's OAID helper (a device-id service): the id is made once per process,
 * and answered later on the main looper, as the device service does.
 */
public class OaIdUtils {
    private static final String ID = UUID.randomUUID().toString();
    private static String oaid = "";

    public interface CSOAIDCallBack {
        void getOAIDSuccess(String oaid);
    }

    public static void initOAID(Context context, final CSOAIDCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> {
            oaid = ID;
            callBack.getOAIDSuccess(oaid);
        });
    }

    public static String getOAID() {
        return oaid;
    }
}
