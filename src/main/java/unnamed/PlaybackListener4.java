/*
 * Receives a change of an enabled flag and a change of an integer position.
 */
package unnamed;

public interface PlaybackListener4 {
    void onEnabledChanged(boolean z);

    void onPositionChanged(int i);
}
