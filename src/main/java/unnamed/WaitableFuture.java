package unnamed;

/** A future that threads wait on through a chain of WaiterNodes; atomicHelper writes a node's waiting thread. */
public abstract class WaitableFuture {
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    public static final class AtomicHelper {
        public void putThread(WaiterNode waiter, Thread thread) {
            waiter.owner = thread;
        }
    }
}
