/*
 * Lazy Kotlin sequence: each iterator takes its first element from seed and each later one by
 * applying nextFunction to the previous element, stopping at null.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class GeneratedSequence<T> implements Sequence<T> {
    public final Function1<T, T> nextFunction;
    public final Action<T> seed;

    public GeneratedSequence(Action<? extends T> seed, Function1<? super T, ? extends T> nextFunction) {
        this.seed = (Action<T>) seed;
        this.nextFunction = (Function1<T, T>) nextFunction;
    }

    @Override
    public final Iterator<T> iterator() {
        // Each call starts a new, independent walk, so the seed is invoked again.
        return new SequenceIterator(this);
    }
}
