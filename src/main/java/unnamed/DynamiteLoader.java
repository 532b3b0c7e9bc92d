package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * The ads module that Google Play services loads into the app ("com.google.android.gms.ads.dynamite",
 * the module whose versions the signals read), through the served DynamiteModule; where Play
 * services is missing the load fails and the callers fall back.
 */
public final class DynamiteLoader {
    public static final String MODULE_ID = "com.google.android.gms.ads.dynamite";

    private DynamiteLoader() {
    }

    public static DynamiteModule load(Context context) throws DynamiteModule.LoadingException {
        return DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, MODULE_ID);
    }
}
