package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's shared core: the context it was made for, the entry's flag and the
 * background executor that AdsSessionLauncher hands to the services it builds. No ad work runs.
 */
public final class AdsCore {
    /** The one core, set by AdsSessionLauncher.initialize. */
    public static AdsCore instance;

    public final Context context;
    public final boolean flag;
    public final ExecutorService executor;

    public AdsCore(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "ads-core");
            t.setDaemon(true);
            return t;
        });
    }
}
