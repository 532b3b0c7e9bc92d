/*
 * Android Handler that applies player messages to its PlayerController on the handler's thread and
 * then notifies the controller's listeners. The message's what code picks the action: 1 copies new
 * track groups and a playback state, 2 updates only the state, 3 counts down pending operations
 * and 4 reports an ExoPlaybackException; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class EventHandler extends Handler {
    public final PlayerController owner;

    public EventHandler(PlayerController player) {
        super();
        this.owner = player;
    }

    @Override
    public final void handleMessage(Message message) {
        PlayerController player = this.owner;
        CopyOnWriteArraySet<PlayerControllerListener> listeners = player.listeners;
        int what = message.what;
        if (what == 1) {
            TrackFormat[][] trackGroups = player.rendererTrackGroups;
            // Exactly as many entries as rendererTrackGroups already holds are copied, so
            // message.obj must be an array at least that long; the existing array object is kept.
            System.arraycopy(message.obj, 0, trackGroups, 0, trackGroups.length);
            player.playbackState = message.arg1;
            for (PlayerControllerListener listener : listeners) {
                listener.onStateChanged();
            }
        } else if (what != 2) {
            if (what == 3) {
                int pending = player.pendingCount - 1;
                player.pendingCount = pending;
                // The listeners are visited only when the count reaches zero, e.g. two pending
                // operations need two what-3 messages.
                if (pending == 0) {
                    for (PlayerControllerListener listener : listeners) {
                        listener.getClass();
                    }
                }
            } else if (what == 4) {
                ExoPlaybackException error = (ExoPlaybackException) message.obj;
                for (PlayerControllerListener listener : listeners) {
                    listener.onPlayerError(error);
                }
            }
        } else {
            player.playbackState = message.arg1;
            for (PlayerControllerListener listener : listeners) {
                listener.onStateChanged();
            }
        }
    }
}
