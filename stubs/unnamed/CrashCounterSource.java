package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's crash-count signal source (not rebuilt): the context whose stored
 * counters DispatchCallable's last kind reads.
 */
public final class CrashCounterSource {
    public final Context context;

    public CrashCounterSource(Context context) {
        this.context = context;
    }
}
