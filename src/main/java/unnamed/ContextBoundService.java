package unnamed;

import android.content.Context;

/**
 * An ad SDK service bound to the app context (a stand-in for the SDK's own): the context and, where
 * the graph gives one, what the service works with (its worker or its parameters).
 */
public final class ContextBoundService {
    public final Context context;
    public final Object dependency;

    public ContextBoundService(Context context) {
        this(context, null);
    }

    public ContextBoundService(Context context, Object dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
