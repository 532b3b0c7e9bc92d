/*
 * Routes a request to the first handler that accepts it and wraps that handler's future with the
 * request's timeout. The future is then registered with a tracker, and a completion callback is
 * attached that runs on the injected executor. Handler lookup happens under the instance lock;
 * reporting and listener registration happen after the lock is released.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestDispatcher {

    public final ScheduledExecutorService scheduler;
    public final NoOpItem lock = new NoOpItem();
    public final Executor executor;
    public ResultPair session;
    public final TaskHandlerLookup resolver;
    public RequestQueue listener;
    public final AtomicBoolean started = new AtomicBoolean();
    public final ResultListener policy;
    public final TaskTracker reporter;

    public RequestDispatcher(Executor2 executor2, ScheduledExecutorService scheduledExecutorService, TaskHandlerLookup handlerRegistry, TaskTracker taskTracker, ResultListener dispatchPolicy) {
        this.executor = executor2;
        this.scheduler = scheduledExecutorService;
        this.resolver = handlerRegistry;
        this.reporter = taskTracker;
        this.policy = dispatchPolicy;
    }

    public final void dispatch(ClockSource request) {
        ListenableFuture2 n;
        synchronized (this) {
            search: {
                // handlerKeys order sets the priority: the first key whose handler exists and
                // passes canHandle wins, and later keys are not tried.
                for (Object key : request.handlerKeys) {
                    String str = (String) key;
                    TaskHandler handler = this.resolver.lookupByKey(request.requestType, str);
                    if (handler != null && handler.canHandle(this.session, request)) {
                        n = handler.handle(this.session, request);
                        // timeoutMs is read as milliseconds, and the timeout is enforced on the
                        // scheduler.
                        n = FutureUtils.withTimeout(n, request.timeoutMs, TimeUnit.MILLISECONDS, this.scheduler);
                        break search;
                    }
                }
                // no registered handler accepted the request
                n = FutureUtils.immediateFailedFuture(new DispatchException(3));
            }
        }
        // The tracker receives every outcome, including the failed future, before the callback is
        // attached.
        this.reporter.enqueue(this.session, request, n, this.policy);
        ExtractorHolder callback = new ExtractorHolder(request, this);
        n.addListener(new ListenerTask(n, 0, callback), this.executor);
    }
}
