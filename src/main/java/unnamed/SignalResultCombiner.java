package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the ad SDK's internals: once all signal futures are in, hands on the request they
 * were collected for. Each signal source fills its own part; the timings go into the request's
 * bundle when it has one.
 */
public final class SignalResultCombiner implements Callable {
    public final List futures;
    public final Object request;
    public final boolean client;
    public final Bundle bundle;
    public final Bundle timings;

    public SignalResultCombiner(List futures, Object request, boolean client, Bundle bundle, Bundle timings) {
        this.futures = futures;
        this.request = request;
        this.client = client;
        this.bundle = bundle;
        this.timings = timings;
    }

    @Override
    public Object call() {
        if (bundle != null) {
            bundle.putAll(timings);
        }
        return request;
    }
}
