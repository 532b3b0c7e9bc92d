/*
 * Wraps a sequence so it can be iterated once: iterator() atomically swaps the stored source for
 * null, so at most one call, even across threads, gets the source's iterator and every later call
 * goes to Diagnostics.fail.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import java.util.concurrent.atomic.AtomicReference;

public final class OneShotSequence<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> sequence;

    public OneShotSequence(Sequence<? extends T> source) {
        this.sequence = new AtomicReference<>((Sequence<T>) source);
    }

    @Override
    public final Iterator<T> iterator() {
        Sequence<T> current = this.sequence.getAndSet(null);
        if (current != null) {
            return current.iterator();
        }
        Diagnostics.fail("This sequence can be consumed only once.");
        return null;
    }
}
