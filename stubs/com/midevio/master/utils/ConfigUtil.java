package com.midevio.master.utils;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the master SDK's settings: combine mode is the app's meta-data "JSMASTER_COMBINE",
 * off when absent.
 */
public class ConfigUtil {
    public static boolean isCombine(Context context) {
        Bundle metaData = context.getApplicationInfo().metaData;
        return metaData != null && metaData.getBoolean("JSMASTER_COMBINE", false);
    }
}
