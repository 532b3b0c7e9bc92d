package unnamed;

/**
 * A function of one argument (a reader factory, a page handler): the same as KtFunction1.
 */
public interface UnaryCallback<P, R> extends KtFunction1<P, R> {
}
