/*
 * Makes a new ContextIntent on each get() from two injected providers. The Context comes from the
 * first provider, cast to ContextProvider2; the Intent comes from the second provider's get().
 * Nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ContextIntentProvider implements Provider2 {
    public final DependencyProvider2 contextProvider;
    public final DependencyProvider2 intentProvider;

    public ContextIntentProvider(ContextProvider2 contextProvider, EventProvider intentProvider) {
        this.contextProvider = contextProvider;
        this.intentProvider = intentProvider;
    }

    @Override
    public final ContextIntent get() {
        Context ctx = ((ContextProvider2) contextProvider).getContext();
        Intent intent = (Intent) intentProvider.get();
        return new ContextIntent(ctx, intent);
    }
}
