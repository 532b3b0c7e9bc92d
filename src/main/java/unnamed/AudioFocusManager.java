package unnamed;

import android.media.AudioManager;
import android.os.Handler;

/**
 * Holds the player's audio focus: requests it for playback, and on the platform's focus changes
 * (AudioFocusRunnable, posted on the player's handler) moves between its states (0 no focus,
 * 1 focus held, 2 lost for a while, 3 lost for a while but may duck) and tells the player what to
 * do (1 play when ready, 0 wait for the focus to come back, -1 do not play).
 */
public final class AudioFocusManager {
    /** What the player is told to do on a focus change. */
    public interface PlayerControl {
        void executePlayerCommand(int command);
    }

    /** The platform's focus listener: posts each change to the player's handler. */
    public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
        public final AudioFocusManager manager = AudioFocusManager.this;
        public final Handler eventHandler;

        public AudioFocusHandler(Handler eventHandler) {
            this.eventHandler = eventHandler;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            eventHandler.post(new AudioFocusRunnable(this, focusChange));
        }
    }

    public final AudioManager audioManager;
    public final AudioFocusHandler focusListener;
    public final PlayerControl playerControl;
    public int focusState;
    /** The volume to play at: lowered while ducking. */
    public float volumeMultiplier = 1.0f;

    public AudioFocusManager(AudioManager audioManager, Handler eventHandler, PlayerControl playerControl) {
        this.audioManager = audioManager;
        this.focusListener = new AudioFocusHandler(eventHandler);
        this.playerControl = playerControl;
    }

    /** Asks for focus to play; returns the command for the player (1 play, -1 do not play). */
    @SuppressWarnings("deprecation")
    public int requestFocus() {
        if (focusState == 1) {
            return 1;
        }
        int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setState(1);
            return 1;
        }
        setState(0);
        return -1;
    }

    public void setState(int state) {
        if (focusState == state) {
            return;
        }
        focusState = state;
        volumeMultiplier = state == 3 ? 0.2f : 1.0f;
    }

    public void notifyState(int command) {
        if (playerControl != null) {
            playerControl.executePlayerCommand(command);
        }
    }

    @SuppressWarnings("deprecation")
    public void abandonFocus() {
        if (focusState == 0) {
            return;
        }
        audioManager.abandonAudioFocus(focusListener);
        setState(0);
    }
}
