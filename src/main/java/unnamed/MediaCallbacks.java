package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The cast media client's callback listeners (BillingEventLogger kind 3 tells them to resync the queue). */
public final class MediaCallbacks {
    public interface Listener {
        void onQueueResync();
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
}
