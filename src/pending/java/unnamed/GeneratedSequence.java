package unnamed;

import java.util.Iterator;

public final class GeneratedSequence<T> implements ValueSequence<T> {
    public final OneArgFunction<T, T> nextFunction;
    public final Action<T> seed;

    public GeneratedSequence(Action<? extends T> seed, OneArgFunction<? super T, ? extends T> nextFunction) {
        this.seed = (Action<T>) seed;
        this.nextFunction = (OneArgFunction<T, T>) nextFunction;
    }

    @Override
    public final Iterator<T> iterator() {
        return new SequenceIterator(this);
    }
}
