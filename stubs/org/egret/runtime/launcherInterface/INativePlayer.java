package org.egret.runtime.launcherInterface;

/**
 * Stand-in for the Egret native engine's player interface: only the callback type that the game's
 * calls by name are registered with.
 */
public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
