package unnamed;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Posted by ActivityRegistry.cleanupTask (TaskSwitch kind 24) for a player screen whose channel's
 * live recording has ended and whose key it has just dropped: while the key was listed the screen
 * played the local recording, so its stream starts again and now comes from the provider. Nothing
 * happens once the screen is gone or finishing.
 */
public final class PlayerRecordingTask implements Runnable {
    public final WeakReference<PlayerActivity> reference;
    public final PlayerActivity activity;
    /** The channel key the recording was of. */
    public final String key;

    public PlayerRecordingTask(WeakReference<PlayerActivity> reference, PlayerActivity activity, String key) {
        this.reference = reference;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void run() {
        PlayerActivity current = reference.get();
        if (current == null || current.isFinishing()) {
            return;
        }
        try {
            PlayerActivity.onPlaybackStopping(current, true);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
