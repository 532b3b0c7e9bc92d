package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** The elements of an iterable as a sequence; each iteration walks the iterable again. */
public final class IterableSequence<T> implements Sequence<T> {
    public final Iterable<T> source;

    public IterableSequence(Iterable<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        return source.iterator();
    }
}
