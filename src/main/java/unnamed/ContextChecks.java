package unnamed;

import android.content.Context;

/**
 * The context an AppCompat-style widget is built with (TintContextWrapper's part): tinting
 * resources are only needed below API 21, so from there on the context is used as it is.
 */
public final class ContextChecks {
    private ContextChecks() {
    }

    public static Context checkContext(Context context) {
        return context;
    }
}
