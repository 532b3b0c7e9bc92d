/*
 * A provider with two modes chosen by the constructor used. Mode 0 builds a PrimaryService from a
 * clock source, an ad break id, a response collector, request metadata and an advertiser name.
 * Mode 1 builds a TimedFutureProvider from a context, a scheduled executor, the default background
 * executor and three config values. The same five fields hold different concrete suppliers in each
 * mode, so get casts each field to the type that its constructor stored.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider3 implements Provider2 {
  public final Provider2 firstSupplier;
  public final Provider2 secondSupplier;
  public final DependencyProvider2 contextSupplier;
  public final Provider2 thirdSupplier;
  public final DependencyProvider2 executorSupplier;
  /**
   * 0 for the first constructor and 1 for the second; it selects which object get builds.
   */
  public final int kind;

  public ServiceProvider3(ClockHolder2 firstSupplier, ProducerSupplier secondSupplier,
      EventProvider contextSupplier, ConsentFactory thirdSupplier, EventProvider executorSupplier) {
    this.kind = 0;
    this.firstSupplier = firstSupplier;
    this.secondSupplier = secondSupplier;
    this.contextSupplier = contextSupplier;
    this.thirdSupplier = thirdSupplier;
    this.executorSupplier = executorSupplier;
  }

  public ServiceProvider3(ContextProvider2 contextSupplier,
      EventProvider executorSupplier,
      SourceSupplier firstSupplier,
      ComponentHolder secondSupplier,
      ProducerSupplier thirdSupplier) {
    this.kind = 1;
    this.contextSupplier = contextSupplier;
    this.executorSupplier = executorSupplier;
    this.firstSupplier = firstSupplier;
    this.secondSupplier = secondSupplier;
    this.thirdSupplier = thirdSupplier;
  }

  @Override
  public Object get() {
    // The default branch handles mode 1 and any value other than 0.
    switch (kind) {
      default:
        TimeSource timeSource = TimeSource.instance;
        Context context = ((ContextProvider2) contextSupplier).getContext();
        ScheduledExecutorService executor = (ScheduledExecutorService) executorSupplier.get();
        Executor2 bgExecutor = ServiceExecutors.DEFAULT_EXECUTOR;
        TinkKeyHelper.requireReturn(bgExecutor);
        // Unwraps nested holders to read an int and two booleans; each cast matches the type
        // passed to the mode-1 constructor.
        int maxRejected = ((ConfigHolder) ((SourceSupplier) firstSupplier).source).value;
        boolean keepAlive = ((LaunchInfo) ((ConfigHolder) ((ComponentHolder) secondSupplier).holder)
                      .config).visible;
        boolean disposable = ((LaunchInfo) ((ConfigHolder) ((ProducerSupplier) thirdSupplier).source)
                      .config).enabled;
        return new TimedFutureProvider(timeSource, context, executor, bgExecutor, maxRejected, keepAlive, disposable);
      case 0:
        return createPrimary();
    }
  }

  /**
   * Used only in mode 0, where the first constructor's types make each cast valid.
   */
  public PrimaryService createPrimary() {
      ClockSource clockSourceGen2 = ((ClockHolder2) firstSupplier).getClockSource();
      String adBreakId = (String) ((RequestContext) ((ProducerSupplier) secondSupplier).source).value;
      AdapterResponseInfoCollector adItemIdentifier = (AdapterResponseInfoCollector) contextSupplier.get();
      AdRequestMetadata adMetadata = ((RequestContext) ((ConsentFactory) thirdSupplier).source).createMetadata();
      String advertiserName = (String) executorSupplier.get();
      return new PrimaryService(clockSourceGen2, adBreakId, adItemIdentifier, adMetadata, advertiserName);
  }
}
