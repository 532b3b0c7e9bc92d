/*
 * Adds nothing of its own: the constructor passes its sixteen arguments straight to AppLifecycle
 * and keeps no other state.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Configuration that passes all of its parts on to {@link AppLifecycle}.
 */
public final class PrefetchConfig extends AppLifecycle {

  /** Constructs an instance with the provided lifecycle dependencies. */
  public PrefetchConfig(
      Function1 dbLifecycleFactory,
      Function1 flowLifecycleFactory,
      Function1 l5LifecycleFactory,
      Function1 numberLifecycleFactory,
      Function1 analyticsLifecycle,
      Prefs stringNumberLifecycle,
      Labels numberStringLifecycle,
      Function1 coreLibraryDesugaringEnabled,
      Function1 apiThrottling,
      Function1 diagnosticBuffer,
      Function1 docidExperiments,
      List components,
      Function1 experimentAllocationProvider,
      Function1 metadataProvider,
      Function1 appContext,
      int initialLevel) {
    // Arguments go through positionally in the order they are declared, so reordering parameters
    // here changes what AppLifecycle receives; the parameter names do not protect that order.
    super(
        dbLifecycleFactory,
        flowLifecycleFactory,
        l5LifecycleFactory,
        numberLifecycleFactory,
        analyticsLifecycle,
        stringNumberLifecycle,
        numberStringLifecycle,
        coreLibraryDesugaringEnabled,
        apiThrottling,
        diagnosticBuffer,
        docidExperiments,
        components,
        experimentAllocationProvider,
        metadataProvider,
        appContext,
        initialLevel);
  }
}
