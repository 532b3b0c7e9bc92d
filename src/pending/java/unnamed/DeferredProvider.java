/*
 * Builds one of three objects on each get call from four injected providers, with kind choosing
 * which one. Kind 0 submits one of two session callables to a shared executor, depending on stored
 * flags and the age of a timestamp. Kind 1 builds a RequestDispatcher, and any other kind builds
 * an AdRequestHandler. The same fields are cast to different provider types for each kind, so the
 * providers passed in must match the kind.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class DeferredProvider implements Provider2 {
    public final int kind;
    public final MemoProvider first;
    public final MemoProvider second;
    public final MemoProvider third;
    public final MemoProvider fourth;

    public DeferredProvider(Provider2 firstProvider, MemoProvider secondProvider, MemoProvider thirdProvider, Provider2 fourthProvider, int kind) {
        this.kind = kind;
        this.first = firstProvider;
        this.second = secondProvider;
        this.third = thirdProvider;
        this.fourth = fourthProvider;
    }

    @Override
    public final Object get() {
        FutureResult futureResult;
        int i = this.kind;
        BaseProvider provider2 = this.fourth;
        MemoProvider memoProvider = this.third;
        MemoProvider memoProvider2 = this.second;
        BaseProvider provider22 = this.first;
        switch (i) {
            case 0:
                Session session = (Session) provider22.get();
                Context context = ((ContextProvider2) memoProvider2).getContext();
                NetworkFactory streamMediaPlayerFactory = ((ConnectionFactoryProvider) memoProvider).getFactory();
                long longValue = ((Long) provider2.get()).longValue();
                ListeningExecutor executor = DefaultAuthority.executor;
                TinkKeyHelper.requireReturn(executor);
                FlagDefinition flag = FlagKeys.targetVersionFlag;
                StoreHolder storeHolder = StoreHolder.INSTANCE;
                // A target version flag of -1 accepts any requester. Otherwise the flag, written
                // as a decimal string, must equal the requester's type name.
                int intValue = ((Integer) storeHolder.tertiaryStore.read(flag)).intValue();
                boolean z = true;
                if (intValue == -1 || Integer.toString(intValue).equals(RequesterTypeUtils.getTypeName(RequesterTypeUtils.getRequester(streamMediaPlayerFactory.requestConfig)))) {
                    // getClass only throws if the clock is null, and its result is discarded.
                    App.instance.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis() - longValue;
                    FlagDefinition flag2 = FlagKeys.maxAgeMillisFlag;
                    int intValue2 = ((Integer) storeHolder.tertiaryStore.read(flag2)).intValue();
                    // The deferred callable is chosen only when the version check passes and the
                    // elapsed time is under the max age. Example: with a max age of 60000, a
                    // timestamp 20000 ms ago gives DeferredCallable and one 90000 ms ago gives
                    // ContextCallable. A timestamp in the future makes the elapsed time negative,
                    // so it counts as fresh.
                    if (currentTimeMillis < intValue2) {
                        z = false;
                    }
                }
                if (z) {
                    futureResult = executor.submitCallable(new ContextCallable(session, context));
                } else {
                    futureResult = executor.submitCallable(new DeferredCallable(session, context, 0));
                }
                TinkKeyHelper.requireReturn(futureResult);
                return futureResult;
            case 1:
                return createScheduler();
            default:
                AdFactory adFactory = (AdFactory) ((Provider2) provider22).get();
                TrackingClient trackingClient = (TrackingClient) ((ServiceFactory11) memoProvider2).source.get();
                // The tracking client comes from the ServiceFactory11 source and is wrapped in a
                // new reporter on each call.
                TrackingReporter trackingReporter = new TrackingReporter(trackingClient);
                return new AdRequestHandler(adFactory, trackingReporter, ((ContextProvider2) memoProvider).getContext(), (ServiceConfig) ((Provider2) provider2).get());
        }
    }

    /**
     * Here second, third and fourth must be Provider2. Kind 0 instead reads second as
     * ContextProvider2 and third as ConnectionFactoryProvider.
     */
    public RequestDispatcher createScheduler() {
        ListeningExecutor authority = DefaultAuthority.executor;
        TinkKeyHelper.requireReturn(authority);
        // Every dependency is fetched on each call, and a new dispatcher is returned.
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.first.get();
        TaskCompat wp = (TaskCompat) ((Provider2) this.second).get();
        TaskTracker eh = (TaskTracker) ((Provider2) this.third).get();
        RequestMonitor requestMonitor = (RequestMonitor) ((Provider2) this.fourth).get();
        return new RequestDispatcher(authority, scheduledExecutorService, wp, eh, requestMonitor);
    }
}
