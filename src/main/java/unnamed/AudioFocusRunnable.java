/*
 * Applies one audio focus change code to the manager behind the given handler, turning Android's
 * focus codes into the manager's state and listener notifications. A full loss notifies -1 and
 * then abandons focus. A gain sets state 1 and then notifies 1. A transient loss notifies 0 and
 * then sets state 2. A loss that may duck only sets state 3. Any other code is logged with its
 * value.
 */
package unnamed;

import android.media.AudioManager;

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
        // Only a transient loss that may duck changes state without notifying.
        if (i != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && i != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (i == AudioManager.AUDIOFOCUS_LOSS) {
                obj.notifyState(-1);
                obj.abandonFocus();
            } else if (i != AudioManager.AUDIOFOCUS_GAIN) {
                ResourceUtils.logWithPrefix(state, "Unknown focus change type: ", "AudioFocusManager");
            } else {
                obj.setState(1);
                obj.notifyState(1);
            }
        } else if (i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            obj.notifyState(0);
            obj.setState(2);
        } else {
            obj.setState(3);
        }
    }
}
