/*
 * Callback contract for player state and controls in which almost everything has a default, so an
 * implementer overrides only what it supports.
 */
package unnamed;

import java.util.List;

public interface PlayerActionListener {
    /**
     * The one abstract method; every other state query defaults to false or 0, and both track
     * lists default to empty.
     */
    boolean isPlaying();

    default boolean isPaused() {
        return false;
    }

    default boolean isMuted() {
        return false;
    }

    default boolean isSeekable() {
        return false;
    }

    default int getRepeatMode() {
        return 0;
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onStop() {
    }

    default List<NamedCallback> getAudioTracks() {
        return java.util.Collections.emptyList();
    }

    default List<AppLifecycle> getSubtitleTracks() {
        return java.util.Collections.emptyList();
    }
}
