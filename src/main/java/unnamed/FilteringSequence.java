package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The elements of a sequence for which the predicate gives sendWhen (true keeps the matches,
 * false drops them), found lazily while iterating.
 */
public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final boolean sendWhen;
    public final Function1<? super T, Boolean> predicate;

    public FilteringSequence(Sequence<T> source, boolean sendWhen, Function1<? super T, Boolean> predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public FilterIterator<T> iterator() {
        return new FilterIterator<>(this);
    }

    /** The iterator of a FilteringSequence. */
    public static final class FilterIterator<T> extends FilteringSequenceIterator<T> {
        public FilterIterator(FilteringSequence<T> sequence) {
            super(sequence);
        }
    }
}
