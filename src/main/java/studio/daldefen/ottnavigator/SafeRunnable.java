package studio.daldefen.ottnavigator;

import unnamed.TaskUtils;

/**
 * Runs resolveSources on the given state; exceptions are logged, never rethrown to the caller.
 */
public final class SafeRunnable implements Runnable {
    public final VodPlayer.PlaybackState state;

    public SafeRunnable(VodPlayer.PlaybackState player) {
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
