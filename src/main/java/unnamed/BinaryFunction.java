package unnamed;

/**
 * A function of two arguments (Kotlin's Function2 under the name the files use).
 */
public interface BinaryFunction<P1, P2, R> extends KtFunction2<P1, P2, R> {
}
