package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * The VOD player's sideways drag (kind 13, GestureFactory's onSeek): the given steps add seek key
 * steps to the pending seek offset and the panel's seek bar shows where it will land, as the seek
 * keys do; the release (DispatchAction 17) seeks there. A locked screen or an item with no known
 * length ignores the drag.
 */
public final class DelegateAction implements Function1 {
    public final int kind;
    public final Object target;

    public DelegateAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object steps) {
        if (this.kind != 13) {
            throw new IllegalArgumentException("DelegateAction kind " + this.kind);
        }
        VodPlayer player = (VodPlayer) this.target;
        if (!player.screenLocked && player.state != null && player.state.durationMs > 0L) {
            player.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
            player.seekOffset = VodPlayer.stepSeekOffset(player.seekOffset, ((Number) steps).intValue());
            player.updateSeekBar();
        }
        return UnitObject.instance;
    }
}
