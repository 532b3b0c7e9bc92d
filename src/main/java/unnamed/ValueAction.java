package unnamed;

/**
 * A function of one argument run with a value (its result, or UnitObject).
 */
public interface ValueAction<P, R> extends zy1<P, R> {
}
