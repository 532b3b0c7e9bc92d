package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActiveCounter {
    public static int activeCount;

    public static final ActiveCounter INSTANCE;
    public static final CopyOnWriteArrayList<Action<UnitObject>> listeners;
    static {
        ActiveCounter errorHandler = new ActiveCounter();
        INSTANCE = errorHandler;
        CopyOnWriteArrayList list = new CopyOnWriteArrayList();
        listeners = (CopyOnWriteArrayList<Action<UnitObject>>) list;
    }
    public final void release() {
        int becameIdle = 0;
        synchronized (this) {
            if (ActiveCounter.activeCount > 0) ActiveCounter.activeCount = ActiveCounter.activeCount - 1;
            if (ActiveCounter.activeCount == 0) becameIdle = 1;
        }
        // Listeners are notified outside the lock once the count drops to zero.
        if (becameIdle != 0) {
            Iterator<Action<UnitObject>> iterator = ActiveCounter.listeners.iterator();
            while (iterator.hasNext()) {
                ((Action) iterator.next()).invoke();

            }
        }
    }

    public final synchronized boolean isActive() {
        if (ActiveCounter.activeCount <= 0) {
            SynchronizedLazyImpl lazyValue = WorkCounter.lazyValue;
            if (WorkCounter.count.get() <= 0) return false;
        }

        return true;
    }

    /**
     * The second count that keeps isActive true while above zero. Nothing in the tree counts into
     * it yet, so it stays 0 and isActive follows activeCount alone.
     */
    public static final class WorkCounter {
        public static final AtomicInteger count = new AtomicInteger();
        /** Read once by isActive before the count; gives the count itself. */
        public static final SynchronizedLazyImpl<AtomicInteger> lazyValue = new SynchronizedLazyImpl<>(() -> count);

        private WorkCounter() {
        }
    }
}
