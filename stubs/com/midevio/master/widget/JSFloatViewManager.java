package com.midevio.master.widget;

import android.app.Activity;
import android.util.Log;

import com.midevio.master.entity.user.JSMasterGotUserInfo;

/** Stand-in for the master SDK's floating account button: it keeps the user and logs, no view. */
public class JSFloatViewManager {
    private static final JSFloatViewManager INSTANCE = new JSFloatViewManager();
    private JSMasterGotUserInfo userInfo;

    public static JSFloatViewManager getInstance() {
        return INSTANCE;
    }

    public void setCSMasterGotUserInfo(JSMasterGotUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void showFloatView(Activity activity) {
        Log.i("JSFloatViewManager", "showFloatView " + userInfo.getUserName());
    }
}
