package com.midevio.master.entity;

/** Stand-in for the master SDK's error: a code and a message for the player. */
public class JSMasterErrorInfo {
    private final int code;
    private final String msg;

    public JSMasterErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
