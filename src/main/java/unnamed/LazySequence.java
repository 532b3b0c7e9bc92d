package unnamed;

import kotlin.sequences.Sequence;

/** A sequence whose elements are worked out only when it is iterated. */
public interface LazySequence<T> extends Sequence<T> {
}
