/*
 * Runnable that, when run, hands its stored listener and event id to j.b.
 */
package unnamed;

import com.applovin.impl.sdk.j;

public final class ListenerNotifier implements Runnable {
    public final int eventId;
    public final j.a listener;

    public ListenerNotifier(j.a listener, int eventId) {
        this.listener = listener;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        j.b(this.listener, this.eventId);
    }
}
