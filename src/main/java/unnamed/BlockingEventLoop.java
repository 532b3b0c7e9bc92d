package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

/**
 * The event loop of a thread that runBlocking parks (after kotlinx-coroutines' BlockingEventLoop):
 * blocks dispatched to it wait in its queue and wake the thread; nextDelay runs one queued task
 * (an undispatched resume first) and says whether more wait. Shut down, it leaves its thread.
 */
public final class BlockingEventLoop extends ReferenceCountedExecutor {
    public final Thread thread;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public BlockingEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void dispatch(ElementContext context, Runnable block) {
        queue.add(block);
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    @Override
    public long nextDelay() {
        if (runNextTask()) {
            return 0L;
        }
        Runnable block = queue.poll();
        if (block != null) {
            block.run();
        }
        return queue.isEmpty() && (taskQueue == null || taskQueue.isEmpty()) ? Long.MAX_VALUE : 0L;
    }

    @Override
    public void shutdown() {
        ThreadLocalEventLoop.reset();
        Runnable block;
        while ((block = queue.poll()) != null) {
            block.run();
        }
    }
}
