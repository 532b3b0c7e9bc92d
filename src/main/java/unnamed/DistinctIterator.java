package unnamed;

import java.util.HashSet;
import java.util.Iterator;

// Yields only the elements whose key has not been seen before.
public final class DistinctIterator<T, K> extends ComputingIterator<T> {
    public final Iterator<T> source;

    /**
     * Holds every distinct key seen so far, so memory grows with the number of distinct keys.
     */
    public final HashSet<K> observed;

    public final kotlin.jvm.functions.Function1<T, K> keySelector;

    public DistinctIterator(Iterator<? extends T> it, kotlin.jvm.functions.Function1<? super T, ? extends K> function1) {
        this.source = (Iterator<T>) it;
        this.keySelector = (kotlin.jvm.functions.Function1<T, K>) function1;
        this.observed = new HashSet<>();
    }

    @Override
    public final void computeNext() {
        while (this.source.hasNext()) {
            T next = this.source.next();
            // add returns false for a key already present, so later elements with an equal key are
            // skipped. A null key is kept only once.
            if (this.observed.add(this.keySelector.invoke(next))) {
                // 1: a next value is ready
                nextValue = next;
                state = 1;
                return;
            }
        }
        // 2: the iteration is done
        state = 2;
    }
}
