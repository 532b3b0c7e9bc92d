package unnamed;

/**
 * A function of one argument run with a value (its result, or UnitObject).
 */
public interface ValueAction<P, R> extends KtFunction1<P, R> {
}
