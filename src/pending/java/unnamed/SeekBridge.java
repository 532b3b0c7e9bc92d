/*
 * PlaybackListener4 that passes each position value unchanged to SeekTarget.seek and ignores
 * enabled-state changes.
 */
package unnamed;

public final class SeekBridge implements PlaybackListener4 {
    public final SeekTarget target;

    public SeekBridge(SeekTarget seekTarget) {
        this.target = seekTarget;
    }

    @Override
    public final void onPositionChanged(int positionMs) {
        target.seek(positionMs);
    }

    @Override
    public final void onEnabledChanged(boolean z) {
    }
}
