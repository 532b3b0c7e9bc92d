package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import studio.daldefen.ottnavigator.integration.player.AudioFocusChangeTask;

/**
 * The one audio focus listener of the background audio: each focus change is handed to the main
 * thread, where {@link AudioFocusChangeTask} pauses, ducks or resumes the current player.
 */
public final class FocusLock implements AudioManager.OnAudioFocusChangeListener {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAudioFocusChange(int focusChange) {
        this.mainHandler.post(new AudioFocusChangeTask(focusChange));
    }
}
