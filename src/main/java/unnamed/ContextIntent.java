package unnamed;

import android.content.Context;
import android.content.Intent;

/** A context together with the intent it was started with. */
public final class ContextIntent {
    public final Context context;
    public final Intent intent;

    public ContextIntent(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }
}
