package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's internals: the ad graph's context component, the context and the
 * options it is built with (ServiceFactory20), kept as given.
 */
public final class ContextComponent {
    public final Context context;
    public final ComponentOptions options;

    public ContextComponent(Context context, ComponentOptions options) {
        this.context = context;
        this.options = options;
    }
}
