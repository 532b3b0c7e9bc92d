package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A function of three arguments (Kotlin's Function3 under the name the files use). Its handlers
 * write the call either as invoke or under the name handle; each of the two runs the other, so a
 * handler gives one of them.
 */
public interface TripleHandler<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    default R handle(P1 p1, P2 p2, P3 p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return handle(p1, p2, p3);
    }
}
