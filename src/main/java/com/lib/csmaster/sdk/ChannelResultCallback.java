/*
 * Receives each channel action's outcome, either a result object or an error code and message.
 */
package com.lib.csmaster.sdk;

/**
 * Where a channel reports the outcome of each action.
 */
public interface ChannelResultCallback {
    void onSuccess(ActionCode actionCode, Object result);

    void onFailure(ActionCode actionCode, int code, String msg);
}
