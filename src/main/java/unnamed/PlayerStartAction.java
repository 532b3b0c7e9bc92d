/*
 * Captures the arguments for one playback start so that the call can be passed around and run
 * later through invoke.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Deferred action that starts playback in playerActivity with the captured channel, stream,
 * position and realtime flag. It then resets the activity's inactivity timers and returns KotlinUnit.a.
 */
public final class PlayerStartAction implements KtFunction0 {
    public final Bread breadCrumb;
    public final Channel entry;
    public final boolean forceRealtime;
    public final int index;
    public final int lastPos;
    public final PlayerActivity playerActivity;
    public final ListItem stream;

    public PlayerStartAction(PlayerActivity playerActivity, int index, ListItem stream, Channel channel, Bread breadCrumb, int lastPos, boolean forceRealtime) {
        this.playerActivity = playerActivity;
        this.index = index;
        this.stream = stream;
        this.entry = channel;
        this.breadCrumb = breadCrumb;
        this.lastPos = lastPos;
        this.forceRealtime = forceRealtime;
    }

    /**
     * Uses the arguments captured at construction, but the activity is in whatever state it has
     * when invoke runs. Its timers are reset only after startPlaybackWithDefaults returns.
     */
    @Override
    public final Object invoke() {
        SynchronizedLazy logger = Log2.lazyInstance;
        PlayerActivity activity = this.playerActivity;
        PlayerActivity.startPlaybackWithDefaults(activity, this.index, this.stream, this.entry, this.breadCrumb, this.lastPos, 0L, this.forceRealtime, 32);
        activity.resetInactivityTimers(true);
        return KotlinUnit.INSTANCE;
    }
}
