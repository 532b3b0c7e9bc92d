/*
 * Builds the internal player engine with the given buffer limits and an event handler bound to
 * this controller. It starts with playWhenReady off and state 1, and forwards component messages
 * to the engine's handler.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerController {
    public int pendingCount;
    public boolean playWhenReady;
    public int playbackState;
    public final CopyOnWriteArraySet<PlayerControllerListener> listeners;
    public final TrackFormat[][] rendererTrackGroups;
    public final int[] rendererTypes;
    public final EventHandler eventHandler;
    public final InternalPlayer internalPlayer;

    public PlayerController(int minBufferMs, int maxBufferMs) {
        Log.i("ExoPlayerImpl", "Init ExoPlayerLib/1.5.16");
        this.playWhenReady = false;
        this.playbackState = 1;
        this.listeners = new CopyOnWriteArraySet<>();
        // Four renderer slots. The rendererTypes array of the same size is handed to
        // InternalPlayer, so both refer to one array.
        this.rendererTrackGroups = new TrackFormat[4][];
        this.rendererTypes = new int[4];
        this.eventHandler = new EventHandler(this);
        // eventHandler is created first because the internal player needs it in its constructor.
        this.internalPlayer = new InternalPlayer(this.eventHandler, this.playWhenReady, this.rendererTypes, minBufferMs, maxBufferMs);
    }

    public final void sendMessage(MessageTarget component, Object payload) {
        InternalPlayer player = this.internalPlayer;
        // The count rises before posting, so the message counts as pending from the moment it is
        // queued until the engine handles it.
        player.pendingMessageCount++;
        player.handler.obtainMessage(9, 1, 0, Pair.create(component, payload)).sendToTarget();
    }
}
