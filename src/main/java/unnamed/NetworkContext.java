package unnamed;

import android.content.Context;

/**
 * The signal source whose network state SignalCallable2 reads (its default kind): the context
 * the telephony and connectivity services come from. Nothing in the tree builds one yet.
 */
public class NetworkContext {
    public final Context context;

    public NetworkContext(Context context) {
        this.context = context;
    }
}
