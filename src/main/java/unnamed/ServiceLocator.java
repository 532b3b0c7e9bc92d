/*
 * Holds a lazily created, shared ChainedDispatcher together with a few global settings. The
 * dispatcher tries a list of endpoints in turn. Until a delegate is chosen, a request takes the
 * busy flag and asks the next pending endpoint through a ChainCallback, and once the queue is
 * empty it falls back to the list's last endpoint. Concurrent requests that find the flag taken
 * are retried on the main handler after 100 ms, and once delegate is set every request goes
 * straight to it.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceLocator {
    static {
        // The lazy value is built by this initializer on the first getValue call; getInstance
        // casts the result to ChainedDispatcher.
        ActionRunner2 initializer = new ActionRunner2(24);
        SynchronizedLazyImpl lazyValue = new SynchronizedLazyImpl(initializer);
        instance = lazyValue;
    }

    public static Set<String> ignoredNames = EmptyValues.INSTANCE;
    public static final SynchronizedLazyImpl instance;
    public static String language;

    public static final class ChainedDispatcher extends Endpoint {
        /**
         * The last endpoint of the constructor list is also the last entry of pending. It is
         * therefore first tried through the chain and, once pending is empty, adopted directly as
         * the delegate.
         */
        public final Endpoint fallback;
        public final CopyOnWriteArrayList pending;
        public final Set seen;
        public volatile Endpoint delegate;
        public final AtomicBoolean busy;
        public ChainedDispatcher(List list) {
            pending = new CopyOnWriteArrayList();
            pending.addAll((Collection) list);
            fallback = (Endpoint) ListUtils.last(list);
            // Identity-based set, so endpoints are compared by reference rather than by equals.
            seen = Collections.newSetFromMap(new IdentityHashMap());
            busy = new AtomicBoolean(false);
        }

        @Override
        public final void dispatch(HttpRequest request, KtFunction2 onResult, KtFunction1 onError) {
            SynchronizedLazyImpl h = TaskUtils.mainHandler;
            CallTracer.mark(2);
            Endpoint d = delegate;
            if (d != null) {
                d.dispatch(request, onResult, onError);
                return;
            }
            // Only one caller at a time may walk the chain; the others re-enter dispatch after 100
            // ms until delegate is set or the flag is free.
            if (!busy.compareAndSet(false, true)) {
                SynchronizedLazyImpl h2 = TaskUtils.mainHandler;
                int delay = 100;
                TaskUtils.scheduleDelayed(Integer.valueOf(delay).longValue(), () -> { dispatch(request, onResult, onError); return kotlin.Unit.INSTANCE; });
            } else {
                // Checked again after taking the flag, because another caller may have set
                // delegate between the first read and the compareAndSet.
                Endpoint d2 = delegate;
                if (d2 != null) {
                    busy.set(false);
                    d2.dispatch(request, onResult, onError);
                } else {
                    dispatchNext(request, onResult, onError);
                }
            }
        }

        /** A request queued with its two callbacks (TaskRunner2 0): the same as dispatch. */
        public final void enqueue(HttpRequest request, KtFunction2 onResult, KtFunction1 onError) {
            dispatch(request, onResult, onError);
        }

        @Override
        public final void enqueue(ChainCallback task) {
            // Always throws IllegalStateException, so a ChainedDispatcher placed in another
            // dispatcher's pending list would fail when dispatchNext calls enqueue on it.
            throw new IllegalStateException();
        }

        public final void dispatchNext(HttpRequest httpRequest, KtFunction2 i, KtFunction1 sequence) {
            SynchronizedLazyImpl h = TaskUtils.mainHandler;
            FallbackTracer.mark(1);
            Endpoint head = null;
            // Endpoints are removed from the front as they are tried, so a removed endpoint is not
            // asked again from this queue.
            if (!pending.isEmpty()) {
                head = (Endpoint) pending.remove(0);
            }
            // When the queue is empty, the fallback becomes the permanent delegate and the flag is
            // released before the request is sent.
            if (head == null) {
                FallbackTracer.mark(1);
                delegate = fallback;
                busy.set(false);
                fallback.dispatch(httpRequest, i, sequence);
                return;
            }
            Endpoint chainedHead = head;
            // On this path busy stays set when the method returns; nothing in this method clears
            // it.
            ChainCallback request = new ChainCallback(this, chainedHead, httpRequest, i, sequence, 0);
            head.enqueue(request);
        }
    }

    public static ChainedDispatcher getInstance() {
        Object value = instance.getValue();
        return (ChainedDispatcher) value;
    }
}
