package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments: Kotlin's Function2 under the short name the files still use.
 */
public interface KtFunction2<P1, P2, R> extends Function2<P1, P2, R> {
}
