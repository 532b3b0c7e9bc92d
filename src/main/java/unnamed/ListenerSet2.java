/*
 * Collects listener events and delivers them in order: queueEvent stores an invocation over a
 * snapshot of the listeners in pendingEvents, and flush moves the pending invocations to
 * queuedEvents and runs them front to back. Listeners are kept in ListenerHolder wrappers, one per
 * listener value, and removeListener may report a holder's collected flags through the
 * EventInvoker before dropping it.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet2<T> {

    public final ExoClock clock;
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    public final EventInvoker<T> eventSender;
    public final ArrayDeque<Runnable> queuedEvents;
    public final ArrayDeque<Runnable> pendingEvents;
    public final SystemHandlerWrapper handler;
    public boolean released;

    public ListenerSet2(Looper looper, ExoClock clock, EventInvoker<T> eventInvoker) {
        this(new CopyOnWriteArraySet<ListenerHolder<T>>(), looper, clock, eventInvoker);
    }

    public ListenerSet2(CopyOnWriteArraySet<ListenerHolder<T>> copyOnWriteArraySet, Looper looper, ExoClock clock, EventInvoker<T> eventInvoker) {
        this.clock = clock;
        this.listeners = copyOnWriteArraySet;
        this.eventSender = eventInvoker;
        this.queuedEvents = new ArrayDeque<>();
        this.pendingEvents = new ArrayDeque<>();
        this.handler = clock.createHandler(looper, new PendingRequestsCallback(this));
    }

    public final void flush() {
        ArrayDeque<Runnable> pendingEvents = this.pendingEvents;
        if (!pendingEvents.isEmpty()) {
            SystemHandlerWrapper handler = this.handler;
            // On each flush that has work, message 0 is posted at the front of the handler's queue
            // unless one is already waiting.
            if (!handler.handler.hasMessages(0)) {
                handler.sendAtFront(handler.obtainMessage(0));
            }
            ArrayDeque<Runnable> queuedEvents = this.queuedEvents;
            // Read before the append: a non-empty queue means an outer flush is already inside its
            // loop and will reach the new entries.
            boolean wasEmpty = queuedEvents.isEmpty();
            queuedEvents.addAll(pendingEvents);
            pendingEvents.clear();
            // Only the outermost call drains the queue; nested calls just enqueue.
            if (wasEmpty) {
                while (true) {
                    // Each runnable is read with peekFirst and removed only after it runs, so
                    // while it runs the queue is non-empty and any flush it triggers takes the
                    // enqueue-only path.
                    Runnable runnable = queuedEvents.peekFirst();
                    if (runnable == null) {
                        return;
                    }
                    runnable.run();
                    queuedEvents.removeFirstOccurrence(runnable);
                }
            }
        }
    }

    public final void queueEvent(int eventType, Action<T> action) {
        // The invocation gets a copy of the listener set as it is now, so later additions or
        // removals do not change the set it was given.
        CopyOnWriteArraySet copiedListeners = new CopyOnWriteArraySet<>(this.listeners);
        ListenerInvocation invocation = new ListenerInvocation(copiedListeners, eventType, action);
        this.pendingEvents.add(invocation);
    }

    /**
     * Iterating a CopyOnWriteArraySet walks a snapshot, so removing inside the loop is allowed.
     * The matching holder is marked released, and if its flushed flag is set, that flag is cleared
     * and its built flags are sent to eventSender with the listener before the holder is removed.
     */
    public final void removeListener(Player.Listener listener) {
        CopyOnWriteArraySet<ListenerHolder<T>> copyOnWriteArraySet = this.listeners;
        for (ListenerHolder<T> holder : copyOnWriteArraySet) {
            if (holder.listener.equals(listener)) {
                holder.released = true;
                if (holder.flushed) {
                    holder.flushed = false;
                    T illegalEvent = holder.listener;
                    SparseBooleanSet flags = holder.flagsBuilder.build();
                    this.eventSender.send(illegalEvent, flags);
                }
                copyOnWriteArraySet.remove(holder);
            }
        }
    }

    /**
     * One callback run against a single listener.
     */
    public interface Action<T> {

        void invoke(T illegalState);
    }

    /** One event sent to a listener, under the name the event lambdas implement. */
    public interface Consumer2<T> extends Action<T> {
    }

    /**
     * Receives a listener together with the flags collected for it; removeListener calls it for a
     * flushed holder.
     */
    public interface EventInvoker<T> {

        void send(T listener, SparseBooleanSet flags);
    }

    public static final class ListenerHolder<T> {

        public final T listener;
        public SparseBooleanSet.Builder flagsBuilder;
        public boolean flushed;
        public boolean released;

        public ListenerHolder(T listener) {
            this.listener = listener;
            this.flagsBuilder = new SparseBooleanSet.Builder();
        }

        /**
         * Holders are equal when they are of exactly this class and wrap equal listeners, matching
         * hashCode, so the listener set keeps at most one holder per listener value.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj != null 
                && ListenerHolder.class == obj.getClass() 
                && this.listener.equals(((ListenerHolder) obj).listener);
        }

        @Override
        public final int hashCode() {
            return this.listener.hashCode();
        }
    }
}
