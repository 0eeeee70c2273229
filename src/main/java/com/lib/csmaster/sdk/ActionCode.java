/*
 * Labels which channel action a reported success or failure belongs to.
 */
package com.lib.csmaster.sdk;

/**
 * The channel action that a ChannelResultCallback result belongs to.
 */
public enum ActionCode {
    INIT, LOGIN, EXIT, PURCHASE
}
