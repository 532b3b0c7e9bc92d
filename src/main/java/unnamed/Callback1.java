package unnamed;

/**
 * A function of one argument (the listener callbacks and lambdas that take one value).
 */
public interface Callback1<P, R> extends KtFunction1<P, R> {
}
