package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the ad SDK's internals: tells a remote callback that ads are available (while active), with the payload. */
public final class AdsAvailabilityNotifier {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final RemoteProxy callback;
    public final AdResponseParcel payload;

    public AdsAvailabilityNotifier(RemoteProxy callback, AdResponseParcel payload) {
        this.callback = callback;
        this.payload = payload;
    }
}
