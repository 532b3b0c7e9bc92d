package unnamed;

/**
 * A function of one argument that returns a value (UnitObject when it has none to give).
 */
public interface UnaryFunction<P, R> extends KtFunction1<P, R> {
    @Override
    R invoke(P p);
}
