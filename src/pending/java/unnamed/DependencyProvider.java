package unnamed;

import android.content.Context;

/**
 * Provider for {@link ContextBundle}.
 */
public final class DependencyProvider implements Provider2 {
  public final ContextModule contextProvider;
  public final ValueProvider fcProvider;

  public DependencyProvider(ContextModule contextProvider, SettingsProvider fcProvider) {
    this.contextProvider = contextProvider;
    // Stored as a plain ValueProvider; its result is cast to ContentSettings in provide().
    this.fcProvider = fcProvider;
  }

  @Override
  public final ContextBundle provide() {
    // The context is fetched and a new ContextBundle built on every call.
    Context context = contextProvider.contextSource.getContext();

    return new ContextBundle(new ContextInfo(context),
        (ContentSettings) fcProvider.provide());
  }
}
