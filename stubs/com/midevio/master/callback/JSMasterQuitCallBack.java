package com.midevio.master.callback;

/** Stand-in for the master SDK's quit callback. */
public interface JSMasterQuitCallBack {
    void quit();

    void cancel();
}
