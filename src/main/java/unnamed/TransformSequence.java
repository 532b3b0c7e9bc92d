package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A [Sequence] decorator that lazily transforms each element using [transform].
 * This operator preserves the laziness of terminal operations while changing
 * the element type from [T] to [R].
 *
 * The transformation function is applied on-demand during iteration.
 */
public final class TransformSequence<T, R> implements Sequence<R>
{
    public final Sequence<T> source;
    public final Function1<T, R> transform;

    public TransformSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transform) {
        this.source = (Sequence<T>) source;
        this.transform = (Function1<T, R>) transform;
    }

    /**
     * Returns a lazy [Iterator] that yields transformed elements from the source.
     *
     * The returned iterator reflects the source iterator's order and laziness.
     */
    @Override
    public Iterator<R> iterator() {
        return new TransformIterator<>(this);
    }
}
