package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's internals: the lifecycle of an ad id (PaidLifecycle passes the
 * preference keys of the id and of its creation time, and its own name); no id is made here.
 */
public class IdLifecycle {
    public final Context context;
    public final String sharedPrefsPackage;
    public final String sharedPrefsKey;
    public final String returnCodeKey;

    public IdLifecycle(Context context, String sharedPrefsPackage, String sharedPrefsKey, String returnCodeKey) {
        this.context = context;
        this.sharedPrefsPackage = sharedPrefsPackage;
        this.sharedPrefsKey = sharedPrefsKey;
        this.returnCodeKey = returnCodeKey;
    }
}
