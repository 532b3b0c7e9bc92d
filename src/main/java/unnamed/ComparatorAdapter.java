package unnamed;

import java.util.Comparator;

/**
 * Adapts a {@link BinaryFunction} returning a number into a {@link Comparator}.
 */
public final class ComparatorAdapter implements Comparator {

    public final BinaryFunction func;

    public ComparatorAdapter(BinaryFunction ComparatorLambda) {
        this.func = ComparatorLambda;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Number) this.func.invoke(a, b)).intValue();
    }
}
