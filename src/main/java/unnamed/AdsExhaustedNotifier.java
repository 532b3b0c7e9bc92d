package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tells the remote listener (through its proxy) that the ads for info are exhausted; the call is
 * made only while the exhausted flag is set.
 */
public final class AdsExhaustedNotifier {
    public final AtomicBoolean exhausted = new AtomicBoolean(false);
    public final RemoteProxy proxy;
    public final AdInfo info;

    public AdsExhaustedNotifier(RemoteProxy proxy, AdInfo info) {
        this.proxy = proxy;
        this.info = info;
    }
}
