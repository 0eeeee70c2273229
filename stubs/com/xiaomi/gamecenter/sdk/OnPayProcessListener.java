package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game centre pay listener. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
