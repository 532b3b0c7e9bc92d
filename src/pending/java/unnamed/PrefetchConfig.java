package unnamed;

import java.util.List;

/**
 * Configuration that passes all of its parts on to {@link AppLifecycle}.
 */
public final class PrefetchConfig extends AppLifecycle {

  /** Constructs an instance with the provided lifecycle dependencies. */
  public PrefetchConfig(
      FunctionHandler dbLifecycleFactory,
      FunctionHandler flowLifecycleFactory,
      FunctionHandler l5LifecycleFactory,
      FunctionHandler numberLifecycleFactory,
      AnalyticsCallback analyticsLifecycle,
      StringNumberCallback stringNumberLifecycle,
      NumberStringCallback numberStringLifecycle,
      FunctionHandler coreLibraryDesugaringEnabled,
      FunctionHandler apiThrottling,
      FunctionHandler diagnosticBuffer,
      FunctionHandler docidExperiments,
      List components,
      FunctionHandler experimentAllocationProvider,
      FunctionHandler metadataProvider,
      FunctionHandler appContext,
      int initialLevel) {
    // Adds no state or behaviour of its own. Every argument goes to AppLifecycle unchanged and in
    // the same order, so any change to that constructor's parameter list has to be mirrored here.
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
