package unnamed;

import android.content.Context;

/** Sets up an ad component once the ads runtime starts. */
public interface AdInitializer {
    void init(boolean enabled, Context context, TimeoutRequest timeoutRequest);
}
