package unnamed;

/**
 * A function of one argument (a reader factory, a page handler): the same as zy1.
 */
public interface UnaryCallback<P, R> extends zy1<P, R> {
}
