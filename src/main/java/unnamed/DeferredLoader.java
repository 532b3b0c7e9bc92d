package unnamed;

/**
 * Holds a single pending load; the first ensureLoaded call creates it and later calls reuse it.
 */
public final class DeferredLoader {
    public ListenableFuture2 loader;
    public final FutureSource host;

    public DeferredLoader(FutureSource host) {
        this.host = host;
    }

    public void ensureLoaded() {
        // Only the first call creates the future and registers listeners; later calls do nothing
        // while loader is set.
        if (loader == null) {
            SettableValueFuture future = new SettableValueFuture();
            this.loader = future;
            // Both callbacks get the same future that was just stored in loader.
            host.getHandle().addListener(new ResultCallback(7, future), new PropagatingDirectExecutor(8, future));
        }
    }

    /** The listener on the host's handle (kind 7): once the handle is done, the pending load completes. */
    public static final class ResultCallback implements Runnable {
        public final int kind;
        public final SettableValueFuture future;

        public ResultCallback(int kind, SettableValueFuture future) {
            this.kind = kind;
            this.future = future;
        }

        @Override
        public void run() {
            future.set(null);
        }
    }

    /** The executor that the listener runs on (kind 8): it runs it at once; a failure fails the pending load. */
    public static final class PropagatingDirectExecutor implements java.util.concurrent.Executor {
        public final int kind;
        public final SettableValueFuture future;

        public PropagatingDirectExecutor(int kind, SettableValueFuture future) {
            this.kind = kind;
            this.future = future;
        }

        @Override
        public void execute(Runnable command) {
            try {
                command.run();
            } catch (RuntimeException e) {
                future.setException(e);
            }
        }
    }
}
