package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument: Kotlin's Function1 under the short name the files still use.
 */
public interface KtFunction1<P, R> extends Function1<P, R> {
}
