package unnamed;

/**
 * Each thread's event loop (after kotlinx-coroutines' ThreadLocalEventLoop): current() gives the
 * loop of the calling thread, making a BlockingEventLoop for it on first use; a loop that shuts
 * down takes itself off its thread through reset().
 */
public final class ThreadLocalEventLoop {
    private static final ThreadLocal<ReferenceCountedExecutor> LOOP = new ThreadLocal<>();

    private ThreadLocalEventLoop() {
    }

    public static ReferenceCountedExecutor current() {
        ReferenceCountedExecutor loop = LOOP.get();
        if (loop == null) {
            loop = new BlockingEventLoop(Thread.currentThread());
            LOOP.set(loop);
        }
        return loop;
    }

    public static void reset() {
        LOOP.remove();
    }
}
