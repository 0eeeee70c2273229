package com.midevio.master.callback;

import com.midevio.master.entity.JSMasterErrorInfo;

/** Stand-in for the master SDK's result callback. */
public interface JSMasterCallBack<T> {
    void onSuccess(T result);

    void onFailed(JSMasterErrorInfo errorInfo);
}
