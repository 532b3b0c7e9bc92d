package unnamed;

import android.content.Context;

/**
 * Provider for {@link ContextBundle}.
 */
public final class DependencyProvider implements Provider2 {
  public final ContextModule contextProvider;
  public final DependencyProvider2 fcProvider;

  public DependencyProvider(ContextModule contextProvider, DependencyProvider2 fcProvider) {
    this.contextProvider = contextProvider;
    // Stored as a plain provider; its result is cast to ContentSettings in get().
    this.fcProvider = fcProvider;
  }

  /** The graph's shape: a provider that gives the context, read as the context module's source. */
  public DependencyProvider(Provider2 contextRequests, DependencyProvider2 fcProvider) {
    this(new ContextModule(new ContextProvider2(contextRequests)), fcProvider);
  }

  @Override
  public final ContextBundle get() {
    // The context is fetched and a new ContextBundle built on every call.
    Context context = contextProvider.contextSource.getContext();

    return new ContextBundle(new ContextInfo(context),
        (ContentSettings) fcProvider.get());
  }
}
