package unnamed;

/**
 * A function of one argument that gives a value.
 */
public interface ObjectFunction<P, R> extends KtFunction1<P, R> {
}
