/*
 * Fixed integer codes, 0 through 7 with each used once, that SDKManager's listener compares
 * against to route platform SDK events.
 */
package com.quavalin.cs;

/**
 * Event codes passed to onSdkEvent.
 */
class SDKConst {
    public static final int EVENT_LOGIN = 0;
    public static final int EVENT_LOGOUT = 3;
    public static final int EVENT_ON_SHOW_AD = 6;
    public static final int EVENT_PAY = 1;
    public static final int EVENT_SDK_INIT_COMPLETE = 7;
    public static final int EVENT_SHARE = 5;
    public static final int EVENT_SUBUSERINFO = 2;
    public static final int EVENT_SWITCH = 4;
}
