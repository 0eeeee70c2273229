/*
 * Stops and takes away video views laid over the game, inside the engine root layout that
 * MainActivity passes in.
 */
package com.quavalin.cs;

import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * Video shown over the game in the engine's root layout.
 */
public class VideoHelper {
    private final ViewGroup container;

    public VideoHelper(ViewGroup container) {
        this.container = container;
    }

    /**
     * Stops and removes every video in the container; nothing happens when none is showing.
     */
    public void removeVideo() {
        // Walks from the last child down, so removing index i keeps the unvisited lower indices in
        // place. Children [video, other, video] lose index 2, skip 1 and lose 0, leaving [other].
        // Only direct children are checked.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof VideoView) {
                ((VideoView) container.getChildAt(i)).stopPlayback();
                container.removeViewAt(i);
            }
        }
    }
}
