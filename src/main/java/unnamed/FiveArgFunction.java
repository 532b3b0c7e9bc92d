/*
 * Marks a Kotlin function with five typed parameters, P1 to P5, returning R. It declares no
 * methods of its own.
 */
package unnamed;

public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {
}
