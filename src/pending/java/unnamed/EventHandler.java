package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class EventHandler extends Handler {
    public final jr1 owner;

    public EventHandler(jr1 player) {
        super();
        this.owner = player;
    }

    @Override
    public final void handleMessage(Message message) {
        jr1 player = this.owner;
        CopyOnWriteArraySet<wq1> listeners = player.c;
        int what = message.what;
        if (what == 1) {
            gt2[][] trackGroups = player.d;
            System.arraycopy(message.obj, 0, trackGroups, 0, trackGroups.length);
            player.g = message.arg1;
            for (wq1 listener : listeners) {
                listener.n();
            }
        } else if (what != 2) {
            if (what == 3) {
                int pending = player.h - 1;
                player.h = pending;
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
            player.g = message.arg1;
            for (wq1 listener : listeners) {
                listener.n();
            }
        }
    }
}
