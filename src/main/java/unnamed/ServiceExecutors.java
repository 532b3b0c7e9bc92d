package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The executors that the services share: the main thread (mainExecutor, uiExecutor), the calling
 * thread (directExecutor), and one background pool under the other names, with a scheduler for
 * timed work.
 */
public final class ServiceExecutors {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static final Executor2 mainExecutor = new Executor2() {
        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                MAIN.post(command);
            }
        }
    };
    public static final Executor2 uiExecutor = mainExecutor;
    public static final Executor2 directExecutor = Executor2.DIRECT;
    public static final Executor2 executor = new Executor2() {
        @Override
        public void execute(Runnable command) {
            POOL.execute(command);
        }
    };
    public static final Executor2 defaultExecutor = executor;
    public static final Executor2 backgroundExecutor = executor;
    public static final Executor2 BACKGROUND_EXECUTOR = executor;
    public static final Executor2 callbackExecutor = executor;
    public static final Executor2 clientExecutor = executor;
    public static final Executor2 flaggedExecutor = executor;
    public static final Executor2 DEFAULT = executor;
    public static final Executor2 DEFAULT_EXECUTOR = executor;
    /** The executor the ad graph's adapted services run on (SwitchingProvider2 kind 1): the background one. */
    public static final Executor2 fallback = executor;
    /** The background executor under the names the ad graph's listener adapters use (ServiceFactory14). */
    public static final Executor2 shared = executor;
    public static final Executor2 alternate = executor;
    public static final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    /** The background pool as an executor whose tasks answer with futures that take listeners. */
    public static final ListeningExecutor authority = new CloseableExecutor() {
        @Override
        public void execute(Runnable command) {
            POOL.execute(command);
        }

        @Override
        public void shutdown() {
            // The shared pool outlives its users.
        }

        @Override
        public List<Runnable> shutdownNow() {
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    };
    /** The executor the ad graph's adapted config sources run on (ProducerSupplier kind 2): the authority pool. */
    public static final ListeningExecutor defaultAuthority = authority;

    private ServiceExecutors() {
    }
}
