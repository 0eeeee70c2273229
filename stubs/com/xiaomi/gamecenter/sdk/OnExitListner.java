package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game centre exit listener. */
public interface OnExitListner {
    void onExit(int code);
}
