package unnamed;

/**
 * A function of one argument that gives a value.
 */
public interface ObjectFunction<P, R> extends zy1<P, R> {
}
