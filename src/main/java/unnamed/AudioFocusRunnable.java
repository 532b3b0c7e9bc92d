package unnamed;

/**
 * Applies an audio focus change to the manager.
 */
public final class AudioFocusRunnable implements Runnable {
    public final AudioFocusManager.AudioFocusHandler asyncExecutor;

    public final int state;

    public AudioFocusRunnable(AudioFocusManager.AudioFocusHandler asyncExecutor, int state) {
        this.asyncExecutor = asyncExecutor;
        this.state = state;
    }

    @Override
    public final void run() {
        AudioFocusManager obj = asyncExecutor.manager;
        int i = state;
        // Focus codes: -1 loss, -2 transient loss, -3 transient loss that may duck, and 1 gain.
        // Only -3 changes state without notifying.
        if (i != -3 && i != -2) {
            if (i == -1) {
                obj.notifyState(-1);
                // On permanent loss, listeners are notified before focus is abandoned.
                obj.abandonFocus();
            } else if (i != 1) {
                ResourceUtils.logWithPrefix(state, "Unknown focus change type: ", "AudioFocusManager");
            } else {
                obj.setState(1);
                obj.notifyState(1);
            }
        } else if (i == -2) {
            obj.notifyState(0);
            obj.setState(2);
        } else {
            obj.setState(3);
        }
    }
}
