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
        CopyOnWriteArraySet<wq1> listeners = player.listeners;
        int what = message.what;
        if (what == 1) {
            TrackFormat[][] trackGroups = player.rendererTrackGroups;
            System.arraycopy(message.obj, 0, trackGroups, 0, trackGroups.length);
            player.playbackState = message.arg1;
            for (wq1 listener : listeners) {
                listener.n();
            }
        } else if (what != 2) {
            if (what == 3) {
                int pending = player.pendingCount - 1;
                player.pendingCount = pending;
                if (pending == 0) {
                    for (wq1 listener : listeners) {
                        listener.getClass();
                    }
                }
            } else if (what == 4) {
                tq1 error = (tq1) message.obj;
                for (wq1 listener : listeners) {
                    listener.p(error);
                }
            }
        } else {
            player.playbackState = message.arg1;
            for (wq1 listener : listeners) {
                listener.n();
            }
        }
    }
}
