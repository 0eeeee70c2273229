package com.midevio.master.callback;

/** Stand-in for the master SDK's init callback. */
public interface JSMasterInitCallBack {
    void onSuccess();

    void onFail();
}
