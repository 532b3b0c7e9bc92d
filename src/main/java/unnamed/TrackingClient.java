/*
 * Sends tracking requests that start from parameters copied from the backend configuration. Every
 * request built by createRequest inherits those parameters before its own values are added.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class TrackingClient {
    public final Backend config;
    public final Executor executor;
    public final HashMap params;

    public TrackingClient(Backend config, Executor2 executor) {
        this.config = config;
        // Throws NullPointerException at once if config is null, before its params are copied.
        config.getClass();
        this.params = new HashMap(config.params);
        this.executor = executor;
    }

    public final TrackingRequest createRequest() {
        TrackingRequest builder = new TrackingRequest(this);
        builder.params.putAll(this.params);
        return builder;
    }

    public final void sendPecrAction() {
        // Nothing is sent unless the pecr flag in the store is on. The stored value is cast to
        // Boolean and unboxed.
        if (!((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.pecrEnabled)).booleanValue()) {
            return;
        }
        TrackingRequest builder = createRequest();
        builder.put("action", "pecr");
        builder.send();
    }
}
