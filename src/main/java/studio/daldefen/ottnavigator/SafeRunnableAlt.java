package studio.daldefen.ottnavigator;

import unnamed.TaskUtils;

/**
 * Same behaviour as SafeRunnable: resolveSources runs, and any exception is logged instead of
 * propagating.
 */
public final class SafeRunnableAlt implements Runnable {
    public final VodPlayer.PlaybackState state;

    public SafeRunnableAlt(VodPlayer.PlaybackState player) {
        this.state = player;
    }

    @Override
    public final void run() {
        try {
            this.state.resolveSources();
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
