package unnamed;

import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's per-request report record, whose reporting service is not rebuilt:
 * it keeps the request's report parameters (sequence number, access time, foreground state), the
 * bundle that the rendering timing marks go into and the ad component that the request rendered;
 * nothing is sent anywhere.
 */
public final class AdRequestInfo2 {
    public final ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
    public final Bundle bundle = new Bundle();
    public Object component;

    public final void addParam(String key, String value) {
        this.params.put(key, value);
    }

    public final void set(Object component) {
        this.component = component;
    }
}
