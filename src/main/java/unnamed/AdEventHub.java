package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the ad SDK's internals: the ad's event hub, holding the paid-event listener the app sets. */
public final class AdEventHub {
    public final AtomicReference<RemoteCallback> paidEventListener = new AtomicReference<>();
}
