/*
 * Tracks one task's cancellation as an int state: 0 active, 1 cancelled, 2 interrupting, 3
 * interrupted. cancel and onFailure each try to move the state out of 0 with compareAndSet, so
 * only the first of them takes effect. onFailure interrupts the thread that built the object.
 * cancel waits for that interrupt to finish and then clears the interrupt flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableObserver implements ObserverBase {

    public static final AtomicIntegerFieldUpdater stateUpdater;
    /**
     * Read and written only through stateUpdater; starts at 0.
     */
    private volatile int _state$volatile;
    /**
     * Assigned after construction; cancel disposes it only if it is non-null when cancel wins the
     * 0 to 1 swap.
     */
    public DisposableHandle disposable;
    public final TaskHandle observer;
    /**
     * Captured in the constructor, so onFailure interrupts the constructing thread, not the thread
     * reporting the failure.
     */
    public final Thread thread;

    static {
        AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(CancellableObserver.class, "_state$volatile");
        stateUpdater = updater;
    }

    public CancellableObserver(TaskHandle observer) {
        this.observer = observer;
        Thread currentThread = Thread.currentThread();
        this.thread = currentThread;
    }

    // Static method to throw an IllegalStateException
    public static void failIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    /**
     * Loops until it either wins the 0 to 1 swap or sees 3; state 1, from an earlier cancel,
     * reaches failIllegalState and throws.
     */
    public final void cancel() {
        int state;
        while (true) {
            state = stateUpdater.get(this);
            if (state == 0) {
                if (stateUpdater.compareAndSet(this, state, 1)) {
                    DisposableHandle handle = this.disposable;
                    if (handle != null) {
                        handle.dispose();
                    }
                    return;
                }
            } else {
                if (state == 2) {
                    // State 2 means onFailure is between its interrupt and its store of 3, so this
                    // spins until that store lands.
                    continue;
                } else if (state == 3) {
                    // clears the interrupt flag set by onFailure
                    Thread.interrupted();
                    // Thread.interrupted clears the flag of the thread running cancel, so it
                    // undoes onFailure's interrupt only when cancel runs on the constructing
                    // thread.
                    return;
                } else {
                    failIllegalState(state);
                    throw null;
                }
            }
        }
    }

    /**
     * After a successful 0 to 2 swap, the next pass reads 3 and returns; a failed swap retries;
     * states 1, 2 and 3 return at once.
     */
    @Override
    public final void onFailure(Throwable th) {
        while (true) {
            int state = stateUpdater.get(this);
            if (state == 0) {
                if (stateUpdater.compareAndSet(this, state, 2)) {
                    this.thread.interrupt();
                    // A plain set suffices because only the thread that won the swap to 2 reaches
                    // this store.
                    stateUpdater.set(this, 3);
                }
            } else if (!(state == 1 || state == 2 || state == 3)) {
                failIllegalState(state);
                throw null;
            } else {
                return;
            }
        }
    }
}
